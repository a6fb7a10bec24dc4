/*
 * Separators between an option and its value; OptionSet's addOption uses NONE for options without
 * one.
 */
package classes;

public enum ValueSeparator {
	
	COLON(':'),
	EQUALS('='),
	BLANK(' '),
	NONE('D');

	private ValueSeparator(char separatorChar) {
		this.separatorChar = separatorChar;
	}
	
	final char getSeparatorChar() {
		return separatorChar;
	}
	
	private char separatorChar;
}
