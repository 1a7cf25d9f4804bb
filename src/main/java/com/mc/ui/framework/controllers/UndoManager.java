/*
 * Keeps bounded undo and redo histories of UndoableOperation objects and notifies registered
 * listeners after every change. A new operation goes on the undo stack and empties the redo stack.
 * Undo calls the top operation's undoOperation and moves it to the redo stack; redo calls
 * redoOperation and moves it back. Each stack is locked on its own monitor.
 */
package com.mc.ui.framework.controllers;

import com.mc.common.util.CollectionUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class UndoManager
{

    private final Stack<UndoableOperation> m_undoStack = new Stack<>();
    private final Stack<UndoableOperation> m_redoStack = new Stack<>();
    
    /**
     * Cap on the size of each stack, applied before every push.
     */
    private static final int UNDO_LENGTH = 20;
    
    private final List<UndoStateListener> m_listeners = Collections.synchronizedList(new LinkedList<UndoStateListener>());

    
    public boolean canUndo()
    {
        synchronized(m_undoStack)
        {
            return !m_undoStack.isEmpty();
        }
    }

    /**
     * Callers should check canUndo first, because peek on an empty Stack throws
     * EmptyStackException.
     */
    public String getUndoPresentationName()
    {
        UndoableOperation operation;
        synchronized (m_undoStack)
        {
            operation = m_undoStack.peek();
        }
        return operation.getPresentationName();
    }
    
    public void undo()
    {
        UndoableOperation operation = null;
        synchronized(m_undoStack)
        {
            // canUndo locks the same stack again, which Java monitors allow because they are
            // reentrant.
            if (canUndo())
                operation = m_undoStack.pop();
        }
        
        if (operation != null)
        {
            operation.undoOperation();
            pushRedoOperation(operation);
        }
        
        // Listeners are notified even when the stack was empty and nothing changed.
        notifyListeners();
    }

    public boolean canRedo()
    {
        synchronized(m_redoStack)
        {
            return !m_redoStack.isEmpty();
        }
    }
    
    public void redo()
    {
        UndoableOperation dataOperation = null;
        synchronized(m_redoStack)
        {
            if (canRedo())
                dataOperation = m_redoStack.pop();
        }
        
        if (dataOperation != null)
        {
            dataOperation.redoOperation();
            pushUndoOperation(dataOperation);
        }
        
        notifyListeners();
    }
    
    /**
     * Callers should check canRedo first; peek on an empty stack throws EmptyStackException.
     */
    public String getRedoPresentationName()
    {
        UndoableOperation dataOperation;
        synchronized(m_redoStack)
        {
            dataOperation = m_redoStack.peek();
        }
        return dataOperation.getPresentationName();
    }
    
    public void addListener(UndoStateListener listener)
    {
        if (listener == null)
            throw new IllegalArgumentException("No listener specified");
        
        m_listeners.add(listener);
    }
    
    public void pushOperation(UndoableOperation undoableDataOperation)
    {
        if (undoableDataOperation == null)
            throw new IllegalArgumentException("No operation specified");
        
        pushUndoOperation(undoableDataOperation);
        
        // A newly recorded operation discards the redo history, so redo only ever replays
        // operations undone since the last new one.
        synchronized(m_redoStack)
        {
            m_redoStack.clear();
        }
        
        notifyListeners();
    }
    
    private void pushUndoOperation(UndoableOperation undoableDataOperation)
    {
        synchronized (m_undoStack)
        {
            // Stack extends Vector and push appends, so index 0 is the oldest entry; with 20
            // entries, 20 > 19 removes it and the push brings the size back to 20.
            if (m_undoStack.size() > UNDO_LENGTH-1)
                m_undoStack.remove(0);

            m_undoStack.push(undoableDataOperation);
        }
    }
    
    private void pushRedoOperation(UndoableOperation undoableDataOperation)
    {
        synchronized (m_redoStack)
        {
            if (m_redoStack.size() > UNDO_LENGTH-1)
                m_redoStack.remove(0);

            m_redoStack.push(undoableDataOperation);
        }
    }
    
    private void notifyListeners()
    {
        // Listeners are called outside any stack lock.
        for (UndoStateListener listener : CollectionUtils.copySyncronous(m_listeners))
            listener.undoStateChanged();
    }
    
    public static interface UndoStateListener
    {
        public void undoStateChanged();
    }

}
