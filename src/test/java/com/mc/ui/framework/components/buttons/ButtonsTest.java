package com.mc.ui.framework.components.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.junit.Test;

public class ButtonsTest {

   @Test
   public void j10_styledButtonsShowTheirState() {
      Color background = new Color(200, 200, 200);
      JPanel toolbar = new JPanel(null);
      toolbar.setBackground(background);
      FlatButton flat = new FlatButton("Flat");
      toolbar.add(flat);
      flat.setSize(60, 24);
      Border normal = flat.getBorder();

      flat.setPressed(true);
      assertNotSame(normal, flat.getBorder());
      // the bevel takes no more room than the normal border, so the text does not move
      assertEquals(normal.getBorderInsets(flat), flat.getBorder().getBorderInsets(flat));
      // a lowered bevel: its top edge is in shadow
      assertEquals(background.darker().darker().getRGB(), paint(flat).getRGB(30, 0));
      flat.setPressed(false);
      assertSame(normal, flat.getBorder());

      ToolbarButton toolbarButton = new ToolbarButton(ToolbarButton.ButtonAlign.LEFT, "Tool");
      toolbarButton.setEnabled(false);
      assertEquals(Color.lightGray, toolbarButton.getForeground());

      RoundRectButton round = new RoundRectButton("Round");
      round.setSize(round.getPreferredSize());
      assertNotEquals(0, paint(round).getRGB(round.getWidth() / 2, 1));
   }

   private static BufferedImage paint(JComponent component) {
      BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_ARGB);
      Graphics2D g = image.createGraphics();
      component.paint(g);
      g.dispose();
      return image;
   }
}
