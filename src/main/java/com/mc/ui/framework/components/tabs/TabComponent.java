package com.mc.ui.framework.components.tabs;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.ComponentOrientation;
import com.mc.ui.framework.components.buttons.CloseButton;
import com.mc.ui.framework.components.labels.RotatableLabel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * The TabComponent should be used in a TabManager to be able to provide close buttons
 */
public class TabComponent extends JXPanel {

	private static final long serialVersionUID = 1558042153457801325L;
	/**
	 * One painter instance is shared by every header.
	 */
	protected static final Painter<TabComponent> backgroundPainter = new TabComponentBackgroundPainter();
	protected final RotatableLabel m_captionLabel;
	protected final CloseButton m_closeButton;
	protected ComponentTabbedPane parentPane;
	/**
	 * Stays empty until setCaption is called, so getCaption never returns null before then.
	 */
	protected String m_originalCaption = "";
	private final MouseListener m_mouseEventlistener;

	public TabComponent() {
		this(ComponentOrientation.HORIZONTAL);
	}

	/**
	 * @param orientation HORIZONTAL or VERTICAL
	 */
	public TabComponent(ComponentOrientation orientation) {
		super();
		m_captionLabel = new RotatableLabel();
		m_captionLabel.setOrientation(orientation);
		m_captionLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		m_captionLabel.setIconTextGap(5);
		m_captionLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
		// The same listener goes on the label and on the panel. Swing delivers a mouse event to
		// the deepest component that has mouse listeners, so clicks on the caption would otherwise
		// never reach the panel.
		m_mouseEventlistener = new MouseAdapter() {

			@Override
			public void mouseReleased(MouseEvent e) {
				// Acts on release, not press. The middle button and any other buttons are ignored.
				if (e.getButton() == MouseEvent.BUTTON3) {
					handleRightClick(e);
				} else if (e.getButton() == MouseEvent.BUTTON1) {
					handleLeftClick(e);
				}
			}
		};
		m_captionLabel.addMouseListener(m_mouseEventlistener);
		addMouseListener(m_mouseEventlistener);
		m_closeButton = new CloseButton();
		m_closeButton.setToolTipText(Messages.MSG_COMPONENT_CLOSE_THIS_TAB);
		m_closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				handleCloseRequested();
			}
		});
		setOpaque(true);
		setBackgroundPainter(backgroundPainter);

		if (orientation == ComponentOrientation.HORIZONTAL) {
			// Horizontal layout: 8 px left margin, caption, at least 5 px of gap pushed wide,
			// close button, 8 px right margin. hidemode 2 gives a hidden close button zero size
			// and zero gaps.
			setLayout(new MigLayout("fillx", "8[]5push[]8", "4[]2"));
			add(m_captionLabel, "grow, wmin button, hmin 14");
			add(m_closeButton, "hmin 14, hidemode 2");
		} else {
			// Vertical layout mirrors the horizontal one, with the close button on top.
			setLayout(new MigLayout("filly", "4[]2", "8[]5push[]8"));
			add(m_closeButton, "wmin 14, hidemode 2, wrap");
			add(m_captionLabel, "grow, wmin 14, wrap");
		}
	}

	public void setCaption(String newCaption) {
		m_originalCaption = newCaption;
		m_captionLabel.setText(m_originalCaption);
	}

	public void setTooltip(String newTooltip) {
		m_captionLabel.setToolTipText(newTooltip);
	}

	public void setIcon(Icon newIcon) {
		m_captionLabel.setIcon(newIcon);
	}

	/**
	 * @return the original caption defined without any decoration
	 */
	public String getCaption() {
		return m_originalCaption;
	}

	public Icon getIcon() {
		return m_captionLabel.getIcon();
	}

	/**
	 * Sets whether the tab header is closable. A closable tab header shows a close button
	 * which closes the tab.
	 * @param isClosable
	 */
	public void setClosable(boolean isClosable) {
		// Closability is stored only as the button's visibility, and canCloseTab reads it back
		// from there.
		m_closeButton.setVisible(isClosable);
	}

	public boolean canCloseTab() {
		return m_closeButton.isVisible();
	}

	public void setParentPane(ComponentTabbedPane parentPane) {
		this.parentPane = parentPane;
	}

	void setFocused(boolean isFocused) {
		final int fontStyle = isFocused ? Font.BOLD : Font.PLAIN;
		// The font is derived from the current one, so only the style toggles and the family and
		// size set in the constructor are kept.
		m_captionLabel.setFont(m_captionLabel.getFont().deriveFont(fontStyle));
		if (m_closeButton != null) {
			m_closeButton.setActive(isFocused);
		}
		handleTabFocusChanged(isFocused);
		repaint();
	}

	public boolean isFocused() {
		// Requires setParentPane to have been called first.
		return parentPane.isFocused(this);
	}

	public ComponentTabbedPane getParentPane() {
		return parentPane;
	}

	/**
	 * Called when a close action is requested on the tab component
	 */
	protected void handleCloseRequested() {
		if (canCloseTab()) {
			// The header is removed from the pane before handleTabClosed runs, so close handlers
			// see the tab already gone.
			removeTab();
			handleTabClosed();
		}
	}

	/**
	 * To be overriden to define the behavior when the tab is closed, depending on the tab type.
	 * By default, the mouse listener is removed from the component.
	 */
	protected void handleTabClosed() {
		removeMouseListener(m_mouseEventlistener);
	}

	/**
	 * Called on the tab when its tap focused changed
	 * @param isFocused
	 */
	protected void handleTabFocusChanged(boolean isFocused) {
	}

	/**
	 * @param e right click mouse event
	 */
	protected void handleRightClick(MouseEvent e) {
		focusTab();
		final JPopupMenu popupMenu = getPopupMenu();
		if (popupMenu != null) {
			popupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * @param e left click mouse event
	 */
	protected void handleLeftClick(MouseEvent e) {
		focusTab();
	}

	/**
	 * To be overriden in order to add new menu entries. By default, the popup menu offers
	 * the close options. Super method should be called in order to preserve close behavior, but this
	 * is not mandatory.
	 */
	protected JPopupMenu getPopupMenu() {
		// A new menu is built on every right click. The actions are bound to the current
		// parentPane.
		final JPopupMenu m = new JPopupMenu();
		m.add(new TabActions.CloseOthers(this, parentPane));
		m.add(new TabActions.CloseAll(parentPane));
		m.add(new TabActions.CloseTab(this, parentPane));
		return m;
	}

	private void focusTab() {
		final int index = parentPane.indexOfTabHeader(this);
		// A header that is not in its pane (index -1) is ignored.
		if (index >= 0) {
			parentPane.focusTab(index);
		}
	}

	private void removeTab() {
		final int index = parentPane.indexOfTabHeader(this);
		// A header that is no longer in its pane is not removed again.
		if (index >= 0) {
			parentPane.removeTab(index);
		}
	}
}
