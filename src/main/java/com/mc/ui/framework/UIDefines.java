/*
 * Holds the Swing client's shared look constants in one static class: menu mnemonic characters,
 * image locations resolved through Config.getFullUrl, colors, borders, insets, keystrokes,
 * cursors, workspace element names and fixed UI strings. It has no methods or instances; callers
 * read the public static fields directly. Class initialization runs the field initializers and the
 * five static blocks in textual order. So the first block assigns the blank-final URLs, and each
 * later block decodes a set of URLs into BufferedImage fields with ImageIO only after the URL
 * fields it reads have been set. Primitive and String constants built from literals are copied
 * into callers at compile time, while every other field, including the decoded images and the
 * Config-backed page size, is computed once when the class is first initialized.
 */
package com.mc.ui.framework;

import com.mc.common.Config;
import com.mc.common.resource.Messages;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Reading any field here that is not a compile-time constant initializes the whole class at once.
 * That one access resolves every URL, reads every preloaded image, builds the three ImageIcons and
 * queries Config, all on the calling thread. If an exception escapes any initializer, the JVM
 * throws ExceptionInInitializerError on that first access and NoClassDefFoundError on every later
 * one, leaving all constants unusable. That is why the ImageIO reads below sit inside try blocks
 * while the plain URL lookups do not.
 */
public class UIDefines
{
	/**
	 * Typed as ColorUIResource, so if it is set as a component property Swing treats it as a
	 * look-and-feel default. Swing then replaces it whenever that component's UI defaults are
	 * reinstalled, for example through updateUI. Its value comes from the Metal theme in the first
	 * static block.
	 */
	public static final ColorUIResource COLOR_EMPTY;
	/**
	 * A compile-time constant, so classes that read it get the value 5 copied in when they are
	 * compiled. Changing it here has no effect on them until they are recompiled too. The same
	 * holds for the char, int and String constants in this class that are built only from
	 * literals.
	 */
	public static final int SPLIT_DIVIDER_SIZE = 5;

	/**
	 * First of the blank-final URL fields: it has no initializer, so the first static block must
	 * assign it exactly once. Java refuses to compile the class if any such field is left
	 * unassigned or is assigned twice, and that check catches a half-added or half-removed image.
	 */
	public static final URL ICON32_DEVICES;
	public static final URL ICON24_DEVICES;
	public static final URL ICON16_DEVICES;

	public static final URL IMAGE_ABOUT;
	public static final URL ICON_ANIMATION;

	public static final URL IMG_UP;
	public static final URL IMG_DOWN;
	public static final URL IMG_SAVE;
	public static final URL IMG_NO_SAVE;
	public static final URL IMG_CANCEL;
	public static final URL IMG_HELP;

	public static final URL IMG_NAV_UP;
	public static final URL IMG_NAV_DOWN;
	public static final URL IMG_NAV_RIGHT_GRAY;
	public static final URL IMG_NAV_LEFT_GRAY;

	public static final URL IMG_BOLD16;
	public static final URL IMG_ITALIC16;
	public static final URL IMG_UNDERLINE16;
	public static final URL IMG_LINK16;
	public static final URL IMG_ORDERED_LIST16;
	public static final URL IMG_UNORDERED_LIST16;

	public static final URL IMG_HANDCLOSED;
	public static final URL IMG_HANDOPENED;
	public static final URL IMG_ARCHIVED;

	/**
	 * Not an image: Config.getFullUrl resolves a text file under branding/config through the same
	 * call the images use. Only its location is stored; nothing is read from it in this class.
	 */
	public static final URL FILE_COPYRIGHT;

	/**
	 * Bare names with no folder or extension, unlike the URL fields around them. As literal
	 * constants they are inlined into any class that reads them.
	 */
	public static final String PHONE_FRONT_IMAGE = "Front";
	public static final String PHONE_MASK_IMAGE = "Mask";
	public static final String PHONE_ICON_IMAGE = "Icon";
	public static final String PHONE_FRONT_CLOSED_IMAGE = "FrontClosed";
	public static final String PHONE_MASK_CLOSED_IMAGE = "MaskClosed";

	// =======================================================
	// "File" menu
	// =======================================================
	public static final char KEY_FILE = 'F';

	/**
	 * From here the menu entries come in pairs: a char constant that is inlined into callers, and
	 * a blank-final URL whose value the first static block supplies. The char is only data here;
	 * nothing in this class binds it to a menu item.
	 */
	public static final char KEY_FILE_PROJ = 'P';
	public static final URL IMG_FILE_PROJ;

	public static final char KEY_FILE_TE = 'T';
	public static final URL IMG_FILE_TE;

	public static final char KEY_FILE_SCRIPT = 'S';
	public static final URL IMG_FILE_SCRIPT;

	public static final char KEY_FILE_MH = 'M';
	public static final URL IMG_FILE_MH;

	public static final char KEY_FILE_OPTIONS = 'O';
	public static final URL IMG_FILE_OPTIONS;

	public static final char KEY_FILE_DA = 'D';
	public static final URL IMG_FILE_DA;

	/**
	 * Declared before its char partner, unlike the other pairs. For blank finals without
	 * initializers the order of declaration carries no meaning; only the assignment in the static
	 * block matters.
	 */
	public static final URL IMG_FILE_EXIT;
	public static final char KEY_FILE_EXIT = 'X';

	/**
	 * Has no URL partner, so an item built from it gets no image from this class.
	 */
	public static final char KEY_FILE_LOGOUT = 'L';

	// =======================================================
	// "Edit" menu
	// =======================================================
	public static final char KEY_EDIT = 'E';

	public static final char KEY_EDIT_UNDO = 'U';
	public static final URL IMG_EDIT_UNDO;

	public static final char KEY_EDIT_REDO = 'R';
	public static final URL IMG_EDIT_REDO;

	public static final char KEY_EDIT_CUT = 'C';
	public static final URL IMG_EDIT_CUT;

	/**
	 * Lower-case, unlike its neighbours. If it is passed to AbstractButton.setMnemonic(char),
	 * Swing upper-cases the letters a to z, so 'o' would act as the O key.
	 */
	public static final char KEY_EDIT_COPY = 'o';
	public static final URL IMG_EDIT_COPY;

	public static final char KEY_EDIT_PASTE = 'P';
	public static final URL IMG_EDIT_PASTE;

	public static final char KEY_EDIT_DELETE = 'D';
	public static final URL IMG_EDIT_DELETE;

	// =======================================================
	// "Zoom" menu
	// =======================================================
	public static final char KEY_ZOOM = 'Z';

	/**
	 * Seven zoom levels from 100 down to 40 in steps of 10. Each has its own file with a _16
	 * suffix and no mnemonic constant.
	 */
	public static final URL IMG_ZOOM_100;
	public static final URL IMG_ZOOM_90;
	public static final URL IMG_ZOOM_80;
	public static final URL IMG_ZOOM_70;
	public static final URL IMG_ZOOM_60;
	public static final URL IMG_ZOOM_50;
	public static final URL IMG_ZOOM_40;

	// =======================================================
	// "View" menu
	// =======================================================
	public static final char KEY_VIEW = 'V';

	//
	// "Device Access" view
	//
	public static final char KEY_VIEW_DEVICE_ACCESS = 'A';
	/**
	 * Three sizes of one view icon, told apart by file name. The 32 variant reads the same file as
	 * SIMG_DEVICE_ACCESS, so replacing DeviceAccess32.png changes both fields.
	 */
	public static final URL IMG_VIEW_DEVICE_ACCESS;
	public static final URL IMG_VIEW_DEVICE_ACCESS24;
	public static final URL IMG_VIEW_DEVICE_ACCESS32;
	public static final URL IMG_MANUTAL_TESTCENTER16;
	public static final URL IMG_MANUTAL_TESTCENTER24;
	public static final URL IMG_AUTOMATED_TESTCENTER16;
	public static final URL IMG_AUTOMATED_TESTCENTER24;

	//
	// "Scripts" view
	//
	public static final char KEY_VIEW_SCRIPTS = 'S';
	public static final URL IMG_VIEW_SCRIPTS;
	/**
	 * The file name is lower-case, and paths inside a jar and on case-sensitive file systems must
	 * match exactly, so the resource has to keep this spelling.
	 */
	public static final URL IMG_VIEW_RECORD_PLAYBACK_SCRIPTS;

	//
	// "Discover" view
	//
	public static final char KEY_VIEW_DISCOVER = 'D';
	/**
	 * Reads Devices16.png, the same file as ICON16_DEVICES and IMG_VIEW_VIDEO, so editing that one
	 * file changes all three icons.
	 */
	public static final URL IMG_VIEW_DISCOVER;

	//
	// "Automation" view
	//
	public static final char KEY_VIEW_AUTOMATION = 'C';
	public static final URL IMG_VIEW_AUTOMATION;

	//
	// "Certification" view
	//
	public static final char KEY_VIEW_CERTIFICATION = 'C';
	public static final URL IMG_VIEW_CERTIFICATION;

	//
	// "Monitoring" and "Automation" iframe views
	//
	public static final char KEY_VIEW_MONITORINGIFRAME = 'C';
	/**
	 * Reads the same Monitoring16.png as IMG_VIEW_MONITORING, so the iframe view and the plain
	 * monitoring view show one icon.
	 */
	public static final URL IMG_VIEW_MONITORINGIFRAME;

	public static final char KEY_VIEW_AUTOMATIONIFRAME = 'C';
	/**
	 * Reads Automation16.png, while IMG_VIEW_AUTOMATION reads Schedule16.png, so these two
	 * automation views show different icons.
	 */
	public static final URL IMG_VIEW_AUTOMATIONIFRAME;

	//
	// "QOS" view
	//
	public static final char KEY_VIEW_MONITORING = 'P';
	public static final URL IMG_VIEW_MONITORING;

	//
	// "Resource Editor" view
	//
	public static final char KEY_VIEW_RESOURCE_EDITOR = 'R';
	/**
	 * Reads Resource16.png, also used by IMG_RESOURCES and SIMG_PROXY_EDITOR.
	 */
	public static final URL IMG_VIEW_RESOURCE_EDITOR;
	
	//
	// "Video Editor" view
	//
	public static final char KEY_VIEW_VIDEO = 'Q';
	/**
	 * Reads Devices16.png, while the large navigator icon for the same editor, SIMG_VIDEO_EDITOR,
	 * reads Movie32.png.
	 */
	public static final URL IMG_VIEW_VIDEO;

	// =====================================================
	// "Options" menu
	// =====================================================
	public static final char KEY_OPTIONS = 'O';

	public static final char KEY_OPTIONS_ERROR = 'S';
	public static final URL IMG_OPTIONS_ERROR;

	public static final char KEY_OPTIONS_SETTINGS = 'S';
	/**
	 * Shares gear_preferences16.png with IMG_FILE_OPTIONS and IMG_AUDIO_OPTIONS.
	 */
	public static final URL IMG_OPTIONS_SETTINGS;

	// =====================================================
	// "Help" menu
	// =====================================================
	public static final char KEY_HELP = 'H';

	public static final char KEY_HELP_HELP = 'H';
	/**
	 * Reads Help16.gif, a different file from the Help16.png behind IMG_HELP near the top of the
	 * class.
	 */
	public static final URL IMG_HELP_HELP;

	public static final char KEY_HELP_ABOUT = 'A';
	public static final URL IMG_HELP_ABOUT;

	public static final char KEY_HELP_MANUAL = 'M';
	/**
	 * IMG_HELP_MANUAL, IMG_RELEASE_MANUAL and IMG_TRBLSHOOT_GUIDE all read Manual16.png, so the
	 * three help entries look the same.
	 */
	public static final URL IMG_HELP_MANUAL;
	/**
	 * KEY_RELEASE_MANUAL and KEY_TRBLSHOOT_GUIDE are both lower-case 'h'. Through
	 * setMnemonic(char) that would become the H key, the same as KEY_HELP_HELP.
	 */
	public static final char KEY_RELEASE_MANUAL = 'h';
	public static final URL IMG_RELEASE_MANUAL;
	public static final char KEY_TRBLSHOOT_GUIDE = 'h';
	public static final URL IMG_TRBLSHOOT_GUIDE;

	public static final char KEY_HELP_REPORTISSUE = 'R';
	public static final URL IMG_HELP_REPORTISSUE;

	/**
	 * The lower-case 'i' and 'o' here, like 'e' and 'd' in the audio menu, go through the same
	 * upper-casing if used with setMnemonic(char).
	 */
	public static final char KEY_HELP_INFOPOPUPS_ON = 'i';
	public static final URL IMG_HELP_INFOPOPUPS_ON;
	public static final char KEY_HELP_INFOPOPUPS_OFF = 'o';
	public static final URL IMG_HELP_INFOPOPUPS_OFF;

	// =====================================================
	// "Mode" menu
	// =====================================================
	public static final char KEY_MODE = 'M';
	public static final char KEY_MODE_ALPHA = 'A';
	public static final URL IMG_MODE_ALPHA;
	public static final char KEY_MODE_WEB = 'W';
	public static final URL IMG_MODE_WEB;
	public static final char KEY_MODE_NUMERIC = 'N';
	public static final URL IMG_MODE_NUMERIC;
	/**
	 * Has no KEY_ partner and reads SendKeys16.png, the same file as IMG_SEND_KEYS16.
	 */
	public static final URL IMG_MULTIPLE_KEY;

	// =====================================================
	// "Script" menu
	// =====================================================
	public static final char KEY_SCRIPT = 'S';

	public static final char KEY_TESTSUITE = 'S';

	public static final char KEY_MACROSCRIPT = 'S';

	// ====================================================
	// "Audio" menu
	// ====================================================
	public static final char KEY_AUDIO = 'A';

	/**
	 * Each on/off pair uses 'e' for the on entry and 'd' for the off entry, so speaker and record
	 * share the same two letters.
	 */
	public static final char KEY_AUDIO_SPEAKER_ON = 'e';
	public static final URL IMG_AUDIO_SPEAKER_ON;

	public static final char KEY_AUDIO_SPEAKER_OFF = 'd';
	public static final URL IMG_AUDIO_SPEAKER_OFF;

	public static final char KEY_AUDIO_RECORD_ON = 'e';
	public static final URL IMG_AUDIO_RECORD_ON;

	public static final char KEY_AUDIO_RECORD_OFF = 'd';
	public static final URL IMG_AUDIO_RECORD_OFF;

	public static final char KEY_AUDIO_OPTIONS = 'O';
	public static final URL IMG_AUDIO_OPTIONS;
	/**
	 * No mnemonic constant goes with this image.
	 */
	public static final URL IMG_AUDIO_NOISEFLOOR;

	// ====================================================
	// Commonly used images
	// ====================================================

	// The following icon URLS are to be used for the large (32x32) icons
	// in the view navigator panel.
	public static final URL SIMG_DEVICE_ACCESS;
	/**
	 * Not every entry in this group reads a 32-named file. SIMG_CERTIFICATION24, SIMG_MONITORING
	 * and SIMG_RESOURCE_EDITOR24 read 24-named ones, SIMG_PHONESCOUT_EDITOR and SIMG_PROXY_EDITOR
	 * read 16-named ones, and SIMG_DISCOVER reads a gif.
	 */
	public static final URL SIMG_SCRIPT;
	public static final URL SIMG_RECORD_PLAYBACK_SCRIPT;
	public static final URL SIMG_DISCOVER;
	public static final URL SIMG_AUTOMATION;
	public static final URL SIMG_CERTIFICATION;
	public static final URL SIMG_CERTIFICATION24;
	public static final URL SIMG_MONITORINGIFRAME;
	/**
	 * Reads Automation32.png, the same file as SIMG_AUTOMATION.
	 */
	public static final URL SIMG_AUTOMATIONIFRAME;
	public static final URL SIMG_MONITORING;
	public static final URL SIMG_RESOURCE_EDITOR;
	public static final URL SIMG_RESOURCE_EDITOR24;
	public static final URL SIMG_NO_RESOURCE_FOUND;
	public static final URL SIMG_VIDEO_EDITOR;
	/**
	 * Here the field without the S prefix reads the 24-named file and the S-prefixed one reads the
	 * 16-named file. SIMG_PHONESCOUT_EDITOR also shares Book-blue16.png with IMG_BLUE_BOOK16.
	 */
	public static final URL IMG_PHONESCOUT_EDITOR;
	public static final URL SIMG_PHONESCOUT_EDITOR;
	/**
	 * These two sit in an images/scout subfolder, as does IMG_DEVICE_SCOUT, so they move together
	 * if that folder is renamed.
	 */
	public static final URL IMG_PHONESCOUT_LAYOUT;
	public static final URL IMG_PHONESCOUT_RELOAD;
	public static final URL IMG_PHONESCOUT_CLEANUP;
	/**
	 * The proxy pair reuses the resource-editor files: Resource32.png as SIMG_RESOURCE_EDITOR
	 * does, and Resource16.png for SIMG_PROXY_EDITOR.
	 */
	public static final URL IMG_PROXY_EDITOR;
	public static final URL SIMG_PROXY_EDITOR;
	/**
	 * Reads GotoURL16.png, the same file as IMG_GOTO_URL16.
	 */
	public static final URL WEBTEST_BTN_DIALOG_LAUNCH;

	// =====================================================
	// Workspace element names
	// =====================================================

	public static final String EDITOR_PREMIUM_DEVICE_ACCESS = "PREMIUM_DEVICE_ACCESS";
	/**
	 * Several values differ from their field names, for example EDITOR_DISCOVER is "DISCOVERY",
	 * EDITOR_RESOURCE_EDITOR is "RESOURCE_MANAGER" and EDITOR_SCRIPTING2 is "AUTOMATION_BETA". Any
	 * string comparison sees the value, not the Java name. Being literal constants, these values
	 * are inlined into callers, so changing one means recompiling every reader.
	 */
	public static final String EDITOR_DEVICE_ACCESS = "DEVICE_ACCESS";
	public static final String EDITOR_AUTOMATION = "AUTOMATION";
	public static final String EDITOR_MACRO_RESOURCES = "MACRO_RESOURCES";
	public static final String EDITOR_RECORD_PLAYBACK = "RECORD_PLAYBACK";
	public static final String EDITOR_DISCOVER = "DISCOVERY";
	public static final String EDITOR_SMARTPHONE = "SMARTPHONE";
	public static final String EDITOR_VIDEO = "VIDEO";
	public static final String EDITOR_SCHEDULE = "SCHEDULER";
	public static final String EDITOR_MONITORING = "MONITORING";
	public static final String EDITOR_MONITORINGIFRAME = "MONITORING_IFRAME";
	public static final String EDITOR_AUTOMATIONIFRAME = "AUTOMATION_IFRAME";
	public static final String EDITOR_RESOURCE_EDITOR = "RESOURCE_MANAGER";
	public static final String EDITOR_PHONESCOUT = "PHONESCOUT";
	public static final String EDITOR_PROXY = "PROXY_CLIENT";

