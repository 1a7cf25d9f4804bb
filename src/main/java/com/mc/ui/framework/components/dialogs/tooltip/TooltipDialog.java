package com.mc.ui.framework.components.dialogs.tooltip;

import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.buttons.CloseButton;
import com.mc.ui.framework.components.dialogs.TransparentFrame;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.components.labels.TitleLabel;
import com.mc.ui.framework.components.panels.GradientPanel;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Small always-on-top dialog styled like a tool tip, with a title bar, a close
 * button and a content panel.
 */
public class TooltipDialog extends TransparentFrame {
  /**
   * Height in pixels of the arrow tail passed to every border created in setTooltipLocation.
   */
  private static final int DEFAULT_TAIL_SIZE = 15;

  private static final long serialVersionUID = 1L;

  public enum DialogCloseMode {
    AUTOCLOSE_OFF, AUTOCLOSE_ON_FOCUS_LOST, AUTOCLOSE_ON_PARENT_FOCUS_LOST
  }

  protected TooltipDialogLocation m_tooltipLocation = TooltipDialogLocation.TOP_RIGHT;

  protected Component m_parentComponent = null;

  protected TitleLabel m_titleLabel;

  protected JPanel m_contentPanel;

  protected DialogCloseMode m_closeMode = DialogCloseMode.AUTOCLOSE_ON_FOCUS_LOST;

  /**
   * Listens to the parent windows focus so it can close the tooltip upon focus
   * changes
   */
  protected WindowListener m_parentWindowListener;

  /**
   * Listens to the parent's components so it can move the tooltip upon move of
   * the component.
   */
  protected ComponentListener m_parentComponentListener;
  protected WindowFocusListener m_focusListener;

  /**
   * The timer thread is not a daemon thread; it keeps running until cancel is called in
   * initCloseTimer, dispose or closeDialog.
   */
  Timer timer;
  TimerTask timerTask;
  JPanel titlePanel;
  JPanel mainPanel;

  /**
   * Only this constructor arms the five-second close timer; the JFrame-owned constructor below
   * does not.
   */
  public TooltipDialog(JDialog owner) {
    super(owner);
    initTooltipDialog();
    initCloseTimer();
  }

  /**
   * (Re)starts the timer that disposes the dialog after 5 seconds if it is
   * still visible.
   */
 public void initCloseTimer(){
    // Cancels any earlier timer so only one close task is pending; a cancelled java.util.Timer
    // cannot be reused, hence the new instance.
    if(timer != null){
      timer.cancel();
    }
     timer = new Timer("TooltipDialogTimer", false);
     timerTask = new TimerTask(){
       @Override
       public void run(){
         // Runs on the timer thread 5000 ms after scheduling; a dialog that is already hidden is
         // left alone.
         if(TooltipDialog.this.isVisible()) {
           TooltipDialog.this.dispose();
         }
       }
     };

     timer.schedule(timerTask, 5000);
  }

  public TooltipDialog(JFrame owner) {
    super(owner);
    initTooltipDialog();
  }

