package com.mc.ui.framework.ui_messages.panels;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.buttons.CloseButton;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.ui_messages.MessageContainerSupportsClose;
import com.mc.ui.framework.ui_messages.impl.RegularMessage;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;

/**
 * Changing font and foreground of the text label will not work, because text is used inside text area, not in a label.
 * If you want to change text rendering for text component, use #m_messageArea
 * 
 * If your message is interactive, than you need to override close functionality in order to notify the model
 * (because user may close this message directly, not through the model API)
 * Override 'public void closeMessage()' for that.
 * It is invoked in UI thread, calling model's close from it is fine.
 * 
 */
public abstract class MessagePanelBase extends JXPanel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Hidden until setIcon is called with a non-null icon.
	 */
	protected final JLabel m_iconLabel;
	protected final JTextArea m_messageArea;
	protected final LinkLabel m_actionLabel;
	protected final CloseButton m_closeButton;
	
	protected Action m_action;
	protected RegularMessage.Type m_messageType;
	
	protected boolean m_isClosable = true;
	/**
	 * Prevents more than one ancestor listener being added while the panel has no parent.
	 */
	private boolean m_isClosePending;

	protected MessagePanelBase() {
		this(null, null);
	}
	
	protected MessagePanelBase(String message, Icon icon) {
		this(message, icon, RegularMessage.Type.REGULAR);
	}
	
	/**
	 * Subclasses that override initLayout or initListeners run before their own fields are
	 * assigned, so the overrides must not use those fields.
	 */
	protected MessagePanelBase(String message, Icon icon, RegularMessage.Type messageType) {
		m_messageType = messageType;
		
		m_closeButton = new CloseButton();
		m_closeButton.setToolTipText(Messages.MSG_COMPONENT_CLOSE_5);
		
		m_iconLabel = new JLabel();
		m_iconLabel.setVisible(false);
		
		// A throwaway label gives the look-and-feel default label font to derive the bold text
		// font.
		JLabel dummyLabel = new JLabel();
		
		m_messageArea = new JTextArea();
		m_messageArea.setFont(dummyLabel.getFont().deriveFont(Font.BOLD)); 
		m_messageArea.setEditable(false);
		m_messageArea.setOpaque(false);
		m_messageArea.setLineWrap(true);
		m_messageArea.setWrapStyleWord(true);
		m_messageArea.setVisible(false);
		
		m_actionLabel = new LinkLabel();
		
		ComponentUtils.makeBold(m_actionLabel);
		
		m_actionLabel.setVisible(false);
		
		setToolTipText("Choose close from the context menu or double-click to close");
		
		// Layout must exist before setText and setIcon, which only toggle visibility of components
		// already placed.
		initLayout();
		
		initListeners();
		
		if(message != null) {
			setText(message);
		}
		
		if(icon != null) {
			setIcon(icon);
		}
	}
	
	public void setText(String text) {
		m_messageArea.setText(text);
		// A null text hides the text area; with hidemode 1 it then takes no space.
		m_messageArea.setVisible(text != null);
	}
	
	public void setIcon(Icon icon) {
		m_iconLabel.setIcon(icon);
		m_iconLabel.setVisible(icon != null);
	}
	
	public void clearFonts() {
		JLabel dummyLabel = new JLabel();
		
		m_messageArea.setFont(dummyLabel.getFont());
	}
	
	public void setCloseVisible(boolean isVisible) {
		m_closeButton.setVisible(isVisible);
		revalidate();
	}
	
	public void setIsClosable(boolean isClosable) {
		m_isClosable = isClosable;
	}
	
	/**
	 * Clearing the old listeners stops clicks from running previous actions after repeated calls.
	 */
	public void setAction(Action action) {
		m_action = action;
		
		m_actionLabel.clearActionListeners();
		
		m_actionLabel.setVisible(action != null);
		
		// The label's text and click handler come only from an action that is enabled at call
		// time.
		if(action != null && action.isEnabled()) {
			m_actionLabel.setText((String)action.getValue(Action.NAME));
			
			m_actionLabel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					handleExecuteAction();
				}
			});
		}
	}
	
	/**
	 * Deferred to the event thread. If the panel has no parent yet, the removal is retried once it
	 * is added to one.
	 */
	public void closeMessage() {
		SwingUtilities.invokeLater(new Runnable() {
			
			@Override
			public void run() {
				Container parent = getParent();
				
				if(parent != null) {
					parent.remove(MessagePanelBase.this);
				} else if(!m_isClosePending) {
					m_isClosePending = true;
					addAncestorListener(new AncestorListener() {
						
						@Override
						public void ancestorRemoved(AncestorEvent event) {
							// doesn't matter
						}
						
						@Override
						public void ancestorMoved(AncestorEvent event) {
							// doesn't matter
						}
						
						@Override
						public void ancestorAdded(AncestorEvent event) {
							// A one-shot listener: it removes itself, then repeats the close now
							// that a parent exists.
							removeAncestorListener(this);
							m_isClosePending = false;
							closeMessage();
						}
					});
				}
			}
		});
	}
	
	/**
	 * The context menu is offered only inside a container that supports closing all messages.
	 */
	@Override
	public JPopupMenu getComponentPopupMenu() {
		if(getParent() instanceof MessageContainerSupportsClose) {
			return buildContextMenu((MessageContainerSupportsClose)getParent());
		}
		
		return super.getComponentPopupMenu();
	}
	
	// ================= PROTECTED METHODS ===================
	
	/**
	 * Base panel uses MigLayout which allows to create dynamic message sizing based on the component 
	 * dimensions in the layout. Optionally allows close button 
	 */
	protected void initLayout() {
		// Columns: icon, message at least 400 px wide, then a fixed 24 px close button; zero outer
		// insets.
		setLayout(new MigLayout("fillx", "0[left]5[400::]push[24!]0", "0[]0[]0"));
		
		// With hidemode 1, a hidden component takes zero size but keeps its cell.
		add(m_iconLabel, "hidemode 1, aligny top");
		
		add(m_messageArea, "growx, hidemode 1");
		
		add(m_closeButton, "hidemode 1, wrap");
		
		// With hidemode 2, a hidden action label leaves no gaps either.
		add(m_actionLabel, "skip, hidemode 2"); // on the next line, skipping icon
	}
	
	/**
	 * The menu lists the panel's action, if any, then the close items only when the panel is
	 * closable.
	 */
	protected JPopupMenu buildContextMenu(MessageContainerSupportsClose parent) {
		JPopupMenu result = new JPopupMenu();

		// show specific actions only if some action was specified to execute
		if (m_action != null) {
			result.add(m_action);
			result.addSeparator();
		}

		if (m_isClosable) {
			result.add(new MessagePanelActions.CloseAllMessagesAciton(parent));
			result.add(new MessagePanelActions.CloseMessageAciton(this));
		}

		return result;
	}
	
	protected void initListeners() {
		m_closeButton.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The button is ignored when closing has been disabled by setIsClosable.
				if(m_isClosable) {
					closeMessage();
				}
			}
		});
		
		MouseAdapter mouseListener = new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				// A double-click closes; a right-click opens the menu.
				if(e.getClickCount() == 2) {
					if(m_isClosable) {
						closeMessage();
					}
				} else if(e.getButton() == MouseEvent.BUTTON3 && getParent() instanceof MessageContainerSupportsClose) {
					JPopupMenu popupMenu = buildContextMenu((MessageContainerSupportsClose)getParent());
					
					if(popupMenu != null) {
						popupMenu.show(e.getComponent(), e.getX(), e.getY());
					}
				}
			}
		};
		
		addMouseListener(mouseListener);
		// Also added to the text area because it covers most of the panel and would otherwise take
		// the clicks.
		m_messageArea.addMouseListener(mouseListener);
	}
	
	/**
	 * This method is invoked when user clicks on the action item
	 */
	protected void handleExecuteAction() {
		if(m_action != null) {
			// Subclasses such as RegularMessagePanel override this to close the message after the
			// action has run.
			ActionEvent event = new ActionEvent(this, 0, "execute");
			
			m_action.actionPerformed(event);
		}
	}
}
