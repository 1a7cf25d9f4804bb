package com.mc.ui.framework.utils;

import com.mc.common.resource.Messages;

import java.util.Collection;

/**
 * Utility class to assist names validation
 */
public class NameValidationUtils {

	/** default name length limit */
	public static final int DEFAULT_NAME_LENGTH = 50;
	
	/**
	 * Validates name of a component
	 * @param name name to validate
	 * @return error message or null if the name is good
	 */
	public static String validateName(String name) {
		if (name  == null || name.length() < 1) {
			return Messages.MSG_COMPONENT_NO_NAME_SPECIFIED;
		}
		
		// Checks run in order: empty, then allowed characters, then ASCII. Character.isLetter
		// accepts letters of any script, so "Café" passes here and is rejected only by the check
		// below.
		if (!isValidName(name)) {
			if (!Character.isLetter(name.charAt(0))) {
				return "The name must start with a letter";
			}
			return Messages.MSG_COMPONENT_SPECIFIED_NAME_MUST_CONTAIN_ONLY_LETTERS_NUMBERS_AND_SPACES;
		}
		
		// in addition to this check for non-english characters
		if (hasNonEnglishCharacters(name)) {
			return "The name must consist only of English characters";			
		}
		
		return null;
	}

	/**
	 * Checks whether the normalized name matches one of the known names (case insensitive)
	 * @param name name to check
	 * @param knownNames names to compare with
	 * @return true if name exists in the list
	 */
	public static boolean isKnownName(String name, Collection<String> knownNames) {
		if (name  == null || name.length() < 1) {
			return false;
		}
		
		if (knownNames == null || knownNames.isEmpty()) {
			return false;
		}
		
		// Only the candidate is normalized; known names are just lower-cased, so they must already
		// be in normalized form and non-null. E.g. "My Class" becomes "My_Class" and matches
		// "my_class".
		String className = normalizeName(name);
		for (String knownName : knownNames) {
			if (className.toLowerCase().equals(knownName.toLowerCase())) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Validates name of an object
	 * @param name name to validate
	 * @return
	 */
	public static boolean isValidName(String name) {
		if (name  == null || name.length() < 1) {
			return false;
		}
		
		// The first character must be a letter; later ones may be letters, digits or a plain
		// space, so tabs and other whitespace are rejected.
		for (int i=0; i < name.length(); i++) {
			final char ch = name.charAt(i);
			final boolean isAlpha = Character.isLetter(ch);
			final boolean isNumeric = Character.isDigit(ch);
			final boolean isSpace = ch == ' ';
			if (!isAlpha) {
				if (i == 0) {
					return false;
				}
				if (!isNumeric && !isSpace) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Validates if the UI provded name has non-English character(s)
	 * @param name name to validate
	 * @return
	 */
	public static boolean hasNonEnglishCharacters(String name) {
		if (name  == null || name.length() < 1) {
			return false;
		}
		
		for (int i=0; i < name.length(); i++) {
			final int ch = name.charAt(i);  
			// Any char above 127 lies outside ASCII; each half of a surrogate pair also counts.
			if (ch > 127) {
				return true;
			}
		}
		
		return false;		
	}
	
	/**
	 * Normalize name for code generation (e.g. do not permit spaces)
	 * @param name name to normalize
	 * @return normalized name
	 */
	public static String normalizeName(String name) {
		if (name == null) {
			return null;
		}
		
		if (name.length() < 1) {
			return "";
		}

		final char replaceChar = '_';
		
		// Leading non-letters are dropped one by one (i-- revisits index 0), and each run of other
		// non-alphanumerics, existing underscores included, collapses into one underscore. E.g. "1
		// my  name!" gives "my_name"; a name with no letters gives "".
		StringBuffer sb = new StringBuffer(name);
		for (int i=0; i < sb.length(); i++) {
			final char c = sb.charAt(i);
			// first character must be a letter
			if (!Character.isLetter(c) && i == 0) {
				// just remove bad character
				sb.deleteCharAt(i--);
				continue;
			}
			
			if (!Character.isLetterOrDigit(c)) {
				// i is at least 1 here, since index 0 always holds a letter by now.
				if (sb.charAt(i-1) == replaceChar) {
					sb.deleteCharAt(i--);
					continue;
				}
				
				sb.setCharAt(i, replaceChar);
			}
		}

		// remove all underscore characters from the end of the name
		while (sb.length() > 0) {
			if (sb.charAt(sb.length() - 1) != replaceChar) {
				break;
			}
			sb.deleteCharAt(sb.length() - 1);
		} 
		
		return sb.toString();
	}
	
}
