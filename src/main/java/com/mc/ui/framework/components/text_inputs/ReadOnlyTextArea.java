/*
 * Displays wrapped text in the default label font with no border, and reports itself as always
 * read-only through ComponentSupportsReadOnly.
 */
package com.mc.ui.framework.components.text_inputs;

import com.mc.common.util.ComponentSupportsReadOnly;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ReadOnlyTextArea extends JTextArea implements ComponentSupportsReadOnly {
   private static final long serialVersionUID = 1L;

   public ReadOnlyTextArea() {
      // Use the default label font
      setFont(new JLabel().getFont());
      setLineWrap(true);
      // A null background makes the area take its parent's background, so it blends in like a
      // label.
      setBackground(null);
      setWrapStyleWord(true);
      setEditable(false);
      setBorder(null);
   }

   @Override
   public synchronized void setEditable(boolean b) {
      // Editing can never be enabled
   }

   public boolean isReadOnly() {
      return true;
   }

   @Override
   public void setReadOnly(boolean readOnly) {
      // Always read-only; ignored
   }
}