	public static final String EDITOR_SCRIPTING2 = "AUTOMATION_BETA";

	public static final String EDITOR_SCRIPTING_SCHEDULE = "SCRIPTING_SCHEDULING";
	public static final String EDITOR_MANUAL_SCRIPTING = "MANUAL_TEST_CASE_MANAGER";
	public static final String CERTIFICATION_EDITOR = "CERTIFICATION_PROGRAMS";

	// =====================================================
	// Miscellaneous images
	// =====================================================
	public static final URL IMG_NO_DEVICE_LOCKED;
	/**
	 * Reads NoLockedDevice.png, the same placeholder as IMG_NO_DEVICE_LOCKED.
	 */
	public static final URL IMG_NO_VIEW_SELECTED;
	public static final URL IMG_NO_SCRIPT_SELECTED;
	public static final URL IMG_ADD_APPLICATION;

	/**
	 * Open and closed pairs for tree nodes; each state reads its own file, so a new node type
	 * needs both fields filled in the static block.
	 */
	public static final URL IMG_STREE_ROOT_OPEN;
	public static final URL IMG_STREE_ROOT_CLOSED;
	public static final URL IMG_STREE_PROJECTS_OPEN;
	public static final URL IMG_STREE_PROJECTS_CLOSED;
	public static final URL IMG_STREE_MACROLIBS_OPEN;
	public static final URL IMG_STREE_MACROLIBS_CLOSED;
	public static final URL IMG_STREE_EXTERNAL_PROJECTS_CLOSED_16;
	public static final URL IMG_STREE_EXTERNAL_PROJECTS_OPEN_16;

	// Menu opetion images
	public static final URL IMG_RENAME;
	/**
	 * IMG_COPY and IMG_CUT read the same Copy16.png and Cut16.png as the Edit menu and IMG_CUT_16.
	 * IMG_PASTE reads Paste16.gif, unlike IMG_PASTE_16, which reads Paste16.png.
	 */
	public static final URL IMG_COPY;
	public static final URL IMG_PASTE;
	public static final URL IMG_CUT;

	// TreeNode Hierarchy Images
	public static final URL IMG_PARAMETER24;
	public static final URL IMG_SCHEDULING24;
	public static final URL IMG_VARIABLE24;

	public static final URL IMG_PROJECT;
	public static final URL IMG_PROJECT24;
	public static final URL IMG_PROJECT_GRAY;
	public static final URL IMG_PROJECT_NEW;
	public static final URL IMG_PROJECT_CUT;
	public static final URL IMG_PROJECT_COPY;
	public static final URL IMG_PROJECT_PASTE;
	public static final URL IMG_PROJECT_DELETE;
	public static final URL IMG_PROJECT_PROPS;
	/**
	 * Reads ProjectProperty16.png, the same file as IMG_PROJECT_PROPS.
	 */
	public static final URL IMG_PROJECT_MIGRATE;
	public static final URL IMG_PROJECT_FIND;

	public static final URL IMG_MACROLIB_SHARE;
	public static final URL IMG_MACROLIB_OPEN;
	public static final URL IMG_MACROLIB_CLOSED;
	public static final URL IMG_MACROLIB_NEW;
	public static final URL IMG_MACROLIB_DELETE;
	public static final URL IMG_MACROLIB_PROPS;

	public static final URL IMG_FOLDER_OPEN;
	public static final URL IMG_FOLDER_CLOSED;
	public static final URL IMG_FOLDER_NEW;
	public static final URL IMG_FOLDER_CUT;
	public static final URL IMG_FOLDER_COPY;
	public static final URL IMG_FOLDER_PASTE;
	public static final URL IMG_FOLDER_DELETE;
	public static final URL IMG_FOLDER_24;

	public static final URL IMG_FSCRIPT_OPEN;
	public static final URL IMG_FSCRIPT_CLOSED;
	/**
	 * Reads Script16.png, shared with IMG_VIEW_SCRIPTS.
	 */
	public static final URL IMG_SCRIPT;
	public static final URL IMG_SCRIPT24;
	public static final URL IMG_SCRIPT_NO_STAR_24;
	public static final URL IMG_SCRIPT_NEW;
	public static final URL IMG_SCRIPT_CUT;
	public static final URL IMG_SCRIPT_COPY;
	public static final URL IMG_SCRIPT_PASTE;
	public static final URL IMG_SCRIPT_SCHEDULE;
	public static final URL IMG_SCRIPT_DELETE;
	public static final URL IMG_SCRIPT_EXPORT;
	public static final URL IMG_SCRIPT_IMPORT;
	public static final URL IMG_SCRIPT_PROPS;

	/**
	 * Check-in states map to files named by what they show: checked out reads ScriptLocked16.png
	 * and undo reads ScriptTrash16.png. The test-suite set further down mirrors this mapping file
	 * for file, with TestSuite in place of Script.
	 */
	public static final URL IMG_SCRIPT_CHK_IN;
	public static final URL IMG_SCRIPT_CHK_OUT;
	public static final URL IMG_SCRIPT_CHK_UNDO;
	public static final URL IMG_SCRIPT_CHK_OVR;
	public static final URL IMG_SCRIPT_CHK_OTHER;

	public static final URL IMG_RESOURCES;
	public static final URL IMG_IMAGE_FOLDER;
	public static final URL IMG_IMAGE;
	public static final URL IMG_IMAGE48;
	public static final URL IMG_TEXT;
	public static final URL IMG_TEXT_FOLDER;
	public static final URL IMG_KEY;
	public static final URL IMG_KEY_FOLDER;

	public static final URL IMG_VARIABLE_FOLDER;
	public static final URL IMG_ELEMENT_PROPS;
	public static final URL IMG_ELEMENT_DELETE;
	public static final URL IMG_ELEMENT_PASTE;
	/**
	 * Reads ElementProperties16.png, the same file as IMG_ELEMENT_PROPS.
	 */
	public static final URL IMG_ELEMENT_RUN_HERE;

	public static final URL IMG_MONITOR_SCRIPT;
	public static final URL IMG_MONITOR_SCRIPT_NEW;
	public static final URL IMG_FMONITOR_SCRIPT_OPEN;
	public static final URL IMG_FMONITOR_SCRIPT_CLOSED;

	public static final URL IMG_SCRIPT_TIMER;
	public static final URL IMG_TOGGLE_TRANSACTION16;
	public static final URL IMG_TOGGLE_TRANSACTION24;
	public static final URL IMG_FAIL_TRANSACTION16;
	public static final URL IMG_FAIL_TRANSACTION24;
	public static final URL IMG_SCRIPT_TIMER_NEW;
	public static final URL IMG_SCRIPT_TIMER_EDIT;
	public static final URL IMG_SCRIPT_TIMER_DELETE;

	public static final URL IMG_FMACRO_OPEN;
	public static final URL IMG_FMACRO_CLOSED;

	/**
	 * These files use lower-case hyphenated names with an _16 or _24 suffix, unlike most images
	 * here, so the exact spelling matters for lookup.
	 */
	public static final URL IMG_JAVA_ACTION_16;
	public static final URL IMG_JAVA_ACTION_24;
	public static final URL IMG_JAVA_STATE_16;
	public static final URL IMG_JAVA_STATE_24;
	public static final URL IMG_JAVA_TESTCASE_16;
	public static final URL IMG_JAVA_TESTCASE_24;

	public static final URL IMG_MACRO;
	public static final URL IMG_MACRO_LOCKED;

	public static final URL IMG_MACRO_NEW;
	public static final URL IMG_MACRO_CUT;
	public static final URL IMG_MACRO_COPY;
	public static final URL IMG_MACRO_PASTE;
	public static final URL IMG_MACRO_DELETE;
	public static final URL IMG_MACRO_PROPS;
	public static final URL IMG_MACRO_SCRIPT;
	public static final URL IMG_MACRO_SCRIPT_NEW;
	/**
	 * Reads ScriptImport16.png, shared with IMG_SCRIPT_IMPORT; the two resource entries after it
	 * read 32-named files.
	 */
	public static final URL IMG_MACRO_IMPORT;
	public static final URL IMG_MACRO_RESOURCE_ADD;
	public static final URL IMG_MACRO_RESOURCE_VIEW;

	public static final URL IMG_FVARIABLE_OPEN;
	public static final URL IMG_FVARIABLE_CLOSED;
	public static final URL IMG_VARIABLE;
	public static final URL IMG_VARIABLE_NEW;
	public static final URL IMG_VARIABLE_CUT;
	public static final URL IMG_VARIABLE_COPY;
	public static final URL IMG_VARIABLE_PASTE;
	public static final URL IMG_VARIABLE_DELETE;
	public static final URL IMG_VARIABLE_PROPS;
	public static final URL IMG_VARIABLE_VIEW24;

	public static final URL IMG_FTESTENV_OPEN;
	public static final URL IMG_FTESTENV_CLOSED;
	public static final URL IMG_TESTENV;
	public static final URL IMG_TESTENV_NEW;
	public static final URL IMG_TESTENV_CUT;
	public static final URL IMG_TESTENV_COPY;
	public static final URL IMG_TESTENV_PASTE;
	public static final URL IMG_TESTENV_DELETE;
	public static final URL IMG_TESTENV_PROPS;

	public static final URL IMG_CLOCK16;
	public static final URL IMG_CLOCK24;

	public static final URL IMG_DEVICE;
	public static final URL IMG_NO_DEVICE;
	public static final URL IMG_DEVICE_FRONT;
	public static final URL IMG_DEVICE_ADD;
	public static final URL IMG_DEVICE_REMOVE;
	public static final URL IMG_DEVICE_LOCK;
	public static final URL IMG_DEVICE_UNLOCK;
	/**
	 * Reads Information16.png, the same file as IMG_DEVICE_STATUS.
	 */
	public static final URL IMG_DEVICE_DETAILS;
	public static final URL IMG_DEVICE_DETAILS16FLAT;
	public static final URL IMG_DEVICE_DETAILS12FLAT;
	/**
	 * Queue and dequeue reuse WaitEvent16.png and WaitStop16.png, which IMG_WAIT_EVENT16 and
	 * IMG_WAITEVENT_DELETE also read.
	 */
	public static final URL IMG_DEVICE_QUEUE;
	public static final URL IMG_DEVICE_DEQUEUE;
	public static final URL IMG_DEVICE_SHARE;
	public static final URL IMG_CLEANUP_SCRIPT;
	public static final URL IMG_EMAIL_ALERT_12;
	public static final URL IMG_EMAIL_ALERT_16;
	public static final URL IMG_STOP_SHARING;
	public static final URL IMG_DEVICE_EXPORT;
	public static final URL IMG_DEVICE_FRAME;
	public static final URL IMG_DEVICE_UPLOAD;
	public static final URL IMG_DEVICE_MOVIE;
	public static final URL IMG_DEVICE_MOVIE_START;
	public static final URL IMG_DEVICE_MOVIE_END;

	public static final URL IMG_DEVICE_UPLOAD_SELECT_ALL;
	public static final URL IMG_DEVICE_UPLOAD_REMOVE;
	public static final URL IMG_DEVICE_UPLOAD_REMOVE_LEFT;
	public static final URL IMG_DEVICE_UPLOAD_REMOVE_RIGHT;

	public static final URL IMG_DEVICE_PROPS;
	public static final URL IMG_DEVICE_STATUS;
	public static final URL IMG_DEVICE_SCOUT;

	public static final URL IMG_DEVICE_BATTERY;
	public static final URL IMG_DEVICE_BATTERY_DELETE;
	public static final URL IMG_DEVICE_POWER;
	public static final URL IMG_DEVICE_POWER_DELETE;

	public static final URL IMG_DEVICE_CAMERA_ON;
	public static final URL IMG_DEVICE_CAMERA_OFF;

	public static final URL IMG_DEVICE_FLIP_OPEN;
	public static final URL IMG_DEVICE_FLIP_CLOSE;

	public static final URL IMG_DEVICE_RF_ON;
	public static final URL IMG_DEVICE_RF_OFF;

	/**
	 * File names are lower-case with underscores, unlike the camel-case battery images above, and
	 * must match exactly.
	 */
	public static final URL IMG_DEVICE_BATTERY_OK;
	public static final URL IMG_DEVICE_BATTERY_LOW;

	/**
	 * Reads arrow_refresh.png, a different file from the Reset16.png behind IMG_RESET16.
	 */
	public static final URL IMG_DEVICE_RESET;
	public static final URL IMG_DEVICE_WAKE_UP;
	public static final URL IMG_DEVICE_BREW_RESET;
	public static final URL IMG_DEVICE_BREW_UPLOAD;
	public static final URL IMG_DEVICE_BREW_DELETE;
	public static final URL IMG_DEVICE_BREW_DOWNLOAD;
	public static final URL IMG_BREW16;

	public static final URL IMG_VNC_VIEWER;

	public static final URL IMG_USER;
	public static final URL IMG_USER_GROUP;

	public static final URL IMG_STREE_RESOURCES_OPEN;
	public static final URL IMG_STREE_RESOURCES_CLOSED;

	public static final URL IMG_RESOURCE_PROPERTIES;

	public static final URL IMG_WAIT16;
	public static final URL IMG_SEND_KEYS16;
	public static final URL IMG_SEND_KEYS24;
	public static final URL IMG_SUCCESS14;
	public static final URL IMG_SUCCESS16;

	public static final URL IMG_SUCCESS16_NO_SHADOW;

	public static final URL IMG_FAILURE14;
	public static final URL IMG_FAILURE16;
	public static final URL IMG_FAILURE16_NOSHADOW;
	public static final URL IMG_FAILURE24;
	public static final URL IMG_FAILURE24_NOSHADOW;
	/**
	 * Reads Fail16.png, the same file as IMG_FAILURE16.
	 */
	public static final URL IMG_FAIL16;

	public static final URL IMG_DOWNLOAD_APP16;

	public static final URL IMG_LOOP16;
	public static final URL IMG_LOOP24;

	public static final URL IMG_LOOP_DATASET16;
	public static final URL IMG_LOOP_DATASET24;

	public static final URL IMG_WAIT_TEXT16;
	public static final URL IMG_WEB_WAIT_16;
	public static final URL IMG_WEB_FORM_16;
	public static final URL IMG_WEB_ELEMENT_16;
	public static final URL IMG_WEB_CLICK_16;
	public static final URL IMG_WEB_WAIT_TEXT16;
	public static final URL IMG_WEB_WAIT_TEXT24;
	public static final URL IMG_WAIT_IMAGE16;
	public static final URL IMG_WAIT_EVENT16;

	public static final URL IMG_BROWSER_OPEN;
	
	public static final URL IMG_CLOSE_APP;
	public static final URL IMG_LAUNCH_APP;
	
	public static final URL IMG_CLICK_TEXT;

	public static final URL IMG_ENTER_TEXT;
	public static final URL IMG_PICK_DATE;

	public static final URL IMG_GOTO_URL16;
	public static final URL IMG_GOTO_URL24;
	public static final URL IMG_SYNCRONIZE16;

	public static final URL IMG_SEND_SMS16;
	public static final URL IMG_RECEIVE_SMS16;
	public static final URL IMG_RECEIVE_SMS24;

	public static final URL IMG_BRANCH16;
	public static final URL IMG_SET_VARIABLE16;

	public static final URL IMG_RESET16;
	public static final URL IMG_RESET24;

	public static final URL IMG_COMMAND16;
	public static final URL IMG_COMMAND24;

	public static final URL IMG_HARDWARE16;
	public static final URL IMG_HARDWARE24;

	public static final URL IMG_JAVA16;

	public static final URL IMG_NAVTO16;
	public static final URL IMG_NAVTO24;

	public static final URL IMG_PLAYAUDIO16;
	public static final URL IMG_PLAY_BLACK14;

	public static final URL IMG_WAITAUDIO16;
	public static final URL IMG_WAITAUDIO24;

	public static final URL IMG_TAKE_SNAPSHOT16;
	public static final URL IMG_TAKE_SNAPSHOT24;

	/**
	 * The capture start and stop pairs read the same Record16.png and RecordStop16.png as
	 * IMG_RECORD16 and IMG_RECORD_STOP16.
	 */
	public static final URL IMG_START_CAPTURE16;
	public static final URL IMG_START_CAPTURE24;

	public static final URL IMG_STOP_CAPTURE16;
	public static final URL IMG_STOP_CAPTURE24;

	public static final URL IMG_FIND_VARIABLE16;
	public static final URL IMG_FIND_KEY16;
	public static final URL IMG_FIND_AND_TOUCH16;
	public static final URL IMG_FIND_AND_TOUCH24;
	/**
	 * FindAndTouch comes in three sizes, 16, 24 and 48 by file name; the state variant below has
	 * only 16 and 24.
	 */
	public static final URL IMG_FIND_AND_TOUCH48;
	public static final URL IMG_FIND_STATE_AND_TOUCH16;
	public static final URL IMG_FIND_STATE_AND_TOUCH24;

	public static final URL IMG_WEB_FIND_AND_CLICK16;
	public static final URL IMG_WEB_FIND_AND_CLICK24;

	public static final URL IMG_SUCCESS24;
	public static final URL IMG_SUCCESS24_NO_SHADOW;
	/**
	 * Reads Fail24.png, shared with IMG_FAILURE24.
	 */
	public static final URL IMG_FAIL24;
	public static final URL IMG_INFO24;
	public static final URL IMG_INFO32;
	/**
	 * Reads stop2_16.png, a different file from the Stop16.png used by IMG_MEDIA_STOP16.
	 */
	public static final URL IMG_STOP16;

	public static final URL IMG_STOP24;
	public static final URL IMG_STOP32;
	public static final URL IMG_LINK24;
	/**
	 * IMG_SCRIPT_CALL24 and IMG_SCRIPT_LINK both read ScriptLink24.png.
	 */
	public static final URL IMG_SCRIPT_CALL24;

	public static final URL IMG_DROP_BLUE24;
	public static final URL IMG_DROP_GREEN24;
	public static final URL IMG_DROP_RED24;

	public static final URL IMG_SCRIPT_LINK;

	public static final URL IMG_MOVIE16;

	public static final URL IMG_RECORD16;
	public static final URL IMG_RECORD48;
	public static final URL IMG_RECORD_STOP16;

	public static final URL IMG_COMPONENT_ADD16;
	public static final URL IMG_COMPONENT_DELETE16;
	public static final URL IMG_COMPONENT_VIEW16;
	public static final URL IMG_COMPONENT16;
	public static final URL IMG_COMPONENT24;
	public static final URL IMG_COMPONENT_NEW_16;
	public static final URL IMG_COMPONENT_NEW_32;

