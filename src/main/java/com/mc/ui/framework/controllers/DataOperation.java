package com.mc.ui.framework.controllers;

import com.mc.common.Log;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class represents a DB related operation which will be performed sequentially when the operation is comitted.
 * Operation may be a function that updates one or more data objects.
 */

public class DataOperation implements Runnable {

    protected final String m_name;

    protected final List<Runnable> m_dataUpdates;
    protected final DataManager m_dataManager;
    protected final CountDownLatch m_latch;
    /**
     * Atomic, so two threads calling commit at the same time cannot both queue this operation.
     */
    private AtomicBoolean m_isComitted = new AtomicBoolean(false);
    private boolean m_openTransaction = true;

    protected DataOperation(String name, DataManager dataManager) {
        if (dataManager == null) {
            throw new IllegalArgumentException("No data manager specified");
        }
        // Not synchronized, so all updates must be added from one thread before commit.
        m_dataUpdates = new ArrayList<Runnable>(5);
        m_name = name;
        m_dataManager = dataManager;
        m_latch = new CountDownLatch(1);
    }

    /**
     * Adds a dataUpdate operation to be committed when this operation is commited.
     * 
     * @param dataUpdate Operation that modifies some data objects
     */
    public void addDataUpdate(Runnable dataUpdate) {
        if (m_isComitted.get()) {
            throw new IllegalStateException("Data operation has already been committed");
        }
        if (dataUpdate != null) {
            m_dataUpdates.add(dataUpdate);
        }
    }

    /**
     * @return true if there are data updates to commit. False otherwise.
     */
    public boolean hasDataUpdates() {
        return !m_dataUpdates.isEmpty();
    }

    /**
     * Toggle whether or not a transaction should be opened. By default, this is true. If work on the object is being
     * done in a collection or using some other method that opens a db trasnaction, then we don't want to open a
     * transaction here.
     * 
     * @param openTransaction true if a transaction should be opened, false otherwise;
     */
    public void setOpenTransaction(boolean openTransaction) {
        m_openTransaction = openTransaction;
    }

    /**
     * @return true or false if this operation is comitted
     */
    public boolean isComitted() {
        return m_isComitted.get();
    }

    /**
     * Commits the operation. If called from a thread other than the data manager thread, the operation is queued to
     * the data manager thread, otherwise it just calls run();
     */
    public void commit() {
        // compareAndSet claims the commit exactly once. A second call throws even if the first has
        // not run yet.
        if (m_isComitted.compareAndSet(false, true)) {
            // On the operation thread it runs inline. Queuing behind itself would deadlock if the
            // caller then waited for the latch.
            if (!m_dataManager.isCurrentThread()) {
                m_dataManager.addOperation(this);
            } else {
                run();
            }
        } else {
            throw new IllegalStateException("This operation has already been comitted");
        }
    }

    /**
     * Wait until this object has been committed. This is mainly to synchronize between threads.
     */
    public void waitUntilCommitted() {
        try {
            // Blocks indefinitely if commit is never called, because only run counts the latch
            // down.
            m_latch.await();
        } catch (InterruptedException e) {
            // Restore the interrupted status and continue
            Thread.currentThread().interrupt();
        }
    }

    public String toString() {
        return "[Data operation: name: " + m_name + ", comitted: " + m_isComitted + "]";
    }

    /**
     * Perform the commit of the data operation.
     */
    public void run() {
        DataAccess dataAccess = m_dataManager.getDataAccess();
        try {
            // With openTransaction false, the updates run inside whatever transaction the caller
            // manages, and processCommittedTransactions is not called.
            if (m_openTransaction) {
                dataAccess.beginTransaction("commit " + m_name);
            }
            for (Runnable operation : m_dataUpdates) {
                operation.run();
            }
            if (m_openTransaction) {
                DataTransaction[] transactions = dataAccess.commit();

                processCommittedTransactions(transactions);
            }
            Log.debug3("Data Manager", "Data operation \"" + m_name + "\" committed");
        } catch (Throwable e) {
            // A failure in any update skips the remaining updates and is both passed to the
            // manager and logged.
            m_dataManager.handleDataOperationException(this, e);
            Log.error("Unable to run " + this, e);
        } finally {
            // The latch is released even after a failure, so waiters are never left blocked by an
            // error.
            m_latch.countDown();
        }
    }

    /**
     * Process the executed transactions. Subclasses may like to override this method.
     */
    protected void processCommittedTransactions(DataTransaction[] transactions) {
        // do nothing
    }

}
