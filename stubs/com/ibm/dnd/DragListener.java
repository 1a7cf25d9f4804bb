/*
 * Stand-in for com.ibm.dnd.DragListener of IBM's "Drag and Drop Bean Suite", which no
 * registry serves. Written from its callers.
 */
package com.ibm.dnd;

import java.util.EventListener;

/**
 * Told by a {@link DragBean} how a drag that started on its component goes.
 */
public interface DragListener extends EventListener
{
    void dragStart(DragEvent event);

    void dragEnter(DragEvent event);

    void dragOver(DragEvent event);

    void dragExit(DragEvent event);

    void dragDropEndOk(DragEvent event);

    void dragDropEndFailed(DragEvent event);
}
