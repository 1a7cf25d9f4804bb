/*
 * Tests the label components: rotated, wrapping and copyable text, an HTML label that reports
 * selections and opens links through the background task manager, link labels that fire actions,
 * and the busy, animated and countdown indicators. Painting goes to off-screen images. Timed
 * checks poll with waitUntil, which has a 5-second limit, inside JUnit timeouts. Tests that need
 * an application context store it in m_context so tearDown can release it.
 */
package com.mc.ui.framework.components.labels;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mc.ui.framework.BackgroundTaskManager;
import com.mc.ui.framework.ContextForTesting;
import com.mc.ui.framework.components.ComponentOrientation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Test;

public class LabelsTest {

	/**
	 * Set only by tests that need a context; it stays null otherwise, and tearDown then does
	 * nothing.
	 */
	private ContextForTesting m_context;

	@After
	public void tearDown() {
		if (m_context != null) {
			m_context.getMainFrame().dispose();
			m_context.destroy();
		}
	}

	@Test
	public void j6_labelsShowTextTurnedWrappedOrSelectable() {
		Dimension horizontal = new JLabel("Vertical text").getPreferredSize();
		// The vertical label's preferred size is a plain JLabel's with width and height swapped.
		assertEquals(new Dimension(horizontal.height, horizontal.width), new VerticalLabel("Vertical text").getPreferredSize());
		RotatableLabel rotatable = new RotatableLabel();
		rotatable.setText("Vertical text");
		rotatable.setOrientation(ComponentOrientation.VERTICAL_RIGHT);
		// The orientation must survive the UI reinstall done by updateUI.
		rotatable.updateUI(); // as a look-and-feel change does
		assertEquals(new Dimension(horizontal.height, horizontal.width), rotatable.getPreferredSize());

		WrappableLabel wrappable = new WrappableLabel("a text that is far too long for eighty pixels");
		wrappable.setPreferredSize(new Dimension(80, 0));
		int height = wrappable.getPreferredSize().height;
		// Treats getLineHeight as linear in its argument and recovers the line count. For example,
		// with getLineHeight(0) of 2 and a step of 15, a height of 47 gives 3 lines, and the next
		// assertion requires the height to land exactly on that line boundary.
		int lines = (height - wrappable.getLineHeight(0)) / (wrappable.getLineHeight(1) - wrappable.getLineHeight(0));
		assertTrue(lines > 1);
		assertEquals(wrappable.getLineHeight(lines), height);

		CopyableLabel copyable = new CopyableLabel("copy me");
		// Text can be selected for copying even though the label is not editable.
		copyable.selectAll();
		assertFalse(copyable.isEditable());
		assertEquals("copy me", copyable.getSelectedText());
	}

