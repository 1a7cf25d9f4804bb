package com.mc.ui.framework.components.panels;

import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.labels.TitleLabel;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class TitledEditor extends JPanel {
    private static final long serialVersionUID = 1L;

    protected final TitleLabel m_titleLabel = createTitleLabel();
    protected final JLabel m_subTitleLabel = createSubtitleLabel();

    protected final GradientPanel m_titlePanel;
    protected final JPanel m_contentPanel;

    public TitledEditor() {
        m_subTitleLabel.setVisible(false);

        m_contentPanel = new JPanel(new BorderLayout());
        m_contentPanel.setBorder(BorderFactory.createMatteBorder(1, 0,  0, 0, Color.lightGray));

        m_titlePanel = new  GradientPanel(0, 0, UIDefines.COLOR_HEADER_1, 0, 30, UIDefines.COLOR_HEADER_2);
        m_titlePanel.setLayout(new MigLayout("fillx", "11[left]push[]11", "5[]5"));

        m_titlePanel.add(m_titleLabel, "");
        m_titlePanel.add(m_subTitleLabel, "hidemode 2");

        setLayout(new MigLayout("fill", "0[center]0", "0[shrink]0[grow]0"));

        add(m_titlePanel, "wrap, growx, hidemode 2");
        add(m_contentPanel, "grow");
    }

    public void setTitle(String title) {
        m_titleLabel.setText(title);
    }

    public void setSubTitle(String subTitle) {
        m_subTitleLabel.setText(subTitle);
        m_subTitleLabel.setVisible(subTitle != null);
    }

    public void setTitleIcon(Icon icon) {
        m_titleLabel.setIcon(icon);
    }

    public void setContentPanel(Component panel) {
        m_contentPanel.removeAll();
        m_contentPanel.add(panel, BorderLayout.CENTER);
    }

    public void setTitleVisible(boolean isVisible) {
        m_titlePanel.setVisible(isVisible);
    }

    protected JLabel createSubtitleLabel() {
        return new JLabel();
    }

    protected TitleLabel createTitleLabel() {
        TitleLabel result = new TitleLabel();
        result.setIconTextGap(5);
        ComponentUtils.makeBig(result);
        ComponentUtils.makeBold(result);
        return result;
    }

}
