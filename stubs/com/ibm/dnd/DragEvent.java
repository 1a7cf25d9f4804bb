/*
 * Stand-in for com.ibm.dnd.DragEvent of IBM's "Drag and Drop Bean Suite", which no
 * registry serves. Written from its callers.
 */
package com.ibm.dnd;

import java.awt.Point;
import java.util.EventObject;

/**
 * A drag event of a {@link DragBean}; the point is that of the gesture, in the component.
 */
public class DragEvent extends EventObject
{
    private static final long serialVersionUID = 1L;

    private final Point m_point;

    public DragEvent(Object source, Point point)
    {
        super(source);
        m_point = point;
    }

    public Point getPoint()
    {
        return m_point;
    }
}
