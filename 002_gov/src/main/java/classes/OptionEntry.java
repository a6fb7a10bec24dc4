package classes;

/**
 * One option of an OptionSet and the number of times it was found on the command line. Options
 * take no value (OptionSet.addOption gives them ValueSeparator.NONE), so the detail, separator and
 * value arguments are not kept.
 */
public final class OptionEntry {

	private final OptionPrefix prefix;
	private final String key;
	private final OptionArity multiplicity;
	/**
	 * Starts at zero, and incrementa adds one per occurrence. Compare it with multiplicity to
	 * detect a missing or repeated option.
	 */
	private int count;

	OptionEntry(OptionPrefix prefix, String key, boolean detalhe, ValueSeparator separator,
			boolean valor, OptionArity multiplicity) {
		this.prefix = prefix;
		this.key = key;
		this.multiplicity = multiplicity;
	}

	public final int getCount() {
		return count;
	}

	final void incrementa() {
		count++;
	}

	public final String getKey() {
		return key;
	}

	/** The option as typed on the command line, e.g. "-h". */
	public final String getTexto() {
		return prefix.getPrefixChar() + key;
	}

	public final OptionArity getMultiplicity() {
		return multiplicity;
	}
}
