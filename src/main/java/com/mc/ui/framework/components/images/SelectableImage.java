package com.mc.ui.framework.components.images;

import com.mc.common.util.ComponentSupportsReadOnly;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * An image that allows the user to select an area of the image.
 */
public class SelectableImage extends ImageLabel implements ComponentSupportsReadOnly {
    private static final long serialVersionUID = 1L; // serial version id

    /** Color of active areas. */
    protected static final Color s_activeAreaColor = new Color(0, 128, 0, 100);

    /** Color of the shading outside the selected area. */
    protected static final Color s_shadeColor = new Color(64, 64, 64, 80);

    /** Color of drag outline. */
    protected static final Color s_draggedAreaBoundsColor = Color.gray;

    /** Color of selected area outline. */
    protected static final Color s_selectedAreaBoundsColor = Color.red;

    /** Color of major grid elements. */
    protected static final Color s_majorGridColor = new Color(128, 128, 128, 200);

    /** Color of minor grid elements. */
    protected static final Color s_minorGirdColor = new Color(128, 128, 128, 100);
    /**
     * The selected outline alternates between these two dashed strokes while blinking.
     */
    protected static final Stroke BasicStroke1 = new BasicStroke(1,
            BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 8, new float[]{4, 0, 2}, 0);
    protected static final Stroke BasicStroke2 = new BasicStroke(1,
            BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 8, new float[]{4, 4, 4}, 0);

    /** Regions on the image that are considered active. */
    protected final List<Rectangle> m_activeAreas = new ArrayList<Rectangle>();

    /** Listeners to changes to the slected area. */
    protected final List<ActionListener> m_actionListeners = new ArrayList<ActionListener>();

    /** True if areas outside the selected area are filed with shading. */
    protected boolean m_isShadeVisible = true;

    /** True if grid is visible. */
    protected boolean m_gridVisible = false;

    /** True if area is snapped to nearest grid element. */
    protected boolean m_snapToGrid = false;

    /** True if an area of the image can be selected. */
    protected boolean m_isSelectable = true;

    /** True if multiple active areas can be selected. */
    protected boolean m_allowMultiSelect = true;

    /** Size of grid element. */
    protected int m_gridSize = 10;

    /** Major grid step. */
    protected int m_majorGridStep = 5;

    /** Current drag area. */
    protected Rectangle m_dragedArea;

    /** Position of mouse when drag event started. */
    protected Point m_dragStart;

    /** Mosue button used to drag region. */
    protected int m_dragButton;

    /** True we're currently dragging. */
    protected boolean m_isDragging;

    /** This value determines of any modifcations this selectable image are allowed. */
    protected boolean m_isReadOnly;

    /** The bounds colour of the draged area. */
    protected Color m_draggedAreaBoundsColor = s_draggedAreaBoundsColor;

    /** The bounds colour of the selected area. */
    protected Color m_selectedAreaBoundsColor = s_selectedAreaBoundsColor;

    /** The bounds colour of the selected area as set, restored after each blink. */
    protected Color m_chosenSelectedAreaBoundsColor = s_selectedAreaBoundsColor;

    /** The current zoom factor. */
    protected float m_currentZoom = 1;

    /** True if all of the image is selected. */
    protected boolean m_selectAll = false;

    /** Current selected area. */
    protected Rectangle m_selectedArea = null;

    /** Size of the image at the current zoom factor. */
    protected Dimension zoomedImageSize = s_defaultImageDimention;
    /**
     * Created by setBlinkingCursor; mouseDragged cancels it and sets it to null.
     */
    protected Timer timer;

    /**
     * This is the stroke of the selected-area outline, swapped by the blink timer.
     */
    protected Stroke currentStroke = BasicStroke2;

    /**
     * CTOR.
     */
    public SelectableImage() {
        // A single listener handles both button and motion events, so they share the m_isDragging
        // state.
        addMouseListeners();
    }

