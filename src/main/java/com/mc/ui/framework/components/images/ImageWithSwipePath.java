package com.mc.ui.framework.components.images;

import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.common.util.ListenerSupport;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
  * This class shows an image that has been annotated with start- and end-points.
  */
public class ImageWithSwipePath extends SelectableImage implements ComponentSupportsReadOnly
{
  /**
   * LINE_HEIGHT is both the thickness of the swipe line and the length of the arrow head past the
   * line's end.
   */
  private static final long serialVersionUID = 1L;
  private static final int LINE_HEIGHT = 8;

  // PRIVATE INSTANCE VARIABLES
  private final ListenerSupport<ChangeListener> m_listeners = new ListenerSupport<ChangeListener>("image touch point listeners");

  private final Icon m_targetIcon;
  private final Point m_startTargetLocation = new Point();
  private final Point m_endTargetLocation   = new Point();
  /**
   * Aliases m_startTargetLocation or m_endTargetLocation while a drag is active, so moving it
   * edits the stored location directly; null means no point is grabbed.
   */
  private Point m_draggingPoint = null;
  private int m_lastDraggedX = 0;
  private int m_lastDraggedY = 0;

  /** Constructor */
  public ImageWithSwipePath(ImageIcon touchIcon)
  {
    // Check constructor arguments
    if( touchIcon == null)
      throw new IllegalArgumentException("No touch icon specified");

    m_targetIcon = touchIcon;

    // Create internal mouse listener
    MouseAdapter mouseListener = new MouseAdapter() {
      @Override
      public void mouseReleased(MouseEvent e) {
        handleMouseReleased();
      }
    };
    addMouseListener(mouseListener);

    // Create motion listener. This is implemented as an inner class, so the private handler can be used
    MouseAdapter motionListener = new MouseAdapter() {
      @Override
      public void mouseDragged(MouseEvent e) {
        handleMouseDragged(e);
      }
    };
    addMouseMotionListener(motionListener);
  }

  /** This adds the specified listener to the list of image-location-changed listeners */
  public void addChangeListener(ChangeListener listener)
  {
    m_listeners.addListener(listener);
  }

  /** This will set a point where to draw a touch icon on top of the image */
  public void setStartTargetLocation( Point point )
  {
    // Copies the coordinates into the existing Point, so later changes to the caller's object do
    // not move the marker.
    m_startTargetLocation.setLocation(point);
    repaint();
  }

  /** This will set a point where to draw a touch icon on top of the image */
  public void setEndTargetLocation( Point point )
  {
    m_endTargetLocation.setLocation(point);
    repaint();
  }

  /** This will return the current start touch point */
  public Point getStartTargetLocation()
  {
    // Returns a copy so callers cannot move the stored point without going through the setter.
    return new Point(m_startTargetLocation);
  }

  /** This will return the current end touch point */
  public Point getEndTargetLocation()
  {
    return new Point(m_endTargetLocation);
  }

  /** Overridden to draw the swipe path and the start and end touch icons on top of the image. */
  @Override
  public void paint(Graphics g)
  {
    super.paint(g);

    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

    // Stored points are in original-image pixels; the zoom maps them to component pixels, e.g.
    // x=40 at zoom 1.5 gives 60.
    int startX = Math.round(m_startTargetLocation.x * m_currentZoom);
    int startY = Math.round(m_startTargetLocation.y * m_currentZoom);
    int endX   = Math.round(m_endTargetLocation.x * m_currentZoom);
    int endY   = Math.round(m_endTargetLocation.y * m_currentZoom);

    int dx = endX - startX;
    int dy = endY - startY;

    // Length of the swipe line, leaving room for the arrow head
    final int lineWidth = (int)Math.round(Math.sqrt(dx*dx + dy*dy) - LINE_HEIGHT);

    // Are we calculating a positive m value (see line equations).
    //  Note: In screen plane, the point (0,0) is in upper left corner, (100,100) is in lower right corner.
    //          the angle (as imagined) will be negative when looking upwards in the same way as in school math.
    boolean isPositiveK = startX < endX;

    // atan only yields angles pointing right, so paths going left or straight up or down get PI
    // added. Example: dx=-30, dy=30 gives -PI/4+PI = 3PI/4, pointing left and down.
    double tempAngle = calculateAngle( dx, dy );
    double angle = isPositiveK ? tempAngle : Math.PI + tempAngle;

    // Rotate the drawing so the path runs along the x axis from the start point
    AffineTransform oldTransformation = g2.getTransform();
    // Translate before rotate so the rotation pivots about the start point rather than the
    // component origin.
    g2.translate(startX, startY);
    g2.rotate(angle);

    // Draw the rounded line.
    //  The rectangle extends in the positive x direction with a width of 'lineWidth'
    //  and vertical with the size 'LINE_HEIGHT' (centered about the pos). The rectangle's
    //  rounded corners use an arc size of 5
    g2.setColor(Color.magenta);
    // Centred on the x axis, from y=-4 to y=4 for LINE_HEIGHT 8.
    g2.fillRoundRect( 0, -LINE_HEIGHT / 2, lineWidth, LINE_HEIGHT, 5, 5 );

    // Draw the arrow head
    //  The triangle starts 1 pixel into the rectangle to avoid glitches due to poor rendering in certain angles.
    Polygon triangle = new Polygon();
    // The head's base spans 2*LINE_HEIGHT, twice the line thickness, and its tip sits at the full
    // path length.
    triangle.addPoint(lineWidth - 1, LINE_HEIGHT);
    triangle.addPoint(lineWidth - 1, -LINE_HEIGHT);
    triangle.addPoint(lineWidth + LINE_HEIGHT, 0);
    g2.fillPolygon( triangle );

    // Draw a center line along the whole path
    g2.drawLine(0, 0, lineWidth + LINE_HEIGHT, 0);

    // Restore the transformations.
    g2.setTransform(oldTransformation);

    // Paint the target icon
    m_targetIcon.paintIcon(this, g2, endX, endY );
    // Icons are drawn after the transform is restored, so they stay unrotated with their top-left
    // corner on the point; the start icon is painted over the end icon where they overlap.
    m_targetIcon.paintIcon(this, g2, startX, startY);
  }

