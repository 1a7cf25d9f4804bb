package com.mc.common;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Colour operations on images.
 */
public class ImageUtil
{
    private static final int WHITE = 0xFFFFFF;

    /**
     * @return a new image with every colour inverted; alpha is kept
     */
    public static BufferedImage invertImage(BufferedImage image)
    {
        BufferedImage result = copyImage(image);
        for (int y = 0; y < result.getHeight(); y++)
        {
            for (int x = 0; x < result.getWidth(); x++)
            {
                result.setRGB(x, y, result.getRGB(x, y) ^ WHITE);
            }
        }
        return result;
    }

    /**
     * Transforms the colours of an image, for instance to make text of one colour stand out.
     * Alpha is kept; pixels outside the region are left as they are.
     * <ul>
     * <li>0: no transformation, the image itself is returned.</li>
     * <li>1, threshold (param -199..128): pixels darker than brightness 128 + param take the
     * colour, the others become white.</li>
     * <li>2, isolate a colour (param 0..999): pixels within param/999 of the colour take it,
     * the others become white.</li>
     * <li>3, tint (param 0..999): pixels are blended toward the colour by param/999.</li>
     * <li>4, erase a colour (param 0..999): pixels within param/999 of the colour become white,
     * the others are kept.</li>
     * </ul>
     * The distance between two colours is their largest channel difference, scaled to 0..1.
     *
     * @param image  the source image, left unchanged
     * @param type   the transformation, 0..4
     * @param color  the colour the transformation works with
     * @param param  the transformation's parameter
     * @param region the part of the image to transform, or null for the whole image
     * @return the transformed image, never null
     */
    public static BufferedImage transformImage(BufferedImage image, int type, Color color, int param, Rectangle region)
    {
        if (type == 0)
        {
            return image;
        }
        BufferedImage result = copyImage(image);
        Rectangle bounds = new Rectangle(0, 0, result.getWidth(), result.getHeight());
        Rectangle area = region == null ? bounds : region.intersection(bounds);
        for (int y = area.y; y < area.y + area.height; y++)
        {
            for (int x = area.x; x < area.x + area.width; x++)
            {
                result.setRGB(x, y, transformPixel(result.getRGB(x, y), type, color.getRGB() & WHITE, param));
            }
        }
        return result;
    }

    private static int transformPixel(int argb, int type, int rgb, int param)
    {
        int alpha = argb & 0xFF000000;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        int cr = (rgb >> 16) & 0xFF;
        int cg = (rgb >> 8) & 0xFF;
        int cb = rgb & 0xFF;
        int distance = Math.max(Math.abs(r - cr), Math.max(Math.abs(g - cg), Math.abs(b - cb)));
        int tolerance = param * 255 / 999;
        switch (type)
        {
            case 1:
                int brightness = (r * 299 + g * 587 + b * 114) / 1000;
                return alpha | (brightness < 128 + param ? rgb : WHITE);
            case 2:
                return alpha | (distance <= tolerance ? rgb : WHITE);
            case 3:
                return alpha | blend(r, cr, param) << 16 | blend(g, cg, param) << 8 | blend(b, cb, param);
            case 4:
                return distance <= tolerance ? alpha | WHITE : argb;
            default:
                return argb;
        }
    }

    private static int blend(int value, int target, int param)
    {
        return value + (target - value) * param / 999;
    }

    private static BufferedImage copyImage(BufferedImage image)
    {
        BufferedImage copy = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = copy.createGraphics();
        g2.drawImage(image, 0, 0, null);
        g2.dispose();
        return copy;
    }
}
