package com.mc.ui.framework.components.labels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mc.ui.framework.components.ComponentOrientation;

import java.awt.Dimension;

import javax.swing.JLabel;

import org.junit.Test;

public class LabelsTest {

	@Test
	public void j6_labelsShowTextTurnedWrappedOrSelectable() {
		Dimension horizontal = new JLabel("Vertical text").getPreferredSize();
		assertEquals(new Dimension(horizontal.height, horizontal.width), new VerticalLabel("Vertical text").getPreferredSize());
		RotatableLabel rotatable = new RotatableLabel();
		rotatable.setText("Vertical text");
		rotatable.setOrientation(ComponentOrientation.VERTICAL_RIGHT);
		rotatable.updateUI(); // as a look-and-feel change does
		assertEquals(new Dimension(horizontal.height, horizontal.width), rotatable.getPreferredSize());

		WrappableLabel wrappable = new WrappableLabel("a text that is far too long for eighty pixels");
		wrappable.setPreferredSize(new Dimension(80, 0));
		int height = wrappable.getPreferredSize().height;
		int lines = (height - wrappable.getLineHeight(0)) / (wrappable.getLineHeight(1) - wrappable.getLineHeight(0));
		assertTrue(lines > 1);
		assertEquals(wrappable.getLineHeight(lines), height);

		CopyableLabel copyable = new CopyableLabel("copy me");
		copyable.selectAll();
		assertFalse(copyable.isEditable());
		assertEquals("copy me", copyable.getSelectedText());
	}
}
