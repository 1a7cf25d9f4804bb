/*
 * Supplies the shared Swing icons and display strings for the UI framework as static final fields,
 * so every screen reads the same values. Icons are built in one of two ways. Relative image paths
 * go through newIcon(String), which passes them to resolve to get a URL from Config.getFullUrl,
 * and newIcon(URL) then wraps that URL in an ImageIcon. Other icons pass a UIDefines constant
 * straight to an ImageIcon constructor. The icon fields are created once, in the order they are
 * written, when the class is first initialized; the String fields are compile-time constants that
 * the compiler copies into the code that reads them.
 */
package com.mc.ui.framework;

import com.mc.common.Config;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Only static members are declared and there is no constructor, so the compiler adds a public
 * no-argument one. The class is not final, and the protected helpers at the bottom let subclasses
 * load extra icons the same way these fields do.
 */
public class CommonUIDefines {


	/////////////////////////////////////////////////////////////
	// Icons 
	/////////////////////////////////////////////////////////////

	public final static ImageIcon s_touchIcon24 = newIcon("images/PointingFinger24.png");

	/**
	 * The command icons in this block load relative paths under images/ through newIcon(String).
	 * Each initializer blocks while ImageIcon loads its picture, so every path added here adds to
	 * the cost of the first access to any icon field. Fields with a 16 suffix point at files whose
	 * names end in 16; all the others in this block point at files ending in 24.
	 */
	public final static ImageIcon s_commandBranch = newIcon("images/Branch24.png");
	public final static ImageIcon s_commandBrowserOpen = newIcon("images/BrowserOpen24.png");
	public final static ImageIcon s_commandBrowserClose = newIcon("images/BrowserClosed_24.png");
	public final static ImageIcon s_commandCallMacro = newIcon("images/Macro24.png");
	public final static ImageIcon s_commandExecuteAction16 = newIcon("images/ExecuteAction16.png");
	public final static ImageIcon s_commandExecuteAction = newIcon("images/ExecuteAction24.png");
	public final static ImageIcon s_commandExecuteCleanupAction = newIcon("images/ExecuteCleanupAction24.png");
	public final static ImageIcon s_commandExecuteTestCase16 = newIcon("images/ExecuteTestCase16.png");
	public final static ImageIcon s_commandExecuteTestCase = newIcon("images/ExecuteTestCase24.png");
	public final static ImageIcon s_commandExternalCommand = newIcon("images/Command24.png");
	public final static ImageIcon s_commandExtractText = newIcon("images/ExtractText24.png");
	public final static ImageIcon s_commandExtractText16 = newIcon("images/ExtractText16.png");
	public final static ImageIcon s_commandFail = newIcon("images/Fail24.png");
	public final static ImageIcon s_commandFindTextAndTouch = newIcon("images/FindTextAndTouch24.png");
	public final static ImageIcon s_commandFindandTouch = newIcon("images/FindAndTouch24.png");
	public final static ImageIcon s_commandHardwareExtension = newIcon("images/Hardware24.png");
	public final static ImageIcon s_commandInitializeWebTest = newIcon("images/WebSection24.png");
	public final static ImageIcon s_commandJavaCommand = newIcon("images/Java24.png");
	public final static ImageIcon s_commandJumpTerminal = newIcon("images/Jump24.png");
	public final static ImageIcon s_commandLoop = newIcon("images/Loop24.png");
	public final static ImageIcon s_commandLoopDataset = newIcon("images/loopdataset_24.png");
	public final static ImageIcon s_commandNavigateTo = newIcon("images/NavTo24.png");
	public final static ImageIcon s_commandPlayAudio = newIcon("images/PlayAudio24.png");
	public final static ImageIcon s_commandReset = newIcon("images/Reset24.png");
	public final static ImageIcon s_commandSendKeys = newIcon("images/SendKeys24.png");
	public final static ImageIcon s_commandSendSMS = newIcon("images/SendSMS24.png");
	public final static ImageIcon s_commandSetVariable = newIcon("images/SetVariable24.png");
	public final static ImageIcon s_commandStartRecording = newIcon("images/Record24.png");
	public final static ImageIcon s_commandStopRecording = newIcon("images/RecordStop24.png");
	public final static ImageIcon s_commandSuccess = newIcon("images/Success24.png");
	public final static ImageIcon s_commandTakeSnapshot = newIcon("images/Camera24.png");
	public final static ImageIcon s_commandTie = newIcon("images/Tie24.png");
	public final static ImageIcon s_commandToggleTimer = newIcon("images/ToggleTimer24.png");
	public final static ImageIcon s_commandToggleTransaction = newIcon("images/ToggleTrans24.png");
	public final static ImageIcon s_commandUploadApplication = newIcon("images/UploadApplication24.png");
	public final static ImageIcon s_commandVQMCommand = newIcon("images/VMonitor24.png");
	public final static ImageIcon s_commandWait = newIcon("images/Wait24.png");
	public final static ImageIcon s_commandWaitEvent = newIcon("images/WaitEvent24.png");
	public final static ImageIcon s_commandWebClick = newIcon("images/WebClick24.png");
	public final static ImageIcon s_commandWebElement = newIcon("images/WebElement24.png");
	public final static ImageIcon s_commandWebElement16 = newIcon("images/WebElement16.png");
	public final static ImageIcon s_commandWebFindAndClick = newIcon("images/WebFindAndClick24.png");
	public final static ImageIcon s_commandWebForm = newIcon("images/WebForm24.png");
	public final static ImageIcon s_commandWebWait = newIcon("images/WebWait24.png");
	public final static ImageIcon s_commandWebWaitText = newIcon("images/WebWaitText24.png");
	public final static ImageIcon s_commandWaitImage16 = newIcon("images/WaitImage16.png");
	public final static ImageIcon s_commandWaitImage24 = newIcon("images/WaitImage24.png");
	public final static ImageIcon s_commandWaitText = newIcon("images/WaitText24.png");
	public final static ImageIcon s_commandObjClickText = newIcon("images/ObjClickText_24.png");
	public final static ImageIcon s_commandObjEnterText = newIcon("images/ObjEnterText_24.png");
	public final static ImageIcon s_commandObjExtractText = newIcon("images/ObjWaitText_24.png");
    public final static ImageIcon s_commandObjWait = newIcon("images/QTPObjectWait24.png");
    public final static ImageIcon s_commandLaunchApp = newIcon("images/ObjLaunchApp_24.png");
    public final static ImageIcon s_commandCloseApp = newIcon("images/ObjCloseApp_24.png");
    public final static ImageIcon s_commandObjPickData = newIcon("images/ObjPickData_24.png");

