/*
 * A JDialog base that stores its parent and applies modality and title at construction. When
 * Escape is enabled, it prepares an action that calls handleEscapePressed. showDialog binds that
 * action, then on the UI thread packs the dialog, centres it and makes it visible. Centring uses
 * the whole screen when there is no parent or the parent is on the default screen, and the
 * parent's area otherwise. dispose runs the eventEscapeKey hook, removes the Escape binding,
 * cleans up through ComponentUtils and clears the visible flag. Subclasses change behaviour by
 * overriding handleEscapePressed and eventEscapeKey.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

public class DialogBase extends JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Kept for centring; null when the dialog has no parent.
     */
    protected final Container m_parentFrame;

    protected boolean m_dialogVisible = false;

    /**
     * Null when Escape handling was turned off, in which case attachKeyboardActions binds nothing.
     */
    protected Action m_closeDialogAction;

    public DialogBase(String title, boolean modal) {
        this((Frame) null, title, modal);
    }

    public DialogBase(Dialog parent, String title, boolean modal) {
        this(parent, title, modal, true);
    }

    public DialogBase(Frame parent, String title, boolean modal) {
        this(parent, title, modal, true);
    }

    public DialogBase(Dialog parent, String title, boolean modal, boolean disposeOnEscapeKey) {
        super(parent);
        m_parentFrame = parent;
        initDialog(title, modal, disposeOnEscapeKey);
    }

    public DialogBase(Frame parent, String title, boolean modal, boolean disposeOnEscapeKey) {
        super(parent);
        m_parentFrame = parent;
        initDialog(title, modal, disposeOnEscapeKey);
    }

    public void showDialog() {
        m_dialogVisible = true;
        // The binding is made at show time, after any subclass setup has run.
        attachKeyboardActions();
        UIThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // Packing comes before centring so that the bounds used for the centre are the
                // final size.
                pack();
                centerInScreen();
                setVisible(true);
            }
        });
    }

    public void centerInParent() {
        UIThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (m_parentFrame != null && m_parentFrame.isVisible()) {
                    Point topLeft = m_parentFrame.getLocationOnScreen();
                    Dimension parentSize = m_parentFrame.getSize();
                    Dimension ownSize = getSize();

                    // Clamps the parent's top-left corner to the screen, so a parent at (-20, 50)
                    // is treated as if it were at (0, 50).
                    topLeft.x = Math.max(0, topLeft.x);
                    topLeft.y = Math.max(0, topLeft.y);

                    // For a parent 800x600 at (100, 100) and a dialog 400x200, this gives x=300
                    // and y=300. A dialog larger than its parent in one dimension aligns to the
                    // parent's edge in that dimension.
                    int x = parentSize.width > ownSize.width ? ((parentSize.width - ownSize.width) / 2)
                                                               + topLeft.x : topLeft.x;
                    int y = parentSize.height > ownSize.height ? ((parentSize.height - ownSize.height) / 2)
                                                                 + topLeft.y : topLeft.y;

                    setLocation(x, y);
                }
                // Focus is requested even when the location was left unchanged because there is no
                // visible parent.
                requestFocus();
            }
        });
    }

    public void centerInScreen() {
        GraphicsDevice defaultDevice = GraphicsEnvironment.getLocalGraphicsEnvironment()
                                                         .getDefaultScreenDevice();
        GraphicsDevice activeDevice = m_parentFrame != null ? m_parentFrame.getGraphicsConfiguration().getDevice()
                                                           : null;

        // Screen centring uses the toolkit's screen size. A 400x300 dialog on a 1920x1080 screen
        // goes to (760, 390).
        if (activeDevice == null || activeDevice.equals(defaultDevice)) {
            Dimension d = getToolkit().getScreenSize();
            Rectangle r = getBounds();
            final int x = (d.width - r.width) / 2;
            final int y = (d.height - r.height) / 2;

            UIThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    setLocation(x, y);
                    requestFocus();
                }
            });
        } else
            centerInParent();
    }

    @Override
    public void dispose() {
        // Hook that runs on every dispose, whatever triggered it.
        eventEscapeKey();
        detachKeyboardActions();
        ComponentUtils.cleanup(this);
        m_dialogVisible = false;
        super.dispose();
    }

    protected void eventEscapeKey() {
        // DO NOTHING
    }

    protected void initDialog(String title, boolean modal, boolean disposeOnEscapeKey) {
        super.setModal(modal);
        super.setTitle(title);

        if (disposeOnEscapeKey) {
            m_closeDialogAction = new AbstractAction() {
                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    handleEscapePressed();
                }
            };
        }

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    protected void attachKeyboardActions() {
        if (m_closeDialogAction != null) {
            // The action object itself is the key that links the input map entry to the action map
            // entry.
            getRootPane().getActionMap().put(m_closeDialogAction, m_closeDialogAction);

            KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
            // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the dialog has
            // focus.
            getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, m_closeDialogAction);
        }
    }

    protected void detachKeyboardActions() {
        getRootPane().getActionMap().remove(m_closeDialogAction);

        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(stroke);
    }

    protected void handleEscapePressed() {
        // Hides the dialog, then disposes it. Subclasses override this method to change what
        // Escape does.
        setVisible(false);
        dispose();
    }
}
