package com.mc.ui.framework.components.wizard.pages;

import com.mc.ui.framework.utils.TextUtils;
import com.mc.ui.framework.utils.UIThreadUtils;

import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

import org.pietschy.wizard.PanelWizardStep;

/** This is a simple "Thank You" type page for the end of the wizard */
@SuppressWarnings("javadoc")
public class FinishedPage extends PanelWizardStep {
	public FinishedPage() {
		setLayout(new MigLayout("fill", "11[]11", "15[]15"));
		add(m_completedLabel, "aligny top");
		// The page is complete from the start, so the wizard can finish on it without further
		// input.
		setComplete(true);
	}
	
	/** Sets the text displayed on top of the page for completion */
	public void setCompletedText(String text) {
		// Text is wrapped at 500 for this label. The refresh is deferred so the new label size is
		// laid out.
		m_completedLabel.setText(TextUtils.wrapLabelText(m_completedLabel, text, 500));
		UIThreadUtils.refreshLater(this);
	}

	private static final long serialVersionUID = 1L;

	/** Completion label */
	private final JLabel m_completedLabel = new JLabel();
}
