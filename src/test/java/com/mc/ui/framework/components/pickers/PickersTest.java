/*
 * Tests the date-time and colour pickers. The date tests set and read a DateTimePicker directly.
 * The colour prompt tests start promptColor on the event thread through invokeLater and count down
 * a latch once it returns; they wait on that latch only after the dialog is clicked or hidden.
 * Meanwhile the test thread polls for the ColorPickerImageDialog, finds the label showing the
 * screen image and sends mouse events to it on the event thread. The @After method disposes any
 * colour dialog and the test frame, so a dialog left open does not reach the next test.
 */
package com.mc.ui.framework.components.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.components.pickers.color.ColorPicker;
import com.mc.ui.framework.components.pickers.color.ColorPickerImageDialog;
import com.mc.ui.framework.components.pickers.date.DateTimePicker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;

import org.junit.After;
import org.junit.Test;

public class PickersTest {

   private JFrame m_frame;

   @After
   public void disposeWindows() throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         for (Window window : Window.getWindows()) {
            // m_frame is null when a test showed no frame; the comparison then matches nothing.
            if (window instanceof ColorPickerImageDialog || window == m_frame) {
               window.dispose();
            }
         }
      });
   }

   @Test
   public void j30_dateIsKeptToTheMinuteAndTheHourSpinnerReportsChanges() {
      DateTimePicker picker = new DateTimePicker();
      Calendar when = Calendar.getInstance();
      when.set(2024, Calendar.MARCH, 5, 14, 37, 52);
      List<ChangeEvent> changes = new CopyOnWriteArrayList<>();

      picker.setDate(when.getTime());
      // The listener is added after setDate, so only the spinner change is counted.
      picker.addChangeListener(changes::add);
      // The first JSpinner found depth-first is taken as the hour field; setting it to 15 changes
      // only the hour.
      find(picker, JSpinner.class).setValue(15);

      // Expected value: the same day at 15:37 with seconds and milliseconds zeroed.
      // Calendar.getInstance carries the current milliseconds, so they must be cleared here too.
      when.set(Calendar.HOUR_OF_DAY, 15);
      when.set(Calendar.SECOND, 0);
      when.set(Calendar.MILLISECOND, 0);
      assertEquals(when.getTime(), picker.getDate());
      assertEquals(1, changes.size());
   }

   @Test
   public void j30_aClearedDateReadsAsNoDate() {
      DateTimePicker picker = new DateTimePicker();
      picker.setDate(new Date());
      picker.setDate(null);
      assertNull(picker.getDate());
   }

   @Test
   public void j31_selectedColourIsShownWithItsValuesInTheTooltip() {
      ColorPicker picker = new ColorPicker();

      picker.setSelectedColor(Color.red);

      assertEquals(Color.red, picker.getSelectedColor());
      // The first child's tooltip lists the colour's channel values, starting with red, which is
      // 255 here.
      assertTrue(((JComponent) picker.getComponent(0)).getToolTipText().startsWith("R=255,"));
   }

   @Test(timeout = 20000)
   public void promptedColourIsTakenOnClick() throws Exception {
      // A 20 by 20 image, red for x 0 to 9 and blue for x 10 to 19, given to promptColor as the
      // screen.
      BufferedImage screen = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = screen.createGraphics();
      g.setColor(Color.red);
      g.fillRect(0, 0, 10, 20);
      g.setColor(Color.blue);
      g.fillRect(10, 0, 10, 20);
      g.dispose();
      ColorPicker picker = new ColorPicker();
      List<ChangeEvent> changes = new CopyOnWriteArrayList<>();
      picker.addChangeListener(changes::add);
      showInFrame(picker);

      CountDownLatch taken = prompt(picker, screen);
      ColorPickerImageDialog dialog = waitForDialog();
      JLabel image = find(dialog.getContentPane(), JLabel.class, label -> label.getIcon() != null);
      SwingUtilities.invokeAndWait(() -> {
         // The move comes before the click at the same point; x 15 lies in the blue half.
         mouse(image, MouseEvent.MOUSE_MOVED, 15, 5);
         mouse(image, MouseEvent.MOUSE_CLICKED, 15, 5);
      });
      assertTrue(taken.await(5, TimeUnit.SECONDS));
      assertEquals(Color.blue, picker.getSelectedColor());
      assertEquals(1, changes.size());
   }

   @Test(timeout = 20000)
   public void j31_closingThePromptWithoutAClickKeepsTheColour() throws Exception {
      ColorPicker picker = new ColorPicker();
      List<ChangeEvent> changes = new CopyOnWriteArrayList<>();
      picker.addChangeListener(changes::add);
      showInFrame(picker);

      // A new TYPE_INT_RGB image is all zero, so every pixel reads as black.
      CountDownLatch returned = prompt(picker, new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB));
      ColorPickerImageDialog dialog = waitForDialog();
      JLabel image = find(dialog.getContentPane(), JLabel.class, label -> label.getIcon() != null);
      SwingUtilities.invokeAndWait(() -> mouse(image, MouseEvent.MOUSE_MOVED, 5, 5));
      // Hovering already previews black on the picker before any click.
      assertEquals(Color.black, picker.getSelectedColor());
      SwingUtilities.invokeAndWait(dialog::hideDialog);
      assertTrue(returned.await(5, TimeUnit.SECONDS));
      // Hiding without a click drops the hovered black; the picker is expected to read dark grey
      // with no change event.
      assertEquals(Color.darkGray, picker.getSelectedColor());
      assertTrue(changes.isEmpty());
   }

   private void showInFrame(ColorPicker picker) throws Exception {
      SwingUtilities.invokeAndWait(() -> {
         m_frame = new JFrame();
         m_frame.add(picker);
         m_frame.pack();
         m_frame.setVisible(true);
      });
   }

   /**
    * Starts promptColor on the event thread without blocking the test thread; the latch opens once
    * promptColor has returned.
    */
   private static CountDownLatch prompt(ColorPicker picker, BufferedImage screen) {
      CountDownLatch returned = new CountDownLatch(1);
      SwingUtilities.invokeLater(() -> {
         picker.promptColor(screen);
         returned.countDown();
      });
      return returned;
   }

   /**
    * Polls every 20 ms for up to 5 seconds for a showing colour dialog, and fails the test if none
    * appears.
    */
   private static ColorPickerImageDialog waitForDialog() throws InterruptedException {
      long end = System.currentTimeMillis() + 5000;
      while (System.currentTimeMillis() < end) {
         for (Window window : Window.getWindows()) {
            if (window instanceof ColorPickerImageDialog && window.isShowing()) {
               return (ColorPickerImageDialog) window;
            }
         }
         Thread.sleep(20);
      }
      throw new AssertionError("no colour dialog shown");
   }

   private static void mouse(Component c, int id, int x, int y) {
      // Clicks carry a click count of 1 and button 1; other events carry 0 and no button.
      c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false,
            id == MouseEvent.MOUSE_CLICKED ? MouseEvent.BUTTON1 : MouseEvent.NOBUTTON));
   }

   private static <T> T find(Container container, Class<T> type) {
      return find(container, type, any -> true);
   }

   /**
    * Depth-first search through nested containers for the first component of the type that passes
    * the predicate, returning null when none matches.
    */
   private static <T> T find(Container container, Class<T> type, Predicate<T> test) {
      for (Component c : container.getComponents()) {
         if (type.isInstance(c) && test.test(type.cast(c))) {
            return type.cast(c);
         }
         if (c instanceof Container) {
            T found = find((Container) c, type, test);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
