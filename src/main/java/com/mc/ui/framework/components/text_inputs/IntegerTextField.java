/*
 * Text field restricted to integer input by its own IntegerDocument model, which filters typed
 * characters by sign, digit count and the start-from-one rule. The document reads the flags set
 * through the constructors and setters on each insert, so changing them affects only later input.
 * On focus loss, an empty field or a lone "-" is replaced by the initial value. intValue and
 * isValid read the text back leniently, while getIntegerValue throws on unparseable text.
 */
package com.mc.ui.framework.components.text_inputs;

import com.mc.common.Log;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Control is used to allow integer number only
*/
public class IntegerTextField extends JTextField implements FocusListener
{

  protected boolean m_allowsNegative = true;
  /**
   * Nine digits keep every accepted value within int range, since 999,999,999 is below
   * Integer.MAX_VALUE.
   */
  protected int maxDigits = 9;
  /**
   * The constructor's initial value, restored by focusLost when the field is left empty or holding
   * only "-".
   */
  protected int m_defaultValue = 0;
  protected boolean startFromOne = false;


  public IntegerTextField()
  {
    this(0, true);
  }

  public IntegerTextField(final boolean anAllowsNegative)
  {
    this(0, anAllowsNegative);
  }

  public IntegerTextField(final int anInitialValue)
  {
    this(anInitialValue, true);
  }

  public IntegerTextField(final int anInitialValue, final boolean anAllowsNegative)
  {
    // A negative initial value is rejected only when negatives are disallowed.
    if (  anInitialValue < 0   &&  ! anAllowsNegative)
    {
      throw new IllegalArgumentException("Supplied initial value should be non-negative");
    }

    m_allowsNegative = anAllowsNegative;
    m_defaultValue = anInitialValue;

    addFocusListener(this);
    setIntegerValue(anInitialValue);
  }

  public void setStartFromOne(final boolean fromOne)
  {
    startFromOne = fromOne;
    // Starting from one also turns off negatives; a later allowsNegative(true) turns them back on.
    m_allowsNegative = false;
  }

  public void setMaxDigits(final int digits)
  {
    maxDigits = digits;
  }

  public int getIntegerValue()
  {
    // Throws NumberFormatException for empty text or a lone "-"; intValue returns 0 in those
    // cases.
    return Integer.parseInt(getText());
  }

  public void setIntegerValue(final int aValue)
  {
    setText(String.valueOf(aValue));
  }

  public boolean isValid()
  {
    try
    {
      // Empty text counts as 0 and is valid. Unparseable text, or a negative value when negatives
      // are off, is invalid.
      final int lnVal = (getDocument() == null || "".equals(getText())) ? 0 : getIntegerValue();
      
      if (lnVal < 0 && ! m_allowsNegative)
      {
        return false;
      }
    }
    catch (final NumberFormatException toExc)
    {
      return false;
    }

    return true;
  }

  public int intValue()
  {
    int lnResult = 0;

    if (getDocument() != null)
    {
      try
      {
        final String text = getText();
        if ( ! "".equals(text))
        {
          lnResult = Integer.parseInt(text);
        }
      }
      catch (final NumberFormatException toExc)
      {
        return 0;
      }
    }

    return lnResult;
  }

  @Override
  protected Document createDefaultModel()
  {
    return new IntegerDocument();
  }

  class IntegerDocument extends PlainDocument
  {
    @Override
    public void insertString(final int anOffs, final String anStr, final AttributeSet anA)
                  throws BadLocationException
    {
      // Text of two or more characters wrapped in '%' goes in unfiltered, skipping every check
      // below.
      if (anStr.length() > 1 && anStr.startsWith("%") && anStr.endsWith("%")) {
        // text enclosed in '%' is inserted unfiltered
        super.insertString(anOffs, anStr, anA);
        return;
      }

      // Refuses inserts at an offset past maxDigits and anything placed before an existing leading
      // '-'.
      if (anOffs > maxDigits || (anOffs == 0 && getText(0, getLength()).startsWith("-")))
      {
        return;
      }

      if (anStr == null)
      {
        return;
      }

      final StringBuffer lsNewStr = new StringBuffer();
      final char[] laInStr = anStr.toCharArray();

      // Keeps digits, plus a '-' only when it would land at document position 0 and negatives are
      // allowed; other characters are dropped. A disallowed leading '-', or a leading '0' with
      // startFromOne, stops the loop, so nothing from that character on is inserted.
      for (int i = 0; i < laInStr.length; i++)
      {
        if (i + anOffs == 0  &&  laInStr[i] == '-')
        {
          if (m_allowsNegative)
          {
            lsNewStr.append('-');
          }
          else
          {
            break;
          }
        }

        if (i + anOffs == 0  &&  laInStr[i] == '0' && startFromOne)
        {
            break;
        }

        if (laInStr[i] >= '0'  &&  laInStr[i] <= '9')
        {
          lsNewStr.append(laInStr[i]);
        }
      }

      // Refuses the whole insert if the digit count, ignoring '-', would exceed maxDigits; for
      // example, 8 existing digits plus "12" gives 10, which is more than 9.
      if (lsNewStr.length() > 0 && (getText(0, getLength()) + lsNewStr).replace("-", "").length() <= maxDigits)
      {
        super.insertString(anOffs, lsNewStr.toString(), anA);
      }
    }
  }

  @Override
  public void setText(final String s)
  {
      // Skipping an unchanged value avoids removing and reinserting the same text through
      // IntegerDocument.
      if (getText().equals(s))
      {
          //no need to reinsert the same value
          return;
      }
      super.setText(s);
  }

  public void focusGained(final FocusEvent e)
  {
  }

  public void focusLost(final FocusEvent e)
  {
     // Restores m_defaultValue through the document, so it passes through IntegerDocument's
     // filtering; the selection is then cleared.
     if (getDocument().getLength() < 1 || "-".equals(getText()))
     {
       try
       {
         getDocument().remove(0, getDocument().getLength());
         getDocument().insertString(0, String.valueOf(m_defaultValue), null);
       }
       catch (BadLocationException e1)
       {
          Log.error("Stange this should not happen", e1);
       }
     }

    select(0,0);
  }

  public void allowsNegative(final boolean anAllowsNegative)
  {
    // Affects only later inserts and isValid; the current text is left as it is.
    m_allowsNegative = anAllowsNegative;
  }

}
