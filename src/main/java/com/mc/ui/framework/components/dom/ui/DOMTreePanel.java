package com.mc.ui.framework.components.dom.ui;

import com.mc.common.resource.Messages;
import com.mc.ui.framework.components.dom.WebTestDefines;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeEventDispatcher;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeEventListener;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeHoverEvent;
import com.mc.ui.framework.components.dom.events.dom.DOMNodeSelectEvent;
import com.mc.ui.framework.components.dom.events.dom.IDOMAvailableEvent;
import com.mc.ui.framework.components.dom.events.dom.IXpathAvailableEvent;
import com.mc.ui.framework.components.dom.events.dom.InspectStartEvent;
import com.mc.ui.framework.components.dom.events.dom.InspectStopEvent;
import com.mc.ui.framework.components.dom.html.HtmlDisplayHelper;
import com.mc.ui.framework.components.dom.html.IDisplayHelper;
import com.mc.ui.framework.components.dom.models.DOMTreeModelAdapter;
import com.mc.ui.framework.components.dom.models.DOMTreeNodeAdapter;
import com.mc.ui.framework.utils.ComponentUtils;
import com.mc.util.html.HtmlUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import net.miginfocom.swing.MigLayout;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*******************************************************************************
 * This class contains all of the branches of the DOM tree and the actual tree
 * structure itself
 ******************************************************************************/

