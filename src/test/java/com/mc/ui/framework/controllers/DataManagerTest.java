/*
 * Exercises DataManager through a small test model: Item, a DataObject that calls modify() before
 * it changes its one field, and ItemManager, which keeps one ItemController per object ID so that
 * the controller a test holds is also the one found after undo or redo. ItemManager.create commits
 * a creation operation and flushes, so the object is only handed back once the manager thread has
 * built it. The tests check several things. Operations run on a thread named after the DataAccess.
 * Removals and renames can be undone and redone, with one controller sync per step. An operation
 * that is undone, redone and undone again can still be redone. A DataListener hears objects added
 * to a tracked collection. A committed delete reports the deleted object as modified.
 */
package com.mc.ui.framework.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.obmodel.DataAccess;
import com.mc.obmodel.DataCollection;
import com.mc.obmodel.DataObject;
import com.mc.ui.framework.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFrame;

import org.junit.Test;

public class DataManagerTest
{
    /** A data class as the product writes one. */
    private static class Item extends DataObject<Item>
    {
        private String m_name;

        Item(DataAccess dataAccess, String name)
        {
            super(dataAccess);
            m_name = name;
        }

        void setName(String name)
        {
            // modify() runs while m_name still holds the old value. The rename test expects undo
            // to give back "old", which depends on this order.
            modify();
            m_name = name;
        }

        @Override
        protected void restore(Item snapshot)
        {
            // m_name is the only state Item holds, so copying it back from the snapshot restores
            // the whole object.
            m_name = snapshot.m_name;
        }
    }

    /** Counts its syncs with the data object. */
    private static class ItemController implements DataObjectController
    {
        /**
         * An atomic counter, because syncs can arrive on the manager thread while the test reads
         * the count on its own thread; the tests expect one sync per undo and one per redo.
         */
        private final AtomicInteger m_syncs = new AtomicInteger();

        @Override
        public String getName()
        {
            return "item";
        }

        @Override
        public void refreshViews()
        {
        }

        @Override
        public void remove(DataOperation dataOperation)
        {
        }

        @Override
        public void unload()
        {
        }

        @Override
        public void setDataObject(DataObject<?> dataObject)
        {
        }

        @Override
        public void syncWithDataObject()
        {
            m_syncs.incrementAndGet();
        }

        @Override
        public void objectCommitError(String errorMessage)
        {
        }

        @Override
        public void objectComitted()
        {
        }
    }

    /** Keeps one controller per object ID, so that snapshots resolve to it too. */
    private static class ItemManager extends DataManager
    {
        /**
         * Keyed by object ID rather than by instance, so any object with the same ID resolves to
         * the same controller. The concurrent map allows calls from both the manager thread and
         * the test thread.
         */
        private final Map<Integer, ItemController> m_controllers = new ConcurrentHashMap<>();

        ItemManager(DataAccess dataAccess)
        {
            super(dataAccess);
        }

        @Override
        public ItemController createController(DataObject<?> dataObject)
        {
            // computeIfAbsent creates the controller only on the first call for an ID; later
            // calls, including the test's own createController after create, get that same
            // instance.
            return m_controllers.computeIfAbsent(dataObject.getObjectID(), id -> new ItemController());
        }

        @Override
        public ItemController resolveController(DataObject<?> dataObject)
        {
            // Returns null for an ID that createController never saw.
            return m_controllers.get(dataObject.getObjectID());
        }

        Item create(String name) throws InterruptedException
        {
            // The lambda runs on the manager thread, so the new Item is carried out through an
            // AtomicReference. It is read only after flush() has returned.
            AtomicReference<Item> item = new AtomicReference<>();
            commitOperation("create " + name, () -> item.set(new Item(getDataAccess(), name)));
            flush();
            return item.get();
        }
    }

