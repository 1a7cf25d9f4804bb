package com.mc.ui.framework.components.text_inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

import org.junit.Test;

public class TextInputsTest {

   @Test
   public void j1_limitedTextFieldRefusesTextPastItsLimit() {
      LimitedTextField field = new LimitedTextField(5);

      field.setText("abcdefgh");
      assertTrue(field.getText().length() <= 5);

      field.setText("abcde");
      field.setCaretPosition(5);
      field.replaceSelection("f");
      assertEquals("abcde", field.getText());
   }

   @Test
   public void j1_limitedTextAreaRefusesTextPastItsLimit() {
      LimitedTextArea area = new LimitedTextArea("ab", 5);

      type(area, "cd");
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

      field.setText("12a3");
      assertEquals("123", field.getText());

      field.setText("1234");
      assertEquals("123", field.getText());
   }

   private static void type(UndoableTextArea area, String text) {
      area.setCaretPosition(area.getDocument().getLength());
      area.replaceSelection(text);
   }

   private static void press(UndoableTextArea area, int keyCode) {
      Object action = area.getInputMap().get(KeyStroke.getKeyStroke(keyCode, InputEvent.CTRL_DOWN_MASK));
      area.getActionMap().get(action).actionPerformed(new ActionEvent(area, ActionEvent.ACTION_PERFORMED, null));
   }
}
