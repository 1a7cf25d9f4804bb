package com.mc.ui.framework.deprecated;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.dialogs.DialogBase;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Modal prompt for one line of text; getTextInput returns the entered text, or null when
 * cancelled.
 */
public class SingleInputDialog extends DialogBase implements ActionListener, DocumentListener
{
    protected Icon m_messageIcon;
    
    protected String m_message = "";
    protected String m_textFieldLabel = Messages.MSG_COMPONENT_NAME_2;
    protected String m_submitButtonLabel = Messages.MSG_COMPONENT_SUBMIT;
    protected String m_cancelButtonLabel = Messages.MSG_COMPONENT_CANCEL_11;

    protected JButton m_buttonSubmit;
    protected JButton m_buttonCancel;
    protected JTextField m_textField;
    
    protected String m_textInput;

    public SingleInputDialog(JFrame mainFrame, String dialogTitle, Icon messageIcon,
            String message, String textFieldLabel, String submitButtonLabel, String cancelButtonLabel)
    {
        // Null message and label arguments keep the default texts from Messages.
        super(mainFrame, dialogTitle, true);
        
        m_messageIcon = messageIcon;
        
        if (message != null)
            this.m_message = message;
        
        if (textFieldLabel != null)
            this.m_textFieldLabel = textFieldLabel;
        
        if (submitButtonLabel != null)
            this.m_submitButtonLabel = submitButtonLabel;
        
        if (cancelButtonLabel != null)
            this.m_cancelButtonLabel = cancelButtonLabel;
        
        initVariables();
        initWindow();
    }
    
    protected void initVariables()
    {
        m_buttonSubmit = new JButton(m_submitButtonLabel);
        m_buttonSubmit.addActionListener(this);
        m_buttonSubmit.setToolTipText(m_submitButtonLabel);
        
        m_buttonCancel = new JButton(m_cancelButtonLabel);
        m_buttonCancel.addActionListener(this);
        m_buttonCancel.setToolTipText(m_cancelButtonLabel);
        
        m_textField = new JTextField(15);
        m_textField.getDocument().addDocumentListener(this);
        m_textField.requestFocusInWindow();
        
        // Submit stays disabled until the field holds text other than whitespace.
        m_buttonSubmit.setEnabled(false);
    }
    
    protected void initWindow()
    {
        JPanel rootPanel = new JPanel(new VerticalLayout(5, 3, 0));
        
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.X_AXIS));

        JPanel leftPanel = new JPanel(new VerticalLayout(10, 3, 1));
        JPanel rightPanel = new JPanel(new VerticalLayout(10, 3, 1));
        
        JPanel textFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        textFieldPanel.add(new JLabel(m_textFieldLabel));
        textFieldPanel.add(m_textField);
        
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(m_buttonSubmit);
        buttonPanel.add(m_buttonCancel);

        leftPanel.add(Box.createHorizontalStrut(10));
        leftPanel.add(new JLabel(m_messageIcon));

        // The message area is six rows by twenty columns and wraps at word boundaries.
        JTextArea textArea = new JTextArea(m_message, 6, 20);
        textArea.setFont(new JLabel().getFont());
        makeTextAreaLookLikeLabel(textArea);

        rightPanel.add(Box.createHorizontalStrut(5));
        rightPanel.add(textArea);
        rightPanel.add(textFieldPanel);
        rightPanel.add(buttonPanel);

        contentPanel.add(Box.createHorizontalStrut(10));
        contentPanel.add(leftPanel);
        contentPanel.add(Box.createHorizontalStrut(20));
        contentPanel.add(rightPanel);
        contentPanel.add(Box.createHorizontalStrut(10));
        
        rootPanel.add(Box.createVerticalStrut(10));
        rootPanel.add(contentPanel);

        setContentPane(rootPanel);

        pack();
        centerInParent();
    }
    
    /**
     * Returns only after setVisible(true) returns, which for a modal dialog means after submit or
     * cancel has hidden it.
     */
    public String getTextInput()
    {
        setVisible(true);
        
        return this.m_textInput;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == this.m_buttonCancel)
        {
            setVisible(false);
            dispose();
            
            // A null result tells the caller the dialog was cancelled.
            this.m_textInput = null;
        }
        else if(e.getSource() == this.m_buttonSubmit)
        {
            // The text is returned as typed and not trimmed, although the submit check ignores
            // surrounding whitespace.
            this.m_textInput = m_textField.getText();
            setVisible(false);
            dispose();
        }
    }
    
    @Override
    public void changedUpdate(DocumentEvent e)
    {
        
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        // Inserting only whitespace leaves submit disabled.
        if(m_textField.getText() != null && !m_textField.getText().trim().equals(""))
        {
            m_buttonSubmit.setEnabled(true);
        }
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        // Deleting down to empty or whitespace disables submit again.
        if(m_textField.getText() == null || m_textField.getText().trim().equals(""))
        {
            m_buttonSubmit.setEnabled(false);
        }
    }
    
    /**
     * Read-only, wrapped at word boundaries, in label colours and without a border.
     */
    protected void makeTextAreaLookLikeLabel(JTextArea textArea)
    {
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        makeTextComponentLookLikeLabel(textArea);
    }

    protected void makeTextComponentLookLikeLabel(JTextComponent textcomponent)
    {
        textcomponent.setEditable(false);
        textcomponent.setBackground((Color) UIManager.get("Label.background"));
        textcomponent.setForeground((Color) UIManager.get("Label.foreground"));
        textcomponent.setBorder(null);
    }
}
