/*
 * Orders controllers by name regardless of case, comparing lowercased copies of both names.
 */
package com.mc.ui.framework.utils;

import com.mc.ui.framework.controllers.Controller;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares controllers by name ignoring case.
 */
public class ControllerComparator implements Comparator<Controller>, Serializable {

	private static final long	serialVersionUID	= 1L;

	@Override
	public int compare(Controller controller1, Controller controller2) {
		// "beta" and "Alpha" become "beta" and "alpha", so Alpha sorts first; a null controller or
		// name throws NullPointerException.
		return controller1.getName().toLowerCase().compareTo(controller2.getName().toLowerCase());
	}

}
