/*
 * Tests the image components by painting them into off-screen images and sampling pixels, and by
 * sending synthetic mouse events with dispatchEvent, with no window shown. Pictures are filled
 * with known colours per region, so a sampled pixel tells which region or transformation produced
 * it. Components are sized to their preferred size first, because paint allocates an image of the
 * component's current width and height.
 */
package com.mc.ui.framework.components.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;

import org.junit.Test;

public class ImagesTest {

   /**
    * Two greys distinct from red and white, so assertShown can tell untouched pixels from
    * transformed ones.
    */
   private static final Color DARK = new Color(40, 40, 40);
   private static final Color LIGHT = new Color(220, 220, 220);

   @Test
   public void j26_imageShowsItsPixelsAndZooms() {
      BufferedImage picture = filled(40, 20, Color.blue);
      // A single orange corner pixel proves getColor reads that exact pixel and not the fill.
      picture.setRGB(0, 0, Color.orange.getRGB());
      ImageLabel label = new ImageLabel();

      label.setImage(picture);

      assertEquals(new Color(picture.getRGB(0, 0)), label.getColor(0, 0));
      // Zoom 0.5 turns 40x20 into 20x10, and the returned size equals the new preferred size.
      assertEquals(new Dimension(20, 10), label.setImageZoom(0.5f));
      assertEquals(new Dimension(20, 10), label.getPreferredSize());
   }

   @Test
   public void resizableImageCollapsesToFitKeepingItsShapeAndExpandsBack() {
      BufferedImage picture = filled(200, 100, Color.blue);
      // The left square, x 0 to 99, is red and the right half is blue.
      fill(picture, new Rectangle(0, 0, 100, 100), Color.red);
      ResizableImage image = new ResizableImage();
      image.setImage(picture);

      // 200x100 fitted into 50x50 keeps the 2:1 shape, giving 50x25. Then x 2 falls in the scaled
      // red half (0 to 24) and x 47 in the blue half.
      image.collapse(new Dimension(50, 50));
      assertEquals(new Dimension(50, 25), image.getPreferredSize());
      assertEquals(Color.red, image.getColor(2, 12));
      assertEquals(Color.blue, image.getColor(47, 12));

      // A larger bound leaves the natural 200x100 size; it does not enlarge.
      image.collapse(new Dimension(400, 400));
      assertEquals("never enlarged", new Dimension(200, 100), image.getPreferredSize());

      image.collapse(new Dimension(50, 50));
      // After expand, (150, 50) is back in the blue half at full size.
      image.expand();
      assertEquals(new Dimension(200, 100), image.getPreferredSize());
      assertEquals(Color.blue, image.getColor(150, 50));

      try {
         // Any other exception type propagates and fails the test.
         image.collapse(null);
         fail("a missing size is refused");
      } catch (IllegalArgumentException expected) {
      }
   }

   @Test
   public void transformableImageTransformsOnlyForParametersInItsRanges() {
      BufferedImage picture = filled(20, 20, LIGHT);
      fill(picture, new Rectangle(0, 0, 10, 20), DARK);
      TransformableImage image = new TransformableImage();
      image.setImage(picture);
      image.setShadeVisible(false);
      image.setSize(20, 20);
      // The masks drop the alpha byte, so the colours are passed as 24-bit RGB.
      image.setForegroundColor(Color.red.getRGB() & 0xFFFFFF);
      image.setBackgroundColor(LIGHT.getRGB() & 0xFFFFFF);

      // The expected colours differ by parameter: 1000 gives red and white, 800 leaves the
      // picture, 1128 paints both halves red, 1129 leaves the picture again and 4000 gives dark
      // and white. 1128 and 1129 therefore sit on either side of a range edge.
      image.setTransformationParameter(1000);
      assertShown(image, Color.red, Color.white);
      image.setTransformationParameter(800);
      assertShown(image, DARK, LIGHT);
      image.setTransformationParameter(1128);
      assertShown(image, Color.red, Color.red);
      image.setTransformationParameter(1129);
      assertShown(image, DARK, LIGHT);
      image.setTransformationParameter(4000);
      assertShown(image, DARK, Color.white);

      image.setTransformationParameter(1128);
      // With the region limited to the left half, the right half keeps its LIGHT pixels at 1128.
      image.setRegion(new Rectangle(0, 0, 10, 20));
      assertShown(image, Color.red, LIGHT);

      // While changing is stopped, a new parameter of 1000, which alone gives red and white,
      // leaves the last output.
      image.setStopChanging(true);
      image.setTransformationParameter(1000);
      assertShown(image, Color.red, LIGHT);

      image.setStopChanging(false);
      // clearTransformations brings back the original pixels.
      image.clearTransformations();
      assertShown(image, DARK, LIGHT);
   }

