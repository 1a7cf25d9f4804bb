package com.mc.ui.framework.utils.dnd;

import java.io.Serializable;

/**
 * The data object on a drag & drop operation between two Java components. The drop handler can use this class to identify the object that has
 * been dragged or dropped.
 */
public class DraggedObjectId implements Serializable
{
   private static final long serialVersionUID=2160854686655114516l;


   private final String m_objectID;
   private final String m_objectClassName;


   /**
    * Only the class name is stored, and it is read from objectType at once, so a null objectType
    * throws NullPointerException here.
    */
   public DraggedObjectId(String objectID, Class<?> objectType)
   {
      m_objectID=objectID;
      m_objectClassName=objectType.getName();
   }


   public String getObjectID()
   {
      return m_objectID;
   }


   /**
    * Reloads the class from its stored name and throws a RuntimeException if this JVM cannot find
    * it.
    */
   public Class<?> getObjectType()
   {
      try
      {
         return Class.forName(m_objectClassName);
      }
      catch (ClassNotFoundException e)
      {
         throw new RuntimeException("Unknown object class: " + m_objectClassName);
      }
   }
}
