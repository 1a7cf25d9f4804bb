/*
 * Tab whose content is a JTabbedPane with tabs at the bottom, one per MultiTabView supplied by a
 * subclass. initTabContent gets the view list and the default view, checks that the default is
 * listed, adds each view under its own name, icon and tooltip, selects the default and places the
 * pane in the center.
 */
package com.mc.ui.framework.components.tabs;

import com.mc.ui.framework.UIDefines;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

public abstract class MultiViewTab extends Tab {
  
  private static final long serialVersionUID = -2468736807024477478L;
  
  protected final JTabbedPane m_centerPane = new JTabbedPane();
  protected List<MultiTabView> m_multiTabViews;

  protected MultiViewTab(Icon icon, String caption, String tooltip, boolean isClosable) {
    super(icon, caption, tooltip, isClosable);
    m_centerPane.setBorder(createBorder());
    m_centerPane.setTabPlacement(JTabbedPane.BOTTOM);
  }
  
  private Border createBorder() {
    return BorderFactory.createEmptyBorder(2, 2, 2, 2);
  }

  @Override
  protected void initTabContent() {
    // init views
    m_multiTabViews = initTabViews();
    
    // get default view
    MultiTabView defaultTabView = getDefaultView();
    // contains uses equals, which JPanel inherits from Object, so the default must be the same
    // instance as one of the listed views.
    if (!m_multiTabViews.contains(defaultTabView)) throw new IllegalArgumentException("Default tab view doesn't exisit in tab view list");
    
    // put views in center pane
    for (MultiTabView multiTabView : m_multiTabViews) {
      // Adding a view gives it a parent, which fires its hierarchy listener and builds its
      // content.
      m_centerPane.addTab(multiTabView.getName(), multiTabView.getIcon(), multiTabView, multiTabView.getToolTipText());
    }
    
    //select default view
    m_centerPane.setSelectedComponent(defaultTabView);
    
    // setup/create our layout
    setLayout(new BorderLayout());
    setBackground(UIDefines.COLOR_PANEL_BACKGROUND);
    setOpaque(true);
    
    // add our center pane
    add(m_centerPane, BorderLayout.CENTER);
  }
  
  protected abstract List<MultiTabView> initTabViews();
  protected abstract MultiTabView getDefaultView();

}
