/*
 * Tests how UIStateTracker saves its state, with the install directory pointed at a temporary
 * folder through a system property that setUp sets and tearDown puts back. A background writer
 * thread writes the values to a config file. The tests therefore poll the file and the thread list
 * against 10 s deadlines instead of reading at once.
 */
package com.mc.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UIStateTrackerTest
{
    private static final String INSTALL_DIR_PROPERTY = "mc.install.dir";

    @Rule
    public TemporaryFolder m_installDir = new TemporaryFolder();

    private String m_previousInstallDir;

    @Before
    public void setUp()
    {
        m_previousInstallDir = System.getProperty(INSTALL_DIR_PROPERTY);
        System.setProperty(INSTALL_DIR_PROPERTY, m_installDir.getRoot().getAbsolutePath());
    }

    @After
    public void tearDown()
    {
        // System.setProperty rejects a null value, so a property that was absent before is cleared
        // instead.
        if (m_previousInstallDir == null)
            System.clearProperty(INSTALL_DIR_PROPERTY);
        else
            System.setProperty(INSTALL_DIR_PROPERTY, m_previousInstallDir);
    }

    @Test
    public void j49_stateIsSavedToTheConfigFileAndReadBack() throws Exception
    {
        // a PropertyTracker prefixes its keys
        PropertyTracker propertyTracker = new PropertyTracker("p");
        propertyTracker.put("a", 7);
        // A new default tracker sees the value under the prefixed key "p.a", so both share the
        // same stored state.
        assertEquals(7, new UIStateTracker().get("p.a", 0));

        String fileName = "config" + File.separator + "uistate_tracker-j49.xml";
        UIStateTracker tracker = new UIStateTracker(fileName);
        List<String> list = Arrays.asList("one", "two words", "three");
        tracker.put("j49.count", 5);
        tracker.put("j49.list", list);
        assertEquals(5, tracker.get("j49.count", 0));
        assertEquals(list, tracker.get("j49.list", Collections.<String>emptyList()));

        // Keys holding ':', ';' or '//' are rejected.
        for (String key : new String[] {"a:b", "a;b", "a//b"})
            assertThrows(IllegalArgumentException.class, () -> tracker.put(key, 1));

        // the writer thread saves the file under the install dir
        File file = new File(m_installDir.getRoot(), fileName);
        String content = "";
        // The sleep sits in the loop's update part, so the file is reread every 50 ms until it
        // holds the last key put or 10 s pass.
        for (long end = System.currentTimeMillis() + 10000; !content.contains("j49.list") && System.currentTimeMillis() < end; Thread.sleep(50))
        {
            if (file.isFile())
                content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(content, content.contains("j49.count") && content.contains("j49.list"));

        // trackers are shared per file name: another name for the same file makes a new tracker read it
        UIStateTracker reader = new UIStateTracker("config" + File.separator + "." + File.separator + "uistate_tracker-j49.xml");
        // Both values come back from the file, the list of strings included, equal to what was
        // put.
        assertEquals(5, reader.get("j49.count", 0));
        assertEquals(list, reader.get("j49.list", Collections.<String>emptyList()));
    }

    @Test
    public void j49_theWriterThreadEndsOnceTheStateIsSaved() throws Exception
    {
        String fileName = "config" + File.separator + "uistate_tracker-j49-exit.xml";
        new UIStateTracker(fileName).put("j49.exit", 1);
        boolean writerAlive = true;
        // Looks for a live thread named "property writer" every 100 ms; the test passes only once
        // none is left.
        for (long end = System.currentTimeMillis() + 10000; writerAlive && System.currentTimeMillis() < end; Thread.sleep(100))
            writerAlive = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("property writer"));
        assertFalse("the writer thread keeps the JVM alive", writerAlive);
        // The thread ending must not lose the write: the file still holds the key.
        assertTrue(Files.readString(new File(m_installDir.getRoot(), fileName).toPath()).contains("j49.exit"));
    }
}
