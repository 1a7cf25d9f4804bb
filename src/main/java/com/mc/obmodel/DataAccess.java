package com.mc.obmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * An in-memory store of data objects, changed through one transaction at a time. Committed transactions can be
 * undone and redone.
 */
public class DataAccess
{
    /** One ID counter for the objects of all classes. */
    private static final AtomicInteger s_lastObjectID = new AtomicInteger();

    private final String m_id;

    /** Every committed object by ID, deleted ones included so that undo can bring them back. */
    private final Map<Integer, DataObject<?>> m_objects = new HashMap<>();

    /** The changes of the open transaction; null when no transaction is open. */
    private List<Change> m_changes;

    public DataAccess(String id)
    {
        m_id = id;
    }

    public String getId()
    {
        return m_id;
    }

    /**
     * Opens a transaction. A transaction left open by a failed operation is rolled back first.
     *
     * @param name describes the transaction
     */
    public synchronized void beginTransaction(String name)
    {
        if (m_changes != null)
        {
            rollback();
        }
        m_changes = new ArrayList<>();
    }

    /**
     * Commits the open transaction: new objects get their IDs.
     *
     * @return one transaction with the before and after snapshots of the changed objects
     * @throws IllegalStateException if no transaction is open
     */
    public synchronized DataTransaction[] commit()
    {
        List<Change> changes = openChanges();
        m_changes = null;
        List<DataObject<?>> before = new ArrayList<>();
        List<DataObject<?>> after = new ArrayList<>();
        for (Change change : changes)
        {
            DataObject<?> object = change.m_object;
            if (change.m_before != null)
            {
                before.add(change.m_before);
            }
            if (!object.m_deleted)
            {
                if (object.m_objectID == 0)
                {
                    object.m_objectID = s_lastObjectID.incrementAndGet();
                    m_objects.put(object.m_objectID, object);
                }
                after.add(object.snapshot());
            }
        }
        return new DataTransaction[] {new DataTransaction(before.toArray(new DataObject<?>[0]),
                                                          after.toArray(new DataObject<?>[0]))};
    }

    /**
     * Brings the objects back to their state before the given transactions, and commits.
     *
     * @return what the undo changed
     */
    public synchronized DataTransaction[] undoTransactions(DataTransaction[] transactions)
    {
        beginTransaction("undo");
        for (int i = transactions.length - 1; i >= 0; i--)
        {
            if (transactions[i] != null)
            {
                apply(transactions[i].getAfterObjects(), transactions[i].getBeforeObjects());
            }
        }
        return commit();
    }

    /**
     * Brings the objects back to their state after the given (undone) transactions, and commits.
     *
     * @return what the redo changed
     */
    public synchronized DataTransaction[] redoTransactions(DataTransaction[] transactions)
    {
        beginTransaction("redo");
        for (DataTransaction transaction : transactions)
        {
            if (transaction != null)
            {
                apply(transaction.getBeforeObjects(), transaction.getAfterObjects());
            }
        }
        return commit();
    }

    /**
     * @return the live object of the given class and ID, or null if there is none or it is deleted
     */
    public synchronized <T extends DataObject<?>> T findObject(Class<T> type, int id)
    {
        DataObject<?> object = m_objects.get(id);
        return object != null && !object.m_deleted && type.isInstance(object) ? type.cast(object) : null;
    }

    /**
     * Records an object in the open transaction, with a snapshot of its committed state (none for a new object).
     */
    synchronized void record(DataObject<?> object)
    {
        List<Change> changes = openChanges();
        for (Change change : changes)
        {
            if (change.m_object == object)
            {
                return;
            }
        }
        changes.add(new Change(object, object.m_objectID == 0 || object.m_deleted ? null : object.snapshot()));
    }

    private List<Change> openChanges()
    {
        if (m_changes == null)
        {
            throw new IllegalStateException("No transaction is open");
        }
        return m_changes;
    }

    /**
     * Changes the live objects from the state of one set of snapshots to that of another.
     */
    private void apply(DataObject<?>[] from, DataObject<?>[] to)
    {
        for (DataObject<?> snapshot : to)
        {
            DataObject<?> object = snapshot != null ? m_objects.get(snapshot.m_objectID) : null;
            if (object != null)
            {
                record(object);
                object.restoreFrom(snapshot);
            }
        }
        for (DataObject<?> snapshot : from)
        {
            DataObject<?> object = snapshot != null ? m_objects.get(snapshot.m_objectID) : null;
            if (object != null && !contains(to, snapshot.m_objectID))
            {
                record(object);
                object.m_deleted = true;
            }
        }
    }

    private static boolean contains(DataObject<?>[] snapshots, int id)
    {
        for (DataObject<?> snapshot : snapshots)
        {
            if (snapshot != null && snapshot.m_objectID == id)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts the objects of the open transaction back as they were and closes it. New objects stay uncommitted.
     */
    private void rollback()
    {
        for (Change change : m_changes)
        {
            if (change.m_before != null)
            {
                change.m_object.restoreFrom(change.m_before);
            }
            else if (change.m_object.m_objectID > 0)
            {
                change.m_object.m_deleted = true;
            }
        }
        m_changes = null;
    }

    /**
     * A live object changed in the open transaction, with its state before it (null if it had none).
     */
    private static final class Change
    {
        private final DataObject<?> m_object;
        private final DataObject<?> m_before;

        private Change(DataObject<?> object, DataObject<?> before)
        {
            m_object = object;
            m_before = before;
        }
    }
}
