package gov.tordetra.carneleao.gui;

/**
 * Fills the welcome screen's list of recent declarations on the event thread.
 */
final class CarregarRecentesRunnable implements Runnable {

	private final CarneLeaoBemVindos bemVindos;

	CarregarRecentesRunnable(CarneLeaoBemVindos bemVindos) {
		this.bemVindos = bemVindos;
	}

	@Override
	public final void run() {
		// Each run reloads the recent list; the caller chooses the thread.
		bemVindos.carregarDeclaracoesRecentes();
	}
}
