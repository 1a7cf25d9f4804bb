package com.mc.ui.framework.controllers;

import com.mc.common.Log;
import com.mc.common.resource.Messages;
import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class provides support for updating DB data and helps provide consistency between records in the DB and
 * corresponding views in the UI.
 */

public class DataManager {

    protected static final long COMMIT_CHECK_MINUTES = 2;
    protected static final long NEW_OBJECT_TIMEOUT_MINUTES = 10;

    /**
     * There is one context per DataAccess, shared by every DataManager built on it. All of them
     * share one operation thread and one pending-object set. Access is guarded by locking the map.
     */
    protected static final Map<DataAccess, DataManagerContext> s_contexts = new HashMap<DataAccess, DataManagerContext>(
            5);

    protected final DataAccess m_dataAccess;
    protected final DataManagerContext m_dataManagerContext;
    protected final UndoManager m_undoManager;

    private static DataManagerContext getDataManagerContext(DataAccess dataAccess) { 
        // Lookup and insert happen under one lock, so two managers racing on the same DataAccess
        // never get two contexts.
        synchronized (s_contexts) {
            DataManagerContext context = s_contexts.get(dataAccess);
            if (context == null) {
                context = new DataManagerContext(dataAccess);
                s_contexts.put(dataAccess, context);
            }
            return context;
        }
    }

    private static class DataManagerContext {

        private final Set<PendingObject> m_pendingObjects = new HashSet<PendingObject>();
        private final ExecutorService m_operationExecutor;
        private final ScheduledExecutorService m_commitWatchExecutor;
        private final AtomicInteger m_pendingOperationsCount = new AtomicInteger(0);

        /**
         * Set by the thread factory whenever the executor starts a thread. The core thread ends
         * after 60 idle seconds, so a later operation may run on a new thread that replaces this
         * value.
         */
        private Thread m_thread;

