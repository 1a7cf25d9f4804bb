package com.mc.ui.framework.utils;

import com.mc.common.Log;
import com.mc.common.util.ComponentSupportsCleanup;
import com.mc.common.util.ComponentSupportsEnabledState;
import com.mc.common.util.ComponentSupportsReadOnly;
import com.mc.common.util.StringUtil;
import com.mc.ui.framework.components.labels.LinkLabel;
import com.mc.ui.framework.components.tabs.Tab;
import com.mc.ui.framework.components.tabs.TabManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

/**
 * Static helpers for Swing component styling, state and tree traversal.
 */
public class ComponentUtils {

	public static void removeBorder(JScrollPane scrollPane) {
		if (scrollPane == null) {
			throw new IllegalArgumentException("No scroll pane specified");
		}
		// An empty border with zero insets is set on both the viewport and the pane, so no frame
		// is drawn by either.
		Border border = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		scrollPane.setViewportBorder(border);
		scrollPane.setBorder(border);
	}

	public static void removeBorder(JSplitPane split) {
		split.setBorder(null);
	}

	/**
	 * Changes font of the label to be bold
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makeBold(JLabel label) {
		return changeFontStyle(label, Font.BOLD);
	}

	/**
	 * Changes font of the label to be italic
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makeItalics(JLabel label) {
		return changeFontStyle(label, Font.ITALIC);
	}

	/**
	 * Changes font of the label to be plain
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makePlain(JLabel label) {
		return changeFontStyle(label, Font.PLAIN);
	}

	/**
	 * Changes font of the label
	 * 
	 * @param label
	 *            the label to change font for
	 * @param style
	 *            the font style to apply
	 * @return changed label
	 */
	public static JLabel changeFontStyle(JLabel label, int style) {
		if (label == null) {
			throw new IllegalArgumentException("No label specified");
		}
		// deriveFont(int) replaces the whole style and keeps the size. Making a label bold and
		// then italic therefore yields italic only, not bold italic.
		label.setFont(label.getFont().deriveFont(style));
		return label;
	}

	/**
	 * Changes font of the label to be big
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makeBig(JLabel label) {
		if (label == null) {
			throw new IllegalArgumentException("No label specified");
		}
		// The float literal selects the size overload. Passing int 14 would set a style instead.
		label.setFont(label.getFont().deriveFont(14f));
		return label;
	}

	/**
	 * Changes font of the component to be big
	 * 
	 * @param component
	 *            the component to change font for
	 * @return changed component
	 */
	public static JComponent makeBig(JComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		// Metrics are taken for the new font so the height fits one line of it. For example, a
		// 14pt font gives about a 17px line. The preferred width is kept. After setPreferredSize,
		// Swing stops recomputing the preferred size, so later text changes won't resize the
		// component.
		Font newFont = component.getFont().deriveFont(14f);
		FontMetrics fontMetrics = component.getFontMetrics(newFont);
		component.setFont(newFont);
		component.setPreferredSize(new Dimension(component.getPreferredSize().width, fontMetrics.getHeight()));
		return component;
	}

	/**
	 * Makes the font big
	 * 
	 * @param font
	 *            font to make big
	 * @return the big font
	 */
	public static Font makeBig(Font font) {
		if (font == null) {
			throw new IllegalArgumentException("No label specified");
		}
		font = font.deriveFont(14f);
		return font;
	}

	/**
	 * Increases the font size by a given amount
	 * 
	 * @param font
	 *            the font to modify
	 * @param points
	 *            the amount to increase the font by
	 * @return the derived font
	 */
	public static Font deriveBig(Font font, float points) {
		if (font == null) {
			throw new IllegalArgumentException("No font specified");
		}
		// Points must be in (0, 100]. For example, a 12pt font with points 2 becomes 14pt.
		if (points <= 0 || points > 100) {
			throw new IllegalArgumentException("Illegal font transformation");
		}
		font = font.deriveFont(font.getSize() + points);
		return font;
	}

	/**
	 * Changes font of the label to be small
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makeSmall(JLabel label) {
		if (label == null) {
			throw new IllegalArgumentException("No label specified");
		}
		label.setFont(label.getFont().deriveFont(10f));
		return label;
	}

	/**
	 * Changes font of the component to be small
	 * 
	 * @param component
	 *            the component to change font for
	 * @return changed component
	 */
	public static JComponent makeSmall(JComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		Font newFont = component.getFont().deriveFont(10f);
		FontMetrics fontMetrics = component.getFontMetrics(newFont);
		component.setFont(newFont);
		component.setPreferredSize(new Dimension(component.getPreferredSize().width, fontMetrics.getHeight()));
		return component;
	}

