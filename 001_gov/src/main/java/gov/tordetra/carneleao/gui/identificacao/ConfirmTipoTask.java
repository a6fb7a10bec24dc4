package gov.tordetra.carneleao.gui.identificacao;

import gov.tordetra.carneleao.CarneLeaoFacade;

/**
 * Origin changed to "Outros" (message 300071 confirmed): the Livro Caixa is no longer used, so the
 * statement drops what came from it, and the plan of accounts goes back to the standard one.
 */
final class ConfirmTipoTask implements Runnable {

	ConfirmTipoTask(SelectionChangeListener listener) {
	}

	@Override
	public final void run() {
		CarneLeaoFacade.getInstancia().getDeclaracao().getDemonstrativoApuracao().ajustarSelecaoOrigemRendimentosOutros();
		// This is the same plan reset as ConfirmEscrituracaoTask, so both origins end with 2000
		// present and 2501/2502 removed.
		ConfirmEscrituracaoTask.planoContasPadrao(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao());
	}
}
