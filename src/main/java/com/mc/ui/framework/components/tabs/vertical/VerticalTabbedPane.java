package com.mc.ui.framework.components.tabs.vertical;

import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.tabs.ComponentTabbedPane;
import com.mc.ui.framework.components.tabs.TabComponent;

import java.awt.BorderLayout;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * The class <code>VerticalTabbedPane</code> is a {@link ComponentTabbedPane}
 * that places its tab headers vertically on the left side of the
 * content panel, with up and down scroll buttons for the headers.
 *
 */
public class VerticalTabbedPane extends ComponentTabbedPane {

  private static final long serialVersionUID = 1L;

  protected static final Icon s_downBlack = new ImageIcon(UIDefines.IMG_ARROW_DOWN_7);
  protected static final Icon s_upBlack = new ImageIcon(UIDefines.IMG_ARROW_UP_7);

  protected static final Painter<TabComponent> s_verticalTabComponentBackgroundPainter = new VerticalTabComponentBackgroundPainter();
  protected static final Painter<JXPanel> s_headerBackgroundPaint = new VerticalTabbedPaneBackgroundPainter();
  protected static final Painter<HeaderBottomComponent> s_headerBottomBackgroundPaint = new VerticalTabHeaderBottomPainter();
  
  public VerticalTabbedPane() {
    super();
    
    tabHeaderPanel.removeAll();
    // The zero gaps and insets let tab headers sit flush with the scroller edges.
    tabHeaderPanel.setLayout(new MigLayout("filly", "0[]0", "0[]0"));
    
    // Adjust the scroller button icons.
    scrollLeftButton.setIcon(s_upBlack);
    scrollRightButton.setIcon(s_downBlack);
    
    // Set the component paints from the application paint scheme. 
    headerBottomComponent.setBackgroundPainter(s_headerBottomBackgroundPaint);
    
    // Prepare the header panel and all its containing elements accordingly.
    headerPanel.removeAll();
    headerPanel.invalidate();
    headerPanel.setBackgroundPainter(s_headerBackgroundPaint);
    // Columns are a 3 px inset, the header column and the line column. The push gap after the
    // second row sends the down button and extended items to the bottom.
    headerPanel.setLayout(new MigLayout("filly", "3[]0[]0", "0[]0[]5push[]0[]0[]5"));
        
    // Prepare the header component with all its various controls.
    headerPanel.add(scrollLeftButton, "wmin 20, hmin 12, hidemode 2");
    // The bottom line spans all five rows in the second column and is capped at 4 px wide; wrap
    // ends the first row.
    headerPanel.add(headerBottomComponent, "split, spany 5, growy, hmin 4, wmax 4, wrap");
    headerPanel.add(tabHeaderScroller, "wmin 20, gaptop 3, growy,     wrap");
    headerPanel.add(scrollRightButton, "wmin 20, hmin 12, hidemode 2, wrap");
    headerPanel.add(extendedItemsPanel, "wrap");
    
    // Prepare the actual component.
    removeAll();
    // Invalidated because the old children and layout are replaced; the new layout is computed on
    // the next validation.
    invalidate();
    setLayout(new BorderLayout());
    add(headerPanel , BorderLayout.WEST);
    add(tabContentPanel, BorderLayout.CENTER);
  }
  
  /**
   * Use this method to add all your special items
   * that will be part of header and will be placed at 
   * the bottom of it.<br> 
   *
   * @param item The {@link JComponent} instance used as a new addition to the pane.
   */
  @Override
  public void addHeaderItem(JComponent item) {
    // Null is rejected here, before MigLayout sees it.
    if (item == null) {
      throw new IllegalArgumentException("No item specified");
    }
        
    // Each docked item is placed south, so items gather at the bottom of the extended panel.
    extendedItemsPanel.add(item, "dock south, wmax 20, hidemode 2, gaptop 3");
  }
  
  /**
   * Adds the specified page as a new tab into this 
   * {@link VerticalTabbedPane} object.
   *
   * @param page The {@link Page} object carrying information about the page
   *   to be added and painted.
   */
  @Override
  protected void addPage(ComponentTabbedPane.Page page) {
    page.header.setBackgroundPainter(s_verticalTabComponentBackgroundPainter);
    
    // Add the page now.
    synchronized(openPages) {
      openPages.add(page);
      page.header.setParentPane(this);
      tabHeaderPanel.add(page.header,  "dock north, gaptop 1, hidemode 2");
      // The page's toString() value is the constraint the content is added under.
      tabContentPanel.add(page.content, page.toString());
      
      // Shows the open page count on the menu button, or empty text when there are no pages.
      menuButton.setText(openPages.size() > 0 ? String.valueOf(openPages.size()) : "");
      menuButton.setEnabled(!openPages.isEmpty());
    }
  }
  
  /**
   * Handles scrolling of the scrollpane that is used by the header
   * panel. Updates the scroll buttons accordingly.
   *
   * @param delta The scroll increment amount.
   */
  @Override
  protected void scroll(int delta) {
    int currentValue = tabHeaderScroller.getVerticalScrollBar().getValue();
    
    // A negative delta scrolls up. The sum is not clamped here; updateButtons receives it as
    // computed.
    int newValue = currentValue + delta;
    tabHeaderScroller.getVerticalScrollBar().setValue(newValue);
    repaint();
    updateButtons(newValue);
  }
  
  /**
   * Handles slide-scrolling of the scrollpane that is used by 
   * the header panel. Updates the scroll buttons accordingly.
   *
   * @param newLocation The new scroll location.
   */
  @Override
  protected void scroll(Point newLocation) {
    super.scroll(newLocation);
    // The value is read back from the scroll bar after super has moved it.
    int newScrollPosition = tabHeaderScroller.getVerticalScrollBar().getValue();
    updateButtons(newScrollPosition);
  }
  
  /**
   * Handles hiding / showing of the scroll buttons
   * of the tab header.
   * 
   * @param newValue The new value from the vertical scrollbar
   *   that has produced the call to this method.
   */
  @Override
  protected void updateButtons(int newValue) {
    int minimum = tabHeaderScroller.getVerticalScrollBar().getMinimum();
    int maximum = tabHeaderScroller.getVerticalScrollBar().getMaximum();
    int extent = tabHeaderScroller.getVerticalScrollBar().getVisibleAmount();
    // The up button shows only while the view is scrolled below the top.
    scrollLeftButton.setVisible(newValue > minimum);
    // The down button shows while content remains below. Example: maximum 300, extent 100 hides it
    // once the value reaches 200.
    scrollRightButton.setVisible(newValue < maximum - extent);
  }
}
