/*
 * Makes an undecorated dialog look see-through by capturing the whole screen with a Robot before
 * the dialog appears. It then paints, as its own background, the part of that capture that lies
 * behind its bounds. showDialog packs, captures, cuts the slice and only then shows the window,
 * and a listener cuts a new slice on every move or resize. hideDialog drops both images. The
 * capture is taken once per show, so later changes on screen behind the dialog are not reflected.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.AWTException;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class TransparentFrame extends JDialog implements ComponentSupportsCleanup {
	private static final long serialVersionUID = 1L;

	private static class SpecialContentPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		// Fields
		// ---------------------------------------------------------------------------------------------

		BufferedImage m_backgroundImage;
		/**
		 * Offset inside the panel at which the slice is drawn; it is non-zero only when the window
		 * hangs past the left or top screen edge, so the slice lines up with the screen pixels it
		 * covers.
		 */
		int m_paintX = 0;
		int m_paintY = 0;

		// Constructor
		// ------------------------------------------------------------------------------------------

		public SpecialContentPanel() {
			setLayout(new BorderLayout());
			setOpaque(true);
		}

		@Override
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			g.drawImage(m_backgroundImage, m_paintX, m_paintY, null);
		}

	}

	// Fields
	// ------------------------------------------------------------------------------------------

	SpecialContentPanel m_contentPanel = new SpecialContentPanel();
	Robot m_robot;
	BufferedImage m_screenImg;
	Rectangle m_screenRect;

	// Constructors
	// ---------------------------------------------------------------------------------------

	public TransparentFrame(final JDialog parent) {
		super(parent);
		init();
	}

	public TransparentFrame(final JFrame parent) {
		super(parent);
		init();
	}

	// Methods
	// --------------------------------------------------------------------------------------------

	// ------------------------------------------------------------------------------------------
	/**
	 * Initialize control.
	 */
	public void init() {
		setContentPane(m_contentPanel);
		this.setUndecorated(true);

		// Moving or resizing changes which part of the capture lies behind the window, so the
		// slice is recomputed and repainted; before showDialog or after hideDialog there is no
		// capture and populateUnderImg does nothing.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent e) {
				populateUnderImg();
				repaint();
			}

			@Override
			public void componentResized(ComponentEvent e) {
				populateUnderImg();
				repaint();
			}
		});
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * When showing, take a screen shot. This is necessary for later on. We must
	 * also check to see which portion of the screen is behind this
	 */
	protected void populateScreenImage() {
		try {
			// The Robot is created once and reused; if creation throws, m_robot stays null, no
			// capture is taken and no background is painted.
			if (m_robot == null)
				m_robot = new Robot();

		} catch (AWTException ex) {
		}

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// Only the rectangle from the origin with the size the default toolkit reports is
		// captured.
		m_screenRect = new Rectangle(0, 0, screenSize.width, screenSize.height);
		if (m_robot != null)
			m_screenImg = m_robot.createScreenCapture(m_screenRect);
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * When we hide, clean up the screen image.
	 */
	protected void clearScreenImage() {
		// Dropping both images makes the next showDialog take a fresh capture instead of reusing
		// an old one.
		m_screenImg = null;
		m_contentPanel.m_backgroundImage = null;
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * Capture the screen and show the dialog on the UI thread.
	 */
	public void showDialog() {
		UIThreadUtils.runInUIThread(new Runnable() {
			@Override
			public void run() {
				// Packing first gives getBounds its final size before the slice is cut, and
				// capturing before setVisible keeps the dialog itself out of the screenshot.
				pack();
				populateScreenImage();
				populateUnderImg();
				setVisible(true);
				requestFocusInWindow();
			}
		});
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * Hide dialog. We need to specifically clear out the screen image here.
	 */
	public void hideDialog() {
		setVisible(false);
		clearScreenImage();
	}

	// ------------------------------------------------------------------------------------------
	/**
	 * Calculate the part of the screen image that needs to be painted.
	 */
	public void populateUnderImg() {
		if (m_robot != null && m_screenImg != null) {
			Rectangle frameRect = getBounds();

			int x = frameRect.x;
			m_contentPanel.m_paintX = 0;
			m_contentPanel.m_paintY = 0;

			if (x < 0) {
				// A window at x=-50 maps its local column 50 to screen column 0, so the slice
				// starts at screen x 0 and is drawn 50 pixels in.
				m_contentPanel.m_paintX = -x;
				x = 0;
			}

			int y = frameRect.y;

			if (y < 0) {
				m_contentPanel.m_paintY = -y;
				y = 0;
			}

			int w = frameRect.width;

			// getSubimage rejects a region that starts outside the image, so a window whose
			// clamped origin is past the right or bottom edge gets no background.
			if (x >= m_screenImg.getWidth() || y >= m_screenImg.getHeight()) {
				// no part of the captured screen lies behind the window
				m_contentPanel.m_backgroundImage = null;
				return;
			}

			// Width and height are clamped to what remains of the capture; on a 1920-wide screen,
			// a 300-wide window at x=1800 gets w=120.
			if (x + w > m_screenImg.getWidth())
				w = m_screenImg.getWidth() - x;

			int h = frameRect.height;

			if (y + h > m_screenImg.getHeight())
				h = m_screenImg.getHeight() - y;

			m_contentPanel.m_backgroundImage = m_screenImg.getSubimage(x, y, w, h);

		}
	}

	/**
	 *	@see com.mc.common.util.ComponentSupportsCleanup#cleanup()
	 */
	@Override
	public void cleanup() {
		this.dispose();
	}

}
