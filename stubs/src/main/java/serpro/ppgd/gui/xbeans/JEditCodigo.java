/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

/**
 * Combo box bound to a Codigo: the items are the rows (ElementoTabela) of its table, shown by
 * their name column; choosing a row stores its code (column 0). The rows are reloaded when the
 * Codigo fires "ComboReiniciado".
 */
public class JEditCodigo extends JEditCampo {

	private JComboBox combo;
	private boolean carregando;

	public JEditCodigo() {
		super();
	}

	@Override
	protected void buildComponente() {
		removeAll();
		setLayout(new BorderLayout());
		if (combo == null) {
			combo = new JComboBox();
			combo.setRenderer(new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(JList lista, Object valor, int indice,
						boolean selecionado, boolean foco) {
					if (valor instanceof ElementoTabela) {
						ElementoTabela e = (ElementoTabela) valor;
						valor = e.size() > 1 ? e.getConteudo(1) : e.getConteudo(0);
					}
					return super.getListCellRendererComponent(lista, valor == null ? " " : valor, indice,
							selecionado, foco);
				}
			});
			combo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					gravaConteudo();
				}
			});
			ligaEditor(combo);
		}
		add(combo, BorderLayout.CENTER);
		if (getButtonMensagem() != null) {
			add(new PainelBotao(getButtonMensagem()), BorderLayout.EAST);
		}
	}

	@Override
	public JComponent getComponenteEditor() {
		return combo;
	}

	@Override
	public void implementacaoPropertyChange(PropertyChangeEvent e) {
		if (e != null && "ComboReiniciado".equals(e.getPropertyName())) {
			informacaoModificada();
		}
	}

	/** Reloads the rows and selects the one of the current content. */
	@Override
	void mostraConteudo() {
		if (combo == null) {
			return;
		}
		carregando = true;
		try {
			List<?> linhas = campo instanceof Codigo ? ((Codigo) campo).getColecaoElementoTabela() : null;
			if (linhas != null && !mesmasLinhas(linhas)) {
				combo.setModel(new DefaultComboBoxModel(linhas.toArray()));
			}
			combo.setSelectedItem(campo instanceof Codigo ? ((Codigo) campo).getElementoTabela() : null);
		} finally {
			carregando = false;
		}
	}

	private boolean mesmasLinhas(List<?> linhas) {
		if (linhas.size() != combo.getItemCount()) {
			return false;
		}
		for (int i = 0; i < linhas.size(); i++) {
			if (linhas.get(i) != combo.getItemAt(i)) {
				return false;
			}
		}
		return true;
	}

	@Override
	void gravaConteudo() {
		if (carregando || campo == null) {
			return;
		}
		ElementoTabela linha = (ElementoTabela) combo.getSelectedItem();
		String novo = linha == null ? "" : linha.getConteudo(0);
		if (!novo.equals(campo.asString()) && !grava(novo)) {
			mostraConteudo();
		}
	}
}
