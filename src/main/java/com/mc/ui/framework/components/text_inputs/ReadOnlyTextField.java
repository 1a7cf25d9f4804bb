package com.mc.ui.framework.components.text_inputs;

import com.mc.common.util.ComponentSupportsReadOnly;

import javax.swing.JTextField;

public class ReadOnlyTextField extends JTextField implements ComponentSupportsReadOnly {
   private static final long serialVersionUID = 1L;

   /**
    * Instantiates a new read only text field.
    */
   public ReadOnlyTextField() {
      this("");
   }

   /**
    * Instantiates a new read only text field.
    *
    * @param text the text
    */
   public ReadOnlyTextField(final String text) {
      // Calls super because this class's setEditable ignores every call. Calling
      // setEditable(false) here would leave the field editable.
      super.setEditable(false);
      super.setText(text);
   }

   @Override
   public synchronized void setEditable(final boolean b) {
      // Editing can never be enabled
   }

   /**
    * Always reports read-only, whatever setReadOnly was given.
    */
   public boolean isReadOnly() {
      return true;
   }

   @Override
   public void setReadOnly(final boolean readOnly) {
      // Always read-only; ignored
   }
}