   @Test
   public void j27_dragSelectsTheAreaDividedByTheZoom() {
      SelectableImage image = new SelectableImage();
      image.setImage(filled(400, 600, Color.white));
      image.setSize(image.getPreferredSize());
      List<Rectangle> areas = listen(image);

      drag(image, 10, 10, 60, 60);

      // The 400x600 picture is shown at 200x300. The drag from 10 to 60 on screen therefore
      // becomes 20 to 120 in the image, which is the rectangle (20, 20, 100, 100).
      assertEquals(new Dimension(200, 300), image.getSize());
      assertEquals(List.of(new Rectangle(20, 20, 100, 100)), areas);
      // setSelection works in image coordinates and returns its rectangle unchanged.
      image.setSelection(new Rectangle(40, 60, 100, 80));
      assertEquals(new Rectangle(40, 60, 100, 80), image.getSelection());
   }

   @Test
   public void selectionClearsToTheWholeImageAndIgnoresDragsWhenReadOnly() {
      SelectableImage image = new SelectableImage();
      image.setImage(filled(100, 100, Color.white));
      image.setSize(image.getPreferredSize());
      List<Rectangle> areas = listen(image);
      Rectangle whole = new Rectangle(0, 0, 100, 100);

      image.setSelection(new Rectangle(10, 10, 30, 30));
      // Clearing resets the selection to the whole image, not to an empty area.
      image.clearSelection();
      assertEquals(whole, image.getSelection());

      // A press and release at the same point sends no drag events, and the listener gets the
      // whole image.
      drag(image, 50, 50, 50, 50);
      assertEquals("a click without a drag selects everything", List.of(whole), areas);

      image.setReadOnly(true);
      // In read-only mode a drag fires nothing and keeps the selection.
      drag(image, 10, 10, 60, 60);
      assertEquals(1, areas.size());
      assertEquals(whole, image.getSelection());
   }

   @Test
   public void aDraggedAreaSnapsToTheNearestGridLines() {
      SelectableImage image = new SelectableImage();
      image.setImage(filled(100, 100, Color.white));
      image.setSize(image.getPreferredSize());
      image.setSnapToGrid(true);
      image.setGridSize(10);

      // With grid 10, 13 snaps to 10 and 57 to 60, giving a 50x50 area at (10, 10).
      drag(image, 13, 13, 57, 57);

      assertEquals(new Rectangle(10, 10, 50, 50), image.getSelection());
   }

   @Test
   public void selectionGrowsFromItsCornerHandle() {
      SelectableImage image = new SelectableImage();
      image.setImage(filled(100, 100, Color.white));
      image.setSize(image.getPreferredSize());
      List<Rectangle> areas = listen(image);
      image.setSelection(new Rectangle(10, 10, 50, 50));
      paint(image);

      // (60, 60) is the bottom-right corner of the 50x50 selection at (10, 10). Dragging it by 10
      // grows both sides to 60 while the top-left stays put.
      mouse(image, MouseEvent.MOUSE_MOVED, 60, 60);
      drag(image, 60, 60, 70, 70);

      assertEquals(List.of(new Rectangle(10, 10, 60, 60)), areas);
      assertEquals(new Rectangle(10, 10, 60, 60), image.getSelection());
   }

