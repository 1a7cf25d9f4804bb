/*
 * Modal pop-up that shows an image under a crosshair cursor. Moving the mouse over the image
 * previews each pixel's color in the active ColorPicker. A click records that pixel's color,
 * releases any thread waiting in waitUntilColorSelected and hides the dialog.
 */
package com.mc.ui.framework.components.pickers.color;

import com.mc.ui.framework.components.dialogs.tooltip.TooltipDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public class ColorPickerImageDialog
	extends TooltipDialog
{
	private static final long serialVersionUID = 1L;

	private final BufferedImage m_coreImage;

	/**
	 * Created only when a thread other than the event-dispatch thread waits; a click counts it
	 * down to release that thread.
	 */
	private CountDownLatch m_colorSelectedLatch;
	/**
	 * Stays null until a click, and callers read null as no selection.
	 */
	private Color m_selectedColor;
	private ColorPicker m_activePicker;

	public ColorPickerImageDialog(JFrame owner, BufferedImage coreImage)
	{
		super(owner);

		if(coreImage == null)
			throw(new IllegalArgumentException("No core image specified"));
		m_coreImage = coreImage;

		JLabel imageLabel = new JLabel(new ImageIcon(coreImage));
		imageLabel.setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
		imageLabel.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				handleMouseClicked(e.getX(), e.getY());
			}
		});
		imageLabel.addMouseMotionListener(new MouseMotionListener()
		{
			@Override
			public void mouseDragged(MouseEvent e)
			{
				// Not implemented...
			}

			@Override
			public void mouseMoved(MouseEvent e)
			{
				handleMouseMoved(e.getX(), e.getY());
			}
		});

		m_titleLabel.setText("Pick Color");

		m_contentPanel.setLayout(new BorderLayout());
		m_contentPanel.add(imageLabel, BorderLayout.CENTER);

		setModal(true);
		setResizable(false);
	}

	public Color getSelectedColor()
	{
		return(m_selectedColor);
	}

	public void setActivePicker(ColorPicker activePicker)
	{
		m_activePicker = activePicker;
	}

	public Color waitUntilColorSelected()	throws InterruptedException
	{
		// Only a thread other than the event-dispatch thread blocks here; on the event-dispatch
		// thread the current selection, possibly null, is returned at once.
		if(!SwingUtilities.isEventDispatchThread())
		{
			m_colorSelectedLatch = new CountDownLatch(1);
			m_colorSelectedLatch.await();
		}

		return(m_selectedColor);
	}

	protected void handleMouseClicked(int x, int y)
	{
		// The mouse coordinates are used directly as image pixel coordinates; Color(int) ignores
		// the alpha bits, so the result is opaque.
		m_selectedColor = new Color(m_coreImage.getRGB(x, y));

		if(m_colorSelectedLatch != null)
			m_colorSelectedLatch.countDown();

		hideDialog();
	}

	protected void handleMouseMoved(int x, int y)
	{
		// With no active picker set, hovering does nothing.
		if(m_activePicker != null)
			m_activePicker.setSelectedColor(new Color(m_coreImage.getRGB(x, y)));
	}
}
