/*
 * Lays out a column of up to two vertical pseudo buttons beside a horizontal HidePanelsSplitPane
 * holding a left and a right HideablePanel, so either panel can be taken out of the split and
 * restored by clicking its title. Hidden panels are tracked by their title text in the two
 * vertical labels, where NOT_SET marks an empty slot, and a title is matched back to the left or
 * right side by comparing it with each panel's title. A map keyed by pane type holds one
 * SplitPaneState per type: changeSplitPaneType swaps in a type's state and panels and replays the
 * user's hides, while hidePanel and restoreHiddenPanel update that current state. Each change
 * recomputes a minimum width and pushes it onto this container and onto the enclosing
 * SeamlessSplitPanel.
 */
package com.mc.ui.framework.components.panels;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.mc.common.Log;
import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.labels.VerticalLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Container for up to two HideablePanels. It is essentially a JSplitPane that provides additional capabilities to hide
 * and restore each sub-panel.
 */
public class HidePanelsContainer implements HideButtonPressedListener
{
	/**
	 * Label text that marks a pseudo-button slot as empty; slots are tested with equals, so a
	 * panel whose title is exactly this text could not be told apart from an empty slot.
	 */
	public static final String NOT_SET = "Not set";
	/* The main panel containing all the components */
	protected JPanel m_outerPanel;
	/**
	 * Column holding both pseudo buttons; hidePanel shows it and the click handlers hide it again
	 * once no slot holds a title, and its minimum width feeds
	 * determineHidePanelsContainerMinimumWidth.
	 */
	protected JPanel m_pseudoButtonsPanel;
	/**
	 * Slot 1 text: the title of the first hidden panel, or NOT_SET; the slot 1 click handler keeps
	 * slot 1 filled before slot 2 by shifting slot 2's title up.
	 */
	protected VerticalLabel m_verticalLabel1;
	protected VerticalLabel m_verticalLabel2;
	protected HidePanelsSplitPane m_hidePanelsSplitPane;
	protected JPanel m_pseudoButton1Panel;
	protected JLabel m_expandLabelPanel1; // Contains a right-angle bracket (">") centered near the top - just below
											// the title.
	protected JPanel m_pseudoButton2Panel;
	protected JLabel m_expandLabelPanel2; // Contains a right-angle bracket (">") centered near the top - just below
											// the title.

	private final Map<String, SplitPaneState> m_panelStateMap = new TreeMap<>();
	/**
	 * State for the pane type chosen by the last changeSplitPaneType or
	 * changeSplitPaneTypeHideBothPanes call; hidePanel and restoreHiddenPanel write into it, so
	 * one of those calls must come first.
	 */
	protected SplitPaneState m_currentSplitPaneState;

