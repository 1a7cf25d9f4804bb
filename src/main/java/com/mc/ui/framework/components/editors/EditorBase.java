/*
 * An abstract Swing panel that edits a model of type T and holds that model, a read-only flag and
 * a set of content-change listeners. Subclasses call fireContentChanged to notify the listeners
 * with the new content, and setReadOnly pushes the flag down to the panel's children. cleanup
 * drops all listeners.
 */
package com.mc.ui.framework.components.editors;

import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.ui.framework.changes.ContentChangeListener;
import com.mc.ui.framework.changes.ContentChangeListenersSupport;
import com.mc.ui.framework.components.menus.EditMenuModel;
import com.mc.ui.framework.components.menus.EditMenuProvider;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.Component;

import javax.swing.JPanel;

public abstract class EditorBase<T> extends JPanel implements ComponentSupportsReadOnly, EditMenuProvider {
	private static final long serialVersionUID = 1L;

	protected boolean m_isReadOnly = false;
	protected T m_model = null;

	private final ContentChangeListenersSupport<T> m_listeners = new ContentChangeListenersSupport<T>();

	public EditorBase() {
		this (null);
	}

	public EditorBase(T model) {
		m_model = model;
	}

	public void addContentChangeListener(final ContentChangeListener<T> listener) {
		m_listeners.addListener(listener);
	}

	public T getModel() {
		return m_model;
	}

	public void removeContentChangeListener(final ContentChangeListener<T> listener) {
		m_listeners.removeListener(listener);
	}

	public void fireContentChanged(final T newContent) {
		m_listeners.fireContentChanged (newContent);
	}

	public boolean isReadOnly() {
		return m_isReadOnly;
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		m_isReadOnly = readOnly;
		// Only the direct children present at the time of this call are updated, so components
		// added later must be set read-only separately.
		for (Component child : getComponents()) {
			ComponentUtils.setReadOnly (child, readOnly);
		}
	}

	@Override
	public void buildEditMenu(final EditMenuModel editMenuModel) {

	}

	public void cleanup() {
		m_listeners.clear();
	}
}
