package com.mc.ui.framework.components.labels;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Provides a specialized label component that can be wrapped to multiple lines when
 * its preferred size is too small to fit the complete text.
 * 
 */
public class WrappableLabel extends JComponent {
	private static final long serialVersionUID = 1792915446208643112L;
	
	private final List<String> m_textLines = new ArrayList<String>(4);
	private String m_text = "";
	
	public WrappableLabel() {
		this("");
	}
	
	public WrappableLabel(String text) { 
		//Reuse the apps preferred UI settings by introducing a JLabel
		JLabel dummyLabel = new JLabel();
		setFont(dummyLabel.getFont());
		setForeground(dummyLabel.getForeground());
		
		setText(text);
	}
	
	public void setText(String text) {
		// The text must be stored before the lines are recalculated, because updateTextLines reads
		// m_text.
		m_text = text;
		//The new text can affect the layout, so the text lines are recalculated
		//using the preferred width. When the label is placed in a container,
		//#setBounds() recalculates them again for the real width.
		updateTextLines(getPreferredSize().width);
	}
	
	public String getText() {
		return m_text;
	}
	
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		updateTextLines(getPreferredSize().width);
	}
	
	/**
	 * Provides the height of the specified number of lines.
	 * 
	 * @param lineNumber
	 *            Specifies the number of lines.
	 * @return The height for the specified number of lines.
	 */
	public int getLineHeight(int lineNumber) {
		FontMetrics fontMetrics = getFontMetrics(this.getFont());
		//Manual computed space for the top and bottom insets.
		return lineNumber * fontMetrics.getHeight() + 5;
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// Lines wrap at the narrower of the preferred width and the assigned width, so a wide
		// container never widens the text beyond the preferred size.
		updateTextLines(Math.min(getPreferredSize().width, width));
	}
	
	@Override
	public void setPreferredSize(Dimension preferredSize) {
		//The text lines are recalculated for the full preferred width, without
		//restricting it to the current bounds
		updateTextLines(preferredSize.width);
		// The line count is only known after updateTextLines has run, and the preferred height is
		// derived from it.
		super.setPreferredSize(new Dimension(preferredSize.width, 
		                                     getLineHeight(m_textLines.size())));
	}
	
	@Override
	public void paint(Graphics g) { 
		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(getForeground());
		g2.setFont(getFont());

		if ((m_textLines == null) || (m_textLines.isEmpty())) {
			return;
		}

		//Draw each line below the previous one, starting at the bounds' x coordinate
		FontMetrics fontMetrics = getFontMetrics(getFont());
		final int lineHeight = fontMetrics.getHeight();
		// drawString takes the baseline, so the first line sits one line height down. A height of
		// 16 gives baselines at 16, 32, 48 and so on.
		int currentY = lineHeight;
		for (String line : m_textLines) {
			g2.drawString(line, 0, currentY);
			currentY += lineHeight;
		}
	}
	
	/** 
	 * Updates the text lines so that each text is within the specified
	 * width. Regarding the maximum width it is important to note that
	 * the specified max. width (--> the width of the label) must
	 * be the minimum value of the preferred size and the label width.
	 * See #setBounds().
	 * Additionally a width of 30 pixels is subtracted from the width to
	 * assure that the very end of the text will never be clipped because
	 * of font scaling.
	 * 
	 * @param width Maximum desired width  of the text.
	 */
	protected synchronized void updateTextLines(final int width) {
		m_textLines.clear();
		if ((m_text == null) || (m_text.length() == 0)) {
			return;
		}
		
		// A width of 200 wraps at 170 pixels. For widths below 30 the limit is negative, so every
		// word ends up on its own line.
		final int preferredWidth = width - 30;
		FontMetrics fontMetrics = getFontMetrics(getFont());
		
		BreakIterator wordIterator = BreakIterator.getWordInstance();
		wordIterator.setText(m_text);
		
		StringBuffer currentLine = new StringBuffer();
		int start = wordIterator.first();
		int end = wordIterator.next();
		while (end != BreakIterator.DONE) { 
			String word = m_text.substring(start, end);
			// The width is measured for the line plus the new token, including any whitespace
			// already collected.
			final int lineWidth = SwingUtilities.computeStringWidth(fontMetrics, currentLine + word);
			
			// A line is only closed when it holds visible text, so a single word wider than the
			// limit stays on its line instead of producing an empty line.
			if (lineWidth > preferredWidth && currentLine.toString().trim().length() > 0) { 
				String lastLine = currentLine.toString().trim();
				String nextLine = word;
				
				//Manage special case if the text contains things like "name (long name)":
				//If a line ends with an "(", the "(" is moved to the start of the next line.
				if (lastLine.endsWith("(")) { 
					lastLine = lastLine.substring(0, lastLine.length() - 1);
					nextLine = "(" + word;
				}
				m_textLines.add(lastLine);
				currentLine = new StringBuffer(nextLine);
			}
			else { 
				currentLine.append(word);
			}
			
			start = end;
			end = wordIterator.next();
		} 
		if (currentLine != null) { 
			// The rest always forms the last line. Text made only of whitespace yields one empty
			// line.
			m_textLines.add(currentLine.toString().trim());
		}
	}
}
