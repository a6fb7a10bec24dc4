package classes;

/**
 * The character that starts an option on the command line.
 */
public enum OptionPrefix {
	/*
	 * A enumeração que determina o prefixo de uma opção, usado na forma
	 * DASH: '-opção' -> Variação do tipo -opção valor.
	 * SLASH: '/opção' -> Variação do tipo /opção valor.
	 */
	DASH('-'),
	SLASH('/');
	
	private OptionPrefix(char prefixChar) {
		this.prefixChar = prefixChar;
	}

	final char getPrefixChar() {
		return prefixChar;
	}
	
	private char prefixChar;
}
