package com.mc.obmodel;

/**
 * An object kept by a {@link DataAccess}. Subclasses are the application's data classes. A new object is created
 * inside the open transaction of its DataAccess and gets its positive ID when that transaction is committed. A
 * subclass calls {@link #modify()} before it changes a field, and copies the fields back in {@link #restore} when a
 * change is undone or redone.
 * <p>
 * Snapshots are taken with {@link Object#clone()}, a shallow copy: a subclass holding mutable state (lists,
 * arrays...) overrides clone() to copy that state.
 *
 * @param <T> the concrete data class itself
 */
public abstract class DataObject<T extends DataObject<T>> implements Cloneable
{
    private final DataAccess m_dataAccess;

    /** 0 until committed; set by DataAccess, read from any thread. */
    volatile int m_objectID;

    /** Set by {@link #delete()}, cleared by undo/redo. */
    volatile boolean m_deleted;

    /**
     * Creates the object in the open transaction of the given DataAccess.
     *
     * @throws IllegalStateException if no transaction is open
     */
    protected DataObject(DataAccess dataAccess)
    {
        if (dataAccess == null)
        {
            throw new IllegalArgumentException("No data access specified");
        }
        m_dataAccess = dataAccess;
        dataAccess.record(this);
    }

    /**
     * @return the ID, unique across all classes; 0 until the object is committed
     */
    public int getObjectID()
    {
        return m_objectID;
    }

    public boolean isDeletedObject()
    {
        return m_deleted;
    }

    /**
     * Deletes this object in the open transaction.
     *
     * @throws IllegalStateException if no transaction is open
     */
    public void delete()
    {
        m_dataAccess.record(this);
        m_deleted = true;
    }

    /**
     * To be called before a field changes: records the object's state in the open transaction.
     *
     * @throws IllegalStateException if no transaction is open
     */
    protected void modify()
    {
        m_dataAccess.record(this);
    }

    /**
     * Copies the data fields of the given snapshot of this object into this object.
     */
    protected abstract void restore(T snapshot);

    DataObject<?> snapshot()
    {
        try
        {
            return (DataObject<?>) clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    void restoreFrom(DataObject<?> snapshot)
    {
        restore((T) snapshot);
        m_deleted = false;
    }
}
