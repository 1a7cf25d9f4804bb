/*
 * Defines image saving and loading whose results arrive through callbacks rather than return
 * values. A save reports either a SavedImageInfo with the id and format, or a failure. A load
 * takes an id and a target dimension and reports either the image or a failure.
 */
package com.mc.ui.framework.components.images;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public interface ImageStorage {
	public void saveImage (final BufferedImage image, final ImageSavedCallback callback);
	public void loadImage (final String imageId, final Dimension dimension, final ImageLoadedCallback callback);

	public class SavedImageInfo {
		public final String id;
		public final String format;

		/**
		 * Both the id and the format must be non-null, otherwise an IllegalArgumentException is
		 * thrown.
		 */
		public SavedImageInfo (final String imageId, final String imageFormat) {
			if (imageId == null)
				throw new IllegalArgumentException("Invalid image id specified: " + imageId);
			if (imageFormat == null)
				throw new IllegalArgumentException("No image format specified");

			id = imageId;
			format = imageFormat;
		}
	}

	public interface ImageSavedCallback {
		public void imageSaved (final SavedImageInfo info);
		public void imageSaveFailed();
	}

	public interface ImageLoadedCallback {
		public void imageLoaded (final BufferedImage bufferedImage);
		public void imageLoadFailed();
	}
}
