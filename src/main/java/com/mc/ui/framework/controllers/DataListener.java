package com.mc.ui.framework.controllers;

import com.mc.obmodel.DataCollection;
import com.mc.obmodel.DataObject;
import com.mc.obmodel.callback.IDataAdded;
import com.mc.ui.framework.Context;

/**
 * This class allows sub-classes to start/stop tracking changes in data collections.
 */
public class DataListener implements IDataAdded {

    /**
     * Controller context.
     */
    private final Context m_context;

    /**
     * Create a new data listener for the provided context.
     * 
     * @param context the context for the new listener;
     */
    public DataListener(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("No context specified");
        }
        m_context = context;
    }

    /**
     * Start tracking changes in a collection.
     * 
     * @param dataCollection the collection to track;
     */
    public void trackCollection(DataCollection<DataObject<?>> dataCollection) {
        // Tracking requires a collection, but unTrackCollection silently ignores null.
        if (dataCollection == null) {
            throw new IllegalArgumentException("No data collection specified");
        }
        dataCollection.addListener(this);
    }

    /**
     * Stop tracking changes in a collection.
     * 
     * @param dataCollection the collection to stop tracking
     */
    public void unTrackCollection(DataCollection<DataObject<?>> dataCollection) {
        if (dataCollection != null) {
            dataCollection.removeListener(this);
        }
    }

    /**
     * Does nothing here, so added objects are ignored unless a subclass overrides this.
     */
    @Override
    public void eventObjectAdded(DataObject<?> dataObject) {
    } 

}
