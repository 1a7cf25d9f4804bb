/*
 * Base class for the per-platform look-and-feel delegates, with one shared job: blocking the copy,
 * cut and paste keys when the configured flag is on. Building any subclass runs
 * initializeCopyAndPaste, which registers a listener on the current keyboard focus manager. Each
 * time a Swing component becomes the permanent focus owner, the listener removes its Ctrl and Meta
 * bindings for C, X and V from its input map and every parent map. It then binds those keys to an
 * action that only shows a message. Subclasses fill in initializeLAF and secondaryLAFAction.
 */
package com.mc.ui.framework.utils.laf;

import com.mc.common.Config;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public abstract class LAFManagerDelegate
{
   /**
    * Sets up the copy and paste handling
    */
   public LAFManagerDelegate()
   {
      // This runs from every subclass constructor, before the subclass body, so the listener is in
      // place as soon as any delegate exists; each delegate built adds one more listener.
      initializeCopyAndPaste();
   }


   /**
    * Initialize any look and feel the system uses.
    */
   public abstract void initializeLAF();


   /**
    * A second look-and-feel hook; each platform subclass decides what it does, and several leave
    * it empty.
    */
   public abstract void secondaryLAFAction();

   public void initializeCopyAndPaste()
   {
      // When this setting is false nothing is registered and the copy, cut and paste keys keep
      // their usual bindings.
      if (Config.get("application.disableCopyPaste", false))
      {
         PropertyChangeListener focusListener=new PropertyChangeListener()
         {
            @Override
            public void propertyChange(PropertyChangeEvent e)
            {
               String propertyName=e.getPropertyName();
               // The focus manager fires several properties; only a change of permanent focus
               // owner leads to rebinding.
               if (propertyName.equals("permanentFocusOwner"))
               {
                  if (e.getNewValue() == null)
                  {
                     return;
                  }
                  if (e.getNewValue() == null)
                  {
                     return;
                  }
                  // Components that are not JComponents have no InputMap or ActionMap to change,
                  // so they are skipped.
                  if (!(e.getNewValue() instanceof JComponent))
                  {
                     return;
                  }

                  JComponent cmp=(JComponent) e.getNewValue();
                  // Matching strokes are gathered here first and removed in a second pass below.
                  ArrayList<KeyStroke> arrayList=new ArrayList<KeyStroke>();

                  if(cmp.getInputMap()!=null)
                  if(cmp.getInputMap()!=null)
                  {
                     // InputMap.allKeys also returns keys bound in parent maps, which is why the
                     // removal below walks up the parent chain.
                     if(cmp.getInputMap().allKeys()!=null)
                     {
                        //Remove all Existing Copy/Paste KeyStroke Mappings
                        for(KeyStroke keyStroke:cmp.getInputMap().allKeys())
                        {
                           // The modifiers must match exactly. A plain Ctrl+C stroke reports
                           // CTRL_MASK|CTRL_DOWN_MASK and is caught, while Ctrl+Shift+C carries
                           // the Shift bits too and is not.
                           if (keyStroke.getKeyCode()==KeyEvent.VK_C && keyStroke.getModifiers()==(InputEvent.CTRL_MASK|InputEvent.CTRL_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }

                           if(keyStroke.getKeyCode()==KeyEvent.VK_X && keyStroke.getModifiers()==(InputEvent.CTRL_MASK|InputEvent.CTRL_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }

                           // The Meta variants cover the Command key used for copy and paste on
                           // Mac.
                           if(keyStroke.getKeyCode()==KeyEvent.VK_C && keyStroke.getModifiers()==(InputEvent.META_MASK|InputEvent.META_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }

                           if(keyStroke.getKeyCode()==KeyEvent.VK_V && keyStroke.getModifiers()==(InputEvent.CTRL_MASK|InputEvent.CTRL_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }

                           if(keyStroke.getKeyCode()==KeyEvent.VK_V && keyStroke.getModifiers()==(InputEvent.META_MASK|InputEvent.META_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }

                           if(keyStroke.getKeyCode()==KeyEvent.VK_X && keyStroke.getModifiers()==(InputEvent.META_MASK|InputEvent.META_DOWN_MASK))
                           {
                              arrayList.add(keyStroke);
                           }
                        }

                        for(KeyStroke keyStroke:arrayList)
                        {
                           cmp.getInputMap().remove(keyStroke);
                           InputMap inputMap=cmp.getInputMap();
                           // Removing the stroke from the component's own map is not enough,
                           // because a binding left in any parent map would still fire, so each
                           // map up to the root is cleared.
                           while(inputMap!=null)
                           {
                              inputMap.remove(keyStroke);
                              if(inputMap.getParent()!=null)
                              {
                                 inputMap=inputMap.getParent();
                              }
                              else
                              {
                                 inputMap=null;
                              }
                           }
                        }
                     }
                  }

                  // The replacement strokes fire on key release and go into the map returned by
                  // getInputMap(), the one used while the component has focus.
                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.CTRL_MASK,true),"DISABLE_COPY_PASTE");
                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.CTRL_MASK,true),"DISABLE_COPY_PASTE");
                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.CTRL_MASK,true),"DISABLE_COPY_PASTE");

                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_C,InputEvent.META_MASK,true),"DISABLE_COPY_PASTE");
                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_X,InputEvent.META_MASK,true),"DISABLE_COPY_PASTE");
                  cmp.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_V,InputEvent.META_MASK,true),"DISABLE_COPY_PASTE");

                  // The action name links the six strokes above to this action; a new action
                  // instance replaces the old one on every focus gain.
                  cmp.getActionMap().put("DISABLE_COPY_PASTE",new AbstractAction()
                  {
                     @Override
                     public void actionPerformed(ActionEvent e)
                     {
                        // With a null parent the dialog is not tied to any window.
                        JOptionPane.showMessageDialog(null,"Copy/Paste Action Disabled");
                     }

                  });
               }
            }
         };

         // The listener is never removed here, so it keeps acting on every later focus change.
         KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener(focusListener);
      }
   }

}