	public HidePanelsContainer()
	{
		// The components must exist before initializeComponents and the listener registration
		// below, since both dereference the fields built here.
		$$$setupUI$$$();
		initializeComponents();

		// When a user clicks on a button's name, restore that panel
		MouseAdapter pseudoPanel1MouseAdapter = new MouseAdapter()
		{

			// Restores the slot 1 panel, then compacts the slots: if slot 2 is empty the whole
			// buttons column is hidden, otherwise slot 2's title moves into slot 1 and slot 2's
			// button is hidden. Example: hiding left then right gives slot 1 = left title and slot
			// 2 = right title; clicking slot 1 restores left and leaves slot 1 = right title with
			// slot 2 empty.
			@Override
			public void mouseClicked(MouseEvent e)
			{
				super.mouseClicked(e);
				HidePanelsContainer.this.restoreHiddenPanel(HidePanelsContainer.this.m_verticalLabel1.getText());
				HidePanelsContainer.this.m_verticalLabel1.setText(NOT_SET);
				if (HidePanelsContainer.this.m_verticalLabel2.getText().equals(NOT_SET))
				{
					HidePanelsContainer.this.setVisibleButtonsPanel(false);
				}
				else
				{
					HidePanelsContainer.this.m_verticalLabel1.setText(HidePanelsContainer.this.m_verticalLabel2.getText());
					HidePanelsContainer.this.m_verticalLabel2.setText(NOT_SET);
					HidePanelsContainer.this.m_pseudoButton2Panel.setVisible(false);
				}
			}
		};
		m_verticalLabel1.addMouseListener(pseudoPanel1MouseAdapter);
		// add same mouse listener to also respond to clicks on the pseudo button's expand label (">"), which is
		// "outside" (not by) the actual button's name.
		m_expandLabelPanel1.addMouseListener(pseudoPanel1MouseAdapter);

		MouseAdapter pseudoPanel2MouseAdapter = new MouseAdapter()
		{

			// Slot 2 is only filled while slot 1 holds a title, so clearing it needs no shifting
			// and the buttons column stays visible for slot 1.
			@Override
			public void mouseClicked(MouseEvent e)
			{
				super.mouseClicked(e);
				HidePanelsContainer.this.restoreHiddenPanel(HidePanelsContainer.this.m_verticalLabel2.getText());
				HidePanelsContainer.this.m_verticalLabel2.setText(NOT_SET);
				HidePanelsContainer.this.m_pseudoButton2Panel.setVisible(false);
			}

		};
		m_verticalLabel2.addMouseListener(pseudoPanel2MouseAdapter);
		// add same mouse listener to also respond to clicks on the pseudo button's expand label (">"), which is
		// "outside" (not by) the actual button's name.
		m_expandLabelPanel2.addMouseListener(pseudoPanel2MouseAdapter);
	}

	/**
	 * Resets all components to their initial state and also hides all pseudo buttons
	 */
	public void initializeComponents()
	{
		// Empties both slots and hides every pseudo button, so the titles of hidden panels are
		// forgotten here; the SplitPaneState flags are left untouched, which lets
		// changeSplitPaneType rebuild the slots from them.
		m_verticalLabel1.setToolTipText(Messages.MSG_COMPONENT_CLICK_TO_MAXIMIZE_PANE);
		m_expandLabelPanel1.setToolTipText(Messages.MSG_COMPONENT_CLICK_TO_MAXIMIZE_PANE);

		m_verticalLabel2.setToolTipText(Messages.MSG_COMPONENT_CLICK_TO_MAXIMIZE_PANE);
		m_expandLabelPanel2.setToolTipText(Messages.MSG_COMPONENT_CLICK_TO_MAXIMIZE_PANE);

		m_verticalLabel1.setText(NOT_SET);
		m_pseudoButton1Panel.setVisible(false);
		m_verticalLabel2.setText(NOT_SET);
		m_pseudoButton2Panel.setVisible(false);
		m_pseudoButtonsPanel.setVisible(false);
		m_hidePanelsSplitPane.setVisible(true);

		m_outerPanel.validate();
		m_outerPanel.repaint();

	}

	/**
	 * @return The main panel containing all the components.
	 */
	public JPanel getOuterPanel()
	{
		return m_outerPanel;
	}

	/**
	 * Changes the type of split pane by updating the components in the split pane as well as the titles on the pseudo
	 * buttons.
	 * 
	 * @param paneType
	 *            - the type of pane to change to.
	 * @param leftHideablePanel
	 *            - the new left panel
	 * @param rightHideablePanel
	 *            - the new right panel
	 */
	public void changeSplitPaneType(String paneType, HideablePanel leftHideablePanel,
			HideablePanel rightHideablePanel)
	{
		// Slots are emptied first so the hides replayed below fill them again from slot 1.
		initializeComponents();

		// The pane type must have been registered through createPaneStateMap, because the state
		// found here is read right after this lookup.
		m_currentSplitPaneState = m_panelStateMap.get(paneType);
		if (m_currentSplitPaneState == null)
		{
			Log.error("Pane type: " + paneType + " not found.");
		}

		this.setLeftComponent(leftHideablePanel);
		// Only the hidden-by-user flags are replayed, again with hiddenByUser true so they
		// persist; panels hidden through changeSplitPaneTypeHideBothPanes carry false and
		// therefore come back visible.
		if (m_currentSplitPaneState.isLeftPanelHiddenByUser())
		{
			this.hidePanel(leftHideablePanel, true);
		}

		this.setRightComponent(rightHideablePanel);
		if (m_currentSplitPaneState.isRightPanelHiddenByUser())
		{
			this.hidePanel(rightHideablePanel, true);
		}

		// hide the split pane when neither component is shown
		if ((m_hidePanelsSplitPane.getLeftComponent() == null) && (m_hidePanelsSplitPane.getRightComponent() == null))
		{
			// Both sides are empty when both panels are null or both were hidden by the user.
			m_hidePanelsSplitPane.setVisible(false);
		}

		this.determineAndSetDividerLocation();

		m_hidePanelsSplitPane.resetToPreferredSizes();

		this.determineAndSetSplitPaneConstraints();

		m_hidePanelsSplitPane.validate();
		m_hidePanelsSplitPane.repaint();
	}