  private void initTooltipDialog() {
    m_titleLabel = new TitleLabel();
    ComponentUtils.makeBold(m_titleLabel);

    m_parentWindowListener = new TooltipParentWindowFocusListener();
    m_parentComponentListener = new TooltipParentWindowComponentListener();
    m_focusListener = new TooltipFocusListener();

    CloseButton closeButton = new CloseButton();

    closeButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        closeDialog();
      }
    });

    // Add title label and close button
    titlePanel = new GradientPanel(0, 0, UIDefines.COLOR_HEADER_1, 0, 30, UIDefines.COLOR_HEADER_2);

    // 11 px side insets, and the push gap sends the close button to the right edge; the row is
    // fixed at 30 px, matching the gradient's 0 to 30 span.
    titlePanel.setLayout(new MigLayout("fillx", "11[]push[]11", "0[30!, center]0"));
    titlePanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.lightGray));
    titlePanel.add(m_titleLabel, "");
    titlePanel.add(closeButton, "");

    // Build Content panel.
    m_contentPanel = new JPanel();

    // Zero gaps, so the title row sits directly on the content row with no padding.
    mainPanel = new JPanel(new MigLayout("fill", "0[]0", "0[]0[]0"));

    mainPanel.add(titlePanel, "growx, wrap");
    mainPanel.add(m_contentPanel, "grow, wrap");

    JPanel contentPanel = (JPanel) getContentPane();
    contentPanel.add(mainPanel, "Center");

    setAlwaysOnTop(true);

    // The window manager's close does nothing; closing goes through closeDialog so the timer is
    // cancelled and parent listeners are removed.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    setFocusable(true);
    addWindowFocusListener(m_focusListener);
    // The parent-window listener is also attached to this dialog, so deactivating it calls
    // handleFocusLost and closing it calls hideDialog.
    addWindowListener(m_parentWindowListener);

    // Installs the default tail border on the content pane that mainPanel was just added to.
    setTooltipLocation(TooltipDialogLocation.TOP_RIGHT);
  }

  /**
   * Set dialog title, shown in the title bar label.
   *
   * @param p_title
   *          dialog title
   */
  @Override
  public void setTitle(String p_title) {
    // Only the title bar label changes; super.setTitle is not called, so the window's own title
    // stays unset.
    m_titleLabel.setText(p_title);
  }

  /**
   * @param label
   *          Set dialog content message
   */
  public void setContent(JComponent label) {
    // Adds without removing earlier content, so calling this twice shows both components.
    m_contentPanel.add(label);
  }

  /**
   * Set how the component close should be automatically handled. It can
   * AUTOCLOSE_OFF - does not autoclose<br />
   * AUTOCLOSE_ON_FOCUS_LOST - closes the component when focus is lost and
   * selection AUTOCLOSE_ON_PARENT_FOCUS_LOST - closes only when the parent
   * component focus is lost and selection<br />
   *
   * @param newMode
   *          New mode.
   */
  public void setTooltipCloseMode(DialogCloseMode newMode) {
    // Read only by handleFocusLost. Even with AUTOCLOSE_OFF, losing focus to a window outside the
    // application (null opposite window) still hides the dialog.
    m_closeMode = newMode;
  }

  /**
   * Get the current tooltip location.
   *
   * @return Current tooltip location.
   */
  public TooltipDialogLocation getTooltipLocation() {
    return m_tooltipLocation;
  }


  /**
   * Set the current tooltip location.
   *
   * @param tooltipLocation
   *          The dialog location.
   */
  public void setTooltipLocation(TooltipDialogLocation tooltipLocation) {
    m_tooltipLocation = tooltipLocation;
    JPanel contentPane = (JPanel) getContentPane();

    // TOP_RIGHT and RIGHT_TOP get the same border class. With null, no branch matches and the
    // previous border stays.
    if (tooltipLocation == TooltipDialogLocation.TOP_RIGHT){
      contentPane.setBorder(new RightTopTooltipBorder(DEFAULT_TAIL_SIZE));
    }

    if (tooltipLocation == TooltipDialogLocation.BOTTOM_LEFT) {
      contentPane.setBorder(new BottomLeftTooltipBorder(DEFAULT_TAIL_SIZE));
    }else if (tooltipLocation == TooltipDialogLocation.RIGHT_MIDDLE){
      contentPane.setBorder(new RightMiddleTooltipBorderBase(DEFAULT_TAIL_SIZE));
    }else if (tooltipLocation == TooltipDialogLocation.RIGHT_TOP){
      contentPane.setBorder(new RightTopTooltipBorder(DEFAULT_TAIL_SIZE));
    }else if (tooltipLocation == TooltipDialogLocation.RIGHT_BOTTOM){
      contentPane.setBorder(new RightBottomTooltipBorderBase(DEFAULT_TAIL_SIZE));
    }
  }

  /**
   * Swaps the tail border for a plain line and removes the title bar, close button included. A
   * later setTooltipLocation restores a tail border but not the title bar.
   */
  public void hideToolTipIndicator(){
    JPanel contentPane = (JPanel) getContentPane();
    contentPane.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
    mainPanel.remove(titlePanel);
  }

  @Override
  public void hideDialog() {
    // Mirrors showDialog by detaching the listeners from the parent's window, so a hidden tooltip
    // no longer follows or reacts to it.
    if (m_parentComponent != null) {
      Window window = SwingUtilities.getWindowAncestor(m_parentComponent);
      if (window != null) {
        window.removeWindowListener(m_parentWindowListener);
        window.removeComponentListener(m_parentComponentListener);
      }
    }
    super.hideDialog();
  }

  /**
   * Shows the dialog next to the given component.
   *
   * @param parentComponent
   *          Component used for positioning the tooltip. Can be null
   */
  public void showDialog(Component parentComponent) {
    // Initial placement only; positionDialogOnScreen replaces it once the dialog is showing.
    this.setLocationRelativeTo(parentComponent);
    m_parentComponent = parentComponent;
    if (m_parentComponent != null) {
      Window window = SwingUtilities.getWindowAncestor(m_parentComponent);
      if (window != null) {
        // Listeners go on the parent's window, so moving the whole window also repositions the
        // tooltip.
        window.addWindowListener(m_parentWindowListener);
        window.addComponentListener(m_parentComponentListener);
      }

    }
    ;

    UIThreadUtils.runInUIThread(new Runnable() {
      public void run() {
        showDialog();

        // Positioning comes after showing because positionDialogOnScreen does nothing until
        // isShowing() is true.
        positionDialogOnScreen();
      }
    });
  }

  /**
   * Shows the dialog at the given screen position.
   *
   * @param onScreenX
   *          - the X position of the tooltip (on the screen) on the screen
   * @param onScreenY
   *          - the Y position of the tooltip (on the screen)
   */
  public void showDialog(int onScreenX, int onScreenY) {
    UIThreadUtils.runInUIThread(new Runnable() {
      public void run() {
        pack();
        // Packs first so getHeight reflects the content. The left edge sits 30 px left of the
        // point, vertically centred on it; e.g. point (500, 300) with height 80 gives (470, 260).
        setLocation(onScreenX - 30, (int) (onScreenY - (getHeight() / 2.0)));

        showDialog();
      }
    });

  }

  /**
   * Packs the dialog and repositions it relative to the parent component.
   */
  @Override
  public void pack() {
    super.pack();
    // Every pack also repositions; positionDialogOnScreen calls super.pack so it does not recurse
    // into this override.
    positionDialogOnScreen();
  }

  /**
   * Cancels the close timer and disposes of this window.
   */
  @Override
  public void dispose() {
    if(timer != null) {
      timer.cancel();
      // purge drops the cancelled task from the timer's queue.
      timer.purge();
    }
    super.dispose();
  }

  protected void closeDialog() {
    if(timer != null) {
      timer.cancel();
      timer.purge();
    }

    // Hides rather than disposes, unlike the timer path.
    hideDialog();
  }

  /**
   * Runs the given action and then hides the tooltip. Name and short description are copied so the
   * link shows the same text.
   */
  protected Component wrapAction(final Action action) {
    Action actionWrapper = new AbstractAction() {
      private static final long serialVersionUID = 1L;

      @Override
      public void actionPerformed(ActionEvent e) {
        action.actionPerformed(e);
        hideDialog();
      }
    };

    actionWrapper.putValue(AbstractAction.NAME, action.getValue(AbstractAction.NAME));
    actionWrapper.putValue(AbstractAction.SHORT_DESCRIPTION, action.getValue(AbstractAction.SHORT_DESCRIPTION));

    return new LinkLabel(actionWrapper);
  }

  /**
   * Decides whether focus loss should close the dialog
   */
  protected void handleFocusLost(Window oppositeWindow) {
    // A null opposite window means focus left for a window outside the application, so every mode
    // hides.
    if (oppositeWindow != null) {
      if (SwingUtilities.isDescendingFrom(oppositeWindow, this)) { // lost
                                                                   // focus to
                                                                   // an
                                                                   // element
                                                                   // inside
                                                                   // dialog
                                                                   // => do
                                                                   // not
        // hide dialog
        return;
      }

      if (m_closeMode == DialogCloseMode.AUTOCLOSE_ON_FOCUS_LOST) {
        hideDialog();
      } else if (m_closeMode == DialogCloseMode.AUTOCLOSE_ON_PARENT_FOCUS_LOST) {
        // Without a parent component, this mode never hides on focus loss.
        if (m_parentComponent != null) {
          if (oppositeWindow == SwingUtilities.getWindowAncestor(m_parentComponent)) {
            return; // focus went to the ancestor of this tooltip => do not
                    // hide
          }
          // hide dialog
          hideDialog();
        }
      }
    } else { // Lost focus to the desktop => hide dialog
      hideDialog();
    }
  }

  /**
   * Sets the new location for the dialog on the screen, based on it's
   * tooltipLocation.
   */
  private void positionDialogOnScreen() {
    // getLocationOnScreen throws IllegalComponentStateException unless the component is showing,
    // so both windows must be on screen.
    if (m_parentComponent != null && m_parentComponent.isShowing()) {
      if (isShowing()) {
        Point componentLocation = m_parentComponent.getLocationOnScreen();
        int componentWidth = m_parentComponent.getWidth();
        int componentHeight = m_parentComponent.getHeight();

        // Pack to update the heigth/ width
        super.pack();

        // Set dialog location
        if (m_tooltipLocation == TooltipDialogLocation.TOP_RIGHT) {
          // The dialog bottom rests on the component top. E.g. component at (200, 100), width 40,
          // dialog height 90 gives (180, 10).
          setLocation(componentLocation.x - componentWidth / 2, componentLocation.y - getHeight());
        }

        if (m_tooltipLocation == TooltipDialogLocation.BOTTOM_LEFT) {
          // The right edge ends 30 px past the component's centre, and the top sits 15 px below
          // the component top. E.g. x 200, width 40, dialog width 150 gives x = 100.
          setLocation(componentLocation.x + componentWidth / 2 - getWidth() + 30, componentLocation.y + 15);
        }else if(m_tooltipLocation == TooltipDialogLocation.RIGHT_TOP){
          // The dialog bottom ends 30 px below the component's vertical centre. E.g. y 100, height
          // 20, dialog height 90 gives 50.
          int yOffset = componentLocation.y - getHeight() + componentHeight/2 + 30;
          setLocation(componentLocation.x + componentWidth, yOffset);
        }else if(m_tooltipLocation == TooltipDialogLocation.RIGHT_BOTTOM) {
          // The dialog top starts 30 px above the component's vertical centre.
          int yOffset = componentLocation.y + componentHeight / 2 - 30;
          setLocation(componentLocation.x + componentWidth, yOffset);
        }else if(m_tooltipLocation == TooltipDialogLocation.RIGHT_MIDDLE) {
          // The dialog's centre sits 30 px above the component's centre. All RIGHT_* cases put the
          // left edge at the component's right edge.
          int yOffset = componentLocation.y - getHeight()/2 + componentHeight / 2 - 30;
          setLocation(componentLocation.x + componentWidth, yOffset);
        }
      }
    }
  }

  /**
   * Listens to focus of the parent component and matches to this component's
   * focus depending on the currently selected auto close mode
   */
  @SuppressWarnings("synthetic-access")
  protected class TooltipParentWindowFocusListener extends WindowAdapter {
    @Override
    public void windowClosed(WindowEvent e) {
      hideDialog();
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
      Window oppositeWindow = e.getOppositeWindow();
      handleFocusLost(oppositeWindow);
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
      // Both lost-focus and deactivated events call handleFocusLost, so one focus switch can call
      // hideDialog twice.
      Window oppositeWindow = e.getOppositeWindow();

      handleFocusLost(oppositeWindow);
    }
  }

  /**
   * Listens to the parent window's component in order to follow repositioning
   * of the parent component.
   */
  @SuppressWarnings("synthetic-access")
  protected class TooltipParentWindowComponentListener extends ComponentAdapter {
    @Override
    public void componentMoved(ComponentEvent e) {
      // Repositions later on the event thread, after the move event has been handled.
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          positionDialogOnScreen();
        }
      });
    }
  }

  @SuppressWarnings("synthetic-access")
  protected class TooltipFocusListener implements WindowFocusListener {
    @Override
    public void windowGainedFocus(WindowEvent arg0) {
    }

    @Override
    public void windowLostFocus(WindowEvent e) {
      Window oppositeWindow = e.getOppositeWindow();

      handleFocusLost(oppositeWindow);
    }
  }
}
