package classes;

import javax.swing.JFileChooser;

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
		JFileChooser seletor = new JFileChooser();
		seletor.setDialogTitle("Importar Dados do Carn\u00ea-Le\u00e3o " + ConstantesGlobais.EXERCICIO_ANTERIOR);
		seletor.setMultiSelectionEnabled(true);
		seletor.setAcceptAllFileFilterUsed(false);
		seletor.setFileFilter(new FiltroCopiaSegAnoAnterior(this));
		int retorno = seletor.showOpenDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());
		ProcessoSwing.executa(new ImportarAnoAnteriorTask(this, retorno, seletor));
	}
}