	public static final URL IMG_COMPONENT_GRAY16;
	public static final URL IMG_COMPONENTS16;

	public static final URL IMG_COMPONENT_LOCKED16;
	public static final URL IMG_COMPONENT_GREEN16;

	public static final URL IMG_CHECK_GRAY_16;
	public static final URL IMG_CHECK16;
	/**
	 * Reads Delete16.png, a different file from the Delete16.gif behind IMG_EDIT_DELETE.
	 */
	public static final URL IMG_NOT_CHECK16;

	public static final URL IMG_SENDKEYS_RECORD24;

	public static final URL IMG_BREW24;

	public static final URL IMG_BREW_RESET24;
	public static final URL IMG_BREW_UPLOAD24;
	public static final URL IMG_BREW_DELETE24;
	public static final URL IMG_BREW_DOWNLOAD24;
	/**
	 * Reads Camera16.png, the same file as IMG_TAKE_SNAPSHOT16.
	 */
	public static final URL IMG_CAMERA;

	public static final URL IMG_MOVIE48;
	public static final URL IMG_DOCUMENT_PLAIN48;
	public static final URL IMG_DOCUMENT16;
	public static final URL IMG_DOCUMENT_EMPTY16;

	public static final URL IMG_ADD16;
	public static final URL IMG_BLUE_BOOK16;
	/**
	 * Reads BookBlue24.png, a different file from the Book-blue24.png behind
	 * IMG_PHONESCOUT_EDITOR.
	 */
	public static final URL IMG_BLUE_BOOK24;
	public static final URL IMG_GRAY_BOOK16;
	public static final URL IMG_BLUE_BOOK_LOCKED16;
	public static final URL IMG_NEW_BLUE_BOOK16;

	public static final URL IMG_BUG16;

	public static final URL IMG_ELEMENT_OUT16;
	public static final URL IMG_ELEMENT_IN16;
	public static final URL IMG_ELEMENT_OUT_RED32;
	public static final URL IMG_ELEMENT_OUT32;
	public static final URL IMG_ELEMENT_IN32;

	/**
	 * The 8-named lock and clock files sit beside 16 and 24 lock variants.
	 */
	public static final URL IMG_LOCK8;
	public static final URL IMG_CLOCK8;
	public static final URL IMG_LOCK_OPEN16;
	public static final URL IMG_LOCK_OPEN24;
	public static final URL IMG_LOCK_CLOSED24;
	public static final URL IMG_LOCK_CLOSED16;
	public static final URL IMG_LOCK_CLOSED_GRAY16;
	public static final URL IMG_LOCK_CLOSED_GRAY24;

	public static final URL IMG_GHOST_16;

	public static final URL IMG_NEW8;

	public static final URL IMG_GRAPH16;
	public static final URL IMG_GRAPH_NEW_16;
	public static final URL IMG_GRAPH_NEW_32;
	public static final URL IMG_GRAPH_LOCKED16;
	public static final URL IMG_GRAY_GRAPH16;

	public static final URL IMG_GRAY_GRAPH100;
	public static final URL IMG_GRAPH100;

	public static final URL IMG_COMPONENT100;
	public static final URL IMG_GRAY_COMPONENT100;

	public static final URL IMG_NODE_NEW_16;
	public static final URL IMG_NODE_NEW_32;
	public static final URL IMG_POWER_GRAY16;

	/**
	 * This 16/32 edit set reads its own png files. Cut and paste share Cut16.png and Paste16.png
	 * with other fields, while undo and redo differ from the Undo16.gif and Redo16.gif in the Edit
	 * menu.
	 */
	public static final URL IMG_UNDO_16;
	public static final URL IMG_UNDO_32;
	public static final URL IMG_REDO_16;
	public static final URL IMG_REDO_32;
	public static final URL IMG_DELETE_16;
	public static final URL IMG_DELETE_32;
	public static final URL IMG_CUT_16;
	public static final URL IMG_CUT_32;
	public static final URL IMG_COPY_16;
	public static final URL IMG_COPY_32;
	public static final URL IMG_PASTE_16;
	public static final URL IMG_PASTE_32;

	/**
	 * All three read files from the Close14 family: plain, gray and high.
	 */
	public static final URL IMG_CLOSE_16;
	public static final URL IMG_CLOSE_GRAY_16;
	public static final URL IMG_CLOSE_HIGH_16;

	public static final URL IMG_GEAR_24;
	public static final URL IMG_GEAR_YELLOW_16;
	public static final URL IMG_GEAR_RUN16;
	public static final URL IMG_RUN_BLACK_16;
	public static final URL IMG_DETECT_BLACK_16;
	public static final URL IMG_PHOTO_BLACK_16;

	public static final URL IMG_REFRESH_BLACK_16;
	public static final URL IMG_REFRESH_20;
	public static final URL IMG_POP_OUT_16;
	public static final URL IMG_POP_IN_16;
	public static final URL IMG_POP_OUT_12;
	public static final URL IMG_POP_IN_12;

	public static final URL IMG_ARROW_DOWN_BLACK16;
	public static final URL IMG_ARROW_DOWN_BLACK9;
	public static final URL IMG_ARROW_RIGHT_BLACK16;
	public static final URL IMG_COLLAPSE_DOWN_BLACK16;
	public static final URL IMG_COLLAPSE_UP_BLACK16;

	public static final URL IMG_ARROW_DOWN_BLACK10;
	public static final URL IMG_ARROW_UP_BLACK10;
	public static final URL IMG_ARROW_RIGHT_BLACK10;

	public static final URL IMG_ARROW_DOWN_WHITE10;

	public static final URL IMG_ARROW_RIGHT_WHITE10;

	//
	// TESTSUITE IMAGES
	//
	public static final URL IMG_FTESTSUITE_OPEN;
	public static final URL IMG_FTESTSUITE_CLOSED;
	public static final URL IMG_TESTSUITE;
	public static final URL IMG_TESTSUITE_NEW;
	public static final URL IMG_TESTSUITE_CUT;
	public static final URL IMG_TESTSUITE_COPY;
	public static final URL IMG_TESTSUITE_PASTE;
	public static final URL IMG_TESTSUITE_DELETE;
	public static final URL IMG_TESTSUITE_PROPS;
	public static final URL IMG_TESTSUITE_SCHEDULE;
	public static final URL IMG_TESTSUITE_EXPORT;

	/**
	 * Mirrors the script check-in set above, with TestSuite file names.
	 */
	public static final URL IMG_TESTSUITE_CHK_IN;
	public static final URL IMG_TESTSUITE_CHK_OUT;
	public static final URL IMG_TESTSUITE_CHK_UNDO;
	public static final URL IMG_TESTSUITE_CHK_OVR;
	public static final URL IMG_TESTSUITE_CHK_OTHER;

	public static final URL IMG_PHONE_BACK16;
	public static final URL IMG_PHONE_BACKSTEP16;
	public static final URL IMG_PHONE_FORWARD16;
	public static final URL IMG_PHONE_FORWARDSTEP16;
	public static final URL IMG_PHONE_PAUSE16;
	public static final URL IMG_PHONE_PLAY16;
	public static final URL IMG_PHONE_STOP16;
	public static final URL IMG_MEDIA_STOP16;
	/**
	 * Reads from a nested images/video/monitor folder, unlike the flat images folder used by most
	 * entries.
	 */
	public static final URL IMG_VIDEO_STOP16;
	public static final URL IMG_PHONE32;
	public static final URL IMG_PHONE16;
	public static final URL IMG_PHONE_GRAY16;
	/**
	 * The lock state icons reuse LockClosed24.png, LockOpen24.png and LockOpen16.png, the same
	 * files as the IMG_LOCK_ fields.
	 */
	public static final URL IMG_DEVICE_LOCKED24;
	public static final URL IMG_DEVICE_UNLOCKED24;
	
	public static final URL IMG_DEVICE_UNLOCKED16;
	
	public static final URL IMG_DEVICE_LOCKED_RECORDING24;
	public static final URL IMG_DEVICE_QUEUED24;
	public static final URL IMG_DEVICE_BUSY24;
	public static final URL IMG_DISCOVER;
	public static final URL IMG_ENSEMBLE;
	public static final URL IMG_UPLOAD_FILES;
	public static final URL IMG_START_CR;
	public static final URL IMG_STOP_CR;
	public static final URL IMG_START_CR_STEP;
	public static final URL IMG_STOP_CR_STEP;
	public static final URL IMG_REDO_CR_STEP;
	public static final URL IMG_CANCEL_CR;
	/**
	 * Takes its text from Messages. Whether callers get it inlined at compile time depends on
	 * whether Messages.MSG_COMPONENT_PASTE_2 is itself a compile-time constant.
	 */
	public static final String TITEM_DISABLE_PASTE = Messages.MSG_COMPONENT_PASTE_2;
	public static final URL IMG_COLOR16;
	public static final URL IMG_ARROW_LEFT;
	public static final URL IMG_ARROW_RIGHT;
	public static final URL IMG_ARROW_UP;
	public static final URL IMG_ARROW_DOWN;
	public static final URL IMG_UP_16;
	public static final URL IMG_DOWN_16;
	public static final URL IMG_LEFT_16;
	public static final URL IMG_RIGHT_16;
	public static final URL IMG_FADED_ARROW_UP;
	public static final URL IMG_FADED_ARROW_DOWN;
	public static final URL IMG_ARROW_DOWN_LEFT;
	public static final URL IMG_ARROW_DOWN_RIGHT;

	public static final URL IMG_DROPPER16;
	/**
	 * CURSOR_DROPPER32 is decoded into IMG_CURSOR_DROPPER32 by a later static block. That works
	 * only because this block, which assigns the URL, comes earlier in the file.
	 */
	public static final URL CURSOR_DROPPER16;
	public static final URL CURSOR_DROPPER32;

	public static final URL IMG_BRANCH_NEW;
	public static final URL IMG_BRANCH_DELETE;
	public static final URL IMG_BRANCH_DEFAULT16;

	// ==========================================
	// Next component images
	// ==========================================
	public static final URL IMG_WAITSTATE_NEW;
	public static final URL IMG_WAITTEXT_NEW;
	public static final URL IMG_WAITIMAGE_NEW;
	public static final URL IMG_WAITAUDIO_NEW;

	/**
	 * Reads WaitStop16.png, shared with IMG_DEVICE_DEQUEUE.
	 */
	public static final URL IMG_WAITEVENT_DELETE;
	/**
	 * Private holder resolved once and then assigned to both IMG_WAITEVENT_EDIT and IMG_EDIT_APP,
	 * so those two public fields hold the same URL object.
	 */
	private static final URL _IMG_EDIT;

	public static final URL IMG_WAITEVENT_EDIT;
	public static final URL IMG_COMMENT16;
	public static final URL IMG_SNAPSHOT24;
	public static final URL IMG_IMPORT24;
	public static final URL IMG_IMAGESELECT24;

	/**
	 * The upper-case .PNG extension must match the stored file exactly, because jar entries and
	 * case-sensitive file systems do not fold case.
	 */
	public static final URL IMG_NOPROOF_REQUIRED;

	public static final URL IMG_DELETE_APP;
	public static final URL IMG_EDIT_APP;

	public static final URL IMG_EXCLAMATION_PNG;

	public static final URL IMG_PLUS_PNG;

