/*
 * Edits a date and a time of day as one value. A date picker supplies the day and two spinners
 * supply the hour (0–23) and the minute (0–59). A change in any of the three sends the same change
 * notification to every registered listener. setDate spreads a Date across the controls, and
 * getDate recombines them in the default time zone with seconds and milliseconds dropped.
 */
package com.mc.ui.framework.components.pickers.date;

import com.mc.common.util.ListenerSupport;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXDatePicker;

public class DateTimePicker
	extends JPanel
{
	private static final long serialVersionUID = 3771840187272516188L;

	protected final JXDatePicker m_datePicker;
	protected final JSpinner m_hoursPicker;
	protected final JSpinner m_minutesPicker;
	/**
	 * Only setEnableTextEdit writes this flag, and it is applied there straight away.
	 */
	private boolean m_enableTextEdit = true;
	protected final ListenerSupport<ChangeListener> m_changeListeners =
		new ListenerSupport<ChangeListener>("date change listeners");

	public DateTimePicker()
	{
		m_datePicker = new JXDatePicker();
		m_datePicker.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				handleContentChanged();
			}
		});

		m_hoursPicker = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
		m_hoursPicker.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				handleContentChanged();
			}
		});

		m_minutesPicker = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
		// The "00" pattern always shows minutes as two digits, so 5 appears as 05.
		m_minutesPicker.setEditor(new JSpinner.NumberEditor(m_minutesPicker, "00"));
		m_minutesPicker.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				handleContentChanged();
			}
		});

		JLabel atLabel = new JLabel("at");

		JLabel colonLabel = new JLabel(":");

		// Five columns with 5px gaps and no outer gaps; the date picker is fixed at 242 pixels
		// wide.
		setLayout(new MigLayout("fillx", "0[]5[]5[]5[]5[]0", "0[]0"));
		add(m_datePicker, "w 242!");
		add(atLabel, "");
		add(m_hoursPicker, "");
		add(colonLabel, "");
		add(m_minutesPicker, "");
	}

	public void setDate(Date date)
	{
		// A null date clears the date picker but leaves the spinners at their previous hour and
		// minute.
		m_datePicker.setDate(date);
		if(date == null)
			return;

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// Each spinner whose value actually changes notifies the listeners, so this one call can
		// fire up to two change events from the spinners.
		m_hoursPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		m_minutesPicker.setValue(calendar.get(Calendar.MINUTE));
	}

	public Date getDate()
	{
		// With no day chosen, the spinners are ignored and the result is null.
		if(m_datePicker.getDate() == null)
			return(null);

		Calendar selectedDateCalendar = Calendar.getInstance();
		selectedDateCalendar.setTime(m_datePicker.getDate());

		// Starts from the current time only to get a Calendar; the date and time fields below
		// overwrite it, so a picked day with spinners at 14 and 5 gives that day at 14:05:00.000.
		Calendar calendar = Calendar.getInstance();

		calendar.set(Calendar.YEAR, selectedDateCalendar.get(Calendar.YEAR));
		calendar.set(Calendar.MONTH, selectedDateCalendar.get(Calendar.MONTH));
		calendar.set(Calendar.DAY_OF_MONTH, selectedDateCalendar.get(Calendar.DAY_OF_MONTH));

		// The casts hold because both spinner models were built from int values and so hold
		// Integers.
		calendar.set(Calendar.HOUR_OF_DAY, (Integer) m_hoursPicker.getValue());
		calendar.set(Calendar.MINUTE, (Integer) m_minutesPicker.getValue());
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		return(calendar.getTime());
	}

	public void addChangeListener(ChangeListener changeListener)
	{
		m_changeListeners.addListener(changeListener);
	}

	@Override
	public void setBackground(Color bg)
	{
		super.setBackground(bg);

		ComponentUtils.makeColored(m_datePicker, bg);
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		ComponentUtils.setEnabled(this, enabled);
	}

	/**
	 * For the spinners, editability is applied as their enabled state, so a read-only picker also
	 * greys them out.
	 */
	public void setEditable(boolean isEditable)
	{
		m_datePicker.setEditable(isEditable);
		m_hoursPicker.setEnabled(isEditable);
		m_minutesPicker.setEnabled(isEditable);
	}

	public void setEnableTextEdit(boolean enableTextEdit)
	{
		m_enableTextEdit = enableTextEdit;
		m_datePicker.getEditor().setEditable(m_enableTextEdit);
		m_datePicker.getEditor().setEnabled(m_enableTextEdit);
	}
	
	private void handleContentChanged()
	{
		// One event object is shared by every listener in this notification.
		final ChangeEvent e = new ChangeEvent(this);
		m_changeListeners.fire(new ListenerSupport.FireOp<ChangeListener>()
		{
			@Override
			public void fire(ChangeListener listener)
			{
				listener.stateChanged(e);
			}
		});
	}
}