    @Override
    public void turnoffBlinkingCursor() {
        // The timer is cancelled but stays non-null; repeating cancel on a java.util.Timer has no
        // further effect.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setBlinkingCursor() {
        // Timer(false) runs a non-daemon thread, so it keeps the JVM alive until it is cancelled.
        timer = new Timer(false);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The work is handed to the Swing event thread, because it changes painted state
                // and calls repaint.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        Rectangle rect = getSelection();
                        // The outline blinks only while getSelection returns an area.
                        if (rect != null) {
                            // Each tick swaps between the two dashed strokes and restores the
                            // chosen colour on every other tick.
                            if (currentStroke == BasicStroke1) {
                                currentStroke = BasicStroke2;
                                m_selectedAreaBoundsColor = m_chosenSelectedAreaBoundsColor;
                            } else {
                                currentStroke = BasicStroke1;
                                m_selectedAreaBoundsColor = m_selectedAreaBoundsColor.darker().brighter();
                            }
                            repaint();
                        }
                    }
                });
            }
        };
        // The first tick is immediate, then one every 250 ms, so a full blink cycle takes 500 ms.
        timer.scheduleAtFixedRate(timerTask, new Date(), 250);
    }

    /**
     * Registers the mouse listeners.
     */
    protected void addMouseListeners() {
        MouseEventListener mouseEventListener = new MouseEventListener();
        addMouseListener(mouseEventListener);
        addMouseMotionListener(mouseEventListener);
    }

    /**
     * Specifies that areas outside the selected area are to be filed with shading.
     *
     * @param isShadeVisible true to specifies areas outside the selected area are to be filed with shading, false
     *            otherwise.
     */
    public void setShadeVisible(boolean isShadeVisible) {
        this.m_isShadeVisible = isShadeVisible;
        repaint();
    }

    /**
     * Specifies that a region of this image can be selected by the user.
     *
     * @param isSelectable true if a region of the image is to be selected, false otherwise.
     */
    public void setSelectable(boolean isSelectable) {
        this.m_isSelectable = isSelectable;
    }

    /**
     * Specifies that a region snapped to the grid.
     *
     * @param snapToGrid true to specifies region is snapped to the grid, false otherwise.
     */
    public void setSnapToGrid(boolean snapToGrid) {
        this.m_snapToGrid = snapToGrid;
    }

    /**
     * Specifies that a grid is to be shown behind the image.
     *
     * @param gridVisible true to specifies grid visible, false otherwise.
     */
    public void setGridVisible(boolean gridVisible) {
        this.m_gridVisible = gridVisible;
        repaint();
    }

    /**
     * Specifies the size of the grid.
     *
     * @param gridSize Grid size. Must be 1 or greater.
     * @throws IllegalArgumentException If specified grid element size is missing or invalid.
     */
    public void setGridSize(int gridSize) {
        // A grid size of 0 would stop the grid loops from advancing.
        if (gridSize < 1) {
            throw new IllegalArgumentException("Invalid grid size: " + gridSize);
        }
        this.m_gridSize = gridSize;
        repaint();
    }

    /**
     * Specifies if multiple active areas can be selected. This property defaults to true.
     *
     * @param allowMultiSelect true it is possible to create multiple selected areas, false otherwise.
     */
    public void setAllowMultiSelect(boolean allowMultiSelect) {
        this.m_allowMultiSelect = allowMultiSelect;
    }

    /**
     * Adds a listener notified when a region of the image is selected.
     *
     * @param actionListener The listener executed when a region of the image is selected.
     * @throws IllegalArgumentException If the specified listener is null.
     */
    public void addActionListenter(ActionListener actionListener) {
        if (actionListener == null) {
            throw new IllegalArgumentException("No action listener specified");
        }
        m_actionListeners.add(actionListener);
    }

    /**
     * Specifies an active area on the selectable image.
     *
     * @param activeArea The rectangle specifying the bounds of the active area.
     * @throws IllegalArgumentException If the specified active area is null.
     */
    public void addActiveArea(Rectangle activeArea) {
        if (activeArea == null) {
            throw new IllegalArgumentException("No active area specified");
        }
        m_activeAreas.add(activeArea);
    }

    /**
     * Clears all active areas on the selectable image.
     */
    public void clearActiveAreas() {
        m_activeAreas.clear();
        repaint();
    }

    /**
     * Clears the image's selection.
     */
    public void clearSelection() {
        // This leaves the whole image selected rather than nothing, so getSelection returns the
        // full image rectangle when an image is set.
        selectAll();
        repaint();
    }

    /**
     * Specifies the selected area of the image. A missing or empty area selects the whole image.
     *
     * @param selectedArea Selected area. Must not be more than the image bounds.
     */
    public void setSelection(Rectangle selectedArea) {
        // The input is in image pixels and is stored scaled to display pixels. At zoom 0.5,
        // (100,40,200,80) is stored as (50,20,100,40). An area of 1 pixel or less counts as no
        // area.
        if (selectedArea != null && selectedArea.width * selectedArea.height > 1) {
            this.m_selectedArea = new Rectangle(
                    Math.round(selectedArea.x * m_currentZoom),
                    Math.round(selectedArea.y * m_currentZoom),
                    Math.round(selectedArea.width * m_currentZoom),
                    Math.round(selectedArea.height * m_currentZoom)
            );
            // The drag outline and the selection are the same object from here on, so resizing one
            // moves the other.
            m_dragedArea = this.m_selectedArea;
            m_selectAll = false;
        } else {
            this.m_selectedArea = null;
            m_selectAll = true;
            // Setting the original image again also resets the zoom from that image's size.
            setImage(originalImage);
        }
        invalidate();
        repaint();
    }

    /** {@inheritDoc} */
    @Override
    public Dimension getImageSize() {
        return zoomedImageSize;
    }


    /**
     * Indicates that all of the image is selected.
     */
    public void selectAll() {
        m_selectedArea = null;
        m_dragedArea = null;
        this.m_selectAll = true;
        repaint();
    }

    /**
     * Retrieves the current selection of the image.
     *
     * @return The currently selected area of the image or null if there is no selected area.
     */
    public Rectangle getSelection() {

        // The whole-image selection is reported at the size of m_image, independent of zoom.
        if (m_selectAll && m_image != null) {
            return new Rectangle(m_image.getWidth(), m_image.getHeight());
        } else if (m_selectedArea != null) {
            // This converts display pixels back to image pixels. At zoom 0.5, (50,20,100,40)
            // becomes (100,40,200,80). Rounding on both conversions can shift a value by one
            // pixel.
            int x = Math.round(m_selectedArea.x / m_currentZoom);
            int y = Math.round(m_selectedArea.y / m_currentZoom);
            int w = Math.round(m_selectedArea.width / m_currentZoom);
            int h = Math.round(m_selectedArea.height / m_currentZoom);
            return new Rectangle(x, y, w, h);
        } else {
            return null;
        }
    }

    /**
     * Sets the colour used to displays the bounds of the drag area.
     *
     * @param draggedAreaBoundsColor The colour of the border used when drawing the drag area.
     */
    public void setDraggedAreaBoundsColor(Color draggedAreaBoundsColor) {
        m_draggedAreaBoundsColor = draggedAreaBoundsColor;
        repaint();
    }

    /**
     * Sets the colour used to displays the bounds of the selected area.
     *
     * @param selectedAreaBoundsColor The colour of the border used when drawing the selected area.
     */
    public void setSelectedAreaBoundsColor(Color selectedAreaBoundsColor) {
        // Both copies are updated, so the blink restores the new colour.
        m_selectedAreaBoundsColor = selectedAreaBoundsColor;
        m_chosenSelectedAreaBoundsColor = selectedAreaBoundsColor;
        repaint();
    }

    /** {@inheritDoc} */
    public boolean isReadOnly() {
        return m_isReadOnly;
    }

    /** {@inheritDoc} */
    @Override
    public void setReadOnly(boolean readOnly) {
        m_isReadOnly = readOnly;
    }

    /**
     * Invoked when a drag region ends. That is, the user has selected an area. Notifies the registered action
     * listeners with the current selection. Can be overridden to add your own logic.
     *
     * @param dragStart Start of drag event.
     * @param dragEnd End of drag event.
     * @param dragRectangle Drag event rectangle.
     * @param mouseButton Mouse button used to drag region.
     */
    protected void fireDragEnded(Point dragStart, Point dragEnd, Rectangle dragRectangle, int mouseButton) {
        // Listeners run on the calling thread, in the order they were added, and each gets the
        // same event instance.
        final AreaSelectedEvent selectedEvent = new AreaSelectedEvent(this, getSelection());
        for (ActionListener listener : m_actionListeners) {
            listener.actionPerformed(selectedEvent);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setImage(BufferedImage image) {
        super.setImage(image);
        float zoom = 1;
        if (image != null) {
            // An image wider than 320 or taller than 480 is shown at half size; anything else is
            // shown at zoom 1.
            if (image.getWidth() > 320 || image.getHeight() > 480) {
                zoom = 0.5f;
            } else {
                zoom = 1;
            }
            setImageZoom(zoom);
        } else {
            setImageZoom(zoom);
        }
        // This class declares its own m_currentZoom, which hides the one in ImageLabel. That
        // inherited field is set here explicitly so both agree.
        super.m_currentZoom = zoom;
    }

    /** {@inheritDoc} */
    @Override
    public Dimension setImageZoom(float zoom) {
        zoomedImageSize = super.setImageZoom(zoom);
        //We adjust the selected area on zoom.
        Rectangle selectedArea = getSelection();
        m_currentZoom = zoom;
        // With the whole image selected, m_selectedArea is null and nothing is rescaled.
        if (m_selectedArea != null) {
            int x = Math.round(selectedArea.x * m_currentZoom);
            int y = Math.round(selectedArea.y * m_currentZoom);
            int w = Math.round(selectedArea.width * m_currentZoom);
            int h = Math.round(selectedArea.height * m_currentZoom);
            m_selectedArea = new Rectangle(x, y, w, h);
        }
        // The drag outline and the selection share one rectangle after a zoom change, and both are
        // null when nothing is selected.
        m_dragedArea = m_selectedArea;
        return zoomedImageSize;
    }

    /** {@inheritDoc} */
    @Override
    public void paint(Graphics g) {
        // Layers are painted in order: shade, grid, active areas, drag outline, then the selected
        // outline on top.
        super.paint(g);
        enableAntiAliasing(g);
        if (m_isShadeVisible) {
            paintShade(g);
        }
        if (m_gridVisible) {
            paintGrid(g);
        }
        if (!m_activeAreas.isEmpty()) {
            paintActiveAreas(g);
        }
        if (m_dragedArea != null) {
            paintDragRegion(g);
        }
        if (m_selectedArea != null) {
            paintSelectedArea(g);
        }
    }

    /**
     * Turns on anti-aliasing.
     *
     * @param g The graphic context in which to paint.
     */
    protected void enableAntiAliasing(Graphics g) {
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }
    }

    /**
     * Paints the shading.
     *
     * @param g The graphics being used for drawing.
     */
    protected void paintShade(Graphics g) {
        if (m_imageToRender != null) {
            // With the whole image selected there is no shading.
            if (!m_selectAll) {
                //shade whole image
                g.setColor(s_shadeColor);
                g.fillRect(0, 0, m_imageToRender.getWidth(), m_imageToRender.getHeight());
            }
            Shape oldClip = g.getClip();
            // The image is redrawn unshaded, clipped to each area, so the dragged area, active
            // areas and selection show through the shade.
            if (m_dragedArea != null) {
                g.setClip(retrieveVisible(m_dragedArea));
                //draw original image without shading to render active area.
                g.drawImage(m_imageToRender, 0, 0, null);
            }
            for (Rectangle activeArea : m_activeAreas) {
                g.setClip(retrieveVisible(activeArea));
                //render active area
                g.drawImage(m_imageToRender, 0, 0, null);
            }
            if (m_selectedArea != null) {
                g.setClip(retrieveVisible(m_selectedArea));
                g.drawImage(m_imageToRender, 0, 0, null);
            }
            // The caller's clip is put back so later layers are not limited to the last area.
            g.setClip(oldClip);
        }
    }

    private Shape retrieveVisible(Rectangle paintArea) {
        Rectangle visibleArea = getVisibleRect();
        Rectangle result = new Rectangle();
        // When the area lies outside the visible rectangle the intersection has no size, and
        // painting clipped to it draws nothing.
        Rectangle.intersect(paintArea, visibleArea, result);
        return result;
    }

    /**
     * Paints the active areas.
     *
     * @param g The graphics being used for drawing.
     */
    protected void paintActiveAreas(Graphics g) {
        for (Rectangle area : m_activeAreas) {
            g.setColor(s_activeAreaColor);
            g.fillRect(area.x, area.y, area.width, area.height);
        }
    }

    /**
     * Paints the drag region.
     *
     * @param g The graphics being used for drawing.
     */
    protected void paintDragRegion(Graphics g) {
        g.setColor(m_draggedAreaBoundsColor);
        ((Graphics2D) g).setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 8f, new float[]{5f, 4f}, 0f));
        g.drawRect(m_dragedArea.x, m_dragedArea.y, m_dragedArea.width, m_dragedArea.height);
    }

    /**
     * Paints the grid.
     *
     * @param g The graphics to use for drawing the grid.
     */
    protected void paintGrid(Graphics g) {
        if (m_gridVisible) {
            int width = getWidth();
            int height = getHeight();

            // vertical lines
            int majorStep = 0;
            // The grid covers the whole component, not just the image.
            for (int x = 0; x < width; x += m_gridSize) {
                g.setColor(majorStep == 0 ? s_majorGridColor : s_minorGirdColor);
                g.drawLine(x, 0, x, height);
                // Every m_majorGridStep-th line, counting from the first, is major. With the
                // defaults 10 and 5, major lines fall at 0, 50 and 100.
                majorStep = (majorStep + 1) % m_majorGridStep;
            }
            // horizontal lines
            majorStep = 0;
            for (int y = 0; y < height; y += m_gridSize) {
                g.setColor(majorStep == 0 ? s_majorGridColor : s_minorGirdColor);
                g.drawLine(0, y, width, y);
                majorStep = (majorStep + 1) % m_majorGridStep;
            }
        }
    }

    //Resize handle positions around the selected area:
    //x1,y1--x2,y2--x3,y3
    //|              |
    //x4,y4         x5,y5
    //|              |
    //x6,y6--x7,y7--x8,y8
    int x1 = -1, y1 = -1;
    int x2 = -1, y2 = -1;
    int x3 = -1, y3 = -1;
    int x4 = -1, y4 = -1;
    int x5 = -1, y5 = -1;
    int x6 = -1, y6 = -1;
    int x7 = -1, y7 = -1;
    int x8 = -1, y8 = -1;
    int x9,  y9;

    /**
     * Paints the selected area.
     *
     * @param g The graphics being used for drawing.
     */
    protected void paintSelectedArea(Graphics g) {
        if (m_selectedArea != null) {
            Graphics2D g2 = (Graphics2D) g;
            // The clip is set to the visible rectangle, replacing any clip left by earlier layers.
            g2.setClip(getVisibleRect());
            //draw selected area
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
            Stroke s = g2.getStroke();
            g2.setStroke(currentStroke);
            g2.setColor(m_selectedAreaBoundsColor);
            g2.drawRect(m_selectedArea.x, m_selectedArea.y, m_selectedArea.width, m_selectedArea.height);
            // The caller's stroke is restored after the blinking outline.
            g2.setStroke(s);

            // draw expansion dragger points
            updateXYs();
            if (m_isSelectable) {
                Color oldColor = g.getColor();
                g.setColor(Color.BLUE);
                // A handle clamped to the top or left edge is drawn with fillArc instead of
                // fillOval.
                if (x1 == 0 || y1 == 0) {
                    g.fillArc(x1, y1, 4, 4, 180, 360);
                } else {
                    g.fillOval(x1, y1, 4, 4);
                }
                g.fillOval(x2, y2, 4, 4);
                g.fillOval(x3, y3, 4, 4);
                g.fillOval(x4, y4, 4, 4);
                g.fillOval(x5, y5, 4, 4);
                g.fillOval(x6, y6, 4, 4);
                g.fillOval(x7, y7, 4, 4);
                g.fillOval(x8, y8, 4, 4);
                g.setColor(oldColor);
            }
        }
    }

    /**
     * Handle positions are the top-left of the 4-pixel dots, 2 pixels up and left of each point so
     * the dot is centred on it. For area (10,20,100,50): x1=8, y1=18, x2=58, x3=108, y4=43, y6=68.
     */
    private void updateXYs() {
        x1 = m_selectedArea.x - 2;
        y1 = m_selectedArea.y - 2;
        // At the top or left edge the first handle is clamped to 0, and the other handles are
        // computed from the clamped x1 and y1, so they shift with it.
        if (x1 < 0) {
            x1 = 0;
        }
        if (y1 < 0) {
            y1 = 0;
        }

        // Shifting right by one halves the width; for a non-negative width that rounds down, e.g.
        // 101 gives 50.
        x2 = x1 + (m_selectedArea.width >> 1);
        y2 = y1;
        x3 = x1 + m_selectedArea.width;
        y3 = y1;
        x4 = x1;
        y4 = y1 + (m_selectedArea.height >> 1);
        x5 = x1 + m_selectedArea.width;
        y5 = y1 + (m_selectedArea.height >> 1);
        x6 = x1;
        y6 = y1 + m_selectedArea.height;
        x7 = x1 + (m_selectedArea.width >> 1);
        y7 = y1 + m_selectedArea.height;
        x8 = x1 + m_selectedArea.width;
        y8 = y1 + m_selectedArea.height;
    }

    /**
     * Moves the edges of the grabbed handle to the mouse point and keeps the opposite edges. The
     * selected area is changed in place, so m_dragedArea follows when it refers to the same
     * rectangle.
     */
    private void updateCoordinates(MouseEvent e) {
        if (m_selectedArea == null) {
            return;
        }
        // These hit boxes are 20x20, running from 5 pixels before a handle to 15 after it, which
        // is larger than the 10x10 boxes used for the cursor.
        Rectangle rect1 = new Rectangle(x1 - 5, y1 - 5, 20, 20);
        Rectangle rect2 = new Rectangle(x2 - 5, y2 - 5, 20, 20);
        Rectangle rect3 = new Rectangle(x3 - 5, y3 - 5, 20, 20);
        Rectangle rect4 = new Rectangle(x4 - 5, y4 - 5, 20, 20);
        Rectangle rect5 = new Rectangle(x5 - 5, y5 - 5, 20, 20);
        Rectangle rect6 = new Rectangle(x6 - 5, y6 - 5, 20, 20);
        Rectangle rect7 = new Rectangle(x7 - 5, y7 - 5, 20, 20);
        Rectangle rect8 = new Rectangle(x8 - 5, y8 - 5, 20, 20);
        int diffx = 0;
        int diffy;
        // The handles are tested in order and the first match wins, so overlapping boxes on a
        // small area resolve to the lower-numbered handle.
        if (rect1.contains(e.getPoint())) {
            diffx = m_selectedArea.x - e.getX();
            diffy = m_selectedArea.y - e.getY();
            m_selectedArea.width += diffx;
            m_selectedArea.height += diffy;
            m_selectedArea.x = e.getX();
            m_selectedArea.y = e.getY();
            updateXYs();
        } else if (rect2.contains(e.getPoint())) {
            diffy = m_selectedArea.y - e.getY();
            m_selectedArea.height += diffy;
            m_selectedArea.y = e.getY();
            updateXYs();
        } else if (rect3.contains(e.getPoint())) {
            // The width becomes mouse x minus the left edge. x is then recomputed from that width,
            // which leaves it at its old value, so the left edge stays put. With area
            // (10,10,100,50) and the mouse at (120,70) on the bottom-right handle, the result is
            // (10,10,110,60).
            diffx = e.getX() - m_selectedArea.x - m_selectedArea.width;
            diffy = m_selectedArea.y - e.getY();
            m_selectedArea.width += diffx;
            m_selectedArea.height += diffy;
            m_selectedArea.y = e.getY();
            m_selectedArea.x = e.getX() - m_selectedArea.width;
            updateXYs();
        } else if (rect4.contains(e.getPoint())) {
            diffx = m_selectedArea.x - e.getX();
            m_selectedArea.width += diffx;
            m_selectedArea.x = e.getX();
            updateXYs();
        } else if (rect5.contains(e.getPoint())) {
            diffx = e.getX() - m_selectedArea.x - m_selectedArea.width;
            m_selectedArea.width += diffx;
            m_selectedArea.x = e.getX() - m_selectedArea.width;
            updateXYs();
        } else if (rect6.contains(e.getPoint())) {
            diffx = m_selectedArea.x - e.getX();
            diffy = e.getY() - (m_selectedArea.y + m_selectedArea.height);
            m_selectedArea.width += diffx;
            m_selectedArea.height += diffy;
            m_selectedArea.x = e.getX();
            m_selectedArea.y = e.getY() - m_selectedArea.height;
            updateXYs();
        } else if (rect7.contains(e.getPoint())) {
            diffy = e.getY() - m_selectedArea.y - m_selectedArea.height;
            m_selectedArea.height += diffy;
            m_selectedArea.y = e.getY() - m_selectedArea.height;
            updateXYs();
        } else if (rect8.contains(e.getPoint())) {
            diffx = e.getX() - m_selectedArea.x - m_selectedArea.width;
            diffy = e.getY() - m_selectedArea.y - m_selectedArea.height;
            m_selectedArea.width += diffx;
            m_selectedArea.height += diffy;
            m_selectedArea.y = e.getY() - m_selectedArea.height;
            m_selectedArea.x = e.getX() - m_selectedArea.width;
            updateXYs();
        }
    }

    /**
     * Handles a drag start event.
     *
     * @param e The event that contains information about the drag start event.
     */
    private void handleDragStart(MouseEvent e) {
        if (!m_isSelectable) {
            return;
        }
        //set the drag start position.
        m_dragStart = new Point(e.getPoint());
        // m_dragStart, set just above, is a copy because updateDraggedArea clamps it in place. A
        // press while a resize cursor is shown resizes the existing selection instead of starting
        // a new one.
        if (expandClip(e.getPoint())) {
            updateCoordinates(e);
            return;
        }
        //Border ends where the image ends.
        if (e.getX() >= this.getSize().getWidth() || e.getY() >= this.getSize().getHeight()) {
            return;
        }

        // A new drag starts as a 2x2 area at the press point.
        m_dragedArea = new Rectangle(e.getX(), e.getY(), 2, 2);
        m_dragButton = e.getButton();
        //clear the selected area on drag start.
        m_selectedArea = null;
        m_selectAll = false;
        //clear active areas if multi select is not allowed.
        if (!m_allowMultiSelect) {
            // With single selection, starting a new drag removes every active area.
            m_activeAreas.clear();
        }
        repaint();

    }

    /**
     * Handles a drag end event.
     *
     * @param e The event that contains information about the drag end event.
     */
    private void handleDragEnd(MouseEvent e) {
        if (expandClip(e.getPoint())) {
            updateCoordinates(e);
            fireDragEnded(m_dragStart, e.getPoint(), m_selectedArea, m_dragButton);
            m_dragedArea = m_selectedArea;
            repaint();
            return;
        }
        //Border ends where the image ends.
        if (e.getX() >= this.getSize().getWidth() || e.getY() >= this.getSize().getHeight()) {
            return;
        }

        //Set the last dragged region.
        updateDraggedArea(m_dragStart, e.getPoint());
        // An area over 1 pixel becomes the selection and shares the same rectangle as the drag
        // outline; a click with no real area selects the whole image.
        if (m_dragedArea != null && m_dragedArea.width * m_dragedArea.height > 1) {
            //set the selected area to the dragged area.
            this.m_selectedArea = m_dragedArea;
            m_selectAll = false;
        } else {
            this.m_selectedArea = null;
            m_selectAll = true;
        }
        // Listeners receive getSelection() in image pixels, not the rectangle passed here.
        fireDragEnded(m_dragStart, e.getPoint(), m_dragedArea, m_dragButton);
        repaint();
    }

    /**
     * Resize cursors are offered only when not read-only, within 5 pixels of a handle position.
     */
    private boolean showExpandCursor(Point point) {
        Rectangle rect1 = new Rectangle(x1 - 5, y1 - 5, 10, 10);
        Rectangle rect2 = new Rectangle(x2 - 5, y2 - 5, 10, 10);
        Rectangle rect3 = new Rectangle(x3 - 5, y3 - 5, 10, 10);
        Rectangle rect4 = new Rectangle(x4 - 5, y4 - 5, 10, 10);
        Rectangle rect5 = new Rectangle(x5 - 5, y5 - 5, 10, 10);
        Rectangle rect6 = new Rectangle(x6 - 5, y6 - 5, 10, 10);
        Rectangle rect7 = new Rectangle(x7 - 5, y7 - 5, 10, 10);
        Rectangle rect8 = new Rectangle(x8 - 5, y8 - 5, 10, 10);
        if (!isReadOnly() && (rect1.contains(point)
                || rect2.contains(point)
                || rect4.contains(point)
                || rect3.contains(point)
                || rect5.contains(point)
                || rect6.contains(point)
                || rect7.contains(point)
                || rect8.contains(point))) {
            return true;
        }
        return false;
    }

    private boolean expandClip(Point point) {
        // When no drag is in progress, the handle mode is decided only by the cursor that
        // mouseMoved set over a handle. During a drag it is true for any point not beyond the
        // right or bottom edge.
        if (!m_isDragging && getCursor().getType() == Cursor.DEFAULT_CURSOR) {
            return false;
        }
        // A point exactly on the right or bottom edge still counts here, whereas the callers' own
        // edge checks use >=.
        if (point != null && (point.x > this.getSize().getWidth() || point.y > this.getSize().getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * This uses the same 10x10 boxes and order as showExpandCursor, mapping each handle to its
     * resize cursor.
     */
    private int getRectAction(MouseEvent e) {
        Rectangle rect1 = new Rectangle(x1 - 5, y1 - 5, 10, 10);
        Rectangle rect2 = new Rectangle(x2 - 5, y2 - 5, 10, 10);
        Rectangle rect3 = new Rectangle(x3 - 5, y3 - 5, 10, 10);
        Rectangle rect4 = new Rectangle(x4 - 5, y4 - 5, 10, 10);
        Rectangle rect5 = new Rectangle(x5 - 5, y5 - 5, 10, 10);
        Rectangle rect6 = new Rectangle(x6 - 5, y6 - 5, 10, 10);
        Rectangle rect7 = new Rectangle(x7 - 5, y7 - 5, 10, 10);
        Rectangle rect8 = new Rectangle(x8 - 5, y8 - 5, 10, 10);
        if (rect1.contains(e.getPoint())) {
            return Cursor.NW_RESIZE_CURSOR;
        } else if (rect2.contains(e.getPoint())) {
            return Cursor.N_RESIZE_CURSOR;
        } else if (rect3.contains(e.getPoint())) {
            return Cursor.NE_RESIZE_CURSOR;
        } else if (rect4.contains(e.getPoint())) {
            return Cursor.W_RESIZE_CURSOR;
        } else if (rect5.contains(e.getPoint())) {
            return Cursor.E_RESIZE_CURSOR;
        } else if (rect6.contains(e.getPoint())) {
            return Cursor.SW_RESIZE_CURSOR;
        } else if (rect7.contains(e.getPoint())) {
            return Cursor.S_RESIZE_CURSOR;
        } else if (rect8.contains(e.getPoint())) {
            return Cursor.SE_RESIZE_CURSOR;
        }
        return Cursor.DEFAULT_CURSOR;
    }

    /**
     * Handles a mouse drag event
     *
     * @param e The event that contains information about the mouse event.
     */
    private void handleDragPoint(MouseEvent e) {
        if (this.isReadOnly()) {
            return;
        }
        // During a drag this branch is taken for points inside the component. A new area is
        // rebuilt from the start point, and a resize goes through updateCoordinates.
        if (expandClip(e.getPoint())) {
            updateCoordinates(e);
            if (m_selectedArea == null) {
                int startX = (int) m_dragStart.getX();
                int startY = (int) m_dragStart.getY();
                int endX = e.getX();
                int endY = e.getY();
                // This orders the corners so width and height are never negative. A press at
                // (50,40) dragged to (20,60) gives (20,40,30,20).
                if (e.getX() < m_dragStart.x) {
                    endX = m_dragStart.x;
                    startX = e.getX();
                }
                if (e.getY() < m_dragStart.getY()) {
                    endY = m_dragStart.y;
                    startY = e.getY();
                }

                int width = endX - startX;
                int height = endY - startY;
                m_dragedArea = new Rectangle(startX, startY, width, height);
            } else {
                // While a handle resize is under way, no separate drag outline is drawn.
                m_dragedArea = null;
            }
        } else {
            //border ends where the image ends.
            if (e.getX() >= this.getSize().getWidth() || e.getY() >= this.getSize().getHeight()) {
                return;
            }
            updateDraggedArea(m_dragStart, e.getPoint());
        }
        repaint();
    }

    /**
     * Modifies the dragged area based on the start and end point of drag action.
     *
     * @param p1 The start of the drag action.
     * @param p2 The end point of the drag action.
     */
    private void updateDraggedArea(Point p1, Point p2) {
        // This does nothing when no drag has been started.
        if (m_dragedArea == null) {
            return;
        }
        Dimension imageSize = new Dimension();
        imageSize.width = m_imageToRender != null ? m_imageToRender.getWidth() : getWidth();
        imageSize.height = m_imageToRender != null ? m_imageToRender.getHeight() : getHeight();
        // This changes the passed points in place, so a clamped m_dragStart stays clamped. The
        // limits come from the rendered image, or from the component when there is no image.
        p1.x = Math.min(p1.x, imageSize.width - 2);
        p1.y = Math.min(p1.y, imageSize.height - 2);

        // The end point is held between 0 and the last pixel, and the start point at most 2 pixels
        // inside the right and bottom edges.
        p2.x = Math.max(0, p2.x);
        p2.y = Math.max(0, p2.y);
        p2.x = Math.min(p2.x, imageSize.width - 1);
        p2.y = Math.min(p2.y, imageSize.height - 1);

        if (p1.x <= p2.x) {
            m_dragedArea.setFrameFromDiagonal(p1, p2);
        } else {
            m_dragedArea.setFrameFromDiagonal(p2, p1);
        }
        // Each edge is moved to its nearest grid line. With a grid of 10, an area from x 14 to 37
        // becomes 10 to 40.
        if (m_snapToGrid) {
            m_dragedArea.setFrameFromDiagonal(snapToGrid(m_dragedArea.x), snapToGrid(m_dragedArea.y),
                    snapToGrid(m_dragedArea.x + m_dragedArea.width), snapToGrid(m_dragedArea.y + m_dragedArea.height));
        }
    }

    /**
     * @param coordinate A position on the image.
     * @return The position of the nearest grid line.
     */
    private int snapToGrid(int coordinate) {
        // Halves round up for positive values: with a grid of 10, 15 snaps to 20 and 14 snaps to
        // 10.
        return Math.round((float) coordinate / m_gridSize) * m_gridSize;
    }

    /** {@inheritDoc} */
    @Override
    public void cleanup() {
        // The images are released and nulled before the superclass cleanup.
        if (m_imageToRender != null) {
            m_imageToRender.flush();
            m_imageToRender = null;
        }
        if (m_image != null) {
            m_image.flush();
            m_image = null;
        }
        if (originalImage != null) {
            originalImage.flush();
            originalImage = null;
        }
        // No further selection events reach the old listeners.
        m_actionListeners.clear();
        super.cleanup();
    }

    /**
     * Event encapsulating an active area being selected.
     */
    public static class AreaSelectedEvent extends ActionEvent {
        private static final long serialVersionUID = 1L; // serial version id

        /** Active area. */
        private final Rectangle m_activeArea;

        /**
         * CTOR.
         *
         * @param target Source of this event.
         * @param touchArea The active area selected.
         */
        public AreaSelectedEvent(Object target, Rectangle touchArea) {
            // The event has id 1 and the command "area_selected"; the area may be null.
            super(target, 1, "area_selected");
            m_activeArea = touchArea;
        }

        /**
         * Retrieves the active area selected.
         *
         * @return The active area or null if this event does not relate to a active area.
         */
        public Rectangle getActiveArea() {
            if (m_activeArea != null) {
                return m_activeArea;
            }
            return null;
        }
    }

    /**
     * Mouse event listeners.
     */
    private class MouseEventListener extends MouseAdapter implements MouseMotionListener {
        @Override
        public void mouseDragged(MouseEvent e) {
            if (m_isReadOnly) {
                return;
            }
            // The first drag stops the blinking, restores the chosen outline colour and clears
            // timer so this happens only once.
            if (timer != null) {
                timer.cancel();
                m_selectedAreaBoundsColor = m_chosenSelectedAreaBoundsColor;
                timer = null;
            }
            if (m_isSelectable) {
                if (m_isDragging) {
                    handleDragPoint(e);
                }
            }
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            if (m_isSelectable) {
                changeCursor(e);
            }
            // The tooltip shows the selection in image pixels.
            final Rectangle selection = getSelection();
            if (selection != null) {
                setToolTipText("[(x=" + (int) selection.getX()
                        + ", y=" + (int) selection.getY()
                        + "), (w=" + (int) selection.getWidth()
                        + ", h=" + (int) selection.getHeight() + ")]");
            } else {
                setToolTipText("");
            }
        }

        @Override
        public void mousePressed(MouseEvent e) {
            if (m_isReadOnly) {
                return;
            }
            if (m_isSelectable) {
                // handleDragStart runs before m_isDragging is set, so at the press expandClip
                // judges only by the cursor.
                handleDragStart(e);
                m_isDragging = true;
            }
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (m_isReadOnly) {
                return;
            }
            if (m_isSelectable) {
                if (m_isDragging) {
                    // m_isDragging is cleared before handleDragEnd, so the end of a drag also
                    // takes the handle path only when the cursor is a resize cursor.
                    m_isDragging = false;
                    handleDragEnd(e);
                }
            }
        }
    }

    private void changeCursor(MouseEvent e) {
        // This assumes the event source is a JComponent.
        JComponent cmp = (JComponent) e.getSource();
        if (showExpandCursor(e.getPoint())) {
            cmp.setCursor(Cursor.getPredefinedCursor(getRectAction(e)));
        } else {
            cmp.setCursor(Cursor.getDefaultCursor());
        }
        repaint();
    }
}
