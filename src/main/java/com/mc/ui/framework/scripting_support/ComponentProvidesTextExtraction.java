package com.mc.ui.framework.scripting_support;

/**
 * Implemented by components which have text that a user can see,
 * so that this text can be read from the component.
 * 
 */
public interface ComponentProvidesTextExtraction
{
	/**
	 * @return A "text representation" of the component.
	 */
	String extractText();
}
