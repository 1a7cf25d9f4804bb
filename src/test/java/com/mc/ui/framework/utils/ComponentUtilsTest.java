/*
 * Exercises ComponentUtils on small Swing trees built in memory and never shown in a window.
 * setReadOnly and setEnabled are pushed down through nested containers, but stop at children that
 * implement the state interfaces themselves. cleanup is expected to visit every component even
 * after one of them throws. findComponent, findTabManager and isRecursivelyVisible look upward
 * from a component through its ancestors. Each test builds its own tree, so nothing is shared
 * between tests.
 */
package com.mc.ui.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.common.util.ComponentSupportsEnabledState;
import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.components.tabs.ComponentTabbedPane;
import com.mc.ui.framework.components.tabs.Tab;
import com.mc.ui.framework.components.tabs.TabManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Test;

public class ComponentUtilsTest
{
    @Test
    public void j51_aReadOnlyFormLocksItsFieldsAndFindsItsPanel()
    {
        JTextField name = new JTextField();
        JTextArea notes = new JTextArea();
        JButton browse = new JButton("Browse");
        JCheckBox shared = new JCheckBox("Shared");
        JComboBox<String> kind = new JComboBox<>(new String[] {"a", "b"});
        LinkLabel help = new LinkLabel("Help");
        JPanel fields = new JPanel();
        fields.add(name);
        // The text area sits inside a JScrollPane, so setReadOnly has to reach it through the
        // scroll pane and its viewport.
        fields.add(new JScrollPane(notes));
        fields.add(browse);
        fields.add(shared);
        fields.add(kind);
        fields.add(help);
        JPanel form = new JPanel();
        JLabel title = ComponentUtils.makeBold(new JLabel("Device"));
        form.add(title);
        form.add(fields);

        ComponentUtils.setReadOnly(form, true);

        // Text components are expected to become non-editable, while the button, check box, combo
        // box and link label are disabled instead.
        assertFalse(name.isEditable());
        assertFalse(notes.isEditable());
        assertFalse(browse.isEnabled());
        assertFalse(shared.isEnabled());
        assertFalse(kind.isEnabled());
        assertFalse(help.isEnabled());
        assertTrue(title.getFont().isBold());
        // findComponent stops at the nearest JPanel above name, which is fields and not the outer
        // form.
        assertSame(fields, ComponentUtils.findComponent(name, JPanel.class));

        ComponentUtils.setReadOnly(form, false);
        assertTrue(name.isEditable());
        assertTrue(browse.isEnabled());
    }

    private static class SelfManagedPanel extends JPanel implements ComponentSupportsEnabledState, ComponentSupportsReadOnly
    {
        private static final long serialVersionUID = 1L;
        /**
         * A Boolean rather than a boolean, so null shows that setReadOnly was never called and
         * TRUE shows that the walk called it.
         */
        Boolean m_readOnly;

        @Override
        public void setReadOnly(boolean readOnly)
        {
            m_readOnly = readOnly;
        }
    }

    @Test
    public void j51_componentsThatManageTheirOwnStateAreNotWalkedInto()
    {
        JButton inner = new JButton("inner");
        SelfManagedPanel selfManaged = new SelfManagedPanel();
        selfManaged.add(inner);
        JButton nested = new JButton("nested");
        JPanel plain = new JPanel();
        plain.add(nested);
        JPanel root = new JPanel();
        root.add(selfManaged);
        root.add(plain);

        // Disabling root disables selfManaged itself but does not walk into it, so inner stays
        // enabled; the plain JPanel is walked into, so nested is disabled.
        ComponentUtils.setEnabled(root, false);
        assertFalse(selfManaged.isEnabled());
        assertTrue(inner.isEnabled());
        assertFalse(plain.isEnabled());
        assertFalse(nested.isEnabled());

        ComponentUtils.setEnabled(root, true);
        // Read-only mode hands selfManaged its own setReadOnly call and again leaves inner alone,
        // while nested inside the plain panel is disabled.
        ComponentUtils.setReadOnly(root, true);
        assertEquals(Boolean.TRUE, selfManaged.m_readOnly);
        assertTrue(inner.isEnabled());
        assertFalse(nested.isEnabled());
    }

    private static class Resource extends JPanel implements ComponentSupportsCleanup
    {
        private static final long serialVersionUID = 1L;
        private final String m_name;
        private final List<String> m_log;

        Resource(String name, List<String> log)
        {
            m_name = name;
            m_log = log;
        }

        @Override
        public void cleanup()
        {
            // The name is logged before the throw, so the log records every cleanup attempt,
            // including the one that fails.
            m_log.add(m_name);
            if (m_name.startsWith("broken"))
            {
                throw new IllegalStateException(m_name);
            }
        }
    }

    @Test
    public void j51_cleanupGoesOnPastAComponentThatFails()
    {
        List<String> cleaned = new ArrayList<>();
        Resource broken = new Resource("broken", cleaned);
        broken.add(new Resource("child of broken", cleaned));
        JPanel root = new JPanel();
        root.add(broken);
        root.add(new Resource("sibling", cleaned));

        ComponentUtils.cleanup(root);

        // The order shows that a parent is cleaned before its child, and that the exception from
        // broken neither stops the walk into its child and sibling nor escapes cleanup.
        assertEquals(List.of("broken", "child of broken", "sibling"), cleaned);
    }

    private static class DeviceTab extends Tab
    {
        private static final long serialVersionUID = 1L;

        DeviceTab()
        {
            super("Device", true);
        }

        @Override
        protected void initTabContent()
        {
        }
    }

    @Test
    public void j51_lookupsWalkUpToTheNearestMatchingAncestor()
    {
        TabManager manager = new TabManager(new ComponentTabbedPane());
        DeviceTab tab = new DeviceTab();
        manager.addTab(tab);
        JButton deep = new JButton();
        JPanel section = new JPanel();
        section.add(deep);
        tab.add(section);

        // The lookup starts two levels inside the tab and is expected to reach the manager the tab
        // was added to; a button in no tree gives null.
        assertSame(manager, ComponentUtils.findTabManager(deep));
        assertNull(ComponentUtils.findTabManager(new JButton()));
        assertNull(ComponentUtils.findComponent(deep, JScrollPane.class));

        // No window is shown here, so the result follows the visible flags of deep and its
        // ancestors; hiding only the tab is enough to make it false.
        assertTrue(ComponentUtils.isRecursivelyVisible(deep));
        tab.setVisible(false);
        assertFalse(ComponentUtils.isRecursivelyVisible(deep));
    }
}
