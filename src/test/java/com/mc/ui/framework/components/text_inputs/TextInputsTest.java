/*
 * Covers the text input components. These include fields and areas that cap their length,
 * digit-only and integer fields, a double field with a warning dialog, read-only fields and areas,
 * and an HTML area with bold and link buttons. Simple checks call component methods directly on
 * the test thread. Checks that need key events, focus or modal dialogs first show the component in
 * a frame and then work through onEdt, waitUntil and waitForDialog. Modal dialogs are opened with
 * invokeLater, so the event thread is not held while the test polls for the dialog. tearDown
 * disposes every window after each test.
 */
package com.mc.ui.framework.components.text_inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.buttons.ToolbarButton;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.PlainDocument;

import org.junit.After;
import org.junit.Test;

public class TextInputsTest {

   @After
   public void tearDown() throws Exception {
      for (Window window : Window.getWindows()) {
         onEdt(window::dispose);
      }
   }

   @Test
   public void j1_limitedTextFieldRefusesTextPastItsLimit() {
      LimitedTextField field = new LimitedTextField(5);

      field.setText("abcdefgh");
      // Only the length is pinned here, not whether the surplus text is cut off or refused.
      assertTrue(field.getText().length() <= 5);

      field.setText("abcde");
      field.setCaretPosition(5);
      // Typing at the end of a full field is refused, so the text stays "abcde".
      field.replaceSelection("f");
      assertEquals("abcde", field.getText());
   }

   @Test
   public void j1_limitedTextAreaRefusesTextPastItsLimit() {
      LimitedTextArea area = new LimitedTextArea("ab", 5);

      type(area, "cd");
      // "ab" plus "cd" makes 4 characters. Of "efgh", only "e" fits within 5, so the area keeps
      // the part of an insert that fits.
      type(area, "efgh");
      assertEquals("abcde", area.getText());

      // the limit does not get in the way of undo and redo
      press(area, KeyEvent.VK_Z);
      assertEquals("abcd", area.getText());
      press(area, KeyEvent.VK_Z);
      assertEquals("ab", area.getText());
      press(area, KeyEvent.VK_Y);
      assertEquals("abcd", area.getText());
   }

   @Test
   public void j2_limitedDigitsFieldTakesOnlyDigitsUpToItsLimit() {
      LimitedDigitsField field = new LimitedDigitsField(3);

      // The letter is dropped and the digits kept: "12a3" becomes "123", and "1234" is cut to
      // "123".
      field.setText("12a3");
      assertEquals("123", field.getText());

      field.setText("1234");
      assertEquals("123", field.getText());
   }

   @Test
   public void j2_integerFieldKeepsToItsDigitLimitAndTakesNoLonePercent() {
      IntegerTextField field = new IntegerTextField();
      field.setText("123456789");
      field.setCaretPosition(9);
      // A tenth digit typed after nine is refused, so the value stays 123456789.
      field.replaceSelection("0");
      assertEquals(123456789, field.getIntegerValue());
      field.setText("12345678901");
      // An 11-digit setText leaves the field empty: that insert is refused whole, not cut down.
      assertEquals("", field.getText());

      field.setText("%");
      assertEquals("", field.getText());
   }

   @Test
   public void j2_aSecondMinusOrADigitBeforeTheMinusIsRefused() throws Exception {
      PlainDocument doc = new PlainDocument();
      doc.setDocumentFilter(new IntegerFilter(-99, 99));
      doc.insertString(0, "-5", null);
      // Inserting a second minus in front of "-5" is refused.
      doc.insertString(0, "-", null);
      assertEquals("-5", doc.getText(0, doc.getLength()));

      IntegerTextField field = new IntegerTextField();
      field.setText("-5");
      field.setCaretPosition(0);
      field.replaceSelection("-");
      // With the caret at 0, a digit in front of the minus is also refused, leaving -5.
      field.replaceSelection("3");
      assertEquals(-5, field.getIntegerValue());
   }

   @Test
   public void j2_aLoneMinusIsInvalidAndLeavingTheFieldRestoresTheDefault() {
      // 7 is the default value that leaving the field restores.
      IntegerTextField field = new IntegerTextField(7, true);
      field.setText("-");
      assertFalse(field.isValid());
      // focusLost is called directly, standing in for a real loss of focus.
      field.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
      assertEquals(7, field.getIntegerValue());
   }

