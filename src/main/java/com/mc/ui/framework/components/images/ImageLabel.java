/*
 * Displays a BufferedImage at an adjustable zoom. setImage stores the source image, keeps a
 * separate pixel copy in originalImage, and shows the image unscaled. setImageZoom resizes that
 * copy and shows the result instead, while m_image stays at its original size for color lookups.
 * The preferred and minimum sizes follow the rendered image, falling back to 100×100 when there is
 * none.
 */
package com.mc.ui.framework.components.images;

import com.mc.common.util.ImageSizeHelper;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.swing.JComponent;

public class ImageLabel extends JComponent {
	private static final long serialVersionUID = 1L;
	protected static final Dimension s_defaultImageDimention = new Dimension(100, 100);

	/**
	 * Unzoomed source image, read by getColor in image coordinates.
	 */
	protected volatile BufferedImage m_image = null;
	/**
	 * The image actually painted; it also determines the component's size.
	 */
	protected volatile BufferedImage m_imageToRender = null;

	protected volatile float m_currentZoom = 1f;

	protected BufferedImage originalImage;

	public void setImage(BufferedImage image) {
		// A null image is ignored and the previous image stays shown.
		if (image != null) {
			m_image = image;

			// keep an independent copy of the pixels for zooming
			final WritableRaster raster = Raster.createWritableRaster(image.getSampleModel(), new Point(0, 0));
			// The raster copy means later zooming works from pixels independent of the caller's
			// image.
			final WritableRaster copiedRaster = image.copyData(raster);
			originalImage = new BufferedImage(image.getColorModel(), copiedRaster, image.isAlphaPremultiplied(), null);

			// The image is shown unscaled until setImageZoom is called; m_currentZoom is not reset
			// here.
			updateImageLabel(image);
		}
	}

	public BufferedImage getImage() {
		return m_image;
	}

	public void turnoffBlinkingCursor() {
	}

	public void setBlinkingCursor() {
	}

	public BufferedImage getOriginalImage() {
		return originalImage;
	}

	public Dimension setImageZoom(float zoom) {
		if (originalImage != null) {
			BufferedImage newImageToRender = ImageSizeHelper.resize(originalImage, zoom);
			updateImageLabel(newImageToRender);
			m_currentZoom = zoom;
			return new Dimension(newImageToRender.getWidth(), newImageToRender.getHeight());
		}
		// Without an image the zoom is not stored and the default size is returned.
		return s_defaultImageDimention;
	}

	public float getImageZoom() {
		return m_currentZoom;
	}

	public Color getColor(final int x, final int y) {
		if (m_image != null && x >= 0 && x < m_image.getWidth() && y >= 0 && y < m_image.getHeight()) {
			return new Color(m_image.getRGB(x, y));
		}
		// Coordinates outside the image, or no image at all, yield black.
		return Color.black;
	}

	@Override
	public Dimension getPreferredSize() {
		return getMinimumSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return getImageSize();
	}

	@Override
	public void paint(final Graphics g) {
		final Shape oldClip = g.getClip();
		g.setClip(getVisibleRect());

		if (m_imageToRender != null) {
			g.drawImage(m_imageToRender, 0, 0, m_imageToRender.getWidth(), m_imageToRender.getHeight(), null);
			g.setColor(Color.darkGray);
			// Subtracting 1 keeps the border inside the image bounds.
			g.drawRect(0, 0, m_imageToRender.getWidth(null) - 1, m_imageToRender.getHeight(null) - 1);
		}

		g.setClip(oldClip);
	}

	protected Dimension getImageSize() {
		if (m_imageToRender != null) {
			return new Dimension(m_imageToRender.getWidth(), m_imageToRender.getHeight());
		}
		return s_defaultImageDimention;
	}

	protected void setImageToRender(final BufferedImage image) {
		m_imageToRender = image;
		repaint();
	}

	protected void updateImageLabel (final BufferedImage newImage) {
		if (newImage != null) {
			setImageToRender (newImage);
		} else {
			setImageToRender (null);
		}

		UIThreadUtils.refreshLater (this);
	}

	/**
	 * After cleanup, getImageSize falls back to the default dimension and getColor returns black.
	 */
	public void cleanup () {
		if (m_image != null) {
			m_image.flush();
			m_image = null;
		}

		if (m_imageToRender != null) {
			m_imageToRender.flush();
			m_imageToRender = null;
		}

		if (originalImage != null) {
			originalImage.flush();
			originalImage = null;
		}
	}
}
