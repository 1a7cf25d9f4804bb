package com.mc.ui.framework.components.labels;

/**
 * Paints a label's text and icon rotated by 90 degrees, with width and height
 * of the preferred size swapped. The work is done by jide's
 * {@link com.jidesoft.plaf.xerto.VerticalLabelUI}.
 */
public class VerticalLabelUI extends com.jidesoft.plaf.xerto.VerticalLabelUI {

	/**
	 * Rotates counter-clockwise: the text reads from bottom to top.
	 */
	public VerticalLabelUI() {
		this(false);
	}

	/**
	 * @param clockwise true to rotate clockwise (text read from top to bottom),
	 * false to rotate counter-clockwise
	 */
	public VerticalLabelUI(boolean clockwise) {
		super(clockwise);
	}
}
