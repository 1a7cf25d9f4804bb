/*
 * Builds an integer text field whose accepted values are bounded by a minimum and a maximum, and
 * installs an IntegerFilter with those bounds on the field's document. Callers configure a
 * Builder, either with explicit bounds or with bounds derived from a digit count, then call build.
 * build checks that the minimum does not exceed the maximum and that the default lies between them
 * before it runs the protected constructor. Bounds and default are fixed at construction and
 * exposed through getters.
 */
package com.mc.ui.framework.components.text_inputs;

import javax.swing.text.AbstractDocument;
import javax.swing.text.Document;

/**
 * This class is a text field that will only allow integers between a minimum and a maximum value to be entered into it. This is basically a
 * {@linkplain IntegerTextField} with restrictions on value.
 */
public class LimitedIntegerField extends IntegerTextField {
   private static final long serialVersionUID = 5968423961955574598L;

   private final int minValue;
   private final int maxValue;
   private final int defaultValue;
   private final String mask;

   protected LimitedIntegerField(Builder builder) {
      super(builder.defaultValue);
      this.minValue = builder.minValue;
      this.maxValue = builder.maxValue;
      this.defaultValue = builder.defaultValue;
      this.mask = builder.mask;

      // A non-null mask clears the default value that the superclass constructor wrote, so the
      // field starts empty; this runs before the filter is installed, so neither the default text
      // nor the clearing passes through it.
      if (mask != null) {
         setText("");
      }

      final Document document = getDocument();

      if (document instanceof AbstractDocument) {
         final AbstractDocument doc = (AbstractDocument) document;
         final IntegerFilter filter = new IntegerFilter(minValue, maxValue);
         doc.setDocumentFilter(filter);
      }
   }

   public int getMinValue() {
      return minValue;
   }

   public int getMaxValue() {
      return maxValue;
   }

   public int getDefaultValue() {
      return defaultValue;
   }


   public static class Builder {

      private int minValue;
      private int maxValue;
      private int defaultValue;
      private String mask;

      {
         // Unless changed, the bounds span the whole int range and the default of zero lies inside
         // them.
         minValue = Integer.MIN_VALUE;
         maxValue = Integer.MAX_VALUE;
         defaultValue = 0;
         mask = null;
      }


      public Builder withMin(int minValue) {
         this.minValue = minValue;
         return this;
      }

      public Builder withMinFromLen(int minLength) {
         this.minValue = getValueByLength(minLength, false);
         return this;
      }

      public Builder withMinFromLen(int minLength, boolean negative) {
         this.minValue = getValueByLength(minLength, negative);
         return this;
      }

      public Builder withMax(int maxValue) {
         this.maxValue = maxValue;
         return this;
      }

      public Builder withMaxFromLen(int maxLength) {
         this.maxValue = getValueByLength(maxLength, false);
         return this;
      }

      public Builder withMaxFromLen(int maxLength, boolean negative) {
         this.maxValue = getValueByLength(maxLength, negative);
         return this;
      }

      public Builder withDefault(int defaultValue) {
         this.defaultValue = defaultValue;
         return this;
      }

      public Builder withMask(String mask) {
         this.mask = mask;
         return this;
      }

      public int getValueByLength(int length) {
         return getValueByLength(length, false);
      }

      /**
       * Builds a string of length nines, with a leading minus when negative, and parses it: length
       * 3 gives 999, or -999 when negative. A length equal to the digit count of
       * Integer.MAX_VALUE, which is ten, returns MAX_VALUE or MIN_VALUE instead, since ten nines
       * would not fit in an int.
       */
      public int getValueByLength(int length, boolean negative) {
         StringBuilder valueBuilder = new StringBuilder(negative ? "-" : "");
         if (length == String.valueOf(Integer.MAX_VALUE).length()) {
            return negative ? Integer.MIN_VALUE : Integer.MAX_VALUE;
         }
         for (int i = 0; i < length; i++) {
            valueBuilder.append("9");
         }
         return Integer.parseInt(valueBuilder.toString());
      }

      public LimitedIntegerField build() {
         // Both checks run here rather than in the setters, so bounds and default can be set in
         // any order.
         if (this.minValue > this.maxValue) {
            throw new IllegalArgumentException("Min value should not be greater than max value!");
         }

         if (this.defaultValue < this.minValue || this.defaultValue > this.maxValue) {
            throw new IllegalArgumentException("Default value must lie between min and max values");
         }

         return new LimitedIntegerField(this);
      }

   }
}