        private DataManagerContext(final DataAccess dataAccess) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Recording the thread lets isCurrentThread detect calls made from inside a
                    // running operation.
                    return m_thread = new Thread(r, "DataManager:" + dataAccess.getId());
                }
            };
            m_operationExecutor = new DataOperationExecutor(threadFactory);
            threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "CommitWatch:" + dataAccess.getId());
                    // Daemon, so the periodic watch never keeps the JVM alive on its own.
                    thread.setDaemon(true);
                    return thread;
                }
            };
            m_commitWatchExecutor = Executors.newSingleThreadScheduledExecutor(threadFactory);
            // The first check runs after 120 s and then every 120 s. With the 10-minute timeout,
            // an uncommitted object is reported roughly 10 to 12 minutes after it was tracked.
            m_commitWatchExecutor.scheduleAtFixedRate(new CommitWatchOperation(m_pendingObjects),
                                                      COMMIT_CHECK_MINUTES * 60, COMMIT_CHECK_MINUTES * 60,
                                                      TimeUnit.SECONDS);
        }

        private boolean hasPendingOperations() {
            return m_pendingOperationsCount.get() > 0;
        }

        private class DataOperationExecutor extends ThreadPoolExecutor {

            private DataOperationExecutor(ThreadFactory threadFactory) {
                // One thread and an unbounded queue mean operations run one at a time in
                // submission order, and submit never rejects.
                super(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
                allowCoreThreadTimeOut(true); // the idle thread ends, so that it does not keep the application running
            }

            @Override
            public Future<?> submit(Runnable task) {
                // Only submit increments the count, so tasks must enter through submit to balance
                // the decrement in afterExecute. Counting before queuing makes
                // hasPendingOperations true as soon as submit returns.
                m_pendingOperationsCount.incrementAndGet();
                return super.submit(task);
            }

            @Override
            protected void afterExecute(Runnable r, Throwable t) {
                // Runs after every task, including one that failed, so the count returns to zero
                // once the queue drains.
                m_pendingOperationsCount.decrementAndGet();
                super.afterExecute(r, t);
            }
        }
    }

    public DataManager(final DataAccess dataAccess) {
        if (dataAccess == null) {
            throw new IllegalArgumentException("No data access specified");
        }
        m_dataAccess = dataAccess;

        m_dataManagerContext = getDataManagerContext(m_dataAccess); 
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized.
        m_undoManager = createUndoManager();
    }

    /**
     * Return the undo manager for this data manager.
     * 
     * @return the undo manager
     */
    public UndoManager getUndoManager() {
        return m_undoManager;
    }

    /**
     * This method blocks until the message queue is empty for this data manager.
     * 
     * @throws InterruptedException If this thread is interrupted while waiting
     */
    public void flush() throws InterruptedException {
        // The flag operation has no updates but still opens and commits a transaction. Because it
        // is queued behind everything already submitted, its latch opens only after those have
        // run. On the operation thread it runs inline instead.
        DataOperation flagOperation = createDataOperation("flush flag");
        flagOperation.commit();
        flagOperation.waitUntilCommitted();
    }

    /**
     * @return Create and return a new DataOperation
     */
    public DataOperation createDataOperation(String name) {
        return new DataOperation(name, this);
    }

    /**
     * Create and return a new UndoableDataOperation.
     * 
     * @return the new UndoableDataOperation
     */
    public UndoableDataOperation createUndoableDataOperation(String presentationName, String debugName) {
        return new UndoableDataOperation(debugName, presentationName, this, m_undoManager);
    }

    /**
     * @return Create and return a new AutoCommitDataOperation.
     */
    public AutoCommitDataOperation createAutoCommitDataOperation(String name) {
        return new AutoCommitDataOperation(name, this);
    }

    /**
     * Added objects get newly created controllers, while updated and removed objects use existing
     * ones. Removed objects are synced but not refreshed. An object whose controller is null is
     * skipped.
     */
    public void syncDataObjects(Collection<DataObject<?>> updatedObjects, Collection<DataObject<?>> addedObjects,
            Collection<DataObject<?>> removedObjects) {

        // Process added objects first
        for (DataObject<?> dataObject : addedObjects) {
            DataObjectController controller = createController(dataObject);
            if (controller != null) {
                controller.syncWithDataObject();
                controller.refreshViews();
            }
        }

        // Process updated objects second
        for (DataObject<?> dataObject : updatedObjects) {
            DataObjectController controller = resolveController(dataObject);
            if (controller != null) {
                controller.syncWithDataObject();
                controller.refreshViews();
            }
        }

        // Process removed objects last
        for (DataObject<?> dataObject : removedObjects) {
            DataObjectController controller = resolveController(dataObject);
            if (controller != null) {
                controller.syncWithDataObject();
            }
        }
    }

    /**
     * Both this and resolveController throw here, so a subclass must override them before
     * syncDataObjects is used.
     */
    public DataObjectController createController(DataObject<?> dataObject) {
        throw new RuntimeException("Programming error: createController() should be called from child class");
    }

    public DataObjectController resolveController(DataObject<?> dataObject) {
        throw new RuntimeException("Programming error: resolveController() should be called from child class");
    }

    /**
     * Add a data update to the provided data operation that deletes the provided DataObjects.
     * 
     * @param dataOperation the data operation to use
     * @param dataObjects the object to remove
     */
    public void removeDataObjects(DataOperation dataOperation, final DataObject<?>... dataObjects) {
        if (dataObjects == null) {
            throw new IllegalArgumentException("No data objects specified");
        }
        if (dataOperation == null) {
            throw new IllegalArgumentException("No data operation specified");
        }
        // Deletion happens only when the operation runs, not now. Null entries are skipped, and an
        // empty array adds an update that does nothing.
        Runnable dataUpdate = new Runnable() {
            @Override
            public void run() {
                if (dataObjects.length > 0) {
                    for (DataObject<?> dataObject : dataObjects) {
                        if (dataObject != null) {
                            dataObject.delete();
                        }
                    }
                }
            }
        };
        dataOperation.addDataUpdate(dataUpdate);
    }

    /**
     * Standard way to have the system commit a data update as a new data operation.
     */
    public void commitOperation(String name, Runnable operation) {
        if (operation == null) {
            throw new IllegalArgumentException("No operation specified");
        }
        // A null name becomes "Unknown", so the operation always has a name for logging.
        DataOperation dataOperation = createDataOperation(name != null ? name : "Unknown");
        dataOperation.addDataUpdate(operation);
        dataOperation.commit();
    }

    /**
     * @return This DataManager's DataAccess
     */
    public DataAccess getDataAccess() {
        return m_dataAccess;
    }

    /**
     * Return if there are pending operations for this DataManager.
     */
    public boolean hasPendingOperations() {
        return m_dataManagerContext.hasPendingOperations();
    }

    public boolean isCurrentThread() {
        // Compares against the most recently created operation thread. It is false on every other
        // thread, including the UI thread.
        return Thread.currentThread() == m_dataManagerContext.m_thread;
    }

    protected void addOperation(Runnable dataOperation) {
        if (dataOperation != null) {
            // A null operation is ignored rather than queued.
            m_dataManagerContext.m_operationExecutor.submit(dataOperation);
        }
    }

    /**
     * Called on the operation thread before the failure is logged. It does nothing here.
     */
    void handleDataOperationException(DataOperation dataOperation, Throwable e) {

    }

    /**
     * Keep track of DataObjects that are expected to get committed in the future. If the DataObject is not committed
     * (ID not set) within NEW_OBJECT_TIMEOUT_MINUTES, call objectCommitError().
     * 
     * @param dataObject the hopefully future commited object
     */
    protected void trackUncommittedObject(DataObjectController controller, DataObject<?> dataObject) {
        // Uses the same lock the commit watch holds while scanning the set.
        synchronized (m_dataManagerContext.m_pendingObjects) {
            m_dataManagerContext.m_pendingObjects.add(new PendingObject(dataObject, controller));
        }
    }

    protected UndoManager createUndoManager() {
        return new UndoManager();
    }

    /**
     * This data object represents a data object that is yet to be added into database, i.e. has no positive ID yet.
     */
    private static class PendingObject {

        private final DataObject<?> dataObject;
        private final DataObjectController controller;
        private final long timeCreated;

        private PendingObject(DataObject<?> object, DataObjectController controller) {
            dataObject = object;
            this.controller = controller;
            // The timeout is measured from when tracking began, not from when the data object was
            // created.
            timeCreated = System.currentTimeMillis();
        }
    }

    /**
     * This operation performs validation that pending objects were comitted into database. If some objects were not
     * comitted, error is reported for these objects.
     */
    private static class CommitWatchOperation implements Runnable {

        private final Set<PendingObject> m_pendingObjects;

        private CommitWatchOperation(Set<PendingObject> pendingObjects) {
            m_pendingObjects = pendingObjects;
        }

        public void run() {
            try {
                Set<PendingObject> timedoutObjects = findTimedoutObjects();

                if (!timedoutObjects.isEmpty()) {
                    for (PendingObject object : timedoutObjects) {
                        // This callback runs on the commit-watch thread, not on the UI or
                        // operation thread.
                        object.controller.objectCommitError(Messages.MSG_COMPONENT_OBJECT_WAS_NOT_COMITTED_TO_THE_DATABASE);
                    }
                }
            } catch (Exception e) {
                // Catching everything keeps the periodic task alive, because an exception escaping
                // a scheduleAtFixedRate task cancels all later runs.
                Log.error("Unable to process pending objects", e);
            }
        }

        private Set<PendingObject> findTimedoutObjects() {
            Set<PendingObject> timedoutObjects;
            synchronized (m_pendingObjects) {
                // Iterating over a copy allows removing from the live set inside the loop without
                // a ConcurrentModificationException.
                Set<PendingObject> allObjects = new HashSet<PendingObject>(m_pendingObjects.size());
                allObjects.addAll(m_pendingObjects);
                timedoutObjects = new HashSet<PendingObject>(m_pendingObjects.size());
                for (PendingObject object : allObjects) {
                    // An ID of zero or less means not yet stored. A deleted object is dropped
                    // rather than reported.
                    if (object.dataObject.getObjectID() <= 0 && !object.dataObject.isDeletedObject()) {
                        // 10 minutes is 10 * 60 * 1000 = 600,000 ms.
                        if (System.currentTimeMillis() - object.timeCreated > NEW_OBJECT_TIMEOUT_MINUTES * 60 * 1000) {
                            m_pendingObjects.remove(object);
                            timedoutObjects.add(object);
                        }
                    } else {
                        // Committed or deleted objects leave the set without any controller
                        // callback.
                        m_pendingObjects.remove(object);
                        Log.debug3("Data Manager", object.controller + " committed. Data object id: "
                            + object.dataObject.getObjectID());
                    }
                }
            }
            return timedoutObjects;
        }
    }
}