   @Test
   public void j3_doubleFieldHoldsADoubleAndTellsWhetherItsTextIsOne() {
      DoubleTextField field = new DoubleTextField();

      field.setDoubleValue(1.5);
      assertEquals(1.5, field.doubleValue(), 0);
      assertTrue(field.isValid());

      // Text with two points does not parse as a double, so the field reports itself invalid.
      field.setText("1.2.3");
      assertFalse(field.isValid());
   }

   @Test(timeout = 20000)
   public void j3_doubleFieldTakesDigitsAndPointButRefusesALetterWithAWarning() throws Exception {
      DoubleTextField field = new DoubleTextField();
      // The field must be shown, because the key events and the modal warning need a live window.
      show(field);
      assertEquals(0, field.doubleValue(), 0);
      assertTrue(field.isValid());

      onEdt(() -> typeKeys(field, "2.5"));
      assertEquals(2.5, field.doubleValue(), 0);

      // invokeLater, not invokeAndWait, because the modal "Data Entry" warning would block the
      // event thread until it is closed.
      SwingUtilities.invokeLater(() -> typeKeys(field, "x"));
      JDialog warning = waitForDialog("Data Entry");
      onEdt(button(warning, "OK")::doClick);
      // After the warning is closed the refused letter is gone and "2.5" is unchanged.
      onEdt(() -> assertEquals("2.5", field.getText()));
   }

   @Test
   public void j4_readOnlyFieldsStayReadOnly() {
      ReadOnlyTextField field = new ReadOnlyTextField("fixed");
      assertFalse(field.isEditable());
      // setEditable(true) is ignored, yet selectAll still selects the fixed text.
      field.setEditable(true);
      assertFalse(field.isEditable());
      field.selectAll();
      assertEquals("fixed", field.getSelectedText());

      ReadOnlyTextArea area = new ReadOnlyTextArea();
      assertFalse(area.isEditable());
      area.setEditable(true);
      assertFalse(area.isEditable());
   }

   @Test
   public void j4_makingAFormEditableLeavesReadOnlyFieldsReadOnly() {
      JTextField plain = new JTextField();
      ReadOnlyTextField field = new ReadOnlyTextField("fixed");
      ReadOnlyTextArea area = new ReadOnlyTextArea();
      JPanel form = new JPanel();
      form.add(plain);
      form.add(field);
      form.add(area);

      ComponentUtils.setReadOnly(form, true);
      // Making the form read-only and then editable again turns only the plain field back on.
      ComponentUtils.setReadOnly(form, false);
      assertTrue(plain.isEditable());
      assertFalse(field.isEditable());
      assertFalse(area.isEditable());
   }

   @Test
   public void j5_htmlAreaKeepsItsBodyTextAndHidesItsButtonsWhenNotEditable() {
      HTMLTextArea area = new HTMLTextArea();
      area.setText("hi");
      assertTrue(area.getText().contains("hi"));
      assertTrue(area.getHTML().contains("<body>"));

      // The button bar sits in the NORTH slot of the area's BorderLayout and hides when the area
      // is made read-only.
      Component buttons = ((BorderLayout) area.getLayout()).getLayoutComponent(BorderLayout.NORTH);
      assertTrue(buttons.isVisible());
      area.setEditable(false);
      assertFalse(buttons.isVisible());
      assertFalse(textPane(area).isEditable());
   }

   @Test
   public void missingArtGivesFullSizeIconsToToolbarAndFormattingButtons() {
      ToolbarButton toolbarButton = new ToolbarButton(ToolbarButton.ButtonAlign.LEFT, "Pop in", CommonUIDefines.s_popIn16);
      // The toolbar icon must report 16 pixels wide, and the Bold button must be at least 16
      // pixels tall.
      assertEquals(16, toolbarButton.getIcon().getIconWidth());

      assertTrue(button(new HTMLTextArea(), "Bold").getPreferredSize().height >= 16);
   }