   @Test
   public void j28_draggingTheTouchPointMovesItByTheDragDividedByTheZoom() {
      ImageWithTouchPoint image = new ImageWithTouchPoint(icon(16));
      image.setImage(filled(400, 600, Color.white));
      image.setSize(image.getPreferredSize());
      image.setTargetLocation(new Point(50, 50));
      List<ChangeEvent> changes = new ArrayList<>();
      image.addChangeListener(changes::add);

      // The screen move is (10, 15), and the 400x600 picture is shown at half size, so the image
      // move is (20, 30).
      drag(image, 30, 30, 40, 45);

      // The whole drag fires a single change event.
      assertEquals(1, changes.size());
      assertEquals(new Point(50 + 20, 50 + 30), image.getTargetLocation());
   }

   @Test
   public void touchPathEndStaysInTheImageAndItsStartMovesOnlyWhenAllowed() {
      ImageForTouchPath image = new ImageForTouchPath(icon(16));
      image.setImage(filled(100, 100, Color.white));
      image.setSize(image.getPreferredSize());
      image.setStartTargetLocation(new Point(20, 20));
      image.setEndTargetLocation(new Point(70, 70));
      List<ChangeEvent> changes = new ArrayList<>();
      image.addChangeListener(changes::add);

      // The end moves by (60, 10) to (130, 80), and x is held at the image width 100.
      drag(image, 70, 70, 130, 80);
      assertEquals(new Point(100, 80), image.getEndTargetLocation());
      assertEquals(1, changes.size());

      // The start does not move while start changes are not allowed, and no event fires.
      drag(image, 22, 22, 42, 32);
      assertEquals(new Point(20, 20), image.getStartTargetLocation());
      assertEquals(1, changes.size());

      image.setAllowStartPositionChange(true);
      // Once start changes are allowed, the same drag moves the start by (20, 10) to (40, 30) and
      // fires a second event.
      drag(image, 22, 22, 42, 32);
      assertEquals(new Point(40, 30), image.getStartTargetLocation());
      assertEquals(2, changes.size());
   }

   @Test
   public void swipePathMovesTheGrabbedEndUnlessReadOnly() {
      ImageWithSwipePath image = new ImageWithSwipePath(icon(16));
      image.setImage(filled(100, 100, Color.white));
      image.setSize(image.getPreferredSize());
      image.setStartTargetLocation(new Point(10, 10));
      image.setEndTargetLocation(new Point(60, 60));
      List<ChangeEvent> changes = new ArrayList<>();
      image.addChangeListener(changes::add);

      // The press lands near the end point (60, 60), so only the end moves, by (10, 20).
      drag(image, 65, 65, 75, 85);
      assertEquals(new Point(70, 80), image.getEndTargetLocation());
      assertEquals(new Point(10, 10), image.getStartTargetLocation());
      assertEquals(1, changes.size());

      image.setReadOnly(true);
      // In read-only mode, dragging the start moves nothing and fires nothing.
      drag(image, 15, 15, 35, 35);
      assertEquals(new Point(10, 10), image.getStartTargetLocation());
      assertEquals(1, changes.size());
   }

   @Test
   public void touchPathArrowPointsAtTheEndOfAVerticalPath() {
      ImageForTouchPath image = new ImageForTouchPath(icon(16));
      image.setImage(filled(100, 200, Color.white));
      image.setSize(image.getPreferredSize());
      image.setStartTargetLocation(new Point(50, 100));
      image.setEndTargetLocation(new Point(50, 160));

      BufferedImage painted = paint(image);

      // Rows 145 to 164 around the end at y 160 must hold red off the line. Rows 30 to 59, above
      // the start at y 100, must hold none.
      assertTrue("arrow head at the end point", redBesideTheLine(painted, 145, 165) > 0);
      assertEquals("nothing mirrored above the start", 0, redBesideTheLine(painted, 30, 60));
   }

   @Test
   public void j29_badgeShowsARedNumberInTheTopRightCorner() {
      ImageIcon base = icon(16);
      BadgeIcon badge = new BadgeIcon(base);
      badge.setBadge(3);
      badge.setBadgeVisible(true);

      BufferedImage painted = paint(badge);

      // The badge adds 4 pixels of width: 20 for a 16-pixel base.
      assertEquals(base.getIconWidth() + 4, badge.getIconWidth());
      // (16, 4), near the top-right corner, must be red.
      assertTrue(isRed(painted.getRGB(badge.getIconWidth() - 4, 4)));
   }

