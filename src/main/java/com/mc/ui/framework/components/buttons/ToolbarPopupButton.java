/*
 * An abstract toolbar button that draws a down arrow at its right edge and, on each click, shows a
 * popup menu that a subclass builds. The click listener calls buildPopupMenu; a null menu shows
 * nothing. Otherwise showMenu adds a listener that keeps the button pressed while the menu is
 * visible, then places the menu below the button with either left edges or right edges aligned.
 * The arrow is drawn in paintComponent, so it takes part in both of the inherited paint passes and
 * uses an inverted copy during the shadow pass.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public abstract class ToolbarPopupButton extends ToolbarButton {
    private static final long serialVersionUID = 1L;

    private static final ImageIcon s_downImage = new ImageIcon(UIDefines.IMG_ARROW_DOWN_BLACK9);

    /**
     * The side of the square reserved for the arrow, taken as the larger of its width and height.
     */
    private static final int s_downImageSize = Math.max(s_downImage.getIconWidth(), s_downImage.getIconHeight());

    private final Icon m_invertedArrow;

    private boolean m_arrowVisible = true;

    public ToolbarPopupButton(ButtonAlign buttonAlign) {
        this(buttonAlign, "");
    }

    public ToolbarPopupButton(ButtonAlign buttonAlign, String text) {
        this(buttonAlign, text, PopupMenuButton.MenuAlign.LEFT_SIDE);
    }

    public ToolbarPopupButton(ButtonAlign buttonAlign, String text, final PopupMenuButton.MenuAlign menuAlign) {
        super(buttonAlign);
        // Built once, with the inherited inversion helper, for use in the shadow pass.
        m_invertedArrow = createInvertedIcon(s_downImage);
        setText(text);

        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The menu is rebuilt on every click, and showMenu adds a fresh listener to it
                // each time.
                JPopupMenu menu = buildPopupMenu();
                if (menu != null)
                    showMenu(menu, menuAlign);
            }
        });
    }

    public void setArrowVisible(boolean isVisible) {
        m_arrowVisible = isVisible;
    }

    @Override
    public Insets getInsets() {
        Insets insets = super.getInsets();
        // Reserves the arrow's width plus 5 pixels on the right so the text and icon stay clear of
        // it. This relies on the superclass returning a new Insets object on each call, since
        // otherwise the padding would grow with every call.
        if (m_arrowVisible)
            insets.right += s_downImageSize + 5;
        return insets;
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (m_arrowVisible) {
            int h = getHeight();
            int w = getWidth();
            // The arrow sits 10 pixels from the right edge and is centred vertically. For an
            // 8-pixel arrow on a 100x25 button: x=100-8-10=82 and y=(25-8)/2=8.
            int x = w - s_downImageSize - 10;
            int y = (h - s_downImageSize) / 2;

            if (m_paintRegular)
                s_downImage.paintIcon(this, g, x, y);
            else if (m_invertIcon)
                m_invertedArrow.paintIcon(this, g, x, y);
        }
    }

    protected abstract JPopupMenu buildPopupMenu();

    protected void showMenu(final JPopupMenu menu, PopupMenuButton.MenuAlign menuAlign) {
        menu.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                // Keeps the button drawn pressed for as long as the menu is open.
                setPressed(true);
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                setPressed(false);
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
                setPressed(false);
            }
        });

        if (menuAlign == PopupMenuButton.MenuAlign.LEFT_SIDE)
            menu.show(this, 0, getHeight());
        else {
            // The menu is shown first so that it gets its real size. It is then hidden and moved
            // on a later event-queue turn so its right edge meets the button's right edge. For
            // example, a button at screen x=500 and 80 wide with a menu 200 wide gives x=380.
            menu.show(this, 0, getHeight());
            final Point buttonLocation = getLocationOnScreen();
            final Dimension buttonSize = getSize();
            final Dimension menuSize = menu.getSize();

            menu.setVisible(false);
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    menu.setLocation(buttonLocation.x + buttonSize.width - menuSize.width, buttonLocation.y
                                                                                           + buttonSize.height);
                    menu.setVisible(true);
                }
            });
        }
    }
}
