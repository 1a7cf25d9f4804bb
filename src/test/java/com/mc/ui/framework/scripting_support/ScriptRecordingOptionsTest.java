/*
 * Builds a UIRecordingOptionsTooltip over a UIScriptRecordingOptions on the event thread, finds
 * its radio buttons by their label text through a recursive search of the content pane, and clicks
 * them. The tests check that a choice sets the options' mode and is reported to listeners, that
 * the buttons show the current mode and allow only one choice at a time, and that "Record in Web
 * Mode" is not offered. tearDown disposes the tooltip and then the frame on the event thread.
 */
package com.mc.ui.framework.scripting_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.scripting_support.UIScriptRecordingOptions.TouchRecordingMode;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ScriptRecordingOptionsTest
{
    private final JFrame m_frame = new JFrame();
    /**
     * Null until a test builds the tooltip; tearDown checks for that.
     */
    private UIRecordingOptionsTooltip m_tooltip;

    @After
    public void tearDown() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            if (m_tooltip != null)
            {
                m_tooltip.dispose();
            }
            m_frame.dispose();
        });
    }

    @Test(timeout = 10000)
    public void j57_choosingObjectRecordingInTheTooltipTellsTheListeners() throws Exception
    {
        UIScriptRecordingOptions options = new UIScriptRecordingOptions();
        // A thread-safe list, because the listener may run on the event thread while the
        // assertions run on the test thread.
        List<TouchRecordingMode> heard = new CopyOnWriteArrayList<>();
        options.addRecordingModeChangeListener(heard::add);

        SwingUtilities.invokeAndWait(() -> m_tooltip = new UIRecordingOptionsTooltip(m_frame, options));
        // invokeAndWait makes sure the click and every listener call have finished before the
        // assertions.
        SwingUtilities.invokeAndWait(() -> radio("Record Object Commands").doClick());

        // Exactly one event is heard, carrying object mode.
        assertEquals(List.of(TouchRecordingMode.RECORD_OBJECT_MODE), heard);
        assertEquals(TouchRecordingMode.RECORD_OBJECT_MODE, options.getRecordingMode());
        List<String> choices = new ArrayList<>();
        for (JRadioButton button : radios(m_tooltip.getContentPane(), new ArrayList<>()))
        {
            choices.add(button.getText());
        }
        // The list of labels is the failure message, so a failing run shows every choice that was
        // offered.
        assertFalse(choices.toString(), choices.contains("Record in Web Mode"));
    }

    @Test(timeout = 10000)
    public void j57_theTooltipMarksTheCurrentModeAndKeepsOneChoice() throws Exception
    {
        UIScriptRecordingOptions options = new UIScriptRecordingOptions();
        // The mode is set before the tooltip is built, so the test checks which button the tooltip
        // selects at first.
        options.setRecordingMode(TouchRecordingMode.RECORD_TOUCH_SEQUENCE_AUTOMATIC);

        SwingUtilities.invokeAndWait(() -> m_tooltip = new UIRecordingOptionsTooltip(m_frame, options));
        assertTrue(radio("Record touches into the same command").isSelected());
        assertFalse(radio("Default").isSelected());

        SwingUtilities.invokeAndWait(() -> radio("Record touches into different commands").doClick());
        // This label maps to RECORD_EVERY_TOUCH_AUTOMATIC, and choosing it clears the button that
        // was selected before.
        assertEquals(TouchRecordingMode.RECORD_EVERY_TOUCH_AUTOMATIC, options.getRecordingMode());
        assertFalse(radio("Record touches into the same command").isSelected());

        SwingUtilities.invokeAndWait(() -> radio("Default").doClick());
        assertEquals(TouchRecordingMode.DEFAULT, options.getRecordingMode());
        assertFalse(radio("Record touches into different commands").isSelected());
    }

    /**
     * Returns the first radio button whose text matches exactly; if none does, it throws
     * AssertionError, so a renamed label fails the test and names the missing label.
     */
    private JRadioButton radio(String text)
    {
        for (JRadioButton button : radios(m_tooltip.getContentPane(), new ArrayList<>()))
        {
            if (button.getText().equals(text))
            {
                return button;
            }
        }
        throw new AssertionError("no radio button " + text);
    }

    /**
     * Searches depth first and adds each radio button to found. It does not look inside a radio
     * button itself. The list passed in is returned, so callers pass a fresh ArrayList.
     */
    private static List<JRadioButton> radios(Container container, List<JRadioButton> found)
    {
        for (Component child : container.getComponents())
        {
            if (child instanceof JRadioButton)
            {
                found.add((JRadioButton) child);
            }
            else if (child instanceof Container)
            {
                radios((Container) child, found);
            }
        }
        return found;
    }
}
