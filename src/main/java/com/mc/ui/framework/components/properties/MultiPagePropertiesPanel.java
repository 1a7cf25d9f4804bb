/*
 * Lays out a fixed-width list of PropertyPage rows on the left. On the right, a bold header with
 * the selected page's name sits above a CardLayout that shows the page itself. Selecting a row
 * drives switchToPage, which keeps the selection, the header and the visible card in step. Each
 * card is keyed by its page's name through toString.
 */
package com.mc.ui.framework.components.properties;

import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.miginfocom.swing.MigLayout;

public class MultiPagePropertiesPanel
	extends JPanel
{
	private static final long serialVersionUID = 5278108853365285320L;
	/**
	 * A single renderer instance is shared by every panel.
	 */
	private static final ListCellRenderer s_pageItemRenderer = new PropertyPageItemRenderer();

	private final JLabel m_pageHeader;
	private final DefaultListModel m_pageListModel;
	private final DefaultListSelectionModel m_pageSelectionModel;
	private final JPanel m_pagePanel;
	private final CardLayout m_pageCards;

	public MultiPagePropertiesPanel()
	{
		m_pageListModel = new DefaultListModel();

		m_pageSelectionModel = new DefaultListSelectionModel();
		// Single selection lets handleSelectionEvent take the minimum selected index as the chosen
		// page.
		m_pageSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		m_pageSelectionModel.addListSelectionListener(new ListSelectionListener()
		{
			@Override
			public void valueChanged(ListSelectionEvent e)
			{
				handleSelectionEvent();
			}
		});

		m_pageCards = new CardLayout();
		m_pagePanel = new JPanel(m_pageCards);

		m_pageHeader = new JLabel();
		ComponentUtils.makeBig(m_pageHeader);
		ComponentUtils.makeBold(m_pageHeader);

		@SuppressWarnings("unchecked")
		JList pageList = new JList();
		pageList.setModel(m_pageListModel);
		pageList.setSelectionModel(m_pageSelectionModel);
		pageList.setCellRenderer(s_pageItemRenderer);

		JScrollPane listWrapper = new JScrollPane(pageList);
		ComponentUtils.removeBorder(listWrapper);
		listWrapper.setOpaque(true);
		listWrapper.setBackground(Color.white);

		JPanel contentPanel = new JPanel(
			new MigLayout("fill", "11[]11", "11[]11[]11[]11"));
		contentPanel.add(m_pageHeader, "wrap");
		contentPanel.add(new JSeparator(), "growx, wrap");
		contentPanel.add(m_pagePanel, "grow, wrap");

		// A 180px list column, a vertical separator, then the content column, which takes the
		// remaining width.
		setLayout(new MigLayout("fill", "0[180!]0[]0[fill]", "0[]0"));
		add(listWrapper, "width 180!, growy");
		add(new JSeparator(JSeparator.VERTICAL), "growy");
		add(contentPanel, "grow, aligny top");
	}

	public void addPage(PropertyPage propertyPage)
	{
		if(propertyPage == null)
			throw(new IllegalArgumentException("No property page specified"));

		m_pagePanel.add(propertyPage, toString(propertyPage));
		m_pageListModel.addElement(propertyPage);

		// Every add moves the selection to the first row, but a selection event and page switch
		// happen only when the selection was empty or elsewhere; the first addPage therefore shows
		// that page.
		m_pageSelectionModel.setSelectionInterval(0, 0);
	}

	public void switchToPage(PropertyPage propertyPage)
	{
		int pageIndex = m_pageListModel.indexOf(propertyPage);
		// Called from handleSelectionEvent, the row is already selected, so no new event fires and
		// there is no recursion; an outside call changes the selection, and that event re-enters
		// here once with the same page.
		m_pageSelectionModel.setSelectionInterval(pageIndex, pageIndex);

		m_pageHeader.setText(propertyPage.getPageName());

		m_pageCards.show(m_pagePanel, toString(propertyPage));
	}

	protected void handleSelectionEvent()
	{
		// Empty selections and intermediate adjusting events, such as a drag across rows, are
		// skipped.
		if(m_pageSelectionModel.isSelectionEmpty() ||
			m_pageSelectionModel.getValueIsAdjusting())
		{
			return;
		}

		int selectedIndex = m_pageSelectionModel.getMinSelectionIndex();
		final PropertyPage selectedPage = (PropertyPage) m_pageListModel.get(selectedIndex);

		switchToPage(selectedPage);
	}

	protected String toString(PropertyPage propertyPage)
	{
		// String.valueOf turns a null page name into "null", so the card key is never null.
		return(String.valueOf(propertyPage.getPageName()));
	}
}
