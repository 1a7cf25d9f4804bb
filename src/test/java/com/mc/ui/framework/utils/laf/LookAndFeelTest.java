/*
 * Runs MultiPlatformLAFManager.initializeLAF in a fresh child JVM for each case and compares the
 * lines the child prints. Each child gets DESKTOP_SESSION in its environment and a temporary
 * install directory as mc.install.dir. A plasma-kde session is expected to switch Metal to
 * LipstikLookAndFeel, while gnome keeps Metal. With application.disableCopyPaste=true in
 * config/application.properties, the focused field should lose ctrl C, and its ctrl released V
 * should map to DISABLE_COPY_PASTE.
 */
package com.mc.ui.framework.utils.laf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The delegate is chosen from DESKTOP_SESSION in a static initializer, so each case runs in its own JVM.
 */
public class LookAndFeelTest
{
    /**
     * A new temporary directory for each test, passed to the child as mc.install.dir.
     */
    private Path m_installDir;

    /**
     * Entry point of the child JVM. It prints the look and feel before and after initialization
     * and, when given copyKeys, the key bindings of a focused text field. It ends with System.exit
     * so that AWT threads started by the frame cannot keep the child running.
     */
    public static class Child
    {
        public static void main(String[] args) throws Exception
        {
            String before = UIManager.getLookAndFeel().getClass().getName();
            MultiPlatformLAFManager.initializeLAF();
            System.out.println("laf " + before + " -> " + UIManager.getLookAndFeel().getClass().getName());
            if (args.length > 0 && args[0].equals("copyKeys"))
            {
                JTextField field = new JTextField(10);
                JFrame frame = new JFrame();
                SwingUtilities.invokeAndWait(() -> {
                    frame.add(field);
                    frame.pack();
                    frame.setVisible(true);
                    field.requestFocusInWindow();
                });
                // requestFocusInWindow only asks for focus, so focus is polled every 20 ms for up
                // to 5 seconds.
                long deadline = System.currentTimeMillis() + 5000;
                while (!field.isFocusOwner() && System.currentTimeMillis() < deadline)
                {
                    Thread.sleep(20);
                }
                // An empty task on the event thread lets events already queued, such as the focus
                // change, be handled before the maps are read.
                SwingUtilities.invokeAndWait(() -> { });
                System.out.println("focused " + field.isFocusOwner());
                System.out.println("ctrl C " + field.getInputMap().get(KeyStroke.getKeyStroke("ctrl C")));
                System.out.println("ctrl V released " + field.getInputMap().get(KeyStroke.getKeyStroke("ctrl released V")));
                System.out.println("action " + (field.getActionMap().get("DISABLE_COPY_PASTE") != null));
                SwingUtilities.invokeAndWait(frame::dispose);
            }
            System.exit(0);
        }
    }

    @Before
    public void setUp() throws Exception
    {
        m_installDir = Files.createTempDirectory("j56");
    }

    /**
     * Deletes the innermost path first, since deleteIfExists fails on a directory that is not
     * empty; any other file the child leaves in these directories would make it fail.
     */
    @After
    public void tearDown() throws Exception
    {
        Path settings = m_installDir.resolve("config/application.properties");
        Files.deleteIfExists(settings);
        Files.deleteIfExists(settings.getParent());
        Files.deleteIfExists(m_installDir);
    }

    @Test(timeout = 60000)
    public void j56_kdeSessionsGetLipstikAndGnomeSessionsKeepTheirLookAndFeel() throws Exception
    {
        // The whole output must be exactly this one line, so any message the child prints on
        // either stream fails the test.
        assertEquals(List.of("laf javax.swing.plaf.metal.MetalLookAndFeel -> com.lipstikLF.LipstikLookAndFeel"),
                     runChild("plasma-kde"));
        assertEquals(List.of("laf javax.swing.plaf.metal.MetalLookAndFeel -> javax.swing.plaf.metal.MetalLookAndFeel"),
                     runChild("gnome"));
    }

    @Test(timeout = 60000)
    public void j56_disablingCopyPasteReplacesTheCopyKeysOfTheFocusedField() throws Exception
    {
        Path settings = m_installDir.resolve("config/application.properties");
        Files.createDirectories(settings.getParent());
        // ISO-8859-1 is the encoding that Properties.load uses for a byte stream.
        Files.write(settings, "application.disableCopyPaste=true\n".getBytes(StandardCharsets.ISO_8859_1));

        List<String> lines = runChild("gnome", "copyKeys");

        assertTrue(lines.toString(), lines.contains("focused true"));
        assertTrue(lines.toString(), lines.contains("ctrl C null"));
        assertTrue(lines.toString(), lines.contains("ctrl V released DISABLE_COPY_PASTE"));
        assertTrue(lines.toString(), lines.contains("action true"));
    }

    private List<String> runChild(String desktopSession, String... args) throws Exception
    {
        List<String> command = new ArrayList<>();
        // The child uses the same java binary and class path as this JVM; stderr is merged in so
        // that its messages show up among the lines.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("-Dmc.install.dir=" + m_installDir);
        command.add(Child.class.getName());
        command.addAll(List.of(args));
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.environment().put("DESKTOP_SESSION", desktopSession);
        builder.redirectErrorStream(true);
        Process child = builder.start();
        try
        {
            // 45 seconds stays under the test's 60-second timeout; destroy in the finally block
            // ends a child that overran.
            assertTrue("the child JVM did not finish", child.waitFor(45, TimeUnit.SECONDS));
            String output = new String(child.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(output, 0, child.exitValue());
            List<String> lines = new ArrayList<>();
            // \R matches any line break, so Windows and Unix endings split alike; blank lines are
            // dropped and the rest are trimmed.
            for (String line : output.split("\\R"))
            {
                if (!line.isBlank())
                {
                    lines.add(line.trim());
                }
            }
            return lines;
        }
        finally
        {
            child.destroy();
        }
    }
}
