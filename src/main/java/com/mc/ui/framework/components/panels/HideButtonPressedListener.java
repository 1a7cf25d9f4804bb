package com.mc.ui.framework.components.panels;

/**
 * Told by a {@link HideablePanel} that it should be hidden (minimised).
 */
public interface HideButtonPressedListener {

    /**
     * @param hideablePanel the panel to hide
     * @param hiddenByUser true when the user pressed the panel's hide button,
     * false when the panel is hidden to restore a saved state
     */
    void hidePanel(HideablePanel hideablePanel, boolean hiddenByUser);
}
