/*
 * Identifies a message cache entry by its message key and an optional parameter array. The array
 * is compared by content, so equal keys with equal parameters find the same entry in the Mensagens
 * cache.
 */
package classes;

import java.util.Arrays;

final class CacheKey {
	private String key;
	private String[] values;
	
	public CacheKey(String key) {
		this.key = key;
		this.values = null;
	}

	public CacheKey(String key, String[] values) {
		this.key = key;
		this.values = values;
	}
	
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// Arrays.hashCode gives 0 for a null array, which keeps the hash consistent with equals,
		// where two null arrays compare as equal.
		result = prime * result + Arrays.hashCode(values);
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		return result;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		CacheKey other = (CacheKey) obj;
		if (!Arrays.equals(values, other.values)) {
			return false;
		}
		if (key == null) {
			if (other.key != null) {
				return false;
			}
		} else if (!key.equals(other.key)) {
			return false;
		}
		return true;
	}
	
	
}