   @Test(timeout = 20000)
   public void j5_htmlAreaBoldsAndLinksTheSelectionAndClears() throws Exception {
      HTMLTextArea area = new HTMLTextArea();
      JTextPane pane = textPane(area);
      show(area);
      onEdt(() -> {
         area.setText("see the docs");
         // The expected output shows that pane offsets 1 to 4 cover "see" and 9 to 13 cover "docs"
         // in the HTML document.
         pane.select(1, 4);
         pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK,
               KeyEvent.VK_B, KeyEvent.CHAR_UNDEFINED));
         assertEquals("<b>see</b> the docs", area.getText());
         // Focus is settled before the Link step, and waitUntil blocks until the pane really holds
         // it.
         pane.requestFocusInWindow();
      });
      waitUntil(pane::isFocusOwner);

      onEdt(() -> pane.select(9, 13));
      // Queued with invokeLater because the "Edit Link" dialog is modal.
      SwingUtilities.invokeLater(button(area, "Link")::doClick);
      JDialog editor = waitForDialog("Edit Link");
      onEdt(() -> {
         List<JTextField> fields = components(editor, JTextField.class);
         assertEquals("docs", fields.get(0).getText());
         AbstractButton ok = button(editor, "OK");
         assertFalse(ok.isEnabled());
         fields.get(1).setText("example.com/docs");
         assertTrue(ok.isEnabled());
         ok.doClick();
      });
      onEdt(() -> assertEquals("<b>see</b> the <a href=\"http://example.com/docs\" target=\"\">docs</a>", area.getText()));

      // Clearing the area reads back as an empty string, not an empty HTML skeleton.
      area.setText("");
      assertEquals("", area.getText());
   }

   private static JTextPane textPane(HTMLTextArea area) {
      // Relies on the CENTER slot being a scroll pane whose view is the text pane.
      JScrollPane scroller = (JScrollPane) ((BorderLayout) area.getLayout()).getLayoutComponent(BorderLayout.CENTER);
      return (JTextPane) scroller.getViewport().getView();
   }

   private static void show(JComponent component) throws Exception {
      onEdt(() -> {
         JFrame frame = new JFrame();
         frame.add(component);
         frame.setBounds(100, 100, 400, 300);
         frame.setVisible(true);
      });
   }

   private static void typeKeys(Component component, String keys) {
      for (char c : keys.toCharArray()) {
         // Only KEY_TYPED events are sent, with no pressed or released events around them.
         component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
      }
   }

   private static JDialog waitForDialog(String title) throws Exception {
      // A one-element array, because the lambda cannot assign a local variable.
      JDialog[] found = new JDialog[1];
      waitUntil(() -> {
         for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog) window).getTitle())) {
               found[0] = (JDialog) window;
               return true;
            }
         }
         return false;
      });
      return found[0];
   }

   private static AbstractButton button(Container container, String textOrTip) {
      for (AbstractButton b : components(container, AbstractButton.class)) {
         // Matches on text or tooltip, so buttons labelled only by a tooltip are found too. A miss
         // fails the test instead of returning null.
         if (textOrTip.equals(b.getText()) || textOrTip.equals(b.getToolTipText())) {
            return b;
         }
      }
      throw new AssertionError("no button " + textOrTip);
   }

   /**
    * Pre-order walk that collects every match at every depth.
    */
   private static <T> List<T> components(Container container, Class<T> type) {
      List<T> result = new ArrayList<>();
      for (Component c : container.getComponents()) {
         if (type.isInstance(c)) {
            result.add(type.cast(c));
         }
         if (c instanceof Container) {
            result.addAll(components((Container) c, type));
         }
      }
      return result;
   }

   private static void onEdt(Runnable task) throws Exception {
      SwingUtilities.invokeAndWait(task);
   }

   private static void waitUntil(BooleanSupplier condition) throws Exception {
      // Polls every 20 ms and fails once 5 seconds have passed without the condition holding.
      for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
         if (System.currentTimeMillis() > end) {
            fail("timed out waiting");
         }
      }
   }

   private static void type(UndoableTextArea area, String text) {
      // Moving the caret to the end and replacing the empty selection acts like typing at the end.
      area.setCaretPosition(area.getDocument().getLength());
      area.replaceSelection(text);
   }

   private static void press(UndoableTextArea area, int keyCode) {
      // Looks up the Ctrl+key binding in the area's own input map and runs the bound action
      // directly.
      Object action = area.getInputMap().get(KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK));
      area.getActionMap().get(action).actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, null));
   }
}
