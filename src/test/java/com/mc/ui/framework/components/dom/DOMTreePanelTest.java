/*
 * Drives a DOMTreePanel only through its Swing children, which are found by walking the container
 * tree, and checks the tree's rows and selection and the visible labels. Most tests parse the same
 * small HTML page and load it with setDocument. The search helper types into the first text field
 * and clicks the search button. drain then flushes queued event-thread work, so the assertions see
 * what the panel posted there.
 */
package com.mc.ui.framework.components.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeEventListener;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeHoverEvent;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeSelectEvent;
import com.mc.ui.framework.components.dom.events.dom.InspectStartEvent;
import com.mc.ui.framework.components.dom.events.dom.InspectStopEvent;
import com.mc.ui.framework.components.dom.html.HtmlDisplayHelper;
import com.mc.ui.framework.components.dom.ui.DOMTreePanel;
import com.mc.util.html.HtmlUtil;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DOMTreePanelTest
{
	/**
	 * The page holds three a elements: one in the first div, one inside a p and one directly under
	 * the second div, so the second link is the nested one.
	 */
	private static final String s_html = "<html><body><div><a href='#1'>one</a></div>"
			+ "<div><p><a>two</a></p><a>three</a></div></body></html>";

	@Test
	public void j33_browseSearchAndSelectInADom() throws Exception
	{
		Document document = HtmlUtil.parseHtml(s_html);
		DOMTreePanel panel = new DOMTreePanel();
		JTree tree = find(panel, JTree.class).get(0);

		// every element is a row: the tree is fully expanded
		panel.setDocument(document);
		drain();
		// The tree has one row per element, counted over every tag, so an element left collapsed
		// or missing would lower the row count.
		assertEquals(document.getElementsByTagName("*").getLength(), tree.getRowCount());

		// The XPath //a matches all three links, and the panel selects every match at once.
		panel.xpathAvailable("//a");
		drain();
		assertEquals(document.getElementsByTagName("a").getLength(), tree.getSelectionCount());

		// another view selects the second link
		Element link = (Element) document.getElementsByTagName("a").item(1);
		// A select event from another source replaces that multi-selection with the one path that
		// getTreePath gives for the link.
		panel.getDOMNodeEventDispatcher().fireEvent(new DOMNodeSelectEvent("browser", link));
		drain();
		assertEquals(panel.getTreePath(link), tree.getSelectionPath());
		assertEquals(1, tree.getSelectionCount());

		// A search with no match clears the selection as well as showing the message label.
		search(panel, "no-such-word");
		drain();
		assertTrue("a visible label says No matches found", shows(panel, "No matches found"));
		assertEquals(0, tree.getSelectionCount());
	}

	@Test
	public void j33_clickedRowsStillSelectNodesAfterASearchWithNoMatch() throws Exception
	{
		Document document = HtmlUtil.parseHtml(s_html);
		DOMTreePanel panel = new DOMTreePanel();
		JTree tree = find(panel, JTree.class).get(0);
		panel.setDocument(document);
		List<Node> selected = new ArrayList<Node>();
		// The listener records only select events; the other callbacks are left empty so hover and
		// inspect traffic cannot change the list.
		panel.getDOMNodeEventDispatcher().addListener(new DOMNodeEventListener()
		{
			public void onEvent(DOMNodeSelectEvent event)
			{
				selected.add(event.getNode());
			}

			public void onEvent(DOMNodeHoverEvent event) {}
			public void onEvent(InspectStartEvent event) {}
			public void onEvent(InspectStopEvent event) {}
			public void onSearch(DOMNodeSelectEvent event) {}
		});
		search(panel, "no-such-word");

		// invokeAndWait also runs anything the search queued before it, since the event thread is
		// FIFO. Row 2 holds the third element in document order, which the assertion expects to be
		// body.
		SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(2));
		// Exactly one select event must arrive, carrying the clicked node, even though the earlier
		// search failed.
		assertEquals(List.of(document.getElementsByTagName("body").item(0)), selected);
	}

	@Test
	public void j33_enterSearchesFromTheSearchFieldOnly() throws Exception
	{
		DOMTreePanel panel = new DOMTreePanel();
		JTree tree = find(panel, JTree.class).get(0);
		panel.setDocument(HtmlUtil.parseHtml(s_html));

		// This field is not inside the panel, so pressing Enter in it must not start a search.
		pressEnter(new JTextField("p"));
		assertEquals(0, tree.getSelectionCount());

		JTextField field = find(panel, JTextField.class).get(0);
		field.setText("p");
		pressEnter(field);
		// The page has a single p element, hence "1 match".
		assertTrue(shows(panel, "1 match"));
	}

	@Test
	public void j33_aBlankSearchTextIsCleared() throws Exception
	{
		JTextField field = find(new DOMTreePanel(), JTextField.class).get(0);
		// A lone space is inserted into the empty field. After the queue is drained, the panel
		// must have reset the text to empty.
		SwingUtilities.invokeAndWait(() -> field.replaceSelection(" "));
		drain();
		assertEquals("", field.getText());
	}

	@Test
	public void j33_searchingBeforeADocumentIsLoadedFindsNoMatch() throws Exception
	{
		DOMTreePanel panel = new DOMTreePanel();
		// No document was ever set, yet the search reports no match instead of failing.
		search(panel, "p");
		drain();
		assertTrue(shows(panel, "No matches found"));
	}

	@Test
	public void treePathOfAnElementIsTheTreesOwnRow() throws Exception
	{
		Document document = HtmlUtil.parseHtml(s_html);
		DOMTreePanel panel = new DOMTreePanel();
		JTree tree = find(panel, JTree.class).get(0);
		panel.setDocument(document);
		drain();

		// the expanded tree lists the elements in document order
		NodeList elements = document.getElementsByTagName("*");
		for (int i = 0; i < elements.getLength(); i++)
		{
			// Row i must be element i of getElementsByTagName("*"), so fully expanded rows follow
			// document order.
			assertEquals(i, tree.getRowForPath(panel.getTreePath(elements.item(i))));
		}
		// The expected path indexes div because body holds two div children. The final a gets no
		// index because the link inside p is not a direct sibling of it.
		assertEquals("/html/body/div[2]/a", new HtmlDisplayHelper().toXPath(elements.item(elements.getLength() - 1)));
	}

	/**
	 * Sets the text on the first text field in walk order, then clicks each button whose label
	 * equals the search message. doClick runs on the calling thread; if no button matches, only
	 * the text changes.
	 */
	private static void search(DOMTreePanel panel, String text)
	{
		find(panel, JTextField.class).get(0).setText(text);
		for (AbstractButton button : find(panel, AbstractButton.class))
		{
			if (Messages.MSG_COMPONENT_SEARCH_2.equals(button.getText()))
			{
				button.doClick();
			}
		}
	}

	private static void pressEnter(JTextField field) throws Exception
	{
		// processKeyBindings sends the Enter press through the field's input maps on the event
		// thread, so the field needs no focus.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.processKeyBindings(new KeyEvent(field,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
	}

	private static void drain() throws Exception
	{
		// An empty task submitted with invokeAndWait returns only after everything queued before
		// it has run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	private static boolean shows(Container container, String text)
	{
		for (JLabel label : find(container, JLabel.class))
		{
			// A hidden label with the same text does not count.
			if (label.isVisible() && text.equals(label.getText()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Depth-first walk in getComponents order, recursing into every Container, which includes
	 * every Swing component. get(0) is therefore the first match met in that walk.
	 */
	private static <T> List<T> find(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
			{
				found.add(type.cast(component));
			}
			if (component instanceof Container)
			{
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}
}
