/*
 * Keeps a registry of live Swing child components that a subclass creates, so that they can be
 * refreshed or cleaned up together. retrieveChild asks the subclass for a new child and registers
 * it, freeChild drops it, and listAll returns a copy of the registry. refreshViews and unloadAll
 * work on such a copy and hand the component work to the UI thread through
 * UIThreadUtils.runInUIThread. Every access to the collection locks on the collection itself.
 */
package com.mc.ui.framework.controllers;

import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.JComponent;

/**
 * This class provides support for child components.
 */
public abstract class ChildComponentSupport<T extends JComponent> {

    /**
     * Guarded by synchronizing on itself, which each method here does before reading or changing
     * it.
     */
    protected Collection<T> m_activeChildren;

    public ChildComponentSupport() {
        m_activeChildren = new ArrayList<T>(0);
    }

    /**
     * Throws if the subclass returns null, so null is never registered.
     */
    public T retrieveChild() {
        final T child = createNewChild();
        if (child == null) {
            throw new IllegalStateException("Child component not created");
        }
        synchronized (m_activeChildren) {
            m_activeChildren.add(child);
        }
        return child;
    }

    public void refreshViews() {
        // Works on a copy, so the UI-thread loop never walks the live collection while other
        // threads add or free children.
        final Collection<T> children = listAll();
        if (!children.isEmpty()) {
            UIThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    for (T child : children) {
                        refreshChild(child);
                    }
                }
            });
        }
    }

    protected abstract T createNewChild();

    protected abstract void refreshChild(T child);

    public Collection<T> listAll() {
        // A HashSet copy, so a child registered twice appears once and order is lost.
        Collection<T> result = new HashSet<T>();
        synchronized (m_activeChildren) {
            for (T child : m_activeChildren) {
                result.add(child);
            }
        }
        return result;
    }

    public boolean hasChildren() {
        boolean result;
        synchronized (m_activeChildren) {
            result = !m_activeChildren.isEmpty();
        }
        return result;
    }

    public void freeChild(T child) {
        synchronized (m_activeChildren) {
            m_activeChildren.remove(child);
        }
    }

    /**
     * Clean up the child component in the UI thread.
     * 
     * @param child the child component to unload
     */
    public void unloadChild(final T child) {
        UIThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                ComponentUtils.cleanup(child);
            }
        });
    }

    /**
     * Unload all the child components, then remove them from the child collection.
     */
    public void unloadAll() {
        // Cleanup is only queued to the UI thread, so the collection may be cleared before the
        // cleanups run.
        for (T child : listAll()) {
            unloadChild(child);
        }
        synchronized (m_activeChildren) {
            m_activeChildren.clear();
        }
    }
}
