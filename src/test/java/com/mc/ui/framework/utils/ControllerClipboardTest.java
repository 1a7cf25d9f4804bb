/*
 * Checks the controller clipboard, the drag payload types and ControllerComparator, using
 * anonymous controllers that have nothing but a name. The clipboard is expected to notify its
 * listeners once per set, to hand out states that later sets do not change, and to clear itself
 * when it is given null controllers.
 */
package com.mc.ui.framework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.controllers.Controller;
import com.mc.ui.framework.utils.ControllerClipboard.ClipboardOperation;
import com.mc.ui.framework.utils.ControllerClipboard.ClipboardState;
import com.mc.ui.framework.utils.dnd.DraggedObjectId;
import com.mc.ui.framework.utils.dnd.DraggedObjectIdTransferable;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;

public class ControllerClipboardTest
{
    /**
     * Builds a Controller whose only behaviour is the given name; refreshViews does nothing.
     */
    private static Controller controller(String name)
    {
        return new Controller()
        {
            @Override
            public String getName()
            {
                return name;
            }

            @Override
            public void refreshViews()
            {
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void j54_controllersMoveByClipboardDragAndDropAndSortByName() throws Exception
    {
        Controller beta = controller("beta");
        Controller alpha = controller("Alpha");
        ControllerClipboard clipboard = new ControllerClipboard();
        List<ClipboardOperation> heard = new ArrayList<>();
        // The listener reads the state at the moment it is notified, so heard records the
        // operation in force at each notification.
        clipboard.addListener(() -> heard.add(clipboard.getClipboardState().getOperation()));

        clipboard.setClipboardControllers(List.of(beta), ClipboardOperation.CUT);

        ClipboardState state = clipboard.getClipboardState();
        assertEquals(ClipboardOperation.CUT, state.getOperation());
        assertEquals(List.of(beta), state.getControllers());
        // One set gives exactly one notification.
        assertEquals(List.of(ClipboardOperation.CUT), heard);

        Collection<DraggedObjectId> ids = List.of(new DraggedObjectId("42", Controller.class));
        Transferable dragged = new DraggedObjectIdTransferable(ids);
        assertTrue(dragged.isDataFlavorSupported(DraggedObjectIdTransferable.getDataFlavor()));
        Collection<DraggedObjectId> dropped =
                (Collection<DraggedObjectId>) dragged.getTransferData(DraggedObjectIdTransferable.getDataFlavor());
        // assertSame means the transferable returns the very collection it was built with.
        assertSame(ids, dropped);
        DraggedObjectId id = dropped.iterator().next();
        assertEquals("42", id.getObjectID());
        assertSame(Controller.class, id.getObjectType());

        List<Controller> sorted = new ArrayList<>(List.of(beta, alpha));
        // Alpha must come before beta; with a capital A this holds whether or not the compare
        // ignores case, since 'A' sorts before 'b' either way.
        sorted.sort(new ControllerComparator());
        assertEquals(List.of(alpha, beta), sorted);
    }

    @Test
    public void j54_newContentsReplaceTheOldAndAStateIsASnapshot()
    {
        Controller first = controller("first");
        Controller second = controller("second");
        ControllerClipboard clipboard = new ControllerClipboard();
        clipboard.setClipboardControllers(List.of(first), ClipboardOperation.CUT);
        ClipboardState before = clipboard.getClipboardState();

        clipboard.setClipboardControllers(List.of(second), ClipboardOperation.COPY);
        assertEquals(List.of(second), clipboard.getClipboardState().getControllers());
        assertEquals(ClipboardOperation.COPY, clipboard.getClipboardState().getOperation());
        // before was taken ahead of the second set and still shows first and CUT, so a state is a
        // snapshot.
        assertEquals(List.of(first), before.getControllers());
        assertEquals(ClipboardOperation.CUT, before.getOperation());

        // Null controllers give an empty list and a null operation, even though CUT is passed.
        clipboard.setClipboardControllers(null, ClipboardOperation.CUT);
        assertTrue(clipboard.getClipboardState().getControllers().isEmpty());
        assertNull(clipboard.getClipboardState().getOperation());
    }
}
