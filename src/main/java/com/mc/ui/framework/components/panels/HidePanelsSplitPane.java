/*
 * Provides a JSplitPane, horizontal by default, whose divider is 4 px wide, has no border and
 * shows only a resize cursor matching the orientation. The custom UI is installed from the
 * constructor, and on entering or leaving the divider a CursorManager for the enclosing window is
 * given the resize or the default cursor. The remaining setter overrides pass straight to
 * JSplitPane.
 */
package com.mc.ui.framework.components.panels;

import com.mc.ui.framework.CursorManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

/**
 * JSplitPane suitable for use by HidePanelsContainer
 */
public class HidePanelsSplitPane extends JSplitPane
{

	public HidePanelsSplitPane()
	{
		// Only this no-argument form adds the 800x600 preferred size; the orientation form does
		// not.
		this(JSplitPane.HORIZONTAL_SPLIT);
		this.setPreferredSize(new Dimension(800,600));
	}



	public HidePanelsSplitPane(int newOrientation)
	{
		super(newOrientation);
		initDivider();
		// With no border the split sits flush inside its container.
		this.setBorder(null);
	}



	/**
	 * Installs a borderless divider that shows resize cursors and sets the divider size to 4.
	 */
	protected void initDivider()
	{
		this.setUI(new BasicSplitPaneUI()
		{
			@Override
			public BasicSplitPaneDivider createDefaultDivider()
			{
				BasicSplitPaneDivider divider = new BasicSplitPaneDivider(this)
				{
					private static final long serialVersionUID = 1L;

					// Drops every border the UI tries to set, so the divider stays borderless.
					@Override
					public void setBorder(Border b)
					{
					}

					@Override
					public void setCursor(Cursor cursor)
					{
						// Ignores the requested cursor, such as the default one, and uses east
						// resize for a horizontal split and south resize otherwise.
						super.setCursor(orientation == JSplitPane.HORIZONTAL_SPLIT ? Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR)
								: Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
					}
				};
				divider.addMouseListener(new MouseListener()
				{
					@Override
					public void mouseClicked(MouseEvent mouseEvent)
					{
					}

					@Override
					public void mousePressed(MouseEvent mouseEvent)
					{
					}

					@Override
					public void mouseReleased(MouseEvent mouseEvent)
					{
					}

					@Override
					public void mouseEntered(MouseEvent mouseEvent)
					{
						// get parent window
						Window window = SwingUtilities.getWindowAncestor(HidePanelsSplitPane.this);
						
						// A split pane that is not yet inside a window has no ancestor, so no
						// cursor is changed.
						if (window != null)
						{
							if (HidePanelsSplitPane.this.orientation == JSplitPane.HORIZONTAL_SPLIT)
							{
								CursorManager cursorManager = new CursorManager(window);
								cursorManager.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
							}
							else
							{
								CursorManager cursorManager = new CursorManager(window);
								cursorManager.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
							}	
						}	
					}

					@Override
					public void mouseExited(MouseEvent mouseEvent)
					{
						Window window = SwingUtilities.getWindowAncestor(HidePanelsSplitPane.this);
						if (window != null)
						{
							CursorManager cursorManager = new CursorManager(window);
							cursorManager.setCursor(Cursor.getDefaultCursor());
						}
					}
				});
				return divider;
			}
		});
		this.setOpaque(true);
		this.setDividerSize(4);
	}



	@Override
	public void setDividerLocation(int location)
	{
		super.setDividerLocation(location);
	}



	@Override
	public void setDividerLocation(double proportionalLocation)
	{
		super.setDividerLocation(proportionalLocation);
	}



	@Override
	public void setLastDividerLocation(int newLastLocation)
	{
		super.setLastDividerLocation(newLastLocation);
	}



	@Override
	public void setLeftComponent(Component comp)
	{
		super.setLeftComponent(comp);
	}



}
