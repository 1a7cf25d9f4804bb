/*
 * A data operation that, once its transactions are committed, registers itself with an UndoManager
 * and can later reverse or reapply those transactions. Undo and redo validate state on the calling
 * thread, then hand a Runnable to the data manager. That Runnable asks DataAccess to undo or redo
 * the stored transactions and syncs the resulting updated, added and removed objects into the
 * DataManager. Two flags record whether the last successful step was an undo or a redo.
 */
package com.mc.ui.framework.controllers;

import com.mc.common.Log;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataTransaction;

import java.util.concurrent.atomic.AtomicBoolean;

public class UndoableDataOperation extends DataOperation implements UndoableOperation
{    
    private final String m_presentationName;
    private final UndoManager m_undoManager;
    
    /**
     * Null until processCommittedTransactions runs; undoOperation rejects calls before that.
     */
    private DataTransaction[] m_transactions = null;
    
    /**
     * Changed only inside the Runnables, after a successful undo or redo, and always as a pair:
     * undo leaves undone true and redone false, redo the reverse. So undo, redo, undo is accepted,
     * while two undos in a row fail the check.
     */
    private final AtomicBoolean m_operationUndone = new AtomicBoolean(false);
    private final AtomicBoolean m_operationRedone = new AtomicBoolean(false);
    
    protected UndoableDataOperation(String debugName, String presentationName, DataManager dataManager, UndoManager undoManager)
    {
        super(debugName, dataManager);
        
        if (presentationName == null)
            throw new IllegalArgumentException("No presentation name specified");
        
        if (undoManager == null)
            throw new IllegalArgumentException("No undo manager specified");
        
        m_presentationName = presentationName;
        m_undoManager = undoManager;
    }
    
    @Override
    public String getPresentationName()
    {
        return m_presentationName;
    }
    
    @Override
    protected void processCommittedTransactions(DataTransaction[] transactions)
    {
        super.processCommittedTransactions(transactions);
        m_transactions = transactions;
        // Registering only here means just committed operations enter the undo history;
        // pushOperation also clears the manager's redo stack.
        m_undoManager.pushOperation(UndoableDataOperation.this);
    }

    @Override
    public void undoOperation()
    {
        if (m_transactions == null)
            throw new IllegalStateException("Transaction has not been committed");
        
        if (m_operationUndone.get())
            throw new IllegalStateException("Operation has already been undone");
        
        // The work is handed to m_dataManager.addOperation rather than run here, while UndoManager
        // moves this operation to its redo stack as soon as this method returns.
        Runnable undoOperation = new Runnable()
        {
            @Override
            public void run()
            {
                DataAccess dataAccess = m_dataManager.getDataAccess();
                
                DataTransaction[] undoneTransactions;
                try
                {
                    undoneTransactions = dataAccess.undoTransactions(m_transactions);
                    // Updated and added objects are resolved through the DataAccess, whereas
                    // removed objects are derived from the transactions alone.
                    m_dataManager.syncDataObjects(DataObjectHelper.getUpdatedObjects(undoneTransactions, m_dataManager.getDataAccess()),
                            DataObjectHelper.getAddedObjects(undoneTransactions, m_dataManager.getDataAccess()),
                            DataObjectHelper.getRemovedObjects(undoneTransactions));

                    m_operationUndone.set(true);
                    m_operationRedone.set(false);
                }
                catch (Exception e)
                {
                    // On failure only the log entry is written and both flags keep their previous
                    // values, so the state checks still describe the last successful step.
                    Log.error("Unable to undo " + m_name, e);
                }
            }
        };

        m_dataManager.addOperation(undoOperation);
    }

    @Override
    public void redoOperation()
    {
        // Redo is valid only directly after a successful undo.
        if (!m_operationUndone.get())
            throw new IllegalStateException("Operation has not been undone");
        
        if (m_operationRedone.get())
            throw new IllegalStateException("Operation has already been redone");
        
        Runnable redoOperation = new Runnable()
        {
            @Override
            public void run()
            {
                DataAccess dataAccess = m_dataManager.getDataAccess();
                DataTransaction[] redoneTransactions;
                try
                {
                    redoneTransactions = dataAccess.redoTransactions(m_transactions);
                    m_dataManager.syncDataObjects(DataObjectHelper.getUpdatedObjects(redoneTransactions, m_dataManager.getDataAccess()),
                            DataObjectHelper.getAddedObjects(redoneTransactions, m_dataManager.getDataAccess()),
                            DataObjectHelper.getRemovedObjects(redoneTransactions));

                    m_operationRedone.set(true);
                    m_operationUndone.set(false);
                }
                catch (Exception e)
                {
                    Log.error("Unable to redo " + m_name, e);
                }
            }
        };
        
        m_dataManager.addOperation(redoOperation);
    }
}
