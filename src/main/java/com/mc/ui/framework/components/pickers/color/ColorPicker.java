/*
 * Shows a color swatch next to a dropper button and lets the user pick a color from an image.
 * promptColor opens a ColorPickerImageDialog above the button. While the mouse moves over the
 * image, the dialog feeds each hovered pixel into setSelectedColor as a live preview. A click
 * confirms the color and notifies the change listeners; a cancel or an interrupt restores the
 * color held before the prompt.
 */
package com.mc.ui.framework.components.pickers.color;

import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.components.buttons.RoundRectButton;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

public class ColorPicker
	extends JPanel
	implements ComponentSupportsCleanup
{
	private static final long serialVersionUID = 1L;

	private final SwatchLabel m_swatchLabel;
	private final RoundRectButton m_colorDropper;
	private final Collection<ChangeListener> m_listeners;

	/**
	 * Latest color passed to setSelectedColor, hover previews included; promptColor snapshots it
	 * for restoring and colorSelectionConfirmed reapplies it.
	 */
	private Color m_lastSelectedColor;

	public ColorPicker()
	{
		m_listeners = new HashSet<ChangeListener>();

		m_lastSelectedColor = Color.black;

		m_swatchLabel = new SwatchLabel();
		m_swatchLabel.setBorder(BorderFactory.createLoweredBevelBorder());
		// This call has no effect because SwatchLabel ignores setOpaque; its own constructor has
		// already made it opaque.
		m_swatchLabel.setOpaque(true);
		// Replaces the black set above, so a new picker starts dark gray.
		setSelectedColor(Color.darkGray);

		m_colorDropper = new RoundRectButton(CommonUIDefines.s_colorDropperBack16);

		// Two columns with no outer gaps and 3px between them; the swatch is fixed at 30x18
		// pixels.
		setLayout(new MigLayout("fill", "0[]3[]0", "0[]0"));
		add(m_swatchLabel, "width 30!, height 18!");
		add(m_colorDropper, "");
	}

	// For button....
	public void addActionListener(ActionListener listener)
	{
		m_colorDropper.addActionListener(listener);
	}

	// Specific to container...
	public Color getSelectedColor()
	{
		// Reads the swatch background, so while a prompt is open this returns the hovered preview
		// rather than a confirmed color.
		return(m_swatchLabel.getSwatchColor());
	}

	public void promptColor(BufferedImage currentImage)
	{
		if(currentImage == null)
			return;

		Point buttonLocation = m_colorDropper.getLocationOnScreen();
		int buttonWidth = m_colorDropper.getWidth();
		// Captured before hover previews start overwriting m_lastSelectedColor, so a cancel can
		// put it back.
		Color originalColor = m_lastSelectedColor;

		ColorPickerImageDialog dialog = new ColorPickerImageDialog(null, currentImage);
		dialog.setActivePicker(this);
		dialog.pack();
		// Places the dialog's bottom edge at the button's top, shifted left by half the button
		// width; a button at (400, 300) that is 20 wide, with a dialog 150 high, gives (390, 150).
		dialog.setLocation(buttonLocation.x - (buttonWidth / 2), buttonLocation.y - dialog.getHeight());
		dialog.showDialog();

		Color newColor = null;
		try
		{
			// An interrupt leaves newColor null, which is then handled the same way as a cancel.
			newColor = dialog.waitUntilColorSelected();
		}
		catch(InterruptedException error)
		{

		}

		if(newColor != null)
			colorSelectionConfirmed();
		else
			setSelectedColor(originalColor);
	}

	public void colorSelectionConfirmed()
	{
		setSelectedColor(m_lastSelectedColor);

		handleColorSelected();
	}

	public void setIsActive(boolean isActive)
	{
		m_colorDropper.setSelected(isActive);
	}

	public void setSelectedColor(Color color)
	{
		m_lastSelectedColor = color;

		m_swatchLabel.setSwatchColor(color);
		m_swatchLabel.setToolTipText(toString(color));
	}

	public void addChangeListener(ChangeListener changeListener)
	{
		if(changeListener == null)
			throw(new IllegalArgumentException("No change listener specified"));

		m_listeners.add(changeListener);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		m_swatchLabel.setEnabled(enabled);
		m_colorDropper.setEnabled(enabled);
	}

	private void handleColorSelected()
	{
		// The listeners sit in a HashSet, so their order is unspecified and a listener added twice
		// is called once; each listener gets a new event.
		for(ChangeListener listener : m_listeners)
			listener.stateChanged(new ChangeEvent(this));
	}

	protected static String toString(Color color)
	{
		// For Color(255, 128, 0) this yields "R=255,\nG=128,\nB=0", one channel per tooltip line.
		return("R=" + color.getRed() + ",\n" +
			"G=" + color.getGreen() + ",\n" +
			"B=" + color.getBlue());
	}

	@Override
	public void cleanup()
	{
		m_listeners.clear();
	}

	/**
	 * setBackground and setOpaque are ignored here, so outside calls cannot change the swatch;
	 * only setSwatchColor changes the color it shows.
	 */
	private class SwatchLabel	extends JLabel
	{
		public SwatchLabel()
		{
			super.setOpaque(true);
		}

		@Override
		public void setBackground(Color bgColor)
		{
			// Overridden no-op
		}

		@Override
		public void setOpaque(boolean opaque)
		{
			// Overridden no-op
		}

		public void setSwatchColor(Color bgColor)
		{
			super.setBackground(bgColor);
		}

		public Color getSwatchColor()
		{
			return(getBackground());
		}
	}
}
