package com.mc.ui.framework.components.labels;

import com.mc.common.util.DocumentListenerAdapter;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

/**
 * Provides a text field that is painted like a title (with a white shadow text),
 * and that shows a white background while it is edited.
 */
public class TitleTextFieldEditor extends JTextField {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Paint state flag: false makes getForeground() answer white for the shadow pass, true makes
	 * it answer the real colour.
	 */
	private boolean m_useForeground;
	private Dimension m_preferredSize = null;
	
	/**
	 * @see JTextField#JTextField(String)
	 */
	public TitleTextFieldEditor(String text) {
		super(text);
		setForeground(UIDefines.COLOR_TITLE);
		addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// The white editing background depends on focus ownership, so the field has to
				// repaint whenever focus moves in or out.
				UIThreadUtils.refreshLater(TitleTextFieldEditor.this);
			}
			
			@Override
			public void focusLost(FocusEvent e) {
				UIThreadUtils.refreshLater(TitleTextFieldEditor.this);
			}
		});
		
		this.getDocument().addDocumentListener(new DocumentListenerAdapter() {
			public void documentChanged(DocumentEvent e) {
				final TitleTextFieldEditor textField = TitleTextFieldEditor.this;
				// The preferred width follows the pixel width of the current text, and the current
				// preferred height is kept.
				FontMetrics fontMetrics = textField.getFontMetrics(textField.getFont());
				textField.setPreferredSize(new Dimension(fontMetrics.stringWidth(textField.getText()),
														 (int)textField.getPreferredSize().getHeight()));
			}
		});
	}
	
	/**
	 * @see JTextField#JTextField()
	 */
	public TitleTextFieldEditor() {
		this("");
	}
	
	/**
	 * @see JTextField#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize() {
		return m_preferredSize == null ? super.getPreferredSize() : m_preferredSize;
	}
	
	/** See {@link JTextField#getForeground()} */
	@Override
	public Color getForeground() {
		Color result;
		// Only the shadow pass in paintComponent sets the flag to false, so white is returned
		// while that pass runs.
		if (m_useForeground) {
			result = super.getForeground();
		}
		else {
			result = Color.white;
		}
		return result;
	}
	
	/**
	 * See {@link JTextField#paintComponent(java.awt.Graphics)}
	 */
	@Override
	protected void paintComponent(Graphics g) {
		//Paint a white background if we're editing
		if ((m_useForeground) && (isEditable()) && (isFocusOwner())) {
			g.setColor(Color.white);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}
		
		// The shadow pass must run first, in white and 1 pixel lower, so that the real text drawn
		// afterwards lies on top of it.
		m_useForeground = false;
		g.translate(0, 1);
		
		//Paint the "shadow" text 1 pixel down
		super.paintComponent(g);
		
		m_useForeground = true;
		g.translate(0, -1);
		
		//Paint the "real" text
		super.paintComponent(g);
	}
}
