/*
 * Contract for a named field editor: its Swing component, string value, default check, view
 * refresh from an object, and an initialize/cleanup lifecycle.
 */
package com.mc.ui.framework.components.editors;

import javax.swing.JComponent;

public interface FieldEditor {
	public JComponent getComponent();
	public void updateViewFromObject (Object newObject);

	public String getName();
	public String getValue();
	boolean isValueDefault();

	public void initialize();
	public void cleanup();

	public boolean isInitalized();
}
