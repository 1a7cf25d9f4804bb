/*
 * Exercises the tab components. ComponentTabbedPane is driven with plain TabComponent headers,
 * TabManager with SingleViewTab subclasses, and VerticalTabbedPane with vertical headers.
 * Assertions check which content is visible and which caption is bold. One test paints the pane to
 * an image and samples pixels, converting header-local points into pane coordinates, to check the
 * header colours. Other tests show a real frame to drive the hidden-tab menu and a header's popup
 * menu. tearDown disposes every window so a frame from one test cannot leak into the next.
 */
package com.mc.ui.framework.components.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.components.ComponentOrientation;
import com.mc.ui.framework.components.tabs.vertical.VerticalTabbedPane;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TabsTest {

	@After
	public void tearDown() throws Exception {
		for (Window window : Window.getWindows()) {
			SwingUtilities.invokeAndWait(window::dispose);
		}
	}

	@Test
	public void j18_tabStripFocusesClosesAndPaintsItsHeaders() {
		ComponentTabbedPane pane = new ComponentTabbedPane();
		TabComponent first = header("First");
		TabComponent second = header("Second");
		JLabel firstContent = new JLabel("first");
		JLabel secondContent = new JLabel("second");
		pane.addTab(first, firstContent);
		pane.addTab(second, secondContent);

		// The tab added last takes focus: its content is visible and its caption bold, while the
		// earlier tab is hidden and plain.
		assertEquals(2, pane.getTabNumber());
		assertTrue(secondContent.isVisible());
		assertFalse(firstContent.isVisible());
		assertTrue(second.m_captionLabel.getFont().isBold());
		assertFalse(first.m_captionLabel.getFont().isBold());

		// the focused header is white, the other grey; the line under the headers
		// leaves a gap under the focused one
		pane.setSize(400, 200);
		// The pane is not inside a realized window, so each nested container is laid out by hand;
		// doLayout alone only places direct children.
		layOut(pane);
		BufferedImage image = paint(pane);
		// Pixels are sampled at x = 3 on each header's bottom row: white under the focused header,
		// light grey under the other.
		assertEquals(Color.white.getRGB(), pixel(image, pane, second, 3, second.getHeight() - 1));
		assertEquals(new Color(234, 234, 234).getRGB(), pixel(image, pane, first, 3, first.getHeight() - 1));
		// Row 0 of the strip under the headers, at each header's horizontal centre: white under
		// the focused header (the gap) and gray under the other (the line).
		assertEquals(Color.white.getRGB(), pixel(image, pane, pane.headerBottomComponent, center(pane, second), 0));
		assertEquals(Color.gray.getRGB(), pixel(image, pane, pane.headerBottomComponent, center(pane, first), 0));

		// Index 1 is the second tab, so only the first remains, and its close button then empties
		// the pane.
		pane.removeTab(1);
		assertEquals(1, pane.getTabNumber());
		first.m_closeButton.doClick();
		assertEquals(0, pane.getTabNumber());
	}

	/**
	 * The timeout keeps a stuck event-thread handoff from hanging the whole run.
	 */
	@Test(timeout = 20000)
	public void j18_hidingGivesWayToAShownTabAndThePageMenuBringsAHiddenOneBack() throws Exception {
		ComponentTabbedPane pane = new ComponentTabbedPane();
		JLabel none = new JLabel("none");
		pane.setDefaultComponent(none);
		TabComponent[] headers = { header("A"), header("B"), header("C") };
		JLabel[] contents = { new JLabel("a"), new JLabel("b"), new JLabel("c") };
		for (int i = 0; i < 3; i++) {
			pane.addTab(headers[i], contents[i]);
		}

		// C was added last and holds focus, so hiding A and B leaves C shown and B unbolded.
		pane.hideTab(0);
		pane.hideTab(1);
		assertTrue(contents[2].isVisible());
		assertFalse(headers[1].m_captionLabel.getFont().isBold());

		// with no tab left to show, the default component shows
		pane.hideTab(2);
		// Once all three are hidden, the default component set earlier takes the content area.
		assertTrue(none.isVisible());
		assertFalse(contents[2].isVisible());
		assertFalse(headers[2].m_captionLabel.getFont().isBold());

		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.add(pane);
			frame.setBounds(100, 100, 400, 300);
			frame.setVisible(true);
			// The menu button is clicked in the same event-thread task that shows the frame, so
			// the button is on screen when it is pressed.
			pane.menuButton.doClick();
		});
		SwingUtilities.invokeAndWait(() -> {
			// The second task runs after the popup has opened. The first element of the selected
			// menu path is that popup, and its first item brings back tab A, as the assertions
			// that follow check.
			JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
			((JMenuItem) menu.getComponent(0)).doClick();
		});
		assertTrue(contents[0].isVisible());
		assertTrue(headers[0].isVisible());
	}

	@Test
	public void j19_tabManagerAddsFocusesHidesAndClosesTabs() {
		ComponentTabbedPane pane = new ComponentTabbedPane();
		TabManager manager = new TabManager(pane);
		NoteTab a = new NoteTab("A");
		NoteTab b = new NoteTab("B");
		manager.addTab(a);
		manager.addTab(b);
		assertEquals(2, pane.getTabNumber());
		// The content added in initTabContent can reach its manager by walking up the component
		// tree.
		assertSame(manager, ComponentUtils.findTabManager(b.getComponent(0)));
		assertTrue(b.isVisible());

		a.focusTab();
		assertTrue(a.isVisible());
		assertFalse(b.isVisible());

		// Hiding the focused tab A hides its header and gives way to B. Focusing A again shows the
		// header again.
		manager.hideTab(a);
		assertFalse(a.getTabComponent().isVisible());
		assertTrue(b.isVisible());
		a.focusTab();
		assertTrue(a.getTabComponent().isVisible());
		assertTrue(a.isVisible());

		// The "ctrl w" shortcut closes B, so the pane drops to one tab and B reports itself
		// closed.
		b.getShortcutAction("ctrl w").actionPerformed(null);
		assertEquals(1, pane.getTabNumber());
		assertFalse(b.isOpen());
		// a second notice of the same closing changes nothing
		manager.onTabClosed(b);
		assertEquals(1, pane.getTabNumber());
		assertTrue(a.isOpen());
		// A's content was built exactly once, even though A was hidden and focused again.
		assertEquals(1, a.m_initCount);
	}

	@Test
	public void j18_verticalTabbedPaneTakesVerticalHeaders() {
		VerticalTabbedPane pane = new VerticalTabbedPane();
		TabComponent first = new TabComponent(ComponentOrientation.VERTICAL_LEFT);
		first.setCaption("First");
		TabComponent second = new TabComponent(ComponentOrientation.VERTICAL_LEFT);
		second.setCaption("Second");
		JLabel secondContent = new JLabel("second");
		pane.addTab(first, new JLabel("first"));
		pane.addTab(second, secondContent);

		assertEquals(2, pane.getTabNumber());
		assertTrue(secondContent.isVisible());
		Dimension caption = second.m_captionLabel.getPreferredSize();
		// A caption taller than it is wide shows the left-vertical header laying its text out
		// vertically.
		assertTrue(caption.height > caption.width);
	}

	@Test
	public void j19_shortcutsMoveFocusToNeighbourTabsAndStopAtTheEnds() {
		TabManager manager = new TabManager(new ComponentTabbedPane());
		NoteTab a = new NoteTab("A");
		NoteTab b = new NoteTab("B");
		manager.addTab(a);
		manager.addTab(b);

		// B is the last tab, so "alt+shift right" keeps focus on B; likewise "left" on A, the
		// first tab, stays on A.
		b.getShortcutAction("alt+shift right").actionPerformed(null);
		assertTrue(b.isVisible());

		b.getShortcutAction("alt+shift left").actionPerformed(null);
		assertTrue(a.isVisible());
		a.getShortcutAction("alt+shift left").actionPerformed(null);
		assertTrue(a.isVisible());

		a.getShortcutAction("alt+shift right").actionPerformed(null);
		assertTrue(b.isVisible());
		assertFalse(a.isVisible());
	}

	@Test(timeout = 20000)
	public void j19_rightClickOnAHeaderShowsTheTabsOwnMenu() throws Exception {
		JPopupMenu menu = new JPopupMenu();
		menu.add(new JMenuItem("Rename"));
		NoteTab a = new NoteTab("A");
		// This anonymous subclass supplies the popup menu through the getPopupMenu override.
		NoteTab b = new NoteTab("B") {
			private static final long serialVersionUID = 1L;

			@Override
			protected JPopupMenu getPopupMenu() {
				return menu;
			}
		};
		SwingUtilities.invokeAndWait(() -> {
			ComponentTabbedPane pane = new ComponentTabbedPane();
			TabManager manager = new TabManager(pane);
			manager.addTab(b);
			manager.addTab(a);
			JFrame frame = new JFrame();
			frame.add(pane);
			frame.setBounds(100, 100, 400, 300);
			frame.setVisible(true);

			TabComponent header = b.getTabComponent();
			// A release of button 3 at (5, 5) with the popup-trigger flag set. B was added first,
			// so it is not focused, and the click must both focus it and show its menu.
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0,
					5, 5, 1, true, MouseEvent.BUTTON3));
		});
		assertTrue(menu.isVisible());
		assertTrue(b.isVisible());
	}

	private static TabComponent header(String caption) {
		TabComponent header = new TabComponent();
		header.setCaption(caption);
		return header;
	}

	/**
	 * Recursive doLayout, needed because the pane is never validated inside a window.
	 */
	private static void layOut(Container container) {
		container.doLayout();
		for (Component c : container.getComponents()) {
			if (c instanceof Container) {
				layOut((Container) c);
			}
		}
	}

	private static int center(ComponentTabbedPane pane, Component header) {
		// Converts the header's horizontal centre into the coordinates of the strip under the
		// headers.
		Point p = SwingUtilities.convertPoint(header, header.getWidth() / 2, 0, pane.headerBottomComponent);
		return p.x;
	}

	private static int pixel(BufferedImage image, ComponentTabbedPane pane, Component c, int x, int y) {
		// The image was painted from the pane's origin, so a point in pane coordinates indexes the
		// image directly.
		Point p = SwingUtilities.convertPoint(c, x, y, pane);
		return image.getRGB(p.x, p.y);
	}

	private static BufferedImage paint(ComponentTabbedPane pane) {
		// An ARGB image the size of the pane; painting into it needs no screen.
		BufferedImage image = new BufferedImage(pane.getWidth(), pane.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		pane.paint(g);
		g.dispose();
		return image;
	}

	private static class NoteTab extends SingleViewTab {
		private static final long serialVersionUID = 1L;

		/**
		 * Counts initTabContent calls, so a test can check that content is built only once.
		 */
		int m_initCount;

		NoteTab(String caption) {
			super(null, caption, null, true);
		}

		@Override
		protected void initTabContent() {
			m_initCount++;
			add(new JLabel(m_caption));
		}
	}
}
