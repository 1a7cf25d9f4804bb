package com.mc.ui.framework.utils;

import java.awt.Component;
import java.awt.FontMetrics;
import java.text.BreakIterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;

/**
 * Utils class to assist text manipulation on components
 */
public class TextUtils {

	/**
	 * Wraps text for a label considering the preferred width of the label
	 * @param label label to wrap text for
	 * @param text text to set for the label
	 * @param preferredWidth preferred width to use
	 * @return wrapped text
	 */
	public static String wrapLabelText(JLabel label, String text, int preferredWidth) {
		if (label == null) {
			throw new IllegalArgumentException("No label specified");
		}
		if (text == null) {
			throw new IllegalArgumentException("No label text specified");
		}
		if (preferredWidth <= 0) {
			// A non-positive width returns the text as is, without the <html> prefix that wrapText
			// adds.
			return text;
		}
		
	    FontMetrics fontMetrics = label.getFontMetrics(label.getFont());
		return wrapText(text, preferredWidth, fontMetrics);
	}

	/**
	 * Wraps panel content which feels too wide
	 * @param panel panel to wrap content of
	 * @param preferredWidth preferred width to use
	 */
	public static void wrapPanel(JPanel panel, int preferredWidth) {
		if (panel == null) {
			throw new IllegalArgumentException("No panel specified");
		}
		
		Component[] components = panel.getComponents();
		panel.removeAll();
		// One column fixed at exactly preferredWidth with no insets or gaps, e.g. 200 gives
		// "0[200!]0". Components are re-added in their old order, but any constraints they had are
		// dropped.
		panel.setLayout( new MigLayout("filly", "0[" + preferredWidth + "!]0",  "0[]0"));
		for (int i=0; i < components.length; i++) {
			panel.add(components[i], "");
		}
	}

	/**
	 * Wraps tooltip content so it is not too wide
	 * @param tooltip tooltip to wrap
	 * @param width width to use
	 * @param parent parent component
	 */
	public static String wrapTooltip(String tooltip, int width, JComponent parent) {
		if (width <= 0) {
			throw new IllegalArgumentException("Illegal width specified: " + width);
		}
		if (parent == null) {
			throw new IllegalArgumentException("No parent specified");
		}
		if (tooltip == null || tooltip.length() <= 0) {
			return tooltip;
		}
		// If the look and feel defines no tooltip font, the tooltip is returned unwrapped.
		FontUIResource font = (FontUIResource)UIManager.get("ToolTip.font");
		if (font != null) {
			FontMetrics metrics = parent.getFontMetrics(font);
			return wrapText(tooltip, width, metrics);
		}
		
		return tooltip;
	}
	
	/**
	 * Wraps text for a label considering the preferred width
	 * @param text text to wrap
	 * @param preferredWidth preferred width to use
	 * @param fontMetrics metrics to use
	 */
	public static String wrapText(String text, int preferredWidth, FontMetrics fontMetrics) {
		if (text == null) {
			return null;
		}
		// Empty text comes back without the <html> prefix.
		if (text.length() < 1) {
			return text;
		}
		
	    BreakIterator wordIterator = BreakIterator.getWordInstance();
	    wordIterator.setText(text);
	    StringBuffer result = new StringBuffer("<html>");
	    StringBuffer currentLine = new StringBuffer();
	    int start = wordIterator.first();
	    for (int end = wordIterator.next();end != BreakIterator.DONE; start = end, end = wordIterator.next()) {
	        String word = text.substring(start, end);
	        currentLine.append(word);
	        int lineWidth = SwingUtilities.computeStringWidth(fontMetrics,currentLine.toString());
	        // When a word pushes the line past the width, a break goes before that word and it
	        // starts the next line. A word wider than the limit is never split, and since
	        // whitespace is its own segment a line may start with a space.
	        if (lineWidth > preferredWidth) {
	            result.append("<br>");
	            currentLine = new StringBuffer(word);
	        }
	        result.append(word);
	   }
	   return result.toString();	    
	}

	/**
	 * Replaces new line characters with HTML breaks
	 * @param text text to process
	 * @return processed text
	 */
	public static String newLineToBreaks(String text) {
		if (text == null || text.length() < 1) {
			return text;
		}
		
		StringBuffer result = new StringBuffer();
		for (int i=0; i < text.length(); i++) {
			final char ch = text.charAt(i);
			// Only '\n' is converted; any '\r' is kept.
			if (ch == '\n') {
		   		result.append("<br>");
		   		continue;
		    }
		   	    
		    result.append(ch);
		}
		
		return result.toString();
	}
	
	/**
	 * Trims text if it does not fit in the width provided
	 * @param text
	 * @param parent component to use
	 */
	public static String trimTextIfNessesary(String text, JComponent parent, int maximumWidth) {
		int lineWidth = SwingUtilities.computeStringWidth(parent.getFontMetrics(parent.getFont()),text);
		if (lineWidth > maximumWidth) {
        	return trimText(text, parent, maximumWidth);
		}
		
		return text;
	}

	/**
	 * Trims text so it does not dislplay beyond maximum width
	 * @param text text to process
	 * @param parent parent component to use
	 */
	public static String trimText(String text, JComponent parent, int maximumWidth) {
		FontMetrics fontMetrics = parent.getFontMetrics(parent.getFont());
		// The width of "..." is reserved up front. E.g. limit 50, "..." 9 px, 7 px per char: five
		// chars fit (44), the sixth reaches 51.
		int width = SwingUtilities.computeStringWidth(fontMetrics,"...");
		int nChars = 0;
		for (int max = text.length(); nChars < max; nChars++) {
			width += fontMetrics.charWidth( text.charAt(nChars) );
			if (width > maximumWidth) {
				break;
			}
		}
		
		// The ellipsis is added only when the loop stopped before the end of the text.
		return text.substring(0, nChars) + (nChars < text.length() ? "..." : "");
	}

	/**
	 * Translate camel case text to a normal text string
	 * @param str string to process
	 * @return processed string
	 */
	public static String unCamelCase(String str) {
		if (str == null || str.length() < 2) {
			return str;
		}
		StringBuffer result=new StringBuffer();
		boolean lastCharIsLowerCase = false;
		for (char ch : str.toCharArray()) {
		    // A space goes in only at a lower-to-upper transition, and digits count as lower case:
		    // "myHTTPServer" gives "my HTTPServer", "item2Name" gives "item2 Name".
		    if (Character.isUpperCase(ch)) {
		        if (lastCharIsLowerCase) {
		        	result.append(" ");
		        }
		        lastCharIsLowerCase = false;
		    } else if (Character.isWhitespace(ch)) {
		        lastCharIsLowerCase = false;
		    } else {
		        lastCharIsLowerCase = true;
		    }		 
		    result.append(ch);
		}
		
		return result.toString();
	}
}
