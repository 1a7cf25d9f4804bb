package com.mc.ui.framework.components.text_inputs;

import com.mc.common.util.DocumentSizeFilter;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * This class is a text field that sets a limit on the number of characters that can be entered.
 */
public class LimitedTextField extends JTextField {
   private static final long serialVersionUID = 1L;

   /**
    * Instantiates a new limited text field.
    *
    * @param maxLength the maximum length
    */
   public LimitedTextField(final int maxLength) {
      this("", maxLength);
   }

   /**
    * Instantiates a new limited text field.
    *
    * @param text      the text to be displayed
    * @param maxLength the maximum length
    */
   public LimitedTextField(final String text, final int maxLength) {
      // The initial text is set before the size filter exists, so text longer than maxLength is
      // kept in full.
      super(text);

      final Document document = getDocument();
      // The length limit applies only when the document is an AbstractDocument.
      if (document instanceof AbstractDocument) {
         final AbstractDocument doc = (AbstractDocument) document;
         doc.setDocumentFilter(new DocumentSizeFilter(maxLength));
      }
   }
}
