package com.mc.ui.framework.components.panels;

import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.utils.GradientBackgroundPainter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.Painter;

/**
 * Panel containing one component that can be collapsed and expanded.
 * <p/>
 * This component consists of two components:
 * <p/>
 * - The component panel – the center panel that contains the component.
 * <p/>
 * - The collapse label - clickable link that toggles visibility of the component panel.
 */
public class SlidingPanel extends JXPanel {
    private static final long serialVersionUID = 1L;

    static final Color s_color1 = new Color(0xFF, 0xFF, 0xFF);
    static final Color s_color2 = new Color(0xE6, 0xEB, 0xF0);
    static final Painter<JComponent> s_backgroundPainter = new GradientBackgroundPainter(s_color1, s_color2);

    private final JPanel m_componentPanel;
    private final LinkLabel m_collapseLabel;
    private JComponent m_component = null;

    private boolean m_isCollapsed = true;

    private String m_collapsedTitle = "Expand";
    private String m_expandedTitle = "Collapse";

    public SlidingPanel(JComponent component) {
        this();
        setComponent(component);
    }

    public SlidingPanel() {
        m_componentPanel = new JPanel(new BorderLayout());
        m_componentPanel.setBackground(null);
        m_componentPanel.setOpaque(false);
        m_componentPanel.setVisible(false);

        m_collapseLabel = new LinkLabel();
        m_collapseLabel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCollapsed(!m_isCollapsed);
            }
        });

        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.lightGray));
        setBackgroundPainter(s_backgroundPainter);

        updateCollapseLabel();

        setLayout(new MigLayout("fill", "5[]5", "5[]3[]5"));

        add(m_componentPanel, "grow, hidemode 2, wrap");
        add(m_collapseLabel, "align right");
    }

    public JComponent getComponent() {
        return m_component;
    }

    public void setCollapsed(boolean isCollapsed) {
        m_isCollapsed = isCollapsed;
        updateCollapseLabel();
        m_componentPanel.setVisible(!m_isCollapsed);
    }

    public void setComponent(JComponent component) {
        m_component = component;
        m_componentPanel.removeAll();
        if (component != null) {
            m_componentPanel.add(m_component, BorderLayout.CENTER);
        }
    }

    public void setCollapsedTitle(String title) {
        m_collapsedTitle = title;
        updateCollapseLabel();
    }

    public void setExpandedTitle(String title) {
        m_expandedTitle = title;
        updateCollapseLabel();
    }

    private void updateCollapseLabel() {
        m_collapseLabel.setText(m_isCollapsed ? m_collapsedTitle : m_expandedTitle);
    }
}