	/**
	 * Assigns COLOR_EMPTY and every blank-final URL declared above. Nothing here is in a try
	 * block, so an exception from Config.getFullUrl or the theme lookup aborts class
	 * initialization instead of leaving a field null.
	 */
	static
	{
		// MetalLookAndFeel.getControlShadow is static and reads the current Metal theme. The color
		// is captured once here, so a theme set later through MetalLookAndFeel.setCurrentTheme
		// does not change it.
		COLOR_EMPTY = MetalLookAndFeel.getControlShadow();

		// Devices32.gif is also read by SIMG_DISCOVER. The 16 variant below is a png while the 32
		// and 24 ones are gifs.
		ICON32_DEVICES = Config.getFullUrl("images/Devices32.gif");
		ICON24_DEVICES = Config.getFullUrl("images/Devices24.gif");
		ICON16_DEVICES = Config.getFullUrl("images/Devices16.png");

		IMAGE_ABOUT = Config.getFullUrl("images/about_splash.jpg");
		ICON_ANIMATION = Config.getFullUrl("images/animation_line.gif");

		IMG_UP = Config.getFullUrl("images/Up.gif");
		IMG_DOWN = Config.getFullUrl("images/Down.gif");
		IMG_SAVE = Config.getFullUrl("images/Save16.png");
		IMG_NO_SAVE = Config.getFullUrl("images/NoSave16.png");
		IMG_CANCEL = Config.getFullUrl("images/Cancel16.png");
		IMG_HELP = Config.getFullUrl("images/Help16.png");

		IMG_NAV_UP = Config.getFullUrl("images/navigate_up.png");
		IMG_NAV_DOWN = Config.getFullUrl("images/navigate_down.png");
		IMG_NAV_RIGHT_GRAY = Config.getFullUrl("images/navigate_right_gray.png");
		IMG_NAV_LEFT_GRAY = Config.getFullUrl("images/navigate_left_gray.png");

		IMG_BOLD16 = Config.getFullUrl("images/Bold16.png");
		IMG_ITALIC16 = Config.getFullUrl("images/Italic16.png");
		IMG_UNDERLINE16 = Config.getFullUrl("images/Underline16.png");
		IMG_LINK16 = Config.getFullUrl("images/Link16.png");
		IMG_ORDERED_LIST16 = Config.getFullUrl("images/OrderedList16.png");
		IMG_UNORDERED_LIST16 = Config.getFullUrl("images/UnorderedList16.png");

		IMG_HANDCLOSED = Config.getFullUrl("images/Hand_Closed.png");
		IMG_HANDOPENED = Config.getFullUrl("images/Hand_Open.png");
		IMG_ARCHIVED = Config.getFullUrl("images/book_link.png");

		// branding/ is a separate tree from images/; IMG_HELP_ABOUT, the splash images and the
		// application icons also resolve from it.
		FILE_COPYRIGHT = Config.getFullUrl("branding/config/copyright.txt");

		// =======================================================
		// "File" menu
		// =======================================================
		IMG_FILE_PROJ = Config.getFullUrl("images/NewProject16.gif");
		IMG_FILE_TE = Config.getFullUrl("images/NewTestArea16.gif");
		IMG_FILE_SCRIPT = Config.getFullUrl("images/NewScript16.gif");
		// IMG_FILE_MH and IMG_FILE_DA both read WebCP16.png.
		IMG_FILE_MH = Config.getFullUrl("images/WebCP16.png");
		IMG_FILE_OPTIONS = Config.getFullUrl("images/gear_preferences16.png");
		IMG_FILE_DA = Config.getFullUrl("images/WebCP16.png");
		IMG_FILE_EXIT = Config.getFullUrl("images/Exit16.png");

		// =======================================================
		// "Edit" menu
		// =======================================================
		IMG_EDIT_UNDO = Config.getFullUrl("images/Undo16.gif");
		IMG_EDIT_REDO = Config.getFullUrl("images/Redo16.gif");
		IMG_EDIT_CUT = Config.getFullUrl("images/Cut16.png");
		IMG_EDIT_COPY = Config.getFullUrl("images/Copy16.png");
		IMG_EDIT_PASTE = Config.getFullUrl("images/Paste16.gif");
		IMG_EDIT_DELETE = Config.getFullUrl("images/Delete16.gif");

		// =======================================================
		// "Zoom" menu
		// =======================================================
		IMG_ZOOM_100 = Config.getFullUrl("images/Zoom100_16.png");
		IMG_ZOOM_90 = Config.getFullUrl("images/Zoom90_16.png");
		IMG_ZOOM_80 = Config.getFullUrl("images/Zoom80_16.png");
		IMG_ZOOM_70 = Config.getFullUrl("images/Zoom70_16.png");
		IMG_ZOOM_60 = Config.getFullUrl("images/Zoom60_16.png");
		IMG_ZOOM_50 = Config.getFullUrl("images/Zoom50_16.png");
		IMG_ZOOM_40 = Config.getFullUrl("images/Zoom40_16.png");

		// =======================================================
		// "View" menu
		// =======================================================
		IMG_VIEW_DEVICE_ACCESS = Config.getFullUrl("images/DeviceAccess16.png");
		IMG_VIEW_DEVICE_ACCESS24 = Config.getFullUrl("images/DeviceAccess24.png");
		IMG_VIEW_DEVICE_ACCESS32 = Config.getFullUrl("images/DeviceAccess32.png");
		
		IMG_MANUTAL_TESTCENTER16 = Config.getFullUrl("images/ManualTestcenter16.png");
		IMG_MANUTAL_TESTCENTER24 = Config.getFullUrl("images/ManualTestcenter24.png");
		IMG_AUTOMATED_TESTCENTER16 = Config.getFullUrl("images/AutomatedTestcenter16.png");
		IMG_AUTOMATED_TESTCENTER24 = Config.getFullUrl("images/AutomatedTestcenter24.png");

		IMG_VIEW_SCRIPTS = Config.getFullUrl("images/Script16.png");
		IMG_VIEW_RECORD_PLAYBACK_SCRIPTS = Config.getFullUrl("images/recordplayback16.png");

		IMG_VIEW_DISCOVER = Config.getFullUrl("images/Devices16.png");

		IMG_VIEW_AUTOMATION = Config.getFullUrl("images/Schedule16.png");
		
		IMG_VIEW_CERTIFICATION = Config.getFullUrl("images/test_center16.png");

		IMG_VIEW_MONITORINGIFRAME = Config.getFullUrl("images/Monitoring16.png");

		IMG_VIEW_AUTOMATIONIFRAME = Config.getFullUrl("images/Automation16.png");

		IMG_VIEW_MONITORING = Config.getFullUrl("images/Monitoring16.png");

		IMG_VIEW_RESOURCE_EDITOR = Config.getFullUrl("images/Resource16.png");
		
		IMG_VIEW_VIDEO = Config.getFullUrl("images/Devices16.png");

		// =====================================================
		// "Options" menu
		// =====================================================
		IMG_OPTIONS_ERROR = Config.getFullUrl("images/error16.png");

		IMG_OPTIONS_SETTINGS = Config.getFullUrl("images/gear_preferences16.png");

		// =====================================================
		// "Help" menu
		// =====================================================
		IMG_HELP_HELP = Config.getFullUrl("images/Help16.gif");

		// Resolved from branding/images rather than images, like the splash and application icons.
		IMG_HELP_ABOUT = Config.getFullUrl("branding/images/abouticon.gif");

		IMG_HELP_MANUAL = Config.getFullUrl("images/Manual16.png");
		IMG_RELEASE_MANUAL = Config.getFullUrl("images/Manual16.png");
		IMG_TRBLSHOOT_GUIDE = Config.getFullUrl("images/Manual16.png");

		IMG_HELP_REPORTISSUE = Config.getFullUrl("images/FirstAid16.png");

		IMG_HELP_INFOPOPUPS_ON = Config.getFullUrl("images/InfoPopupsOn16.png");

		IMG_HELP_INFOPOPUPS_OFF = Config.getFullUrl("images/InfoPopupsOff16.png");

		// =====================================================
		// "Mode" menu
		// =====================================================
		IMG_MODE_ALPHA = Config.getFullUrl("images/AlphaMode16.png");

		IMG_MODE_WEB = Config.getFullUrl("images/WebMode16.png");

		IMG_MODE_NUMERIC = Config.getFullUrl("images/NumericMode16.png");

		IMG_MULTIPLE_KEY = Config.getFullUrl("images/SendKeys16.png");

		// ====================================================
		// "Audio" menu
		// ====================================================
		IMG_AUDIO_SPEAKER_ON = Config.getFullUrl("images/SpeakerOn16.png");

		IMG_AUDIO_SPEAKER_OFF = Config.getFullUrl("images/SpeakerOff16.png");

		IMG_AUDIO_RECORD_ON = Config.getFullUrl("images/AudioRecordOn16.png");

		IMG_AUDIO_RECORD_OFF = Config.getFullUrl("images/AudioRecordOff16.png");

		IMG_AUDIO_OPTIONS = Config.getFullUrl("images/gear_preferences16.png");
		IMG_AUDIO_NOISEFLOOR = Config.getFullUrl("images/AudioNoiseFloor16.png");
		// ====================================================
		// Commonly used images
		// ====================================================

		// The following icon URLS are to be used for the large (32x32) icons
		// in the view navigator panel.
		SIMG_DEVICE_ACCESS = Config.getFullUrl("images/DeviceAccess32.png");
		SIMG_SCRIPT = Config.getFullUrl("images/Scripts32.png");
		SIMG_RECORD_PLAYBACK_SCRIPT = Config.getFullUrl("images/recordplayback32.png");
		SIMG_DISCOVER = Config.getFullUrl("images/Devices32.gif");
		SIMG_AUTOMATION = Config.getFullUrl("images/Automation32.png");
		SIMG_CERTIFICATION = Config.getFullUrl("images/test_center32.png");
		SIMG_CERTIFICATION24 = Config.getFullUrl("images/test_center24.png");
		SIMG_MONITORINGIFRAME = Config.getFullUrl("images/Monitoring32.png");
		SIMG_AUTOMATIONIFRAME = Config.getFullUrl("images/Automation32.png");
		SIMG_MONITORING = Config.getFullUrl("images/Monitoring24.png");
		SIMG_RESOURCE_EDITOR = Config.getFullUrl("images/Resource32.png");
		SIMG_RESOURCE_EDITOR24 = Config.getFullUrl("images/Resource24.png");
		SIMG_NO_RESOURCE_FOUND = Config.getFullUrl("images/img_no_resource_selected.png");
		SIMG_VIDEO_EDITOR = Config.getFullUrl("images/Movie32.png");
		IMG_PHONESCOUT_EDITOR = Config.getFullUrl("images/Book-blue24.png");
		SIMG_PHONESCOUT_EDITOR = Config.getFullUrl("images/Book-blue16.png");
		// Paths with a subfolder go through the same resolver; only the relative path differs.
		IMG_PHONESCOUT_LAYOUT = Config.getFullUrl("images/scout/layout.png");
		IMG_PHONESCOUT_RELOAD = Config.getFullUrl("images/scout/refresh.png");
		IMG_PHONESCOUT_CLEANUP = Config.getFullUrl("images/garbage16.png");
		IMG_PROXY_EDITOR = Config.getFullUrl("images/Resource32.png");
		SIMG_PROXY_EDITOR = Config.getFullUrl("images/Resource16.png");
		WEBTEST_BTN_DIALOG_LAUNCH = Config.getFullUrl("images/GotoURL16.png");
		// =====================================================
		// Miscellaneous images
		// =====================================================
		IMG_NO_DEVICE_LOCKED = Config.getFullUrl("images/NoLockedDevice.png");
		IMG_NO_VIEW_SELECTED = Config.getFullUrl("images/NoLockedDevice.png");
		IMG_NO_SCRIPT_SELECTED = Config.getFullUrl("images/NoScriptSelected.png");
		IMG_ADD_APPLICATION = Config.getFullUrl("images/add.png");

		IMG_STREE_ROOT_OPEN = Config.getFullUrl("images/ScriptRootOpen16.png");
		IMG_STREE_ROOT_CLOSED = Config.getFullUrl("images/ScriptRootClosed16.png");
		IMG_STREE_PROJECTS_OPEN = Config.getFullUrl("images/ProjectsOpen16.png");
		IMG_STREE_PROJECTS_CLOSED = Config.getFullUrl("images/ProjectsClosed16.png");
		IMG_STREE_MACROLIBS_OPEN = Config.getFullUrl("images/MacroLibsOpen16.png");
		IMG_STREE_MACROLIBS_CLOSED = Config.getFullUrl("images/MacroLibsClosed16.png");
		IMG_STREE_EXTERNAL_PROJECTS_CLOSED_16 = Config.getFullUrl("images/ProjectExternalClosed16.png");
		IMG_STREE_EXTERNAL_PROJECTS_OPEN_16 = Config.getFullUrl("images/ProjectExternal16.png");

		// Menu opetion images
		IMG_RENAME = Config.getFullUrl("images/Rename16.png");
		IMG_COPY = Config.getFullUrl("images/Copy16.png");
		IMG_PASTE = Config.getFullUrl("images/Paste16.gif");
		IMG_CUT = Config.getFullUrl("images/Cut16.png");

		// TreeNode Hierarchy Images
		IMG_PARAMETER24 = Config.getFullUrl("images/Parameter24.png");
		IMG_SCHEDULING24 = Config.getFullUrl("images/Scheduling24.png");
		IMG_VARIABLE24 = Config.getFullUrl("images/Variable24.png");

		IMG_PROJECT = Config.getFullUrl("images/Project16.png");
		IMG_PROJECT24 = Config.getFullUrl("images/Project24.png");
		IMG_PROJECT_GRAY = Config.getFullUrl("images/ProjectGray16.png");
		IMG_PROJECT_NEW = Config.getFullUrl("images/ProjectNew16.png");
		IMG_PROJECT_CUT = Config.getFullUrl("images/ProjectCut16.png");
		IMG_PROJECT_COPY = Config.getFullUrl("images/ProjectCopy16.png");
		IMG_PROJECT_PASTE = Config.getFullUrl("images/ProjectPaste16.png");
		IMG_PROJECT_DELETE = Config.getFullUrl("images/ProjectDelete16.png");
		IMG_PROJECT_PROPS = Config.getFullUrl("images/ProjectProperty16.png");
		IMG_PROJECT_MIGRATE = Config.getFullUrl("images/ProjectProperty16.png");
		IMG_PROJECT_FIND = Config.getFullUrl("images/ProjectFind16.png");

		IMG_MACROLIB_SHARE = Config.getFullUrl("images/MacroLibShare16.png");
		IMG_MACROLIB_OPEN = Config.getFullUrl("images/MacroLibOpen16.png");
		IMG_MACROLIB_CLOSED = Config.getFullUrl("images/MacroLibClosed16.png");
		IMG_MACROLIB_NEW = Config.getFullUrl("images/MacroLibNew16.png");
		IMG_MACROLIB_DELETE = Config.getFullUrl("images/MacroLibDelete16.png");
		IMG_MACROLIB_PROPS = Config.getFullUrl("images/MacroLibProperty16.png");

		IMG_FOLDER_OPEN = Config.getFullUrl("images/FolderOpen16.png");
		IMG_FOLDER_CLOSED = Config.getFullUrl("images/FolderClosed16.png");
		IMG_FOLDER_NEW = Config.getFullUrl("images/FolderNew16.png");
		IMG_FOLDER_CUT = Config.getFullUrl("images/FolderCut16.png");
		IMG_FOLDER_COPY = Config.getFullUrl("images/FolderCopy16.png");
		IMG_FOLDER_PASTE = Config.getFullUrl("images/FolderPaste16.png");
		IMG_FOLDER_DELETE = Config.getFullUrl("images/FolderDelete16.png");
		IMG_FOLDER_24 = Config.getFullUrl("images/Folder24.png");

		IMG_FSCRIPT_OPEN = Config.getFullUrl("images/ScriptFolderOpen16.png");
		IMG_FSCRIPT_CLOSED = Config.getFullUrl("images/ScriptFolderClosed16.png");
		IMG_SCRIPT = Config.getFullUrl("images/Script16.png");
		IMG_SCRIPT24 = Config.getFullUrl("images/Script24.png");
		IMG_SCRIPT_NO_STAR_24 = Config.getFullUrl("images/ScriptNoStar24.png");
		IMG_SCRIPT_NEW = Config.getFullUrl("images/ScriptNew16.png");
		IMG_SCRIPT_CUT = Config.getFullUrl("images/ScriptCut16.png");
		IMG_SCRIPT_COPY = Config.getFullUrl("images/ScriptCopy16.png");
		IMG_SCRIPT_PASTE = Config.getFullUrl("images/ScriptPaste16.png");
		IMG_SCRIPT_SCHEDULE = Config.getFullUrl("images/ScriptSchedule16.png");
		IMG_SCRIPT_DELETE = Config.getFullUrl("images/ScriptDelete16.png");
		IMG_SCRIPT_EXPORT = Config.getFullUrl("images/ScriptExport16.png");
		IMG_SCRIPT_IMPORT = Config.getFullUrl("images/ScriptImport16.png");
		IMG_SCRIPT_PROPS = Config.getFullUrl("images/ScriptProperty16.png");

		IMG_SCRIPT_CHK_IN = Config.getFullUrl("images/ScriptCheckin16.png");
		IMG_SCRIPT_CHK_OUT = Config.getFullUrl("images/ScriptLocked16.png");
		IMG_SCRIPT_CHK_UNDO = Config.getFullUrl("images/ScriptTrash16.png");
		IMG_SCRIPT_CHK_OVR = Config.getFullUrl("images/ScriptOverride16.png");
		IMG_SCRIPT_CHK_OTHER = Config.getFullUrl("images/ScriptInUse16.png");

		IMG_RESOURCES = Config.getFullUrl("images/Resource16.png");
		IMG_IMAGE_FOLDER = Config.getFullUrl("images/ImageFolder16.png");
		IMG_IMAGE = Config.getFullUrl("images/Image16.png");
		IMG_IMAGE48 = Config.getFullUrl("images/Image48.png");
		IMG_TEXT = Config.getFullUrl("images/Text16.png");
		IMG_TEXT_FOLDER = Config.getFullUrl("images/TextFolder16.png");
		IMG_KEY = Config.getFullUrl("images/Key16.png");
		IMG_KEY_FOLDER = Config.getFullUrl("images/KeyFolder16.png");

		IMG_VARIABLE_FOLDER = Config.getFullUrl("images/VariableFolder16.png");

		IMG_ELEMENT_PROPS = Config.getFullUrl("images/ElementProperties16.png");
		IMG_ELEMENT_DELETE = Config.getFullUrl("images/ElementDelete16.png");
		IMG_ELEMENT_PASTE = Config.getFullUrl("images/ElementPaste16.png");
		IMG_ELEMENT_RUN_HERE = Config.getFullUrl("images/ElementProperties16.png");

		IMG_MONITOR_SCRIPT = Config.getFullUrl("images/MonitorScript16.png");
		IMG_MONITOR_SCRIPT_NEW = Config.getFullUrl("images/MonitorScriptNew16.png");
		IMG_FMONITOR_SCRIPT_OPEN = Config.getFullUrl("images/MonitorScriptFolderOpen16.png");
		IMG_FMONITOR_SCRIPT_CLOSED = Config.getFullUrl("images/MonitorScriptFolderClosed16.png");
		
		IMG_SCRIPT_TIMER = Config.getFullUrl("images/ScriptTimer16.png");
		IMG_TOGGLE_TRANSACTION16 = Config.getFullUrl("images/ToggleTrans16.png");
		IMG_TOGGLE_TRANSACTION24 = Config.getFullUrl("images/ToggleTrans24.png");
		IMG_FAIL_TRANSACTION16 = Config.getFullUrl("images/FailTrans16.png");
		IMG_FAIL_TRANSACTION24 = Config.getFullUrl("images/FailTrans24.png");
		
		IMG_SCRIPT_TIMER_NEW = Config.getFullUrl("images/ScriptTimerNew16.png");
		IMG_SCRIPT_TIMER_EDIT = Config.getFullUrl("images/ScriptTimerEdit16.png");
		IMG_SCRIPT_TIMER_DELETE = Config.getFullUrl("images/ScriptTimerDelete16.png");

		IMG_FMACRO_OPEN = Config.getFullUrl("images/MacroFolderOpen16.png");
		IMG_FMACRO_CLOSED = Config.getFullUrl("images/MacroFolderClosed16.png");

		IMG_JAVA_ACTION_16 = Config.getFullUrl("images/java-action_16.png");
		IMG_JAVA_ACTION_24 = Config.getFullUrl("images/java-action_24.png");
		IMG_JAVA_STATE_16 = Config.getFullUrl("images/java-state_16.png");
		IMG_JAVA_STATE_24 = Config.getFullUrl("images/java-state_24.png");
		IMG_JAVA_TESTCASE_16 = Config.getFullUrl("images/java-testcase_16.png");
		IMG_JAVA_TESTCASE_24 = Config.getFullUrl("images/java-testcase_24.png");

		IMG_MACRO = Config.getFullUrl("images/Macro16.png");
		IMG_MACRO_LOCKED = Config.getFullUrl("images/MacroLock16.png");

		IMG_MACRO_NEW = Config.getFullUrl("images/MacroNew16.png");
		IMG_MACRO_CUT = Config.getFullUrl("images/MacroCut16.png");
		IMG_MACRO_COPY = Config.getFullUrl("images/MacroCopy16.png");
		IMG_MACRO_PASTE = Config.getFullUrl("images/MacroPaste16.png");
		IMG_MACRO_DELETE = Config.getFullUrl("images/MacroDelete16.png");
		IMG_MACRO_PROPS = Config.getFullUrl("images/MacroProperty16.png");
		IMG_MACRO_SCRIPT = Config.getFullUrl("images/ScriptMacro16.png");
		IMG_MACRO_SCRIPT_NEW = Config.getFullUrl("images/ScriptMacroNew16.png");
		IMG_MACRO_IMPORT = Config.getFullUrl("images/ScriptImport16.png");
		IMG_MACRO_RESOURCE_ADD = Config.getFullUrl("images/MacroResourceAdd32.png");
		IMG_MACRO_RESOURCE_VIEW = Config.getFullUrl("images/MacroResourceView32.png");

		IMG_FVARIABLE_OPEN = Config.getFullUrl("images/VariableFolderOpen16.png");
		IMG_FVARIABLE_CLOSED = Config.getFullUrl("images/VariableFolderClosed16.png");
		IMG_VARIABLE = Config.getFullUrl("images/Variable16.png");
		IMG_VARIABLE_NEW = Config.getFullUrl("images/VariableNew16.png");
		IMG_VARIABLE_CUT = Config.getFullUrl("images/VariableCut16.png");
		IMG_VARIABLE_COPY = Config.getFullUrl("images/VariableCopy16.png");
		IMG_VARIABLE_PASTE = Config.getFullUrl("images/VariablePaste16.png");
		IMG_VARIABLE_DELETE = Config.getFullUrl("images/VariableDelete16.png");
		IMG_VARIABLE_PROPS = Config.getFullUrl("images/VariableProperty16.png");
		IMG_VARIABLE_VIEW24 = Config.getFullUrl("images/VariableView24.png");

		IMG_FTESTENV_OPEN = Config.getFullUrl("images/TestEnvFolderOpen16.png");
		IMG_FTESTENV_CLOSED = Config.getFullUrl("images/TestEnvFolderClosed16.png");
		IMG_TESTENV = Config.getFullUrl("images/TestEnv16.png");
		IMG_TESTENV_NEW = Config.getFullUrl("images/TestEnvNew16.png");
		IMG_TESTENV_CUT = Config.getFullUrl("images/TestEnvCut16.png");
		IMG_TESTENV_COPY = Config.getFullUrl("images/TestEnvCopy16.png");
		IMG_TESTENV_PASTE = Config.getFullUrl("images/TestEnvPaste16.png");
		IMG_TESTENV_DELETE = Config.getFullUrl("images/TestEnvDelete16.png");
		IMG_TESTENV_PROPS = Config.getFullUrl("images/TestEnvProperty16.png");

		IMG_CLOCK16 = Config.getFullUrl("images/Clock16.png");
		IMG_CLOCK24 = Config.getFullUrl("images/Clock24.png");

		IMG_DEVICE = Config.getFullUrl("images/Device16.png");
		// Lower-case file name, unlike the Device*16.png files next to it.
		IMG_NO_DEVICE = Config.getFullUrl("images/noDevice.png");
		IMG_DEVICE_FRONT = Config.getFullUrl("images/DeviceFront16.png");
		IMG_DEVICE_ADD = Config.getFullUrl("images/DeviceAdd16.png");
		IMG_DEVICE_REMOVE = Config.getFullUrl("images/DeviceRemove16.png");
		IMG_DEVICE_LOCK = Config.getFullUrl("images/DeviceLock16.png");
		IMG_DEVICE_UNLOCK = Config.getFullUrl("images/DeviceUnlock16.png");
		IMG_DEVICE_DETAILS = Config.getFullUrl("images/Information16.png");
		IMG_DEVICE_DETAILS16FLAT = Config.getFullUrl("images/Information16Flat.png");
		IMG_DEVICE_DETAILS12FLAT = Config.getFullUrl("images/Information12Flat.png");
		IMG_DEVICE_QUEUE = Config.getFullUrl("images/WaitEvent16.png");
		IMG_DEVICE_DEQUEUE = Config.getFullUrl("images/WaitStop16.png");
		IMG_DEVICE_SHARE = Config.getFullUrl("images/DeviceShare16.png");
		IMG_CLEANUP_SCRIPT = Config.getFullUrl("images/cleanupScript16.png");
		IMG_EMAIL_ALERT_12 = Config.getFullUrl("images/emailAlertBell12.png");
		IMG_EMAIL_ALERT_16 = Config.getFullUrl("images/emailAlertBell16.png");
		IMG_STOP_SHARING = Config.getFullUrl("images/DeviceShareStop16.png");
		IMG_DEVICE_EXPORT = Config.getFullUrl("images/DeviceExport16.png");

		IMG_DEVICE_FRAME = Config.getFullUrl("images/DeviceFrame16.png");
		IMG_DEVICE_UPLOAD = Config.getFullUrl("images/DeviceUpload16.png");
		IMG_DEVICE_MOVIE = Config.getFullUrl("images/DeviceMovie16.png");
		IMG_DEVICE_MOVIE_START = Config.getFullUrl("images/DeviceMovieStart16.png");
		IMG_DEVICE_MOVIE_END = Config.getFullUrl("images/DeviceMovieEnd16.png");

		IMG_DEVICE_UPLOAD_SELECT_ALL = Config.getFullUrl("images/DeviceUploadSelectAll16.png");
		IMG_DEVICE_UPLOAD_REMOVE = Config.getFullUrl("images/DeviceUploadRemove16.png");
		IMG_DEVICE_UPLOAD_REMOVE_LEFT = Config.getFullUrl("images/DeviceUploadRemoveLeft16.png");
		IMG_DEVICE_UPLOAD_REMOVE_RIGHT = Config.getFullUrl("images/DeviceUploadRemoveRight16.png");

		IMG_DEVICE_PROPS = Config.getFullUrl("images/DeviceProperty16.png");
		IMG_DEVICE_STATUS = Config.getFullUrl("images/Information16.png");
		IMG_DEVICE_SCOUT = Config.getFullUrl("images/scout/magic-wand16.png");

		IMG_DEVICE_BATTERY = Config.getFullUrl("images/Battery16.png");
		IMG_DEVICE_BATTERY_DELETE = Config.getFullUrl("images/BatteryDelete16.png");
		IMG_DEVICE_POWER = Config.getFullUrl("images/BatteryPower16.png");
		IMG_DEVICE_POWER_DELETE = Config.getFullUrl("images/BatteryPowerDelete16.png");

		IMG_DEVICE_CAMERA_ON = Config.getFullUrl("images/CameraLightOn16.png");
		IMG_DEVICE_CAMERA_OFF = Config.getFullUrl("images/CameraLightOff16.png");

		IMG_DEVICE_FLIP_OPEN = Config.getFullUrl("images/FlipPhone16.png");
		IMG_DEVICE_FLIP_CLOSE = Config.getFullUrl("images/FlipPhoneClose16.png");

		IMG_DEVICE_RF_ON = Config.getFullUrl("images/RfSwitchOn16.png");
		IMG_DEVICE_RF_OFF = Config.getFullUrl("images/RfSwitchOff16.png");

		IMG_DEVICE_BATTERY_OK = Config.getFullUrl("images/battery_ok_16.png");
		IMG_DEVICE_BATTERY_LOW = Config.getFullUrl("images/battery_warning_16.png");

		IMG_DEVICE_RESET = Config.getFullUrl("images/arrow_refresh.png");
		IMG_DEVICE_WAKE_UP = Config.getFullUrl("images/clock_wakeup.png");
		IMG_DEVICE_BREW_RESET = Config.getFullUrl("images/BrewReset16.png");
		IMG_DEVICE_BREW_UPLOAD = Config.getFullUrl("images/BrewUpload16.png");
		IMG_DEVICE_BREW_DELETE = Config.getFullUrl("images/BrewDelete16.png");
		IMG_DEVICE_BREW_DOWNLOAD = Config.getFullUrl("images/BrewDownload16.png");

		IMG_BREW16 = Config.getFullUrl("images/Brew16.png");

		IMG_VNC_VIEWER = Config.getFullUrl("images/Vnc16.png");

		IMG_USER = Config.getFullUrl("images/User16.png");
		IMG_USER_GROUP = Config.getFullUrl("images/UserGroup16.png");

		IMG_STREE_RESOURCES_OPEN = Config.getFullUrl("images/ResourcesOpen16.png");
		IMG_STREE_RESOURCES_CLOSED = Config.getFullUrl("images/ResourcesClosed16.png");

		IMG_RESOURCE_PROPERTIES = Config.getFullUrl("images/ResourceProperties16.png");

		IMG_WAIT16 = Config.getFullUrl("images/Wait16.png");
		IMG_SEND_KEYS16 = Config.getFullUrl("images/SendKeys16.png");
		IMG_SEND_KEYS24 = Config.getFullUrl("images/SendKeys24.png");
		IMG_SUCCESS14 = Config.getFullUrl("images/Success14.png");
		IMG_SUCCESS16 = Config.getFullUrl("images/Success16.png");

		IMG_SUCCESS16_NO_SHADOW = Config.getFullUrl("images/Success16_noshadow.png");

		IMG_FAILURE14 = Config.getFullUrl("images/Fail14.png");
		IMG_FAILURE16 = Config.getFullUrl("images/Fail16.png");
		IMG_FAILURE16_NOSHADOW = Config.getFullUrl("images/Fail16_noshadow.png");
		IMG_FAILURE24 = Config.getFullUrl("images/Fail24.png");
		IMG_FAILURE24_NOSHADOW = Config.getFullUrl("images/Fail24_noshadow.png");
		IMG_FAIL16 = Config.getFullUrl("images/Fail16.png");

		IMG_DOWNLOAD_APP16 = Config.getFullUrl("images/DownloadApp16.png");

		IMG_LOOP16 = Config.getFullUrl("images/Loop16.png");
		IMG_LOOP24 = Config.getFullUrl("images/Loop24.png");

		IMG_LOOP_DATASET16 = Config.getFullUrl("images/loopdataset_16.png");
		IMG_LOOP_DATASET24 = Config.getFullUrl("images/loopdataset_24.png");

		IMG_WAIT_TEXT16 = Config.getFullUrl("images/WaitText16.png");
		
		IMG_WEB_WAIT_16 = Config.getFullUrl("images/WebWait16.png");

		IMG_WEB_FORM_16 = Config.getFullUrl("images/WebForm16.png");
		IMG_WEB_ELEMENT_16 = Config.getFullUrl("images/WebElement16.png");
		IMG_WEB_CLICK_16 = Config.getFullUrl("images/WebClick16.png");
		IMG_WEB_WAIT_TEXT16 = Config.getFullUrl("images/WebWaitText16.png");
		IMG_WEB_WAIT_TEXT24 = Config.getFullUrl("images/WebWaitText24.png");

		IMG_WAIT_IMAGE16 = Config.getFullUrl("images/WaitImage16.png");

		IMG_WAIT_EVENT16 = Config.getFullUrl("images/WaitEvent16.png");

		IMG_BROWSER_OPEN = Config.getFullUrl("images/BrowserOpen16.png");
		
		IMG_CLOSE_APP = Config.getFullUrl("images/ObjCloseApp_16.png");
		IMG_LAUNCH_APP = Config.getFullUrl("images/ObjLaunchApp_16.png");

		IMG_CLICK_TEXT = Config.getFullUrl("images/ObjClickText_16.png");

		IMG_ENTER_TEXT = Config.getFullUrl("images/ObjEnterText_16.png");

		IMG_PICK_DATE = Config.getFullUrl("images/ObjPickData_16.png");

		IMG_GOTO_URL16 = Config.getFullUrl("images/GotoURL16.png");
		IMG_GOTO_URL24 = Config.getFullUrl("images/GotoURL24.png");
		IMG_SYNCRONIZE16 = Config.getFullUrl("images/Synchronize16.png");

		IMG_SEND_SMS16 = Config.getFullUrl("images/SendSMS16.png");
		IMG_RECEIVE_SMS16 = Config.getFullUrl("images/ReceiveSMS16.png");
		IMG_RECEIVE_SMS24 = Config.getFullUrl("images/ReceiveSMS24.png");

		IMG_BRANCH16 = Config.getFullUrl("images/Branch16.png");
		IMG_SET_VARIABLE16 = Config.getFullUrl("images/SetVariable16.png");

		IMG_RESET16 = Config.getFullUrl("images/Reset16.png");
		IMG_RESET24 = Config.getFullUrl("images/Reset24.png");

		IMG_COMMAND16 = Config.getFullUrl("images/Command16.png");
		IMG_COMMAND24 = Config.getFullUrl("images/Command24.png");

		IMG_HARDWARE16 = Config.getFullUrl("images/Hardware16.png");
		IMG_HARDWARE24 = Config.getFullUrl("images/Hardware24.png");

		IMG_JAVA16 = Config.getFullUrl("images/Java16.png");

		IMG_NAVTO16 = Config.getFullUrl("images/NavTo16.png");
		IMG_NAVTO24 = Config.getFullUrl("images/NavTo24.png");

		IMG_PLAYAUDIO16 = Config.getFullUrl("images/PlayAudio16.png");
		IMG_PLAY_BLACK14 = Config.getFullUrl("images/PlayBlack14.png");

		IMG_WAITAUDIO16 = Config.getFullUrl("images/WaitAudio16.png");
		IMG_WAITAUDIO24 = Config.getFullUrl("images/WaitAudio24.png");

		IMG_TAKE_SNAPSHOT16 = Config.getFullUrl("images/Camera16.png");
		IMG_TAKE_SNAPSHOT24 = Config.getFullUrl("images/Camera24.png");

		IMG_START_CAPTURE16 = Config.getFullUrl("images/Record16.png");
		IMG_START_CAPTURE24 = Config.getFullUrl("images/Record24.png");

		IMG_STOP_CAPTURE16 = Config.getFullUrl("images/RecordStop16.png");
		IMG_STOP_CAPTURE24 = Config.getFullUrl("images/RecordStop24.png");

		IMG_FIND_VARIABLE16 = Config.getFullUrl("images/FindVariable16.png");
		IMG_FIND_KEY16 = Config.getFullUrl("images/FindKey16.png");
		IMG_FIND_AND_TOUCH16 = Config.getFullUrl("images/FindAndTouch16.png");
		IMG_FIND_AND_TOUCH24 = Config.getFullUrl("images/FindAndTouch24.png");
		IMG_FIND_AND_TOUCH48 = Config.getFullUrl("images/FindAndTouch48.png");
		IMG_FIND_STATE_AND_TOUCH16 = Config.getFullUrl("images/StateTouch_16.png");
		IMG_FIND_STATE_AND_TOUCH24 = Config.getFullUrl("images/StateTouch_24.png");

		IMG_WEB_FIND_AND_CLICK16 = Config.getFullUrl("images/WebFindAndClick16.png");
		IMG_WEB_FIND_AND_CLICK24 = Config.getFullUrl("images/WebFindAndClick24.png");

		IMG_SUCCESS24 = Config.getFullUrl("images/Success24.png");
		IMG_SUCCESS24_NO_SHADOW = Config.getFullUrl("images/Success24_noshadow.png");
		IMG_FAIL24 = Config.getFullUrl("images/Fail24.png");
		IMG_INFO24 = Config.getFullUrl("images/Information24.png");
		IMG_INFO32 = Config.getFullUrl("images/Information32.png");
		IMG_STOP16 = Config.getFullUrl("images/stop2_16.png");
		IMG_STOP24 = Config.getFullUrl("images/Stop24.png");
		IMG_STOP32 = Config.getFullUrl("images/Stop32.png");
		IMG_LINK24 = Config.getFullUrl("images/Link24.png");

		IMG_SCRIPT_CALL24 = Config.getFullUrl("images/ScriptLink24.png");

		IMG_DROP_BLUE24 = Config.getFullUrl("images/DropTargetBlue.png");
		IMG_DROP_GREEN24 = Config.getFullUrl("images/DropTargetGreen.png");
		IMG_DROP_RED24 = Config.getFullUrl("images/DropTargetRed.png");

		IMG_SCRIPT_LINK = Config.getFullUrl("images/ScriptLink24.png");

		IMG_MOVIE16 = Config.getFullUrl("images/Movie16.png");

		IMG_RECORD16 = Config.getFullUrl("images/Record16.png");

		IMG_RECORD48 = Config.getFullUrl("images/Record48.png");

		IMG_RECORD_STOP16 = Config.getFullUrl("images/RecordStop16.png");

		IMG_COMPONENT_ADD16 = Config.getFullUrl("images/Component-Add16.png");
		IMG_COMPONENT_DELETE16 = Config.getFullUrl("images/Component-Delete16.png");
		IMG_COMPONENT_VIEW16 = Config.getFullUrl("images/ComponentView16.png");
		IMG_COMPONENT16 = Config.getFullUrl("images/Component16.png");
		IMG_COMPONENT24 = Config.getFullUrl("images/Component24.png");
		IMG_COMPONENT_NEW_16 = Config.getFullUrl("images/ComponentNew16.png");
		IMG_COMPONENT_NEW_32 = Config.getFullUrl("images/ComponentNew32.png");

		IMG_COMPONENT_GRAY16 = Config.getFullUrl("images/Component-Gray16.png");
		IMG_COMPONENTS16 = Config.getFullUrl("images/Components16.png");

		IMG_COMPONENT_LOCKED16 = Config.getFullUrl("images/ComponentLocked16.png");
		IMG_COMPONENT_GREEN16 = Config.getFullUrl("images/Component-Green16.png");

		IMG_CHECK_GRAY_16 = Config.getFullUrl("images/CheckGray16.png");
		IMG_CHECK16 = Config.getFullUrl("images/Check16.png");
		IMG_NOT_CHECK16 = Config.getFullUrl("images/Delete16.png");

		IMG_SENDKEYS_RECORD24 = Config.getFullUrl("images/SendKeysRecord24.png");

		IMG_BREW24 = Config.getFullUrl("images/Brew24.png");

		IMG_BREW_RESET24 = Config.getFullUrl("images/BrewReset24.png");
		IMG_BREW_UPLOAD24 = Config.getFullUrl("images/BrewUpload24.png");
		IMG_BREW_DELETE24 = Config.getFullUrl("images/BrewDelete24.png");
		IMG_BREW_DOWNLOAD24 = Config.getFullUrl("images/BrewDownload24.png");
		IMG_CAMERA = Config.getFullUrl("images/Camera16.png");

		IMG_MOVIE48 = Config.getFullUrl("images/Movie48.png");
		IMG_DOCUMENT_PLAIN48 = Config.getFullUrl("images/Document-Plain48.png");
		IMG_DOCUMENT16 = Config.getFullUrl("images/Document16.png");
		IMG_DOCUMENT_EMPTY16 = Config.getFullUrl("images/DocumentEmpty16.png");

		IMG_ADD16 = Config.getFullUrl("images/Add16.png");
		IMG_BLUE_BOOK16 = Config.getFullUrl("images/Book-blue16.png");
		IMG_BLUE_BOOK24 = Config.getFullUrl("images/BookBlue24.png");
		IMG_GRAY_BOOK16 = Config.getFullUrl("images/Book-gray16.png");
		IMG_BLUE_BOOK_LOCKED16 = Config.getFullUrl("images/Book-blueLocked16.png");
		IMG_NEW_BLUE_BOOK16 = Config.getFullUrl("images/Book-blue-add16.png");

		IMG_BUG16 = Config.getFullUrl("images/Bug16.png");

		IMG_ELEMENT_OUT16 = Config.getFullUrl("images/ElementOutof16.png");
		IMG_ELEMENT_IN16 = Config.getFullUrl("images/ElementInto16.png");
		IMG_ELEMENT_OUT_RED32 = Config.getFullUrl("images/ElementOutofRed32.png");
		IMG_ELEMENT_OUT32 = Config.getFullUrl("images/ElementOutof32.png");
		IMG_ELEMENT_IN32 = Config.getFullUrl("images/ElementInto32.png");

		IMG_LOCK8 = Config.getFullUrl("images/Lock8.png");
		IMG_CLOCK8 = Config.getFullUrl("images/Clock8.png");
		IMG_LOCK_OPEN16 = Config.getFullUrl("images/LockOpen16.png");
		IMG_LOCK_OPEN24 = Config.getFullUrl("images/LockOpen24.png");
		IMG_LOCK_CLOSED24 = Config.getFullUrl("images/LockClosed24.png");
		IMG_LOCK_CLOSED16 = Config.getFullUrl("images/LockClosed16.png");
		IMG_LOCK_CLOSED_GRAY16 = Config.getFullUrl("images/LockClosedGray16.png");
		IMG_LOCK_CLOSED_GRAY24 = Config.getFullUrl("images/LockClosedGray24.png");

		IMG_GHOST_16 = Config.getFullUrl("images/Ghost16.png");

		IMG_NEW8 = Config.getFullUrl("images/New8.png");

		IMG_GRAPH16 = Config.getFullUrl("images/Graph16.png");
		IMG_GRAPH_NEW_16 = Config.getFullUrl("images/GraphNew16.png");
		IMG_GRAPH_NEW_32 = Config.getFullUrl("images/GraphNew32.png");
		IMG_GRAPH_LOCKED16 = Config.getFullUrl("images/GraphLocked16.png");
		IMG_GRAY_GRAPH16 = Config.getFullUrl("images/GrayGraph16.png");

		IMG_GRAY_GRAPH100 = Config.getFullUrl("images/GrayGraph100.png");
		IMG_GRAPH100 = Config.getFullUrl("images/Graph100.png");

		IMG_COMPONENT100 = Config.getFullUrl("images/Component100.png");
		IMG_GRAY_COMPONENT100 = Config.getFullUrl("images/GrayComponent100.png");

		IMG_NODE_NEW_16 = Config.getFullUrl("images/ElementNew16.png");
		IMG_NODE_NEW_32 = Config.getFullUrl("images/ElementNew32.png");
		IMG_POWER_GRAY16 = Config.getFullUrl("images/PowerGray16.png");

		IMG_UNDO_16 = Config.getFullUrl("images/Undo16.png");
		IMG_UNDO_32 = Config.getFullUrl("images/Undo32.png");
		IMG_REDO_16 = Config.getFullUrl("images/Redo16.png");
		IMG_REDO_32 = Config.getFullUrl("images/Redo32.png");

		IMG_DELETE_16 = Config.getFullUrl("images/Delete2_16.png");
		IMG_DELETE_32 = Config.getFullUrl("images/Delete2_32.png");

		IMG_CUT_16 = Config.getFullUrl("images/Cut16.png");
		IMG_CUT_32 = Config.getFullUrl("images/Cut32.png");

		IMG_COPY_16 = Config.getFullUrl("images/Copy2_16.png");
		IMG_COPY_32 = Config.getFullUrl("images/Copy2_32.png");

		IMG_PASTE_16 = Config.getFullUrl("images/Paste16.png");
		IMG_PASTE_32 = Config.getFullUrl("images/Paste32.png");

		IMG_CLOSE_16 = Config.getFullUrl("images/Close14.png");
		IMG_CLOSE_GRAY_16 = Config.getFullUrl("images/Close14_gray.png");
		IMG_CLOSE_HIGH_16 = Config.getFullUrl("images/Close14_high.png");

		IMG_GEAR_24 = Config.getFullUrl("images/Gear24.png");
		IMG_GEAR_YELLOW_16 = Config.getFullUrl("images/GearYellow24.png");
		IMG_GEAR_RUN16 = Config.getFullUrl("images/GearRun16.png");
		IMG_RUN_BLACK_16 = Config.getFullUrl("images/RunBlack16.png");
		IMG_DETECT_BLACK_16 = Config.getFullUrl("images/SearchBlack16.png");
		IMG_PHOTO_BLACK_16 = Config.getFullUrl("images/PhotosBlack16.png");

		IMG_REFRESH_BLACK_16 = Config.getFullUrl("images/RefreshBlack16.png");
		IMG_REFRESH_20 = Config.getFullUrl("images/Refresh20.png");
		IMG_POP_OUT_16 = Config.getFullUrl("images/PopOut16.png");
		IMG_POP_IN_16 = Config.getFullUrl("images/PopIn16.png");
		IMG_POP_OUT_12 = Config.getFullUrl("images/PopOut12.png");
		IMG_POP_IN_12 = Config.getFullUrl("images/PopIn12.png");

		IMG_ARROW_DOWN_BLACK16 = Config.getFullUrl("images/ArrowDownBlack16.png");
		IMG_ARROW_DOWN_BLACK9 = Config.getFullUrl("images/ArrowDownBlack9.png");
		IMG_ARROW_RIGHT_BLACK16 = Config.getFullUrl("images/ArrowRightBlack16.png");
		IMG_COLLAPSE_DOWN_BLACK16 = Config.getFullUrl("images/CollapseDown16.png");
		IMG_COLLAPSE_UP_BLACK16 = Config.getFullUrl("images/CollapseUp16.png");

		IMG_ARROW_DOWN_BLACK10 = Config.getFullUrl("images/ArrowDownBlack10.png");
		IMG_ARROW_UP_BLACK10 = Config.getFullUrl("images/ArrowUpBlack10.png");
		IMG_ARROW_RIGHT_BLACK10 = Config.getFullUrl("images/ArrowRightBlack10.png");

		IMG_ARROW_DOWN_WHITE10 = Config.getFullUrl("images/ArrowDownWhite10.png");

		IMG_ARROW_RIGHT_WHITE10 = Config.getFullUrl("images/ArrowRightWhite10.png");
		//
		// TESTSUITE IMAGES
		//
		IMG_FTESTSUITE_OPEN = Config.getFullUrl("images/TestSuiteFolderOpen16.png");
		IMG_FTESTSUITE_CLOSED = Config.getFullUrl("images/TestSuiteFolderClosed16.png");
		IMG_TESTSUITE = Config.getFullUrl("images/TestSuite16.png");
		IMG_TESTSUITE_NEW = Config.getFullUrl("images/TestSuiteNew16.png");
		IMG_TESTSUITE_CUT = Config.getFullUrl("images/TestSuiteCut16.png");
		IMG_TESTSUITE_COPY = Config.getFullUrl("images/TestSuiteCopy16.png");
		IMG_TESTSUITE_PASTE = Config.getFullUrl("images/TestSuitePaste16.png");
		IMG_TESTSUITE_DELETE = Config.getFullUrl("images/TestSuiteDelete16.png");
		IMG_TESTSUITE_PROPS = Config.getFullUrl("images/TestSuiteProperty16.png");
		IMG_TESTSUITE_SCHEDULE = Config.getFullUrl("images/TestSuiteSchedule16.png");
		IMG_TESTSUITE_EXPORT = Config.getFullUrl("images/TestSuiteExport16.png");

		IMG_TESTSUITE_CHK_IN = Config.getFullUrl("images/TestSuiteCheckin16.png");
		IMG_TESTSUITE_CHK_OUT = Config.getFullUrl("images/TestSuiteLocked16.png");
		IMG_TESTSUITE_CHK_UNDO = Config.getFullUrl("images/TestSuiteTrash16.png");
		IMG_TESTSUITE_CHK_OVR = Config.getFullUrl("images/TestSuiteOverride16.png");
		IMG_TESTSUITE_CHK_OTHER = Config.getFullUrl("images/TestSuiteInUse16.png");

		IMG_PHONE_BACK16 = Config.getFullUrl("images/PhoneBack16.png");
		IMG_PHONE_BACKSTEP16 = Config.getFullUrl("images/PhoneBackStep16.png");
		IMG_PHONE_FORWARD16 = Config.getFullUrl("images/PhoneForward16.png");
		IMG_PHONE_FORWARDSTEP16 = Config.getFullUrl("images/PhoneForwardStep16.png");
		IMG_PHONE_PAUSE16 = Config.getFullUrl("images/PhonePause16.png");
		IMG_PHONE_PLAY16 = Config.getFullUrl("images/PhonePlay16.png");
		IMG_PHONE_STOP16 = Config.getFullUrl("images/PhoneStop16.png");
		IMG_MEDIA_STOP16 = Config.getFullUrl("images/Stop16.png");
		// The only path here under images/video/monitor.
		IMG_VIDEO_STOP16 = Config.getFullUrl("images/video/monitor/media_stop_red.png");
		IMG_PHONE32 = Config.getFullUrl("images/Phone32.png");
		IMG_PHONE16 = Config.getFullUrl("images/Phone16.png");
		IMG_PHONE_GRAY16 = Config.getFullUrl("images/Phone_gray16.png");
		IMG_DEVICE_LOCKED24 = Config.getFullUrl("images/LockClosed24.png");
		IMG_DEVICE_UNLOCKED24 = Config.getFullUrl("images/LockOpen24.png");
		IMG_DEVICE_UNLOCKED16 = Config.getFullUrl("images/LockOpen16.png");
		IMG_DEVICE_LOCKED_RECORDING24 = Config.getFullUrl("images/LockRecording24.png");
		IMG_DEVICE_QUEUED24 = Config.getFullUrl("images/LockWait24.png");
		IMG_DEVICE_BUSY24 = Config.getFullUrl("images/LockBusy24.png");
		IMG_DISCOVER = Config.getFullUrl("images/Discover16.png");
		IMG_ENSEMBLE = Config.getFullUrl("images/Ensemble16.png");
		IMG_UPLOAD_FILES = Config.getFullUrl("images/UploadFiles16.png");
		IMG_START_CR = Config.getFullUrl("images/StartCr16.png");
		IMG_STOP_CR = Config.getFullUrl("images/StopCr16.png");
		IMG_START_CR_STEP = Config.getFullUrl("images/StartCrStep16.png");
		IMG_STOP_CR_STEP = Config.getFullUrl("images/StopCrStep16.png");
		IMG_REDO_CR_STEP = Config.getFullUrl("images/RedoCrStep16.png");
		IMG_CANCEL_CR = Config.getFullUrl("images/CancelCr16.png");
		IMG_COLOR16 = Config.getFullUrl("images/Color16.png");
		IMG_ARROW_LEFT = Config.getFullUrl("images/ArrowLeft16.png");
		IMG_ARROW_RIGHT = Config.getFullUrl("images/ArrowRight16.png");
		IMG_ARROW_UP = Config.getFullUrl("images/ArrowUp16.png");
		IMG_ARROW_DOWN = Config.getFullUrl("images/ArrowDown16.png");
		// These four arrows read gif files, while the arrow fields just above read png files.
		IMG_UP_16 = Config.getFullUrl("images/Up16.gif");
		IMG_DOWN_16 = Config.getFullUrl("images/Down16.gif");
		IMG_LEFT_16 = Config.getFullUrl("images/Left16.gif");
		IMG_RIGHT_16 = Config.getFullUrl("images/Right16.gif");
		IMG_FADED_ARROW_UP = Config.getFullUrl("images/FadedArrowUp16.png");
		IMG_FADED_ARROW_DOWN = Config.getFullUrl("images/FadedArrowDown16.png");
		IMG_ARROW_DOWN_LEFT = Config.getFullUrl("images/ArrowDownLeft.png");
		IMG_ARROW_DOWN_RIGHT = Config.getFullUrl("images/ArrowDownRight.png");

		IMG_DROPPER16 = Config.getFullUrl("images/Dropper16.png");
		CURSOR_DROPPER16 = Config.getFullUrl("images/DropperCursor16.png");
		CURSOR_DROPPER32 = Config.getFullUrl("images/DropperCursor32.png");

		IMG_BRANCH_NEW = Config.getFullUrl("images/BranchNew16.png");
		IMG_BRANCH_DELETE = Config.getFullUrl("images/BranchDelete16.png");
		IMG_BRANCH_DEFAULT16 = Config.getFullUrl("images/BranchDefault16.png");

		// ==========================================
		// Next component images
		// ==========================================

		IMG_WAITSTATE_NEW = Config.getFullUrl("images/WaitTextNew16.png");
		IMG_WAITTEXT_NEW = Config.getFullUrl("images/WaitTextNew16.png");
		IMG_WAITIMAGE_NEW = Config.getFullUrl("images/WaitImageNew16.png");
		IMG_WAITAUDIO_NEW = Config.getFullUrl("images/WaitAudioNew16.png");

		IMG_WAITEVENT_DELETE = Config.getFullUrl("images/WaitStop16.png");

		// Resolved once here and reused below, so the two edit icons share one URL object.
		_IMG_EDIT = Config.getFullUrl("images/edit.png");

		IMG_WAITEVENT_EDIT = _IMG_EDIT;
		IMG_COMMENT16 = Config.getFullUrl("images/Comment16.png");
		IMG_SNAPSHOT24 = Config.getFullUrl("images/Snapshot24.png");
		IMG_IMPORT24 = Config.getFullUrl("images/Import24.png");
		IMG_IMAGESELECT24 = Config.getFullUrl("images/ImageSelect24.png");

		// The extension is upper-case and must match the stored file exactly.
		IMG_NOPROOF_REQUIRED = Config.getFullUrl("images/noProof.PNG");

		IMG_DELETE_APP = Config.getFullUrl("images/delete.png");
		IMG_EDIT_APP = _IMG_EDIT;

		IMG_EXCLAMATION_PNG = Config.getFullUrl("images/exclamation.png");

		IMG_PLUS_PNG = Config.getFullUrl("images/plus.png");
	}