	/**
	 * Uses a proportional location: 0.5 splits evenly when both sides hold a component, and 1.0
	 * puts the divider at the right edge when at most one side does.
	 */
	protected void determineAndSetDividerLocation()
	{
		// assign a proportional divider location depending on which components are present
		double dividerLocation;
		if ((m_hidePanelsSplitPane.getLeftComponent() != null) && (m_hidePanelsSplitPane.getRightComponent() != null))
		{
			dividerLocation = 0.5; // center divider if both components are present
		}
		else
		{
			dividerLocation = 1.0; // put divider on the far right if one component is null
		}
		this.setDividerLocation(dividerLocation);
	}

	protected void determineAndSetSplitPaneConstraints()
	{
		// The same minimum width is applied twice: to the enclosing split panel's left component,
		// which may move that split's divider, and to this container's outer panel.
		int hidePanelsContainerPanelMinimumWidth = this.determineHidePanelsContainerMinimumWidth();

		handleParentSplitPanelConstraints(hidePanelsContainerPanelMinimumWidth);

		Dimension minimumSize = m_outerPanel.getMinimumSize();
		minimumSize.width = hidePanelsContainerPanelMinimumWidth;
		m_outerPanel.setMinimumSize(minimumSize);

		m_outerPanel.validate();
		m_outerPanel.repaint();
	}

	/**
	 * Example with MINIMUM_VISIBLE_PANEL_WIDTH at 40 and a buttons column reporting a 36 px
	 * minimum: an empty split gives 36, both sides filled gives 80 without counting the buttons
	 * column, and one side filled gives 76.
	 */
	protected int determineHidePanelsContainerMinimumWidth()
	{
		int hidePanelsContainerMinimumWidth;
		int buttonsPanelMinimumWidth = m_pseudoButtonsPanel.getMinimumSize().width;

		if ((m_hidePanelsSplitPane.getLeftComponent() == null)
				&& (m_hidePanelsSplitPane.getRightComponent() == null))
		{
			// neither component showing when both are hidden
			hidePanelsContainerMinimumWidth = buttonsPanelMinimumWidth;
		}
		else if ((m_hidePanelsSplitPane.getLeftComponent() != null)
				&& (m_hidePanelsSplitPane.getRightComponent() != null))
		{
			// both components are showing
			hidePanelsContainerMinimumWidth = 2 * MINIMUM_VISIBLE_PANEL_WIDTH;
		}
		else
		{
			// an item is missing from one or the other position;
			hidePanelsContainerMinimumWidth = buttonsPanelMinimumWidth + MINIMUM_VISIBLE_PANEL_WIDTH;
		}
		return hidePanelsContainerMinimumWidth;
	}

