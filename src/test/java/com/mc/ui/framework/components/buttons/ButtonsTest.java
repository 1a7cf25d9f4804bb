/*
 * Tests custom Swing buttons: how styled buttons paint and show their pressed or disabled state,
 * how popup-menu buttons build, place and release their menus, and how tri-state check boxes keep
 * a null state and react to clicks. Helpers build the fixtures: show places components in a
 * visible frame on the event thread, click dispatches a real press, release and click sequence,
 * choose releases the mouse over a menu's first item, and paint renders a component off screen so
 * single pixels can be checked. Popup tests read pressed state straight from package-visible
 * fields or the button model. tearDown disposes every window, so frames and popup windows from one
 * test do not linger into the next.
 */
package com.mc.ui.framework.components.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import org.junit.After;
import org.junit.Test;

public class ButtonsTest {

   @After
   public void tearDown() throws Exception {
      // Window.getWindows lists every window the application owns, including frames made by show
      // and heavyweight popup windows.
      for (Window window : Window.getWindows()) {
         onEdt(window::dispose);
      }
   }

   @Test
   public void j10_styledButtonsShowTheirState() {
      Color background = new Color(200, 200, 200);
      // A null layout keeps the sizes set below instead of recomputing them.
      JPanel toolbar = new JPanel(null);
      toolbar.setBackground(background);
      FlatButton flat = new FlatButton("Flat");
      toolbar.add(flat);
      flat.setSize(60, 24);
      // Kept so the test can check that releasing puts back this exact border object.
      Border normal = flat.getBorder();

      // Pressing swaps in a different border object.
      flat.setPressed(true);
      assertNotSame(normal, flat.getBorder());
      // the bevel takes no more room than the normal border, so the text does not move
      assertEquals(normal.getBorderInsets(flat), flat.getBorder().getBorderInsets(flat));
      // a lowered bevel: its top edge is in shadow
      assertEquals(background.darker().darker().getRGB(), paint(flat).getRGB(30, 0));
      flat.setPressed(false);
      // Releasing restores the original border instance, not just an equal one.
      assertSame(normal, flat.getBorder());

      ToolbarButton toolbarButton = new ToolbarButton(ToolbarButton.ButtonAlign.LEFT, "Tool");
      toolbarButton.setEnabled(false);
      // A disabled toolbar button switches its text to light gray.
      assertEquals(Color.lightGray, toolbarButton.getForeground());

      RoundRectButton round = new RoundRectButton("Round");
      round.setSize(round.getPreferredSize());
      // Getting 0 would mean a fully transparent, unpainted pixel; the rounded outline must put
      // something in the top row.
      assertNotEquals(0, paint(round).getRGB(round.getWidth() / 2, 1));
   }

   @Test
   public void j10_roundButtonPaintsItsOval() {
      // A blank, fully transparent icon, so every opaque pixel comes from the button's own
      // painting.
      ImageIcon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
      RoundButton round = new RoundButton(icon, icon);
      round.setSize(26, 26);

      BufferedImage image = paint(round);
      // Shifting right by 24 keeps only the alpha byte: the centre of a 26 by 26 button lies
      // inside the oval and is opaque, while the corner pixel at (1, 1) lies outside it and stays
      // transparent.
      assertEquals(255, image.getRGB(13, 13) >>> 24);
      assertEquals(0, image.getRGB(1, 1) >>> 24);
   }

   @Test(timeout = 20000)
   public void j11_clickBuildsTheMenuAndKeepsTheButtonPressedWhileItIsOpen() throws Exception {
      JPopupMenu menu = menu();
      AtomicInteger builds = new AtomicInteger();
      // Counting builds shows the menu is made by the click, once per click.
      PopupMenuButton button = new PopupMenuButton("Add") {
         private static final long serialVersionUID = 1L;

         @Override
         protected JPopupMenu buildPopupMenu() {
            builds.incrementAndGet();
            return menu;
         }
      };
      show(button);

      // Clicking through invokeAndWait means the menu's visibility and the pressed flag are
      // settled by the time the assertions run.
      onEdt(button::doClick);
      assertEquals(1, builds.get());
      assertTrue(menu.isVisible());
      assertTrue(button.m_isPressed);

      // Hiding the menu by any means must clear the pressed flag.
      onEdt(() -> menu.setVisible(false));
      assertFalse(button.m_isPressed);
   }

   @Test(timeout = 20000)
   public void j11_menuOnTheRightSideEndsAtTheButtonsRightEdge() throws Exception {
      JPopupMenu menu = menu();
      PopupMenuButton button = new PopupMenuButton("Add", PopupMenuButton.MenuAlign.RIGHT_SIDE) {
         private static final long serialVersionUID = 1L;

         @Override
         protected JPopupMenu buildPopupMenu() {
            return menu;
         }
      };
      show(button);

      onEdt(button::doClick);
      // The popup's window may only be showing after the click returns, and getLocationOnScreen
      // throws for a component that is not showing.
      waitUntil(menu::isShowing);
      onEdt(() -> {
         Point buttonOnScreen = button.getLocationOnScreen();
         Point menuOnScreen = menu.getLocationOnScreen();
         // RIGHT_SIDE lines up the right edges: a button at x 100 and 60 wide with a 120-wide menu
         // puts the menu at x 40. The menu's top sits at the button's bottom edge.
         assertEquals(buttonOnScreen.x + button.getWidth(), menuOnScreen.x + menu.getWidth());
         assertEquals(buttonOnScreen.y + button.getHeight(), menuOnScreen.y);
         assertTrue(button.m_isPressed);
      });
   }

