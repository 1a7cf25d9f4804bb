/*
 * Holds the English texts shown by UI components as public string constants, with no methods or
 * state. Each value is a compile-time constant, so the Java compiler copies it into every class
 * that reads it; after a text is changed, those classes must be recompiled to show it. The
 * constants are kept in name order, compared as text, which is why CANCEL_11 and CANCEL_17 come
 * before CANCEL_5.
 */
package com.mc.common.resource;

/**
 * User-visible texts of the UI components. The names follow the externalizer convention
 * MSG_COMPONENT_&lt;TEXT&gt;, where a numeric suffix tells duplicates apart.
 */
public class Messages
{
    public static final String MSG_COMPONENT_BOLD = "Bold";
    public static final String MSG_COMPONENT_BULLETTED_LIST_ITEM = "Bulletted List Item";
    /**
     * These three constants carry the same text but are independent: changing one leaves the other
     * two as they are.
     */
    public static final String MSG_COMPONENT_CANCEL_11 = "Cancel";
    public static final String MSG_COMPONENT_CANCEL_17 = "Cancel";
    public static final String MSG_COMPONENT_CANCEL_5 = "Cancel";
    public static final String MSG_COMPONENT_CLICK_TO_MAXIMIZE_PANE = "Click to maximize pane";
    public static final String MSG_COMPONENT_CLICK_TO_MINIMIZE_PANE = "Click to minimize pane";
    /**
     * CLOSE and CLOSE_5 both read "Close"; a caller using one does not follow edits to the other.
     */
    public static final String MSG_COMPONENT_CLOSE = "Close";
    public static final String MSG_COMPONENT_CLOSE_5 = "Close";
    public static final String MSG_COMPONENT_CLOSE_THIS_TAB = "Close this tab";
    /**
     * The two colour chooser titles are equal values under different names.
     */
    public static final String MSG_COMPONENT_COLOR_CHOOSER = "Color Chooser";
    public static final String MSG_COMPONENT_COLOR_CHOOSER_2 = "Color Chooser";
    public static final String MSG_COMPONENT_COPY = "Copy";
    public static final String MSG_COMPONENT_COPY_TO_CLIPBOARD = "Copy to Clipboard";
    public static final String MSG_COMPONENT_COULD_NOT_LOAD_IMAGES_IN_UIDEFINES = "Could not load images in UIDefines";
    public static final String MSG_COMPONENT_CREATE = "Create";
    public static final String MSG_COMPONENT_CUT = "Cut";
    public static final String MSG_COMPONENT_DATA_ENTRY = "Data Entry";
    public static final String MSG_COMPONENT_DELETE = "Delete";
    /**
     * EDIT and EDIT_8 hold the same word, as do NAME_13 and NAME_2 and the two paste constants
     * below.
     */
    public static final String MSG_COMPONENT_EDIT = "Edit";
    public static final String MSG_COMPONENT_EDIT_8 = "Edit";
    public static final String MSG_COMPONENT_EDIT_LINK = "Edit Link";
    public static final String MSG_COMPONENT_ERROR_3 = "Error";
    public static final String MSG_COMPONENT_ITALIC = "Italic";
    /**
     * The value ends with a colon and a space, so whatever a caller appends follows directly after
     * it.
     */
    public static final String MSG_COMPONENT_LAFMANAGERWINDOWSXP__COULD_NOT_SET_LAF = "LAFManagerWindowsXP: Could not set LAF: ";
    public static final String MSG_COMPONENT_LEFT = "Left";
    public static final String MSG_COMPONENT_LINK = "Link";
    public static final String MSG_COMPONENT_LINK_URL = "Link URL";
    public static final String MSG_COMPONENT_NAME_13 = "Name";
    public static final String MSG_COMPONENT_NAME_2 = "Name";
    public static final String MSG_COMPONENT_NEW = "New";
    public static final String MSG_COMPONENT_NEXT = "Next";
    public static final String MSG_COMPONENT_NONE_9 = "None";
    /**
     * This is one of the validation texts for names; the texts for invalid characters, an empty
     * new name and a taken name come further down.
     */
    public static final String MSG_COMPONENT_NO_NAME_SPECIFIED = "No name specified";
    public static final String MSG_COMPONENT_NUMBERED_LIST_ITEM = "Numbered List Item";
    public static final String MSG_COMPONENT_OBJECT_WAS_NOT_COMITTED_TO_THE_DATABASE = "Object was not comitted to the database";
    public static final String MSG_COMPONENT_OK_6 = "OK";
    public static final String MSG_COMPONENT_ONLY_NUMERIC_VALUES_ARE_ALLOWED = "Only numeric values are allowed";
    public static final String MSG_COMPONENT_PASTE = "Paste";
    public static final String MSG_COMPONENT_PASTE_2 = "Paste";
    public static final String MSG_COMPONENT_POP_IN = "Pop In";
    public static final String MSG_COMPONENT_POP_OUT = "Pop Out";
    /**
     * PREVIOUS_2 has no unsuffixed partner in this class, so a suffix does not imply that a
     * sibling exists here.
     */
    public static final String MSG_COMPONENT_PREVIOUS_2 = "Previous";
    public static final String MSG_COMPONENT_QTP_RUNNING = "QTP Running";
    public static final String MSG_COMPONENT_RECORDING = "Recording";
    public static final String MSG_COMPONENT_REDO = "Redo";
    public static final String MSG_COMPONENT_RENAME_ERROR = "Rename Error";
    public static final String MSG_COMPONENT_RIGHT = "Right";
    public static final String MSG_COMPONENT_SEARCH_2 = "Search";
    public static final String MSG_COMPONENT_SELECT_ALL = "Select All";
    /**
     * This text describes a rule of letters, numbers and spaces only; any check it reports is done
     * outside this class.
     */
    public static final String MSG_COMPONENT_SPECIFIED_NAME_MUST_CONTAIN_ONLY_LETTERS_NUMBERS_AND_SPACES = "Specified name must contain only letters, numbers and spaces";
    public static final String MSG_COMPONENT_STATUS_11 = "Status";
    public static final String MSG_COMPONENT_SUBMIT = "Submit";
    public static final String MSG_COMPONENT_TEXT_TO_DISPLAY = "Text to display";
    public static final String MSG_COMPONENT_THE_NEW_NAME_CANNOT_BE_EMPTY = "The new name cannot be empty";
    public static final String MSG_COMPONENT_THIS_NAME_IS_ALREADY_TAKEN = "This name is already taken";
    public static final String MSG_COMPONENT_UNDERLINE = "Underline";
    public static final String MSG_COMPONENT_UNDO = "Undo";
    /**
     * This is the last constant in name order; a new text keeps that order by going where its name
     * sorts.
     */
    public static final String MSG_COMPONENT_UNKNOWN_EXCEPTION = "Unknown exception";
}
