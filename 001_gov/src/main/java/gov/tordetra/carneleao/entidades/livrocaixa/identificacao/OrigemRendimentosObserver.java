package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import serpro.ppgd.negocio.Observador;

/**
 * Holds the Identificacao but declares no notifica of its own.
 */
final class OrigemRendimentosObserver extends Observador {
	
	private Identificacao identificacao;
	
	OrigemRendimentosObserver(Identificacao dm) 
	{
		super();
		identificacao = dm;
	}

}
