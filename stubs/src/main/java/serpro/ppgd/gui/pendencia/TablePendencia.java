/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.pendencia;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

/** Table of pendencies; {@link #selecionaPendencia} navigates to the field of a pendency. */
public class TablePendencia extends JTable {

	private static final long serialVersionUID = 1L;

	public TablePendencia(TableModel modelo) {
		super(modelo);
	}

	/** Single selection, fixed column order, widths from the model, no grid. */
	protected void configuraLayout() {
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);
		setShowGrid(false);
		setRowHeight(20);
		setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		if (getModel() instanceof TableModelPendencia) {
			TableModelPendencia modelo = (TableModelPendencia) getModel();
			int[] larguras = modelo.getLarguras();
			for (int i = 0; larguras != null && i < larguras.length && i < getColumnCount(); i++) {
				TableColumn coluna = getColumnModel().getColumn(i);
				coluna.setPreferredWidth(larguras[i]);
				if (i != modelo.getColunaPendencia()) {
					// the icon column keeps its size
					coluna.setMinWidth(larguras[i]);
					coluna.setMaxWidth(larguras[i] * 2);
				}
			}
		}
	}

	/** Shows the form of the pendency's field ({@link #selecionarNodoArvore}) and focuses its widget. */
	public void selecionaPendencia(Pendencia pendencia) {
		if (pendencia == null) {
			return;
		}
		Informacao informacao = pendencia.getCampoInformacao();
		selecionarNodoArvore(informacao == null ? null : informacao.getFicha(), pendencia);
		final JEditCampo campo = MapeamentoInformacaoEditCampo.obtemEditCampo(informacao);
		if (campo != null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					JComponent foco = campo.getComponenteFoco();
					(foco != null ? foco : campo).requestFocusInWindow();
				}
			});
		}
	}

	/** Hook: shows the panel of the named form. The platform has no tree, so nothing by default. */
	protected void selecionarNodoArvore(String nomeFicha, Pendencia pendencia) {
	}

	/** Hook: opens the declaration that owns a pendency when it is not the open one. */
	protected void abrirDeclaracao(ObjetoNegocio declaracao) {
	}

	/** Hook: the declaration currently open, or null. */
	protected ObjetoNegocio obterDeclaracaoAberta() {
		return null;
	}
}
