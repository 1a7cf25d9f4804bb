/*
 * Abstract editing dialog built on DialogBase. It stacks five rows top to bottom: a painted header
 * (caption, icon, help text), a messages area, a content panel supplied by subclasses, an
 * OK/Cancel bar and a busy panel that starts hidden. OK runs every registered
 * EditInstanceDialogListener's validateData. Only if all pass does it set m_okClicked, release the
 * dispose latch and, when m_disposeOnOK is set, dispose. showDialog creates the latch that
 * waitUntilDisposeRequested blocks on. dispose releases that latch and fires cancel listeners
 * unless OK was accepted. Help, error and warning text share one label, which is updated on the UI
 * thread and followed by a repack.
 */
package com.mc.ui.framework.components.dialogs;

import com.mc.common.Log;
import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.common.util.ListenerSupport;
import com.mc.ui.framework.Context;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.labels.BusyLabel;
import com.mc.ui.framework.components.labels.TitleLabel;
import com.mc.ui.framework.ui_messages.MessageContainer;
import com.mc.ui.framework.ui_messages.RegularMessagesHome;
import com.mc.ui.framework.ui_messages.UIMessage;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.painter.CompoundPainter;
import org.jdesktop.swingx.painter.GlossPainter;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.PinstripePainter;

public abstract class EditInstanceDialog extends DialogBase implements MessageContainer, ComponentSupportsReadOnly {

	private static final long serialVersionUID = 8129605331192310609L;
	
	/**
	 * Foreground colors that setWarning and setError apply to the shared help label.
	 */
	public static final Color s_warningColor = new Color(110, 110, 0);
	public static final Color s_errorColor = new Color(110, 0, 0);

    /**
     * Fired from dispose only while m_okClicked is false. This is kept apart from the OK button's
     * own action listeners.
     */
    final private ListenerSupport<ActionListener> m_cancelListeners = new ListenerSupport<ActionListener>("cancel listeners");

	/**
	 * Built once and shared by every instance. CompoundPainter paints in argument order, so the
	 * pinstripes go over the matte fill and the translucent gloss goes on top.
	 */
	protected static final Painter<JXPanel> s_topPanelPainter;
	static {
		MattePainter<?>    mp  = new MattePainter<Object>(UIDefines.COLOR_HEADER_2);
		GlossPainter<?>    gp  = new GlossPainter<Object>(makeAlpha(UIDefines.COLOR_ALMOST_WHITE ,0.3f), GlossPainter.GlossPosition.TOP);
		PinstripePainter<?> pp = new PinstripePainter<Object>(makeAlpha(UIDefines.COLOR_HEADER_1,0.2f),  45);
		s_topPanelPainter = new CompoundPainter<JXPanel>(mp, pp, gp); 
	}

    /**
     * Consulted in insertion order by handleOK. The first one returning false stops the OK.
     */
    List<EditInstanceDialogListener> m_listeners = new ArrayList<EditInstanceDialogListener>();

    /**
     * Add a new listener
     * @param toAdd listener to add
     */
    public void addListener(EditInstanceDialogListener toAdd) {
        m_listeners.add(toAdd);
    }

	protected final JXPanel  m_topPanel;
	protected final TitleLabel m_captionLabel;
	protected final JLabel   m_helpLabel;
	protected final JLabel   m_iconLabel;
	protected final RegularMessagesHome m_messagesHome;
	protected final JPanel   m_contentPanel;
    protected final JPanel   m_bottomPanel;
    protected final JButton  m_okButton;
    protected final JButton  m_cancelButton;
    protected final JLabel   m_progressLabel;
	protected final JPanel   m_progressPanel;

	/**
	 * Shown on each showDialog and restored whenever setError or setWarning receive null. A null
	 * value hides the help label altogether.
	 */
	protected String m_defaultHelpMessage = null;

	protected boolean m_isReadOnly      = false;
	/**
	 * When false, OK still records m_okClicked and releases the latch but leaves the dialog open.
	 */
	protected boolean m_disposeOnOK     = true;
	protected boolean m_okClicked       = false;
	/**
	 * Volatile because one thread may await it in waitUntilDisposeRequested while the UI thread
	 * counts it down. It is replaced on every showDialog.
	 */
	protected volatile CountDownLatch m_disposeLatch= null;

	/**
	 * Bound to the Enter key in attachKeyboardActions and unbound in detachKeyboardActions.
	 */
	Action            m_okAction;

