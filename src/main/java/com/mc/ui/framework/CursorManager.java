/*
 * Applies a mouse cursor to a component and its whole child tree, at once or after a delay. The
 * chosen cursor sits in an atomic reference and is read only when it is shown, so a delayed show
 * displays whatever cursor is current when its timer fires. Delayed shows run on a daemon Timer
 * kept per parent component in a static map and shared by every manager with that parent. The tree
 * walk itself is handed to UIThreadUtils.runInUIThread, one call per component.
 */
package com.mc.ui.framework;

import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;

public class CursorManager
{
	public static long CURSOR_TIMEOUT = 120;

	private static final Cursor s_defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * One timer per parent component, created on first delayed request and reused afterwards;
	 * guarded by synchronizing on the map itself.
	 */
	private static final Map<Component, Timer> s_timers = new HashMap<Component, Timer>();

	private final Component m_parentComponent;

	/**
	 * Null means no cursor has been chosen, which showCurrentCusor turns into the plain default
	 * cursor.
	 */
	private AtomicReference<Cursor> m_currentCursor= new AtomicReference<Cursor>();

	public CursorManager(Component parentComponent)
	{
		if (parentComponent == null)
			throw new IllegalArgumentException("No parent component specified");

		m_parentComponent= parentComponent;
	}

	public void resetCusor()
	{
		// Clearing the reference makes showCurrentCusor fall back to the shared default cursor
		// without forcing it into hidden children.
		m_currentCursor.set(null);
		showCurrentCusor();
	}

	public void setCursor(Cursor cursor)
	{
		if (cursor == null)
			throw new IllegalArgumentException("No cursor specified");

		m_currentCursor.set(cursor);
		showCurrentCusor();
	}

	public void setCursorDelayed(Cursor cursor, long timeout )
	{
		if (cursor == null)
			throw new IllegalArgumentException("No cursor specified");

		if (timeout < 0)
			throw new IllegalArgumentException("Illegal timeout specified: " + timeout);

		// Stored before scheduling so a later setCursor or resetCusor wins: after
		// setCursorDelayed(wait, 120) and then resetCusor 50 ms later, the timer still fires at
		// 120 ms but shows the default cursor.
		m_currentCursor.set(cursor);

		if (timeout > 0)
		{
			TimerTask timerTask= new TimerTask()
				{
					@Override
					public void run()
					{
						showCurrentCusor();
					}
				};

			Timer timer= retrieveTimer(m_parentComponent);
			timer.schedule(timerTask, timeout);
		}
		else
			showCurrentCusor();
	}

	protected void showCurrentCusor()
	{
		Cursor cursor= m_currentCursor.get();

		// Force is true only for a cursor of DEFAULT type, so restoring the default also reaches
		// children that are not showing; other cursors stop at hidden containers.
		if (cursor != null)
			setCursor(m_parentComponent, cursor, cursor.getType() == Cursor.DEFAULT_CURSOR);
		else
			setCursor(m_parentComponent, s_defaultCursor, false);
	}

	protected void setCursor(final Component component, final Cursor cursor, final boolean force)
	{
		UIThreadUtils.runInUIThread(new Runnable()
			{
				@Override
				public void run()
				{
					// These component types keep their own cursor, but as containers their
					// children are still visited below.
					boolean isRestrictedElement= (component instanceof JSplitPane)
						||	(component instanceof JPopupMenu)
						|| 	(component instanceof JMenu)
						||	(component instanceof JMenuItem);

					if (!isRestrictedElement)
						component.setCursor(cursor);

					// Without force, the walk descends only into containers currently on screen.
					if (component instanceof Container && (component.isShowing() || force))
					{
						Component[] subComponents= ((Container) component).getComponents();
						// Each child goes back through setCursor, so every level is queued through
						// runInUIThread separately.
						for (Component subComponent: subComponents)
							setCursor(subComponent, cursor, force);
					}
				}
			});
	}

	private static Timer retrieveTimer(Component parentComponent)
	{
		if (parentComponent == null)
			throw new IllegalArgumentException("No parent component specified");

		// Delayed requests may come from any thread, so lookup and creation happen under one lock
		// to give each parent a single timer.
		synchronized(s_timers)
		{
			Timer timer= s_timers.get(parentComponent);

			if (timer == null)
			{
				// The true flag makes the timer thread a daemon, so pending cursor tasks never
				// keep the JVM alive; a component with no name gives "cursor_timer_null".
				timer= new Timer("cursor_timer_" + parentComponent.getName(), true);
				s_timers.put(parentComponent, timer);
			}

			return timer;
		}
	}
}