	/**
	 * These icons hand a UIDefines constant directly to an ImageIcon constructor, so resolve in
	 * this class plays no part. Which ImageIcon constructor runs (URL, file name, Image or bytes)
	 * depends on the declared type of each constant. Where a constant is a String, ImageIcon
	 * treats it as a file path, not as a resource name.
	 */
	public final static Icon s_crossHairIcon = new ImageIcon(UIDefines.IMG_CROSSHAIR);
	public final static Icon s_errorIcon = new ImageIcon(UIDefines.IMG_DEC_ERROR_16);
	public final static Icon s_errorIcon16 = new ImageIcon(UIDefines.IMG_STOP16);
	public final static Icon s_errorIcon24 = new ImageIcon(UIDefines.IMG_STOP24);
	public final static Icon s_errorIcon32 = new ImageIcon(UIDefines.IMG_STOP32);


	/**
	 * A field typed Icon offers callers only paintIcon, getIconWidth and getIconHeight. Code that
	 * needs the underlying Image must cast back to ImageIcon. That cast holds for every field in
	 * this class, because each initializer creates an ImageIcon.
	 */
	public final static Icon s_clock16 = new ImageIcon(UIDefines.IMG_CLOCK16);
	public final static Icon s_clock24 = new ImageIcon(UIDefines.IMG_CLOCK24);
    /**
     * This field uses the path-based loader like the command icons, but its Icon type means
     * getImage needs a cast, unlike those ImageIcon-typed fields.
     */
    public final static Icon s_colorDropperBack16 = newIcon("images/ColorPickerBlack16.png");
	/**
	 * Each circle field creates its own ImageIcon, even when two fields name the same UIDefines
	 * constant. ImageIcon keeps Object's equals, so two such fields never compare equal, whether
	 * by == or by equals.
	 */
	public final static Icon s_circleGreen14 = new ImageIcon(UIDefines.IMG_CIRCLE_GREEN_14);
	public final static Icon s_circleRed10 = new ImageIcon(UIDefines.IMG_CIRCLE_ORANGE_10);
	public final static Icon s_circleRed14 = new ImageIcon(UIDefines.IMG_CIRCLE_ORANGE_14);
	public final static Icon s_circleYellow14 = new ImageIcon(UIDefines.IMG_CIRCLE_YELLOW_14);
	public final static Icon s_circleBlue14 = new ImageIcon(UIDefines.IMG_CIRCLE_BLUE_14);
	public final static Icon s_circleBlue16 = new ImageIcon(UIDefines.IMG_CIRCLE_BLUE_16);
	public final static Icon s_circleGray10 = new ImageIcon(UIDefines.IMG_CIRCLE_GRAY_10);
	public final static Icon s_circleGray14 = new ImageIcon(UIDefines.IMG_CIRCLE_GRAY_14);
	public final static Icon s_circleEmpty16 = new ImageIcon(UIDefines.IMG_CIRCLE_EMPTY_16);
	public final static Icon s_circleEmpty14 = new ImageIcon(UIDefines.IMG_CIRCLE_EMPTY_14);
	public final static Icon s_circleGray16 = new ImageIcon(UIDefines.IMG_CIRCLE_GRAY_16);
	public final static Icon s_circleGreen16 = new ImageIcon(UIDefines.IMG_CIRCLE_GREEN_16);
	public final static Icon s_circleOrange16 = new ImageIcon(UIDefines.IMG_CIRCLE_ORANGE_16);
	public final static Icon s_circleOrange14 = new ImageIcon(UIDefines.IMG_CIRCLE_ORANGE_14);
	public final static Icon s_circleYellow16 = new ImageIcon(UIDefines.IMG_CIRCLE_YELLOW_16);

	
	/**
	 * Each device field holds one object for the life of the class. Code that stores one of these
	 * icons and later compares it by reference keeps working only as long as the initializers
	 * still create separate objects.
	 */
	public final static Icon s_deviceIcon16 = new ImageIcon(UIDefines.IMG_DEVICE);
	public final static Icon s_deviceIcon24 = new ImageIcon(UIDefines.IMG_VIEW_DEVICE_ACCESS24);
	public final static Icon s_deviceOffline = new ImageIcon(UIDefines.IMG_POWER_GRAY16);
	public final static Icon s_deviceOnline = new ImageIcon(UIDefines.URL_DEVICE_ON_16);
	public final static Icon s_deviceWarning = new ImageIcon(UIDefines.IMAGE_WARNING_YELLOW_16);
	/**
	 * s_deviceLoading is built from the same constant as s_circleEmpty16 but is a separate object.
	 * A reference test can therefore tell the loading state apart from a plain empty circle.
	 */
	public final static Icon s_deviceLoading = new ImageIcon(UIDefines.IMG_CIRCLE_EMPTY_16);
	public final static Icon s_deviceLocked = new ImageIcon(UIDefines.IMG_DEVICE_LOCK);
	public final static Icon s_deviceLockedByOther = new ImageIcon(UIDefines.IMG_LOCK_CLOSED16);
	public final static Icon s_deviceGhosted = new ImageIcon(UIDefines.IMG_GHOST_16);

	/**
	 * The failure fields spell their suffix _noshadow, while the success fields below use
	 * _noShadow. A case-sensitive search for one spelling misses the other group.
	 */
	public final static Icon s_failureIcon14 = new ImageIcon(UIDefines.IMG_FAILURE14);
	public final static Icon s_failureIcon16 = new ImageIcon(UIDefines.IMG_FAILURE16);
	public final static Icon s_failureIcon16_noshadow = new ImageIcon(UIDefines.IMG_FAILURE16_NOSHADOW);
	public final static Icon s_failureIcon24 = new ImageIcon(UIDefines.IMG_FAILURE24);
	public final static Icon s_failureIcon24_noshadow = new ImageIcon(UIDefines.IMG_FAILURE24_NOSHADOW);

