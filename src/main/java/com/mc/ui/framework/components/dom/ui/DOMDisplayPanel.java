package com.mc.ui.framework.components.dom.ui;

import org.w3c.dom.Document;

/*******************************************************************************
 * This interface allows any UI element to actually display a DOM
 ******************************************************************************/

public interface DOMDisplayPanel
{
    /***************************************************************************
     * 
     * @param document
     *            The DOM document to display
     **************************************************************************/
    void setDocument(Document document);

    /**
     * Counterpart of setDocument: removes the shown document, so the panel displays nothing until
     * setDocument is called again.
     */
    void clearDocument();
}
