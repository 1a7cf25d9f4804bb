/*
 * Provides an HTML text editor panel: a JTextPane in text/html mode inside a scroll pane, with a
 * toolbar above it whose buttons come from the requested Operation list. Bold, italic and
 * underline reuse the StyledEditorKit actions. The list buttons insert markup through
 * HTMLEditorKit actions. The link button runs EditLink, which opens an EditLinkDialog and replaces
 * the selection with an escaped anchor. HyperlinkListener watches the pane and, through getHref
 * and getAttribute, shows a link's URL as a tooltip; it opens the link in a browser on click when
 * the pane is read-only or Ctrl is held. setText and getText wrap and unwrap the body of the full
 * HTML that setHTML and getHTML exchange.
 */
package com.mc.ui.framework.components.text_inputs;

import com.mc.common.resource.Messages;
import com.mc.common.util.BrowserControl;
import com.mc.ui.framework.UIDefines;
import com.mc.ui.framework.components.buttons.FlatButton;
import com.mc.ui.framework.components.dialogs.DialogBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import net.miginfocom.swing.MigLayout;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Text input component which supports inline-HTML text entry
 */
public class HTMLTextArea extends JPanel
{
	private static final long serialVersionUID = 8275322877022087196L;
	private static final Icon s_bold = new ImageIcon(UIDefines.IMG_BOLD16);
	private static final Icon s_italic = new ImageIcon(UIDefines.IMG_ITALIC16);
	private static final Icon s_underline = new ImageIcon(UIDefines.IMG_UNDERLINE16);
	private static final Icon s_link = new ImageIcon(UIDefines.IMG_LINK16);
	private static final Icon s_orderedList = new ImageIcon(UIDefines.IMG_ORDERED_LIST16);
	private static final Icon s_unorderedList = new ImageIcon(UIDefines.IMG_UNORDERED_LIST16);
	
	/**
	 * Shown over a link only when a click would follow it, that is when Ctrl is held or the pane
	 * is read-only; s_normalCursor restores the pane afterwards.
	 */
	private static final Cursor s_handCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	private static final Cursor s_normalCursor = Cursor.getDefaultCursor();
	
	private static final Color s_editableColor = Color.WHITE;
	/**
	 * Taken from a fresh JPanel at class load, so read-only text sits on the current
	 * look-and-feel's panel background.
	 */
	private static final Color s_uneditableColor = new JPanel().getBackground();
	
	/**
	 * Used as the spacing between toolbar buttons and also between the Cancel and OK buttons of
	 * the link dialog.
	 */
	private static final Dimension s_buttonGap = new Dimension(3, 3);
		
	/**
	 * Operations supported by HTMLTextArea. Used to configure what
	 * option are available to the user
	 */
	public static enum Operation
	{
		/** Bolds the selected text */
		BOLD,
		
		/** Italicizes the selected text */
		ITALIC,
		
		/** Underlines the selected text */
		UNDERLINE,
		
		/** Creates a link for the selected text */
		LINK,
		
		/** Inserts an unordered list */
		UNORDERED_LIST,
		
		/** Inserts an ordered list */
		ORDERED_LIST
	}
	
	/**
	 * Toolbar of formatting buttons, hidden together with editing by setEditable(false).
	 */
	private final JPanel m_buttonPanel;
	private final JTextPane m_textPane;

    /**
     * Creates a new instance of the component
     */
	public HTMLTextArea()
	{
		// Enables every Operation, so all six buttons appear.
		this(Arrays.asList(Operation.values()));
	}

