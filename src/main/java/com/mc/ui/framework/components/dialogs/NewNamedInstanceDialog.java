package com.mc.ui.framework.components.dialogs;

import com.mc.common.resource.Messages;
import com.mc.common.util.DocumentListenerAdapter;
import com.mc.ui.framework.Context;
import com.mc.ui.framework.components.text_inputs.LimitedTextField;
import com.mc.ui.framework.utils.NameValidationUtils;

import java.awt.Dimension;
import java.util.Collection;
import java.util.Collections;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

import net.miginfocom.swing.MigLayout;

/**
 * Use this dialog to define a name for a new instance.
 */
public class NewNamedInstanceDialog extends EditInstanceDialog {

	private static final long serialVersionUID = 1L;
	protected final JLabel     m_nameLabel;
    protected final JTextField m_nameField;
    private Collection<String> m_knownInstanceNames;
    private Collection<String> m_restrictedNames = Collections.emptyList();

    /**
     * 
     * @param title title of the dialog. will be used verbatim. "new" prefix will be added
     * @param context current context
     */
    public NewNamedInstanceDialog(String title, Context context) {
        this(title, context, true, null);
    }

    /**
     * 
     * @param title title of the dialog. will be used verbatim. "new" prefix will be added
     * @param context current context
     * @param knownInstanceNames Collection of instance names already in use
     */
    public NewNamedInstanceDialog(String title, Context context, Collection<String> knownInstanceNames) {
        this(title, context, true, knownInstanceNames);
    }

    /**
     * 
     * @param title title of the dialog. will be used verbatim
     * @param context current context
     * @param isNew if true, prefix title with "new"
     */
    public NewNamedInstanceDialog(String title, Context context, boolean isNew) {
        this(title, context, isNew, null);
    }

    /**
     * 
     * @param title title of the dialog. will be used verbatim
     * @param context current context
     * @param knownInstanceNames Collection of instance names already in use
     * @param isNew if true, prefix title with "new"
     */
    public NewNamedInstanceDialog(String title, Context context, boolean isNew, Collection<String> knownInstanceNames) {
        this(title, context, isNew, true, knownInstanceNames);
    }
    
    /**
     * 
     * @param title dialog title
     * @param context current context
     * @param isNew add "new" prefix to the title?
     * @param addNameToLayout if false, the name label and field are NOT added to the dialog
     * @param knownInstanceNames Collection of instance names already in use
     */
    protected NewNamedInstanceDialog(String title, Context context, boolean isNew, boolean addNameToLayout, Collection<String> knownInstanceNames) {
        // The title is always prefixed: with the "new" message when isNew is true, otherwise with
        // the edit message, followed by a space.
        super( (isNew ? Messages.MSG_COMPONENT_NEW : Messages.MSG_COMPONENT_EDIT_8) + " " + title, true);

        // A null becomes an empty set, so validateName() needs no null check.
        m_knownInstanceNames = knownInstanceNames == null ? Collections.<String>emptySet() : knownInstanceNames;

        m_nameField = new LimitedTextField(50);
        // Every edit re-validates, which keeps the OK button, its tooltip and the error line in
        // step with the text.
        m_nameField.getDocument().addDocumentListener(new DocumentListenerAdapter() {
            public void documentChanged(DocumentEvent e) {
                handleNameChanged(m_nameField.getText());
            }
        });
        m_nameLabel    = new JLabel(Messages.MSG_COMPONENT_NAME_13 + ":");
        m_okButton.setText(Messages.MSG_COMPONENT_CREATE);
        // OK stays disabled until a name passes validation.
        m_okButton.setEnabled(false);

        this.m_contentPanel.setLayout(new MigLayout("fill",
                "11[right]5[left]11", // 2 Columns
                "11[]11")); // 1 Rows
        if (addNameToLayout) {
            this.m_contentPanel.add(m_nameLabel, "");
            this.m_contentPanel.add(m_nameField, "growx");
        }
        setName("New instance dialog. Use getInstanceName() for instance name");
        setMinimumSize(new Dimension(350, 150));
    }
    
	public String getSelectedName() {
    	return this.m_nameField.getText();
    }

	public void setOkButtonText(String text) {
		m_okButton.setText(text);
	}
	
	/**
     * 
     * @param names Collection of instance names already in use
	 */
	public void setKnownNames(Collection<String> names) {
	    // Unlike setRestrictedNames(), null is rejected here. The current text is checked again
	    // against the new names.
	    if (names == null) throw new IllegalArgumentException("No names specified");
	    m_knownInstanceNames = names;
	    handleNameChanged(m_nameField.getText());
	}
	
	/**
	 * Null clears all restrictions. The current text is re-validated at once.
	 */
	public void setRestrictedNames(Collection<String> restrictedNames) {
	    m_restrictedNames = restrictedNames != null ? restrictedNames : Collections.<String>emptyList();
	    handleNameChanged(m_nameField.getText());
	}

	public void setNameLabelText(String newText) {
		m_nameLabel.setText(newText);
	}

	public void setNameFieldText(String newText) {
		m_nameField.setText(newText);
	}

	@Override
	public void requestFocus() {
		super.requestFocus();
		// Called after super, so focus ends up in the name field and the user can type
		// immediately.
		m_nameField.requestFocusInWindow();
	}
    
	/**
	 * Returns null when the name is acceptable. Checks run in order: format, then restricted
	 * names, then names already taken. The first failing check's message is returned.
	 */
	protected String validateName(String name) {
	    String validationError = NameValidationUtils.validateName(name);
	    if (validationError != null) return validationError;
	    if (NameValidationUtils.isKnownName(name, m_restrictedNames))
	        return "Specified name is restricted";
	    if (NameValidationUtils.isKnownName(name, m_knownInstanceNames))
	        return Messages.MSG_COMPONENT_THIS_NAME_IS_ALREADY_TAKEN;
	    return null;
	}
	
	/**
	 * A valid name sets the tooltip to the button's own text. setError(null) restores the default
	 * help line.
	 */
	protected void handleNameChanged(String newText) {
	    String validationError = validateName(newText);
        if (validationError == null) {
            m_okButton.setEnabled(true);
            m_okButton.setToolTipText(m_okButton.getText());
        } else {
            m_okButton.setEnabled(false);
            m_okButton.setToolTipText(validationError);
        }
        setError(validationError);
	}
	
}
