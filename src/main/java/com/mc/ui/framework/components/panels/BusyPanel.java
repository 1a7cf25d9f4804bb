package com.mc.ui.framework.components.panels;

import com.mc.common.util.ComponentSupportsBusy;
import com.mc.ui.framework.components.labels.BusyLabel;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.animation.transitions.TransitionTarget;

/**
 * Can be used as a content pane. Replace or hide busy panel and replace content pane.
 * 
 * @see ComponentSupportsBusy code and information about busy.
 */
public class BusyPanel extends AnimatedPanelBase implements ComponentSupportsBusy {

	private static final long serialVersionUID = 1L;

	// Panel keys
	protected static final String s_busyPanel = "busy_panel";
	protected static final String s_emptyPanel = "empty_panel";
	protected static final String s_errorPanel = "error_panel";
	protected static final String s_contentPanel = "content_panel";

	protected final JPanel m_contentPanel = new JPanel();
	protected final CardLayout m_layout = new CardLayout();
	protected final BusyLabel m_busyLabel = new BusyLabel();
	protected final JLabel m_errorLabel = new JLabel();
	protected final LinkLabel m_errorLink = new LinkLabel();
	
	/**
	 * Constructor
	 * 
	 * @see javax.swing.JPanel#JPanel()
	 */
	public BusyPanel() {
		this(false);
	}
	
	/**
	 * Constructor
	 * 
	 * @param isAnimated Whether the switch to the content panel is animated
	 */
	public BusyPanel(boolean isAnimated) {
		// Intialize member variables here
		m_errorLink.setVisible(false);
		
		setIsAnimated(isAnimated);
		super.setLayout(m_layout);
		super.addImpl(createEmptyPanel(), s_emptyPanel, -1);
		super.addImpl(createErrorPanel(), s_errorPanel, -1);
		super.addImpl(createBusyPanel(), s_busyPanel, -1);
		super.addImpl(m_contentPanel, s_contentPanel, -1);
		
		m_layout.show(this, s_emptyPanel);
	}
	
	/**
	 * @see com.mc.common.util.ComponentSupportsBusy#setBusy(boolean)
	 */
	public void setBusy(final boolean isBusy) {
		if (isBusy) {
			m_layout.show(this, s_busyPanel);
		} else {
			runTransition(200);
		}
		
		m_busyLabel.setBusy(isBusy);
		UIThreadUtils.refreshLater(this);
	}
	
	/**
	 * Returns whether the busy label is busy.
	 */
	public boolean isBusy() {
		return m_busyLabel.isBusy();
	}
	
	/**
	 * Sets the busy label used by this panel. 
	 */
	public void setBusyLabel(String label) {
		m_busyLabel.setText(label);
	}
	
	/**
	 * Sets whether the busy label wraps its text.
	 */
	public void setLineWrap(boolean lineWrap) {
		m_busyLabel.setLineWrap(lineWrap);
	}
	
	/**
	 * Sets the error message to show (see error layer). Null clears the error message.
	 */
	public void setErrorMessage(String errorMessage) {
		// Set error message
		m_errorLabel.setText(errorMessage);
		
		// Update layout based on whether we have an error message
		if (errorMessage != null) {
			m_layout.show(this, s_errorPanel);
		} else if (isBusy()) {
			m_layout.show(this, s_busyPanel);
		} else {
			m_layout.show(this, s_contentPanel);
		}
	}
	
	/**
	 * Sets the action for the error link
	 */
	public void setErrorAction(Action action) {
		if (action != null) {
			m_errorLink.setAction(action);
		}
		m_errorLink.setVisible(action != null);
	}
	
	/**
	 * Sets the background of this component and of the content panel 
	 * displayed over this panel.
	 */
	public void setBackground(Color bg) {
		super.setBackground(bg);
		if (m_contentPanel != null) {
			m_contentPanel.setBackground(bg);
		}
	}
	
	/**
	 * Sets the layout of this panel. Actually sets the layout of the content panel sheet added to this
	 * busy panel. Call super.setLayout to set the parent panel (i.e. if you overload addImpl).
	 */
	public void setLayout(LayoutManager mgr) {
		if (m_contentPanel != null) {
			m_contentPanel.setLayout(mgr);
		} else {
			super.setLayout(mgr);
		}
	}

	/**
	 * Removes a component from the content panel sheet. Use super.remove 
	 * if you want to remove the content panel from this busy panel.
	 */
	public void remove(Component comp) {
		if (m_contentPanel != null) {
			m_contentPanel.remove(comp);
		} else {
			super.remove(comp);
		}
	}

	/**
	 * Removes a component from the content panel sheet. Use super.remove 
	 * if you want to remove the content panel from this busy panel.
	 */
	public void remove(int index) {
		if (m_contentPanel != null) {
			m_contentPanel.remove(index);
		} else {
			super.remove(index);
		}
	}

	/**
	 * Removes all components from the content panel sheet. Use super.removeAll 
	 * if you want to remove all components from this busy panel.
	 */
	public void removeAll() {
		if (m_contentPanel != null) {
			m_contentPanel.removeAll();
		} else {
			super.removeAll();
		}
	}

	/**
	 * Returns an empty panel to use in the empty layer.
	 */
	protected JPanel createEmptyPanel() {
		return new JPanel();
	}

	/**
	 * Releases any internal resources.
	 * 
	 * @see com.mc.common.util.ComponentSupportsCleanup#cleanup()
	 */
	public void cleanup() {
		m_busyLabel.cleanup();
		super.cleanup();
	}

	/**
	 * Returns a busy panel to use in the busy layer.
	 */
	protected JPanel createBusyPanel() {
		JPanel busyPanel = new JPanel(new MigLayout("fill", "0[center]0", "15%[]push"));
		busyPanel.setOpaque(false);
		busyPanel.add(m_busyLabel);
		return busyPanel;
	}

	/**
	 * Returns an error panel to use in the error layer.
	 */
	protected JPanel createErrorPanel() {
		JPanel errorPanel = new JPanel(new MigLayout("fill", "0[center]0", "32[]9[]push"));
		errorPanel.setOpaque(false);
		errorPanel.add(m_errorLabel, "grow, aligny top");
		errorPanel.add(m_errorLink, "hidemode 2, aligny top");
		return errorPanel;
	}
	
	/**
	 * @see javax.swing.JComponent#addImpl(java.awt.Component, java.lang.Object, int)
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (m_contentPanel != null) {
			m_contentPanel.add(comp, constraints, index);
		} else {
			super.addImpl(comp, constraints, index);
		}
	}

	/**
	 * Returns the target object of the transition.
	 * 
	 * @see com.mc.ui.framework.components.panels.AnimatedPanelBase#createTransitionTarget()
	 */
	protected TransitionTarget createTransitionTarget() {
		return new TransitionTarget() {
			@Override
			public void setupNextScreen() {
				String errorMessage = m_errorLabel.getText();
				m_layout.show(BusyPanel.this, errorMessage == null || errorMessage.isEmpty() ? s_contentPanel : s_errorPanel);
			}
		};
	}
}
