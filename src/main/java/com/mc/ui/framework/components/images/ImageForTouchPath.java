/*
 * Draws an arrow over a zoomable image, from a start point marked with a crosshair to an end
 * point, and lets the user drag either end. Both points are kept in unzoomed image coordinates and
 * are multiplied by the inherited zoom only when painting. A drag first grabs the end point, or
 * the start point when that is allowed. Later drag events then shift the grabbed point by the
 * pointer's movement. Releasing the mouse after a grab notifies the registered change listeners.
 */
package com.mc.ui.framework.components.images;

import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.common.util.ListenerSupport;
import com.mc.ui.framework.CommonUIDefines;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ImageForTouchPath extends SelectableImage implements ComponentSupportsReadOnly, ComponentSupportsCleanup {
	private static final long serialVersionUID = 1L;
	/**
	 * Used both as the half-height of the arrow head and as its length along the line, so the head
	 * spans 16 pixels across and 9 along.
	 */
	private static final int LINE_HEIGHT = 8;

	private final ListenerSupport<ChangeListener> m_listeners = new ListenerSupport<ChangeListener>("image touch point listeners");
	private final Icon m_targetIcon;
	private final Icon m_startIcon = CommonUIDefines.s_crossHairIcon;
	/**
	 * The two points are mutated in place and never replaced, because m_draggingPoint may refer to
	 * either of them.
	 */
	private final Point m_startTargetLocation  =  new Point();
	private final Point m_endTargetLocation = new Point();
	private boolean allowStartPositionMove = false;
	/**
	 * Refers to the very object m_startTargetLocation or m_endTargetLocation while a drag is
	 * active, so changing its x and y moves that endpoint directly; it is null otherwise.
	 */
	private Point m_draggingPoint = null;
	/**
	 * Pointer position from the previous drag event, in image coordinates, used to compute the
	 * movement delta.
	 */
	private int m_lastDraggedX = 0;
	private int m_lastDraggedY = 0;

	public ImageForTouchPath(final ImageIcon touchIcon) {
		if (touchIcon == null)
			throw new IllegalArgumentException("No touch icon specified");

		m_targetIcon = touchIcon;
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(final MouseEvent e) {
				ImageForTouchPath.this.handleMouseReleased();
			}
		});

		addMouseMotionListener(new MouseAdapter() {
			@Override
			public void mouseDragged(final MouseEvent e) {
				ImageForTouchPath.this.handleMouseDragged(e);
			}
		});
	}

	public void addChangeListener(final ChangeListener listener) {
		m_listeners.addListener(listener);
	}

	public void setAllowStartPositionChange(final boolean allowed) {
		this.allowStartPositionMove = allowed;
	}

	public void setStartTargetLocation(final Point point) {
		// Copying into the existing Point keeps an active drag attached to this endpoint.
		m_startTargetLocation.setLocation(point);
		repaint();
	}

	public void setEndTargetLocation(final Point point) {
		m_endTargetLocation.setLocation(point);
		repaint();
	}

	public Point getStartTargetLocation() {
		// Returns copies so callers cannot move the endpoints without triggering a repaint.
		return new Point(m_startTargetLocation);
	}

	public Point getEndTargetLocation() {
		return new Point(m_endTargetLocation);
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);

		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		// calculate endpoints coordinates
		final int startX = Math.round( m_startTargetLocation.x * m_currentZoom );
		final int startY = Math.round( m_startTargetLocation.y * m_currentZoom );
		final int endX = Math.round( m_endTargetLocation.x * m_currentZoom );
		final int endY = Math.round( m_endTargetLocation.y * m_currentZoom );

		final int dx = endX - startX;
		final int dy = endY - startY;

		// lineWidth is the distance between the endpoints minus LINE_HEIGHT,
		// leaving room for the arrow head triangle
		final  int lineWidth = (int)Math.round(Math.sqrt(dx * dx + dy * dy) - LINE_HEIGHT);
		final boolean isPositiveK = startX < endX;

		final double temp_angle = calculateAngle(dx, dy);
		// atan only covers -π/2 to π/2, so π is added when the end lies left of start (or straight
		// above or below it) to turn the rotated x axis toward the end.
		final double angle = isPositiveK ? temp_angle : Math.PI + temp_angle;

		// paint triangle on the endTarget point
		final AffineTransform old_transformation = g2.getTransform();
		g2.translate(startX, startY);
		g2.rotate(angle);
		g2.setColor(Color.red.darker());
		final Polygon triangle = new Polygon();
		triangle.addPoint(lineWidth - 1, LINE_HEIGHT);
		triangle.addPoint(lineWidth - 1, -LINE_HEIGHT);
		triangle.addPoint(lineWidth + LINE_HEIGHT, 0);
		g2.fillPolygon(triangle);

		// paint line between startTarget and endTarget
		final Stroke oldStroke = g2.getStroke();
		g2.setTransform(old_transformation);
		g2.setStroke(new BasicStroke(1.5f));
		g2.drawLine(startX, startY, endX, endY);

		// paint startTarget point
		g2.setStroke(oldStroke);
		// Centers the crosshair icon on the start point.
		m_startIcon.paintIcon(this, g2, startX - m_startIcon.getIconWidth() / 2, startY - m_startIcon.getIconHeight() / 2);
	}

	private void handleMouseReleased() {
		// Listeners are notified only when a drag actually grabbed a point, so clicks or drags on
		// empty space send nothing.
		if (m_draggingPoint != null) {
			m_draggingPoint = null;
			fireImageLocationChanged();
		}
	}

	private void handleMouseDragged(final MouseEvent e) {
		if (isReadOnly() == false) {
			final Point point = SwingUtilities.convertPoint((Component)e.getSource(), e.getPoint(), this);
			// Converts to image coordinates; at zoom 2, pixel (100, 40) becomes (50, 20).
			int x = Math.round( point.x / m_currentZoom );
			int y = Math.round( point.y / m_currentZoom );

			// clamp the position to the image bounds
			if( x < 0 || y < 0 || x > m_image.getWidth() || y > m_image.getHeight() ) {
				if( x < 0 ) {
					x = 0;
				}
				if( y < 0 ) {
					y = 0;
				}
				if( x > m_image.getWidth() ) {
					x = m_image.getWidth();
				}
				if( y > m_image.getHeight() ) {
					y = m_image.getHeight();
				}
			}

			if( m_draggingPoint != null ) {
				// Only the pointer is clamped; the grabbed point moves by the pointer's delta
				// since the last event.
				m_draggingPoint.x -= (m_lastDraggedX - x);
				m_draggingPoint.y -= (m_lastDraggedY - y);
				repaint();
			} else {
				int endX =  m_endTargetLocation.x;
				int endY = m_endTargetLocation.y;
				// An end coordinate of 0 is treated as 32 for hit testing, so an unset end at (0,
				// 0) is grabbable in the box from 16 to 48.
				if(endX == 0) {
					endX = 32;
				}
				if(endY == 0) {
					endY = 32;
				}
				// A 32×32 box centered on the end point, in image units, not adjusted for zoom.
				final Rectangle endTargetRectangle = new Rectangle(endX - 16, endY - 16, 32, 32);
				final Point startTargetCorner = new Point(m_startTargetLocation.getLocation().x - 10, m_startTargetLocation.getLocation().y - 10);
				// This box starts 10 units up and left of the start point and is 48 screen pixels
				// wide; at zoom 2 it shrinks to 24×24 image units.
				final Rectangle startTargetRectangle = new Rectangle(startTargetCorner, new Dimension(48,48));
				startTargetRectangle.width = (int) (startTargetRectangle.width / m_currentZoom);
				startTargetRectangle.height = (int) (startTargetRectangle.height / m_currentZoom);
				// the start point may be moved when the whole image is selected
				boolean startMovable = allowStartPositionMove;
				// The start point also becomes movable when the selected area covers the whole
				// image to within half a pixel after unzooming.
				if (startMovable == false && m_selectedArea != null &&
												Math.abs(m_selectedArea.width / m_currentZoom - m_image.getWidth()) < 0.5 &&
												Math.abs(m_selectedArea.height / m_currentZoom - m_image.getHeight()) < 0.5) {
					startMovable = true;
				}
				if ( startTargetRectangle.contains(x, y) && !endTargetRectangle.contains(x, y) ) {
					if (startMovable) {
						m_draggingPoint = m_startTargetLocation;
					} else {
						// Returning here also skips recording the last dragged position for this
						// event.
						return;
					}
				}

				// A zero zoom is replaced by 1, and stored, before the component size is divided
				// by it below.
				if(m_currentZoom == 0f) {
					m_currentZoom = 1f;
				}
				int maxX = (int)(this.getSize().width / m_currentZoom);
				int maxY = (int)(this.getSize().height / m_currentZoom);
				// The end point jumps to the pointer and becomes the grabbed point only if the
				// pointer is inside its box and within the component's size in image units.
				if (endTargetRectangle.contains(x, y) && (x < maxX) && (y < maxY)) {
					m_endTargetLocation.setLocation(x, y);
					m_draggingPoint = m_endTargetLocation;
				}
			}
			// Recorded even when nothing was grabbed, so the next delta is measured from this
			// event.
			m_lastDraggedX = x;
			m_lastDraggedY = y;
		}
	}

	private void fireImageLocationChanged() {
		// A single event object is shared by all listeners.
		final ChangeEvent e = new ChangeEvent(this);
		m_listeners.fire(new ListenerSupport.FireOp<ChangeListener>() {

			@Override
			public void fire(final ChangeListener listener) {
				listener.stateChanged(e);
			}
		});
	}

	/**
	 * Example: for dx = 0 and dy > 0 this returns 3π/2. paint then adds π, giving an effective
	 * π/2, which points the arrow downward on screen.
	 */
	private static double calculateAngle(final float dx, final float dy) {
		if (dx == 0 && dy > 0) {
			return Math.PI * 3 / 2;
		} else if (dx == 0) {
			return Math.PI / 2;
		} else {
			return Math.atan(dy / dx);
		}
	}

	@Override
	public void cleanup() {
		m_listeners.clear();
		// Also removes the press and drag adapters added in the constructor, so the component
		// stops reacting to the mouse.
		ComponentUtils.removeAllMouseListeners (this);
		ComponentUtils.removeAllMouseMotionListeners (this);
	}
}
