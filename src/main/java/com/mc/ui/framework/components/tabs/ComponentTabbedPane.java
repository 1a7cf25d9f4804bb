/*
 * Keeps a custom tab strip over a CardLayout content area, where each Page pairs a TabComponent
 * header with its content and the content is registered under the page's toString() as its card
 * name. addPage puts the header into a horizontally scrolled header row and the content into the
 * card panel. showPage flips the card, moves the focus mark between headers and scrolls the header
 * into view. Hidden pages stay in openPages and are also listed in hiddenPages, which showPage
 * will not display. Arrow buttons, the mouse wheel and resizing all feed updateButtons, and the
 * menu button lists every open page with the focused one in bold.
 */
package com.mc.ui.framework.components.tabs;

import com.mc.common.util.CollectionUtils;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.buttons.FlatButton;
import com.mc.ui.framework.components.buttons.PopupMenuButton;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;

public class ComponentTabbedPane extends JXPanel  {

  private static final long serialVersionUID = 1L;

  /**
   * Card name for the fallback content shown when no page is focused; it is a fixed string, so it
   * never matches the hash-based names from Page.toString().
   */
  static final String DEFAULT_PAGE = "COMPONENT_TABBED_PAGE:DEFAULT_PAGE";

  /**
   * Vertical gradient over the first 30 pixels of the header; being static, it is shared by every
   * instance.
   */
  static final Painter<JXPanel> headerBackgroundPaint =
    new MattePainter(new GradientPaint(0, 0, UIDefines.COLOR_SIDEBAR_BACK_2, 0, 30, UIDefines.COLOR_SIDEBAR_BACK_1));
  
  static final Painter<HeaderBottomComponent> headerBottomBackgroundPaint =
      new TabHeaderBottomPainter();

  protected final JXPanel headerPanel;
  protected final JPanel tabHeaderPanel;
  protected final JPanel extendedItemsPanel;
  protected final JScrollPane tabHeaderScroller;
  protected final JPanel tabContentPanel;
  protected final JButton scrollLeftButton;
  protected final JButton scrollRightButton;
  protected final HeaderBottomComponent headerBottomComponent;
  protected final PopupMenuButton menuButton;

  /**
   * Pixel step for one click on an arrow button; the mouse wheel uses a third of it, so 50 gives
   * 16 per notch through integer division.
   */
  protected int increment = 50;
  /**
   * Page whose card is on screen and whose header is marked focused; null while the default
   * component shows.
   */
  protected Page focustedPage = null;
  /**
   * Pages in the order they were added; tab numbers given to the public methods index into this
   * list, and it is also the lock used for both lists.
   */
  protected final List<Page> openPages = new ArrayList<Page>();
  /**
   * Subset of openPages that is hidden; such a page still counts as a tab, but showPage skips it.
   */
  protected final List<Page> hiddenPages = new ArrayList<Page>();

