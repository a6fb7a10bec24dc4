package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import javax.swing.JFileChooser;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Importar Dados do Carnê-Leão do ano anterior: the user picks the previous year's backup copies
 * and ImportarAnoAnteriorTask creates a declaration from each.
 */
public final class ImportarDadosAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		JFileChooser seletor = UtilitariosGUI.setFileChooserProperties(
				"Importar Dados do Carn\u00ea-Le\u00e3o " + ConstantesGlobais.EXERCICIO_ANTERIOR, "Procurar em:", "Ok",
				"Importar os dados da c\u00f3pia de seguran\u00e7a do ano anterior");
		// Several backups may be picked at once, and each becomes its own declaration.
		seletor.setMultiSelectionEnabled(true);
		// Only the backup filter is offered, with no all-files choice.
		seletor.setAcceptAllFileFilterUsed(false);
		seletor.setFileFilter(new FiltroCopiaSegAnoAnterior(this));
		DialogUtils.applyButtonMnemonics(seletor);
		int retorno = seletor.showOpenDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());
		// The chooser's return code goes to the task, which is started whether the user confirmed
		// or cancelled.
		ProcessoSwing.executa(new ImportarAnoAnteriorTask(this, retorno, seletor));
		// The welcome screen and the menus learn of the new declarations.
		ScreenNavigator.refresh();
	}
}
