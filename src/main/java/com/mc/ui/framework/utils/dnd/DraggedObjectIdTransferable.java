package com.mc.ui.framework.utils.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Collection;

/**
 * The data to be transferred with the DnD operation
 */
public class DraggedObjectIdTransferable implements Transferable
{
   /**
    * The ids of the dragged objects
    */
   private final Collection<DraggedObjectId> m_objects;


   /**
    * The single data flavor supported
    */
   private static final DataFlavor[] s_flavors;


   /**
    * A JVM-local object reference flavor hands over the collection itself, so only drops inside
    * the same JVM can read it.
    */
   static
   {
      try
      {
         final String strFlavorName="application/x-java-jvm-local-objectref;class=\"" + DraggedObjectIdTransferable.class.getName() + "\"";
         s_flavors=new DataFlavor[1];
         s_flavors[0]=new DataFlavor(strFlavorName);
      }
      catch (ClassNotFoundException e)
      {
         throw new RuntimeException("Unable to create data falvor");
      }
   }


   /**
    * Builds a new transferable object for the dragged object ids
    * @param dataObjects The data to transfer
    */
   public DraggedObjectIdTransferable(Collection<DraggedObjectId> dataObjects)
   {
      // An empty collection is accepted; only null is refused.
      if(dataObjects==null) throw new IllegalArgumentException("No data objects specified");

      m_objects=dataObjects;
   }


   @Override
   public Object getTransferData(DataFlavor flavor)
         throws UnsupportedFlavorException
   {
      // An unsupported flavor yields null instead of an UnsupportedFlavorException.
      if(isDataFlavorSupported(flavor))
      {
         return m_objects;
      }

      return null;
   }


   @Override
   public DataFlavor[] getTransferDataFlavors()
   {
      // The shared static array is returned, so callers must not modify it.
      return s_flavors;
   }


   @Override
   public boolean isDataFlavorSupported(DataFlavor flavor)
   {
      return isFlavorSupported(flavor);
   }


   /**
    * Lets drop handlers check a flavor without holding an instance of this class.
    */
   public static boolean isFlavorSupported(DataFlavor flavor)
   {
      return getDataFlavor().equals(flavor);
   }


   public static DataFlavor getDataFlavor()
   {
      return s_flavors[0];
   }
}
