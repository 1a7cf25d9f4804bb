package com.mc.obmodel;

/**
 * What one committed transaction changed: snapshots of the objects before it (updated and deleted objects) and after
 * it (updated and created objects). A snapshot has the same concrete class and object ID as its live object.
 */
public class DataTransaction
{
    private final DataObject<?>[] m_beforeObjects;
    private final DataObject<?>[] m_afterObjects;

    DataTransaction(DataObject<?>[] beforeObjects, DataObject<?>[] afterObjects)
    {
        m_beforeObjects = beforeObjects;
        m_afterObjects = afterObjects;
    }

    public DataObject<?>[] getBeforeObjects()
    {
        return m_beforeObjects;
    }

    public DataObject<?>[] getAfterObjects()
    {
        return m_afterObjects;
    }
}
