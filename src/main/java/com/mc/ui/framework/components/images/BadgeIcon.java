package com.mc.ui.framework.components.images;

import com.mc.ui.framework.CommonUIDefines;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

import org.jdesktop.swingx.graphics.GraphicsUtilities;
import org.jdesktop.swingx.graphics.ShadowRenderer;

/**
 * <code>BadgeIcon</code> is an icon which delegates the actual drawing
 * and size calculation to an underlying icon and optionally shows a
 * badge in its top-right corner, either a number or a custom icon.
 */
public class BadgeIcon implements Icon {
	/**
	 * Badge background color.
	 */
	private static final Color BADGE_BACKGROUND_COLOR = Color.red;

	private final Icon m_baseIcon;
	/**
	 * -1 means no number has been set yet, so the first setBadge(int) with any other value builds
	 * the shadow.
	 */
	private int m_badgeNumber = -1;
	private Icon m_badgeIcon = null;

	/**
	 * Size of the badge shadow in pixels.
	 */
	private int m_shadowSize = 0;

	/**
	 * Prerendered badge shadow image.
	 */
	private BufferedImage m_shadow = null;

	private boolean m_badgeVisible = false;

	/**
	 * Create a new badged icon using the specified icon.
	 *
	 * @param baseIcon
	 * The base icon for displaying the content. This may not be null.
	 */
	public BadgeIcon(final Icon baseIcon) {
		if (baseIcon == null)
			throw new IllegalArgumentException("No base icon specified");

		// General
		m_baseIcon = baseIcon;

		// Shadow rendering
		m_shadowSize = 2;
	}

	/**
	 * Set the badge holding the specified number to display.
	 *
	 * @param badge
	 * The badge number.
	 */
	public void setBadge(final int badge) {
		final int oldBadge = m_badgeNumber;

		// Set the number and reset the badge icon
		m_badgeNumber = badge;
		// Dropping the icon makes paintIcon draw the digits instead.
		m_badgeIcon = null;

		// Update the shadow
		if (badge != oldBadge) {
			final Rectangle badgeRect = getBadgeRectangle(0, 0);
			updateShadow(badgeRect.getSize());
		}
	}

	/**
	 * Set the icon to display in a badge.
	 *
	 * @param badge
	 * The badge to display.
	 */
	public void setBadge(final Icon badge) {
		m_badgeIcon = badge;
		// With a null icon, paintIcon falls back to the number 0 and keeps the previous shadow.
		m_badgeNumber = 0;

		// Update the shadow
		if (badge != null) {
			updateShadow(new Dimension(badge.getIconWidth(), badge.getIconHeight()));
		}
	}

	/**
	 * The badge is hidden by default; nothing badge-related is painted until this is set true.
	 */
	public void setBadgeVisible(boolean visible) {
		m_badgeVisible = visible;
	}

	/*####################################################################
	 ## Inner implementation of the Icon interface
	 #####################################################################*/
	/* (non-Javadoc)
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	@Override
	public void paintIcon(final Component c, final Graphics g, final int x, final int y) {
		if (g instanceof Graphics2D) {
			final Graphics2D g2d = (Graphics2D)g;
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}

		/*
		 * The base icon is painted with a 2px offset to give room
		 * for the badge and its shadow.
		 */
		m_baseIcon.paintIcon(c, g, x + 2, y + 2);

