/*
 * Observer that only stores the Identificacao it is given and declares no notifica of its own.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import serpro.ppgd.negocio.Observador;

final class OcupacaoPrincipalObserver extends Observador {
	
	private Identificacao identificacao;

	OcupacaoPrincipalObserver(Identificacao dm) 
	{
		super();
		this.identificacao = dm;
	}

}
