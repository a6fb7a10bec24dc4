package gov.tordetra.carneleao.gui.escrituracao.importacao;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders the errors of the imported file by line number.
 */
final class ComparadorErrosPorLinha implements Comparator<Map.Entry<Long, String>> {

	ComparadorErrosPorLinha(ImportadorEscrituracao importador) {
	}

	@Override
	public final int compare(Map.Entry<Long, String> a, Map.Entry<Long, String> b) {
		// Ascending line order; equal line numbers compare as 0. A null key throws
		// NullPointerException.
		return a.getKey().compareTo(b.getKey());
	}
}