		if (m_badgeVisible == true) {
			if (m_badgeIcon != null) {
				// Paint the specified badge
				final Rectangle badgeRect = new Rectangle(
						x + getIconWidth() - m_badgeIcon.getIconWidth() - 5, y + 1,
						m_badgeIcon.getIconWidth(), m_badgeIcon.getIconHeight());

				// Paint the shadow
				if (m_shadow != null) {
					g.drawImage(m_shadow, badgeRect.x - 3, badgeRect.y - 1, null);
				}
				m_badgeIcon.paintIcon(c, g, badgeRect.x, badgeRect.y);
			} else {
				// Draw the number as a badge
				final int[] digits = splitDigits(m_badgeNumber);
				final Rectangle badgeRect = getBadgeRectangle(x, y);

				// Paint the shadow
				if (m_shadow != null) {
					g.drawImage(m_shadow, badgeRect.x - 3, badgeRect.y - 1, null);
				}

				// Draw the typical badge
				g.setColor(BadgeIcon.BADGE_BACKGROUND_COLOR);
				g.fillRoundRect(badgeRect.x, badgeRect.y, badgeRect.width, badgeRect.height, 4, 4);
				g.setColor(Color.white);
				g.drawRoundRect(badgeRect.x, badgeRect.y, badgeRect.width, badgeRect.height, 2, 2);

				// Draw the digits. Symbols are of size 3px x 6px
				for (int i = 0; i < digits.length; i++) {
					// The source for digit d is columns 3d to 3d+3 of s_tinyDigits, so that strip
					// holds the digits side by side at 3px each; digit 7 reads columns 21 to 24.
					// Destination digits advance 4px, starting 3px into the badge.
					g.drawImage(
							CommonUIDefines.s_tinyDigits.getImage(),
							badgeRect.x + (i * 4) + 3, badgeRect.y + 2,
							badgeRect.x + (i * 4) + 3 + 3, badgeRect.y + 2 + 6,
							3 * digits[i], 0,
							(3 * digits[i]) + 3, 6,
							null);
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.Icon#getIconWidth()
	 */
	@Override
	public int getIconWidth() {
		// The base icon is enlarged by 4px to give room for the badge
		return m_baseIcon.getIconWidth() + 4;
	}

	/* (non-Javadoc)
	 * @see javax.swing.Icon#getIconHeight()
	 */
	@Override
	public int getIconHeight() {
		// The base icon is enlarged by 4px to give room for the badge
		return m_baseIcon.getIconHeight() + 4;
	}

	/*####################################################################
	 ## Private helper methods
	 #####################################################################*/
	/**
	 * Return the location and size of the badge which is right-aligned
	 * for the specified position.
	 *
	 * @param x
	 * Start position on the x-axis.
	 *
	 * @param y
	 * Start position on the y-axis.
	 */
	private Rectangle getBadgeRectangle(final int x, final int y) {
		// The rectangle is 4px per digit plus 4 wide, 9 high, and right-aligned 4px inside the
		// icon. A 16px base with number 23 gives icon width 20 and rect (x + 8, y + 1, 12, 9).
		final int[] digits = splitDigits(m_badgeNumber);
		final int digitsW = digits.length * 4;
		final int digitsH = 5;
		return new Rectangle(x + getIconWidth() - digitsW - 4, y + 1, digitsW + 4, digitsH + 4);
	}

	/**
	 * Create a new shadow. The shadow has a round rectangle shape.
	 */
	private void updateShadow(final Dimension badgeSize) {
		// Get the border for the shadow
		m_shadow = GraphicsUtilities.createCompatibleTranslucentImage(badgeSize.width, badgeSize.height);
        // The white rounded rectangle serves only as an alpha mask; the renderer turns it into a
        // black shadow at half opacity.
        final Graphics2D g2 = m_shadow.createGraphics();
        g2.setColor(Color.WHITE);
        g2.fillRoundRect(0, 0, badgeSize.width, badgeSize.height, 5, 5);
        g2.dispose();

		// Let the renderer change it into a shadow
        final ShadowRenderer renderer = new ShadowRenderer(m_shadowSize, 0.5f, Color.BLACK);
        m_shadow = renderer.createShadow(m_shadow);
	}

	/* ######################################################################
	 ## Split of integer values into their digits
	 #######################################################################
	*/
	static final int sizeTable[] = { 9, 99, 999, 9999, 99999,
			999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE };

	/**
	 * The digit count is one more than the index of the first sizeTable entry not below the
	 * number, and digits are filled from the right, so 407 gives {4, 0, 7}. Zero and negative
	 * numbers give {0}, since the while loop never runs. The last entry, Integer.MAX_VALUE, ends
	 * the search for every int.
	 */
	private static int[] splitDigits(final int number) {
	    for (int i = 0; ; i++)
	        if (number <= sizeTable[i]) {
	        	final int numberSize = i + 1;
	        	final int[] result = new int[numberSize];
	    	    int c = numberSize - 1;
	    	    int n = number;

	    	    while (n > 0) {
	    	      int q = n / 10;
	    	      result[c] = n % 10;
	    	      n = q;
	    	      c--;
	    	    }
	    	    return result;
	    	}
	}
}
