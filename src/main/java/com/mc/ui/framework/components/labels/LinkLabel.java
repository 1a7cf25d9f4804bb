/*
 * Label that behaves like a hyperlink: a fixed link colour, a hand cursor on hover, and on click
 * an ActionEvent sent first to the assigned Action and then to every registered listener. paint
 * draws an underline as wide as the text and m_lineWidth pixels thick at the bottom edge. The
 * link-enabled flag and the component's enabled state both gate the cursor and clicks; only the
 * link-enabled flag and the decoration flag gate the underline.
 */
package com.mc.ui.framework.components.labels;

import com.mc.common.util.ListenerSupport;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class LinkLabel extends JLabel {

	private static final long serialVersionUID = 7962939198720888428L;

	/**
	 * Event id used for every click ActionEvent.
	 */
	public final static int ACTION_CLICKED = 1;
	
	private static final Color COLOR_NORMAL = new Color(40, 70, 100);

	private boolean m_linkEnabled = true;
	/**
	 * Set only by the constructor; when false no underline is drawn.
	 */
	private boolean m_underlineLinks = true;
	private int m_lineWidth = 1;

	private final ListenerSupport<ActionListener> m_actionListeners = new ListenerSupport<ActionListener>("action listeners");
	
	private Action m_action = null;

	public LinkLabel(boolean decorateLink) {
		m_underlineLinks = decorateLink;
		
		addMouseListener();
		setForeground(COLOR_NORMAL);
		// Sized from the preferred size before any text or action is applied, so constructors that
		// set text afterwards keep this initial size.
		setSize(
			(int) getPreferredSize().getWidth(), 
			(int) getPreferredSize().getHeight()
		);
	}

	public LinkLabel() {
		this(true);
	}

	public LinkLabel(String text) {
		this(true);
		setText(text);
	}

	public LinkLabel(Action action) {
		this(true);
		setAction(action);
	}

	/*
	 * Public methods
	 * --------------
	 */
	public void setLineWidth(int newWidth) {
		m_lineWidth = newWidth;
		repaint();
	}

	/**
	 * Independent of setEnabled: a link-disabled label turns black, draws no underline and ignores
	 * hover and clicks.
	 */
	public void setLinkEnabled(boolean isEnabled) {
		m_linkEnabled = isEnabled;
		
		if (m_linkEnabled) {
			setForeground(COLOR_NORMAL);
		}
		else {
			setForeground(Color.BLACK);
		}
	}

	/*
	 * Overrides
	 * ---------
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);

		if (m_linkEnabled && m_underlineLinks) {
			// A disabled component draws its underline light grey.
			g.setColor(isEnabled() ? getForeground() : Color.lightGray);

			Insets insets = getInsets();
			FontMetrics fontMetrics = getFontMetrics(getFont());
			// The underline width covers the text only and always starts at the left inset.
			int lineWidth = SwingUtilities.computeStringWidth(fontMetrics, getText());

			// Draws one row per unit of thickness upward from the bottom; thickness 2 and height
			// 20 draw rows 19 and 18.
			for (int i = 0; i < m_lineWidth; i++) {
				g.drawLine(
					insets.left, 
					getHeight() - i - 1, 
					insets.left + lineWidth, 
					getHeight() - i - 1
				);
			}
		}
	}

	public void addActionListener(ActionListener listener) {
		m_actionListeners.addListener(listener);
	}

	public void clearActionListeners() {
		m_actionListeners.clear();
	}

	/*
	 * Mouse process methods
	 * ---------------------
	 */
	public void processMouseEntered(MouseEvent e) {
		if (m_linkEnabled && isEnabled()) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		}
	}

	public void processMouseExited(MouseEvent e) {
		setCursor(Cursor.getDefaultCursor());
	}

	public void processMouseClicked(MouseEvent e) {
		if (m_linkEnabled && isEnabled()) {
			// The event's source is the MouseEvent, not the label.
			final ActionEvent event = new ActionEvent(e, ACTION_CLICKED, "");
			
			// m_action is read once, so the null check and the call see the same Action.
			Action action = m_action; 
			if (action != null) {
				action.actionPerformed(event);
			}

			m_actionListeners.fire(
				new ListenerSupport.FireOp<ActionListener>() {
					@Override
					public void fire(ActionListener l) {
						l.actionPerformed(event);
					}
				}
			);
		}
	}
	
	/*
	 * Action
	 * ------
	 */
	public void setAction(Action action) {
		// A null action clears the reference but keeps the current text, tooltip and enabled
		// state; a non-null action's values are copied once and later changes to it are not
		// followed.
		m_action = action;
		
		if (action != null) {
			setText((String)action.getValue(Action.NAME));
			setToolTipText((String)action.getValue(Action.SHORT_DESCRIPTION));
			setEnabled(action.isEnabled());
		}
	}

	/*
	 * Private methods
	 * ---------------
	 */
	private void addMouseListener() {
		addMouseListener(
			new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent me) {
					processMouseClicked(me);
				}
	
				@Override
				public void mouseEntered(MouseEvent me) {
					processMouseEntered(me);
				}
	
				@Override
				public void mouseExited(MouseEvent me) {
					processMouseExited(me);
				}
			}
		);
	}
}
