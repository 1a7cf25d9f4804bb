/*
 * Tests list rows and table cell renderers. A single DeviceRow instance is both the list's cell
 * renderer and a mouse listener. This lets the first test check that a click on the list reaches
 * the row with coordinates relative to the clicked cell, and that selection recolours the label.
 * The second test feeds one SelectorTableCellRenderer three kinds of value in turn and checks
 * which single child it ends up hosting.
 */
package com.mc.ui.framework.components.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.panels.SeamlessSplitPanel;
import com.mc.ui.framework.components.tabs.RoundedTabbedPaneUI;
import com.mc.ui.framework.utils.ListEventForwarder;
import com.mc.ui.framework.utils.SelectorTableCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

import org.junit.Test;

public class ListsAndPaintingTest
{
    /**
     * The same instance paints every row, so at any moment its text is whichever row was rendered
     * last.
     */
    private static class DeviceRow extends ListItemLabelBase implements ListCellRenderer<String>, MouseListener
    {
        private static final long serialVersionUID = 1L;
        /**
         * One "text@x,y" entry per click, recording both the row the renderer was set to and the
         * click coordinates.
         */
        final List<String> m_clicks = new ArrayList<>();

        @Override
        public Component getListCellRendererComponent(JList<? extends String> list, String value, int index,
                                                      boolean isSelected, boolean cellHasFocus)
        {
            setText(value);
            setSelected(isSelected, list.isEnabled());
            return this;
        }

        @Override
        public void mouseClicked(MouseEvent e)
        {
            // getText() reports what the last render call set, so an entry naming "watch" shows
            // the renderer was configured for row 2 when the click came in.
            m_clicks.add(getText() + "@" + e.getX() + "," + e.getY());
        }

        @Override
        public void mousePressed(MouseEvent e)
        {
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {
        }

        @Override
        public void mouseEntered(MouseEvent e)
        {
        }

        @Override
        public void mouseExited(MouseEvent e)
        {
        }
    }

    @Test
    public void j55_listRowsShowSelectionAndReceiveClicksInCellCoordinates()
    {
        DeviceRow row = new DeviceRow();
        JList<String> list = new JList<>(new String[] {"phone", "tablet", "watch"});
        list.setCellRenderer(row);
        // A fixed row height of 20 and a list height of 60 give exactly three rows: y 0 to 19, 20
        // to 39 and 40 to 59.
        list.setFixedCellHeight(20);
        list.setSize(200, 60);
        // DeviceRow is never added as a listener itself; the forwarder is what routes list mouse
        // events to it.
        new ListEventForwarder(list).initialize();

        // y = 2 * 20 + 7 = 47 falls in row 2 ("watch"), 7 pixels below that row's top, while x
        // stays 15.
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                          15, 2 * 20 + 7, 1, false, MouseEvent.BUTTON1));
        assertEquals(List.of("watch@15,7"), row.m_clicks);

        row.setSelected(true, true);
        assertEquals(UIDefines.COLOR_ALMOST_WHITE, row.m_label.getForeground());
        row.setSelected(false, true);
        assertEquals(Color.black, row.m_label.getForeground());

        SeamlessSplitPanel split = new SeamlessSplitPanel();
        split.setDividerSize(3);
        // The panel is expected to report a divider of 8 rather than the requested 3.
        assertEquals(8, split.getDividerSize());
    }

    @Test
    public void j55_theSelectorRendererSwapsBetweenHostedComponentsIconsAndText()
    {
        SelectorTableCellRenderer renderer = new SelectorTableCellRenderer();
        JTable table = new JTable(1, 1);
        JButton hosted = new JButton("pick");
        ImageIcon icon = new ImageIcon(new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB));

        renderer.getTableCellRendererComponent(table, hosted, false, false, 0, 0);
        assertEquals(1, renderer.getComponentCount());
        assertSame(hosted, renderer.getComponent(0));

        // An icon value still leaves one child, with the icon set on the renderer itself and the
        // text cleared.
        renderer.getTableCellRendererComponent(table, icon, false, false, 0, 0);
        assertEquals(1, renderer.getComponentCount());
        assertSame(icon, renderer.getIcon());
        assertEquals("", renderer.getText());

        // With the table disabled, even a selected cell is expected to draw its text in light
        // grey.
        table.setEnabled(false);
        renderer.getTableCellRendererComponent(table, "Pixel 8", true, false, 0, 0);
        assertEquals(1, renderer.getComponentCount());
        JLabel label = (JLabel) renderer.getComponent(0);
        assertEquals("Pixel 8", label.getText());
        assertEquals(null, label.getIcon());
        assertEquals(Color.lightGray, label.getForeground());
    }
}