    @Test
    public void j41_operationsRunOnTheDataManagerThreadAndUndoBringsADeletedObjectBack() throws Exception
    {
        DataAccess dataAccess = new DataAccess("j41");
        ItemManager manager = new ItemManager(dataAccess);
        AtomicReference<String> thread = new AtomicReference<>();
        manager.commitOperation("slow", () ->
        {
            // The 200 ms pause keeps the operation running when flush() is called. The assertion
            // below therefore shows that flush waits for it and does not return early.
            sleep(200);
            thread.set(Thread.currentThread().getName());
        });
        manager.flush();
        // The expected name is "DataManager:" followed by the name given to the DataAccess, here
        // "j41".
        assertEquals("DataManager:j41", thread.get());

        Item item = manager.create("a");
        assertTrue(item.getObjectID() > 0);
        ItemController controller = manager.createController(item);

        // The removal is added to an undoable operation. commit() queues it, and
        // waitUntilCommitted() blocks until it is done, so the deleted flag and the undo entry can
        // be checked at once.
        UndoableDataOperation remove = manager.createUndoableDataOperation("Remove item", "remove item");
        manager.removeDataObjects(remove, item);
        remove.commit();
        remove.waitUntilCommitted();
        assertTrue(item.isDeletedObject());
        assertTrue(manager.getUndoManager().canUndo());

        manager.getUndoManager().undo();
        // flush() makes sure any work queued by the undo has finished before the checks.
        manager.flush();
        // assertSame shows that undo puts the very same instance back into the DataAccess, not an
        // equal copy.
        assertSame(item, dataAccess.findObject(Item.class, item.getObjectID()));
        assertFalse(item.isDeletedObject());
        // A single sync after the undo; the redo below raises it to 2.
        assertEquals(1, controller.m_syncs.get());

        manager.getUndoManager().redo();
        manager.flush();
        assertTrue(item.isDeletedObject());
        // Once redone, the removal hides the object from findObject again.
        assertNull(dataAccess.findObject(Item.class, item.getObjectID()));
        assertEquals(2, controller.m_syncs.get());
    }

    @Test
    public void j41_undoRevertsAnUpdateAndDataListenersHearAddedObjects() throws Exception
    {
        ItemManager manager = new ItemManager(new DataAccess("j41-update"));
        Item item = manager.create("old");
        ItemController controller = manager.createController(item);

        UndoableDataOperation rename = manager.createUndoableDataOperation("Rename item", "rename item");
        // The update lambda runs on commit. After waitUntilCommitted the new name is already
        // visible on the test thread.
        rename.addDataUpdate(() -> item.setName("new"));
        rename.commit();
        rename.waitUntilCommitted();
        assertEquals("new", item.m_name);

        manager.getUndoManager().undo();
        manager.flush();
        assertEquals("old", item.m_name);
        assertEquals(1, controller.m_syncs.get());

        // A DataListener needs a Context, and the Context is built on a fresh JFrame.
        Context context = new Context(new JFrame());
        List<DataObject<?>> heard = new CopyOnWriteArrayList<>();
        DataCollection<DataObject<?>> items = new DataCollection<>();
        new DataListener(context)
        {
            @Override
            public void eventObjectAdded(DataObject<?> dataObject)
            {
                heard.add(dataObject);
            }
        }.trackCollection(items);
        items.add(item);
        // Checked right after add() with no flush or wait, so the listener has already been called
        // by the time add returns.
        assertEquals(List.of(item), heard);
    }

    @Test
    public void j41_anOperationUndoneAndRedoneCanBeUndoneAgain() throws Exception
    {
        ItemManager manager = new ItemManager(new DataAccess("j41-again"));
        Item item = manager.create("old");
        UndoableDataOperation rename = manager.createUndoableDataOperation("Rename item", "rename item");
        rename.addDataUpdate(() -> item.setName("new"));
        rename.commit();
        rename.waitUntilCommitted();

        // Undo, redo, undo: after the second undo the name is "old" again and the operation can
        // still be redone.
        manager.getUndoManager().undo();
        manager.flush();
        manager.getUndoManager().redo();
        manager.flush();
        manager.getUndoManager().undo();
        manager.flush();
        assertEquals("old", item.m_name);
        assertTrue(manager.getUndoManager().canRedo());
    }

    @Test
    public void j41_modifiedObjectsOfADeleteHoldTheDeletedObject() throws Exception
    {
        DataAccess dataAccess = new DataAccess("j41-modified");
        Item item = new ItemManager(dataAccess).create("a");
        // Uses the DataAccess transaction directly, without the manager thread. commit() returns
        // the value that getModifiedObjects reads.
        dataAccess.beginTransaction("delete");
        item.delete();
        Set<DataObject<?>> modified = DataObjectHelper.getModifiedObjects(dataAccess.commit(), dataAccess);
        assertEquals(1, modified.size());
        // Compared by object ID rather than by instance, so the set may hold a different object
        // that carries the same ID.
        assertEquals(item.getObjectID(), modified.iterator().next().getObjectID());
    }

    /**
     * Used inside a lambda that cannot throw checked exceptions, so an interrupt is recorded on
     * the thread again instead of being thrown.
     */
    private static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }
}
