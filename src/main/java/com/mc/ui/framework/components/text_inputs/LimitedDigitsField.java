package com.mc.ui.framework.components.text_inputs;

import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * This class is a text field that will only allow digits to be entered into it and sets a limit on the number of digits that can be
 * entered.
 */
public class LimitedDigitsField extends IntegerTextField {
   private static final long serialVersionUID = 5968423961955574598L;

   /**
    * Create a text field that limits the number of digits that can be entered.
    *
    * @param maxLength the maximum number of digits this text field can accept.
    */
   public LimitedDigitsField(final int maxLength) {
      // Starts with a default value of 0.
      this(0, maxLength);
   }

   /**
    * Create a text field that limits the number of digits that can be entered.
    *
    * @param defaultValue the default value of the text field
    * @param maxLength    the maximum number of digits this text field can accept.
    */
   public LimitedDigitsField(final int defaultValue, final int maxLength) {
      super(defaultValue);
      final Document document = getDocument();

      // The digit filter and its limit are installed only when the document is an
      // AbstractDocument. Otherwise input is not restricted here.
      if (document instanceof AbstractDocument) {
         final AbstractDocument doc = (AbstractDocument) document;
         final DigitFilter filter = new DigitFilter();
         filter.setMaxCharacters(maxLength);
         // This replaces any filter set earlier on this document.
         doc.setDocumentFilter(filter);
      }
   }
}
