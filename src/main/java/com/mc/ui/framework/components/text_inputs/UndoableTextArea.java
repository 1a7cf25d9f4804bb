/*
 * Keeps one UndoManager for the area's whole life and attaches it to whichever document the area
 * shows. The initial text is set by super(text) before the manager listens, so it cannot be
 * undone; a "document" property listener moves the manager to each new document and clears its
 * history. Z and Y with the menu shortcut modifier are bound to undo and redo actions.
 */
package com.mc.ui.framework.components.text_inputs;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.Document;
import javax.swing.undo.UndoManager;

/**
 * A text area whose edits can be undone (Ctrl-Z, Cmd-Z on a Mac) and redone
 * (Ctrl-Y, Cmd-Y), also after {@link #setDocument(Document)}.
 */
public class UndoableTextArea extends JTextArea {
   private static final long serialVersionUID = 1L;

   // the headless toolkit has no menu shortcut key
   private static final int s_menuShortcutKey = GraphicsEnvironment.isHeadless() ? InputEvent.CTRL_DOWN_MASK
         : Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();

   private final UndoManager m_undoManager = new UndoManager();

   /**
    * @param text the text to display, which cannot be undone
    */
   public UndoableTextArea(final String text) {
      super(text);
      getDocument().addUndoableEditListener(m_undoManager);
      addPropertyChangeListener("document", new PropertyChangeListener() {
         @Override
         public void propertyChange(final PropertyChangeEvent e) {
            ((Document) e.getOldValue()).removeUndoableEditListener(m_undoManager);
            ((Document) e.getNewValue()).addUndoableEditListener(m_undoManager);
            // The stored edits belong to the old document, so undoing them after the swap must not
            // be possible.
            m_undoManager.discardAllEdits();
         }
      });

      getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Z, s_menuShortcutKey), "undo");
      getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_Y, s_menuShortcutKey), "redo");
      getActionMap().put("undo", new AbstractAction() {
         private static final long serialVersionUID = 1L;

         @Override
         public void actionPerformed(final ActionEvent e) {
            // UndoManager.undo throws CannotUndoException when there is nothing to undo, so the
            // key is ignored then; redo is guarded the same way.
            if (m_undoManager.canUndo()) {
               m_undoManager.undo();
            }
         }
      });
      getActionMap().put("redo", new AbstractAction() {
         private static final long serialVersionUID = 1L;

         @Override
         public void actionPerformed(final ActionEvent e) {
            if (m_undoManager.canRedo()) {
               m_undoManager.redo();
            }
         }
      });
   }
}