	protected void handleParentSplitPanelConstraints(int hidePanelsContainerMinimumWidth)
	{

		// apply the minimum width to the parent split panel and move its divider if needed

		Container parent = m_outerPanel.getParent();
		// The container is expected to sit one level inside a SeamlessSplitPanel: the cast
		// requires the outer panel's grandparent, when present, to be one, and the width goes to
		// that split's left component. Example: a parent divider at 50 with a required 80 is moved
		// to 80, while a divider at 120 is left alone.
		if (parent != null)
		{
			SeamlessSplitPanel parentSplitPane = (SeamlessSplitPanel) parent.getParent();
			if (parentSplitPane != null)
			{
				int dividerLocation = parentSplitPane.getDividerLocation();
				Component leftComponent = parentSplitPane.getLeftComponent();
				Dimension minimumSize = leftComponent.getMinimumSize();
				minimumSize.width = hidePanelsContainerMinimumWidth;
				leftComponent.setMinimumSize(minimumSize);
				if (dividerLocation < hidePanelsContainerMinimumWidth)
				{
					parentSplitPane.setDividerLocation(hidePanelsContainerMinimumWidth);
					parentSplitPane.validate();
					parentSplitPane.repaint();
				}
			}
		}
	}

	/**
	 * Hides both panes
	 * 
	 * @param paneType
	 *            - the paneType is needed to access and update the correct SplitPaneState.
	 */
	public void changeSplitPaneTypeHideBothPanes(String paneType)
	{
		// Uses hiddenByUser false so a later changeSplitPaneType for this type does not replay
		// these hides; initializeComponents is not called, so the titles go into whichever slots
		// are free.
		m_currentSplitPaneState = m_panelStateMap.get(paneType);
		if (this.getLeftHideablePanel() != null)
		{
			this.hidePanel(this.getLeftHideablePanel(), false);
		}
		if (this.getRightHideablePanel() != null)
		{
			this.hidePanel(this.getRightHideablePanel(), false);
		}
		
	}

	/**
	 * Sets the hideable panel shown on the left of the split pane.
	 * 
	 * @param hideablePanel
	 *            - the panel to be put on the left of the split pane, or null for none.
	 */
	protected void setLeftComponent(HideablePanel hideablePanel)
	{
		// Only the left setter makes the split pane visible again; changeSplitPaneType calls it
		// before the right setter and before its own both-empty check.
		m_hidePanelsSplitPane.setVisible(true);
		m_leftHideablePanel = hideablePanel;
		if (hideablePanel == null)
		{
			m_hidePanelsSplitPane.setLeftComponent(null);
		}
		else
		{
			// Registering this container as the listener routes the panel's hide button to
			// hidePanel.
			hideablePanel.setMinimumWidth(MINIMUM_VISIBLE_PANEL_WIDTH);
			m_hidePanelsSplitPane.setLeftComponent(hideablePanel.getOuterPanel());
			hideablePanel.setHideButtonPressedListener(this);
		}
	}

	/**
	 * Sets the hideable panel shown on the right of the split pane.
	 * 
	 * @param hideablePanel
	 *            - the panel to be put on the right of the split pane, or null for none.
	 */
	protected void setRightComponent(HideablePanel hideablePanel)
	{
		m_rightHideablePanel = hideablePanel;
		if (hideablePanel == null)
		{
			m_hidePanelsSplitPane.setRightComponent(null);
		}
		else
		{
			hideablePanel.setMinimumWidth(MINIMUM_VISIBLE_PANEL_WIDTH);
			m_hidePanelsSplitPane.setRightComponent(hideablePanel.getOuterPanel());
			hideablePanel.setHideButtonPressedListener(this);
		}
	}

	/**
	 * The panels assigned to each side, kept even while removed from the split pane so hidePanel
	 * and restoreHiddenPanel can match titles against them; null when a side has none.
	 */
	protected HideablePanel m_leftHideablePanel;
	protected HideablePanel m_rightHideablePanel;

	public HideablePanel getLeftHideablePanel()
	{
		return m_leftHideablePanel;
	}

	public HideablePanel getRightHideablePanel()
	{
		return m_rightHideablePanel;
	}

	public void setDividerLocation(double proportionalLocation)
	{
		m_hidePanelsSplitPane.setDividerLocation(proportionalLocation);
	}

	public void setVisibleButtonsPanel(boolean b)
	{
		m_pseudoButtonsPanel.setVisible(b);
	}

