/*
 * Three layout orientations: horizontal, or vertical on the left or right.
 */
package com.mc.ui.framework.components;

public enum ComponentOrientation
{
    HORIZONTAL,
    VERTICAL_LEFT,
    VERTICAL_RIGHT,

    ;
}