	// =======================================================
	// Misc Constants
	// =======================================================
	// Help topic IDs
	public static final String HELP_DA_USER_MANUAL = "daUserManualAction";
	public static final String HELP_DA_RELEASENOTE = "daReleaseNoteAction";

	public static final String HELP_SCRIPT_COMMANDS = "scriptCommands";

	public static final String HELP_PRODUCTION_MONITOR = "productionMonitor";

	/**
	 * A one-character literal constant.
	 */
	public static final String SLOTTABLE_SLOT = "#";
	/**
	 * The fourth argument is alpha on a 0 to 255 scale, so 100 makes this color about 39 percent
	 * opaque (100 / 255 ≈ 0.39). Whatever is drawn beneath it shows through.
	 */
	public static final Color COLOR_COMMAND_BACKGROUND = new Color(131, 157, 167, 100);
	/**
	 * Ten entries, index 0 to 9. Index 0 is the translucent command background and the rest are
	 * opaque. It must stay below COLOR_COMMAND_BACKGROUND, because reading a later static field by
	 * simple name in an initializer is an illegal forward reference. final fixes only the array
	 * reference: writing an entry changes the palette for every reader, so callers must treat it
	 * as read-only.
	 */
	public static final Color SLOTTABLE_DEFAULT_COLORS[] = { COLOR_COMMAND_BACKGROUND, Color.BLUE, Color.YELLOW, Color.CYAN, Color.GREEN, Color.ORANGE, Color.PINK, Color.MAGENTA, new Color(126, 0, 218), new Color(255, 100, 0) };

