package com.mc.common.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Image scaling.
 */
public class ImageSizeHelper
{
    /**
     * @return a new image scaled by zoom (1.0 = 100%), at least 1x1 pixel
     */
    public static BufferedImage resize(BufferedImage image, float zoom)
    {
        int width = Math.max(1, Math.round(image.getWidth() * zoom));
        int height = Math.max(1, Math.round(image.getHeight() * zoom));
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = result.createGraphics();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(image, 0, 0, width, height, null);
        g2.dispose();
        return result;
    }

    /**
     * @return a new image shrunk, keeping its aspect ratio, to fit in maxWidth x maxHeight;
     *         an image that already fits keeps its size
     */
    public static BufferedImage resizeToFit(BufferedImage image, int maxWidth, int maxHeight)
    {
        float zoom = Math.min((float) maxWidth / image.getWidth(), (float) maxHeight / image.getHeight());
        return resize(image, Math.min(1f, zoom));
    }
}
