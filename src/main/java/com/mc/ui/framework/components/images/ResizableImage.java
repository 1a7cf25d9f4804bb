package com.mc.ui.framework.components.images;

import com.mc.common.util.ImageSizeHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;

/**
 * This class extends the ImageLabel with the ability to resize the image to fit a desired size
 */
public class ResizableImage extends ImageLabel
{
  private static final long serialVersionUID = 1L;

  // PROTECTED INSTANCE VARIABLES
  protected boolean m_isCollapsed;
  /**
   * Only read while collapsed; collapse(Dimension) always replaces it before it is used.
   */
  protected Dimension m_collapsedSize;
  protected BufferedImage m_resizedImage;

  /** This is called to set the desired size and collapse the image to it */
  public void collapse(Dimension newSize)
  {
    // Remember state
    if (newSize == null)
    {
      // Rejected before any field changes, so a failed call leaves the previous state intact.
      throw new IllegalArgumentException("No new size specified");
    }
    m_isCollapsed = true;
    m_collapsedSize = newSize;

    // Update label (re-create resized image and set label size to resized image size)
    updateImageLabel(getImage());
  }

  /** This is called to set the component back to expanded (original) size */
  public void expand()
  {
    // Remember state
    m_isCollapsed = false;
    m_collapsedSize = getMinimumSize();

    // Update label
    updateImageLabel(getImage());
  }

  /** Overridden to return pixel value from resized image, if appropriate */
  @Override
  public Color getColor(int x, int y)
  {
    // Get collapsed pixel
    if (m_isCollapsed && m_resizedImage != null)
    {
      // x and y are in resized-image pixels here; getRGB throws outside its bounds, and new
      // Color(int) drops the alpha byte.
      return new Color(m_resizedImage.getRGB(x, y));
    }
    else
    {
      return super.getColor(x, y);
    }
  }

  /** Overridden to resize the image to the collapsed size when collapsed */
  @Override
  protected void updateImageLabel(BufferedImage newImage)
  {
    // Should we collapse the image?
    if (m_isCollapsed)
    {
      if (newImage != null)
      {
        // Collapse the image
        m_resizedImage = ImageSizeHelper.resizeToFit(newImage, m_collapsedSize.width, m_collapsedSize.height);

        // Update size of the image label to the resized image size
        Dimension resizedSize = new Dimension(m_resizedImage.getWidth(), m_resizedImage.getHeight());
        // All three sizes are pinned so layout managers keep the label at the resized image's
        // size, which may differ from m_collapsedSize.
        setMinimumSize(resizedSize);
        setMaximumSize(resizedSize);
        setPreferredSize(resizedSize);

        // Set the collapsed buffer to image label
        super.updateImageLabel(m_resizedImage);
      }
      else
      {
        // m_resizedImage is left as it was, so getColor still reads the previous resized image.
        super.updateImageLabel(newImage);
      }
    }
    else
    {
      // Set the unmodified buffer to image label
      super.updateImageLabel(newImage);
    }
  }
}
