/*
 * Builds a tooltip dialog of radio buttons that shows and edits the touch recording mode held in a
 * shared UIScriptRecordingOptions. Each button starts selected only when the options' current mode
 * equals the mode it stands for. Choosing a button writes that mode back through setRecordingMode,
 * which notifies the options' listeners. A ButtonGroup keeps at most one button selected. The web
 * mode button joins the group and the panel only when the WEB_TEST feature is available.
 */
package com.mc.ui.framework.scripting_support;

import com.mc.common.util.product.DAFeature;
import com.mc.common.util.product.StaticCustomerModel;
import com.mc.ui.framework.components.dialogs.tooltip.TooltipDialog;
import com.mc.ui.framework.components.dialogs.tooltip.TooltipDialogLocation;
import com.mc.ui.framework.utils.ComponentUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

/**
 * Tooltip to show recording options to user.
 *
 */
public class UIRecordingOptionsTooltip extends TooltipDialog
{
	private static final long serialVersionUID = 1L;

	/**
	 * @param frame Frame which owns the tooltip
	 * @param options Options of the recorder
	 */
	public UIRecordingOptionsTooltip(final JFrame frame, final UIScriptRecordingOptions options)
	{
		// Supplies the English labels; the seven-argument constructor does all the building.
		this(frame, options, 
                        "Default",
                        "Record Object Commands",
                        "Record touches into the same command",
                        "Record touches into different commands",
                        "Record in Web Mode");
	}

	/**
	 * @param frame Frame which owns the tooltip
	 * @param options Options of the recorder
	 * @param optionDefault Text of the default mode option
     * @param optionObject Text of the object mode option
	 * @param optionSameTouches Text of the option recording touches into the same command
	 * @param optionDifferentTouches Text of the option recording touches into different commands
	 * @param optionWebMode Text of the web mode option
	 */
	public UIRecordingOptionsTooltip(final JFrame frame, final UIScriptRecordingOptions options, String optionDefault, String optionObject, final String optionSameTouches, final String optionDifferentTouches, final String optionWebMode)
	{
		// m_titleLabel and m_contentPanel, filled in below, are inherited from TooltipDialog.
		super(frame);
		
		final JRadioButton recordSameTouches;
	    final JRadioButton recordDifferentTouches;
	    final JRadioButton recordWebMode;
        final JRadioButton recordObjectMode;
        final JRadioButton recordDefaultMode;   
	    
	    //Create the radio buttons.
		recordSameTouches = new JRadioButton(optionSameTouches);
		ComponentUtils.makeWhite(recordSameTouches);
		// The initial selection mirrors the options. If the current mode has no button here, such
		// as RECORD_EVERY_TOUCH_EXPERT, no button starts selected.
		recordSameTouches.setSelected(options.getRecordingMode() == UIScriptRecordingOptions.TouchRecordingMode.RECORD_TOUCH_SEQUENCE_AUTOMATIC);
		// Each listener writes straight into the shared options object, so a click takes effect at
		// once, with no confirm step.
		recordSameTouches.addActionListener(new ActionListener()
			{
				@Override
                public void actionPerformed(final ActionEvent e)
				{
					options.setRecordingMode(UIScriptRecordingOptions.TouchRecordingMode.RECORD_TOUCH_SEQUENCE_AUTOMATIC);
				}	
			});

		recordDifferentTouches = new JRadioButton(optionDifferentTouches);
		ComponentUtils.makeWhite(recordDifferentTouches);
		recordDifferentTouches.setSelected(options.getRecordingMode() == UIScriptRecordingOptions.TouchRecordingMode.RECORD_EVERY_TOUCH_AUTOMATIC);
		recordDifferentTouches.addActionListener(new ActionListener()
			{
				@Override
                public void actionPerformed(final ActionEvent e)
				{

					options.setRecordingMode(UIScriptRecordingOptions.TouchRecordingMode.RECORD_EVERY_TOUCH_AUTOMATIC);
				}	
			});
		
		recordWebMode = new JRadioButton(optionWebMode);
		ComponentUtils.makeWhite(recordWebMode);
		recordWebMode.setSelected(options.getRecordingMode() == UIScriptRecordingOptions.TouchRecordingMode.RECORD_WEB_MODE_AUTOMATIC);
		recordWebMode.addActionListener(new ActionListener()
			{
				@Override
                public void actionPerformed(final ActionEvent e)
				{
					options.setRecordingMode(UIScriptRecordingOptions.TouchRecordingMode.RECORD_WEB_MODE_AUTOMATIC);
				}	
			});

        recordObjectMode = new JRadioButton(optionObject);
        ComponentUtils.makeWhite(recordObjectMode);
        recordObjectMode.setSelected(options.getRecordingMode() == UIScriptRecordingOptions.TouchRecordingMode.RECORD_OBJECT_MODE);
        recordObjectMode.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                options.setRecordingMode(UIScriptRecordingOptions.TouchRecordingMode.RECORD_OBJECT_MODE);
            }   
        });

        recordDefaultMode = new JRadioButton(optionDefault);
        ComponentUtils.makeWhite(recordDefaultMode);
    
        recordDefaultMode.setSelected(options.getRecordingMode() == UIScriptRecordingOptions.TouchRecordingMode.DEFAULT);
        recordDefaultMode.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(final ActionEvent e)
            {
                options.setRecordingMode(UIScriptRecordingOptions.TouchRecordingMode.DEFAULT);
            }   
        });
           
		//Group the radio buttons.
		final ButtonGroup group = new ButtonGroup();
		// The group, not the setSelected calls above, keeps the selection exclusive once the user
		// starts clicking.
		group.add(recordSameTouches);
		group.add(recordDifferentTouches);
		// The web mode button is always created, but it joins the group only with WEB_TEST. The
		// same check guards adding it to the panel below, so both checks must change together.
		if(StaticCustomerModel.isFeatureAvailable(DAFeature.WEB_TEST))
		 group.add(recordWebMode);
	    group.add(recordObjectMode);
        group.add(recordDefaultMode);

		final JLabel caption = new JLabel("When screen is touched:");
		ComponentUtils.makeBold(caption);
		
		//Create UI
		m_titleLabel.setText("Recording Options");
		
		// One filling column with 9-pixel gaps on both sides, 9 pixels above the first row and 5
		// pixels between the listed rows.
		m_contentPanel.setLayout(new MigLayout("fill", "9[]9", "9[]5[]5[]9"));
		// The display order is caption, then default, object, same-command, separate-commands and
		// the optional web mode. This differs from the order in which the buttons were created.
		m_contentPanel.add(caption, "wrap");
        m_contentPanel.add(recordDefaultMode, "wrap");        
		m_contentPanel.add(recordObjectMode, "wrap");
		m_contentPanel.add(recordSameTouches, "wrap");
		m_contentPanel.add(recordDifferentTouches, "wrap");
		if(StaticCustomerModel.isFeatureAvailable(DAFeature.WEB_TEST))
		 m_contentPanel.add(recordWebMode, "wrap");
		// Whitens the content panel itself; each button was whitened when it was created.
		ComponentUtils.makeWhite(m_contentPanel);
		
		setTooltipLocation(TooltipDialogLocation.BOTTOM_LEFT);
	}
}
