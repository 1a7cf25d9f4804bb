/*
 * Tests ObjectFieldAccessor on a plain bean with String, primitive int and boxed Double
 * properties. Properties are read and written by name without the get or set prefix. Each refused
 * call must throw a RuntimeException whose message quotes the offending name.
 */
package com.mc.ui.framework.components.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ObjectFieldAccessorTest {

   public static class Device {
      private String m_name;
      private int m_count;
      private Double m_rate;

      public String getName() {
         return m_name;
      }

      public void setName(String name) {
         m_name = name;
      }

      public int getCount() {
         return m_count;
      }

      public void setCount(int count) {
         m_count = count;
      }

      public Double getRate() {
         return m_rate;
      }

      public void setRate(Double rate) {
         m_rate = rate;
      }
   }

   @Test
   public void j36_propertyIsWrittenAndReadByName() {
      ObjectFieldAccessor accessor = new ObjectFieldAccessor(new Device());

      // "Name" is the name that reaches setName and getName.
      accessor.setFieldValue("Name", "x");

      assertEquals("x", accessor.getFieldValue("Name", String.class));
   }

   @Test
   public void j36_setterTakingABoxedTypeIsCalled() {
      ObjectFieldAccessor accessor = new ObjectFieldAccessor(new Device());

      accessor.setFieldValue("Rate", 1.5);
      // An Integer value reaches the primitive setCount(int). Reading it back with Integer.class
      // yields the boxed value.
      accessor.setFieldValue("Count", 5);

      assertEquals(Double.valueOf(1.5), accessor.getFieldValue("Rate", Double.class));
      assertEquals(Integer.valueOf(5), accessor.getFieldValue("Count", Integer.class));
   }

   @Test
   public void missingPropertyOrWrongTypeIsReportedAsAProgrammingError() {
      ObjectFieldAccessor accessor = new ObjectFieldAccessor(new Device());

      // Only the getFieldType failure quotes the getter name, getMissing. The other failures quote
      // the property name.
      assertRefused(() -> accessor.getFieldType("Missing"), "getMissing");
      assertRefused(() -> accessor.getFieldValue("Missing", String.class), "Missing");
      assertRefused(() -> accessor.setFieldValue("Missing", "x"), "Missing");
      // An Integer handed to the String setter must be refused.
      assertRefused(() -> accessor.setFieldValue("Name", 5), "Name");
      assertRefused(() -> accessor.getFieldValue("Count", String.class), "Count");
   }

   /**
    * fail throws an AssertionError, which is not a RuntimeException, so a call that is not refused
    * escapes the catch and fails the test.
    */
   private static void assertRefused(Runnable call, String named) {
      try {
         call.run();
         fail("refused: " + named);
      } catch (RuntimeException e) {
         assertTrue(e.getMessage(), e.getMessage().contains("\"" + named + "\""));
      }
   }
}
