package com.mc.ui.framework.controllers;

import com.mc.obmodel.DataObject;

/**
 * This interface defined methods for Controller that manages a DataObject.
 */

public interface DataObjectController extends Controller {

    /**
     * Remove the DataObject from the DB.
     * 
     * @param dataOperation the data operation to use
     */
    void remove(DataOperation dataOperation);

    /**
     * Release all the memory referred by this {@link DataObjectController}. After this call this controller will be
     * unusable.
     */
    void unload();

    /**
     * Set {@link DataObject} managed by this controller.
     * 
     * @param dataObject the DataObject;
     */
    void setDataObject(DataObject<?> dataObject);

    /**
     * This method makes sure that DataObject and its controller are in consistent state. It should be called from UI
     * thread.
     */
    void syncWithDataObject();

    /**
     * This method gets called if DataObject managed by this controller didn't get added into database successfully (i.e.
     * the data object's ID is undefined)
     * 
     * @param errorMessage the error description
     */
    void objectCommitError(String errorMessage);

    /**
     * Called when object is comitted into database
     */
    void objectComitted();

}
