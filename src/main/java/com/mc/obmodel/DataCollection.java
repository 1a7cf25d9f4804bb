package com.mc.obmodel;

import com.mc.obmodel.callback.IDataAdded;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A collection of data objects that tells its listeners about each object added to it.
 *
 * @param <T> the type of the objects
 */
public class DataCollection<T extends DataObject<?>>
{
    private final List<T> m_objects = new ArrayList<>();
    private final List<IDataAdded> m_listeners = new CopyOnWriteArrayList<>();

    /**
     * Adds an object, then calls {@link IDataAdded#eventObjectAdded} on every listener.
     */
    public void add(T dataObject)
    {
        if (dataObject == null)
        {
            throw new IllegalArgumentException("No data object specified");
        }
        synchronized (m_objects)
        {
            m_objects.add(dataObject);
        }
        for (IDataAdded listener : m_listeners)
        {
            listener.eventObjectAdded(dataObject);
        }
    }

    public void addListener(IDataAdded listener)
    {
        if (listener != null)
        {
            m_listeners.add(listener);
        }
    }

    public void removeListener(IDataAdded listener)
    {
        m_listeners.remove(listener);
    }
}