	/**
	 * Unlike the neighbouring status icons, this one goes through newIcon. It therefore depends on
	 * Config.getFullUrl turning images/InfoLight24.png into a usable URL.
	 */
	public final static Icon s_infoIcon24 = newIcon("images/InfoLight24.png");

	public final static Icon s_questionIcon32 = new ImageIcon(UIDefines.IMG_QUESTION32);

	/**
	 * s_lock16 is built from the same constant as s_deviceLocked but is a separate ImageIcon.
	 * Calling setImage or setDescription on one leaves the other unchanged. Either call, however,
	 * changes that icon for every component holding the field.
	 */
	public final static Icon s_lock16 = new ImageIcon (UIDefines.IMG_DEVICE_LOCK);
	public final static Icon s_lockOpen24 = new ImageIcon(UIDefines.IMG_LOCK_OPEN24);
	public final static Icon s_lockOpen16 = new ImageIcon(UIDefines.IMG_LOCK_OPEN16);
	public final static Icon s_lockClosed24 = new ImageIcon(UIDefines.IMG_LOCK_CLOSED24);
	public final static Icon s_lockClosed16 = new ImageIcon(UIDefines.IMG_LOCK_CLOSED16);
	public final static Icon s_lockClosedGray24 = new ImageIcon(UIDefines.IMG_LOCK_CLOSED_GRAY24);


	/**
	 * The pop-out and pop-in icons come in matching 16 and 12 pairs. A button that swaps between
	 * them keeps a steady preferred size only if both icons come from the same size.
	 */
	public final static Icon s_popOut16 = new ImageIcon (UIDefines.IMG_POP_OUT_16);
	public final static Icon s_popIn16 = new ImageIcon (UIDefines.IMG_POP_IN_16);
	public final static Icon s_popOut12 = new ImageIcon (UIDefines.IMG_POP_OUT_12);
	public final static Icon s_popIn12 = new ImageIcon (UIDefines.IMG_POP_IN_12);
	public final static Icon s_refreshBlack16 = new ImageIcon(UIDefines.IMG_REFRESH_BLACK_16);
	public final static Icon s_refresh20 = new ImageIcon(UIDefines.IMG_REFRESH_20);
	
	public final static Icon s_plusBlack16 = new ImageIcon(UIDefines.IMG_PLUS_BLACK_16);
	public final static Icon s_minusBlack16 = new ImageIcon(UIDefines.IMG_MINUS_BLACK_16);

	/**
	 * Changing the image inside any of these shared success icons changes it everywhere they are
	 * shown. A variant for one screen should be a new ImageIcon, not a change to these.
	 */
	public final static Icon s_successIcon14 = new ImageIcon(UIDefines.IMG_SUCCESS14);
	public final static Icon s_successIcon16 = new ImageIcon(UIDefines.IMG_SUCCESS16);
	public final static Icon s_successIcon16_noShadow = new ImageIcon(UIDefines.IMG_SUCCESS16_NO_SHADOW);

	public final static Icon s_successIcon24 = new ImageIcon(UIDefines.IMG_SUCCESS24);
	public final static Icon s_successIcon24_noShadow = new ImageIcon(UIDefines.IMG_SUCCESS24_NO_SHADOW);

    /**
     * This field is typed ImageIcon, so callers can get its Image through getImage without a cast.
     */
    public final static ImageIcon s_tinyDigits = newIcon("images/TinyDigits.png");

	public final static Icon s_warningIcon16 = new ImageIcon(UIDefines.IMG_DEC_WARNING_16);
	public final static Icon s_warningIcon24 = new ImageIcon(UIDefines.IMG_DEC_WARNING_24);
	public final static Icon s_warningIcon32 = new ImageIcon(UIDefines.IMG_WARNING32);

	/**
	 * These three are loaded through newIcon but typed Icon, so getImage needs a cast to
	 * ImageIcon.
	 */
	public final static Icon s_zoomInBlack16 = newIcon("images/ZoomInBlack16.png");
	public final static Icon s_zoomOutBlack16 = newIcon("images/ZoomOutBlack16.png");
	public final static Icon s_checkBlack16 = newIcon("images/CheckBlack16.png");
	
	// Object type icons
	public final static ImageIcon s_QTP_KDA_DEVICE = newIcon("images/KDADevice.png");               
	/**
	 * These object-type paths carry no size suffix, unlike the command icons. Their dimensions are
	 * whatever the files hold, and getIconWidth and getIconHeight report them once loading
	 * finishes.
	 */
	public final static ImageIcon s_QTP_KDA_IMAGE = newIcon("images/KDAImage.png");
	public final static ImageIcon s_QTP_KDA_Text = newIcon("images/KDAText.png");
	public final static ImageIcon s_QTP_KDA_GESTURE = newIcon("images/KDAGesture.png");
	public final static ImageIcon s_QTP_WEB_LINK = newIcon("images/KDAWebLink.png");
	public final static ImageIcon s_QTP_WEB_PAGE = newIcon("images/KDAWebPage.png");
	public final static ImageIcon s_QTP_WEB_BUTTON = newIcon("images/KDAWebButton.png");
	public final static ImageIcon s_QTP_WEB_EDIT = newIcon("images/KDAWebEdit.png");
	public final static ImageIcon s_QTP_WEB_ELEMENT = newIcon("images/KDAWebElement.png");
	
	/////////////////////////////////////////////////////////////
	// Text 
	/////////////////////////////////////////////////////////////
	public final static String ACTION_VIEW_DETAILS = "View Details...";
	/**
	 * This has the same literal as ACTION_VIEW_DETAILS. Compile-time constant strings are
	 * interned, so the two names refer to one String object and == between them is true. The
	 * separate names still let either wording change on its own.
	 */
	public final static String ACTION_VIEW_ERROR_DETAILS = "View Details...";

	public final static String TITLE_ERROR_DETAILS = "Error Details";
	
	public final static String VERIFICATION_TYPE = "Verification Type";
    public final static String TEXT_SELECT_PAGE = "Select Web Page by Text:";

    public final static String TITLE_WAIT_IMAGE = "Add Verify (Wait Image)";
	public final static String TITLE_WAIT_TEXT = "Add Verify (Wait Text)";


