package com.mc.ui.framework.components.dialogs.color_chooser;

import com.mc.common.resource.Messages;

import java.awt.Color;
import java.awt.Window;

import javax.swing.JColorChooser;

/**
 * Wraps Swing's JColorChooser.showDialog, which blocks until closed and returns null when the user
 * cancels.
 */
public class ColorChooserDialogJavaDefault extends ColorChooserDialogDelegate {
	
	JColorChooser chooseColorDialog = new JColorChooser();

	/** 
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @return Color
	 */
	@Override
	public Color getColor(Window owner) {
		
		return JColorChooser.showDialog(owner, Messages.MSG_COMPONENT_COLOR_CHOOSER, null);
	}

	/**
	 * Shows a modal color-chooser dialog box
	 * 
	 * @param owner, the parent the Frame from which the dialog is displayed
	 * @param initialColor the initial Color set when the color chooser is shown 
	 * @return Color
	 */
	@Override
	public Color getColor(Window owner, Color initialColor) {

		// The two overloads use different message constants for the dialog title.
		return JColorChooser.showDialog(owner, Messages.MSG_COMPONENT_COLOR_CHOOSER_2, initialColor);
	}

}
