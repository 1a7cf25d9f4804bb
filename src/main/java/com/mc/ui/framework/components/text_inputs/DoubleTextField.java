package com.mc.ui.framework.components.text_inputs;

import com.mc.common.resource.Messages;
import com.mc.common.util.StringUtil;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * The class <code>DoubleTextField</code>
 * is a special purpose {@link JTextField} that allows
 * providing simple way of entering numeric value as
 * <code>double</code> data type. 
 *
 */
public class DoubleTextField extends JTextField {

  /***********************************************************************
   * Normal Overridden methods.
   */
  @Override
  protected void processComponentKeyEvent(KeyEvent ke) {
    // Only KEY_TYPED events reach super; pressed and released events are not forwarded.
    if(ke.getID() == KeyEvent.KEY_TYPED) {
      // Rejects printable ASCII except digits, '.' and '-', so '+' and 'e' are refused. Control
      // characters such as backspace and non-ASCII characters pass through.
      if ((ke.getKeyChar() >= 32 && ke.getKeyChar() < 48 && ke.getKeyChar() != '.' && ke.getKeyChar() != '-') ||
          (ke.getKeyChar() > 57 && ke.getKeyChar() <= 126)) {
        // A warning dialog opens for every rejected keystroke, and the character is consumed so it
        // is never inserted.
        JOptionPane.showMessageDialog(this, 
           Messages.MSG_COMPONENT_ONLY_NUMERIC_VALUES_ARE_ALLOWED, 
           Messages.MSG_COMPONENT_DATA_ENTRY, 
           JOptionPane.WARNING_MESSAGE);
        ke.consume();
      } else {
        super.processComponentKeyEvent(ke);
      }
    }
  }
  
  /**
   * Sets the {@link Double} numeric value to this {@link DoubleTextField}
   * to the specified <code>double</code> value as String.
   *
   * @param value The new double value to be displayed.
   */
  public void setDoubleValue(Double value) {
    // A null value becomes the text "null", which doubleValue then fails to parse.
    setText(String.valueOf(value));
  }
  
 
  /******************************************************************
   * Public Methods
   **/
  /**
   * Returns the <code>double</code> value behind this 
   * specialized line field.
   *
   * @return The double value of the text field.
   */
  public double doubleValue() {
    if (getDocument() != null) {
      String text = getText();
      if (!StringUtil.isBlank(text)) {
        // Typed text such as "-" or "1.2.3" passes the key filter but throws NumberFormatException
        // here.
        return Double.parseDouble(text);
      }
    }
    // Blank text yields 0, the same as a typed zero.
    return 0;
  }
  
  /**
   * Verifies if the {@link DoubleTextField} currently holds
   * a valid double value. This method is intended to be used
   * at a cost of performance to avoid {@link NumberFormatException}.
   *
   * @return <code>true</code> if the contained value can be parsed into
   *   a <code>double</code> data type without throwing an exception.
   */
  @Override
  public boolean isValid() {
    // Blank text counts as valid because doubleValue returns 0 for it.
    try {
      doubleValue();
      return true;
    } catch(NumberFormatException nfe) {
      return false;
    }
  }
}