	/**
	 * Fills slot 1 if it is free, else slot 2. The side is found by title, left when the left
	 * panel's title matches and right otherwise, so the two panels' titles must differ.
	 * hiddenByUser decides whether changeSplitPaneType replays this hide later.
	 */
	@Override
	public void hidePanel(HideablePanel hideablePanel, boolean hiddenByUser)
	{
		String titleString = hideablePanel.getTitleString();
		if (m_verticalLabel1.getText().equals(NOT_SET))
		{
			m_verticalLabel1.setText(titleString);
			m_pseudoButton1Panel.setVisible(true);
		}
		else
		{
			m_verticalLabel2.setText(titleString);
			m_pseudoButton2Panel.setVisible(true);
		}
		if ((m_leftHideablePanel != null) && m_leftHideablePanel.getTitleString().equals(titleString))
		{
			m_currentSplitPaneState.setLeftPanelHidden(true);
			m_currentSplitPaneState.setLeftPanelHiddenByUser(hiddenByUser);
			m_hidePanelsSplitPane.setLeftComponent(null);
		}
		else
		{
			m_currentSplitPaneState.setRightPanelHidden(true);
			m_currentSplitPaneState.setRightPanelHiddenByUser(hiddenByUser);
			m_hidePanelsSplitPane.setRightComponent(null);
		}

		// The minimum width is recomputed after the component is removed, so it reflects the
		// remaining side plus the buttons column.
		this.determineAndSetSplitPaneConstraints();

		this.setVisibleButtonsPanel(true);
	}

	/**
	 * Matches the title against the left panel and otherwise restores the right one, so any other
	 * title also goes to the right side; the callers clear the slot text only after this returns.
	 */
	protected void restoreHiddenPanel(String title)
	{
		if ((m_leftHideablePanel != null) && title.equals(m_leftHideablePanel.getTitleString()))
		{
			m_hidePanelsSplitPane.setLeftComponent(m_leftHideablePanel.getOuterPanel());
			m_currentSplitPaneState.setLeftPanelHidden(false);
			m_currentSplitPaneState.setLeftPanelHiddenByUser(false);
		}
		else
		{
			m_hidePanelsSplitPane.setRightComponent(m_rightHideablePanel.getOuterPanel());
			m_currentSplitPaneState.setRightPanelHidden(false);
			m_currentSplitPaneState.setRightPanelHiddenByUser(false);
		}
		// When slot 1 was the clicked slot it still holds that title here, so the slot 1 handler
		// decides the column's visibility itself.
		if (m_verticalLabel1.getText().endsWith(NOT_SET))
		{
			this.setVisibleButtonsPanel(false);
		}

		if (m_hidePanelsSplitPane.isVisible() == false)
		{
			m_hidePanelsSplitPane.setVisible(true);
		}

		// The divider is derived last and re-centres at 0.5 once both sides are filled again.
		this.determineAndSetSplitPaneConstraints();
		this.determineAndSetDividerLocation();
	}

	/**
	 * Per-pane-type record of whether each side is hidden and whether the user caused it;
	 * changeSplitPaneType reads the by-user flags to rebuild a type's hides.
	 */
	class SplitPaneState
	{
		private boolean m_leftPanelHidden;

		private boolean m_leftPanelHiddenByUser;

		private boolean m_rightPanelHidden;

		private boolean m_rightPanelHiddenByUser;

		public boolean isLeftPanelHidden()
		{
			return m_leftPanelHidden;
		}

		public void setLeftPanelHidden(boolean leftPanelHidden)
		{
			this.m_leftPanelHidden = leftPanelHidden;

		}

		public boolean isLeftPanelHiddenByUser()
		{
			return m_leftPanelHiddenByUser;
		}

		public void setLeftPanelHiddenByUser(boolean leftPanelHiddenByUser)
		{
			this.m_leftPanelHiddenByUser = leftPanelHiddenByUser;
		}

		public boolean isRightPanelHidden()
		{
			return m_rightPanelHidden;
		}

