/*
 * Checks the multi-page properties panel. Pages are added to it and only one shows at a time, with
 * its name as the single header label. The shown page changes either by calling switchToPage or by
 * selecting a row in the panel's list. The tests also check that a dropped panel lets its pages be
 * garbage collected, and that a read-only field shows "None" for a missing value. The headers and
 * find helpers walk the component tree, so the tests never depend on exactly where the panel puts
 * its labels or list.
 */
package com.mc.ui.framework.components.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class PropertiesTest {

   /**
    * Smallest concrete page: its name is the page name, and the tooltip is the name plus "
    * settings".
    */
   private static class Page extends PropertyPage {
      private static final long serialVersionUID = 1L;
      private final String m_name;

      Page(String name) {
         m_name = name;
      }

      @Override
      public String getPageName() {
         return m_name;
      }

      @Override
      public String getPageTooltip() {
         return m_name + " settings";
      }
   }

   @Test
   public void j32_firstPageIsShownUnderItsNameAndSwitchingShowsAnother() {
      MultiPagePropertiesPanel panel = new MultiPagePropertiesPanel();
      Page general = new Page("General");
      Page advanced = new Page("Advanced");

      panel.addPage(general);
      panel.addPage(advanced);
      // After two adds the first page added is still the one shown, so adding a page does not
      // switch to it.
      assertTrue(general.isVisible());
      assertFalse(advanced.isVisible());
      assertEquals(List.of("General"), headers(panel));

      panel.switchToPage(advanced);
      assertTrue(advanced.isVisible());
      assertFalse(general.isVisible());
      assertEquals(List.of("Advanced"), headers(panel));
   }

   @Test
   public void choosingAPageInTheListShowsIt() {
      MultiPagePropertiesPanel panel = new MultiPagePropertiesPanel();
      Page general = new Page("General");
      Page advanced = new Page("Advanced");
      panel.addPage(general);
      panel.addPage(advanced);
      JList<?> list = find(panel, JList.class);

      // Row 1 is the second page added, so the list rows follow the order of addPage calls.
      list.setSelectedIndex(1);

      assertTrue(advanced.isVisible());
      assertFalse(general.isVisible());
      assertEquals(List.of("Advanced"), headers(panel));
   }

   @Test
   public void j32_aDiscardedPanelsPagesAreFreed() throws InterruptedException {
      MultiPagePropertiesPanel panel = new MultiPagePropertiesPanel();
      panel.addPage(new Page("General"));
      // Sizing and laying out the panel first means that anything created during layout must also
      // let go of the page before it can be collected.
      panel.setSize(panel.getPreferredSize());
      panel.doLayout();
      WeakReference<Component> page = new WeakReference<>(find(panel, PropertyPage.class));
      // Once the panel reference is cleared, nothing but the weak reference points at the page.
      panel = null;

      // System.gc is only a request, so it is retried up to 50 times with 20 ms pauses, about one
      // second, and the loop stops as soon as the page is gone.
      for (int i = 0; i < 50 && page.get() != null; i++) {
         System.gc();
         Thread.sleep(20);
      }
      assertNull(page.get());
   }

   @Test
   public void readOnlyFieldShowsNoneForAMissingValue() {
      Page page = new Page("General");

      JTextField missing = page.createReadOnlyField(null);
      // The literal text "null" must be shown the same way as a real null.
      JTextField nullText = page.createReadOnlyField("null");

      assertEquals("None", missing.getText());
      assertEquals("None", nullText.getText());
      assertFalse(missing.isEditable());
      assertEquals("COM4", page.createReadOnlyField("COM4").getText());
   }

   private static List<String> headers(Container container) {
      List<String> texts = new ArrayList<>();
      for (Component c : container.getComponents()) {
         // Labels with null or empty text are not counted as headers.
         if (c instanceof JLabel && ((JLabel) c).getText() != null && !((JLabel) c).getText().isEmpty()) {
            texts.add(((JLabel) c).getText());
         } else if (c instanceof Container && !(c instanceof PropertyPage) && !(c instanceof JList)) {
            texts.addAll(headers((Container) c));
         }
      }
      return texts;
   }

   /**
    * Depth-first, pre-order search that returns the first match, or null when there is none.
    */
   private static <T> T find(Container container, Class<T> type) {
      for (Component c : container.getComponents()) {
         if (type.isInstance(c)) {
            return type.cast(c);
         }
         if (c instanceof Container) {
            T found = find((Container) c, type);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
