/*
 * Checks UndoManager with stub operations built by operation(), which append "undo name" or "redo
 * name" to a shared list so that the order of calls can be asserted. The test covers undo and
 * redo, the loss of redo entries when a new operation is pushed, how many times listeners are told
 * of changes, and the cap on how many operations are kept.
 */
package com.mc.ui.framework.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class UndoManagerTest
{
    /** An operation that records its undo and redo calls. */
    private static UndoableOperation operation(final String name, final List<String> calls)
    {
        return new UndoableOperation()
        {
            @Override
            public String getPresentationName()
            {
                return name;
            }

            @Override
            public void undoOperation()
            {
                calls.add("undo " + name);
            }

            @Override
            public void redoOperation()
            {
                calls.add("redo " + name);
            }
        };
    }

    @Test
    public void j40_operationsAreUndoneAndRedoneAndTwentyAreKept()
    {
        List<String> calls = new ArrayList<>();
        AtomicInteger changes = new AtomicInteger();
        UndoManager manager = new UndoManager();
        // Counts change notifications. Push, undo, redo, undo and push make five calls, and 5 is
        // expected below, one notification per call.
        manager.addListener(changes::incrementAndGet);

        manager.pushOperation(operation("first", calls));
        assertTrue(manager.canUndo());
        assertEquals("first", manager.getUndoPresentationName());

        manager.undo();
        assertEquals(Arrays.asList("undo first"), calls);
        assertFalse(manager.canUndo());
        assertTrue(manager.canRedo());

        manager.redo();
        assertEquals(Arrays.asList("undo first", "redo first"), calls);
        assertTrue(manager.canUndo());

        manager.undo();
        manager.pushOperation(operation("second", calls));
        // Pushing after an undo drops the undone operation, so nothing is left to redo.
        assertFalse(manager.canRedo());
        assertEquals(5, changes.get());

        UndoManager full = new UndoManager();
        // 21 operations go in, but only 20 can be undone, and the last undo reaches op2, so op1,
        // the oldest, was dropped.
        for (int i = 1; i <= 21; i++)
        {
            full.pushOperation(operation("op" + i, calls));
        }
        int undone = 0;
        while (full.canUndo())
        {
            full.undo();
            undone++;
        }
        assertEquals(20, undone);
        assertEquals("undo op2", calls.get(calls.size() - 1));
    }
}
