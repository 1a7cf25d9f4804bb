package com.mc.ui.framework.components.dialogs.color_chooser;

import java.awt.Color;
import java.awt.Window;

/**
 * Static entry point. Every call forwards to one shared delegate, and results, including null on
 * cancel, pass through unchanged.
 */
public class MultiPlatformColorChooserDialog {
	
	/**
	 * Protected and static so the implementation can be swapped for all callers at once. It
	 * defaults to the Swing chooser.
	 */
	protected static ColorChooserDialogDelegate dialogDelegate = new ColorChooserDialogJavaDefault();
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @return Color
	 */
	public static Color getColor() {
		
		return dialogDelegate.getColor();
	}
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @return Color
	 */
	public static Color getColor(Window owner) {
		
		return dialogDelegate.getColor(owner);
	}

	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param initialColor the initial Color set when the color chooser is shown 
	 * @return Color
	 */
	public static Color getColor(Color initialColor) {

		return dialogDelegate.getColor(initialColor);
	}
	
	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @param initialColor the initial Color set when the color chooser is shown
	 * @return Color
	 */
	public static Color getColor(Window owner, Color initialColor) {
		
		return dialogDelegate.getColor(owner, initialColor);
	}

}
