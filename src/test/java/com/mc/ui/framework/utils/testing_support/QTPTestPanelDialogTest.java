/*
 * Checks getEnv of QTPTestPanelDialog in this VM, then runs ManualTest in a child VM. The child's
 * exit status tells whether the dialog showed the panel and ended the VM when Cancel was clicked.
 */
package com.mc.ui.framework.utils.testing_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class QTPTestPanelDialogTest {

    @Test(timeout = 60000)
    public void j59_dialogShowsThePanelAndExitsTheVmWhenClosed() throws Exception {
        String path = System.getenv("PATH");
        // PATH's value is passed upper-cased and still matches, so the compare is expected to
        // ignore case; an unset variable gives false.
        assertTrue(QTPTestPanelDialog.getEnv("PATH", path.toUpperCase()));
        assertFalse(QTPTestPanelDialog.getEnv("QTP_NO_SUCH_VARIABLE", "yes"));

        Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), ManualTest.class.getName())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertTrue("the child VM did not exit", child.waitFor(45, TimeUnit.SECONDS));
        // 0 is expected from the dialog itself. ManualTest's own exits use 2 when the label did
        // not show within 10 seconds, 3 on an exception in the closer thread, and 4 when
        // setVisible returns.
        assertEquals("child exit status (2: the panel never showed)", 0, child.exitValue());
    }

    /** A manual test as a program writes it: shows a panel, and a helper thread clicks Cancel once it shows. */
    public static class ManualTest {
        public static void main(String[] args) {
            JPanel panel = new JPanel();
            JLabel label = new JLabel("panel under test");
            panel.add(label);
            QTPTestPanelDialog dialog = new QTPTestPanelDialog(panel, 300, 200, false);
            Thread closer = new Thread(() -> {
                try {
                    // 500 tries of 20 ms give the panel up to 10 seconds to show.
                    for (int i = 0; i < 500 && !label.isShowing(); i++)
                        Thread.sleep(20);
                    if (!label.isShowing())
                        System.exit(2);
                    SwingUtilities.invokeAndWait(() -> find(dialog.getContentPane(), "Cancel").doClick());
                } catch (Exception e) {
                    System.exit(3);
                }
            });
            closer.setDaemon(true);
            closer.start();
            dialog.setVisible(true);
            System.exit(4);
        }

        /**
         * Depth-first search for the first JButton whose text equals text; returns null if there
         * is none.
         */
        private static JButton find(Container root, String text) {
            for (Component child : root.getComponents()) {
                if (child instanceof JButton && text.equals(((JButton) child).getText()))
                    return (JButton) child;
                JButton found = child instanceof Container ? find((Container) child, text) : null;
                if (found != null)
                    return found;
            }
            return null;
        }
    }
}
