/*
 * Replaces basic Swing tabbed pane painting with tabs of a fixed 30-pixel height drawn as rounded
 * shapes on a gradient strip, plus a gray line along the strip broken under the selected tab, and
 * no default borders. installDefaults and installUI set insets, font and the wrapping layout
 * policy; paintTabArea draws the strip, then lets the base class paint each tab through
 * paintTabBackground.
 */
package com.mc.ui.framework.components.tabs;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class ConsoleTabbedPaneUI extends BasicTabbedPaneUI {

  public static final Color s_tabRunBackground1 = new Color(255, 255, 255);
  public static final Color s_tabRunBackground2 = new Color(238, 238, 238);
  public static final Color s_selectedBackground = Color.white;
  public static final Color s_regularBackground = new Color(234, 234, 234);
  public static final Color s_borderColor = Color.gray;
  public static final int s_cornerRadius = 10;
  public static final int s_tabHeight = 30;
  public static final int s_tabVerticalSpacing = 10;
  public static final int s_spaceBetweenTabs = 0;

  protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    Graphics2D g2 = (Graphics2D)g;
    Shape oldClip = g2.getClip();
    Rectangle visibleArea = tabPane.getVisibleRect();
    if (isSelected) {
      // Filling five pixels below the tab and clipping to its rectangle rounds only the top
      // corners; the outline is drawn far taller and clipped one pixel short, so only its top and
      // sides show, and w + 1 keeps the right edge's stroke.
      g2.setClip(visibleArea.intersection(new Rectangle(x, y, w, h)));
      g2.setColor(s_selectedBackground);
      g2.fillRoundRect(x, y, w, h + 5, s_cornerRadius, s_cornerRadius);
      g2.setClip(visibleArea.intersection(new Rectangle(x, y, w + 1, h - 1)));
      g2.setColor(s_borderColor);
      g2.drawRoundRect(x, y, w, h + 100, s_cornerRadius, s_cornerRadius);
    } else {
      g2.setClip(visibleArea.intersection(new Rectangle(x, y, w, h)));
      g2.setColor(s_regularBackground);
      g2.fillRoundRect(x, y, w, h + 5, s_cornerRadius, s_cornerRadius);
      g2.setClip(visibleArea.intersection(new Rectangle(x, y, w + 1, h - 1)));
      g2.setColor(s_borderColor);
      g2.drawRoundRect(x, y, w, h + 100, s_cornerRadius, s_cornerRadius);
    }
    g2.setClip(oldClip);
  }

  protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
    Graphics2D g2 = (Graphics2D)g;
    // The gradient spans 31 pixels, and the fill covers the top 40, which is one 30-pixel run plus
    // the 10-pixel top spacing.
    GradientPaint gradient = new GradientPaint(0, 0, s_tabRunBackground1, 0, 31, s_tabRunBackground2);
    g2.setPaint(gradient);
    g2.fillRect(0, 0, tabPane.getWidth(), 40);
    super.paintTabArea(g, tabPlacement, selectedIndex);
    if (selectedIndex >= 0) {
      Rectangle activeTab = new Rectangle();
      activeTab = getTabBounds(selectedIndex, activeTab);
      // The line sits on the selected tab's last pixel row, which is y = 39 with 10-pixel spacing
      // and a 30-pixel tab, and it skips the tab's width so the tab looks open to the content.
      int barY = s_tabVerticalSpacing + activeTab.height - 1;
      g.setColor(s_borderColor);
      g.drawLine(0, barY, activeTab.x, barY);
      g.drawLine(activeTab.x + activeTab.width, barY, tabPane.getWidth(), barY);
    }
  }

  protected int calculateTabAreaHeight(int tabPlacement, int horizRunCount, int maxTabHeight) {
    // The extra 10 matches the top spacing; two runs give 70 pixels.
    return (horizRunCount * s_tabHeight) + 10;
  }

  protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {
    // Font height is ignored, so every tab has the same height.
    return s_tabHeight;
  }

  /**
   * Left empty so the base class draws no tab borders; the outline comes from paintTabBackground
   * instead.
   */
  protected void paintTabBorder(Graphics g, int tabPlacement,int tabIndex, int x, int y, int w, int h, boolean isSelected) {
  }

  /**
   * Left empty so no border is drawn around the content area.
   */
  protected void paintContentBorder (Graphics g, int tabPlacement, int selectedIndex) {
  }

  protected void installDefaults() {
    super.installDefaults();
    tabAreaInsets.left = 15;
    tabAreaInsets.top = s_tabVerticalSpacing;
    tabInsets.left = 7;
    tabInsets.right = 7;
    tabInsets.top = 0;
    tabInsets.bottom = 0;
    // Same Insets object, so the selected tab gets identical padding, and a later change to one
    // applies to both.
    selectedTabPadInsets = tabInsets;
  }

  public void installUI(JComponent c) {
    super.installUI(c);
    tabPane.setBorder(null);
    tabPane.setForeground(Color.black);
    tabPane.setFont(new Font("Helvetica", Font.PLAIN, 12));
    tabPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
    tabPane.setFocusable(false);
    tabPane.setOpaque(false);
  }

  protected LayoutManager createLayoutManager() {
    if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT) {
      return super.createLayoutManager();
    } else { /* WRAP_TAB_LAYOUT */
      return new BasicTabbedPaneUI.TabbedPaneLayout() {
        // Replaces the default enlarging of the selected tab: each rectangle shifts left and
        // narrows by s_spaceBetweenTabs, which is 0, so every tab keeps its computed size.
        protected void padSelectedTab(int tabPlacement, int selectedIndex) {
          for (int i = 0; i < rects.length; i++) {
            Rectangle selRect = rects[i];
            selRect.x -= s_spaceBetweenTabs;
            selRect.width -= s_spaceBetweenTabs;
            selRect.height += 0;
          }
        }
      };
    }
  }
}