	public static final Color COLOR_SIDEBAR_BACK_1 = new Color(118, 141, 158);
	public static final Color COLOR_SIDEBAR_BACK_2 = new Color(185, 197, 206);

	public static final Color COLOR_SELECTION_1 = new Color(137, 156, 170);
	public static final Color COLOR_SELECTION_2 = new Color(50, 84, 109);

	/**
	 * 0xFF is 255, so COLOR_HEADER_1 has the RGB of Color.WHITE but is a separate object. Compare
	 * colors with equals, which checks the RGBA value, not with ==.
	 */
	public static final Color COLOR_HEADER_1 = new Color(0xFF, 0xFF, 0xFF);
	public static final Color COLOR_HEADER_2 = new Color(0xE5, 0xE5, 0xE5);
	public static final Color COLOR_TITLE = new Color(33, 33, 33);

	public static final Color COLOR_ALMOST_WHITE_DARK = new Color(230, 228, 223);

	/**
	 * Same RGB as COLOR_PANEL_BACKGROUND, (232, 237, 233). The two are equal under equals but are
	 * distinct objects.
	 */
	public static final Color COLOR_DEVICE_BACKGOUND = new Color(232, 237, 233);

	public static final Color COLOR_BOX_TITLE = new Color(0, 100, 230);

	public static final Color COLOR_BOX_BORDER = new Color(200, 200, 185);
	
	public static final Color COLOR_ALMOST_WHITE = new Color(249, 248, 243);