	/**
	 * Makes the font small
	 * 
	 * @param font
	 *            font to make small
	 * @return the small font
	 */
	public static Font makeSmall(Font font) {
		if (font == null) {
			throw new IllegalArgumentException("No label specified");
		}
		font = font.deriveFont(10f);
		return font;
	}

	/**
	 * Decreases the font size by a given amount
	 * 
	 * @param font
	 *            the font to modify
	 * @param points
	 *            the amount to decrease the font by
	 * @return the derived font
	 */
	public static Font deriveSmall(Font font, float points) {
		if (font == null) {
			throw new IllegalArgumentException("No font specified");
		}
		// Points must be below the current integer size so the result stays positive. For example,
		// 12pt minus 2 gives 10pt, while 12 or more is rejected.
		if (points <= 0 || points >= font.getSize()) {
			throw new IllegalArgumentException("Illegal font transformation");
		}
		font = font.deriveFont(font.getSize() - points);
		return font;
	}

	/**
	 * Changes font of the label to be medium
	 * 
	 * @param label
	 *            the label to change font for
	 * @return changed label
	 */
	public static JLabel makeMedium(JLabel label) {
		if (label == null) {
			throw new IllegalArgumentException("No label specified");
		}
		label.setFont(label.getFont().deriveFont(12f));
		return label;
	}

	/**
	 * Changes font of the component to be medium
	 * 
	 * @param component
	 *            the component to change font for
	 * @return changed component
	 */
	public static JComponent makeMedium(JComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		Font newFont = component.getFont().deriveFont(12f);
		FontMetrics fontMetrics = component.getFontMetrics(newFont);
		component.setFont(newFont);
		component.setPreferredSize(new Dimension(component.getPreferredSize().width, fontMetrics.getHeight()));
		return component;
	}

	/**
	 * Makes the font medium
	 * 
	 * @param font
	 *            font to make medium
	 * @return the medium font
	 */
	public static Font makeMedium(Font font) {
		if (font == null) {
			throw new IllegalArgumentException("No label specified");
		}
		font = font.deriveFont(12f);
		return font;
	}

	/**
	 * Changes font of the component to be bold
	 * 
	 * @param component
	 *            the component to change font for
	 * @return changed component
	 */
	public static JComponent makeBold(JComponent component) {
		if (component == null) {
			throw new IllegalArgumentException("No component specified");
		}
		Font newFont = component.getFont().deriveFont(Font.BOLD);
		FontMetrics fontMetrics = component.getFontMetrics(newFont);
		component.setFont(newFont);
		component.setPreferredSize(new Dimension(component.getPreferredSize().width, fontMetrics.getHeight()));
		return component;
	}

	/**
	 * Only children are changed; the container itself keeps its state. A null container is a
	 * no-op.
	 */
	public static void setEnabled(Container container, boolean enabled) {
		if (container == null) {
			return;
		}
		for (Component component : container.getComponents()) {
			// Components that manage their own enabled state are set but not descended into. All
			// other containers are recursed fully.
			if (component instanceof ComponentSupportsEnabledState) {
				component.setEnabled(enabled);
			} else {
				component.setEnabled(enabled);
				if (component instanceof Container) {
					setEnabled((Container) component, enabled);
				}
			}
		}
	}

	public static void setReadOnly(Component component, boolean readOnly) {
		if (component == null) {
			return;
		}
		// Read-only-aware components handle themselves, and their children are not visited.
		if (component instanceof ComponentSupportsReadOnly) {
			((ComponentSupportsReadOnly) component).setReadOnly(readOnly);
		} else {
			// Text components become non-editable rather than disabled, so their text can still be
			// selected. The listed input controls are disabled instead. Any other component is
			// left as is, but its children are still visited.
			if (component instanceof JTextComponent) {
				((JTextComponent) component).setEditable(!readOnly);
			} else if (component instanceof AbstractButton || component instanceof JComboBox
					|| component instanceof JSpinner || component instanceof JSlider || component instanceof LinkLabel
					|| component instanceof JCheckBox) {
				component.setEnabled(!readOnly);
			}
			if (component instanceof Container) {
				setChildrenReadOnly(((Container) component), readOnly);
			}
		}
	}

	/**
	 * Unlike setReadOnly, this throws on null instead of ignoring it.
	 */
	public static void setChildrenReadOnly(Container container, boolean readOnly) {
		if (container == null) {
			throw new IllegalArgumentException("No component specified");
		}
		for (Component child : container.getComponents()) {
			setReadOnly(child, readOnly);
		}
	}

	/**
	 * Makes the provided component white. If the given argument is <code>null</code> then this method does nothing
	 * 
	 * @param component
	 *            the component to make white
	 */
	public static void makeWhite(JComponent component) {
		makeColored(component, Color.white);
	}

