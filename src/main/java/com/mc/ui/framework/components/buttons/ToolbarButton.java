/*
 * Draws a flat toolbar button on a vertical header gradient, with a two-tone separator line on the
 * side or sides given by its alignment. The inherited button content is then painted twice. paint
 * first clears m_paintRegular and paints one pixel lower; during that pass getForeground returns
 * white and getIcon returns a colour-inverted copy of the icon, or nothing. It then restores the
 * flag and paints again in place with the regular colour and icon, leaving a white copy just below
 * the normal rendering. The inverted icon is rebuilt on every setIcon call. The text colour
 * depends only on the enabled state, because setForeground is ignored.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.common.ImageUtil;
import com.mc.ui.framework.UIDefines;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ToolbarButton extends FlatButton {
    private static final long serialVersionUID = 1L;

    private static final Color s_topColor = UIDefines.COLOR_HEADER_1;

    private static final Color s_bottomColor = UIDefines.COLOR_HEADER_2;

    protected final ButtonAlign m_buttonAlign;

    public enum ButtonAlign {
        LEFT,
        RIGHT,
        CENTER,
        TOP,
        BOTTOM
    };

    /**
     * True except during the shadow pass in paint. The foreground and icon getters switch on it,
     * so paint must restore it before the regular pass.
     */
    protected boolean m_paintRegular = true;

    /**
     * When false, the shadow pass draws no icon at all, only white text.
     */
    protected boolean m_invertIcon = true;

    protected Icon m_invertedIcon = null;

    /**
     * Text colour for the regular pass, chosen by setEnabled: black when enabled, light gray when
     * disabled.
     */
    protected Color m_forgroundColor = Color.black;

    public ToolbarButton(ButtonAlign buttonAlign) {
        this(buttonAlign, null, null);
    }

    public ToolbarButton(ButtonAlign buttonAlign, String text) {
        this(buttonAlign, text, null);
    }

    public ToolbarButton(ButtonAlign buttonAlign, Icon image) {
        this(buttonAlign, null, image);
    }

    public ToolbarButton(ButtonAlign buttonAlign, String text, Icon defaultIcon) {
        // paint chooses which separator lines to draw from the alignment, so a missing one is
        // rejected here.
        if (buttonAlign == null)
            throw new IllegalArgumentException("No button align specified");

        m_buttonAlign = buttonAlign;
        setText(text);
        setIcon(defaultIcon);

        setBackground(null);
        setMinimumSize(new Dimension(40, 25));
        // The override of setForeground ignores every call, so the superclass setter is called
        // directly.
        super.setForeground(Color.black);
    }

    public void setInvertIcon(boolean invert) {
        m_invertIcon = invert;
    }

    @Override
    public void setIcon(Icon defaultIcon) {
        super.setIcon(defaultIcon);
        // Keeps the inverted copy in step with the regular icon; a null icon gives a null inverted
        // icon.
        m_invertedIcon = createInvertedIcon(defaultIcon);
    }

    public ButtonAlign getButtonAlign() {
        return m_buttonAlign;
    }

    @Override
    public Insets getInsets() {
        // A new Insets object on each call, so subclasses may change the returned object without
        // affecting later calls. It gives 8 pixels of left and right padding and none at the top
        // or bottom.
        return new Insets(0, 8, 0, 8);
    }

    @Override
    public void setForeground(Color fg) {
        // Ignore
    }

    @Override
    public Color getForeground() {
        if (m_paintRegular)
            return m_forgroundColor;
        else
            return Color.white;
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        m_forgroundColor = isEnabled ? Color.black : Color.lightGray;
    }

    @Override
    public Icon getIcon() {
        // In the shadow pass this returns the inverted copy when inversion is on, and otherwise
        // null, so no icon is drawn under the regular one.
        if (m_paintRegular)
            return super.getIcon();
        else if (m_invertIcon)
            return m_invertedIcon;
        return null;
    }

    @Override
    public Icon getDisabledIcon() {
        // Uses the same switch as getIcon but has no inverted variant, so the shadow pass gets no
        // disabled icon.
        if (m_paintRegular)
            return super.getDisabledIcon();
        return null;
    }

    @Override
    public Icon getDisabledSelectedIcon() {
        if (m_paintRegular)
            return super.getDisabledSelectedIcon();
        return null;
    }

    @Override
    public void paint(Graphics g) {
        // w and h are the last pixel indices. For a 100x30 button, w=99 and h=29, so fillRect
        // covers 99x29 pixels.
        int w = getWidth() - 1;
        int h = getHeight() - 1;
        Graphics2D g2 = (Graphics2D) g;

        Paint paint = new GradientPaint(0, 0, s_topColor, 0, h, s_bottomColor);
        g2.setPaint(paint);
        g2.fillRect(0, 0, w, h);

        // With w=99: LEFT draws lines at x=98 and x=99 (the right edge), RIGHT at x=0 and 1, and
        // CENTER at both. TOP uses the bottom rows h-1 and h, and BOTTOM uses rows 0 and 1.
        if (m_buttonAlign == ButtonAlign.LEFT) {
            paintHorizontalBorder(w - 1, h, g2);
        } else if (m_buttonAlign == ButtonAlign.RIGHT) {
            paintHorizontalBorder(0, h, g2);
        } else if (m_buttonAlign == ButtonAlign.CENTER) {
            paintHorizontalBorder(0, h, g2);
            paintHorizontalBorder(w - 1, h, g2);
        } else if (m_buttonAlign == ButtonAlign.TOP) {
            paintVerticalBorder(h - 1, w, g2);
        } else if (m_buttonAlign == ButtonAlign.BOTTOM) {
            paintVerticalBorder(0, w, g2);
        }

        m_paintRegular = false;
        // The shadow pass is shifted one pixel down. The translate after it undoes the shift so
        // the regular pass lands in place on top.
        g.translate(0, 1);
        super.paint(g);
        m_paintRegular = true;
        g.translate(0, -1);
        super.paint(g);
    }

    /**
     * Draws a light gray vertical line at borderX and a white one just right of it, each spanning
     * the full height.
     */
    protected void paintHorizontalBorder(int borderX, int h, Graphics2D g2) {
        g2.setColor(Color.lightGray);
        g2.drawLine(borderX, 0, borderX, h + 1);
        g2.setColor(Color.white);
        g2.drawLine(borderX + 1, 0, borderX + 1, h + 1);
    }

    /**
     * Draws a light gray horizontal line at borderY and a white one just below it, each spanning
     * the full width.
     */
    protected void paintVerticalBorder(int borderY, int w, Graphics2D g2) {
        g2.setColor(Color.lightGray);
        g2.drawLine(0, borderY, w + 1, borderY);
        g2.setColor(Color.white);
        g2.drawLine(0, borderY + 1, w + 1, borderY + 1);
    }

    protected Icon createInvertedIcon(Icon defaultIcon) {
        if (defaultIcon != null) {
            // Renders the icon into an ARGB image of the icon's own size, with no component, and
            // hands it to ImageUtil.invertImage. An icon with zero width or height makes the
            // BufferedImage constructor throw IllegalArgumentException.
            BufferedImage image = new BufferedImage(defaultIcon.getIconWidth(), defaultIcon.getIconHeight(),
                                                    BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D g2 = image.createGraphics();

            defaultIcon.paintIcon(null, g2, 0, 0);
            g2.dispose();
            BufferedImage invertedImage = ImageUtil.invertImage(image);

            return new ImageIcon(invertedImage);
        }
        return null;
    }
}