	@Test
	public void j6_wrappableLabelDrawsAtItsOwnLeftEdge() {
		JPanel panel = new JPanel(null);
		panel.setSize(400, 40);
		WrappableLabel label = new WrappableLabel("Hello");
		panel.add(label);
		// The label starts at x 100 inside the panel. The scan finds the first column that holds a
		// dark pixel, and that column must lie within 10 pixels of the label's left edge.
		label.setBounds(100, 0, 250, 40);

		BufferedImage image = paint(panel);
		int left = -1;
		for (int x = 0; x < image.getWidth() && left < 0; x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (isDark(image.getRGB(x, y))) {
					left = x;
					break;
				}
			}
		}
		assertTrue("text starts at " + left, left >= 100 && left < 110);
	}

	@Test(timeout = 20000)
	public void j7_htmlLabelReportsSelectionsAndOpensLinksInTheBackground() throws Exception {
		List<String> tasks = new CopyOnWriteArrayList<>();
		m_context = new ContextForTesting(new JFrame());
		// executeTask only records task names and runs nothing, so opening the link shows up as a
		// name in the list.
		m_context.putObject(BackgroundTaskManager.class, new BackgroundTaskManager(m_context.getCursorManager()) {
			@Override
			public void executeTask(String taskName, boolean cursorBusy, Runnable task) {
				tasks.add(taskName);
			}
		});
		// the caret repaints through the EDT, so the pane is only used there
		SwingUtilities.invokeAndWait(() -> {
			ReadOnlyHTMLLabel label = new ReadOnlyHTMLLabel("<html>Read the <a href='http://example.com/docs'>docs</a> first</html>", m_context);
			List<String> selections = new ArrayList<>();
			label.addSelectionListener((from, to) -> selections.add(from + ".." + to));
			JEditorPane pane = (JEditorPane) label.getComponent(0);

			pane.select(1, 5);
			assertEquals("1..5", last(selections));
			// A collapsed caret reports -1..-1 for no selection.
			pane.setCaretPosition(3);
			assertEquals("-1..-1", last(selections));
			pane.setCaretPosition(5);
			// A selection made backwards, from 5 to 1, is still reported low end first.
			pane.moveCaretPosition(1);
			assertEquals("1..5", last(selections));

			// The label needs a size and a layout before modelToView can return real geometry.
			label.setSize(300, 40);
			label.doLayout();
			// The test relies on position 12 lying inside the link text. The click goes one pixel
			// right of that character's left edge, at half its height.
			Rectangle link = modelToView(pane, 12);
			pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					link.x + 1, link.y + link.height / 2, 1, false, MouseEvent.BUTTON1));
		});
		// Exactly one task named open_url was submitted.
		assertEquals(List.of("open_url"), tasks);
	}

	@Test
	public void j8_clickedLinkFiresActionClickedUnlessDisabled() {
		LinkLabel link = new LinkLabel("Open");
		List<ActionEvent> first = new ArrayList<>();
		List<ActionEvent> second = new ArrayList<>();
		link.addActionListener(first::add);
		link.addActionListener(second::add);

		// Both listeners receive an event with the ACTION_CLICKED id.
		link.processMouseClicked(click(link));
		assertEquals(1, first.size());
		assertEquals(LinkLabel.ACTION_CLICKED, first.get(0).getID());
		assertEquals(LinkLabel.ACTION_CLICKED, second.get(0).getID());

		// Once the link is disabled, clicks fire nothing.
		link.setLinkEnabled(false);
		link.processMouseClicked(click(link));
		assertEquals(1, first.size());
		assertEquals(1, second.size());
	}

	@Test
	public void j8_linkRunsItsActionIsUnderlinedAndStaysQuietWhenDisabled() {
		List<ActionEvent> performed = new ArrayList<>();
		LinkLabel link = new LinkLabel(new AbstractAction("Open docs") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {
				performed.add(e);
			}
		});
		link.setSize(link.getPreferredSize());
		// The bottom row at x 2 is dark, which is the underline.
		assertTrue(isDark(paint(link).getRGB(2, link.getHeight() - 1)));

		link.dispatchEvent(click(link));
		assertEquals(1, performed.size());
		assertEquals(LinkLabel.ACTION_CLICKED, performed.get(0).getID());

		List<ActionEvent> heard = new ArrayList<>();
		link.addActionListener(heard::add);
		link.setEnabled(false);
		link.processMouseClicked(click(link));
		assertEquals(1, performed.size());
		assertTrue(heard.isEmpty());

		link.setEnabled(true);
		// clearActionListeners drops the added listeners, but the action given to the constructor
		// still runs: performed grows to 2.
		link.clearActionListeners();
		link.processMouseClicked(click(link));
		assertEquals(2, performed.size());
		assertTrue(heard.isEmpty());

		link.setLinkEnabled(false);
		// The disabled link leaves that bottom pixel fully transparent, so no underline is drawn.
		assertEquals(0, paint(link).getRGB(2, link.getHeight() - 1) >>> 24);
	}

	@Test(timeout = 20000)
	public void j9_indicatorsSpinAnimateAndCountDown() throws Exception {
		BusyLabel busy = new BusyLabel();
		List<Object> changes = new CopyOnWriteArrayList<>();
		busy.addPropertyChangeListener("busy", e -> changes.add(e.getNewValue()));
		busy.setBusy(true);
		assertEquals(List.of(true), changes);
		assertTrue(busy.isBusy());
		busy.cleanup();

		Icon first = icon();
		Icon second = icon();
		AnimatedLabel animated = new AnimatedLabel();
		animated.setFrames(first, second);
		animated.setInterval(20);
		animated.startAnimation();
		// Waiting for the second frame and then for the first again shows that the animation
		// advances and wraps around.
		waitUntil(() -> animated.getIcon() == second);
		waitUntil(() -> animated.getIcon() == first);
		animated.stopAnimation();

		long start = System.currentTimeMillis();
		CountDownTimer timer = new CountDownTimer(2);
		BlockingQueue<ActionEvent> ended = new LinkedBlockingQueue<>();
		timer.registerListener(ended::add);
		ActionEvent end = ended.poll(5, SECONDS);
		assertNotNull(end);
		assertEquals(CountDownTimer.TIME_ENDED, end.getID());
		// The two-second countdown must take at least 1900 ms, and its text ends at 0:00.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals("0:00", timer.getText());

		// started again once it has ended, it ends at once
		timer.start();
		assertNotNull(ended.poll(2, SECONDS));
	}

	@Test(timeout = 20000)
	public void j9_indicatorsStopWhenTold() throws Exception {
		BusyLabel busy = new BusyLabel();
		List<Object> changes = new CopyOnWriteArrayList<>();
		busy.addPropertyChangeListener("busy", e -> changes.add(e.getNewValue()));
		busy.setBusy(true);
		// Setting busy twice fires only one property change.
		busy.setBusy(true);
		// Waits until the painter is past frame 1, so the animation is running before it is
		// stopped.
		waitUntil(() -> busy.m_busyPainter.getFrame() > 1);
		busy.setBusy(false);
		// Flushes event-thread work queued by setBusy(false) before the events are checked.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(List.of(true, false), changes);
		Thread.sleep(300);
		// 300 ms later, the painter's frame is -1.
		assertEquals(-1, busy.m_busyPainter.getFrame());
		busy.cleanup();

		Icon first = icon();
		AnimatedLabel animated = new AnimatedLabel();
		// An interval of zero is refused.
		assertThrows(IllegalArgumentException.class, () -> animated.setInterval(0));
		animated.setFrames(first, icon());
		animated.setInterval(20);
		animated.startAnimation();
		waitUntil(() -> animated.getIcon() == first);
		animated.stopAnimation();
		// At a 20 ms interval, 100 ms would cover several frames, yet the icon must stay on the
		// first.
		Thread.sleep(100);
		assertSame(first, animated.getIcon());

		CountDownTimer timer = new CountDownTimer(1);
		BlockingQueue<ActionEvent> ended = new LinkedBlockingQueue<>();
		timer.registerListener(ended::add);
		// Stopped at once, the one-second timer must send no end event within 1.5 seconds.
		timer.stop();
		assertNull(ended.poll(1500, MILLISECONDS));
	}

	private static Rectangle modelToView(JEditorPane pane, int position) {
		try {
			// getBounds gives the enclosing integer rectangle of the Rectangle2D. A bad position
			// becomes an AssertionError.
			return pane.modelToView2D(position).getBounds();
		} catch (BadLocationException e) {
			throw new AssertionError(e);
		}
	}

	private static <T> T last(List<T> list) {
		// Throws IndexOutOfBoundsException on an empty list, which fails the test if nothing was
		// reported.
		return list.get(list.size() - 1);
	}

	private static MouseEvent click(JComponent c) {
		// A button-1 click at (2, 2), inside even a small label.
		return new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 2, 2, 1, false, MouseEvent.BUTTON1);
	}

	private static Icon icon() {
		// Each call makes a new blank 4x4 icon, so the identity checks can tell two frames apart.
		return new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB));
	}

	private static boolean isDark(int argb) {
		Color c = new Color(argb, true);
		// Mostly opaque, with an RGB sum below 384.
		return c.getAlpha() > 128 && c.getRed() + c.getGreen() + c.getBlue() < 3 * 128;
	}

	private static BufferedImage paint(JComponent component) {
		BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		component.paint(g);
		g.dispose();
		return image;
	}

	private static void waitUntil(BooleanSupplier condition) throws Exception {
		// Rechecks every 10 ms and fails once 5 seconds have passed.
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
		}
	}
}
