package com.mc.ui.framework.utils;

import com.mc.common.util.CollectionUtils;
import com.mc.ui.framework.controllers.Controller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A class that allows an operating system-like approach to moving data from one node to another. The user may cut one
 * or more nodes and add them to this clipboard (so that they disappear from the tree). Then the user may paste these
 * nodes in some other place in the tree. At some point he might decide to clear the clipboard, which will mean that the
 * cut operation is finished.
 * <p/>
 * This works just like the standard operating system clipboard where one may copy some area of the screen and then
 * switch between two screens and then paste this copied area to any one of them
 * <p/>
 * This class also supports concept of {@link ClipboardStateListener}s that allows these listeners to be notified when
 * the clipboard state changes.
 */
public class ControllerClipboard {

	public enum ClipboardOperation {
		COPY, CUT
	}

	/**
	 * This is a shared instance. The public constructor still allows separate, independent
	 * clipboards.
	 */
	private static final ControllerClipboard	s_instance	= new ControllerClipboard();

	private final List<Controller>				m_clipboardControllers;

	private final List<ClipboardStateListener>	m_listeners;
	private ClipboardOperation					m_clipboardOperation;

	public ControllerClipboard() {
		m_clipboardControllers = new ArrayList<Controller>();
		// The listener list has its own lock because addListener is not synchronized on the
		// clipboard.
		m_listeners = Collections.synchronizedList(new LinkedList<ClipboardStateListener>());
		m_clipboardOperation = null;
	}

	/**
	 * Puts provided controllers and operation into the clipboard. If method is given <code>null</code> then the
	 * clipboard is cleared (note that listeners will be notified)
	 * 
	 * @param controllers
	 *            the controllers to put to clipboard
	 * @param clipboardOperation
	 *            the operation to store as clipboard operation
	 */
	public synchronized void setClipboardControllers(List<? extends Controller> controllers,
			ClipboardOperation clipboardOperation) {
		// if clipboard is not empty, then the previous operation is finished
		if (!m_clipboardControllers.isEmpty()) {
			// clearClipboard notifies listeners too. Replacing non-empty contents therefore fires
			// two notifications: one for the empty state, then one for the new contents.
			clearClipboard();
		}
		// With null controllers, the clipboard stays cleared and listeners are still notified. An
		// empty list is stored together with its operation.
		if (controllers != null) {
			m_clipboardControllers.addAll(controllers);
			m_clipboardOperation = clipboardOperation;
		}
		// Listeners run while this monitor is held. They can call back into getClipboardState on
		// the same thread, but another thread blocks until they return.
		notifyListeners();
	}

	/**
	 * Adds a clipboard state listener to receive notifications when clipboards state changes
	 * 
	 * @param listener
	 *            the listener to receive notifications
	 */
	public void addListener(ClipboardStateListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("No listener specified");
		}
		m_listeners.add(listener);
	}

	/**
	 * Returns current clipboard state
	 * 
	 * @return the current clipboard state
	 */
	public synchronized ClipboardState getClipboardState() {
		// clipboard controllers are mutable list, so in order to present clean state of the clipboard,
		// we will create a copy of the clipboard controllers that shows what was put into the clipboard
		// right now
		List<Controller> controllersCopy = new ArrayList<Controller>(m_clipboardControllers.size());
		// The snapshot is taken under the lock, so it never shows a half-updated clipboard.
		controllersCopy.addAll(m_clipboardControllers);
		return new ClipboardState(controllersCopy, m_clipboardOperation);
	}

	/**
	 * Clears the clipboard and notifies listeners
	 */
	public synchronized void clearClipboard() {
		m_clipboardControllers.clear();
		m_clipboardOperation = null;
		notifyListeners();
	}

	/**
	 * Returns instance of the clipboard
	 * 
	 * @return the instance of the clipboard
	 */
	public static ControllerClipboard getInstance() {
		return s_instance;
	}

	/**
	 * Fires event to the listeners
	 */
	private void notifyListeners() {
		// Listeners are called in the order they were added.
		for (ClipboardStateListener listener : CollectionUtils.copySyncronous(m_listeners)) {
			listener.clipboardStateChanged();
		}
	}

	/**
	 * Class that represents the state of the clipboard
	 */
	public static class ClipboardState {

		/**
		 * This list is separate from the clipboard's own list, so later clipboard changes don't
		 * alter a state already handed out.
		 */
		private final List<Controller>	m_clipboardControllers;
		private final ClipboardOperation	m_operation;

		private ClipboardState(List<Controller> clipboardControllers, ClipboardOperation operation) {
			m_clipboardControllers = clipboardControllers;
			m_operation = operation;
		}

		/**
		 * Returns the list of the controllers that had been added to the clipboard
		 * 
		 * @return the list of the controllers
		 */
		public List<Controller> getControllers() {
			return m_clipboardControllers;
		}

		/**
		 * Returns the type of the operation that was performed on clipboard
		 * 
		 * @return the operation (cut or copy)
		 */
		public ClipboardOperation getOperation() {
			return m_operation;
		}
	}

	/**
	 * A listener interface for clipboard state changes
	 */
	public interface ClipboardStateListener {

		/**
		 * Notifies about clipboard state change
		 */
		public void clipboardStateChanged();
	}
}