    /**
     * Creates a new instance of the component with the specified
     * operations
     * 
     * @param operations
     *            The operations that should be supported by
     *            this component ({@link Operation}
     */
	public HTMLTextArea(List<Operation> operations)
	{
		// A null list is rejected. An empty list is allowed and yields a toolbar holding only the
		// trailing glue.
		if(operations == null)
		{
			throw new IllegalArgumentException("No operatoins specified");
		}
		
		//Create the text pane
		m_textPane = new JTextPane();
		// The HTML content type gives the pane an HTMLDocument and HTMLEditorKit, which EditLink
		// and the list actions rely on.
		m_textPane.setContentType("text/html");
		
		//Listen for links
		final HyperlinkListener hyperlinkListener = new HyperlinkListener(m_textPane);
		// One listener is registered for both motion and clicks: moves update the cursor and
		// tooltip, and clicks open the link.
		m_textPane.addMouseMotionListener(hyperlinkListener);
		m_textPane.addMouseListener(hyperlinkListener);
					
		//Create the button panel with the specified buttons
		m_buttonPanel = new JPanel();
		m_buttonPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));
		m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
		
		JButton button;		
		// Set once any button has been added, so a rigid gap goes only between buttons and never
		// before the first one. Buttons appear in the fixed order below, whatever the list's
		// order, and duplicates in the list have no effect because only contains is tested.
		boolean gapRequired = false;
		
		//Add a button for each required operation
		if(operations.contains(Operation.BOLD))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			final Action boldAction = new StyledEditorKit.BoldAction();
			button = createToolbarButton(boldAction, s_bold, Messages.MSG_COMPONENT_BOLD);
			m_buttonPanel.add(button);
			mapAction("ctrl B", boldAction);
			gapRequired = true;
		}
		if(operations.contains(Operation.ITALIC))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			final Action italicAction = new StyledEditorKit.ItalicAction();
			button = createToolbarButton(italicAction, s_italic, Messages.MSG_COMPONENT_ITALIC);
			m_buttonPanel.add(button);
			mapAction("ctrl I", italicAction);
			gapRequired = true;
		}
		if(operations.contains(Operation.UNDERLINE))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			final Action underlineAction = new StyledEditorKit.UnderlineAction();
			button = createToolbarButton(underlineAction, s_underline, Messages.MSG_COMPONENT_UNDERLINE);
			m_buttonPanel.add(button);
			mapAction("ctrl U", underlineAction);
			gapRequired = true;
		}
		if(operations.contains(Operation.LINK))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			// EditLink resolves its pane through TextAction.getEditor, which falls back to the
			// most recently focused text component when the event comes from the toolbar button.
			final Action editLinkAction = new EditLink();
			button = createToolbarButton(editLinkAction, s_link, Messages.MSG_COMPONENT_LINK);
			m_buttonPanel.add(button);
			gapRequired = true;
		}
		
		// The ordered-list button is placed before the unordered one, the reverse of the enum's
		// order.
		if(operations.contains(Operation.ORDERED_LIST))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			//Use HTML to insert an ordered list
			final HTMLEditorKit.InsertHTMLTextAction orderedListAction = new HTMLEditorKit.InsertHTMLTextAction(
				"OL", "<ol><li></li></ol>", HTML.Tag.OL, HTML.Tag.LI, HTML.Tag.P, HTML.Tag.OL);
			
			// The action inserts an empty one-item list at the caret. The tag arguments tell
			// HTMLEditorKit which parent element the markup may go into, with P as the alternative
			// parent.
			button = createToolbarButton(orderedListAction, s_orderedList, Messages.MSG_COMPONENT_NUMBERED_LIST_ITEM);
			m_buttonPanel.add(button);
			gapRequired = true;
		}
		
		if(operations.contains(Operation.UNORDERED_LIST))
		{
			if(gapRequired)
			{
				m_buttonPanel.add(Box.createRigidArea(s_buttonGap));
			}
			
			//Use HTML to insert an unordered list
			final HTMLEditorKit.InsertHTMLTextAction unorderedListAction = new HTMLEditorKit.InsertHTMLTextAction(
				"UL", "<ul><li></li></ul>", HTML.Tag.UL, HTML.Tag.LI, HTML.Tag.P, HTML.Tag.UL);
			
			button = createToolbarButton(unorderedListAction, s_unorderedList, Messages.MSG_COMPONENT_BULLETTED_LIST_ITEM);
			m_buttonPanel.add(button);
			gapRequired = true;
		}
		
		//Stretch the rest of the buttons
		m_buttonPanel.add(Box.createHorizontalGlue());
		
		//Some built in actions
		initActions();
		
		// The scroll pane's border is removed so only the toolbar's bottom matte line separates
		// the two parts.
		final JScrollPane scrollPane = new JScrollPane(m_textPane);
		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		
		//Set the layout
		setLayout(new BorderLayout());
		add(m_buttonPanel, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);
	}
	
	/**
	 * @return The HTML within the editor
	 */
	public String getHTML()
	{
		// Returns the complete document as serialized by the HTML editor kit, including the html,
		// head and body tags.
		return m_textPane.getText();
	}
	
	/**
	 * Intializes the editor with HTML data. This method
	 * does not omit HTML/head/body tags, it sets the full HTML of the editor
	 * component
	 * 
	 * @param html
	 */
	public void setHTML(final String html)
	{
		// Replaces the whole document; the string is parsed as HTML because of the pane's content
		// type.
		m_textPane.setText(html);
	}
	
	/**
	 * Sets the body content of the editor, wrapping it in HTML/head/body
	 * tags. Null or empty text clears the document.
	 * 
	 * @param text The HTML body content
	 */
	public void setText(final String text)
	{		
		// Example: "<b>hi</b>" becomes "<html><head/><body><b>hi</b></body></html>" and is passed
		// to setHTML. Null or "" takes the else branch instead.
		if ( text != null && text.length() > 0)
		{
			final String html;
			
			if (text != null)
			{
				html = text;
			}
			else
			{
				html = "";
			}
	
			final String strValue = "<html><head/><body>" + html + "</body></html>";
			setHTML(strValue);
		}
		else
		{
	    	// Removing the document's full length empties it without parsing any new HTML.
	    	final Document document = m_textPane.getDocument();
			try
			{
				//Clear the entire HTML text
				document.remove(0, document.getLength());
			}
			catch(final BadLocationException e)
			{
				//Should never happen
				throw new RuntimeException("Programming error: Unable to remove everything from the document", e);
			}
		}
	}
	
	/**
	 * Returns the trimmed text between the first "<body>" and the first "</body>" in getHTML's
	 * output. For example, "<html><body>\n  <p>x</p>\n</body></html>" gives "<p>x</p>". It expects
	 * getHTML to contain both exact tags.
	 */
	public String getText()
	{
		String html = getHTML();
		final int startIndex = html.indexOf("<body>");
		final int endIndex = html.indexOf("</body>");
		
		return html.substring(startIndex + "<body>".length(), endIndex).trim();
	}
	
	/**
	 * Allows or disallows editing
	 * 
	 * @param isEditable
	 */
	public void setEditable(boolean isEditable)
	{
		// Read-only mode hides the toolbar and switches to the panel background, and editing mode
		// restores white. In read-only mode a plain click follows links (see HyperlinkListener).
		m_textPane.setEditable(isEditable);
		m_buttonPanel.setVisible(isEditable);
		
		m_textPane.setBackground(isEditable ? s_editableColor : s_uneditableColor);
	}
	
    /**
     * The icon and tooltip are set after setAction, and the text is cleared, so the button shows
     * only the icon and not the name that setAction copies from the action.
     */
    private JButton createToolbarButton(final Action action, final Icon icon, final String tooltipText)
    {
        FlatButton button = new FlatButton();
        button.setAction(action);
        button.setIcon(icon);
        button.setText("");
        button.setToolTipText(tooltipText);
        
        return button;
    }
    
    /**
     * Binds Ctrl+C, Ctrl+X and Ctrl+V to the DefaultEditorKit clipboard actions on both the panel
     * and the pane.
     */
    private void initActions()
    {
    	mapAction("ctrl C", new DefaultEditorKit.CopyAction());
    	mapAction("ctrl X", new DefaultEditorKit.CutAction());
    	mapAction("ctrl V", new DefaultEditorKit.PasteAction());
    }
    
    /**
     * Registers the keystroke in the WHEN_FOCUSED input maps of both the panel and the pane.
     * action.toString() is the key linking each input map to its action map, so two actions with
     * the same toString would overwrite each other's binding.
     */
    private void mapAction(String keyStroke, Action action)
    {
        this.getInputMap().put(KeyStroke.getKeyStroke(keyStroke), action.toString());
        this.getActionMap().put(action.toString(), action);
        
        m_textPane.getInputMap().put(KeyStroke.getKeyStroke(keyStroke), action.toString());
        m_textPane.getActionMap().put(action.toString(), action);
    }
    
    /**
     * Toolbar action that creates or replaces a link at the selection, prefilling the dialog from
     * any link already under the selection's midpoint.
     */
    private static class EditLink extends HTMLEditorKit.HTMLTextAction
    {
		private static final long serialVersionUID = 1L;

		private EditLink()
		{
			super("edit-link");
		}
		
		@Override
		public void actionPerformed(final ActionEvent e)
		{
			final JEditorPane editor = getEditor(e);
			if (editor != null)
			{
				final HTMLDocument document = getHTMLDocument(editor);
				// A selection start of exactly 1 is treated as 0; every other start is used as it
				// is.
				final int start = (editor.getSelectionStart() == 1) ? 0 : editor.getSelectionStart();
				final int end = editor.getSelectionEnd();
						
				// The existing href and target are read at the selection's midpoint; for example,
				// a selection from 4 to 10 is looked up at 7. With no selection, both ends are the
				// caret.
				final EditLinkDialog dialog = new EditLinkDialog(editor.getSelectedText(), HTMLTextArea.getHref(document, (start + end)/2), HTMLTextArea.getTarget(document, (start + end)/2));
				dialog.centerInScreen();
				dialog.setVisible(true);
				
				// Read after setVisible(true) returns; the document is left unchanged when the
				// dialog was cancelled or closed.
				if(dialog.m_okClicked)
				{
					try
					{
						//remove the highlighted text (if any)
						if(end > start)
						{
							// The selected text is deleted first and the anchor is then inserted
							// at start, so the link replaces the selection. With an empty
							// selection, the anchor is inserted at the caret.
							document.remove(start, end - start);
						}
					
						// Builds <a href="URL" target="TARGET">TEXT</a> with each value
						// HTML-escaped, so quotes or angle brackets typed in the dialog stay
						// inside the attribute or the link text.
						final StringBuffer linkHtml = new StringBuffer();
						
						linkHtml.append("<").append(HTML.Tag.A);
						linkHtml.append(" ").append(HTML.Attribute.HREF).append("=\"").append(StringEscapeUtils.escapeHtml(dialog.getURL())).append("\"");
						linkHtml.append(" ").append(HTML.Attribute.TARGET).append("=\"").append(StringEscapeUtils.escapeHtml(dialog.getTarget())).append("\">");
						linkHtml.append(StringEscapeUtils.escapeHtml(dialog.getText()));
						linkHtml.append("</").append(HTML.Tag.A).append(">");
						
						// Pop and push depths of 0 insert the anchor at start within the current
						// paragraph, with A as the tag being inserted.
						getHTMLEditorKit(editor).insertHTML(document, start, linkHtml.toString(), 0, 0, HTML.Tag.A);
					}
					catch (BadLocationException ex)
					{
						throw new RuntimeException("Programming error: bad location for insert link", ex);
					}
					catch (IOException ex)
					{
						throw new RuntimeException("Programming error: cought IO excetopm", ex);
					}
				}
			}
		}
	}
    
    /**
     * Link dialog with text, URL and target fields. OK stays disabled until text and URL are both
     * non-empty, and m_okClicked records how the dialog was closed.
     */
    private static class EditLinkDialog extends DialogBase
    {
		private static final long serialVersionUID = 1L;
		
		private final JTextField m_textField;
		private final JTextField m_urlField;
		private final JTextField m_targetField;
		
		private final JButton m_okButton;
		private final JButton m_cancelButton;
		
		/**
		 * Set true only by the OK listener, which Enter also reaches, and false by Cancel; it
		 * stays false if the window is closed any other way.
		 */
		private volatile boolean m_okClicked = false;
		
		private EditLinkDialog(String text, String url, String target)
		{
			super(Messages.MSG_COMPONENT_EDIT_LINK, true);
			
			final JLabel textLabel = new JLabel(Messages.MSG_COMPONENT_TEXT_TO_DISPLAY);
			final JLabel urlLabel = new JLabel(Messages.MSG_COMPONENT_LINK_URL);
			final JLabel targetLabel = new JLabel("Target:");
			
			m_textField = new JTextField();
			m_textField.setPreferredSize(new Dimension(175, 22));
			// A null prefill becomes an empty field, as happens when there is no selection or no
			// link under it.
			m_textField.setText((text!=null) ? text : "");
			// Each field's caret listener re-checks the fields, so OK becomes enabled as soon as
			// text and URL are both non-empty.
			m_textField.addCaretListener(new CaretListener()
			{
				public void caretUpdate(CaretEvent e)
				{
					m_okButton.setEnabled(allFieldsEntered());
				}
			});
			
			m_urlField = new JTextField();
			m_urlField.setPreferredSize(new Dimension(175, 22));
			m_urlField.setText((url!=null) ? url : "");
			m_urlField.addCaretListener(new CaretListener()
			{
				public void caretUpdate(CaretEvent e)
				{
					m_okButton.setEnabled(allFieldsEntered());
				}
			});
			
			m_targetField = new JTextField();
			m_targetField.setPreferredSize(new Dimension(175, 22));
			m_targetField.setText((target!=null) ? target : "");
			m_targetField.addCaretListener(new CaretListener()
			{
				public void caretUpdate(CaretEvent e)
				{
					m_okButton.setEnabled(allFieldsEntered());
				}
			});
			
			m_okButton = new JButton(Messages.MSG_COMPONENT_OK_6);
			// The initial enabled state reflects the prefilled fields.
			m_okButton.setEnabled(allFieldsEntered());
			m_okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_okClicked = true;
					dispose();
				}
			});
			
			m_cancelButton = new JButton(Messages.MSG_COMPONENT_CANCEL_17);
			m_cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_okClicked = false;
					dispose();
				}
			});
			
			// Two columns of label and field in three rows, with 5-pixel margins and 7-pixel gaps
			// between rows.
			final JPanel centerPanel = new JPanel(new MigLayout("fill", "5[]5[]5", "5[]7[]7[]5"));
			centerPanel.add(textLabel, "");
			centerPanel.add(m_textField, "wrap");
			centerPanel.add(urlLabel, "");
			centerPanel.add(m_urlField, "wrap");
			centerPanel.add(targetLabel, "");
			centerPanel.add(m_targetField, "wrap");
			
			final JPanel buttonPanel = new JPanel();
			buttonPanel.setBorder(BorderFactory.createEmptyBorder(8, 5, 5, 5));
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(m_cancelButton);
			buttonPanel.add(Box.createRigidArea(s_buttonGap));
			buttonPanel.add(m_okButton);
			
			setLayout(new BorderLayout());
			add(centerPanel, BorderLayout.CENTER);
			add(buttonPanel, BorderLayout.SOUTH);
			
			initActions();
			
			setResizable(false);
			pack();
		}
		
		private String getText()
		{
			return m_textField.getText();
		}
		
		private String getURL()
		{
			String urlValue = m_urlField.getText();
			
			if (urlValue.startsWith("http://") || urlValue.startsWith("https://"))
			{
				return urlValue;
			}
			
			return "http://" + urlValue;
		}
		
		/**
		 * An empty target field still produces target="" in the anchor EditLink builds.
		 */
		public String getTarget()
		{
			String targetValue = m_targetField.getText();
			
			return (targetValue!=null) ? targetValue : "";
		}
		
		/**
		 * The target is optional; only text and URL must be non-empty.
		 */
		private boolean allFieldsEntered()
		{
			String text = m_textField.getText();
			String url = m_urlField.getText();
			
			return (text != null && text.length() > 0) && (url != null && url.length() > 0); 
		}
		
		/**
		 * Binds Enter and Ctrl+Enter anywhere in the dialog's window to okAction. That action
		 * fires the OK button's listeners only when the required fields are filled, so Enter
		 * cannot close the dialog with values missing.
		 */
		private void initActions()
		{
	        Action okAction = new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					if(allFieldsEntered())
					{
						//Click the OK button
						final ActionListener[] listeners = m_okButton.getActionListeners();	
						for(final ActionListener listener : listeners)
						{
							listener.actionPerformed(new ActionEvent(this, 0, "ok"));
						}
					}
				}
	        };
	        
	        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
	        
	        // The action object itself is the key linking the input map entry to the action map
	        // entry.
	        getRootPane().getActionMap().put(okAction, okAction);
	        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, okAction);
	        
	        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK);
	        
	        getRootPane().getActionMap().put(okAction, okAction);
	        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, okAction);
		}
    }
    
    /**
     * getHref and getTarget both read an anchor attribute from the character element at position,
     * returning null when none is found.
     */
    private static String getHref(DefaultStyledDocument document, int position)
    {
    	return getAttribute(document, HTML.Attribute.HREF, position);
    }
    
    private static String getTarget(DefaultStyledDocument document, int position)
    {
    	return getAttribute(document, HTML.Attribute.TARGET, position);
    }
    
    /**
     * Looks first for the attribute directly on the character element. It then looks inside the
     * attribute set stored under HTML.Tag.A, which is where HTMLDocument keeps an anchor's
     * attributes on its text runs.
     */
    private static String getAttribute(DefaultStyledDocument document, HTML.Attribute attribute, int position)
    {
    	Element element = document.getCharacterElement(position);
        AttributeSet attributes = element.getAttributes();
        
        if(attributes != null)
        {
	        //first try getting it from the attibutes directly
	        String temp = (String) attributes.getAttribute(attribute);
	        if(temp != null)
	        {
	        	return temp;
	        }
	        
	        //Then try getting it from the anchor (A) attribute set
	        Object linkAttribute = attributes.getAttribute(HTML.Tag.A);
	        // Returns null from here when the anchor set lacks the attribute, as for a link with
	        // no target.
	        if(linkAttribute != null && linkAttribute instanceof AttributeSet)
	        {
	        	AttributeSet linkAttributes = (AttributeSet)linkAttribute;
	        	
	        	return (String) linkAttributes.getAttribute(attribute);
	        }
        }
        
        return null;
    }
    
    /**
     * Mouse handler for hovering over and clicking links. It reads the document as a
     * DefaultStyledDocument, which HTMLDocument extends.
     */
    private static class HyperlinkListener extends MouseAdapter implements MouseMotionListener
    {
    	private final JTextPane m_textPane;
    	
    	private HyperlinkListener(JTextPane textPane)
    	{
    		m_textPane = textPane;
    	}
    	
        public void mouseMoved(MouseEvent e)
        {
            Point pt = new Point(e.getX(), e.getY());
            // viewToModel gives the document offset under the pointer, or a negative value when
            // there is none, in which case the cursor and tooltip are reset.
            int position = m_textPane.viewToModel(pt);
            
            if(position >= 0)
            {
                Document document = m_textPane.getDocument();

                if (document instanceof DefaultStyledDocument)
                {
                    DefaultStyledDocument hdoc = (DefaultStyledDocument) document;
                    String url = getHref(hdoc, position);
                    
                    if(url != null)
                    {
                    	// The tooltip shows the URL on any hover, but the hand cursor appears only
                    	// when a click would open the link.
                    	if(e.isControlDown() || !m_textPane.isEditable())
                    	{
                    		m_textPane.setCursor(s_handCursor);
                    	}
                        
                        m_textPane.setToolTipText(url);
                    }
                    else
                    {
                        resetView();
                    }
                }
                else
                {
                    resetView();
                }
            }
            else
            {
                resetView();
            }
        }
        
        /**
         * Dragging is ignored; the method is needed to implement MouseMotionListener.
         */
        public void mouseDragged(MouseEvent e)
        {
        }
        
        /**
         * Opens the link under the pointer with BrowserControl only in read-only mode or with Ctrl
         * held, so a plain click while editing just places the caret.
         */
        public void mouseClicked(MouseEvent e)
        {
            Point pt = new Point(e.getX(), e.getY());
            int position = m_textPane.viewToModel(pt);
            
            if(position >= 0)
            {
                Document document = m_textPane.getDocument();
                
                if(document instanceof DefaultStyledDocument)
                {
                    DefaultStyledDocument hdoc = (DefaultStyledDocument) document;
                    String url = getHref(hdoc, position);
                    
                    if (url != null)
                    {
                    	if(e.isControlDown() || !m_textPane.isEditable())
                    	{
                    		BrowserControl.displayURL(url);
                    	}
                    }
                }
            }
        }
        
        /**
         * Restores the default cursor and removes the tooltip when the pointer is not over a link.
         */
        private void resetView()
        {
        	m_textPane.setCursor(s_normalCursor);
        	m_textPane.setToolTipText(null);
        }
    }
}
