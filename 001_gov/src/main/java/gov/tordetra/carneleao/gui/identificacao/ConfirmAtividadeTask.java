package gov.tordetra.carneleao.gui.identificacao;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;

/**
 * Origin changed to "Serviços notariais e de registro" (message 300060 confirmed): the plan of
 * accounts takes the registry offices' income accounts 2501/2502 in place of 2000.
 */
final class ConfirmAtividadeTask implements Runnable {

	ConfirmAtividadeTask(SelectionChangeListener listener) {
	}

	@Override
	public final void run() {
		Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
		// Account 2000 is removed first. A negative index counts as absent, so criarTipoConta2500
		// runs only when 2501 is missing.
		escrituracao.apagarPlanoContas2000();
		if (escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("2501") < 0) {
			escrituracao.criarTipoConta2500();
		}
	}
}
