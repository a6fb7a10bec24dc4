/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

import serpro.ppgd.negocio.DeclaracaoComIdentificador;

/** Told by RepositorioXML after a declaration was recovered, opened or created. */
public interface RepositorioXMLListener {

	void recuperouDeclaracao(DeclaracaoComIdentificador declaracao);

	void abriuDeclaracao(DeclaracaoComIdentificador declaracao);

	void criouDeclaracao(DeclaracaoComIdentificador declaracao);
}