	///////////////////////////////////////////////////////////// 
	// Common text strings
	///////////////////////////////////////////////////////////// 
	
	public final static String TEXT_ACTIVE = "Active";
	/**
	 * These String fields are compile-time constants, so the compiler copies their values into
	 * each class that reads them. Reading TEXT_OK therefore does not initialize this class or load
	 * any icon. Changing a value here has no effect in those classes until they are recompiled.
	 */
	public final static String TEXT_BACK = "Back";
	public final static String TEXT_CANCEL = "Cancel";
	public final static String TEXT_CLOSE = "Close";
	public final static String TEXT_CLOSED = "Closed";
	public final static String TEXT_DEVICE = "Device";
	public final static String TEXT_DISABLE = "Disable";
	public final static String TEXT_ERROR = "Error";
	public final static String TEXT_ENABLE = "Enable";
	public final static String TEXT_DETAILS = "Details";
	public final static String TEXT_LEFT = "Left";
	public final static String TEXT_LOADING = "Loading";
	public final static String TEXT_LOG = "Log";
	public final static String TEXT_NEXT = "Next";
	public final static String TEXT_OPEN = "Open"; 
	public final static String TEXT_OK = "OK"; 
	public final static String TEXT_RIGHT = "Right";
	public final static String TEXT_DOWN = "Down"; 
	public final static String TEXT_SAVE = "Save";
	public final static String TEXT_SEND = "Send";
	
	///////////////////////////////////////////////////////////// 
	// Tooltips 
	///////////////////////////////////////////////////////////// 
	public final static String TOOLTIP_SAVE_EXIT = "Save changes and close the dialog";
	/**
	 * The tooltip texts carry no <html> prefix, so Swing draws each one as a single line.
	 */
	public final static String TOOLTIP_CANCEL = "Discard changes and close the dialog";
	
	///////////////////////////////////////////////////////////// 
	// Common Exception Messages
	///////////////////////////////////////////////////////////// 
	
	public final static String ERROR_CANT_EXECUTE_ACTION = "Unable to execute action";
	/**
	 * Being constants, these messages can be used as case labels in a switch over strings or in
	 * annotations, which non-constant fields cannot.
	 */
	public final static String ERROR_UNHANDLED_EXCEPTION = "Unhandled exception";

	public final static String TEXT_FILTER = "Filter";
	public final static String TEXT_ADVANCE_FILTER = "Advanced Device Filter";
	
	/////////////////////////////////////////////////////////////
	// Common Messages for Components  
	/////////////////////////////////////////////////////////////

	public final static String MSG_COMPONENT_RECORD_INTO_SEND_TOUCH_COMMANDS  = "Record Touch Commands";
	public final static String MSG_COMPONENT_RECORD_INTO_FIND_AND_TOUCH_COMMAND  = "Record Find And Touch Commands";
	public final static String TITLE_COMPONENT_FIND_AND_TOUCH_COMMAND  = "Find And Touch";
	
	public final static String MSG_COMPONENT_RECORD_INTO_DIFFERENT_COMMANDS  = "Record touches into different commands";
	public final static String MSG_COMPONENT_RECORD_INTO_SAME_COMMAND  = "Record touches into the same command";
	
	/**
	 * This is shown as it stands. The slash is an ordinary character in a Swing label, with no
	 * escaping needed.
	 */
	public final static String MSG_COMPONENT_MOMT  = "MO/MT";
	public final static String MSG_COMPONENT_TRACE  = "Trace";

	public final static String MSG_COMPONENT_TOUCH_RECORDING_MODE = "When screen is touched";
	public final static String MSG_COMPONENT_RECORDING_OPTIONS = "Recording Options";
	public final static String MSG_COMPONENT_ADD_VERIFICATION_STEP = "Add Verification Step";
	public final static String MSG_COMPONENT_EDIT_VERIFICATION_STEP = "Edit Verification Step";
	public final static String MSG_COMPONENT_VERIFICATION_STEP = "Verification Step";
	public final static String MSG_COMPONENT_VERTIFY = "Verify";
	public final static String TEXT_SAVE_TO_QTP = "Save to QTP";
	
	public final static String MSG_COMPONENT_UNKNOWN = "Unknown";
	public final static String MSG_COMPONENT_COMMENT = "Comment";
	public final static String MSG_COMPONENT_TEXT_TO_SEND = "Text to send";
	public final static String MSG_COMPONENT_INPUT_MODE = "Input mode";
	public final static String MSG_COMPONENT_KEY_HOLD_TIME = "Milliseconds to hold each key";
	public final static String MSG_COMPONENT_KEY_DELAY_TIME = "Milliseconds to pause between keys";
	/**
	 * This long label has no <html> prefix, so a JLabel shows it on one line at its full width.
	 * Any wrapping has to come from the component that displays it.
	 */
	public final static String MSG_COMPONENT_FIXED_IMAGE_LABEL = "True if image should be matched at a fixed position, false if image could be matched anywhere on screen"; 
	public final static String MSG_COMPONENT_TEXT_LANGUAGE = "Text language";
	public final static String MSG_COMPONENT_IS_CHECKPOINT_PLAIN = "Take a snapshot before and after executing the command";
	public final static String MSG_COMPONENT_TIMEOUT_IN_SECONDS = "Seconds to timeout after";
	public final static String MSG_COMPONENT_USE_DEFAULT = "Use Default";

	/**
	 * The icon fields declared here, among the text constants, are still initialized in textual
	 * order with the other static fields. They load after every icon declared above them and
	 * before those declared below.
	 */
	public final static String MSG_COMPONENTS_IMAGE = "Image";
	public final static Icon s_takeSnapshotBlack16 = newIcon("images/PhotosBlack16.png");
	/**
	 * This is the only newIcon path here that names a GIF. ImageIcon reads GIF and PNG the same
	 * way, so callers see no difference.
	 */
	public final static Icon s_clearSelection16 = newIcon("images/command_clearselect16.gif");
	public final static Icon s_importImageBlack16 = newIcon("images/ImportBlack16.png");
	public final static String MSG_COMPONENT_DEFINED = "Defined"; // An image is defined.
	public final static String MSG_COMPONENT_UNDEFINED = "Undefined"; // An image is undefined.
	public final static String MSG_COMPONENT_UNABLE_TO_SAVE_IMAGE = "Unabel to save the image.";
	
