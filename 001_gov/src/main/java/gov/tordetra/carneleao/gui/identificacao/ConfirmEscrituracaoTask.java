package gov.tordetra.carneleao.gui.identificacao;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;

/**
 * Origin changed to "Trabalho não assalariado" or "Leiloeiro" (message 300070 confirmed): the plan
 * of accounts takes the income account 2000 in place of the registry offices' 2501/2502.
 */
final class ConfirmEscrituracaoTask implements Runnable {

	ConfirmEscrituracaoTask(SelectionChangeListener listener) {
	}

	@Override
	public final void run() {
		// The same reset that ConfirmTipoTask uses through planoContasPadrao.
		planoContasPadrao(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao());
	}

	/** The plan of accounts of every origin but "1": 2000 present, 2501/2502 absent. */
	static void planoContasPadrao(Escrituracao escrituracao) {
		escrituracao.apagarPlanoContas2500();
		// A negative index counts as absent, so an existing 2000 is left alone and a repeated
		// confirmation does not create it again.
		if (escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("2000") < 0) {
			escrituracao.criarTipoConta2000();
		}
	}
}