	/**
	 * Makes the provided component and all its children white. If the given argument is <code>null</code> then this
	 * method does nothing
	 * 
	 * @param component
	 *            the component to make white
	 */
	public static void makeWhiteRecurse(JComponent component) {
		makeColoredRecurse(component, Color.white);
	}

	/**
	 * Makes the provided component colored. If the given argument is <code>null</code> then this method does nothing
	 * 
	 * @param component
	 *            the component to make colored
	 */
	public static void makeColored(JComponent component, Color color) {
		if (component == null) {
			return;
		}
		component.setOpaque(true);
		component.setBackground(color);
	}

	/**
	 * Makes the provided component and all its children colored. If the given argument is <code>null</code> then this
	 * method does nothing
	 * 
	 * @param component
	 *            the component to make colored
	 */
	public static void makeColoredRecurse(JComponent component, Color color) {
		if (component == null) {
			return;
		}
		// The traversal is breadth-first over all descendants, excluding the root. Every
		// descendant JComponent is made transparent so that only the root paints the color behind
		// them.
		Queue<Component> componentQueue = new LinkedList<Component>(Arrays.asList(component.getComponents()));
		while (componentQueue.size() > 0) {
			Component subComponent = componentQueue.poll();

			if (subComponent instanceof JComponent) {
				((JComponent) subComponent).setOpaque(false);
			}
			if (subComponent instanceof Container) {
				componentQueue.addAll(Arrays.asList(((Container) subComponent).getComponents()));
			}
		}
		makeColored(component, color);
	}

	public static JLabel createFormLabel(String input) {
		return new JLabel(StringUtil.createFormLabel(input));
	}

	public static JLabel createFormLabelBold(String input) {
		return makeBold(new JLabel(StringUtil.createFormLabel(input)));
	}

	/**
	 * A null component throws NullPointerException. The result is true only if the component and
	 * every ancestor are visible.
	 */
	public static boolean isRecursivelyVisible(Component component) {
		Container parent = component.getParent();
		boolean isVisible = component.isVisible();
		return isVisible && ((parent == null) || isRecursivelyVisible(parent));
	}

	/**
	 * Walks up the parent chain to the nearest Tab. It returns null for a null component or when
	 * no ancestor is a Tab.
	 */
	public static TabManager findTabManager(Component component) {
		if (component instanceof Tab) {
			return ((Tab) component).getTabManager();
		} else if (component != null && component.getParent() != null) {
			return findTabManager(component.getParent());
		}
		return null;
	}

	/**
	 * The component itself is checked first, then its ancestors. The nearest match wins, and null
	 * is returned when none matches.
	 */
	public static <T> T findComponent(Component component, Class<T> clazz) {
		if (clazz == null) {
			throw new IllegalArgumentException("No type specified");
		}
		if (clazz.isInstance(component)) {
			return clazz.cast(component);
		} else if (component != null && component.getParent() != null) {
			return findComponent(component.getParent(), clazz);
		}
		return null;
	}

	/**
	 * The parent is cleaned before its children. A Throwable from one component is logged so that
	 * its children and the rest of the tree are still cleaned.
	 */
	public static void cleanup(Component component) {
		if (component instanceof ComponentSupportsCleanup) {
			try {
				((ComponentSupportsCleanup) component).cleanup();
			} catch (Throwable e) {
				Log.error("Unable to cleanup the component: " + component, e);
			}
		}
		cleanupChildren(component);
	}

	public static void cleanupChildren(Component component) {
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents()) {
				cleanup(child);
			}
		}
	}

	public static void removeAllActionListeners(AbstractButton object) {
		if (object != null) {
			// The loop walks the array returned before any removal, so removing listeners inside
			// it skips none.
			ActionListener[] actionListeners = object.getActionListeners();
			for (ActionListener actionListener : actionListeners) {
				object.removeActionListener(actionListener);
			}
		}
	}

	public static void removeAllMouseListeners(Component component) {
		if (component != null) {
			MouseListener[] listeners = component.getMouseListeners();
			for (MouseListener listener : listeners) {
				component.removeMouseListener(listener);
			}
		}
	}

	public static void removeAllMouseMotionListeners(Component component) {
		if (component != null) {
			MouseMotionListener[] listeners = component.getMouseMotionListeners();
			for (MouseMotionListener listener : listeners) {
				component.removeMouseMotionListener(listener);
			}
		}
	}

	/**
	 * Cleans up the given combo box.
	 */
	public static void cleanComboBox(JComboBox object) {
		if (object != null) {
			// Action listeners are removed first so that the selection change caused by
			// removeAllItems is not delivered to them.
			ActionListener[] actionListeners = object.getActionListeners();
			for (ActionListener actionListener : actionListeners) {
				object.removeActionListener(actionListener);
			}

			object.removeAllItems();
		}
	}

}
