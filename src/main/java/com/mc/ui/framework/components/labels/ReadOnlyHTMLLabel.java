/*
 * Transparent panel around a non-editable HTML editor pane that shows HTML and reports text
 * selection. Caret updates become ordered from/to intervals for selection listeners, with (-1, -1)
 * meaning nothing is selected. Activated links inside frames are handled by the HTMLDocument;
 * others open in a browser off the UI thread, through the context's background task manager when a
 * context was given, otherwise on a new thread. setText and setTextRed wrap text in a div styled
 * with the default JLabel font, and setMaximumWidth makes the pane report a fixed width with a
 * height measured from its laid-out text.
 */
package com.mc.ui.framework.components.labels;

import com.mc.common.util.BrowserControl;
import com.mc.common.util.ListenerSupport;
import com.mc.ui.framework.Context;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Position;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class ReadOnlyHTMLLabel extends JPanel {

	private static final long serialVersionUID = 1L;

	public static interface HTMLSelectionListener {
		public void intervalSelected(int from, int to);
	}

	/*
	 * Class fields
	 * ------------ */
	private final Context m_context;

	/**
	 * Receives the intervals produced by handleCaretUpdate.
	 */
	private final ListenerSupport<HTMLSelectionListener> m_selectionListeners = new ListenerSupport<HTMLSelectionListener>("selection listener");
	private final ReadOnlyHTMLPane m_htmlPanel;

	/*
	 * Construction
	 * ------------ */
	public ReadOnlyHTMLLabel() {
		this(null, null);
	}

	public ReadOnlyHTMLLabel(String html) {
		this(html, null);
	}

	public ReadOnlyHTMLLabel(Context context) {
		this(null, context);
	}

	/**
	 * html and context may both be null; without a context, links open on a new thread.
	 */
	public ReadOnlyHTMLLabel(String html, Context context) {
		m_context = context;

		m_htmlPanel = new ReadOnlyHTMLPane();
		m_htmlPanel.setText(html);
		m_htmlPanel.setOpaque(false);
		// Cleared background plus non-opaque lets the parent show through.
		m_htmlPanel.setBackground(null);
		m_htmlPanel.addCaretListener(
			new CaretListener() {
				@Override
				public void caretUpdate(CaretEvent e) {
					handleCaretUpdate(e);
				}
			}
		);

		setLayout(new BorderLayout());
		setOpaque(false);
		// This goes through the override below, which now passes the colour on to the pane.
		setBackground(null);
		add(m_htmlPanel, BorderLayout.CENTER);
	}

	/*
	 * Mutation
	 * -------- */
	public void setHTML(String html) {
		m_htmlPanel.setText(html);
	}
	
	public void addSelectionListener(HTMLSelectionListener listener) {
		m_selectionListeners.addListener(listener);
	}
	
	public void removeSelectionListener(HTMLSelectionListener listener) {
		m_selectionListeners.removeListener(listener);
	}

	/**
	 * text is inserted unescaped, so any markup in it is rendered; with a default font of family
	 * Dialog, size 12, the style becomes "font-family:Dialog, sans-serif; font-size:12pt".
	 */
	public void setText(String text) {
		JLabel dummyLabel = new JLabel();
		String fontName = dummyLabel.getFont().getFamily();
		int fontSize = dummyLabel.getFont().getSize();

		StringBuffer html = new StringBuffer();
		html.append("<html>");
		html.append("<div style=\"font-family:" + fontName + ", sans-serif; font-size:" + fontSize + "pt\">");
		html.append(text);
		html.append("</div>");
		html.append("</html>");

		setHTML(html.toString());
	}

	/**
	 * Same wrapping as setText with a red colour added to the div style.
	 */
	public void setTextRed(String text) {
		JLabel dummyLabel = new JLabel();
		String fontName = dummyLabel.getFont().getFamily();
		int fontSize = dummyLabel.getFont().getSize();

		StringBuffer html = new StringBuffer();
		html.append("<html>");
		html.append("<div style=\"font-family:" + fontName + ", sans-serif; color:#FF0000; font-size:" + fontSize + "pt\">");
		html.append(text);
		html.append("</div>");
		html.append("</html>");

		setHTML(html.toString());
	}
	
	public void setMaximumWidth(int width) {
		m_htmlPanel.setMaximumWidth(width);
	}
	
	@Override
	public void setBackground(Color color) {
		super.setBackground(color);
		
		// The pane is still null if this runs while the superclass constructor executes, so the
		// guard is needed.
		if (m_htmlPanel != null) {
			m_htmlPanel.setBackground(color);
		}
	}

	/*
	 * Private
	 * ------- */
	private void handleCaretUpdate(CaretEvent e) {
		final int dot = e.getDot();
		final int mark = e.getMark();
		
		// An empty selection is reported as (-1, -1).
		if (dot == mark) {
			fireSelectionEvent(-1, -1);
		}
		else if (dot < mark) {
			fireSelectionEvent(dot, mark);
		}
		else {
			fireSelectionEvent(mark, dot);
		}
	}
	
	private void fireSelectionEvent(final int from, final int to) {
		m_selectionListeners.fire(
			new ListenerSupport.FireOp<HTMLSelectionListener>() {
				@Override
				public void fire(HTMLSelectionListener l) {
					l.intervalSelected(from, to);
				}
			}
		);
	}

	/*
	 * ReadOnlyHTMLPane
	 * ---------------- */
	private class ReadOnlyHTMLPane extends JEditorPane {

		private static final long serialVersionUID = 1L;

		/**
		 * Values below 1 mean no maximum, and the default preferred size is used.
		 */
		private int m_maximumWidth = 0;
		
		private ReadOnlyHTMLPane() {
			setEditorKit(new HTMLEditorKit());
			setContentType("text/html");
			setEditable(false);

			addHyperlinkListener(
				new HyperlinkListener() {
					@Override
					public void hyperlinkUpdate(HyperlinkEvent e) {
						handleHyperlinkEvent(e);
					}
				}
			);
		}
		
		@Override
		public boolean isEditable() {
			return false;
		}
		
		@Override
		public Dimension getPreferredSize() {
			if (m_maximumWidth < 1) {
				return super.getPreferredSize();
			}
			
			try {
				// Layout rectangles of the first and last characters bound the text height; if
				// either is null the default size is used.
				Rectangle start = retrieveRectangle(getDocument().getStartPosition());
				Rectangle end = retrieveRectangle(getDocument().getEndPosition());
				if (start == null || end == null) {
					return super.getPreferredSize();
				}
				
				// Adds 4 pixels of padding: start y 2, end y 30 and end height 16 give 30 + 16 - 2
				// + 4 = 48.
				int height = end.y + end.height - start.y + 4;
				return new Dimension(m_maximumWidth, height);
			}
			catch (BadLocationException e) {
				return super.getPreferredSize();
			}
		}
		
		@Override
		public boolean getScrollableTracksViewportWidth() {
			// Tracking the viewport width makes the text wrap to the available width instead of
			// growing wider.
			return true;
		}
		
		void setMaximumWidth(int width) {
			m_maximumWidth = width;
		}

		private Rectangle retrieveRectangle(Position p) throws BadLocationException {
			int off = p.getOffset();
			// Steps back one offset so the rectangle is for the last character rather than beyond
			// the end; offset 0 is used as is.
			return modelToView(off > 0 ? off - 1 : off);
		}

		private void handleHyperlinkEvent(HyperlinkEvent event) {
			final HyperlinkEvent.EventType eventType = event.getEventType();

			// Only activations act; entered and exited link events are ignored.
			if (eventType == HyperlinkEvent.EventType.ACTIVATED) {
				if (event instanceof HTMLFrameHyperlinkEvent) {
					HTMLFrameHyperlinkEvent linkEvent = (HTMLFrameHyperlinkEvent) event;
					HTMLDocument document = (HTMLDocument) getDocument();
					// Frame-targeted links are loaded into the target frame of this document
					// rather than opened externally.
					document.processHTMLFrameHyperlinkEvent(linkEvent);
				}
				else {
					openURL(event.getURL().toString());
				}
			}
		}

		private void openURL(String url) {
			if (url == null) {
				throw new IllegalArgumentException("No url specified");
			}
			final String finalUrl = url;

			Runnable openURLTask = new Runnable() {
				@Override
				public void run() {
					BrowserControl.displayURL(finalUrl);
				}
			};

			if (m_context != null) {
				m_context.getBackgroundTaskManager().executeTask("open_url", true, openURLTask);
			}
			else {
				// A separate thread keeps the browser launch off the UI thread when no context is
				// available.
				new Thread(openURLTask, "open_url_thread").start();
			}
		}
	}

}
