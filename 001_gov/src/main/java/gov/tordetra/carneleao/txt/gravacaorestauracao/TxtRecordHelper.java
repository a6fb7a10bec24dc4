package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.MappingRegistry;

/**
 * Makes sure the TXT record layouts are loaded before a file is read.
 */
public final class TxtRecordHelper {

	public TxtRecordHelper() {
		// Called only for its side effect; the registry instance is discarded.
		MappingRegistry.getInstance();
	}
}
