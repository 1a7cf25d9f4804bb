/*
 * Action that shows a dialog with the message and details of one error, parented to the context's
 * main frame. The error is fixed at construction.
 */
package com.mc.ui.framework.actions;

import com.mc.ui.framework.Context;
import com.mc.ui.framework.components.dialogs.ViewErrorDialog;
import com.mc.ui.framework.ui_messages.impl.ErrorMessage;

import java.awt.event.ActionEvent;

/**
 * Open the Error dialog documenting details of an error.
 */
public class ViewErrorDetails extends BackgroundActionBase
{
    private static final long serialVersionUID = 1L;

    /**
     * Marked transient, so it is left out when the action is serialized.
     */
    private final transient ErrorMessage m_error;

    /** Constructor. */
    public ViewErrorDetails(ErrorMessage error, Context context)
    {
        super("View Details...", context);
        // Rejecting null here stops execute from failing later on the background thread.
        if (error == null)
        {
            throw new IllegalArgumentException("No error specified");
        }
        m_error = error;
    }

    @Override
    protected void execute(ActionEvent e) throws Exception
    {
        // Builds a new dialog on every run, so each invocation opens its own window.
        ViewErrorDialog errorDialog = new ViewErrorDialog(m_error.getMessage(), m_error.getDetails(), m_context.getMainFrame());
        errorDialog.showDialog();
    }
}
