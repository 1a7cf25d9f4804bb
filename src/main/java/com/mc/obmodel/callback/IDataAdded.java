package com.mc.obmodel.callback;

import com.mc.obmodel.DataObject;

/**
 * Told when an object is added to a {@link com.mc.obmodel.DataCollection}.
 */
public interface IDataAdded
{
    void eventObjectAdded(DataObject<?> dataObject);
}
