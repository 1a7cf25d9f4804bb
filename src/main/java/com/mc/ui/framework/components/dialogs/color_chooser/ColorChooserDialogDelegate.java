package com.mc.ui.framework.components.dialogs.color_chooser;

import java.awt.Color;
import java.awt.Window;

/**
 * Strategy for showing a color chooser. Subclasses supply the owner-aware forms, and the
 * convenience overloads pass no owner.
 */
public abstract class ColorChooserDialogDelegate {
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @return Color
	 */
	public abstract Color getColor(Window owner);

	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @param initialColor the initial Color set when the color chooser is shown 
	 * @return Color
	 */
	public abstract Color getColor(Window owner, Color initialColor);
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @return Color
	 */
	public Color getColor() {
		
		// The cast makes null pick the Window overload rather than getColor(Color), which would
		// otherwise also match.
		return getColor((Window)null);
	}
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param initialColor the initial Color set when the color chooser is shown 
	 * @return Color
	 */
	public Color getColor(Color initialColor) {
		
		return getColor((Window)null, initialColor);
	}

}
