package com.mc.ui.framework.components.images;

import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.common.util.ListenerSupport;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class shows an image that has been annotated with a touch point
 */
public class ImageWithTouchPoint extends SelectableImage implements ComponentSupportsReadOnly
{
  private static final long serialVersionUID = 1L;

  // PRIVATE INSTANCE VARIABLES
  private final ListenerSupport<ChangeListener> m_listeners = new ListenerSupport<ChangeListener>("image touch point listeners");

  private final Icon m_targetIcon;
  private final Point m_targetLocation = new Point();
  private boolean m_isDraggingTarget = false;
  private int m_lastDraggedX = 0;
  private int m_lastDraggedY = 0;

  /** Constructor */
  public ImageWithTouchPoint(ImageIcon touchIcon)
  {
    // Check constructor arguments
    if (touchIcon == null)
    {
      throw new IllegalArgumentException("No touch icon specified");
    }
    m_targetIcon = touchIcon;
  }

  /**
   * Listeners are added here before the superclass adds its own. Consuming each event marks it for
   * other listeners that check isConsumed.
   */
  @Override
  protected void addMouseListeners()
  {
    // Create internal mouse listener
    MouseAdapter mouseListener = new MouseAdapter()
    {
      @Override
      public void mouseReleased(MouseEvent e)
      {
        handleMouseReleased();
        e.consume();
      }
    };
    addMouseListener(mouseListener);

    // Create motion listener. This is implemented as an inner class, so the private handler can be used
    MouseAdapter motionListener = new MouseAdapter()
    {
      @Override
      public void mouseDragged(MouseEvent e)
      {
        handleMouseDragged(e);
        e.consume();
      }
    };
    addMouseMotionListener(motionListener);

    super.addMouseListeners();
  }

  /** This adds the specified listener to the list of image-location-changed listeners */
  public void addChangeListener(ChangeListener listener)
  {
    m_listeners.addListener(listener);
  }

  /** This will set a point where to draw a touch icon on top of the image */
  public void setTargetLocation(Point targetLocation)
  {
    m_targetLocation.setLocation(targetLocation);
    repaint();
  }

  /** This will return the current touch point */
  public Point getTargetLocation()
  {
    return new Point(m_targetLocation);
  }

  /** Overridden to draw the touch icon on top of the image. */
  @Override
  public void paint(Graphics g)
  {
    super.paint(g);

    // Paint the target icon
    Rectangle targetRectangle = createTargetRectangle();
    // The rectangle holds image coordinates, so only its corner is scaled; the icon itself is
    // drawn at its own size.
    m_targetIcon.paintIcon(this, g,
                           Math.round(targetRectangle.x * m_currentZoom),
                           Math.round(targetRectangle.y * m_currentZoom));
  }

  // **************************************************
  // *
  // * P R I V A T E   M E T H O D S
  // *
  // **************************************************

  /** This will create the target rectangle */
  private Rectangle createTargetRectangle()
  {
    // Position in image pixels but size in screen pixels; the hit test divides the size by the
    // zoom before using it.
    return new Rectangle(m_targetLocation.x, m_targetLocation.y, m_targetIcon.getIconWidth(), m_targetIcon.getIconHeight());
  }

  /** Called to handle mouse released event */
  private void handleMouseReleased()
  {
    // Fires only after an actual drag, so a click with no grab notifies nobody.
    if (m_isDraggingTarget)
    {
      m_isDraggingTarget = false;
      fireImageLocationChanged();
    }
  }

  /** This will handle mouse dragged events */
  private void handleMouseDragged(MouseEvent e)
  {
    // Do we update selection?
    if (!isReadOnly())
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
      if (x < 0 || y < 0 || x > m_image.getWidth() || y > m_image.getHeight())
      {
        // Edges are inclusive (x == width passes). A skipped event leaves the last position
        // unchanged, so the next accepted one moves the target by the whole distance since then.
        return;
      }

      // Is the target being dragged?
      if (m_isDraggingTarget)
      {
        // Move our target point to the new position
        m_targetLocation.x -= m_lastDraggedX - x;
        // Moves by the delta since the last accepted event, which keeps the grab offset inside the
        // icon.
        m_targetLocation.y -= m_lastDraggedY - y;
        repaint();
      }
      else
      {
        // Hit test
        Rectangle targetRectangle = createTargetRectangle();
        targetRectangle.width  = (int)(targetRectangle.width / m_currentZoom);
        // An icon of 32 px at zoom 2 covers 16 image pixels; the int cast truncates.
        targetRectangle.height = (int)(targetRectangle.height / m_currentZoom);
        if (targetRectangle.contains(x, y))
        {
          m_isDraggingTarget = true;
        }
      }

      // Remember last position
      m_lastDraggedX = x;
      // Also set on the grabbing event, so the first move measures from the grab position.
      m_lastDraggedY = y;
    }
  }

  /** This will notify all the registered listeners that the image touch point has been changed */
  private void fireImageLocationChanged()
  {
    final ChangeEvent e = new ChangeEvent(this);
    m_listeners.fire(new ListenerSupport.FireOp<ChangeListener>()
    {
      @Override
      public void fire(ChangeListener listener)
      {
        listener.stateChanged(e);
      }
    });
  }
}