	public final static String MSG_COMPONENT_UNABLE_TO_LOAD_IMAGE = "Unable to load the image.";
	
	public final static String ERROR_SELECTED_FILE_DOESNT_EXIST = "File that you have selected does not exist";
	
	public final static String MSG_COMPONENT_TEXT_TO_WAIT_FOR = "Text to wait for";
	
	///////////////////////////////////////////////////////////// 
	// Create controls
	///////////////////////////////////////////////////////////// 

	public final static String MSG_COMPONENT_INSERT_VARIABLE = "Insert Variable";
	public final static String MSG_COMPONENT_SELECT_VARIABLE_VALUE = "Value";
	
	public final static String MSG_COMPONENT_AREA_TO_SEARCH_FOR_TEXT = "Search for the text in";
	
	///////////////////////////////////////////////////////////// 
	// TextContainmentCriteriaWidget
	///////////////////////////////////////////////////////////// 
	
	public final static String MSG_COMPONENT_EXTRATION_ADJUSTMENTS_TITLE = "Text Adjustments";
	
	public final static String MSG_COMPONENT_SWIPE = "Swipe";
	public final static String MSG_COMPONENT_TOUCH = "Touch";
	

	/////////////////////////////////////////////////////////////
	// ColorConversionWidget
	/////////////////////////////////////////////////////////////

	public final static String TEXT_FORGROUND_COLOR = "Text color";
	public final static String TEXT_BACKROUND_COLOR = "Background color";
	public final static String TEXT_TRANSFORM_TYPE = "Transformation";
	public final static String TEXT_NONE = "None";
	public final static String TEXT_USE_FORGROUND = "Use text color";
	public final static String TEXT_USE_BACKGROUND = "Use text background";	

	/////////////////////////////////////////////////////////////
	// Web Touch - MSG_COMPONENT_WEBCLICK, Launch Browser - MSG_COMPONENT_BROWSER, 
	// Execute Web Form - MSG_COMPONENT_WEB_FORM, Web Find and Touch - MSG_COMPONENT_WEB_FIND_AND_CLICK
	/////////////////////////////////////////////////////////////

	public final static String TITLE_WEBCLICK = "Web Touch";
	public final static String TITLE_WEB_ELEMENT = "Web Element";
	public final static String TITLE_WEB = "Web";
	
	/////////////////////////////////////////////////////////////
	// TextExtractCriteriaWidget, TextBlockWidget, MSG_COMPONENT_WAIT_TEXT
	/////////////////////////////////////////////////////////////
	
	public final static String MSG_COMPONENT_EXTRACT_TEXT = "Text";
	public final static String MSG_COMPONENT_EXTRACT_TEXT_TITLE = "Extract Text";
	public final static String MSG_COMPONENT_EXTRACT_TEXT_OCR_SETTINGS = "Extract";
	public final static String MSG_COMPONENT_MAX_MISMATCH_CHARACTERS = "Max. mismatch characters";
	public final static String MSG_COMPONENT_OCR_SETTINGS_TITLE = "OCR Settings";
	public final static String MSG_COMPONENT_SELECT_VARIABLE_FOR_PROCESSED_TEXT = "Save processed text into variable:";
	public final static String MSG_COMPONENT_EXTRACTION_OPTIONS = "Text Extraction Options";
	public final static String MSG_COMPONENT_IS_REGEXP = "Is Regexp";
	public final static String MSG_COMPONENT_WORD = "Word";
	public final static String MSG_COMPONENT_SKIP_FIRST = "Skip first";
	/**
	 * The leading space lets this text follow a number directly. Joining 2 with it gives "2
	 * occurrences".
	 */
	public final static String MSG_COMPONENT_OCCURRENCES = " occurrences";
	public final static String MSG_COMPONENT_REGEXP_NOTE = "Note: RegEx does not allow variables.";
	public final static String MSG_COMPONENT_START_WORD = "Start word";
	public final static String MSG_COMPONENT_END_WORD = "End word";
	public final static String MSG_COMPONENT_INCLUDE = "Include";
	public final static String MSG_COMPONENT_CHARACTERS_AFTER = "characters after following word";

	// ExtractTextString subclasses
	public final static String MSG_COMPONENT_EXTRACT_USING_REGEXP = "Use regular expression";
	public final static String MSG_COMPONENT_EXTRACTED_FROM_DEVICE = "Text extracted from device";
	public final static String MSG_COMPONENT_PROCESSED_TEXT = "Processed text";
	public final static String MSG_EXTRACTED_TEXT = "Extracted Text";
	
	/////////////////////////////////////////////////////////////
	// TextExtractExpressionWidget
	/////////////////////////////////////////////////////////////

	public final static String MSG_COMPONENT_PROCESS_EXTRACTED_TEXT = "Process Extracted Text Options";
	public final static String MSG_COMPONENT_PROCESS_TEXT_TITLE = "Process Extracted Text";
	public final static String MSG_COMPONENT_EXTRACTION_OPTIONS_HELP = 
			"Specify how text should be processed after extraction.";
	
	public final static String MSG_COMPONENT_LEAVE_EXTRACTED_TEXT_AS_IS = "Leave text as is";
	public final static String MSG_COMPONENT_EXTRACT_TEXT_BETWEEN = "Extract text between two words";
	public final static String MSG_COMPONENT_EXTRACT_TEXT_AFTER = "Extract characters after a word";
	/**
	 * This has the same text as MSG_COMPONENT_EXTRACT_USING_REGEXP, and both names refer to one
	 * interned String. Keeping two names lets either label be reworded without touching the other.
	 */
	public final static String MSG_COMPONENT_USE_REGEXP = "Use regular expression";
	
	public final static String MSG_COMPONENT_EXTRACTING_TEXT = "Extracting text";
	public final static String MSG_COMPONENT_PROCESSING_TEXT = "Processing text";
	

	// Class: RegexpExtractExpressionWidget	
	public final static String MSG_COMPONENT_CHANGE = "Change";
	
	// Class: SmartPhone flip operations

