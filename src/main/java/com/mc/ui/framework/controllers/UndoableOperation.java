/*
 * Contract for a named operation that can be reversed and reapplied.
 */
package com.mc.ui.framework.controllers;

public interface UndoableOperation
{
    public String getPresentationName();

    public void undoOperation();
    public void redoOperation();

}
