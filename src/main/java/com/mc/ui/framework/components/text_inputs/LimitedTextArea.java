package com.mc.ui.framework.components.text_inputs;

import com.mc.common.util.DocumentSizeFilter;

import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * This class is a text area that sets a limit on the number of characters that can be entered.
 */
public class LimitedTextArea extends UndoableTextArea {
   private static final long serialVersionUID = 1L;

   /**
    * Instantiates a new limited text area.
    *
    * @param maxLength the maximum length
    */
   public LimitedTextArea(final int maxLength) {
      this("", maxLength);
   }

   /**
    * Instantiates a new limited text area.
    *
    * @param text      the text to display
    * @param maxLength the maximum length
    */
   public LimitedTextArea(final String text, final int maxLength) {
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
