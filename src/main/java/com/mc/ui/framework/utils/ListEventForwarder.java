package com.mc.ui.framework.utils;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JList;

/**
 * Utility to handle list's mouse events by forwarding them to list's cell renderers
 */
public class ListEventForwarder implements MouseListener, MouseMotionListener {
	
	/** target list */
	private final JList m_targetList;
	
	/**
	 * Initializes new instance of this utility class
	 * @param targetList
	 */
	public ListEventForwarder(JList targetList) {
		if (targetList == null) {
			throw new IllegalArgumentException("No targetList specified");
		}

		m_targetList = targetList;
	}

	/**
	 * Initializes forwarder
	 */
	public void initialize() {
		// setup listeners
		m_targetList.addMouseListener(this);
		// Each call registers the forwarder again, and every event is then forwarded once per
		// registration.
		m_targetList.addMouseMotionListener(this);		
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// Renderer components only stamp cell images and are not part of the component tree, so
		// they never get mouse events themselves; this hands each event to the component rendered
		// for the row under the pointer.
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseListener) {
			MouseListener listener = (MouseListener)component;
			listener.mouseClicked(adjustEvent(e));
			// Repaint the cell so any state the renderer changed while handling the event becomes
			// visible; otherwise the list keeps showing the old stamp.
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseListener) {
			MouseListener listener = (MouseListener)component;
			listener.mouseEntered(adjustEvent(e));
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseListener) {
			MouseListener listener = (MouseListener)component;
			listener.mouseExited(adjustEvent(e));
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseListener) {
			MouseListener listener = (MouseListener)component;
			listener.mousePressed(adjustEvent(e));
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseListener) {
			MouseListener listener = (MouseListener)component;
			listener.mouseReleased(adjustEvent(e));
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseDragged(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseMotionListener) {
			MouseMotionListener listener = (MouseMotionListener)component;
			listener.mouseDragged(adjustEvent(e));
			m_targetList.repaint(retrieveCellBounds(e));
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseMoved(MouseEvent e) {
		Object component = pickRenderedComponent(e);
		if (component instanceof MouseMotionListener) {
			MouseMotionListener listener = (MouseMotionListener)component;
			listener.mouseMoved(adjustEvent(e));
			Rectangle cellBounds = retrieveCellBounds(e);
			if (cellBounds == null) {
				return;
			}

			m_targetList.repaint(cellBounds);
		}		
	}

	/**
	 * Retrieves cell bounds for given mouse event
	 * @param e
	 * @return
	 */
	private Rectangle retrieveCellBounds(MouseEvent e) {
		// locationToIndex maps a point to the nearest row, so a point below the last row still
		// yields the last row; only an empty list gives -1.
		int listRow = m_targetList.locationToIndex(e.getPoint());
		if (listRow >= 0) {
			return m_targetList.getCellBounds(listRow, listRow);
		}
		
		return null;
	}

	/**
	 * Adjusts event point to list cell renderer component bounds
	 * @param e event to adjust
	 * @return
	 */
	private MouseEvent adjustEvent(MouseEvent e) {
		final Rectangle cellBounds = retrieveCellBounds(e);
		if (cellBounds != null) {
			// Converts to cell-local coordinates, e.g. cell bounds at y=40 and an event at y=52
			// give y=12. The event source stays the list, not the renderer.
			int newX = e.getX() - cellBounds.x;
			int newY = e.getY() - cellBounds.y;
			return new MouseEvent(
					(Component)e.getSource(), 
					e.getID(), 
					e.getWhen(), 
					e.getModifiers(),
					newX,
					newY,
					e.getClickCount(),
					e.isPopupTrigger(),
					e.getButton());
		}
		
		return e;
	}

	/**
	 * Selects list's cell rendered component for given UI event
	 * @param e UI event to use
	 * @return component reference or null
	 */
	private Object pickRenderedComponent(MouseEvent e) {
		int listRow = m_targetList.locationToIndex(e.getPoint());
		if (listRow >= 0) {
			Object value = m_targetList.getModel().getElementAt(listRow);
			// The renderer is asked as if the row were unselected and unfocused, whatever the
			// list's actual selection.
			return m_targetList.getCellRenderer().getListCellRendererComponent(m_targetList, value, listRow, false, false);
		}
		
		return null;
	}
	
}