   @Test
   public void badgeShowsAnIconInsteadOfTheNumberAndNothingWhenHidden() {
      BadgeIcon badge = new BadgeIcon(icon(16));
      badge.setBadge(3);
      // A number badge that was never made visible paints no red at all.
      assertEquals(0, countRed(paint(badge)));

      badge.setBadgeVisible(true);
      // An icon badge replaces the number. Its blue shows at (12, 3) and no red appears anywhere.
      badge.setBadge(new ImageIcon(filled(6, 6, Color.blue)));
      BufferedImage painted = paint(badge);
      assertEquals(0, countRed(painted));
      assertEquals(Color.blue.getRGB(), painted.getRGB(badge.getIconWidth() - 8, 3));
   }

   private static void assertShown(TransformableImage image, Color left, Color right) {
      BufferedImage painted = paint(image);
      // Samples one pixel in each half of the 20x20 picture: x 5 on the left, x 15 on the right,
      // both on row 10.
      assertEquals(left.getRGB(), painted.getRGB(5, 10));
      assertEquals(right.getRGB(), painted.getRGB(15, 10));
   }

   private static List<Rectangle> listen(SelectableImage image) {
      List<Rectangle> areas = new ArrayList<>();
      // Each event is cast to AreaSelectedEvent, so an event of another type would fail the test
      // with a ClassCastException.
      image.addActionListenter(e -> areas.add(((SelectableImage.AreaSelectedEvent) e).getActiveArea()));
      return areas;
   }

   private static void drag(Component c, int x1, int y1, int x2, int y2) {
      mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1);
      if (x1 != x2 || y1 != y2) {
         // The first drag event repeats the press point before the move to the end point.
         mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1);
         mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2);
      }
      mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2);
   }

   private static void mouse(Component c, int id, int x, int y) {
      // The button-1 down mask is set only on press and drag. MOUSE_MOVED and MOUSE_DRAGGED carry
      // NOBUTTON, and the other ids carry BUTTON1.
      int modifiers = id == MouseEvent.MOUSE_PRESSED || id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
      int button = id == MouseEvent.MOUSE_MOVED || id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.NOBUTTON : MouseEvent.BUTTON1;
      // dispatchEvent delivers the event to the component's listeners on the calling thread before
      // it returns.
      c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false, button));
   }

   private static int redBesideTheLine(BufferedImage painted, int fromY, int toY) {
      int red = 0;
      for (int y = fromY; y < toY; y++) {
         for (int x = 40; x < 60; x++) {
            // Skips columns 48 to 52, so the line itself is not counted and only the arrowhead's
            // sides are.
            if (Math.abs(x - 50) >= 3 && isRed(painted.getRGB(x, y))) {
               red++;
            }
         }
      }
      return red;
   }

   private static int countRed(BufferedImage painted) {
      int red = 0;
      for (int y = 0; y < painted.getHeight(); y++) {
         for (int x = 0; x < painted.getWidth(); x++) {
            if (isRed(painted.getRGB(x, y))) {
               red++;
            }
         }
      }
      return red;
   }

   private static boolean isRed(int rgb) {
      Color c = new Color(rgb, true);
      // Loose thresholds that still accept anti-aliased red edge pixels.
      return c.getAlpha() > 128 && c.getRed() > 120 && c.getGreen() < 60 && c.getBlue() < 60;
   }

   private static ImageIcon icon(int size) {
      return new ImageIcon(filled(size, size, Color.green));
   }

   private static BufferedImage filled(int width, int height, Color color) {
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      fill(image, new Rectangle(width, height), color);
      return image;
   }

   private static void fill(BufferedImage image, Rectangle area, Color color) {
      Graphics2D g = image.createGraphics();
      g.setColor(color);
      g.fill(area);
      g.dispose();
   }

   private static BufferedImage paint(JComponent component) {
      // ARGB, so anything the component does not paint stays at alpha 0.
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
      return image;
   }

   private static BufferedImage paint(BadgeIcon icon) {
      BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      // No component is passed to paintIcon.
      icon.paintIcon(null, g, 0, 0);
      g.dispose();
      return image;
   }
}
