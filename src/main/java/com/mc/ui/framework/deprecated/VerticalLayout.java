/*
 * Lays out a container's visible children as one column. layoutSize sums their heights plus a gap
 * between each pair and takes the widest width, for both preferred and minimum size.
 * layoutContainer places the stack by anchor and each child by alignment. Children are read from
 * the container on every call, so adding and removing them needs no bookkeeping.
 */
package com.mc.ui.framework.deprecated;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible components of a container from top to bottom, each at its
 * preferred height, with a vertical gap between them (after Colin Mummery's
 * public domain VerticalLayout).
 */
public class VerticalLayout implements LayoutManager
{
    // alignment: 0 centre, 1 right, 2 left, 3 both (the container's width);
    // anchor: 0 centre, 1 top, 2 bottom
    private static final int CENTER = 0;
    private static final int RIGHT = 1;
    private static final int BOTH = 3;
    private static final int TOP = 1;
    private static final int BOTTOM = 2;

    private final int m_vgap;
    private final int m_alignment;
    private final int m_anchor;

    /**
     * @param vgap the gap between two components
     * @param alignment 0 centred, 1 right, 2 left, 3 stretched to the width
     * @param anchor 0 the stack is centred vertically, 1 at the top, 2 at the bottom
     */
    public VerticalLayout(int vgap, int alignment, int anchor)
    {
        m_vgap = vgap;
        m_alignment = alignment;
        m_anchor = anchor;
    }

    @Override
    public void layoutContainer(Container parent)
    {
        // The tree lock keeps the child list and sizes fixed while they are read, as AWT layout
        // managers do.
        synchronized (parent.getTreeLock())
        {
            Insets insets = parent.getInsets();
            Dimension size = parent.getSize();
            // This is the stack's own height without insets: children of heights 20 and 30 with
            // vgap 5 give 55.
            int height = layoutSize(parent, false).height - insets.top - insets.bottom;

            int y;
            if (m_anchor == TOP)
            {
                y = insets.top;
            }
            else if (m_anchor == BOTTOM)
            {
                // With the bottom anchor, a 55 high stack in a 200 high container without insets
                // starts at y 145.
                y = size.height - insets.bottom - height;
            }
            else
            {
                // Any anchor other than 1 or 2 centres the stack; the example gives (200 - 55) / 2
                // = 72, rounded down.
                y = insets.top + (size.height - insets.top - insets.bottom - height) / 2;
            }

            int width = size.width - insets.left - insets.right;
            for (Component c : parent.getComponents())
            {
                if (!c.isVisible())
                {
                    continue;
                }
                Dimension d = c.getPreferredSize();
                int x = insets.left;
                int w = d.width;
                // Alignment 2 and any other value not tested keep x at the left inset and the
                // preferred width.
                if (m_alignment == BOTH)
                {
                    w = width;
                }
                else if (m_alignment == RIGHT)
                {
                    // With right alignment and no left inset, a 40 wide child in a 100 wide area
                    // starts at x 60.
                    x = insets.left + width - d.width;
                }
                else if (m_alignment == CENTER)
                {
                    x = insets.left + (width - d.width) / 2;
                }
                c.setBounds(x, y, w, d.height);
                // The gap follows every child, but after the last one y is no longer read.
                y += d.height + m_vgap;
            }
        }
    }

    @Override
    public Dimension preferredLayoutSize(Container parent)
    {
        return layoutSize(parent, false);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent)
    {
        return layoutSize(parent, true);
    }

    @Override
    public void addLayoutComponent(String name, Component comp)
    {
    }

    @Override
    public void removeLayoutComponent(Component comp)
    {
    }

    private Dimension layoutSize(Container parent, boolean minimum)
    {
        synchronized (parent.getTreeLock())
        {
            Dimension result = new Dimension(0, 0);
            int count = 0;
            for (Component c : parent.getComponents())
            {
                if (c.isVisible())
                {
                    Dimension d = minimum ? c.getMinimumSize() : c.getPreferredSize();
                    result.width = Math.max(result.width, d.width);
                    result.height += d.height;
                    count++;
                }
            }
            // Gaps lie only between children, so zero or one visible child adds none.
            if (count > 1)
            {
                result.height += (count - 1) * m_vgap;
            }
            Insets insets = parent.getInsets();
            result.width += insets.left + insets.right;
            result.height += insets.top + insets.bottom;
            return result;
        }
    }
}
