package com.mc.ui.framework.utils.dnd;

/**
 * Helps the drop handler to resolve the droppled ID as an object
 */
public interface TransferableObjectResolver<T>
{
   /**
    * Maps a dropped id back to the object it identifies.
    */
   public T resolveTransferable(DraggedObjectId objectId);
}
