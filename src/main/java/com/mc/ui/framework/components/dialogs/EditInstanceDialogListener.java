/*
 * Validator consulted by EditInstanceDialog on OK; returning false keeps it open.
 */
package com.mc.ui.framework.components.dialogs;

public interface EditInstanceDialogListener {
	public boolean validateData();
}
