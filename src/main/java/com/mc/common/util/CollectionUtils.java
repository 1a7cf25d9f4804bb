package com.mc.common.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Collection operations done while synchronized on the collection (or map) itself, the
 * monitor that the callers also hold when they iterate.
 */
public class CollectionUtils
{
    /**
     * @return a snapshot copy of the collection
     */
    public static <T> List<T> copySyncronous(Collection<T> collection)
    {
        synchronized (collection)
        {
            return new ArrayList<>(collection);
        }
    }

    public static <T> void addSyncronous(Collection<T> collection, T item)
    {
        synchronized (collection)
        {
            collection.add(item);
        }
    }

    public static <T> void removeSyncronous(Collection<T> collection, T item)
    {
        synchronized (collection)
        {
            collection.remove(item);
        }
    }

    public static <K, V> void putSyncronous(Map<K, V> map, K key, V value)
    {
        synchronized (map)
        {
            map.put(key, value);
        }
    }

    /**
     * Removes the references whose object has been collected.
     */
    public static <T> void cleanUpSyncronous(Collection<WeakReference<T>> references)
    {
        synchronized (references)
        {
            references.removeIf(reference -> reference.get() == null);
        }
    }

    /**
     * Adds a weak reference to the object unless one of the references already points to it.
     */
    public static <T> void addIfNotPresent(Collection<WeakReference<T>> references, T object)
    {
        synchronized (references)
        {
            for (WeakReference<T> reference : references)
            {
                if (reference.get() == object)
                {
                    return;
                }
            }
            references.add(new WeakReference<>(object));
        }
    }
}
