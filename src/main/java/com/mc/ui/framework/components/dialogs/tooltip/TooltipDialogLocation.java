package com.mc.ui.framework.components.dialogs.tooltip;

/**
 * TooltipDialogLocation Defines the location in relative to the component
 * that is currently displaying the tooltip.
 */
public enum TooltipDialogLocation {
    BOTTOM_LEFT,
    /**
     * Places the dialog above the component, yet shares its border with RIGHT_TOP.
     */
    TOP_RIGHT,
    RIGHT_MIDDLE,
    RIGHT_TOP,
    RIGHT_BOTTOM
}