   @Test(timeout = 20000)
   public void j11_choosingAMenuItemReleasesToolbarAndRoundPopupButtons() throws Exception {
      JPopupMenu toolbarMenu = menu();
      JPopupMenu roundMenu = menu();
      ToolbarPopupButton toolbar = new ToolbarPopupButton(ToolbarButton.ButtonAlign.LEFT, "Tool") {
         private static final long serialVersionUID = 1L;

         @Override
         protected JPopupMenu buildPopupMenu() {
            return toolbarMenu;
         }
      };
      RoundRectPopupButton round = new RoundRectPopupButton("Round") {
         private static final long serialVersionUID = 1L;

         @Override
         protected JPopupMenu buildPopupMenu() {
            return roundMenu;
         }
      };
      show(toolbar, round);

      onEdt(toolbar::doClick);
      assertTrue(toolbar.m_isPressed);
      // Choosing an item must both close the menu and release the toolbar button.
      choose(toolbarMenu);
      assertFalse(toolbarMenu.isVisible());
      assertFalse(toolbar.m_isPressed);

      onEdt(round::doClick);
      // This button reports being pressed through its button model rather than through a field.
      assertTrue(round.getModel().isPressed());
      choose(roundMenu);
      assertFalse(roundMenu.isVisible());
      assertFalse(round.getModel().isPressed());
   }

   @Test
   public void j12_triStateCheckBoxKeepsNullAndSelectsOnTrue() {
      // Setting null must keep the null state, shown as unselected; setting true selects the box.
      TriSateCheckBox box = new TriSateCheckBox("Sync", true);
      box.setState(null);
      assertNull(box.getState());
      assertFalse(box.isSelected());
      box.setState(true);
      assertEquals(Boolean.TRUE, box.getState());
      assertTrue(box.isSelected());

      RoundRectCheckBox round = new RoundRectCheckBox("Sync", true);
      round.setState(null);
      assertNull(round.getState());
      round.setState(true);
      assertEquals(Boolean.TRUE, round.getState());
      assertTrue(round.isSelected());
   }

   @Test
   public void j12_aRoundRectCheckBoxWithoutStateShowsThePartialIcon() {
      // A box built without a state shows the shared partial-selection icon.
      assertSame(RoundRectCheckBox.s_someSelectedState, new RoundRectCheckBox("Sync").getIcon());
   }

   @Test(timeout = 20000)
   public void j12_clicksDecideAnIndeterminateBoxAndTheIconShowsTheState() throws Exception {
      TriSateCheckBox programmatic = new TriSateCheckBox("Sync", null);
      // A programmatic click on an undecided box goes to TRUE, and the next click goes to FALSE.
      programmatic.doClick();
      assertEquals(Boolean.TRUE, programmatic.getState());
      programmatic.doClick();
      assertEquals(Boolean.FALSE, programmatic.getState());

      RoundRectCheckBox round = new RoundRectCheckBox("Sync", null);
      // The box is shown first so the dispatched mouse events reach a displayed, sized component.
      show(round);
      click(round);
      assertEquals(Boolean.TRUE, round.getState());
      // After the click the icon is the shared selected icon, not the partial one.
      assertSame(RoundRectCheckBox.s_selectedState, round.getIcon());
      click(round);
      assertEquals(Boolean.FALSE, round.getState());
      assertFalse(round.isSelected());
   }

   @Test(timeout = 20000)
   public void j12_aMouseClickDecidesAnIndeterminateTriStateBox() throws Exception {
      TriSateCheckBox box = new TriSateCheckBox("Sync", null);
      show(box);
      click(box);
      assertEquals(Boolean.TRUE, box.getState());
      // The plain tri-state box sets no icon of its own once decided.
      assertNull(box.getIcon());
   }

   /**
    * Two plain items; choose always uses the first.
    */
   private static JPopupMenu menu() {
      JPopupMenu menu = new JPopupMenu();
      menu.add(new JMenuItem("First item"));
      menu.add(new JMenuItem("Second item"));
      return menu;
   }

   private static void show(JComponent... components) throws Exception {
      onEdt(() -> {
         JFrame frame = new JFrame();
         frame.setLayout(new FlowLayout());
         for (JComponent component : components) {
            frame.add(component);
         }
         // Fixed bounds leave room for several components in the flow layout.
         frame.setBounds(100, 100, 400, 200);
         frame.setVisible(true);
      });
   }

   /**
    * The press carries BUTTON1_DOWN_MASK while the release and click carry no modifiers, as a real
    * left click would, aimed at the button's centre.
    */
   private static void click(AbstractButton button) throws Exception {
      onEdt(() -> {
         int x = button.getWidth() / 2;
         int y = button.getHeight() / 2;
         long now = System.currentTimeMillis();
         button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, now, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
         button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
         button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
      });
   }

   /**
    * Swing menu items act on mouse release, so a single release over the first item is enough to
    * choose it.
    */
   private static void choose(JPopupMenu menu) throws Exception {
      JMenuItem item = (JMenuItem) menu.getComponent(0);
      onEdt(() -> item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
            item.getWidth() / 2, item.getHeight() / 2, 1, false, MouseEvent.BUTTON1)));
   }

   private static void onEdt(Runnable task) throws Exception {
      SwingUtilities.invokeAndWait(task);
   }

   private static void waitUntil(BooleanSupplier condition) throws Exception {
      // Polls every 20 ms and fails after about five seconds.
      for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
         if (System.currentTimeMillis() > end) {
            fail("timed out waiting");
         }
      }
   }

   /**
    * The image takes the component's current size, so the component must already be sized; a zero
    * width or height makes the BufferedImage constructor throw. paint draws the border and
    * children as well as the body.
    */
   private static BufferedImage paint(JComponent component) {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
      return image;
   }
}
