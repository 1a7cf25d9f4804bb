/*
 * Busy label at 16x16 whose painter factory is overridden to give short, thin bars close to the
 * centre, eight points, a trail of four and a starting frame of 3.
 */
package com.mc.ui.framework.components.labels;

import java.awt.Dimension;

import org.jdesktop.swingx.painter.BusyPainter;

public class TinyBusyLabel extends BusyLabel {

	private static final long serialVersionUID = -6373789251013402140L;

	public TinyBusyLabel() {
		super(new Dimension(16, 16));
	}
	
	@Override
	protected BusyPainter<Object> createBusyPainter() {
		BusyPainter<Object> painter = new BusyPainter<Object>();
		painter.setBarLength(4.0f);
		painter.setBarWidth(2.0f);
		painter.setCenterDistance(4.0f);
		painter.setTrailLength(4);
		painter.setPoints(8);
		painter.setFrame(3);
		return painter;
	}
}
