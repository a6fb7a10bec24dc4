package classes;

/**
 * Running state of the chained checksum: each line's result is added before the next line is
 * computed, so every line's checksum depends on all lines before it.
 */
public final class ChecksumAccumulator {

	private long total;

	public void add(long valor) {
		// For example, total 2 and add(5) give 2*31+5 = 67. Overflow wraps silently.
		total = total * 31 + valor;
	}

	long getTotal() {
		return total;
	}
}
