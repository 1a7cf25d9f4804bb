package com.mc.ui.framework.components.panels;

import java.awt.Color;
import java.awt.GradientPaint;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.MattePainter;

/**
 * An opaque panel whose background is filled with a {@link GradientPaint} from
 * (x1, y1) in c1 to (x2, y2) in c2; past the second point it stays c2.
 */
public class GradientPanel extends JXPanel {
    private static final long serialVersionUID = 1L;

    public GradientPanel(float x1, float y1, Color c1, float x2, float y2, Color c2) {
        setOpaque(true);
        setBackgroundPainter(new MattePainter<JXPanel>(new GradientPaint(x1, y1, c1, x2, y2, c2)));
    }
}
