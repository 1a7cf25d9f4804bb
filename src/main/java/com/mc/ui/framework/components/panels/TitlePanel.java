package com.mc.ui.framework.components.panels;

import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.labels.TitleLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

import net.miginfocom.swing.MigLayout;

public class TitlePanel extends GradientPanel{
    private static final long serialVersionUID = 1L;

    private static final Font s_titleFont = new Font("SansSerif", Font.BOLD, 16);

    protected final TitleLabel m_titleLabel = new TitleLabel("");

    public TitlePanel() {
        super(0, 0, UIDefines.COLOR_HEADER_1, 0, 25,  UIDefines.COLOR_HEADER_2);

        m_titleLabel.setFont(s_titleFont);

        setLayout(new MigLayout("fillx", "0[left]push", "0[]0"));
        setBorder(BorderFactory.createMatteBorder(0, 1, 1, 0, Color.gray));
        setMinimumSize(new Dimension(18, 25));

        add(m_titleLabel, "gap 5 5 2 2");
    }

    public void setTitle(String title) {
        m_titleLabel.setText(title);
    }

    public TitleLabel getTitleLabel() {
        return m_titleLabel;
    }
}