  // **************************************************
  // *
  // * P R I V A T E   M E T H O D S
  // *
  // **************************************************

  /** Called to handle mouse released event */
  private void handleMouseReleased()
  {
    // A release fires only after a point was actually dragged, so plain clicks notify nobody.
    if( m_draggingPoint != null)
    {
      m_draggingPoint = null;
      fireImageLocationChanged();
    }
  }

  /** This will handle mouse dragged events */
  private void handleMouseDragged(MouseEvent e)
  {
    // Do we update selection?
    if(!isReadOnly())
    {
      // Get mouse position
      Point point = SwingUtilities.convertPoint((Component) e.getSource(), e.getPoint(), this);

      // Translate mouse position from a position in this image component to
      // a position in the pixel coordinate system of the original image
      int x = Math.round(point.x / m_currentZoom);
      // Divides by the zoom to get original-image pixels, e.g. 101 at zoom 2 gives 50.5, which
      // rounds to 51.
      int y = Math.round(point.y / m_currentZoom);

      // Filter out invalid points
      if(x < 0 || y < 0 || x > m_image.getWidth() || y > m_image.getHeight())
        return;

      // Is a point being dragged?
      if( m_draggingPoint != null)
      {
        // Move the dragged point to the new position
        m_draggingPoint.x -= m_lastDraggedX - x;
        // Moves by the delta since the last accepted event, so the grab offset inside the icon is
        // kept. Example: last x 10, now 14, so x grows by 4.
        m_draggingPoint.y -= m_lastDraggedY - y;
        repaint();
      }
      else
      {
        // Hit test
        Dimension iconSize = new Dimension( m_targetIcon.getIconWidth(), m_targetIcon.getIconHeight() );
        Rectangle startTargetRectangle = new Rectangle(m_startTargetLocation, iconSize);
        // The icon is painted at a fixed screen size, so its extent in image pixels shrinks with
        // zoom: a 32 px icon at zoom 2 covers 16 image pixels.
        startTargetRectangle.width  = (int)(startTargetRectangle.width / m_currentZoom);
        startTargetRectangle.height = (int)(startTargetRectangle.height / m_currentZoom);

        if( startTargetRectangle.contains(x, y))
          m_draggingPoint = m_startTargetLocation;

        Rectangle endTargetRectangle = new Rectangle(m_endTargetLocation, iconSize);
        endTargetRectangle.width  = (int)(endTargetRectangle.width / m_currentZoom);
        endTargetRectangle.height = (int)(endTargetRectangle.height / m_currentZoom);

        // End is tested after start, so when both icons are under the mouse the end point is
        // grabbed.
        if( endTargetRectangle.contains(x, y))
          m_draggingPoint = m_endTargetLocation;
      }

      // Remember last position
      m_lastDraggedX = x;
      // Also set on the grabbing event, so the first move measures from where the grab happened.
      // Out-of-range events return early and skip this step.
      m_lastDraggedY = y;
    }
  }

  /** This will notify all the registered listeners that the image touch point has been changed */
  private void fireImageLocationChanged()
  {
    // One event object is shared by all listeners.
    final ChangeEvent e = new ChangeEvent(this);
    m_listeners.fire(new ListenerSupport.FireOp<ChangeListener>() {
      @Override
      public void fire(ChangeListener listener) {
        listener.stateChanged(e);
      }
    });
  }

  /** Calculate angle given slope */
  private static double calculateAngle( float dx, float dy )
  {
    double angle;

    if(dx == 0 && dy > 0)
    {
      // This and the next branch give the angle before the caller adds PI, since dx==0 is never a
      // positive slope. 3PI/2+PI points down and PI/2+PI points up.
      angle = Math.PI + Math.PI/2;
    }
    else if(dx == 0)
    {
      angle = Math.PI/2;
    }
    else
    {
      angle = Math.atan(dy/dx);
    }

    return angle;
  }
}