	public EditInstanceDialog(String title) {
		this(title, true);
	}

	public EditInstanceDialog(String title, boolean isModal) {
		// Uses the main frame of the default Context as the parent.
		this(title, isModal, Context.getDefaultContext().getMainFrame());
	}

	/**
	 * Creates the dialog with a header, messages area, content panel, OK/Cancel buttons and a progress panel.
	 * 
	 * @param title the dialog title
	 * @param isModal is this dialog modal?
	 * @param parent the parent frame
	 */
	public EditInstanceDialog(String title, boolean isModal, Frame parent) {
		super(parent, title, isModal);

		//create items in the top panel
		m_iconLabel    = new JLabel();
		m_helpLabel    = new JLabel("Default text");
        m_captionLabel = new TitleLabel("Default caption");
        ComponentUtils.makeBold(m_captionLabel);
        ComponentUtils.makeBig(m_captionLabel);
        
        //create buttons
        m_okButton = new JButton();
        m_okButton.setText("Save");
        m_okButton.setToolTipText("Save changes and close the dialog");
        // Any listeners added later through addOkListener also sit on this button. They fire on
        // every click, even when a validator vetoes the OK.
        m_okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleOK();
            }
        });

        m_cancelButton = new JButton();
        m_cancelButton.setText("Cancel");
        m_cancelButton.setToolTipText("Discard changes and close the dialog");
        m_cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                handleCancel();
            }
        });

        //setup top panel
		m_topPanel     = new JXPanel(new MigLayout("fillx",
        		 					  "11[]push[]11",
        		 					  "11[]3[]8"));
		// The shared static painter draws the header background behind the caption, icon and help
		// label.
		m_topPanel.setBackgroundPainter(s_topPanelPainter);

		m_topPanel.add(m_captionLabel, "");    	   //put the caption label in the top-left
        m_topPanel.add(m_iconLabel, "wrap");	   //put the icon in the top-right
        m_topPanel.add(m_helpLabel, "spanx 2");    //put the message in the bottom-left

		//create items in the bottom panel
        m_bottomPanel = new JPanel(new MigLayout("fill", "11[]11", "11[]11"));
        m_bottomPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.lightGray));
        // The tags let MigLayout place OK and Cancel in button-bar order. hidemode 2 collapses a
        // button to zero size when setOkVisible or setCancelVisible hides it.
        m_bottomPanel.add(m_okButton, "split, tag ok, hidemode 2");
        m_bottomPanel.add(m_cancelButton, "tag cancel, hidemode 2");

        //create items in the messages home panel
		m_messagesHome = createMessagesHome();
		// The bottom border separates messages from the content. The header and button bar get
		// their own lines elsewhere.
		m_messagesHome.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.lightGray));

		//create a content panel - this is the subclasses' window
		m_contentPanel  = createContentPanel();

        m_progressLabel = new JLabel("Loading...");
        // The label is kept in a field so setBusyLabel can change the text after the panel is
        // built.
        m_progressPanel = createProgressPanel(m_progressLabel);

        // Enter key triggers OK only while the OK button is enabled
        m_okAction = new AbstractAction() {
			private static final long serialVersionUID = 1L;
			public void actionPerformed(ActionEvent e) {
                // setBusy and setReadOnly disable the button. This guard makes Enter follow the
                // same rule, so it does nothing while busy or read-only.
                if( m_okButton.isEnabled() ) {
                    handleOK();
                }
            }
        };
        getRootPane().setDefaultButton(m_okButton);

        // Five zero-gap rows, one per component added below. Rows whose component is hidden with
        // hidemode 2 collapse.
        setLayout(new MigLayout("fill", "0[left]0", "0[]0[]0[]0[]0[]0"));
        add(m_topPanel, "growx, wrap, wmin 400, hidemode 2");
        add(m_messagesHome, "growx, wrap");
		add(m_contentPanel, "grow,  wrap");
		add(m_bottomPanel, "growx, wrap, hidemode 2");
		add(m_progressPanel, "growx, wrap, hidemode 2");
		setResizable(false);
	}

	/**
	 * Shows the dialog, attaches keyboard actions and requests focus
	 */
    public void showDialog() {
        // A fresh one-shot latch for each showing. It is created before super.showDialog so it
        // already exists once the dialog can be interacted with.
        m_disposeLatch = new CountDownLatch(1);
        super.showDialog();
        attachKeyboardActions();
        // Clears any error or warning left over from a previous showing.
        setHelp(m_defaultHelpMessage);
        UIThreadUtils.runInUIThread( new Runnable() {
            @Override
            public void run() {
                EditInstanceDialog.this.requestFocus();
            }
        });
    }

	public void hideDialog() {
		UIThreadUtils.runInUIThread( new Runnable() {
            @Override
            public void run() {
                // Runs the overridden dispose below, which releases waiters and may fire cancel
                // listeners.
                dispose(); //release latch, notify cancel listeners and dispose
            }
        } );
    }

    public void setBusyLabel(String busyLabel) {
        m_progressLabel.setText(busyLabel);
    }
    
    public String getBusyLabel() {
        return m_progressLabel.getText();
    }

    /**
     * Disable buttons, disable contentPanel, make progress bar visible
     */
    public void setBusy(boolean isBusy) {
        ComponentUtils.setEnabled(m_contentPanel, !isBusy);
        // Read-only wins over busy. For example, after setReadOnly(true), setBusy(false) still
        // leaves OK disabled.
        m_okButton.setEnabled(!isBusy && !m_isReadOnly);
        m_cancelButton.setEnabled(!isBusy);
        setProgressPanelVisible(isBusy);
    }

    public void setDisposeOnOK(boolean dispose) {
    	m_disposeOnOK = dispose;
    }
    
    public boolean isOkClicked() {
    	return m_okClicked;
    }
    
    /**
     * Blocks until handleOK or dispose counts the latch down. It returns true only if OK passed
     * validation. Calling it on the UI thread would block the very events that release it.
     */
    public boolean waitUntilDisposeRequested() throws InterruptedException {
    	// If the dialog is not visible, it returns the current flag without waiting.
    	if( !m_dialogVisible ) {
    		//dialog was never shown
    		return m_okClicked;
    	}
    	m_disposeLatch.await();
    	return m_okClicked;
    }
    
	/**
	 * Sets caption of the dialog
	 * @param caption 
	 */
	public void setCaption(String caption){
		m_captionLabel.setText(caption);
	}

	/**
	 * Sets help message of the dialog
	 * @param help message text
	 */
	public void setHelp(String help) {
		setHelpMessage(help, Color.black);
	}
	
	/**
	 * Sets error message of the dialog
	 * @param error error text. If null, restore help message
	 */
	public void setError(String error) {
	    // A null argument is how callers clear an error and go back to the default help text.
	    if( error != null ) {
	        setHelpMessage(error, s_errorColor);
	    } else {
	        setHelp(m_defaultHelpMessage);
	    }
	}	
	
	public void setWarning(String warning) {
	    if( warning != null ) {
	        setHelpMessage(warning, s_warningColor);
	    } else {
	        setHelp(m_defaultHelpMessage);
	    }
	}
	/**
	 * Sets icon of the dialog
	 * @param icon 
	 */
	public void setIcon(Icon icon){
		m_iconLabel.setIcon(icon);
	}

	public boolean isReadOnly() {
		return m_isReadOnly;
	}
	
	public void setReadOnly(boolean readOnly) {
		m_isReadOnly = readOnly;
		// Read-only disables OK and marks the content read-only. setOkEnabled can still enable the
		// button afterwards.
		setOkEnabled(!readOnly);
		ComponentUtils.setReadOnly(m_contentPanel, readOnly);
	}

	public void setOkEnabled(boolean isEnabled) {
		m_okButton.setEnabled(isEnabled);
	}
	
	public void setOkText(String text) {
	    m_okButton.setText(text);
	}
	
    public void setOkTooltip(String tooltip) {
        m_okButton.setToolTipText(tooltip);
    }
	
	public void setOkVisible(boolean isVisible) {
		m_okButton.setVisible(isVisible);
	}
	
	public void setCancelVisible(boolean isVisible) {
		m_cancelButton.setVisible(isVisible);
	}

    /**
     * These listeners fire on each click regardless of validateData. Use addListener for vetoable
     * validation.
     */
    public void addOkListener(ActionListener listener) {
        m_okButton.addActionListener(listener);
    }

    public void addCancelListener(ActionListener listener) {
        m_cancelListeners.addListener(listener);
    }

    /**
     * Releases the dispose latch, notifies cancel listeners unless OK was clicked and disposes the dialog
     */
    public void dispose() {
        // Counting down a latch already at zero has no effect, so reaching here after handleOK is
        // harmless.
        if (m_disposeLatch != null) m_disposeLatch.countDown();

    	final ActionEvent actionEvent = new ActionEvent(this, 0, "cancel");
        // Closing without an accepted OK counts as a cancel, whether by the Cancel button or
        // hideDialog. Closing after an accepted OK does not fire these listeners.
        if (!m_okClicked) m_cancelListeners.fire(new ListenerSupport.FireOp<ActionListener>() {
            public void fire(ActionListener l) { 
            	l.actionPerformed(actionEvent); 
            }
        });
        super.dispose();
    }


	public void addMessage(UIMessage message) {
		m_messagesHome.addMessage(message);
	}

	/**
	 * Hops to the UI thread so it can be called from any thread. A null message hides the label,
	 * and pack resizes the dialog to fit the new text.
	 */
	protected void setHelpMessage(final String message, final Color color) {
    	UIThreadUtils.runInUIThread( new Runnable() {
            @Override
            public void run() {
                m_helpLabel.setForeground(color);
                m_helpLabel.setText(message);
                m_helpLabel.setVisible(message != null);
                EditInstanceDialog.this.pack();
            }    		
    	});
	}
   
	/**
	 * Return a JPanel for the main UI of the dialog. 
	 * By default this is just a blank panel with a border layout.
	 */
	protected JPanel createContentPanel() {
		// Subclasses replace this panel or its layout to hold their editors.
		return new JPanel(new BorderLayout());
	}

    protected void handleOK() {
            
        // any listener may veto closing the dialog
        for (EditInstanceDialogListener hl : m_listeners) {
            if (!hl.validateData()) {
                Log.info("validateData() return false.  Don't dispose dialog");
                return;
            }
        }

        m_okClicked = true;
        // Waiters are released even when m_disposeOnOK is false and the dialog stays up.
        if (m_disposeLatch != null) m_disposeLatch.countDown();

        if (m_disposeOnOK)
        	dispose();
    }

    protected void handleCancel() {
    	// Resetting the flag matters after an OK with m_disposeOnOK false. Otherwise a later
    	// cancel would skip the cancel listeners.
    	m_okClicked = false;
        dispose();
    }

    protected void setProgressPanelVisible(boolean isVisible) {
        m_progressPanel.setVisible(isVisible);
        // pack makes the dialog grow or shrink as the progress row appears or collapses.
        pack();
    }


    protected RegularMessagesHome createMessagesHome() {
        return new RegularMessagesHome();
    }

	/**
	 * The spinner runs from the start, but the panel begins hidden, so it is seen only after
	 * setBusy(true) shows it.
	 */
	protected JPanel createProgressPanel(JLabel progressLabel) {
	    progressLabel.setFont(progressLabel.getFont().deriveFont(Font.BOLD));
	    BusyLabel spinner = new BusyLabel();
	    spinner.setBusy(true);
	    JPanel progressPanel = new JPanel();
	    progressPanel.setVisible(false);
	    progressPanel.setOpaque(true);
	    progressPanel.setBackground(Color.white);
	    progressPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.gray));
	    progressPanel.setLayout(new MigLayout("fill", "11[]7[fill]push", "11[]11"));
	    progressPanel.add(spinner, "gap 5");
	    progressPanel.add(progressLabel, "");
	    return progressPanel;
	}

    protected void attachKeyboardActions() {
		super.attachKeyboardActions();
		
		// The action object itself serves as its action-map key. detachKeyboardActions removes it
		// by that same key.
		getRootPane().getActionMap().put(m_okAction, m_okAction);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // WHEN_IN_FOCUSED_WINDOW makes Enter reach m_okAction from any focused component in the
        // dialog.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, m_okAction);
	}

	protected void detachKeyboardActions() {
		super.detachKeyboardActions();

        getRootPane().getActionMap().remove(m_okAction);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Removes the Enter binding added in attachKeyboardActions.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).remove(stroke);
	}

	private static Color makeAlpha(Color color, float alpha) {
		// Converts 0–255 channels to 0–1 floats so the alpha can be given as a fraction. For
		// example, a red of 255 becomes 1.0, and an alpha of 0.3 is about 77 of 255.
		return new Color(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, alpha);
	}
}