public class DOMTreePanel extends JPanel implements TreeSelectionListener,
		DOMDisplayPanel, DOMNodeEventListener, IDOMAvailableEvent,
		IXpathAvailableEvent
{
	/** The DOM tree model used to display the document */
	private DOMTreeModelAdapter m_domTreeModelAdapter;

	/** The DOM node event dispatcher */
	private DOMNodeEventDispatcher m_domNodeEventDispatcher = new DOMNodeEventDispatcher();

	private JTextField m_fieldSearch = new JTextField();
	private JButton m_searchBtn = new JButton(Messages.MSG_COMPONENT_SEARCH_2);
	private JButton m_searchNextBtn = new JButton(Messages.MSG_COMPONENT_NEXT);
	private JButton m_searchPrevBtn = new JButton(
			Messages.MSG_COMPONENT_PREVIOUS_2);
	private JLabel m_searchResults = new JLabel();

	private JTree m_tree;
	private JCheckBox m_checkBoxShowInspectMode = new JCheckBox(
			"Turn Inspect Mode On");
	private boolean m_isInspectModeOn = false;
	private ArrayList<DOMTreeNodeAdapter> m_selectedNodes = new ArrayList<DOMTreeNodeAdapter>();
	private DOMTreeNodeAdapter m_selectedNode;
	private JScrollPane treePanel;
	/**
	 * Match count of the last full search. -1 means it must be recounted; every edit of the search
	 * text and every setDocument reset it.
	 */
	private int totalResults = -1;
	/**
	 * All matches in tree order from the last full count, used to turn the shown match into its
	 * position in the label.
	 */
	ArrayList<TreePath> allPathList = new ArrayList<TreePath>();

	private boolean dontSendInspectOn = false;
	private boolean showObjectLayout;

	private final IDisplayHelper displayHelper;
	/**
	 * Highest row of a match seen so far in a backward search; searchAction resets it to -1 before
	 * each search.
	 */
	private int prevMatchRow = -1;

	/***************************************************************************
	 * This constructor creates a new DOM Tree panel
	 **************************************************************************/
	public DOMTreePanel(boolean showObjectLayout,
			IDisplayHelper displayHelper)
	{
		this.showObjectLayout = showObjectLayout;
		this.displayHelper = displayHelper;
		init();
	}

	/***************************************************************************
	 * This constructor creates a new DOM Tree panel
	 **************************************************************************/
	public DOMTreePanel()
	{
		// showObjectLayout stays false here, so the inspect checkbox is shown.
		this.displayHelper = new HtmlDisplayHelper();
		init();
	}

	private void init()
	{
		// create the tree model
		m_domTreeModelAdapter = new DOMTreeModelAdapter(displayHelper);

		m_tree = new JTree(m_domTreeModelAdapter);
		// Without registration the tree shows none of the tooltips the renderer sets.
		ToolTipManager.sharedInstance().registerComponent(m_tree);

		// Listen for when the selection changes.
		m_tree.addTreeSelectionListener(this);
		// Hides the connecting lines under the Metal look and feel.
		m_tree.putClientProperty("JTree.lineStyle", "None");
		m_tree.setCellRenderer(new DOMTreeCellRenderer());
		// Selecting a path inside a collapsed branch expands its parents, so search and XPath
		// results become visible.
		m_tree.setExpandsSelectedPaths(true);
		m_tree.setScrollsOnExpand(true);
		m_tree.setShowsRootHandles(true);
		m_tree.setRootVisible(true);
		m_tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		// bind the DOM node event listener to the DOM tree model
		getDOMNodeEventDispatcher().addListener(this);

		super.setBackground(Color.WHITE);
		super.setLayout(new MigLayout("fill", "10[]10", "10[][][]10"));

		m_searchNextBtn.setEnabled(false);
		m_searchPrevBtn.setEnabled(false);

		// add the search controls and the inspect mode checkbox
		JPanel panel = new JPanel();
		ComponentUtils.makeWhite(m_checkBoxShowInspectMode);
		panel.setLayout(new MigLayout("fill", "2[]2[]", "2[][]2"));

		// make enter trigger the search, in a keymap of this field alone: the
		// one it gets from the look and feel is shared by all text fields
		m_fieldSearch.setKeymap(JTextComponent.addKeymap(null, m_fieldSearch.getKeymap()));
		m_fieldSearch.getKeymap().addActionForKeyStroke(
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
				new AbstractAction()
				{
					public void actionPerformed(ActionEvent actionEvent)
					{
						// Gives Enter the Search button as its source, so searchAction runs a
						// fresh forward search instead of Next or Previous.
						actionEvent.setSource(m_searchBtn);
						searchAction(actionEvent);
					}
				});

		m_searchBtn.setDefaultCapable(true);
		panel.add(m_fieldSearch, "newline, wmin 200, wmax 250, split 5");
		panel.add(m_searchBtn, "");
		panel.add(m_searchNextBtn, "");
		panel.add(m_searchPrevBtn, "wrap");
		panel.add(m_searchResults, "wrap");
		panel.setBackground(Color.WHITE);

		// The inspect checkbox appears only when the object layout is not shown.
		if (!showObjectLayout)
		{
			panel.add(m_checkBoxShowInspectMode, "wrap");
		}
		panel.setBorder(BorderFactory.createLineBorder(Color.gray));

		super.add(panel, "wmin 350, wmax 500, wrap");

		// add the tree
		treePanel = new JScrollPane(m_tree);
		m_tree.setMinimumSize(new Dimension(300, 300));
		m_tree.setVisibleRowCount(50);
		super.add(treePanel, "wrap, grow");

		// a blank search text is cleared once the document has notified its
		// listeners, as it may not change while it notifies them
		final Runnable clearBlankSearch = new Runnable()
		{
			public void run()
			{
				if (m_fieldSearch.getText().trim().isEmpty())
				{
					m_fieldSearch.setText("");
				}
			}
		};

		// Any edit makes the cached count stale. Next/Previous are enabled only with non-blank
		// text and a selection, since they search from the selection.
		m_fieldSearch.getDocument().addDocumentListener(
				new DocumentListener()
				{

					// Attribute changes get the same handling as inserts and removals.
					@Override
					public void changedUpdate(DocumentEvent e)
					{
						totalResults = -1;
						if (m_fieldSearch.getText().trim().isEmpty())
						{
							SwingUtilities.invokeLater(clearBlankSearch);
						}

						if (!m_fieldSearch.getText().trim().isEmpty()
								&& m_tree.getSelectionCount() > 0)
						{
							m_searchPrevBtn.setEnabled(true);
							m_searchNextBtn.setEnabled(true);
						}
					}

					@Override
					public void insertUpdate(DocumentEvent e)
					{
						totalResults = -1;
						if (m_fieldSearch.getText().trim().isEmpty())
						{
							SwingUtilities.invokeLater(clearBlankSearch);
						}
						if (!m_fieldSearch.getText().trim().isEmpty()
								&& m_tree.getSelectionCount() > 0)
						{
							m_searchPrevBtn.setEnabled(true);
							m_searchNextBtn.setEnabled(true);
						}

					}

					@Override
					public void removeUpdate(DocumentEvent e)
					{
						totalResults = -1;
						if (m_fieldSearch.getText().trim().isEmpty())
						{
							SwingUtilities.invokeLater(clearBlankSearch);
						}

						if (!m_fieldSearch.getText().trim().isEmpty()
								&& m_tree.getSelectionCount() > 0)
						{
							m_searchPrevBtn.setEnabled(true);
							m_searchNextBtn.setEnabled(true);
						}

					}

				});

		ActionListener actionListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent actionEvent)
			{
				searchAction(actionEvent);
			}

		};

		m_searchBtn.addActionListener(actionListener);
		m_searchNextBtn.addActionListener(actionListener);
		m_searchPrevBtn.addActionListener(actionListener);

		// define the inspection mode listener
		ActionListener inspectListener = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent event)
			{
				// The inspect state follows the checkbox, and every toggle fires a start or stop
				// event through the dispatcher.
				m_isInspectModeOn = m_checkBoxShowInspectMode.isSelected();

				if (m_isInspectModeOn)
				{
					InspectStartEvent inspectStartEvent = new InspectStartEvent(
							DOMTreePanel.this);
					m_domNodeEventDispatcher.fireEvent(inspectStartEvent);
				}
				else
				{
					InspectStopEvent inspectStopEvent = new InspectStopEvent(
							DOMTreePanel.this);
					m_domNodeEventDispatcher.fireEvent(inspectStopEvent);
				}
			}
		};

		// add the listener to the inspect mode checkbox
		m_checkBoxShowInspectMode.addActionListener(inspectListener);
	}

	public boolean isInspectOn()
	{
		return m_isInspectModeOn;
	}

	/***************************************************************************
	 * This method searches nodes with matching text
	 * 
	 * @param actionEvent
	 **************************************************************************/
	private void searchAction(ActionEvent actionEvent)
	{

		DOMTreeNodeAdapter adapter = (DOMTreeNodeAdapter) m_domTreeModelAdapter
				.getRoot();
		ArrayList<TreePath> pathList = new ArrayList<TreePath>();

		if (totalResults == -1 && adapter != null)
		{
			// Counting pass: with no event and no start path it searches forward from the root, so
			// allPathList holds every match in tree order.
			allPathList = getSearchResults(null, null, adapter);
			totalResults = allPathList.size();
		}

		// Read before the selection is cleared below, since that would lose it.
		TreePath startPath = m_tree.getSelectionPath();

		prevMatchRow = -1;
		m_searchResults.setVisible(false);

		// Deselect selected nodes
		m_tree.getSelectionModel().clearSelection();
		m_tree.clearSelection();

		// remove selection listener
		m_tree.removeTreeSelectionListener(this);

		// Get matching nodes
		if (adapter != null)
		{
			pathList = getSearchResults(actionEvent, startPath, adapter);
		}

		// Show results if matching nodes found
		if (pathList.size() > 0)
		{
			// If matching nodes are found, show them as selected
			TreePath[] paths = null;

			paths = new TreePath[pathList.size()];
			pathList.toArray(paths);
			m_tree.setSelectionPaths(paths);

			if (pathList.size() == 0)
			{
				// If none found, disable search next or prev buttons
				m_searchNextBtn.setEnabled(false);
				m_searchPrevBtn.setEnabled(false);
			}
			else
			{
				// set as selected first matching node
				m_searchNextBtn.setEnabled(true);
				m_searchPrevBtn.setEnabled(true);
				m_selectedNode = (DOMTreeNodeAdapter) paths[0]
						.getLastPathComponent();
			}

			// now keep track of currently selected nodes
			m_selectedNodes.clear();
			// Position of the shown match in allPathList; it stays -1 when none is found, and the
			// label then gives only the total.
			int index = -1;
			boolean fireEvent = false;

			// Show clicked result
			for (TreePath path : paths)
			{
				m_selectedNodes.add((DOMTreeNodeAdapter) path
						.getLastPathComponent());
				// Only the first match fires a search event, and it goes through fireSearchEvent
				// rather than fireEvent.
				if (!fireEvent)
				{
					fireEvent = true;

					Element element = (Element) ((DOMTreeNodeAdapter) path
							.getLastPathComponent()).getNode();
					getDOMNodeEventDispatcher().fireSearchEvent(
							new DOMNodeSelectEvent(this, element));
				}
				// One result, or a Next/Previous click, selects just that path and stops. Search
				// with several results leaves them all selected from setSelectionPaths.
				if ((paths.length == 1)
						|| (!(actionEvent.getSource().equals(m_searchBtn))))
				{
					m_tree.setSelectionPath(path);
					m_tree.scrollPathToVisible(path);

					int count = 0;
					for (TreePath resultPath : allPathList)
					{
						if (resultPath.equals(path))
						{
							index = count;
							break;
						}
						count++;
					}

					break;
				}
			}

			// Display search results
			m_searchResults.setVisible(true);
			if (totalResults == 1)
			{
				m_searchResults.setText("1 match");
			}
			else
			{
				if (index >= 0)
				{
					// index + 1 is added as numbers before the text is joined: index 2 of 5 gives
					// "3 among 5 matches".
					m_searchResults.setText(index + 1 + " among "
							+ totalResults + " matches");
				}
				else
				{
					m_searchResults.setText(totalResults + " matches");
				}

				revalidate();
			}
			// Clear list of matching nodes
			pathList.clear();

			repaint();
			m_tree.addTreeSelectionListener(this);

			// keep the focus on the selected nodes. manually call on selected
			// event
			// to keep the user/select node listeners in sync
			int[] rows = m_tree.getSelectionRows();
			if ((rows != null) && (rows.length == 1))
			{
				m_tree.addSelectionRow(rows[0]);
			}
		}

		// No matching nodes found
		else
		{
			m_searchResults.setText("No matches found");
			m_searchResults.setVisible(true);
			m_tree.clearSelection();
			m_tree.addTreeSelectionListener(this);
		}

	}

	/**
	 * Returns the matching descendants of adapter, or of the root when adapter is null. A null
	 * event searches forward; only the Previous button searches backward.
	 */
	public ArrayList<TreePath> getSearchResults(ActionEvent actionEvent,
			TreePath startPath, DOMTreeNodeAdapter adapter)
	{
		ArrayList<TreePath> allPathList = new ArrayList<TreePath>();

		boolean goForward = true;

		if (adapter == null)
		{
			adapter = (DOMTreeNodeAdapter) m_domTreeModelAdapter.getRoot();
		}

		if (actionEvent != null)
		{
			if (actionEvent.getSource().equals(m_searchPrevBtn))
			{
				goForward = false;
			}
		}

		TreePath treePath = new TreePath(adapter);

		if (startPath == null)
		{
			startPath = treePath;
		}

		// Only the children are walked, so the node passed in is never a match itself.
		for (int i = 0; i < adapter.childCount(); i++)
		{
			DOMTreeNodeAdapter adapterNode = adapter.child(i);			
			checkNode(goForward, adapterNode, startPath, allPathList);			
		}		

		return allPathList;
	}
	
	/**
	 * Visits the node and then its whole subtree in depth-first order, including nodes before the
	 * start, because the row test decides inclusion and not the visit order.
	 */
	private void checkNode(boolean goForward, DOMTreeNodeAdapter adapter, TreePath startPath,
			ArrayList<TreePath> allPathList)
	{
		if (adapter != null)
		{
			boolean startSearch = false;
			TreePath path = getTreePath(adapter.getNode());
			
			if (startPath == null)
			{
				startSearch = true;
			}
			else
			{
				// getRowForPath gives -1 for a node hidden in a collapsed branch, so such a node
				// never passes the forward test. That is why setDocument expands everything.
				if (!goForward
						&& m_tree.getRowForPath(path) <= m_tree.getRowForPath(startPath))
				{
					startSearch = true;
				}
				else if(goForward && m_tree.getRowForPath(path) >= m_tree.getRowForPath(startPath)){
					startSearch = true;
				}
			}

			// Matching is a case-insensitive substring test in the default locale on the untrimmed
			// field text. An empty text matches every node.
			if (startSearch
					&& adapter.toString()
							.toLowerCase(Locale.getDefault())
							.contains(
									m_fieldSearch
											.getText()
											.toLowerCase(
													Locale.getDefault())))
			{
				// adds the element to set of selected nodes for the
				// search results. If all results are displayed, shows
				// all search results in one set.
				if ((startPath == null)
						|| (((DOMTreeNodeAdapter) startPath
								.getLastPathComponent()).getNode() != ((DOMTreeNodeAdapter) path
								.getLastPathComponent()).getNode()))
				{

					// Going backward, the list is emptied and refilled whenever a match on a
					// higher row turns up, so it ends holding one path: the nearest match above
					// the start. Example: start on row 10, matches on rows 3 and 7 leave only row
					// 7.
					if (!goForward)
					{
						if ((startPath == null) && (allPathList.size() == 0))
						{
							allPathList.add(path);
						}
						else
						{
							int row = m_tree.getRowForPath(path);

							if (row > prevMatchRow)
							{
								prevMatchRow = row;

								allPathList.clear();
								allPathList.add(path);
							}

						}
					}
					else
					{
						allPathList.add(path);
					}

				}
			}

			for (int i = 0; i < adapter.childCount(); i++)
			{
				DOMTreeNodeAdapter adapterNode = adapter.child(i);
				checkNode(goForward, adapterNode, startPath, allPathList);
			}
		}
	}

	/**
	 * The tooltip becomes the slash-joined node names from the root, for example /html/body/div;
	 * adapters without a node are left out. Only added paths fire a select event, so deselecting
	 * fires none.
	 */
	public void valueChanged(TreeSelectionEvent event)
	{
		// get the selection path
		TreePath treePath = event.getPath();

		// get the path object from the tree path
		Object[] objPath = treePath.getPath();

		// get the full xpath representation of the path
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < objPath.length; i++)
		{
			DOMTreeNodeAdapter adapter = (DOMTreeNodeAdapter) objPath[i];
			org.w3c.dom.Node node = adapter.getNode();
			if (node != null)
			{
				buffer.append("/");
				buffer.append(node.getNodeName());
			}
		}

		// set the current content in the tooltip text
		setToolTipText(buffer.toString());

		// fire an event to notify the listeners that a node was selected
		int lastIndex = objPath.length - 1;

		// check for a valid selection path
		if ((lastIndex >= 0) && event.isAddedPath())
		{
			Element element = (Element) ((DOMTreeNodeAdapter) objPath[lastIndex])
					.getNode();

			getDOMNodeEventDispatcher().fireEvent(
					new DOMNodeSelectEvent(this, element));
		}
		
		// With nothing selected there is no start point for Next or Previous.
		if (m_tree.getSelectionCount() <= 0)
		{
			m_searchPrevBtn.setEnabled(false);
			m_searchNextBtn.setEnabled(false);
		}
		else
		{
			if (!m_fieldSearch.getText().trim().isEmpty())
			{
				m_searchPrevBtn.setEnabled(true);
				m_searchNextBtn.setEnabled(true);
			}
		}

	}

	/***************************************************************************
	 * This method returns the currents DOM node event dispatcher associated
	 * with the DOM panel
	 * 
	 * @return Returns the associated DOM node event dispatcher
	 **************************************************************************/
	public DOMNodeEventDispatcher getDOMNodeEventDispatcher()
	{
		return m_domNodeEventDispatcher;
	}

	/***************************************************************************
	 * Expand a given path, given its parent
	 * 
	 * @param treePath
	 *            Node path
	 **************************************************************************/
	private void expandParent(TreePath treePath)
	{
		// Recurses to the root first, so ancestors are expanded before their children.
		if (treePath != null)
		{
			expandParent(treePath.getParentPath());

			m_tree.expandPath(treePath);
		}
	}

	public void onEvent(DOMNodeHoverEvent domNodeEvent)
	{
		// ignore this event, we fire them here.
	}

	public void onEvent(DOMNodeSelectEvent event)
	{
		TreePath treePath = getTreePath(event.getNode());

		if (treePath == null)
		{
			return;
		}

		// The listener is off so this programmatic selection does not run valueChanged and fire
		// another select event. Nodes not in the model are ignored above.
		m_tree.removeTreeSelectionListener(this);

		m_tree.getSelectionModel().clearSelection();

		// expand the node
		expandParent(treePath);

		// select the node
		if (treePath != null)
		{
			m_tree.getSelectionModel().setSelectionPath(treePath);
			m_tree.scrollPathToVisible(treePath);
		}
		repaint();
		m_tree.addTreeSelectionListener(this);
	}

	public void onEvent(InspectStartEvent event)
	{
	}

	public void onEvent(InspectStopEvent event)
	{
	}

	/**
	 * The count is reset because old matches belong to the old tree. Everything is expanded so
	 * every node has a row for the search row tests.
	 */
	public void setDocument(Document document)
	{
		totalResults = -1;
		m_domTreeModelAdapter.clearDocument();
		m_domTreeModelAdapter.setDocument(document);
		expandAll();
		super.repaint();
	}

	public void clearDocument()
	{
		m_domTreeModelAdapter.clearDocument();
	}

	/** Builds the tree path from the root down to the given node */
	public TreePath getTreePath(Node node)
	{
		DOMTreeNodeAdapter domTreeNodeAdapter = m_domTreeModelAdapter
				.findDOMTreeNodeAdapter(node);
		if (domTreeNodeAdapter == null)
		{
			return null;
		}

		ArrayList<DOMTreeNodeAdapter> list = new ArrayList<DOMTreeNodeAdapter>();
		while (domTreeNodeAdapter != null)
		{
			list.add(0, domTreeNodeAdapter);
			domTreeNodeAdapter = domTreeNodeAdapter.parent();
		}
		return new TreePath(list.toArray());
	}

	/**
	 * Expanding a row adds new rows below it, so passes repeat until the row count stops growing.
	 * Rows are walked bottom-up so an expansion never shifts a row not yet visited. Example: 3
	 * rows means expandRow(3) to expandRow(0), and row 3 is out of range and ignored.
	 */
	private void expandAll()
	{
		int rc = 0;
		do
		{
			rc = m_tree.getRowCount();
			for (int x = rc; x >= 0; x--)
			{
				m_tree.expandRow(x);
			}
		} while (rc != m_tree.getRowCount());
	}

	/***************************************************************************
	 * This class implements the DOM tree cell renderer
	 **************************************************************************/
	private class DOMTreeCellRenderer extends DefaultTreeCellRenderer
	{
		/***********************************************************************
		 * This method returns the rendered version the DOM tree node
		 * 
		 * @param tree
		 *            The tree
		 * @param value
		 *            The value to render
		 * @param selected
		 *            Whether the given node is selected
		 * @param expanded
		 *            Whether this node is expanded
		 * @param leaf
		 *            Whether this node is a leaf node
		 * @param row
		 *            The node row number
		 * @param hasFocus
		 *            Whether this component has focus
		 * @return The rendered object replacing the node
		 **********************************************************************/
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean selected, boolean expanded, boolean leaf, int row,
				boolean hasFocus)
		{
			// create a default cell renderer object
			Component retValue = super.getTreeCellRendererComponent(tree,
					value, selected, expanded, leaf, row, hasFocus);

			DOMTreeNodeAdapter adapter = (DOMTreeNodeAdapter) value;
			Node node = adapter.getNode();

			// get the xpath of the node
			String path = displayHelper.toXPath(node);

			// extract the tag name
			String tagName = HtmlUtil.getTagName(node);
			if ("a".equals(tagName))
			{
				// Only these tags get their own icon; others keep the default icon from the
				// superclass call.
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_A));
			}
			else if ("b".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_B));
			}
			else if ("font".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_FONT));
			}
			else if ("i".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_I));
			}
			else if ("img".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_IMG));
			}
			else if ("ol".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_OL));
			}
			else if ("p".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_P));
			}
			else if ("ul".equals(tagName))
			{
				super.setIcon(new ImageIcon(WebTestDefines.IMAGE_HTML_UL));
			}

			((JComponent) retValue).setToolTipText("XPath = " + path);

			return retValue;
		}
	}

	public void setDontSendInspectOn(boolean b)
	{
		dontSendInspectOn = b;
	}

	public boolean getDontSendInspectOn()
	{
		return dontSendInspectOn;
	}

	@Override
	public void domAvailable(String dom)
	{
		// not implemented
	}

	private XPathFactory factory;
	private XPath xPath;

	@Override
	public void xpathAvailable(String xpath)
	{
		// A null expression leaves the selection as it is.
		if (xpath != null)
		{
			evaluateXPathExpression(xpath);
		}
	}

	protected void evaluateXPathExpression(String selectorValue)
	{
		// The factory and XPath object are made once and reused.
		if (factory == null)
		{
			factory = XPathFactory.newInstance();
			xPath = factory.newXPath();
		}

		// The old selection is dropped even when there is no document.
		m_tree.clearSelection();
		if (m_domTreeModelAdapter.getDocument() != null)
		{
			try
			{

				XPathExpression expr = xPath.compile(selectorValue);
				NodeList nodes = (NodeList) expr.evaluate(
						m_domTreeModelAdapter.getDocument(),
						XPathConstants.NODESET);

				// The selection listener stays on here, so each added path runs valueChanged and
				// fires a select event.
				for (int i = 0; i < nodes.getLength(); i++)
				{
					if (nodes.item(i) != null)
					{
						DOMTreeNodeAdapter adapter = m_domTreeModelAdapter
								.findDOMTreeNodeAdapter(nodes.item(i));
						if (adapter != null)
						{
							TreePath path = getTreePath(adapter.getNode());
							// Set before each path is added and never reset in this class.
							dontSendInspectOn = true;
							m_tree.addSelectionPath(path);
							m_tree.scrollPathToVisible(path);
						}
					}
				}
			}
			catch (Exception e)
			{
				// in case xpath is invalid
			}
		}
	}

	@Override
	public void onSearch(DOMNodeSelectEvent event)
	{
		// NO-OP
	}

}
