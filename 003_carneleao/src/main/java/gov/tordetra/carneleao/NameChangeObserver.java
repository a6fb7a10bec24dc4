package gov.tordetra.carneleao;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.MainWindow;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Observador;

/**
 * Shows the new name of the declaration owner in the main window's "Contribuinte" menu when the
 * name of the open declaration changes.
 */
public class NameChangeObserver extends Observador {

	/**
	 * Runs on every name change; the menu text is rebuilt from the open declaration's current name
	 * and CPF, not from the notified values.
	 */
	@Override
	public void notifica(Object origem, String nome, Object antigo, Object novo) {
		IdDeclaracaoCarneLeao aberto = CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto();
		// Without an open declaration, or while the platform's main window is another frame, the
		// menu is left as it is.
		if (aberto == null || !(PlataformaPPGD.getPlataforma().getJanelaPrincipal() instanceof MainWindow)) {
			return;
		}
		((MainWindow) PlataformaPPGD.getPlataforma().getJanelaPrincipal()).getMenuUsuario().setText("Contribuinte: "
				+ aberto.getNome().asString() + " - (CPF: " + aberto.getCpf().getConteudoFormatado() + ")");
	}
}
