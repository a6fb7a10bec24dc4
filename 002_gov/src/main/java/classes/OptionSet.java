package classes;

import java.util.ArrayList;
import java.util.HashMap;

public final class OptionSet {
	
	/**
	 * Rejects a null name, a negative minimum, and a maximum below the minimum. For example, min=2
	 * with max=1 throws.
	 */
	OptionSet(OptionPrefix prefix,
		      OptionArity multiplicity,
		      String key,
		      int min,
		      int max) {
		if (key == null) {
			throw new IllegalArgumentException("OptionSet: setName may not be null");
		}
		if (min < 0) {
			throw new IllegalArgumentException("OptionSet: minData must be >= 0");			
		}
		if (max < min) {
			throw new IllegalArgumentException("OptionSet: maxData must be >= minData");
		}
		
		this.prefix = prefix;
		this.setName = key;
		this.minData = min;
		this.maxData = max;
	}
	
	public final ArrayList<OptionEntry> getOptions() {
		return options;
	}
	
	/**
	 * Retorna o indicador de se uma chave foi setada ou não.
	 * @param option
	 * @return True se a chave foi setada e False se não.
	 */
	public final boolean isKeySet(String option) {
		// An unknown key throws instead of returning false. Only registered options can be
		// queried.
		if (optionsByKey.containsKey(option)) {
			OptionEntry entry = optionsByKey.get(option);
			return ((entry.getCount() > 0) ? true : false);			
		}
		
		throw new IllegalArgumentException("OptionSet: unknown key: " + option);
	}
	
	public String getSetName() {
		return setName;
	}

	public int getMinData() {
		return minData;
	}

	public int getMaxData() {
		return maxData;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public final ArrayList<String> getValues() {
		return values;
	}

	public final ArrayList<String> getKeys() {
		return keys;
	}

	private ArrayList<OptionEntry> options = new ArrayList<OptionEntry>();
	private HashMap<String,OptionEntry> optionsByKey = new HashMap<String,OptionEntry>();
	private ArrayList<String> keys = new ArrayList<String>();
	private ArrayList<String> values = new ArrayList<String>();
	
	private String setName = null;
	private int minData = 0;
	private int maxData = 0;
	private OptionPrefix prefix = null;

	/**
	 * Adiciona um indicador para uma opção, sem separador de valor.
	 * @param key Opção a ser configurada.
	 * @param multiplicity Repetições para a opção.
	 * @return Este próprio conjunto de opções.
	 */
	public final OptionSet addOption(String key, OptionArity multiplicity) {
		// Options added here always get the NONE separator.
		ValueSeparator valueSeparator = ValueSeparator.NONE;
		if (key == null) {
			throw new IllegalArgumentException("OptionSet: key may not be null");
		}
		if (multiplicity == null) {
			throw new IllegalArgumentException("OptionSet: multiplicity may not be null");
		}
		if (valueSeparator == null) {
			throw new IllegalArgumentException("OptionSet: separator may not be null");
		}
		
		// Duplicate keys are rejected, so each key maps to exactly one entry.
		if (optionsByKey.containsKey(key)) {
			throw new IllegalArgumentException("OptionSet: the key " + key +
					" has already been defined for this OptionSet");
		}
		
		OptionEntry entry = new OptionEntry(prefix,
										  key,
										  false,
										  valueSeparator,
										  false,
										  multiplicity);
		// Both collections must be updated together: options keeps insertion order, and
		// optionsByKey serves lookups by key.
		options.add(entry);
		optionsByKey.put(key, entry);
		return this;
	}
}
