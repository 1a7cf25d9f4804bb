/*
 * Holds the shared constants for the web testing screens: icons, image URLs, dialog titles, button
 * captions, labels, progress and error messages, instruction texts, tooltips, tab names, file
 * names, a User-Agent value and property-key suffixes. Everything is static and the class has no
 * instance state or behavior. The icons are built eagerly when the class is initialized, while the
 * image fields are only resolved to URL objects and left for callers to load. Only the icon and
 * URL fields depend on other classes, through Config.getFullUrl and UIDefines; every other field
 * is a plain string literal.
 */
package com.mc.ui.framework.components.dom;

import com.mc.common.Config;
import com.mc.ui.framework.UIDefines;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class WebTestDefines
{
    /**
     * Each icon is created once, during class initialization, so the image is loaded the first
     * time any member of this class is touched, not when the icon is first painted; the "16" or
     * "24" suffix matches the size in the image file name.
     */
    public static final Icon s_webRecorderIcon16 = new ImageIcon( Config.getFullUrl("images/GotoURL16.png") );
    public static final Icon s_webRecorderIcon24 = new ImageIcon( Config.getFullUrl("images/GotoURL24.png") );
    public static final Icon s_syncBrowserIcon16 = new ImageIcon( Config.getFullUrl("images/Refresh16.png") );
    public static final Icon s_webRecorderStartIcon16 = new ImageIcon( Config.getFullUrl("images/Record16.png") );
    public static final Icon s_webRecorderStopIcon16 = new ImageIcon( Config.getFullUrl("images/RecordStop16.png") );
    public static final Icon s_evalXPathIcon16 = new ImageIcon( Config.getFullUrl("images/ExecuteAction16.png") );
    public static final Icon s_copyClipboardIcon16 = new ImageIcon( Config.getFullUrl("images/Copy2_16.png") );
    public static final Icon s_pasteDeviceIcon16 = new ImageIcon( Config.getFullUrl("images/Paste16.png"));
    public static final Icon s_sendSMSIcon16 = new ImageIcon( Config.getFullUrl("images/SendSMS16.png"));
    public static final Icon s_captureIcon16 = new ImageIcon( Config.getFullUrl("images/Camera16.png"));
    /**
     * These two icons take their image reference from UIDefines constants instead of a path
     * resolved here through Config.getFullUrl, so changing those constants changes these icons
     * too.
     */
    public static final Icon s_cancelIcon16 = new ImageIcon(UIDefines.IMG_CANCEL);
    public static final Icon s_enterURLlIcon16 = new ImageIcon(UIDefines.IMG_EDIT_APP);


    /**
     * Unlike the other constants these two are not final, so any code can reassign them at run
     * time and every later reader sees the new value.
     */
    public static String DA_SIGNATURE = "MCDA666";
    public static String NULL_SESSION_KEY = "0000";

    /**
     * Kept as URL objects rather than icons, so nothing is loaded here; each caller decides how
     * and when to turn them into images.
     */
    public static final URL IMAGE_GO_GREEN = Config.getFullUrl("images/GoGreen24.gif");
    public static final URL IMAGE_GO_GRAY = Config.getFullUrl("images/GoGray24.gif");
    public static final URL IMAGE_HOME = Config.getFullUrl("images/Home16.gif");


    /**
     * One image per HTML element, named after the tag in its file name (a, b, font, i, img, ol, p,
     * ul).
     */
    public static final URL IMAGE_HTML_A = Config.getFullUrl("images/html/a.png");
    public static final URL IMAGE_HTML_B = Config.getFullUrl("images/html/b.png");
    public static final URL IMAGE_HTML_FONT = Config.getFullUrl("images/html/font.png");
    public static final URL IMAGE_HTML_I = Config.getFullUrl("images/html/i.png");
    public static final URL IMAGE_HTML_IMG = Config.getFullUrl("images/html/img.png");
    public static final URL IMAGE_HTML_OL = Config.getFullUrl("images/html/ol.png");
    public static final URL IMAGE_HTML_P = Config.getFullUrl("images/html/p.png");
    public static final URL IMAGE_HTML_UL = Config.getFullUrl("images/html/ul.png");

    /**
     * Window titles for the web state, web action, inspector and recorder dialogs; the edit,
     * create and view variants differ only in their leading word.
     */
    public static final String TITLE_SUBMIT_FORM_ACTION_DIALOG = "Input Form Values";
    public static final String TITLE_WEB_STATE_DIALOG = "Web State";
    public static final String TITLE_WEB_STATE_EDIT_DIALOG = "Edit Web State";
    public static final String TITLE_WEB_STATE_CREATE_DIALOG = "New Web State";
    public static final String TITLE_WEB_ACTION_DIALOG = "Web Action";
    public static final String TITLE_WEB_ACTION_EDIT_DIALOG = "Edit Web Action";
    public static final String TITLE_WEB_ACTION_CREATE_DIALOG = "New Web Action";
    public static final String TITLE_WEB_ACTION_VIEW_DIALOG = "View Web Action";
    public static final String TITLE_WEB_INSPECTOR_DIALOG = "Web Inspector";
    public static final String TITLE_WEB_RECORDER = "Web Recorder";
    /**
     * Title for the dialog whose body text is TEXT_CONFIRM_BROWSER_STATE further down.
     */
    public static final String TITLE_CONFIRM_BROWSER_STATE = "Confirm Browser Readiness";


    /**
     * Short error headings; TEXT_WEB_TEST_CONNECTION_FAILURE and TEXT_HTTP_REQUEST_FAILED below
     * hold the longer texts on the same two failures.
     */
    public static final String ERROR_WEB_TEST_CONNECTION_FAILURE = "Can't connect to WebTest";
    public static final String ERROR_CANT_EXECUTE_ACTION = "Unable to execute action";
    public static final String ERROR_HTTP_REQUEST_FAILED = "The HTTP Request failed.";

    /**
     * Button captions. Several captions repeat other constants' text, for example
     * BUTTON_WEB_STATE_CREATE, TITLE_WEB_STATE_DIALOG and TEXT_WEB_STATE are all "Web State", so
     * searching the UI text alone cannot tell which constant is in use.
     */
    public static final String BUTTON_CLEAR = "Clear";
    public static final String BUTTON_HOME = "Home";
    public static final String BUTTON_PREV = "Prev";
    public static final String BUTTON_NEXT = "Next";
    public static final String BUTTON_INSPECT = "Inspect";
    /**
     * The caption shown is "Sync Device", which differs from the wording in the constant's name
     * and in TOOLTIP_SYNC_BROWSER.
     */
    public static final String BUTTON_SYNC_BROWSER = "Sync Device";
    public static final String BUTTON_GO = "Go";
    public static final String BUTTON_SUBMIT = "Submit";
    public static final String BUTTON_CANCEL = "Cancel";
    public static final String BUTTON_WEB_STATE_SAVE = "Save State";
    public static final String BUTTON_WEB_STATE_CREATE = "Web State";
    public static final String BUTTON_WEB_RECORDER_START = "Start Recording";
    public static final String BUTTON_WEB_RECORDER_STOP = "Stop Recording";
    public static final String BUTTON_PASTE_TO_DEVICE = "Paste to Device";
    public static final String BUTTON_SEND_SMS = "Send SMS";
    public static final String BUTTON_ENTER_URL = "Enter URL";

    /**
     * Plain field and section labels; the LABEL_WEB_ACTION_ and LABEL_WEB_STATE_ groups below name
     * the inputs of the action and state editors.
     */
    public static final String LABEL_NAME = "Name";
    public static final String LABEL_TYPE = "Type";
    public static final String LABEL_TITLE = "Title";
    public static final String LABEL_PROPERTIES = "Properties";
    public static final String LABEL_STATES = "States";
    public static final String LABEL_DEVICE = "Device";
    public static final String LABEL_WEBSITE_ADDRESS = "Address";
    public static final String LABEL_READY = "Ready";
    public static final String LABEL_COPY = "Copy";
    public static final String LABEL_HISTORY = "History";
    public static final String LABEL_CAPTURE = "Capture";
    public static final String LABEL_SUBSCRIBE = "Subscribe";
    public static final String LABEL_WEB_ACTION_TYPE = "Action Type";
    public static final String LABEL_WEB_ACTION_LINK_NAME = "Link Text";
    public static final String LABEL_WEB_ACTION_HREF = "HRef";
    public static final String LABEL_WEB_ACTION_TARGET = "Target URL";
    public static final String LABEL_WEB_ACTION_FORM_ELEMENTS = "Form Inputs";
    public static final String LABEL_WEB_ACTION_EDITOR = "Web Action Properties";

    public static final String LABEL_HTML_PREVIEW = "HTML Preview";
    public static final String LABEL_WEB_STATE_EDITOR = "Web State Properties";
    public static final String LABEL_WEB_STATE_NAME = "Web State Name";
    public static final String LABEL_WEB_STATE_PAGE_TITLE = "Page Title";
    public static final String LABEL_WEB_STATE_HEADER_NAME = "Header Item";
    public static final String LABEL_WEB_STATE_HEADER_VALUE = "Header Value";
    /**
     * The XPath name and value labels head a query and its evaluated result;
     * LABEL_WEB_STATE_XPATH_BUSY is the text for while that result is still being computed.
     */
    public static final String LABEL_WEB_STATE_XPATH_NAME = "XPath Query";
    public static final String LABEL_WEB_STATE_XPATH_VALUE = "Result";
    public static final String LABEL_WEB_STATE_XPATH_BUSY = "Calculating XPath value.";

    /**
     * Placeholder entry text for a choice list, distinct from any real option value.
     */
    public static final String OPTION_SELECT_ONE = "-- Select One --";
    /**
     * Progress texts, each ending in "..." to read as an operation still under way.
     */
    public static final String PROGRESS_PASTE_TO_DEVICE = "Sending URL via Send Keys...";
    public static final String PROGRESS_SEND_SMS = "Sending URL via SMS...";
    public static final String PROGRESS_NAVIGATING = "Navigating to URL...";


    public static final String TEXT_WEB_TEST_CONNECTING = "Connecting to WebTest Server...";
    public static final String TEXT_WEB_TEST_CONNECTION_FAILURE = "Failed to connect to the WebTest server. Please ask your system administrator to configure it for you.";
    /**
     * Ends with a space, so text appended to it stays separated from the sentence.
     */
    public static final String TEXT_WEB_TEST_CONNECTION_LOST = "The connection to the WebTest server has been dropped. ";
    /**
     * Ends with ": " so a response code can be appended directly, e.g. appending 404 yields
     * "...Http response code: 404".
     */
    public static final String TEXT_HTTP_REQUEST_FAILED = "The target server returned an error. Http response code: ";

    /**
     * The "<html>" prefix makes Swing text components render the string as HTML, which also lets
     * long text wrap; no closing tag is needed for that.
     */
    public static final String TEXT_INSTRUCTION_WEB_BEGIN = "<html>Begin by entering a URL and hitting either the Paste button or the Send SMS button. If you choose Paste, first ensure that the address bar of the browser is open on the device, and the field is empty. If you choose Send SMS, a text message with the encoded link will be sent to the device.";
    public static final String TEXT_INSTRUCTION_PASTE_TO_DEVICE = "<html>The encoded URL was sent to the device via Send Keys. You may now go to the device and hit 'Go'.";
    public static final String TEXT_INSTRUCTION_SEND_SMS = "<html>The encoded URL is being sent to the device via SMS. When the device has received it, you can navigate to the URL.";
    public static final String TEXT_INSTRUCTION_ACTION_CAPTURE = "<html>To create a web action, first you must take a snapshot of the html from the WebTest server. You may navigate the web on the device browser and at any time click 'Capture'. The captured html will be displayed in the HTML Preview window. ";
    public static final String TEXT_INSTRUCTION_ACTION_CLICK = "<html>Now that you've captured the current html, click on a link in the HTML Preview window to create the action.";
    public static final String TEXT_INSTRUCTION_ACTION_SAVE = "<html>You can either save or discard the action you just created.";
    /**
     * The <br> breaks only take effect because of the "<html>" prefix; shown as plain text they
     * would appear literally.
     */
    public static final String TEXT_CONFIRM_BROWSER_STATE = "<html>For this command to succeed, the web browser must be visible <br>on the device and the address bar must be visible and empty.<br><br>Continue?";

    /**
     * Generic display names for the two object kinds; they share their text with other constants
     * above.
     */
    public static final String TEXT_WEB_ACTION = "Web Action";
    public static final String TEXT_WEB_STATE = "Web State";


    /**
     * Tooltip texts, each pairing with the button or control of the same suffix, e.g. TOOLTIP_GO
     * with BUTTON_GO.
     */
    public static final String TOOLTIP_WEB_STATE_CREATE = "Create a new Web State.";
    public static final String TOOLTIP_CANCEL = "Cancel the current operation.";
    public static final String TOOLTIP_CLEAR = "Clear the contents of the Web Inspector window.";
    public static final String TOOLTIP_HOME = "Go to the first page in the history list";
    public static final String TOOLTIP_PREV = "Go to the previous page in the history list";
    public static final String TOOLTIP_NEXT = "Go to the next page in the history list";
    public static final String TOOLTIP_PASTE_TO_DEVICE = "Encode the URL send it to the device.";
    public static final String TOOLTIP_COPY = "Encode the URL and copy it to the clipboard.";
    public static final String TOOLTIP_SEND_SMS = "Encode the URL send it to the device via SMS.";
    public static final String TOOLTIP_ENTER_URL = "Enter a new URL.";
    public static final String TOOLTIP_WEB_RECORDER = "The web recorder panel.";
    public static final String TOOLTIP_WEB_RECORDER_START = "Start recording and saving web states.";
    public static final String TOOLTIP_WEB_RECORDER_STOP = "Stop recording and saving web states.";
    public static final String TOOLTIP_EDIT_ACTION_STATES = "Change the begin and end states for this action";
    public static final String TOOLTIP_GO = "Navigate to the website specified.";
    public static final String TOOLTIP_INSPECT = "Inspect the DOM by clicking in the browser preview window";
    public static final String TOOLTIP_SYNC_BROWSER = "Keep the browser on the device synched with the preview window.";

    /**
     * Tab captions; TAB_PREVIEW shows "Browser" rather than the word in its name.
     */
    public static final String TAB_PREVIEW = "Browser";
    public static final String TAB_SUMMARY = "Summary";
    public static final String TAB_TREE = "DOM Tree";
    public static final String TAB_ENCODED_SOURCE = "Encoded Source";

    /**
     * Fixed file names, two for a captured message and one each for a saved state and action, so
     * every place that reads or writes these files uses the same names.
     */
    public static final String WEB_META_FILENAME = "message.meta";
    public static final String WEB_HTML_FILENAME = "message.xhtml";
    public static final String WEB_STATE_FILENAME = "webstate.xml";
    public static final String WEB_ACTION_FILENAME = "webaction.xml";

    /**
     * A fixed User-Agent header value; the trailing "m.n" is literal text and nothing in this
     * class fills it in.
     */
    public static final String DEFAULT_USER_AGENT = "Mozilla/4.0 (compatible; MSIE 6.0; Windows CE; IEMobile m.n)";

    /**
     * Each key begins with a dot so it works as a suffix: appending one to a base name such as "x"
     * yields "x.h_divider".
     */
    public static final String KEY_HORIZONTAL_DIVIDER_LOCATION = ".h_divider";
    public static final String KEY_VERTICAL_DIVIDER_LOCATION = ".v_divider";
    public static final String KEY_PANEL_SIZE_AND_POS = ".size_pos";

}