  public ComponentTabbedPane() {
    super();
    
    tabHeaderPanel = new JXPanel();
    tabHeaderPanel.setOpaque(false);
    // Zero insets and gaps so tab headers sit flush inside the scroller.
    tabHeaderPanel.setLayout(new MigLayout("fillx", "0[]0", "0[]0"));

    extendedItemsPanel = new JXPanel();
    extendedItemsPanel.setOpaque(false);
    extendedItemsPanel.setLayout(new MigLayout("fillx", "0[]0", "0[]0"));

    tabHeaderScroller = new JScrollPane(tabHeaderPanel);
    tabHeaderScroller.setOpaque(false);
    tabHeaderScroller.getViewport().setOpaque(false);
    ComponentUtils.removeBorder(tabHeaderScroller);
    // Both scroll bars are suppressed, but the arrow buttons and the wheel still scroll through
    // the horizontal scroll bar's model.
    tabHeaderScroller.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    tabHeaderScroller.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

    tabContentPanel = new JPanel(new CardLayout());
    menuButton = new PopupMenuButton("", PopupMenuButton.MenuAlign.RIGHT_SIDE) {
      private static final long serialVersionUID = 1L;

      protected JPopupMenu buildPopupMenu() {
        return buildPageMenu();
      }
    };
    // Cleared so the button shows no count until the first page is added.
    menuButton.setText(null);

    tabHeaderScroller.addMouseWheelListener(new MouseWheelListener() {
      public void mouseWheelMoved(MouseWheelEvent e) {
        // Only the sign of the rotation is used, so each wheel event moves by increment / 3
        // however many notches it reports.
        if (e.getWheelRotation() < 0) {
          scroll(-increment / 3);
        } else if (e.getWheelRotation() > 0) {
          scroll(increment / 3);
        }
      }
    });

    // A resize changes the visible width of the header row, so arrow visibility must be
    // recomputed.
    addComponentListener(new ComponentAdapter() {
      public void componentResized(ComponentEvent e) {
        updateButtons();
      }
    });
    
    scrollLeftButton = new FlatButton();
    scrollLeftButton.setIcon(UIDefines.ICON_ARROW_LEFT_7);
    scrollLeftButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        scroll(-increment);
      }
    });
    scrollRightButton = new FlatButton();
    scrollRightButton.setIcon(UIDefines.ICON_ARROW_RIGHT_7);
    scrollRightButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        scroll(increment);
      }
    });
    
    headerBottomComponent = new HeaderBottomComponent();
    
    headerPanel = new JXPanel();
    headerPanel.setOpaque(true);
    headerPanel.setBackgroundPainter(headerBackgroundPaint);
    // The first row holds the left arrow, header scroller, right arrow and menu button; the second
    // row holds extra header items; the third holds a four-pixel strip spanning all four columns;
    // hidemode 2 lets a hidden arrow collapse to zero size with no gaps.
    headerPanel.setLayout(new MigLayout("fillx", "0[]0[]5push[]0[]0[]0", "3[]0[]0"));
    headerPanel.add(scrollLeftButton, "hmin 20, wmin 12, hidemode 2");
    headerPanel.add(tabHeaderScroller, "growx, gap 3, hmin 20");
    headerPanel.add(scrollRightButton, "hmin 20, wmin 12, hidemode 2");
    headerPanel.add(menuButton, "hmin 20, wmin 40, wrap");
    headerPanel.add(extendedItemsPanel, "wrap");
    headerPanel.add(headerBottomComponent, "span 4, growx, hmin 4, hmax 4, wrap");
    
    setLayout(new BorderLayout());
    add(headerPanel, BorderLayout.NORTH);
    add(tabContentPanel, BorderLayout.CENTER);

    // Sets the initial arrow visibility before any page exists.
    updateButtons();
  }

  public void addTab(TabComponent tabHeader, Component tabContent) {
    addTab(tabHeader, tabContent, true);
  }

  /**
   * Throws IllegalArgumentException for a null header or content; with focusNow false the tab is
   * added but the current page stays on screen.
   */
  public void addTab(TabComponent tabHeader, Component tabContent, boolean focusNow) {
    if (tabHeader == null) throw new IllegalArgumentException("No tab header specified");
    if (tabContent == null) throw new IllegalArgumentException("No tab content specified");

    Page newPage = new Page(tabHeader, tabContent);
    addPage(newPage);
    if (focusNow) {
      showPage(newPage);
    }
  }

  /**
   * Removes the page from hiddenPages before showing it, so this brings back a tab hidden by
   * hideTab; nothing more happens if it is already focused.
   */
  public void focusTab(int tabNumber) {
    Page page = null;
    synchronized (openPages) {
      checkTabNumber(tabNumber);
      
      page = openPages.get(tabNumber);
      hiddenPages.remove(page);
    } // synchronized
    
    if (page != null && page != focustedPage) {
      showPage(page);
    }
  }
  
  /**
   * After removal the last remaining page is shown, or the default component when none remain; for
   * example, removing tab 0 of three shows the page that was tab 2 and is now at index 1.
   */
  public void removeTab(int tabNumber) {
    synchronized (openPages) {
      checkTabNumber(tabNumber);
      
      Page page = openPages.get(tabNumber);
      
      if (page != null) {
        removePage(page);
      }
      
      if (openPages.size() > 0) {
        showPage(openPages.get(openPages.size() - 1)); // last from remaining pages 
      } else {
        showDefaultPage();
      }
    } // synchronized
  }

  /**
   * The page stays in openPages, so other tab numbers do not shift; focus passes to the first page
   * in list order that is neither this one nor hidden, otherwise to the default component.
   */
  public void hideTab(int tabNumber) {
    checkTabNumber(tabNumber);

    synchronized (openPages) {
      Page page = openPages.get(tabNumber);
      
      if (page != null) {
        hidePage(page);
      }
      
      // get any other page that is not hidden
      Page nextPage = null;
      for (int i=0;i<openPages.size();i++) {
        if (openPages.get(i) != page && !hiddenPages.contains(openPages.get(i))) {
          nextPage = openPages.get(i);
          break;
        }
      }
      
      if (nextPage != null) {
        showPage(nextPage);
      } else {
        showDefaultPage();
      }
    } // synchronized
  }

  /**
   * Matches by identity, not equals, and returns -1 when the header belongs to no page.
   */
  public int indexOfTabHeader(TabComponent tabHeader) {
    synchronized (openPages) {
      for (int i=0;i<openPages.size();i++) {
        if (openPages.get(i).header == tabHeader) {
          return i;
        }
      }
      return -1;
    } // synchronized
  }

  public int getTabNumber() {
    synchronized (openPages) {
      return openPages.size();
    } // synchronized
  }

  // add component that will be shown by default (instead of empty area)
  public void setDefaultComponent(Component component) {
    // The component becomes a card under DEFAULT_PAGE but appears only once showDefaultComponent
    // runs.
    if (component == null) throw new IllegalArgumentException("No component specified");
    tabContentPanel.add(component, DEFAULT_PAGE);
  }

  public void setMenuButtonVisible(boolean isVisible) {
    menuButton.setVisible(isVisible);
  }
  
  public void showDefaultComponent() {
    CardLayout cardLayout = (CardLayout)tabContentPanel.getLayout();
    cardLayout.show(tabContentPanel, DEFAULT_PAGE);
    // Clearing focustedPage after unmarking its header makes isFocused false for every tab until a
    // page is shown again.
    if (focustedPage != null) focustedPage.header.setFocused(false);
    focustedPage = null;
    repaint();
  }

  public void addHeaderItem(JComponent item) {
    if (item == null) throw new IllegalArgumentException("No item specified");
    // Extra items stack from the left in the header's second row and are capped at 20 pixels high.
    extendedItemsPanel.add(item, "dock west, hmax 20, gap 3");
  }

  /**
   * Matches content by identity; -1 when no page holds it.
   */
  public int indexOfTab(Component tabContent) {
    synchronized (openPages) {
      for (int i=0;i<openPages.size();i++) {
        if (openPages.get(i).content == tabContent) {
          return i;
        }
      }
      return -1;
    } // synchronized
  }
  
  public List<TabComponent> getTabComponents() {
    List<TabComponent> result = null;
    synchronized (openPages) {
      // A new list with headers in tab order, so callers can change it without affecting the pane.
      result = new ArrayList<TabComponent>(openPages.size());
      for (Page page : openPages) {
        result.add(page.header);
      }
    } // synchronized
    return result;
  }
  
  boolean isFocused(TabComponent tab) {
    if (focustedPage != null) {
      return focustedPage.header == tab;
    }
    return false;
  }
  
  TabComponent getFocusedTabComponent() {
    if (focustedPage != null) {
      return focustedPage.header;
    }
    return null;
  }
  
  TabComponent getTabComponent(int index) {
    synchronized (openPages) {
      // Not range-checked like the public methods, so ArrayList.get throws
      // IndexOutOfBoundsException for a bad index.
      return openPages.get(index) != null ? openPages.get(index).header : null;
    } // synchronized
  }
  
  protected void scroll(Point newLocation) {
    // Moves the viewport so the given point of tabHeaderPanel becomes its top-left corner, then
    // reads the resulting scroll bar value to refresh the arrows.
    tabHeaderScroller.getViewport().setViewPosition(newLocation);
    int newScrollPosition = tabHeaderScroller.getHorizontalScrollBar().getValue();
    updateButtons(newScrollPosition);
  }
  
  protected void scroll(int delta) {
    int currentValue = tabHeaderScroller.getHorizontalScrollBar().getValue();
    int newValue = currentValue + delta;
    // The scroll bar's model keeps the stored value within its range, while updateButtons receives
    // the requested value itself.
    tabHeaderScroller.getHorizontalScrollBar().setValue(newValue);
    repaint();
    updateButtons(newValue);
  }

  protected void updateButtons() {
    updateButtons(tabHeaderScroller.getHorizontalScrollBar().getValue());
  }

  protected void updateButtons(int newValue) {
    int minimum = tabHeaderScroller.getHorizontalScrollBar().getMinimum();
    int maximum = tabHeaderScroller.getHorizontalScrollBar().getMaximum();
    int extent = tabHeaderScroller.getHorizontalScrollBar().getVisibleAmount();
    // The left arrow shows while scrolled past the start, and the right arrow shows while the
    // visible window ends before the maximum; with maximum 500 and extent 300, value 200 hides the
    // right arrow and value 150 shows both.
    scrollLeftButton.setVisible(newValue > minimum);
    scrollRightButton.setVisible(newValue < (maximum - extent));
  }

  private JPopupMenu buildPageMenu() {
    JPopupMenu result = new JPopupMenu();
    // One item per open page in tab order, hidden pages included; add(Action) appends a menu item,
    // so the last child is the item just created and is made bold when it belongs to the focused
    // page.
    for (Page page : CollectionUtils.copySyncronous(openPages)) {
      result.add(createFocusAction(page));
      if (page == focustedPage) {
        Component lastItem = result.getComponent(result.getComponentCount() - 1);
        lastItem.setFont(lastItem.getFont().deriveFont(Font.BOLD));
      }   
    }
    return result;
  }

  protected void addPage(Page page) {
    synchronized (openPages) {
      openPages.add(page);
      page.header.setParentPane(this);
      // Each header docks west after those already present, and the content becomes a card named
      // by page.toString(); the menu button then shows the new page count.
      tabHeaderPanel.add(page.header, "dock west, gap 1, hidemode 2");
      tabContentPanel.add(page.content, page.toString());
      menuButton.setText(openPages.size() > 0 ? String.valueOf(openPages.size()) : "");
      menuButton.setEnabled(!openPages.isEmpty());
    } // synchronized
  }

  private void showPage(Page page) {
    showPage(page, true);
  }
  
  /**
   * Does nothing for a hidden page; otherwise it switches the card, clears the previous header's
   * focus mark before marking the new one, and with scroll true puts the header's left edge at the
   * start of the viewport.
   */
  private void showPage(Page page, boolean scroll) {
    if (!hiddenPages.contains(page)) {
      CardLayout cardLayout = (CardLayout)tabContentPanel.getLayout();
      cardLayout.show(tabContentPanel, page.toString());
      page.header.setVisible(true);
      if (focustedPage != null) focustedPage.header.setFocused(false);
      focustedPage = page;
      focustedPage.header.setFocused(true);
      if (scroll) {
        scroll(focustedPage.header.getBounds().getLocation());
      }
      focustedPage.content.requestFocus();
      repaint();
    }
  }
  
  private void showDefaultPage() {
    showDefaultComponent();
    // A refresh of the pane is queued through UIThreadUtils after the card switch.
    UIThreadUtils.refreshLater(this);
  }

  private void removePage(Page page) {
    synchronized (openPages) {
      // The header and content card both leave their panels, then the header is told through
      // handleTabClosed; the menu button shows the remaining count, or blank when none remain.
      openPages.remove(page);
      tabHeaderPanel.remove(page.header);
      tabContentPanel.remove(page.content);
      page.header.handleTabClosed();
      menuButton.setText(openPages.size() > 0 ? String.valueOf(openPages.size()) : "");
      menuButton.setEnabled(!openPages.isEmpty());
    } // synchronized
    UIThreadUtils.refreshLater(this);
  }
  
  private void hidePage(Page page) {
    // Only visibility and hiddenPages change; header and content stay in their panels and the page
    // keeps its index.
    page.header.setVisible(false);
    page.content.setVisible(false);
    hiddenPages.add(page);
    UIThreadUtils.refreshLater(this);
  }

  private Action createFocusAction(Page page) {
    // The label and icon are read from the header when the menu is built; choosing the item
    // un-hides the page and shows it.
    return new AbstractAction(page.header.getCaption(), page.header.getIcon()) {
      private static final long serialVersionUID = 1L;

      public void actionPerformed(ActionEvent e) {
        hiddenPages.remove(page);
        showPage(page, true);
      }
    };
  }
  
  private void checkTabNumber(int tabNumber) {
    synchronized (openPages) {
      // Valid numbers are 0 to size - 1; with three tabs, 3 or -1 throws IllegalArgumentException.
      if (tabNumber < 0 || tabNumber >= openPages.size()) throw new IllegalArgumentException("Unknown tab number: " + tabNumber);
    } // synchronized
  }

  /**
   * Pairs a header with its content; equality is identity, and toString embeds hashCode to form
   * the card name used by addPage and showPage.
   */
  protected static class Page {

    public final TabComponent header;
    public final Component content;

    private Page(TabComponent tab, Component content) {
      this.header = tab;
      this.content = content;
    }

    public String toString() {
      return "[Page #" + this.hashCode() + "]";
    }

  }
  
  /**
   * Four-pixel strip under the header row, painted by headerBottomBackgroundPaint;
   * getFocustedTabComponent reaches the enclosing pane's focused header through the inner-class
   * link to it.
   */
  public class HeaderBottomComponent extends JXPanel {
    
    private static final long serialVersionUID = 1L;

    public HeaderBottomComponent() {
      super();
      setMinimumSize(new Dimension(0, 4));
      setBackgroundPainter(headerBottomBackgroundPaint);
    }
    
    public TabComponent getFocustedTabComponent() {
      return ComponentTabbedPane.this.getFocusedTabComponent();
    }
    
  }

}
