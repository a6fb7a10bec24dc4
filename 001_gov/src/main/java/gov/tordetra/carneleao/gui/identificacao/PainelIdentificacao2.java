package gov.tordetra.carneleao.gui.identificacao;

import classes.DialogUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.PainelBotao;
import serpro.ppgd.negocio.Codigo;

/**
 * Field of the main occupation (Identificação): the three-digit code, a button that opens the
 * tree of occupations (TreeDialogOpener) and the description of the chosen code. A typed code is
 * stored when the code field loses the focus.
 */
public class PainelIdentificacao2 extends JEditCampo {

	private static final long serialVersionUID = 1L;

	/** Root of the occupation tree. */
	static String raiz = "Ocupações";

	/** Built by TreeDialogOpener on its first use. */
	JDialog dialogo;
	JTree arvore;
	JTextField campoCodigo;
	JLabel campoDescricao;

	/** Created in buildComponente, which the super constructor runs: no initialisers here. */
	private JButton botaoLista;
	private JPanel painelEditor;

	public PainelIdentificacao2() {
		super();
	}

	@Override
	protected void buildComponente() {
		// removeAll and the null check let buildComponente run again: the editor is built once,
		// then only re-added with the message button.
		removeAll();
		setLayout(new BorderLayout());
		if (painelEditor == null) {
			painelEditor = new JPanel(new BorderLayout());
			campoCodigo = new JTextField(3);
			campoCodigo.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					codigoDigitado();
				}
			});
			botaoLista = new JButton(DialogUtils.getIcon("/icones/png14px/lente_aumento.png"));
			botaoLista.getAccessibleContext().setAccessibleName("Lista de Ocupações");
			// Width fixed at 24 pixels while the natural height is kept, so the button stays
			// square-ish beside the three-digit field.
			botaoLista.setPreferredSize(new Dimension(24, botaoLista.getPreferredSize().height));
			botaoLista.addActionListener(new TreeDialogOpener(this, (byte) 0));
			JPanel painelCodigo = new JPanel(new BorderLayout());
			painelCodigo.add(campoCodigo, BorderLayout.CENTER);
			painelCodigo.add(botaoLista, BorderLayout.EAST);
			campoDescricao = new JLabel();
			campoDescricao.setBorder(BorderFactory.createLineBorder(new java.awt.Color(205, 205, 205)));
			// Same height as the code field so both line up in the row; the width of 90 is only
			// the preferred minimum.
			campoDescricao.setPreferredSize(new Dimension(90, campoCodigo.getPreferredSize().height));
			painelEditor.add(painelCodigo, BorderLayout.WEST);
			painelEditor.add(campoDescricao, BorderLayout.CENTER);
		}
		add(painelEditor, BorderLayout.CENTER);
		// The message button is added only when the superclass provides one.
		if (getButtonMensagem() != null) {
			add(new PainelBotao(getButtonMensagem()), BorderLayout.EAST);
		}
	}

	@Override
	public JComponent getComponenteEditor() {
		return painelEditor;
	}

	@Override
	public JComponent getComponenteFoco() {
		return campoCodigo;
	}

	@Override
	protected void habilitadoPropertyChange(boolean habilitado) {
		campoCodigo.setEnabled(habilitado);
		// When disabled, all three parts are greyed, including the description.
		botaoLista.setEnabled(habilitado);
		campoDescricao.setEnabled(habilitado);
	}

	@Override
	protected void readOnlyPropertyChange(boolean readOnly) {
		campoCodigo.setEditable(!readOnly);
		// Read-only keeps the description as it is but disables the tree button, so the tree
		// cannot change the value either.
		botaoLista.setEnabled(!readOnly);
	}

	@Override
	public void conteudoPropertyChange(PropertyChangeEvent e) {
		mostraCodigo();
	}

	@Override
	protected void informacaoModificada() {
		mostraCodigo();
	}

	/** Shows the chosen code and its description (column 3 of the occupations table). */
	private void mostraCodigo() {
		// Property events can arrive before buildComponente has created the fields; showing is
		// skipped until then.
		if (campoCodigo == null) {
			return;
		}
		Codigo codigo = (Codigo) getInformacao();
		String texto = codigo == null ? "" : codigo.getConteudoFormatado();
		campoCodigo.setText(texto);
		atualizaCodigo(texto, codigo == null ? "" : codigo.getConteudoAtual(3));
	}

	/** Stores the typed code; an unknown code is refused and the field shows the stored one. */
	private void codigoDigitado() {
		Codigo codigo = (Codigo) getInformacao();
		// Unchanged text returns early, so leaving the field without editing does not run
		// validation again.
		if (codigo == null || campoCodigo.getText().trim().equals(codigo.getConteudoFormatado())) {
			return;
		}
		codigo.setConteudo(campoCodigo.getText().trim());
		chamaValidacao();
		// Redisplays from the stored Informacao, so the field shows what was accepted, not what
		// was typed.
		mostraCodigo();
	}

	/** Shows the description of the chosen code (TreeDialogOpener.selecionaItem). */
	void atualizaCodigo(String codigo, String descricao) {
		campoDescricao.setText(descricao);
		// The accessible name joins code and description, e.g. "123 " followed by the description
		// text.
		getAccessibleContext().setAccessibleName(codigo + " " + descricao);
	}
}