	public final static String MSG_COMPONENT_FLIP_CLOSED = "Close flip";
	public final static String MSG_COMPONENT_FLIP_OPEN = "Open flip";
	public final static String MSG_COMPONENT_ROTATE_VERTICAL = "Rotate vertical";

	////////////////////////////////////////////////////////////////
	// Tablet rotation operations
	////////////////////////////////////////////////////////////////
	public final static String MSG_COMPONENT_ROTATE_LEFT = "Rotate left";
	public final static String MSG_COMPONENT_ROTATE_RIGHT = "Rotate right";
	public final static String MSG_COMPONENT_ROTATE_DOWN = "Rotate down";
	

	/////////////////////////////////////////////////////////////
	// CommandUploadApplication
	/////////////////////////////////////////////////////////////
	
	public final static String MSG_COMPONENT_UPLOAD_VIA_DATA_CABLE = "Upload application via data cable";
	public final static String MSG_COMPONENT_UPLOAD_VIA_SMS = "Upload application via SMS";
	public final static String MSG_COMPONENT_UPLOAD_TYPE = "Upload type";	
	public final static String MSG_COMPONENT_SOURCE = "Source";
	public final static String MSG_COMPONENT_APPLICATION_PATH = "Path to application";
	public final static String MSG_COMPONENT_APPLICATION_URL = "URL of the application";
	
	public final static String MSG_COMPONENT_CANT_LOAD_APPLICATIONS = "Unable to load applications";
	public final static String MSG_COMPONENT_LOADING_APPLICATIONS = "Loading applications...";
	public final static String MSG_COMPONENT_UPLOAD_FROM_MY_APPS = "Upload application from MyApps";
	public final static String MSG_COMPONENT_UPLOAD_FROM_FILE = "Upload application from a file";
	public final static String MSG_COMPONENT_UPLOAD_FROM_URL = "Upload application from a URL";
	/**
	 * The leading <html> makes a Swing label or tooltip render this note as HTML. That lets the
	 * long sentence wrap when the component's width is limited instead of running on one line.
	 */
	public final static String MSG_COMPONENT_APPLICATION_UPLOAD_FROM_FILE_NOTE = 
			"<html>Note: Every time this command is executed, the selected file will be uploaded to the device, overwriting any previous installations.";
	public final static String MSG_COMPONENT_APPLICATION_NAME = "Name";
	public final static String MSG_COMPONENT_APPLICATION_TYPE = "Type";
	public final static String MSG_COMPONENT_APPLICATION_VERSION = "Version";

	//////////////////////////////////////////////////////////

	public final static String MSG_STOP = "Stop";

	//////////////////////////////////////////////////////////
	// QTP Inspect Mode
	//////////////////////////////////////////////////////////

	public final static String MSG_COMPONENT_TURN_ON_INSPECT = "Turn Inspect Mode On";

	//////////////////////////////////////////////////////////
	// VGW - "spreadsheet" for parameters and values 
	//////////////////////////////////////////////////////////
	
	public final static String MSG_COMPONENT_FLOW = "Flow";
	public final static String MSG_COMPONENT_PARAMETER = "Parameter";
	public final static String MSG_COMPONENT_VALUE = "Value";
	public final static String MSG_COMPONENT_SELECT_VARIABLE = "Select Variable";
	/**
	 * This string carries both an <html> prefix and a {0} placeholder in java.text.MessageFormat
	 * syntax. Filled by MessageFormat.format with the name total, it becomes <html>"total" is not
	 * known to exist. Whatever is put in is then read as HTML, so a name containing < or & would
	 * be taken as markup.
	 */
	public final static String MSG_COMPONENT_VARIABLE_IS_UNKNOWN = "<html>\"{0}\" is not known to exist.";
	/**
	 * This is a fixed sentence with no placeholder, so it can be shown as it stands without
	 * formatting.
	 */
	public final static String MSG_COMPONENT_VARIABLE_IS_DATASET_COLUMN = "Column value will be taken from a dataset.";
	public final static String MSG_COMPONENT_SCRIPT_VARIABLES = "Script Variables";
	public final static String MSG_COMPONENT_ALL_VARIABLES = "All Variables";
	public final static String MSG_COMPONENT_SCRIPT_PARAMETERS = "Script Parameters";

	//////////////////////////////////////////////////////////
	// HTTP Trace
	//////////////////////////////////////////////////////////
    
	public final static String MSG_COMPONENT_PARMETER_VALUES = "Parameter values";
	/**
	 * The text names an Update DOM action, so rewording that action's label elsewhere would leave
	 * this instruction pointing at a name the user cannot find.
	 */
	public final static String MSG_DOM_UPDATE = "Click on Update DOM before proceeding";

	/////////////////////////////////////////////////////////////
	// PROJECT TEXT LABELS AND MESSAGES
	/////////////////////////////////////////////////////////////
	public final static Icon s_projectIcon16 = new ImageIcon(UIDefines.IMG_PROJECT);

	//////////////////////////////////////////////////////////
	// FILTER BY FEATURE MATRIX
	///////////////////////////////////////////////////////////
	public final static String MSG_COMPONENT_FILTER_BY_DEVICE = "Filter by Device Feature";
	/**
	 * The button text and its tooltip describe the same control. If one is reworded, the other
	 * should be too.
	 */
	public final static String MSG_COMPONENT_FILTER_BUTTON = "Apply Filter";
	public final static String MSG_COMPONENT_FILTER_BUTTON_TOOLTIP = "Click to filter devices";
	public final static String MSG_COMPONENT_ADD_FILTER_LOGIC = "Add Filter Logic";
	public final static String MSG_COMPONENT_CLEAR_FILTER_LOGIC = "Clear Filter Logic";
	public final static String MSG_COMPONENT_DEVICE_MATRIX_FEATURE_HEADING = "Feature";
	public final static String MSG_COMPONENT_DEVICE_MATRIX_OPERATOR_HEADING = "Operator";
	/**
	 * This has the same literal as MSG_COMPONENT_VALUE and MSG_COMPONENT_SELECT_VARIABLE_VALUE.
	 * All three share one interned String but can be changed independently.
	 */
	public final static String MSG_COMPONENT_DEVICE_MATRIX_VALUE_HEADING = "Value";
	public final static String MSG_COMPONENT_DEVICE_MATRIX_ADD_ROW = "Add Row";
	public final static String MSG_COMPONENT_DEVICE_MATRIX_REMOVE_ROW = "Remove Last Row";

