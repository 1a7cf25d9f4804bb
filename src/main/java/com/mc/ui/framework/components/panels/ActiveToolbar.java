package com.mc.ui.framework.components.panels;

import com.mc.common.resource.Messages;
import com.mc.common.util.ComponentSupportsBusy;
import com.mc.ui.framework.components.labels.TinyBusyLabel;
import com.mc.ui.framework.components.labels.TitleLabel;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.LayoutManager;

import javax.swing.JLabel;

/**
 * Provides a toolbar that can show an "active" area in addition to the
 * standard toolbar.
 */
public class ActiveToolbar extends ToolbarPanel implements ComponentSupportsBusy {
	private static final long serialVersionUID = 1L;

	protected final ToolbarPanel m_defaultToolbar;
	protected final ToolbarPanel m_runningToolbar;
	protected final JLabel m_runLabel = new TitleLabel();
	protected final TinyBusyLabel m_runSpinner;
	
	/**
	 * Constructor
	 */
	public ActiveToolbar() {
		// Init member variables after class init
		ComponentUtils.makeBold(m_runLabel);
		m_runSpinner = new TinyBusyLabel();
		
		m_runningToolbar = new ToolbarPanel(new BorderLayout());
		m_defaultToolbar = new ToolbarPanel(new BorderLayout());
		
		setLayout(new CardLayout());
		setBorder(null); // Child panels have borders
		add(m_defaultToolbar, "default");
		add(m_runningToolbar, "running");
		
		showDefaultPanel();
	}
	
	/**
	 * Sets the layout for the toolbar. Calls setLayout on the child toolbar 
	 * component.
	 */
	public void setToolbarLayout(LayoutManager mgr) {
		m_defaultToolbar.setLayout(mgr);
	}

	/**
	 * Sets the layout for the active component. The layout will be automatically recreated to
	 * use the specified layout as the parent panel.
	 */
	public void setActiveToolbarLayout(LayoutManager mgr) {
		m_runningToolbar.setLayout(mgr);
		m_runningToolbar.removeAll();
		m_runningToolbar.add(m_runSpinner, "gap 5");
		m_runningToolbar.add(m_runLabel, "gap 5");
	}
	
	/**
	 * Adds a component to the toolbar using the specified constraint
	 */
	public void addToolbarComponent(Component comp, String constraint) {
		m_defaultToolbar.add(comp, constraint);
	}
	
	/**
	 * Adds a component to the "active" area of the toolbar
	 */
	public void addActiveComponent(Component comp, String constraint) {
		m_runningToolbar.add(comp, constraint);
	}
	
	/**
	 * @see com.mc.ui.framework.components.panels.ActiveToolbar#setBusy(boolean)
	 */
	public boolean isBusy() {
		return m_runSpinner.isBusy();
	}
	
	/**
	 * Sets the toolbar state in a busy state (i.e. show progress bar) or
	 * a non-busy state (i.e. show toolbar).
	 */
	public void setBusy(boolean isBusy) {
		m_runSpinner.setBusy(isBusy);
		
		if (isBusy) {
			showBusyPanel();
		} else {
			showDefaultPanel();
		}
	}
	
	/**
	 * Sets the label to show on the busy panel
	 */
	public void setBusyLabel(String title) {
		m_runLabel.setText(Messages.MSG_COMPONENT_STATUS_11 + ": " + title);
		m_runSpinner.setBusy(true);
	}
	
	/**
	 * Shows the busy panel
	 */
	protected void showBusyPanel() {
		CardLayout layout = (CardLayout)getLayout();
		layout.show(this, "running");
	}
	
	/**
	 * Shows the default panel
	 */
	protected void showDefaultPanel() {
		CardLayout layout = (CardLayout)getLayout();
		layout.show(this, "default");
	}
}
