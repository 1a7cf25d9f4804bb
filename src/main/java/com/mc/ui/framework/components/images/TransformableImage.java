package com.mc.ui.framework.components.images;

import com.mc.common.ImageUtil;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * This class shows an image that can be transformed using color parameters.
 */
public class TransformableImage extends SelectableImage
{
  private static final long serialVersionUID = 1L;

  /**
   * Only assigned in modes 1 to 4; mode 0 passes whatever value is left from the last call, black
   * (0) at first.
   */
  protected int m_transformationColor = 0;
  protected int m_foregroundColor = 0;
  protected int m_backgroundColor = 0;
  protected int m_transformationParameter = 0;
  protected Rectangle m_selectRegion = null;
  protected BufferedImage m_transformedImage = null;

  /**
   * Cleared again by updateImageLabel(BufferedImage) whenever a new original image arrives.
   */
  protected boolean m_stopChanging = false;

  /**
   * Sets the foreground color used by the transformation algorithm.
   * @see ImageUtil#transformImage for details.
   */
  public void setForegroundColor( int foregroundColor )
  {
    m_foregroundColor = foregroundColor;
    updateTransformedImage();
  }


  /**
   * Sets the background color.
   * @see ImageUtil#transformImage for details.
   */
  public void setBackgroundColor( int backgroundColor )
  {
    m_backgroundColor = backgroundColor;
    updateTransformedImage();
  }


  /**
   * Sets a transformation parameter.
   * @see ImageUtil#transformImage for details.
   */
  public void setTransformationParameter( int transformationParameter)
  {
    m_transformationParameter = transformationParameter;
    updateTransformedImage();
  }

  /**
   * If set to true, the image will not be updated by the setters until false is set.
   */
  public void setStopChanging(boolean stopChanging)
  {
    // Setting false does not refresh the image; the next setter call or new image does.
    m_stopChanging = stopChanging;
  }

  /**
   * Sets the region where the transformation will have effect.
   */
  public void setRegion(Rectangle region)
  {
    m_selectRegion = region;
    updateTransformedImage();
  }


  /**
   * Clears all previous transformations, so that the image displayed
   *   is now the original image.
   */
  public void clearTransformations()
  {
    // m_transformationColor is not reset, but a parameter of 0 shows the original without reading
    // it.
    m_foregroundColor = 0;
    m_backgroundColor = 0;
    m_transformationParameter = 0;
    m_selectRegion = null;
    updateTransformedImage();
  }



  /**
   * Given the image, the image will be transformed
   *    using the transformation parameter m_transformationParameter
   * @param image The image to transform.
   * @return BufferedImage with the transformed image.
   */
  public BufferedImage createTransformedImage( BufferedImage image )
  {
    // Examples: 2500 gives mode 2 with 500, 950 gives mode 1 with -50, and 1500 gives mode 0 with
    // 1500 unchanged. The ranges are disjoint, so the branch order does not matter.
    int parameter = m_transformationParameter;

    // The transformation parameter selects both the transformation mode and its parameter:
    //  2000-2999 -> mode 2, 801-1128 -> mode 1 (offset 1000), 3000-3999 -> mode 3,
    //  4000-4999 -> mode 4 (uses the background color). Anything else uses mode 0 unchanged.

    int type = 0;

    if (parameter >= 2000 && parameter < 3000)
    {
      type = 2;
      parameter = parameter - 2000;
      m_transformationColor = m_foregroundColor;
    }
    else if (parameter > 800 && parameter <= 1128)
    {
      type = 1;
      parameter = parameter - 1000;
      m_transformationColor = m_foregroundColor;
    }
    else if (parameter >= 3000 && parameter < 4000)
    {
      type = 3;
      parameter = parameter - 3000;
      m_transformationColor = m_foregroundColor;
    }
    else if (parameter >= 4000 && parameter < 5000)
    {
      type = 4;
      parameter = parameter - 4000;
      m_transformationColor = m_backgroundColor;
    }

    return ImageUtil.transformImage(image, type, new Color(m_transformationColor), parameter, m_selectRegion);
  }


  /**
   * Updates the displayed image: the transformed image if a transformation
   *    parameter is set, otherwise the original image.
   */
  private void updateTransformedImage()
  {
    if (!m_stopChanging) {
      // Values of 0 or below show the original directly, so mode 0 is only reached for 1-800,
      // 1129-1999 and 5000 upward.
      if (m_transformationParameter > 0) {
        if (m_image != null) {
          m_transformedImage = createTransformedImage(m_image);
        } else {
          m_transformedImage = null;
        }
        // Calls the superclass directly because the override below would store the transformed
        // image as the new original.
        super.updateImageLabel(m_transformedImage);
      } else {
        super.updateImageLabel(m_image);
      }
    }
  }


  /**
   * Sets a new original image, re-enables updates and applies the
   * current transformation to it.
   *
   * @param newImage
   */
  @Override
  protected void updateImageLabel(BufferedImage newImage)
  {
    // Every new image becomes the original and lifts a pending stop, so the current transformation
    // is reapplied at once.
    m_image = newImage;
    m_stopChanging = false;
    updateTransformedImage();
  }

  @Override
  public void cleanup() {
    if (m_transformedImage != null) {
      m_transformedImage.flush();
      m_transformedImage = null;
    }
    super.cleanup();
  }
}
