/*
 * Paints tabs with fixed sizes: each tab is 180 by 30 pixels, a gray shape with rounded top
 * corners holding an inset gradient panel, and the selected tab gets a lighter gradient and bold
 * caption. Below the tab row, paintTabArea draws a full-width strip and a notch that joins it to
 * the selected tab. installUI sets the pane's border, font, colors and scroll layout policy after
 * the base class has bound tabPane.
 */
package com.mc.ui.framework.components.tabs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class RoundedTabbedPaneUI extends BasicTabbedPaneUI {
	private static final Color bgColor = new Color(178, 178, 178);
	private static final Color bgColorSelected = new Color(178, 178, 178);
	private static final Color fgColor = Color.black;
	private static final Color fgColorSelected = Color.black;
	private static final Color bgGradient1 = new Color(178, 178, 178);
	private static final Color bgGradient2 = new Color(232, 232, 232);
	private static final Color bgGradient1Selected = new Color(252, 252, 252);
	private static final Color bgGradient2Selected = new Color(235, 235, 235);
	private static final Color borderColor = bgColorSelected;
	private static final Color activeAreaColor = bgGradient2Selected;

	private static final int border = 3;
	private static final int bottomBorder = 5;
	private static final int topArc = 10;
	private static final int spaceBetweenTabs = 4;
	private static final int tabHeight = 30;
	private static final int tabWidth = 180;

	@Override
	protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
			boolean isSelected) {
		// Takes the gap off the right side of each tab, so a 180-pixel tab is painted 176 pixels
		// wide with 4 pixels of space before the next tab.
		w -= spaceBetweenTabs;
		// Anti-aliasing and the gradient need Graphics2D; with a plain Graphics the code falls
		// back to flat colors.
		Graphics2D g2 = g instanceof Graphics2D ? (Graphics2D) g : null;
		if (g2 != null) {
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
		}

		// paints the angled tab
		g.setColor(isSelected ? bgColorSelected : bgColor);
		g.fillRoundRect(x, y, w, h, topArc, topArc);
		// Filling the lower half square again covers the bottom rounded corners, so only the top
		// two corners stay rounded.
		g.fillRect(x, y + h / 2, w, h / 2);

		if (g2 != null) {
			GradientPaint gradient = new GradientPaint(x + w / 2, y,
					isSelected ? bgGradient1Selected : bgGradient1,
							x + w / 2, y + h, isSelected ? bgGradient2Selected : bgGradient2);
			g2.setPaint(gradient);
		} else {
			g.setColor(isSelected ? bgGradient1Selected : bgGradient1);
		}
		// The inner panel is inset by 3 pixels; with h = 30 the rounded part spans y+3 to y+23 and
		// the rectangle below spans y+13 to y+30, so the gradient reaches the tab's bottom edge
		// with no lower border.
		g.fillRoundRect(x + border, y + border, w - 2 * border, 20, topArc, topArc);
		g.fillRect(x + border, y + border + topArc, w - 2 * border, h - border - topArc);
	}

	@Override
	protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex,
			String title, Rectangle textRect, boolean isSelected) {
		if (isSelected) {
			font = font.deriveFont(Font.BOLD);
		}
		g.setFont(font);

		if (tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex)) {
			g.setColor(isSelected ? fgColorSelected : fgColor);
			// The text rectangle gives the top of the text, so the ascent is added to get the
			// baseline.
			g.drawString(title, textRect.x, textRect.y + metrics.getAscent());
		}
		else { // tab disabled
			// Disabled captions are drawn twice, a brighter copy and a darker copy one pixel up
			// and left, giving an engraved look.
			g.setColor(tabPane.getBackgroundAt(tabIndex).brighter());
			g.drawString(title, textRect.x, textRect.y + metrics.getAscent());
			g.setColor(tabPane.getBackgroundAt(tabIndex).darker());
			g.drawString(title, textRect.x - 1, textRect.y + metrics.getAscent() - 1);
		}
	}

	@Override
	protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
		// paints the original tabbedpane tab area
		super.paintTabArea(g, tabPlacement, selectedIndex);
		// sets a more salient color to the BOUNDS of active tab
		g.setColor(borderColor);
		Rectangle activeTab = getTabBounds(tabPane, selectedIndex);
		// bottom line
		g.fillRect(0, tabHeight, tabPane.getWidth(), bottomBorder);
		// sets a more salient color to the UNDERLINE of active tab
		g.setColor(activeAreaColor);
		// A 3-pixel lighter fill from y = 31 leaves one border-colored line above and below it.
		g.fillRect(0, tabHeight + 1, tabPane.getWidth(), bottomBorder - 2);
		// The notch under the selected tab starts at y = 29, covering the strip's top line; a
		// 180-pixel tab gives 180 - 4 - 6 = 170 pixels of notch width.
		g.fillRect(activeTab.x + border, tabHeight - 1, activeTab.width - spaceBetweenTabs - 2 * border, 6);
	}

	@Override
	protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {
		// Both sizes ignore the font and title, so every tab has the same size.
		return tabHeight;
	}

	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		return tabWidth;
	}

	/**
	 * Left empty so no border is drawn around the tabs.
	 */
	@Override
	protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
			boolean isSelected) {
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		tabPane.setBorder(null);
		tabPane.setForeground(Color.white);
		tabPane.setFont(new Font("Helvetica", Font.PLAIN, 12));
		// sets the behavior of the JTabbedPane
		tabPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		tabPane.setFocusable(false);
		tabPane.setOpaque(false);
		tabPane.setBackground(activeAreaColor);
	}

	@Override
	protected LayoutManager createLayoutManager() {
		if (tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT) {
			return super.createLayoutManager();
		}
		else { // WRAP_TAB_LAYOUT
			// In wrap layout, each tab rectangle, not only the selected one, is moved 2 pixels
			// right and made 2 pixels wider and 5 pixels taller.
			return new TabbedPaneLayout() {
				@Override
				protected void padSelectedTab(int tabPlacement, int selectedIndex) {
					for (int i = 0; i < rects.length; i++) {
						Rectangle selRect = rects[i];
						selRect.x += 2;
						selRect.width += 2;
						selRect.height += 5;
					}
				}
			};
		}
	}
}