		public void setRightPanelHidden(boolean rightPanelHidden)
		{
			this.m_rightPanelHidden = rightPanelHidden;

		}

		public boolean isRightPanelHiddenByUser()
		{
			return m_rightPanelHiddenByUser;
		}

		public void setRightPanelHiddenByUser(boolean rightPanelHiddenByUser)
		{
			this.m_rightPanelHiddenByUser = rightPanelHiddenByUser;
		}

	}

	/**
	 * Minimum width given to each hideable panel, and the per-panel unit in
	 * determineHidePanelsContainerMinimumWidth.
	 */
	public static final int MINIMUM_VISIBLE_PANEL_WIDTH = 40;

	/**
	 * Creates a fresh all-visible state for each name. A repeated name replaces the earlier state,
	 * names match case-sensitively, and because the map is a naturally ordered TreeMap, a null
	 * name throws NullPointerException.
	 */
	public void createPaneStateMap(String[] stateNames)
	{
		for (int i = 0; i < stateNames.length; i++)
		{
			String stateName = stateNames[i];
			m_panelStateMap.put(stateName, new SplitPaneState());
		}
	}

	/**
	 * Builds the components and their layout.
	 *
	 * @noinspection ALL
	 */
	private void $$$setupUI$$$()
	{
		// Outer form: column 1 holds the pseudo-button column in row 2, and column 2 holds the
		// split pane across both rows and takes all the extra width.
		m_outerPanel = new JPanel();
		m_outerPanel.setLayout(new FormLayout(
				"fill:min(p;36px):noGrow,fill:max(d;4px):grow",
				"center:max(d;0px):noGrow,center:d:grow"));
		m_outerPanel.setMinimumSize(new Dimension(30, 10));
		
		m_pseudoButtonsPanel = new JPanel();
		// Rows 3 and 5 are the 140 px cells for pseudo buttons 1 and 2, with 4dlu gaps around
		// them.
		m_pseudoButtonsPanel.setLayout(new FormLayout(
				"center:min(p;36px):noGrow",
				"center:max(d;4px):noGrow,top:4dlu:noGrow,top:140px:noGrow,top:4dlu:noGrow,center:140px:noGrow"));
		m_pseudoButtonsPanel.setOpaque(false);
		m_pseudoButtonsPanel.setVisible(true);
		CellConstraints cc = new CellConstraints();
		m_outerPanel.add(m_pseudoButtonsPanel,
				cc.xy(1, 2, CellConstraints.DEFAULT, CellConstraints.FILL));
		m_pseudoButton1Panel = new JPanel();
		m_pseudoButton1Panel.setLayout(new FormLayout("center:32px:noGrow",
				"center:15px:noGrow,top:4dlu:noGrow,center:d:grow"));
		m_pseudoButton1Panel.setMinimumSize(new Dimension(30, 100));
		m_pseudoButton1Panel.setPreferredSize(new Dimension(30, 150));
		m_pseudoButton1Panel.setRequestFocusEnabled(true);
		m_pseudoButtonsPanel.add(m_pseudoButton1Panel,
				new CellConstraints(1, 3, 1, 1, CellConstraints.CENTER, CellConstraints.CENTER,
						new Insets(2, 2, 2, 2)));
		m_pseudoButton1Panel.setBorder(
				BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null, 0, 0,
						new Font(m_pseudoButton1Panel.getFont().getName(), m_pseudoButton1Panel.getFont().getStyle(),
								m_pseudoButton1Panel.getFont().getSize())));
		// This placeholder text is replaced by NOT_SET in initializeComponents, which the
		// constructor runs next.
		m_verticalLabel1 = new VerticalLabel();
		m_verticalLabel1.setFont(new Font(m_verticalLabel1.getFont().getName(), Font.BOLD,
				m_verticalLabel1.getFont().getSize()));
		m_verticalLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		m_verticalLabel1.setInheritsPopupMenu(false);
		m_verticalLabel1.setMaximumSize(new Dimension(30, 120));
		m_verticalLabel1.setMinimumSize(new Dimension(30, 50));
		m_verticalLabel1.setPreferredSize(new Dimension(30, 120));
		m_verticalLabel1.setText("Recording Options");
		m_verticalLabel1.setVerifyInputWhenFocusTarget(false);
		m_pseudoButton1Panel.add(m_verticalLabel1,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.FILL,
						new Insets(0, 0, 0, 10)));
		// The ">" sits in row 1 above the title in row 3, and both labels share one click
		// listener, so clicking either restores the panel.
		m_expandLabelPanel1 = new JLabel();
		m_expandLabelPanel1.setFont(new Font(m_expandLabelPanel1.getFont().getName(), Font.BOLD,
				m_expandLabelPanel1.getFont().getSize()));
		m_expandLabelPanel1.setHorizontalAlignment(SwingConstants.CENTER);
		m_expandLabelPanel1.setHorizontalTextPosition(SwingConstants.LEADING);
		m_expandLabelPanel1.setText(">");
		m_pseudoButton1Panel.add(m_expandLabelPanel1,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT,
						new Insets(0, 0, 0, 10)));
		m_pseudoButton2Panel = new JPanel();
		m_pseudoButton2Panel.setLayout(new FormLayout("center:32px:noGrow",
				"center:max(d;4px):noGrow,top:4dlu:noGrow,center:d:grow"));
		m_pseudoButton2Panel.setMinimumSize(new Dimension(30, 100));
		m_pseudoButton2Panel.setPreferredSize(new Dimension(30, 150));
		m_pseudoButtonsPanel.add(m_pseudoButton2Panel,
				new CellConstraints(1, 5, 1, 1, CellConstraints.DEFAULT, CellConstraints.CENTER,
						new Insets(2, 2, 2, 2)));
		m_pseudoButton2Panel.setBorder(
				BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.black), null, 0, 0,
						new Font(m_pseudoButton2Panel.getFont().getName(), m_pseudoButton2Panel.getFont().getStyle(),
								m_pseudoButton2Panel.getFont().getSize()),
						new Color(-16777216)));
		m_verticalLabel2 = new VerticalLabel();
		m_verticalLabel2.setFont(new Font(m_verticalLabel2.getFont().getName(), Font.BOLD,
				m_verticalLabel2.getFont().getSize()));
		m_verticalLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		m_verticalLabel2.setMaximumSize(new Dimension(30, 120));
		m_verticalLabel2.setMinimumSize(new Dimension(30, 50));
		m_verticalLabel2.setPreferredSize(new Dimension(30, 120));
		m_verticalLabel2.setText("Vertical Label 2");
		m_verticalLabel2.setVerifyInputWhenFocusTarget(false);
		m_pseudoButton2Panel.add(m_verticalLabel2,
				new CellConstraints(1, 3, 1, 1, CellConstraints.FILL, CellConstraints.FILL,
						new Insets(0, 0, 0, 10)));
		m_expandLabelPanel2 = new JLabel();
		m_expandLabelPanel2.setFont(new Font(m_expandLabelPanel2.getFont().getName(), Font.BOLD,
				m_expandLabelPanel2.getFont().getSize()));
		m_expandLabelPanel2.setHorizontalAlignment(SwingConstants.CENTER);
		m_expandLabelPanel2.setHorizontalTextPosition(SwingConstants.LEADING);
		m_expandLabelPanel2.setText(">");
		m_pseudoButton2Panel.add(m_expandLabelPanel2,
				new CellConstraints(1, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT,
						new Insets(0, 0, 0, 10)));
		// The no-argument constructor gives a horizontal split with an 800x600 preferred size.
		m_hidePanelsSplitPane = new HidePanelsSplitPane();
		m_outerPanel.add(m_hidePanelsSplitPane, cc.xywh(2, 1, 1, 2));
	}

	/** @noinspection ALL */
	public JComponent $$$getRootComponent$$$()
	{
		// Returns the same panel as getOuterPanel.
		return m_outerPanel;
	}

}
