/*
 * A check box with a third, indeterminate state that the API represents as a null Boolean. The
 * state is encoded only by whether an icon is set: the indeterminate image means null, and no icon
 * means isSelected decides. Any click, whether programmatic or from an action event, clears the
 * icon, so the box returns to a plain two-state check box.
 */
package com.mc.ui.framework.components.buttons;

import com.mc.ui.framework.UIDefines;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;

public class TriSateCheckBox extends JCheckBox {
    private static final long serialVersionUID = 1L;

    public final static ImageIcon indeterminateState = new ImageIcon(UIDefines.IMG_TRISTATE_INDETERMINATE);

    public TriSateCheckBox(String text, Boolean state) {
        super(text);
        setState(state);
    }

    public TriSateCheckBox() {
        this(null, null);
    }

    public TriSateCheckBox(String string) {
        this(string, null);
    }

    public Boolean getState() {
        // Any non-null icon counts as indeterminate.
        return getIcon() == null ? this.isSelected() : null;
    }

    public void setState(Boolean state) {
        if (getState() == state)
            return;

        if (state == null) {
            setIcon(indeterminateState);
            // Selection is cleared so that a first click from the indeterminate state selects the
            // box and gives TRUE.
            setSelected(false);
        } else {
            setIcon(null);
            setSelected(state);
        }
    }

    @Override
    public void doClick() {
        // The icon is cleared before the toggle, so the result is read as a plain TRUE or FALSE.
        setIcon(null);
        super.doClick();
    }

    /** A click by the user leaves the indeterminate state too */
    @Override
    protected void fireActionPerformed(ActionEvent event) {
        setIcon(null);
        super.fireActionPerformed(event);
    }
}
