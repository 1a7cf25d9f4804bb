/*
 * Shows a context help message as HTML in a white panel with a light grey border, with the
 * message's help action as a link below the text. The base constructor first builds its default
 * layout and sets the plain text. This constructor then discards that layout and shows only the
 * HTML label and the action label.
 */
package com.mc.ui.framework.ui_messages.panels;

import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.labels.ReadOnlyHTMLLabel;
import com.mc.ui.framework.ui_messages.ContextHelpMessage;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;

public class ContextHelpMessagePanel extends MessagePanelBase {
	
	private static final long serialVersionUID = 1L;
	protected final ReadOnlyHTMLLabel m_messageArea = new ReadOnlyHTMLLabel();
	
	public ContextHelpMessagePanel(ContextHelpMessage message) {
		super(message.getMessage(), CommonUIDefines.s_infoIcon24);
		
		m_messageArea.setHTML(toHtml(message));
		
		// Removes the icon, text area and close button that the base layout added, so only the two
		// components added below are shown.
		removeAll();
		
		ComponentUtils.makeWhite(this);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.lightGray));
		
		add(m_messageArea, BorderLayout.CENTER);
		add(m_actionLabel, BorderLayout.SOUTH);
		
		setAction(message.getHelpAction());
	}
	
	/**
	 * Overriding to make background propagatable to any text area
	 */
	@Override
	public void setBackground(Color bg) {
		super.setBackground(bg);
		
		// Swing can call this override while the superclass is still being constructed, before
		// this field's initializer has run, so the field can still be null here.
		if(m_messageArea != null) {
			m_messageArea.setBackground(bg);
		}
	}
	
	@Override
	public void setForeground(Color fg) {
		super.setForeground(fg);
		
		if(m_messageArea != null) {
			m_messageArea.setForeground(fg);
		}
	}

	
	private String toHtml(ContextHelpMessage message) {
		StringBuffer result = new StringBuffer();
		
		// The message text goes between the html tags as it is, so any markup inside it is
		// rendered.
		result.append("<html>");
		result.append(message.getMessage());
		result.append("</html>");
		
		return result.toString();
	}
}
