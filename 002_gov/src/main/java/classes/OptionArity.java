package classes;

/**
 * How many times an option may appear on the command line.
 */
public enum OptionArity {
	ONCE,
	ONCE_OR_MORE,
	ZERO_OR_ONE,
	ZERO_OR_MORE;

	/**
	 * The ZERO_ forms may be absent; the _OR_MORE forms may repeat.
	 */
	final boolean aceitaAusencia() {
		return this == ZERO_OR_ONE || this == ZERO_OR_MORE;
	}

	final boolean aceitaRepeticao() {
		return this == ONCE_OR_MORE || this == ZERO_OR_MORE;
	}
}