	/**
	 * ADD_EVENT and REMOVE_EVENT are short lowercase tokens rather than display text. They stay
	 * separate from the user-facing Add Row and Remove Last Row labels, so rewording those labels
	 * does not change these values.
	 */
	public final static String ADD_EVENT = "add";
	public final static String REMOVE_EVENT = "remove";
	
	//////////////////////////////////////////////////////////
	// WAIT IMAGE
	///////////////////////////////////////////////////////////
	public final static String MSG_COMPONENT_ADVANCED_WAIT_IMAGE_SETTINGS = "Advanced Wait Image Settings";
	public final static String MSG_COMPONENT_BASE_REFERENCE_IMAGE = "Base Reference Image";
	public final static String MSG_COMPONENT_ADVANCED_IMAGE_MATCH_LIBRARY = "Match Library";
	public final static String MSG_COMPONENT_ADVANCED_IMAGE_COMPARISON = "Comparing Base to Selected Library Image";
	public final static String MSG_COMPONENT_NO_ITEM_SELECTED = "No item selected";
	public final static String MSG_COMPONENT_LOADING_LIBRARY = "Loading library";
    /**
     * These three labels are constants, so any comparison against them with equals is
     * case-sensitive. Changing one word here also changes what such a comparison matches.
     */
    public final static String MSG_COMPONENT_WEB_MODE = "Record in Web Mode";
    public final static String MSG_COMPONENT_OBJECT_MODE = "Record Object Commands";
    public final static String MSG_COMPONENT_DEFAULT_MODE = "Default";
	
	public final static Icon s_baseImageFlag16 = newIcon("images/Console16.png");

	///////////////////////////////////////////////////////////
	// NATIVE APPLICATION COMMANDS and other
	///////////////////////////////////////////////////////////
	public final static String LABEL_LAUNCHAPP_APP_NAME = "Enter the identifier to launch the app, or choose one from the list below:";
	public final static String LABEL_CLOSEAPP_APP_NAME = "Enter the identifier to close the app, or choose one from the list below:";
	public final static String WINDOW_TITLE_LAUNCHAPP = "Launch Application";
	public final static String WINDOW_TITLE_CLOSEAPP = "Close Application";

	///////////////////////////////////////////////////////////
	// WAIT IMAGE PANEL
	///////////////////////////////////////////////////////////
	public final static String MSG_COMPONENT_MAKE_BASE_ITEM = "Make Base Image";	
	public final static String MSG_COMPONENT_SHOULD_MATCH = "Should Match";
	public final static String MSG_COMPONENT_SHOULD_NOT_MATCH = "Should Not Match";
	
	public final static String MSG_COMPONENT_UNABLE_TO_LOAD_WAIT_IMAGE_LIBRARY = "Unable to load images librarty";
	/**
	 * Three strings cover an error count: one for zero, one for exactly one, and
	 * MSG_COMPONENT_MANY_ERRORS for other counts. Only the last one has a placeholder to fill.
	 */
	public final static String MSG_COMPONENT_NO_ERRORS = "No errors";
	public final static String MSG_COMPONENT_ONE_ERROR = "1 error";
	/**
	 * Filled through MessageFormat, the number is formatted for the default locale. A count of 3
	 * gives "3 errors", while 1500 in an English locale gives "1,500 errors" with a grouping
	 * comma.
	 */
	public final static String MSG_COMPONENT_MANY_ERRORS = "{0} errors";
	
	/**
	 * The escaped double quotes are plain characters to MessageFormat; only a single quote is
	 * special there. An apostrophe added to this text must be written as two single quotes.
	 * Otherwise the text from that point up to the next quote, including any {0}, is printed as it
	 * stands. With photo.bmp the result reads Unable to import "photo.bmp". followed by the rest
	 * of the sentence.
	 */
	public final static String MSG_COMPONENT_CANT_IMPORT_IMAGE = "Unable to import \"{0}\". Make sure this file contains a valid image."; 
	public final static String MSG_COMPONENT_IMAGE_SHOULD_MATCH = "Image Should Match";
	public final static String MSG_COMPONENT_IMAGE_SHOULD_NOT_MATCH = "Image Should Not Match";
	public final static String MSG_COMPONENT_TAKE_SNAPSHOT = "Take Snapshot";
	public final static String MSG_COMPONENT_RESET_TO_DEFAULT = "Reset to Defaults";
	/**
	 * MessageFormat formats the number with a NumberFormat that keeps at most three fraction
	 * digits. A value of 12.5 gives "12.5% of image does not match.", and 0.12345 gives "0.123%".
	 */
	public final static String MSG_COMPONENT_PERCENT_DOESNT_MATCH = "{0}% of image does not match.";	
	
	public final static String MSG_COMPONENT_REMOVE_FROM_LIBRARY = "Remove From Library";
	public final static String MSG_COMPONENT_UPDATE_COMPARISONS = "Match Images";

	/**
	 * This message contains an apostrophe. It is fine as plain text, but if it were ever passed
	 * through MessageFormat, the quote would be consumed and the rest printed literally.
	 */
	public final static String MSG_COMPONENT_CANT_UPDATE_IMAGES = "Can't update image matches";

	////
	// Signing
	////
	public final static String SIGN_APPLICATION = "Sign Application";
	public final static String SIGN_APPLICATION_HELP = "Your application will be signed with a ExampleLab certificate.";
	public final static String SIGN_ENABLE_APPLICATION = "Sign & Enable Application";
	public final static String SIGN_ENABLE_APPLICATION_HELP = "You must choose this option to enable object-level automation on your native or hybrid app and sign it with a ExampleLab certificate.";
    public final static String ENABLE_APPLICATION = "Enable Application";
	public final static String UPLOAD_ASIS = "Upload As Is";
	/**
	 * These help texts are plain strings without <html>, so a JLabel shows each on one line.
	 * Wrapping them needs HTML or a wrapping text component.
	 */
	public final static String UPLOAD_ASIS_HELP = "Your application will be uploaded as is. Before uploading, make sure to sign the app with your enterprise certificate, or provision to the target UDID and sign with your individual developer certificate.";
	/**
	 * The trailing space lets another sentence be joined after this one without adding a
	 * separator.
	 */
	public final static String UPLOAD_ASIS_ANDROID_HELP = "Your application will be uploaded as is. ";
    public final static String ENABLE_APP_ANDROID_HELP = "Your application will be enabled for object-level automation.";
    
