/*
 * Panel for one view inside a multi-view tab that defers building its content: the first hierarchy
 * change, such as being added to a parent, runs initViewContent once. The name, tooltip and icon
 * given to the constructor are returned by getName, getToolTipText and getIcon.
 */
package com.mc.ui.framework.components.tabs;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class MultiTabView extends JPanel {
  
  private static final long serialVersionUID = 1L;
  
  protected final String m_viewName;
  protected final String m_viewTooltip;
  protected final Icon m_viewIcon;
  
  protected final AtomicBoolean m_contentInitialized = new AtomicBoolean(false);

  protected MultiTabView(String viewName, String viewTooltip, Icon viewIcon) {
    super();
    m_viewName = viewName;
    m_viewTooltip = viewTooltip;
    m_viewIcon = viewIcon;
    addHierarchyListener(new HierarchyListener() {
      
      @Override
      public void hierarchyChanged(HierarchyEvent e) {
        // compareAndSet lets only the first event run initialization, even though hierarchy events
        // keep arriving for later reparenting or showing.
        if (m_contentInitialized.compareAndSet(false, true)) {
          initViewContent();
        }
      }
    }); // addHierarchyListener
  }

  @Override
  public String getName() {
    return m_viewName;
  }

  @Override
  public String getToolTipText() {
    return m_viewTooltip;
  }
  
  public Icon getIcon() {
    return m_viewIcon;
  }
  
  // init content only when AWT hierarchy created for the view
  protected abstract void initViewContent();

}
