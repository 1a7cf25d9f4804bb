/*
 * Stand-in for com.ibm.dnd.DragBean of IBM's "Drag and Drop Bean Suite", which no registry
 * serves. A small working replacement on java.awt.dnd: a drag gesture on the component fires
 * dragStart, then starts a drag that carries the input object; the drag's progress and end
 * are passed on to the listeners.
 */
package com.ibm.dnd;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DragBean extends DragSourceAdapter implements DragGestureListener
{
    private final List<DragListener> m_listeners = new CopyOnWriteArrayList<>();
    private DragGestureRecognizer m_recognizer;
    private Object m_inputObject;

    public void setComponent(Component component)
    {
        if (m_recognizer != null)
            m_recognizer.setComponent(component);
        else
            m_recognizer = DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
                component, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    public void addDragListener(DragListener listener)
    {
        m_listeners.add(listener);
    }

    public void removeDragListener(DragListener listener)
    {
        m_listeners.remove(listener);
    }

    public void setInputObject(Object inputObject)
    {
        m_inputObject = inputObject;
    }

    @Override
    public void dragGestureRecognized(DragGestureEvent dge)
    {
        DragEvent event = new DragEvent(this, dge.getDragOrigin());
        for (DragListener listener : m_listeners)
            listener.dragStart(event);

        if (m_inputObject != null)
            dge.startDrag(null, new ObjectTransferable(m_inputObject), this);
    }

    @Override
    public void dragEnter(DragSourceDragEvent dsde)
    {
        DragEvent event = createEvent(dsde);
        for (DragListener listener : m_listeners)
            listener.dragEnter(event);
    }

    @Override
    public void dragOver(DragSourceDragEvent dsde)
    {
        DragEvent event = createEvent(dsde);
        for (DragListener listener : m_listeners)
            listener.dragOver(event);
    }

    @Override
    public void dragExit(DragSourceEvent dse)
    {
        DragEvent event = createEvent(dse);
        for (DragListener listener : m_listeners)
            listener.dragExit(event);
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent dsde)
    {
        DragEvent event = createEvent(dsde);
        for (DragListener listener : m_listeners)
        {
            if (dsde.getDropSuccess())
                listener.dragDropEndOk(event);
            else
                listener.dragDropEndFailed(event);
        }
    }

    private DragEvent createEvent(DragSourceEvent dse)
    {
        return new DragEvent(this, new Point(dse.getX(), dse.getY()));
    }

    /**
     * Carries the input object within this virtual machine.
     */
    private static class ObjectTransferable implements Transferable
    {
        private static final DataFlavor s_flavor = new DataFlavor(Object.class, "Object");

        private final Object m_object;

        ObjectTransferable(Object object)
        {
            m_object = object;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors()
        {
            return new DataFlavor[] { s_flavor };
        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor flavor)
        {
            return s_flavor.equals(flavor);
        }

        @Override
        public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
        {
            if (!isDataFlavorSupported(flavor))
                throw new UnsupportedFlavorException(flavor);
            return m_object;
        }
    }
}