	/////////////////////////////////////////////////////////////
	// Click Text Panel
	/////////////////////////////////////////////////////////////

	public final static String LABEL_CLICKTEXT_INDEX = "Index";
	public final static String LABEL_CLICKTEXT_CLICK_ON_THIS_TEXT = "Click this Text";

	/////////////////////////////////////////////////////////////
	// Enter Text Panel
	/////////////////////////////////////////////////////////////

	public final static String LABEL_ENTERTEXT_TEXT_TO_ENTER = "Text to Enter";
	/**
	 * The Label_ prefix here and in Label_PICKDATA_OBJECT_ID differs in case from the LABEL_
	 * constants. A rename or search has to cover both spellings, and the two constants hold the
	 * same text.
	 */
	public final static String Label_ENTERTEXT_OBJECT_ID = "Object ID:";
	public final static String LABEL_PASSWORD_FIELD = "Password Field";
	public final static String LABEL_CLEAR_TEXT_FIELD = "Clear Text First";
	
	/////////////////////////////////////////////////////////////
	// Find And Touch Panel
	/////////////////////////////////////////////////////////////

	public final static String LABEL_USE_DESCRIPTION = "Use Description";
	public final static String LABEL_CLICK_TO_FOCUS = "Click to focus";
	public final static String MSG_COMPONENT_NO_ADVANCED_OPTION_SELECTED = "Please select an advanced option.";

	/////////////////////////////////////////////////////////////
	// Verify Object Exists Panel
	/////////////////////////////////////////////////////////////

    public final static String MSG_COMPONENT_SHOW_ADVANCED_SETTINGS = "Advanced Options";
    public final static String MSG_COMPONENT_OBJECT_TREE = "Object Tree";	


    ///////////////////////////////////////////////////////////////
	// Launch App Panel, Close App Panel
	///////////////////////////////////////////////////////////////

	public final static String MSG_COMPONENT_NO_APP_SELECTED_TO_LAUNCH = "Please select an application to launch";
	public final static String MSG_COMPONENT_NO_APP_SELECTED_TO_CLOSE = "Please select an application to close";

	///////////////////////////////////////////////////////////////
	// Pick Data Panel
	///////////////////////////////////////////////////////////////

	public final static String MSG_COMPONENT_NO_XML = "Object information for current screen is not available.";
	public final static String LABEL_PICKDATA_DATA_TO_PICK = "Data to Pick";
	public final static String LABEL_PICKDATA_PICK = "Choose";
    public final static String Label_PICKDATA_OBJECT_ID = "Object ID:";
	
	///////////////////////////////////////////////////////////////
	// Launch Browser Panel
	///////////////////////////////////////////////////////////////

	public final static String LABEL_OPEN_BROWSER = "Open Browser";
	public final static String LABEL_CLOSE_BROWSER = "Close Browser";
	public final static String LABEL_OPEN_URL = "URL";
	public final static String LABEL_OPTIONS_NOTE = "Before going to the URL specified above...";
	public final static String LABEL_CLOSE_ALL_SESSIONS = "Close any existing browser sessions";
	public final static String LABEL_CLOSE_ALL_BROWSER_SESSIONS = "Close All Browser Sessions";
	public final static String LABEL_CLEAR_CACHE = "Clear browser cache";
	/**
	 * This note is shown as plain text, so the two sentences stay on one line unless the component
	 * displaying it wraps.
	 */
	public final static String LABEL_CLEAR_CACHE_NOTE = "Supported on selected devices only. Please refer to the product user guide for details.";
	
	///////////////////////////////////////////////////////////////
	// Initialize Web Test
	///////////////////////////////////////////////////////////////
	
	public final static String LABEL_USERID = "User ID";
	
	/**
	 * The four TOUCH_OFFSET pieces go around two numbers. x goes between the first and second
	 * piece, y between the second and third, and the fourth piece follows. For x = 10 and y = -5,
	 * the first three pieces give "Touch at (10,-5) offset". The code that joins them has to
	 * supply any space before the fourth piece.
	 */
	public final static String MSG_COMPONENT_TOUCH_OFFSET_1 = "Touch at (";
	public final static String MSG_COMPONENT_TOUCH_OFFSET_2 = ",";
	public final static String MSG_COMPONENT_TOUCH_OFFSET_3 = ") offset";
	public final static String MSG_COMPONENT_TOUCH_OFFSET_4 = "from the center of found region.";
	public final static String MSG_USE_DESCRIPTION_INSTEAD_OF_TEXT = "Use Object Description";
    public final static String USE_OBJECT_ID = "Use Object ID";
    public final static String USE_TEXT = "Use Text";
    
    //////////////////////////////////////////////////////////
    // IMPLEMENTATION METHODS
    ///////////////////////////////////////////////////////////

	protected static ImageIcon newIcon(String iconLocation) {
		// The static field initializers above call this method before its textual declaration,
		// which Java allows for methods. If resolve ever read a static field declared below an
		// icon field, it would see that field's default value, null, at that moment.
		return newIcon(resolve(iconLocation));
	}

	/**
	 * ImageIcon uses the URL's external form as the icon description and waits for the image to
	 * finish loading before it returns. A null URL throws NullPointerException. During class
	 * initialization that surfaces as ExceptionInInitializerError, and later uses of the class
	 * then fail with NoClassDefFoundError. An image that cannot be read gives an icon whose width
	 * and height are -1.
	 */
	protected static ImageIcon newIcon(URL iconLocation) {
		return new ImageIcon(iconLocation);
	}

	/**
	 * This delegates the whole path-to-URL mapping to Config.getFullUrl. Because it is static, a
	 * subclass method with the same signature hides it rather than overriding it. The newIcon
	 * calls in this class keep using this version, so a subclass needing another mapping must call
	 * its own method directly.
	 */
	protected static URL resolve(String iconLocation) {
		return Config.getFullUrl(iconLocation);
	}
	

}