	/**
	 * Each call returns a KeyStroke for the key with Ctrl held; CTRL_DOWN_MASK is the extended
	 * modifier form, which getKeyStroke accepts.
	 */
	public static final KeyStroke ACCEL_EDIT_COPY = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
	public static final KeyStroke ACCEL_EDIT_CUT = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_DOWN_MASK);
	public static final KeyStroke ACCEL_EDIT_PASTE = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
	/**
	 * Modifier 0 means plain Delete only; Shift+Delete or Ctrl+Delete is a different KeyStroke and
	 * does not match.
	 */
	public static final KeyStroke ACCEL_EDIT_DELETE = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);

	/**
	 * EmptyBorder takes top, left, bottom, right, so this adds 6 pixels on every side. It holds no
	 * per-component state, so one instance can be set on many components.
	 */
	public static final Border INSET_EMPTY_BORDER = new EmptyBorder(6, 6, 6, 6);
	/**
	 * Only the left side is padded: 2 pixels here and 6 in the next border, with 0 elsewhere.
	 */
	public static final Border INSET_EMPTY_LEFT_BORDER2 = new EmptyBorder(0, 2, 0, 0);
	public static final Border INSET_EMPTY_LEFT_BORDER6 = new EmptyBorder(0, 6, 0, 0);

	/**
	 * The _DARKER variant lowers each channel by 32, 27 and 32 (232→200, 237→210, 233→201).
	 */
	public static final Color COLOR_PANEL_BACKGROUND = new Color(232, 237, 233);
	public static final Color COLOR_PANEL_BACKGROUND_DARKER = new Color(200, 210, 201);

	// Colors used for selected cells in tables
	public static final Color COLOR_TABLE_CELL_SELECTED_BACKGROUND = SystemColor.textHighlight;
	public static final Color COLOR_TABLE_CELL_SELECTED_FOREGROUND = SystemColor.textHighlightText;

	// Background and foreground colors used for "data" rows in tables
	// (i.e. those that are not header rows)
	public static final Color COLOR_TABLE_CELL_ALT_BACKGROUND1 = new Color(230, 230, 255);
	public static final Color COLOR_TABLE_CELL_ALT_BACKGROUND2 = Color.WHITE;
	public static final Color COLOR_TABLE_CELL_ALT_FOREGROUND = Color.BLACK;

	// Tree background color
	public final static Color COLOR_TREE_BACKGROUND = Color.WHITE;

	/**
	 * Insets exposes public mutable fields, and this one instance is shared. Changing top or left
	 * on it would change the inset seen by every user.
	 */
	public final static Insets INSET_JGOVIEW_AUTOINSET = new Insets(15, 15, 15, 15);

	/**
	 * From here on, URL fields are initialized inline rather than in a static block. They run in
	 * textual order, interleaved with the later static blocks that decode them.
	 */
	public final static URL URL_DIAMOND_RED = Config.getFullUrl("images/DiamondRed.png");
	public final static URL URL_DIAMOND_BLACK = Config.getFullUrl("images/DiamondBlack.png");

	/**
	 * The 14 variant reads the plain file, while the 12 and 16 variants read files with the Flat
	 * suffix.
	 */
	public final static URL URL_DEVICE_LOCKED14 = Config.getFullUrl("images/LockClosed14.png");
	public final static URL URL_DEVICE_LOCKED16FLAT = Config.getFullUrl("images/LockClosed16Flat.png");
	public final static URL URL_DEVICE_LOCKED12FLAT = Config.getFullUrl("images/LockClosed12Flat.png");
	public final static URL URL_BULLET_GREEN_16 = Config.getFullUrl("images/Bullet_Green_16.png");
	public final static URL URL_BULLET_RED_16 = Config.getFullUrl("images/Bullet_Red_16.png");
	public final static URL URL_BULLET_GRAY_16 = Config.getFullUrl("images/Bullet_Gray_16.png");
	public final static URL URL_BULLET_YELLOW_16 = Config.getFullUrl("images/Bullet_Yellow_16.png");

	public final static URL URL_BULLET_GREEN_10 = Config.getFullUrl("images/Bullet_Green_10.png");
	public final static URL URL_BULLET_RED_10 = Config.getFullUrl("images/Bullet_Red_10.png");
	public final static URL URL_BULLET_YELLOW_10 = Config.getFullUrl("images/Bullet_Yellow_10.png");
	public final static URL URL_BULLET_GRAY_10 = Config.getFullUrl("images/Bullet_Gray_10.png");

	public final static URL URL_RECORD_ENABLED_10 = Config.getFullUrl("images/RecordEnabled10.png");

	/**
	 * .PNG upper-case here and in the busy and not-available entries; the spelling must match the
	 * stored files.
	 */
	public final static URL URL_DEVICE_AVAILABLE = Config.getFullUrl("images/available.PNG");
	public final static URL URL_DEVICE_AVAILABLE12 = Config.getFullUrl("images/available12Flat.png");
	public final static URL URL_DEVICE_NOT_AVAILABLE = Config.getFullUrl("images/not_available.PNG");
	public final static URL URL_DEVICE_NOT_AVAILABLE_16FLAT = Config.getFullUrl("images/not_availableFlat.png");
	public final static URL URL_DEVICE_NOT_AVAILABLE_12FLAT = Config.getFullUrl("images/not_available12Flat.png");
	public final static URL URL_DEVICE_OFF_16 = Config.getFullUrl("images/Off16.png");
	public final static URL URL_DEVICE_ON_16 = Config.getFullUrl("images/On16.png");
	public final static URL URL_DEVICE_BUSY = Config.getFullUrl("images/busy.PNG");
	public final static URL URL_DEVICE_BUSY12 = Config.getFullUrl("images/busy12Flat.png");
	public final static URL URL_DEVICE_ALERT = Config.getFullUrl("images/alerts.png");
	public final static URL URL_DEVICE_ALERT16FLAT = Config.getFullUrl("images/alerts16Flat.png");
	public final static URL URL_DEVICE_ALERT12FLAT = Config.getFullUrl("images/alerts12Flat.png");

	/**
	 * Non-final and public. Each field is null until the static block below reads it, stays null
	 * if reading fails, and can be reassigned by any class.
	 */
	public static BufferedImage IMG_DEVICE_LOCKED12;
	public static BufferedImage IMG_DEVICE_LOCKED14;
	public static BufferedImage IMG_DEVICE_LOCKED16;
	public static BufferedImage IMG_BULLET_YELLOW_16;
	public static BufferedImage IMG_BULLET_GREEN_16;
	public static BufferedImage IMG_BULLET_RED_16;
	public static BufferedImage IMG_BULLET_GRAY_16;
	public static BufferedImage IMG_BULLET_YELLOW_10;
	public static BufferedImage IMG_BULLET_GREEN_10;
	public static BufferedImage IMG_BULLET_RED_10;
	public static BufferedImage IMG_BULLET_GRAY_10;
	public static BufferedImage IMG_RECORD_ENABLED_10;
	public static BufferedImage IMG_DEVICE_AVAILABLE;
	public static BufferedImage IMG_DEVICE_AVAILABLE12;
	public static BufferedImage IMG_DEVICE_NOT_AVAILABLE;
	public static BufferedImage IMG_DEVICE_NOT_AVAILABLE_16FLAT;
	public static BufferedImage IMG_DEVICE_NOT_AVAILABLE_12FLAT;
	public static BufferedImage IMG_DEVICE_BUSY;
	public static BufferedImage IMG_DEVICE_BUSY12;
	public static BufferedImage IMG_DEVICE_ALERT;
	public static BufferedImage IMG_DEVICE_ALERT12;
	public static BufferedImage IMG_DEVICE_ALERT16;
	public static BufferedImage IMG_CURSOR_DROPPER32;
	
	/**
	 * Must follow the URL fields it reads. If it were placed above them, the URLs would still be
	 * null, ImageIO.read would throw IllegalArgumentException, the catch would swallow it and
	 * every image here would stay null. It also relies on CURSOR_DROPPER32 from the first static
	 * block.
	 */
	static
	{
		try
		{
			// The 12 and 16 locked images decode the Flat files, while the 14 one decodes the
			// plain LockClosed14.png.
			IMG_DEVICE_LOCKED12 = ImageIO.read(URL_DEVICE_LOCKED12FLAT);
			IMG_DEVICE_LOCKED14 = ImageIO.read(URL_DEVICE_LOCKED14);
			IMG_DEVICE_LOCKED16 = ImageIO.read(URL_DEVICE_LOCKED16FLAT);
			IMG_BULLET_GREEN_16 = ImageIO.read(URL_BULLET_GREEN_16);
			IMG_BULLET_RED_16 = ImageIO.read(URL_BULLET_RED_16);
			IMG_BULLET_GRAY_16 = ImageIO.read(URL_BULLET_GRAY_16);
			IMG_BULLET_YELLOW_16 = ImageIO.read(URL_BULLET_YELLOW_16);
			IMG_BULLET_GREEN_10 = ImageIO.read(URL_BULLET_GREEN_10);
			IMG_BULLET_RED_10 = ImageIO.read(URL_BULLET_RED_10);
			IMG_BULLET_YELLOW_10 = ImageIO.read(URL_BULLET_YELLOW_10);
			IMG_BULLET_GRAY_10 = ImageIO.read(URL_BULLET_GRAY_10);
			IMG_RECORD_ENABLED_10 = ImageIO.read(URL_RECORD_ENABLED_10);
			// Placed mid-list, so a failure on the cursor file leaves every device status image
			// after it null, while the bullet images before it keep their values.
			IMG_CURSOR_DROPPER32 = ImageIO.read(CURSOR_DROPPER32);
			// ImageIO.read returns null without throwing when no installed reader accepts the
			// data. Such a field ends up null, yet loading continues with the next line.
			IMG_DEVICE_AVAILABLE = ImageIO.read(URL_DEVICE_AVAILABLE);
			IMG_DEVICE_AVAILABLE12 = ImageIO.read(URL_DEVICE_AVAILABLE12);
			IMG_DEVICE_NOT_AVAILABLE = ImageIO.read(URL_DEVICE_NOT_AVAILABLE);
			IMG_DEVICE_NOT_AVAILABLE_16FLAT = ImageIO.read(URL_DEVICE_NOT_AVAILABLE_16FLAT);
			IMG_DEVICE_NOT_AVAILABLE_12FLAT = ImageIO.read(URL_DEVICE_NOT_AVAILABLE_12FLAT);
			IMG_DEVICE_BUSY = ImageIO.read(URL_DEVICE_BUSY);
			IMG_DEVICE_BUSY12 = ImageIO.read(URL_DEVICE_BUSY12);
			IMG_DEVICE_ALERT = ImageIO.read(URL_DEVICE_ALERT);
			// Both alert images decode the Flat variants; the plain URL_DEVICE_ALERT feeds
			// IMG_DEVICE_ALERT above.
			IMG_DEVICE_ALERT12= ImageIO.read(URL_DEVICE_ALERT12FLAT);
			IMG_DEVICE_ALERT16= ImageIO.read(URL_DEVICE_ALERT16FLAT);
		}
		catch (Exception e)
		{
			// The first exception ends the try block, so the field being read and all fields after
			// it keep null. Only this fixed text is printed; the exception and the file that
			// failed are not reported.
			System.err.println("Could not load images in UIDefines");
		}
	}

	// Device Bundle parent selection
	public static final Color COLOR_DEVICE_BUNDLE_SELECTION_BACKGROUND = Color.LIGHT_GRAY;

	/**
	 * Plain URL constants with no decoded counterparts; callers load them themselves.
	 */
	public final static URL BTN_IMAGE_OK = Config.getFullUrl("images/Select16.png");
	public final static URL BTN_IMAGE_ZOOMIN = Config.getFullUrl("images/ZoomIn16.png");
	public final static URL BTN_IMAGE_ZOOMOUT = Config.getFullUrl("images/ZoomOut16.png");
	public final static URL BTN_IMAGE_SELECT = Config.getFullUrl("images/Selection16.png");
	public final static URL BTN_IMAGE_NORMAL = Config.getFullUrl("images/Cursor16.png");
	public final static URL BTN_IMAGE_SNAPSHOT = Config.getFullUrl("images/Capture16.png");
	public final static URL BTN_IMAGE_LINE = Config.getFullUrl("images/TopLine16.png");
	/**
	 * Reads Dropper16.png, the same file as IMG_DROPPER16. CURSOR_DROPPER16 reads a different
	 * file, DropperCursor16.png.
	 */
	public final static URL CURSOR_DROPPER = Config.getFullUrl("images/Dropper16.png");

	public static final URL STATUSBAR_ICON_POPUP_URL = Config.getFullUrl("images/StatusBarIconPopupBackground.png");
	
	/**
	 * Null until the next block reads it, and null afterwards too if the read fails or ImageIO
	 * finds no reader.
	 */
	public static BufferedImage IMG_STATUSBAR_ICON_POPUP;

	/**
	 * A try block of its own, so a failure here leaves the images decoded by the earlier block
	 * untouched.
	 */
	static
	{
		try
		{
			IMG_STATUSBAR_ICON_POPUP = ImageIO.read(STATUSBAR_ICON_POPUP_URL);
		}
		catch (Exception e)
		{
			System.err.println("Could not load images in UIDefines");
		}
	}

	/**
	 * The seven workflow paths share the images/workflow folder and are decoded by the next static
	 * block.
	 */
	public static final URL WORKFLOW_TOP_SHADOW_URL = Config.getFullUrl("images/workflow/top_shadow.png");
	public static final URL WORKFLOW_CORNER_SHADOW_URL = Config.getFullUrl("images/workflow/corner_shadow.png");
	public static final URL WORKFLOW_BOTTOM_SHADOW_URL = Config.getFullUrl("images/workflow/bottom_shadow.png");
	public static final URL WORKFLOW_VERT_SHADOW_URL = Config.getFullUrl("images/workflow/vert_shadow.png");
	public static final URL WORKFLOW_BACK_URL = Config.getFullUrl("images/workflow/workflow_back.png");
	public static final URL WORKFLOW_BACK_SEPARATOR_URL = Config.getFullUrl("images/workflow/workflow_back_separator.png");
	/**
	 * The selection field reads header_halo.png; the field name does not follow the file name.
	 */
	public static final URL WORKFLOW_BACK_SELECTION_URL = Config.getFullUrl("images/workflow/header_halo.png");
	public static BufferedImage IMG_WORKFLOW_TOP_SHADOW;
	public static BufferedImage IMG_WORKFLOW_CORNER_SHADOW;
	public static BufferedImage IMG_WORKFLOW_BOTTOM_SHADOW;
	public static BufferedImage IMG_WORKFLOW_VERT_SHADOW;
	public static BufferedImage IMG_WORKFLOW_BACK;
	public static BufferedImage IMG_WORKFLOW_BACK_SEPARATOR;
	public static BufferedImage IMG_WORKFLOW_BACK_SELECTION;
	/**
	 * Decodes in declaration order and stops at the first exception, leaving the failing image and
	 * all after it null.
	 */
	static
	{
		try
		{
			IMG_WORKFLOW_TOP_SHADOW = ImageIO.read(WORKFLOW_TOP_SHADOW_URL);
			IMG_WORKFLOW_CORNER_SHADOW = ImageIO.read(WORKFLOW_CORNER_SHADOW_URL);
			IMG_WORKFLOW_BOTTOM_SHADOW = ImageIO.read(WORKFLOW_BOTTOM_SHADOW_URL);
			IMG_WORKFLOW_VERT_SHADOW = ImageIO.read(WORKFLOW_VERT_SHADOW_URL);
			IMG_WORKFLOW_BACK = ImageIO.read(WORKFLOW_BACK_URL);
			IMG_WORKFLOW_BACK_SEPARATOR = ImageIO.read(WORKFLOW_BACK_SEPARATOR_URL);
			IMG_WORKFLOW_BACK_SELECTION = ImageIO.read(WORKFLOW_BACK_SELECTION_URL);
		}
		catch (Exception e)
		{
			// Same fixed message as the other image blocks, so the log does not say which block
			// failed.
			System.err.println("Could not load images in UIDefines");
		}
	}

	/**
	 * Five drop-shadow edge and corner images for a bottom-right shadow, decoded by the block
	 * below.
	 */
	public static final URL SIMPLE_SHADOW_BOTTOM_RIGHT_BOTTOM_MAIN_URL = Config.getFullUrl("images/egrsoftware/border/dropshadow/bottom_right-bottom_main.png");
	public static final URL SIMPLE_SHADOW_BOTTOM_RIGHT_CORNER_URL = Config.getFullUrl("images/egrsoftware/border/dropshadow/bottom_right-corner.png");
	public static final URL SIMPLE_SHADOW_BOTTOM_RIGHT_LEFT_CORNER_URL = Config.getFullUrl("images/egrsoftware/border/dropshadow/bottom_right-left_corner.png");
	public static final URL SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_CORNER_URL = Config.getFullUrl("images/egrsoftware/border/dropshadow/bottom_right-right_corner.png");
	public static final URL SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_MAIN_URL = Config.getFullUrl("images/egrsoftware/border/dropshadow/bottom_right-right_main.png");
	public static BufferedImage IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_BOTTOM_MAIN;
	public static BufferedImage IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_CORNER;
	public static BufferedImage IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_LEFT_CORNER;
	public static BufferedImage IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_CORNER;
	public static BufferedImage IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_MAIN;

	/**
	 * Same pattern as the other image blocks: read in order, and on the first exception stop and
	 * leave the remaining fields null.
	 */
	static
	{
		try
		{
			IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_BOTTOM_MAIN = ImageIO.read(SIMPLE_SHADOW_BOTTOM_RIGHT_BOTTOM_MAIN_URL);
			IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_CORNER = ImageIO.read(SIMPLE_SHADOW_BOTTOM_RIGHT_CORNER_URL);
			IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_LEFT_CORNER = ImageIO.read(SIMPLE_SHADOW_BOTTOM_RIGHT_LEFT_CORNER_URL);
			IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_CORNER = ImageIO.read(SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_CORNER_URL);
			IMG_SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_MAIN = ImageIO.read(SIMPLE_SHADOW_BOTTOM_RIGHT_RIGHT_MAIN_URL);
		}
		catch (Exception e)
		{
			// Prints a text taken from Messages instead of the literal the other blocks use.
			System.err.println(Messages.MSG_COMPONENT_COULD_NOT_LOAD_IMAGES_IN_UIDEFINES);
		}
	}

	/**
	 * Plain URL constants resolved inline, in textual order, during class initialization.
	 */
	public final static URL IMG_VIEW_BY_CATEGORY = Config.getFullUrl("images/ViewByCategory16.png");
	public final static URL IMG_VIEW_BY_TYPE = Config.getFullUrl("images/ViewByType16.png");
	public final static URL IMG_VIEW_BY_DEVICE = Config.getFullUrl("images/ViewByDevice16.png");
	public final static URL IMG_NON_DEVICE_SPECIFIC = Config.getFullUrl("images/NonDeviceSpecific16.png");
	public final static URL IMG_REFRESH = Config.getFullUrl("images/Refresh16.png");
	public final static URL IMG_ADD_RESOURCE = Config.getFullUrl("images/addResource16.png");

	public final static URL IMG_CROSSHAIR = Config.getFullUrl("images/Crosshair.png");
	/**
	 * Reads error16.png, the same file as IMG_OPTIONS_ERROR.
	 */
	public final static URL IMG_DEC_ERROR_16 = Config.getFullUrl("images/error16.png");
	/**
	 * The warning set comes in 8, 16, 24 and 48 files with lower-case names; the 32 size reads a
	 * capitalised Warning32.png.
	 */
	public final static URL IMG_DEC_WARNING = Config.getFullUrl("images/warning8.png");
	public final static URL IMG_DEC_WARNING_16 = Config.getFullUrl("images/warning16.png");
	public final static URL IMG_DEC_WARNING_24 = Config.getFullUrl("images/warning24.png");
	
	public final static URL IMG_WARNING32 = Config.getFullUrl("images/Warning32.png");
	public final static URL IMG_DEC_WARNING_48 = Config.getFullUrl("images/warning48.png");
	
	/**
	 * Both read 8-named files.
	 */
	public final static URL IMG_DEC_TICK = Config.getFullUrl("images/tick8.png");
	public final static URL IMG_CROSS = Config.getFullUrl("images/cross8.png");

	/**
	 * The three script-status icons read 13-named files.
	 */
	public final static URL IMG_STOP_SCRIPT = Config.getFullUrl("images/stopScript13.png");
	public final static URL IMG_CANCEL_SCRIPT = Config.getFullUrl("images/cancelScript13.png");
	public final static URL IMG_STOPED_SCRIPT = Config.getFullUrl("images/scriptStatusStop13.png");

	public final static URL IMG_COLOR = Config.getFullUrl("images/color.png");
	public final static URL IMG_COMMENT32 = Config.getFullUrl("images/Comment32.png");
	public final static URL IMG_DELETE_RESOURCE = Config.getFullUrl("images/DeleteResource.png");
	public final static URL IMG_ADD_RESOURCE_LIBRARY = Config.getFullUrl("images/ResourceAdd16.png");
	public final static URL IMG_DELETE_RESOURCE_LIBRARY = Config.getFullUrl("images/ResourceDelete16.png");
	public final static URL IMG_ADD_CATEGORY = Config.getFullUrl("images/addCategory16.png");
	public final static URL IMG_DELETE_CATEGORY = Config.getFullUrl("images/deleteCategory16.png");
	public final static URL IMG_MANUFACTURER = Config.getFullUrl("images/manufacturer16.png");
	public final static URL IMG_CATEGORY = Config.getFullUrl("images/category16.png");
	/**
	 * Placeholder image for an empty selection, like SIMG_NO_RESOURCE_FOUND.
	 */
	public final static URL SIMG_NO_CERTIFICATION_FOUND = Config.getFullUrl("images/noCertificationSelected.png");
	public final static URL IMG_APPLICATION_UPLOAD = Config.getFullUrl("images/applicationUpload.png");
	public final static URL IMG_LINK_CERTIFICATION = Config.getFullUrl("images/linkCertification.png");
	public final static URL IMG_START_RECORD_STEP = Config.getFullUrl("images/startRecordStep.png");
	public final static URL IMG_STOP_RECORD_STEP = Config.getFullUrl("images/stopRecordStep.png");
	public final static URL IMG_REDO_STEP = Config.getFullUrl("images/redoStep.png");
	public final static URL IMG_PACKAGE = Config.getFullUrl("images/package.png");
	public final static URL IMG_CERTIFICATION_PROGRAM = Config.getFullUrl("images/CertificationProgram.png");
	public final static URL IMG_CERTIFICATION_PROGRAM_STEP = Config.getFullUrl("images/certificationProgramStep.png");
	public final static URL IMG_SUBMIT_CERTIFICATION_RUN = Config.getFullUrl("images/submitCertificationRun.png");
	public final static URL IMG_CREATE_CERTIFICATION_RUN = Config.getFullUrl("images/createCertificationRun.png");
	public final static URL IMG_APPLICATION_DOWNLOAD = Config.getFullUrl("images/downloadApplication.png");

	public final static URL IMG_ORIENT_DEVICE = Config.getFullUrl("images/OrientDevice16.png");
	
	public final static URL IMG_SCRIPT_SUBMIT   = Config.getFullUrl("images/ScriptSubmit16.png");
	public final static URL IMG_SCRIPT_APPROVE  = Config.getFullUrl("images/ScriptApprove16.png");
	public final static URL IMG_SCRIPT_DETAILS  = Config.getFullUrl("images/ScriptDetails16.png");
	public final static URL IMG_SCRIPT_APPROVED = Config.getFullUrl("images/ScriptApproved16.png");
	public final static URL IMG_SCRIPT_NOTAPPROVED = Config.getFullUrl("images/ScriptNotApproved16.png");
	
	/**
	 * Built eagerly: ImageIcon(URL) preloads the image with a MediaTracker before returning. A
	 * missing or unreadable file throws nothing; it leaves an icon whose load status is
	 * MediaTracker.ERRORED and whose width and height are -1.
	 */
	public final static Icon ICON_ARROW_LEFT_7 = new ImageIcon(Config.getFullUrl("images/ArrowLeft7.png"));
	public final static Icon ICON_ARROW_RIGHT_7 = new ImageIcon(Config.getFullUrl("images/ArrowRight7.png"));
	/**
	 * Reads ArrowRightBlack10.png, the same file as IMG_ARROW_RIGHT_BLACK10, but as a ready-made
	 * Icon instead of a URL.
	 */
	public final static Icon ICON_ARROW_RIGHT_10 = new ImageIcon(Config.getFullUrl("images/ArrowRightBlack10.png"));

	/**
	 * URL constants resolved at class initialization like the ones above.
	 */
	public final static URL URL_REQUIRED_FIELD = Config.getFullUrl("images/Required.png");
	public final static URL URL_TRASH16 = Config.getFullUrl("images/Trash16.png");
	
	public final static URL IMG_ARROW_UP_7 = Config.getFullUrl("images/ArrowUp7.png");
	public final static URL IMG_ARROW_DOWN_7 = Config.getFullUrl("images/ArrowDown7.png");

	/**
	 * getPredefinedCursor returns the shared predefined Cursor objects, so these two are
	 * ready-made and need no disposal.
	 */
	public static final Cursor s_waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
	public static final Cursor s_normalCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);

	public final static URL IMG_GOTO_MY_APPLICATION = Config.getFullUrl("images/gotoMyApplication.png");
	/**
	 * Dimension has public mutable width and height. This one 200 by 200 instance is shared, so
	 * changing it would resize the box for every user.
	 */
	public static final Dimension s_phoneHistoryBoxSize = new Dimension(200, 200);

	public static final URL IMG_DEFAULT_DEVICE_ICON = Config.getFullUrl("images/DummyDevice.png");
	/**
	 * Both files use an upper-case .PNG extension that must match exactly.
	 */
	public static final URL IMG_SHARING = Config.getFullUrl("images/sharing.PNG");
	public static final URL IMG_MONITORING = Config.getFullUrl("images/monitoring.PNG");

	public static final URL IMG_STEP_16 = Config.getFullUrl("images/Step16.png");
	public static final URL IMG_STEP_24 = Config.getFullUrl("images/Step24.png");

	public static final URL IMG_PLUS_BLACK_16 = Config.getFullUrl("images/PlusBlack16.png");
	public static final URL IMG_MINUS_BLACK_16 = Config.getFullUrl("images/MinusBlack16.png");
	public final static URL IMG_MORE_BUTTON = Config.getFullUrl("images/MoreButton.png");

	public final static URL IMG_APP_TUNNEL_CREATE = Config.getFullUrl("images/environment_add16.png");
	public final static URL IMG_APP_TUNNEL_DELETE = Config.getFullUrl("images/environment_delete16.png");
	public final static URL IMG_APP_MANAGEMENT = Config.getFullUrl("images/environment16.png");

	/**
	 * The value "NOVA" differs from the field name; comparisons see the value.
	 */
	public static final String APP_PLATFORM_PALM = "NOVA";
	/**
	 * Escaped literals: the first is a double quote followed by a question mark, two characters;
	 * the second is a single double quote.
	 */
	public static final String LOGIN_QUESTION_REMOVE_PROFILE_2 = "\"?";
	public static final String LOGIN_QUESTION_OVERRIDE_LOGIN_1 = "\"";

	/**
	 * Resolved from branding/images like the about icon; the development splash below comes from
	 * the same folder.
	 */
	public static final URL IMAGE_SPLASH = Config.getFullUrl("branding/images/splash.png");
	public static final URL APP_SMALL_ICON = Config.getFullUrl("branding/images/icon.gif");

	public final static URL IMAGE_DEV_SPLASH = Config.getFullUrl("branding/images/splashdev.png");

	/**
	 * A pair of literal RGB colors; the first is the darker of the two in every channel.
	 */
	public static final Color COLOR_BACKGROUND_GRADIENT1 = new Color(190, 194, 168);
	public static final Color COLOR_BACKGROUND_GRADIENT2 = new Color(234, 231, 215);

	/**
	 * Reads garbage16.png, the same file as IMG_PHONESCOUT_CLEANUP.
	 */
	public static final URL IMG_STATUSBAR_GARBAGE = Config.getFullUrl("images/garbage16.png");

	public static final URL APP_LARGE_ICON = Config.getFullUrl("branding/images/launch.gif");

	/**
	 * Three warning colors at one 16 size, each its own file.
	 */
	public static final URL IMAGE_WARNING_RED_16 = Config.getFullUrl("images/WarningRed16.png");
	public static final URL IMAGE_WARNING_YELLOW_16 = Config.getFullUrl("images/WarningYellow16.png");
	public static final URL IMAGE_WARNING_GRAY_16 = Config.getFullUrl("images/WarningGray16.png");

	public static final URL IMAGE_PLAY_64 = Config.getFullUrl("images/Play64.png");
	public static final URL IMAGE_PLAYING_24 = Config.getFullUrl("images/Playing24.png");
	public static final URL IMAGE_RECORDING_RED_24 = Config.getFullUrl("images/RecordingRed24.png");
	public static final URL IMAGE_RECORDING_RED_16 = Config.getFullUrl("images/RecordingRed16.png");

	public final static URL IMG_QUESTION32 = Config.getFullUrl("images/Question32.png");

	/**
	 * Not every color has every size: green, orange and gray come in 10, 14 and 16; yellow, blue
	 * and empty in 14 and 16; light blue only in 14.
	 */
	public static final URL IMG_CIRCLE_GREEN_16 = Config.getFullUrl("images/CircleGreen16.png");
	public static final URL IMG_CIRCLE_GREEN_14 = Config.getFullUrl("images/CircleGreen14.png");
	public static final URL IMG_CIRCLE_GREEN_10 = Config.getFullUrl("images/CircleGreen10.png");
	public static final URL IMG_CIRCLE_ORANGE_10 = Config.getFullUrl("images/CircleOrange10.png");
	public static final URL IMG_CIRCLE_ORANGE_14 = Config.getFullUrl("images/CircleOrange14.png");
	public static final URL IMG_CIRCLE_ORANGE_16 = Config.getFullUrl("images/CircleOrange16.png");
	public static final URL IMG_CIRCLE_YELLOW_14 = Config.getFullUrl("images/CircleYellow14.png");
	public static final URL IMG_CIRCLE_YELLOW_16 = Config.getFullUrl("images/CircleYellow16.png");
	public static final URL IMG_CIRCLE_BLUE_14 = Config.getFullUrl("images/CircleBlue14.png");
	public static final URL IMG_CIRCLE_BLUE_16 = Config.getFullUrl("images/CircleBlue16.png");
	public static final URL IMG_CIRCLE_BLUE_LIGHT_14 = Config.getFullUrl("images/CircleBlueLight14.png");
	public static final URL IMG_CIRCLE_EMPTY_14 = Config.getFullUrl("images/CircleEmpty14.png");
	public static final URL IMG_CIRCLE_EMPTY_16 = Config.getFullUrl("images/CircleEmpty16.png");
	public static final URL IMG_CIRCLE_GRAY_10 = Config.getFullUrl("images/CircleGray10.png");
	public static final URL IMG_CIRCLE_GRAY_14 = Config.getFullUrl("images/CircleGray14.png");
	public static final URL IMG_CIRCLE_GRAY_16 = Config.getFullUrl("images/CircleGray16.png");

	// Smartphone-studio 
	public static final URL IMG_STAR_YELLOW_24 = Config.getFullUrl("images/StarYellow24.png");
	/**
	 * URL constants for smartphone studio elements, resolved at class initialization.
	 */
	public static final URL IMG_BUTTON_DOWN_22 = Config.getFullUrl("images/ButtonDown22.png");
	public static final URL IMG_SMARTPHONE_LOGO_32 = Config.getFullUrl("images/SmartphoneLogo32.png");
	public static final URL IMG_SMARTPHONE_LOGO_24 = Config.getFullUrl("images/SmartphoneLogo24.png");
	public static final URL IMG_TRAY_SAMPLE_IMAGE = Config.getFullUrl("images/TraySampleImage.png");
	public static final URL IMG_ENSEMBLE_SERVER_16 = Config.getFullUrl("images/SmartphoneServer16.png");
	public static final URL IMG_ENSEMBLE_SERVER_24 = Config.getFullUrl("images/SmartphoneServer24.png");
	public static final URL IMG_DIAG_TOOL = Config.getFullUrl("images/Tools16.png");
	public static final URL IMG_UPLOAD_APPLICATION_24 = Config.getFullUrl("images/UploadApplication24.png");
	
	/**
	 * The 40 suffix comes from the field names only; none of these file names carries a size.
	 */
	public final static URL IMG_FLIP_ONLY_FLIP_CLOSE_40 = Config.getFullUrl("images/FlipOnlyFlipClose.png");
	public final static URL IMG_FLIP_ONLY_FLIP_OPEN_40 = Config.getFullUrl("images/FlipOnlyFlipOpen.png");
	public final static URL IMG_DEVICE_ROTATED_LEFT_40 = Config.getFullUrl("images/DeviceRotatedLeft.png");
	public final static URL IMG_DEVICE_ROTATED_RIGHT_40 = Config.getFullUrl("images/DeviceRotatedRight.png");
	public final static URL IMG_DEVICE_ROTATED_VERICAL_40 = Config.getFullUrl("images/DeviceRotatedVeritcal.png");
	public final static URL IMG_DEVICE_FLIP_OPEN_40 = Config.getFullUrl("images/DeviceFlipOpen.png");
	public final static URL IMG_DEVICE_ROTATED_DOWN_40 = Config.getFullUrl("images/DeviceRotatedDown.png");
	
	/**
	 * Both paths sit in an images/monitor subfolder.
	 */
	public final static URL USER_ICON_MONITOR = Config.getFullUrl("images/monitor/user_icon_monitor.png");
	public final static URL USER_ICON_OWNER = Config.getFullUrl("images/monitor/user_icon_owner.png");
	
	/**
	 * The value "Alert" differs from the field name; callers compare against the value.
	 */
	public final static String TREE_NODE_QOS_ACTIONS = "Alert";
	public final static String QOSACTION_LIST_PANEL = "QOSACTION_LIST_PANEL";
	/**
	 * The QoS action menu titles below are built from this name, so changing it renames all of
	 * them.
	 */
	public final static String UNTITLED_QOS_ACTION = "QosAlert";
	public final static String UNTITLED_QOS_POLICY = "QosPolicy";
	
	// TreeItem Titles
	public static final String TITEM_FQOSACTION_NQOSACTION = "New "+UNTITLED_QOS_ACTION;
	/**
	 * Concatenating literal constants is a compile-time constant expression, so this is fixed as
	 * "Paste QosAlert" and inlined into callers.
	 */
	public static final String TITEM_FQOSACTION_PQOSACTION = "Paste "+UNTITLED_QOS_ACTION;
	
	
	/**
	 * These resolve to "Rename QosAlert", "Cut QosAlert", "Copy QosAlert" and "Delete QosAlert".
	 */
	public static final String TITEM_QOSACTION_RENAME = "Rename "+UNTITLED_QOS_ACTION;
	public static final String TITEM_QOSACTION_CUT = "Cut "+UNTITLED_QOS_ACTION;
	public static final String TITEM_QOSACTION_COPY = "Copy "+UNTITLED_QOS_ACTION;
	public static final String TITEM_QOSACTION_DELETE = "Delete "+UNTITLED_QOS_ACTION;
	/**
	 * Suffix form: the name comes first, giving "QosAlert Properties".
	 */
	public static final String TITEM_QOSACTION_PROPS = UNTITLED_QOS_ACTION+" Properties";
	
	/**
	 * Tree node labels whose values differ from their field names in part, for example
	 * "Monitoring" for the monitor policies node.
	 */
	public final static String TREE_NODE_POLICIES = "Policies";
	public final static String TREE_NODE_MONITOR_POLICIES = "Monitoring";
	public final static String TREE_NODE_TRANSACTION_POLICIES = "Transaction";
	
	/**
	 * The policy titles use the literal "Policy", not UNTITLED_QOS_POLICY, so this is "New
	 * Policy". Renaming UNTITLED_QOS_POLICY changes only the properties title below.
	 */
	public static final String TITEM_FQOSPOLICY_NQOSPOLICY = "New "+ "Policy";
	public static final String TITEM_FQOSPOLICY_PQOSPOLICY = "Paste "+"Policy";
	public static final String TITEM_QOSPOLICY_RENAME = "Rename "+"Policy";
	public static final String TITEM_QOSPOLICY_CUT = "Cut "+"Policy";
	public static final String TITEM_QOSPOLICY_COPY = "Copy "+"Policy";
	public static final String TITEM_QOSPOLICY_DELETE = "Delete "+"Policy";
	/**
	 * Built from UNTITLED_QOS_POLICY, a space and "Properties", giving "QosPolicy Properties",
	 * unlike the other policy titles that say just "Policy".
	 */
	public static final String TITEM_QOSPOLICY_PROPS = UNTITLED_QOS_POLICY
	+ " " + "Properties";
	
	/**
	 * Reads from an images/schedule subfolder.
	 */
	public static final URL IMG_NO_TEST_SUITE_COMPONENT_SELECTED = Config.getFullUrl("images/schedule/img_no_test_suite_component_selected.png");
	// RoundRect Check Box 
	public static final URL IMG_TRISTATE_INDETERMINATE = Config.getFullUrl("images/TriStateIcon16.png");
	
	/**
	 * Three check-box states: none, some and all selected. The indeterminate tri-state icon just
	 * above is a separate file.
	 */
	public static final URL IMG_ROUNDRECT_CHECKBOX_NOT_SELECTED = Config.getFullUrl("images/CheckBoxNotSelected16.png");
	public static final URL IMG_ROUNDRECT_CHECKBOX_SOME_SELECTED = Config.getFullUrl("images/CheckBoxSomeSelected16.png");
	public static final URL IMG_ROUNDRECT_CHECKBOX_SELECTED = Config.getFullUrl("images/CheckBoxSelected16.png");
	
	/**
	 * Each CLEANUP_ status template takes one %s. String.format(CLEANUP_EXECUTABLE, "Reset") gives
	 * "The cleanup testcase 'Reset' is executable." Calling it with no argument throws
	 * MissingFormatArgumentException, while extra arguments are ignored.
	 */
	public static final String CLEANUP_EXECUTABLE = "The cleanup testcase '%s' is executable.";
	public static final String CLEANUP_NOTEXECUTABLE = "The cleanup testcase '%s' isn't executable.";
	public static final String CLEANUP_STATUS_SUBSCRIPT = "%s is a subscript test case";
	public static final String CLEANUP_STATUS_DIFFERENT = "The cleanup testcase '%s' has different status for project devices.";
	/**
	 * Also takes a single %s.
	 */
	public static final String CLEANUP_STATUS_DISABLED = "WARNING: Testcase  '%s' is visibile to the customer for clean up but it is not a part of cleanup procedure.";

	/**
	 * Tooltip texts with no placeholders, so they are used as they stand rather than passed to
	 * String.format.
	 */
	public static final String CLEANUP_TOOLTIP_NAME = "Cleanup testcase name (path)";
	public static final String CLEANUP_TOOLTIP_EXECUTABLE = "If unchecked, testcase will be scipted from execution in device cleanup procedure on release.";
	public static final String CLEANUP_TOOLTIP_SCRIPT_TYPE = "Click to change the script type";
	public static final String CLEANUP_TOOLTIP_VISIBLE = "This tescase visible for user selection as cleanup procedure.";

	/**
	 * Column header texts for the cleanup table; the tooltip constants above match them one for
	 * one by suffix.
	 */
	public static final String CLEANUP_COLUMN_NAME = "Name";
	public static final String CLEANUP_COLUMN_EXECUTABLE = "Run on cleanup";
	public static final String CLEANUP_COLUMN_SCRIPT_TYPE = "Script Type";
	public static final String CLEANUP_COLUMN_VISIBLE = "Visible";

	/**
	 * Plain literal labels, inlined into callers.
	 */
	public static final String TEXT_CHANGE_DEVICE_BUTTON = "Change Device";
	public static final String CLEANUP_SCRIPTTYPE_CLEANUP = "Cleanup Script";
	public static final String CLEANUP_SCRIPTTYPE_OPEN_BROWSER = "Open Browser";
	/**
	 * One smartphone icon in 16, 24 and 32 sizes by file name.
	 */
	public static final URL IMG_SMARTPHONE_16 = Config.getFullUrl("images/Smartphone16.png");
	public static final URL IMG_SMARTPHONE_24 = Config.getFullUrl("images/Smartphone24.png");
	public static final URL IMG_SMARTPHONE_32 = Config.getFullUrl("images/Smartphone32.png");
	
	public static final URL IMG_ADB_COMMAND16 = Config.getFullUrl("images/ADBCommand16.png");
	
	/**
	 * Three states of one filter button image: normal, on click and on hover.
	 */
	public static final URL IMG_DEVICE_ADVANCE_FILTER = Config.getFullUrl("images/filter.png");
	public static final URL IMG_DEVICE_ADVANCE_FILTER_ONCLICK = Config.getFullUrl("images/filterOnClick.png");
	public static final URL IMG_DEVICE_ADVANCE_FILTER_ONHOVER = Config.getFullUrl("images/filterOnHover.png");
	
	public static final URL IMG_DEVICE_ADVANCE_FILTER_LOOKUP = Config.getFullUrl("images/advanceDeviceFilterLookup.png"); 
  
	/**
	 * add2.png and remove.png are lower-case names in the flat images folder.
	 */
	public final static URL IMG_DEVICE_ADVANCE_FILTER_ADD = Config.getFullUrl("images/add2.png");
    public final static URL IMG_DEVICE_ADVANCE_FILTER_REMOVE = Config.getFullUrl("images/remove.png");
	
    public final static URL IMG__COMMAND_TITLE_EDIT = Config.getFullUrl("images/KDAWebEdit.png");
    
    /**
     * Key under which Config is asked for the page size below; it is a literal constant.
     */
    public static final String KEY_STUDIO_MAX_MESSAGES_IN_PAGE = "application.maxMessagesInPage";
	/**
	 * The value 5 is inlined into callers and passed to Config.get as the fallback argument.
	 */
	public static final int DEFAULT_STUDIO_MAX_MESSAGES_IN_PAGE = 5;
	/**
	 * A method call, so not a compile-time constant: readers see this field rather than an inlined
	 * copy. It is evaluated once during class initialization, so whatever Config.get returns at
	 * that moment is kept, and later configuration changes are not seen.
	 */
	public static final int STUDIO_MAX_MESSAGES_IN_PAGE = Config.get(KEY_STUDIO_MAX_MESSAGES_IN_PAGE, DEFAULT_STUDIO_MAX_MESSAGES_IN_PAGE);

}
