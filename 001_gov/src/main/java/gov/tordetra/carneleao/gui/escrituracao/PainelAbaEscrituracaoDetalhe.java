/*
 * Edits one cash-book entry (Conta) of the month tab named by abaMes. The date and account type
 * sit on top, and below them a JFlipComponentes swaps between two sub-panels: the with-CPF panel
 * for type codes starting with "1", and the without-CPF panel for any other code. This panel and
 * both sub-panels hold the same Conta. When an existing entry is edited, a copy is taken at
 * construction so voltar can put it back in the month's list; when the entry is new, voltar
 * removes it instead. avancar and incluirNovo first run temDuplicata, and validar (reached through
 * isObrigatorio) decides what happens to an entry whose date is invalid.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.AppInfo;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.gui.CampoTipoConta;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaEscrituracaoDetalhe extends PainelDemonstrativoAb {

	/**
	 * The entry being edited. It is an element of the month's list, so edits to its fields change
	 * the declaration directly. incluirNovo replaces it with a fresh entry.
	 */
	Conta conta = null;
	/**
	 * Copy taken at construction when an existing entry is edited. It stays null when incluindo is
	 * true, and voltar reads it only in the editing case.
	 */
	private Conta contaOriginal = null;
	String abaMes;
	/**
	 * True when the entry was added to the list for this screen, so cancelling removes it rather
	 * than restoring a copy.
	 */
	private boolean incluindo = false;
	/**
	 * Set to true only by voltar, which makes validar skip all its checks. temDuplicata, avancar
	 * and incluirNovo reset it to false.
	 */
	boolean alterado = false;
	PainelAbaEscrituracaoDetalheComCPF painelComCpf;
	PainelAbaEscrituracaoDetalheSemCPF painelSemCpf;

	private JButton botaoIncluirNovo;
	private JEditData campoData;
	private CampoTipoConta campoTipoConta;
	JFlipComponentes flipComponentes;
	private JLabel tituloDados;
	private JLabel labelData;
	private JLabel labelConta;
	private JPanel painelDados;

	public PainelAbaEscrituracaoDetalhe(Conta conta, String abaMes, boolean incluindo) {
		// The sub-panels must exist before atualizarComponentes, which places them in the flip
		// component.
		painelComCpf = new PainelAbaEscrituracaoDetalheComCPF(conta, abaMes, incluindo);
		painelSemCpf = new PainelAbaEscrituracaoDetalheSemCPF(conta, abaMes, incluindo);

		this.conta = conta;
		this.abaMes = abaMes;
		this.incluindo = incluindo;
		// conta must be assigned before initComponents, which reads its type-selection content to
		// build the type field.
		initComponents();
		atualizarComponentes();
		// The copy is taken before the user can edit anything, so it holds the values the entry
		// had when the screen opened.
		if (!this.incluindo) {
			contaOriginal = this.conta.obterCopia();
		}
		this.conta.getData().addValidador(new ValidadorMesAno(this, (byte) 3));
		Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
		String mes = escrituracao.obterNumMesPorAba(abaMes);
		this.campoData.setMascara("**/" + mes + "/" + AppInfo.getExercicio());
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração");//$NON-NLS-1$
	}

	@Override
	public final String getHelpID() {
		return "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração";
	}

	@Override
	public final String getTitulo() {
		return "Livro Caixa / Escrituração";
	}

	@Override
	public final ImageIcon getIcone() {
		return DialogUtils.getIcon("/icones/png40px/DE_livrocaixa.png");
	}

	/**
	 * Returns whether the entry may proceed. With no duplicate found it returns true; otherwise it
	 * returns the user's answer to confirmation message 200006. Only entries with type code "1000"
	 * are checked. A duplicate is another list element whose unformatted date, value, beneficiary
	 * CPF and payer CPF all equal this entry's, and the search stops at the first match.
	 */
	final boolean temDuplicata() {
		this.alterado = false;
		List<Conta> contas = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(this.abaMes).itens();
		boolean obter = false;
		boolean temPagamentoDupl = false;
		if (this.conta.getCodTipoContaSelecao().naoFormatado().equals("1000")) {
			for (Conta c : contas) {
				// Identity comparison, so only this exact object is skipped; another entry with
				// equal values still counts as a duplicate.
				if (c == this.conta) {
					continue;
				}
				if (    c.getData().naoFormatado().equals(this.conta.getData().naoFormatado())
					&& c.getValor().naoFormatado().equals(this.conta.getValor().naoFormatado())
					&& c.getCpfBeneficiarioServico().naoFormatado().equals(this.conta.getCpfBeneficiarioServico().naoFormatado())
					&& c.getCpfTitularPagamento().naoFormatado().equals(this.conta.getCpfTitularPagamento().naoFormatado())) {
					temPagamentoDupl = true;
					break;
				}
			}
		}
		if (temPagamentoDupl) {
			obter = DialogUtils.confirm("200006");
		} else {
			obter = true;
		}
		return obter;
	}

	/**
	 * Shows the month's list only when temDuplicata allows it. Declining the confirmation keeps
	 * the user on this entry with the edits in place.
	 */
	@Override
	public final void avancar() {
		this.alterado = false;
		boolean obter = false;
		obter = this.temDuplicata();
		if (obter) {
			ScreenNavigator.showPanel(new PainelDadosEscrituracao(this.abaMes));
		}
	}

	@Override
	public final boolean podeAvancar() {
		return true;
	}

	/**
	 * Cancels the edit. A new entry is removed from the month's list; an edited one is replaced by
	 * the copy taken at construction. alterado is set first so that any later validar call skips
	 * its checks.
	 */
	@Override
	public final void voltar() {
		this.alterado = true;
		if (this.incluindo) {
			CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(
					this.abaMes).itens().remove(this.conta);
		} else {
			List<Conta> contas = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(
					this.abaMes).itens();
			// Replacing at the same index keeps the entry's position in the month's list.
			contas.set(contas.indexOf(this.conta), this.contaOriginal);
		}
		ScreenNavigator.showPanel(new PainelDadosEscrituracao(this.abaMes));
	}

	public final boolean podeCancelar() {
		return true;
	}

	private void initComponents() {
		this.tituloDados = new javax.swing.JLabel();
		this.painelDados = new javax.swing.JPanel();
		this.labelConta = new javax.swing.JLabel();
		this.labelData = new javax.swing.JLabel();
		this.campoData = new serpro.ppgd.gui.xbeans.JEditData();
		// The type field is built from entries 0 and 3 of the type-selection content, so conta has
		// to be set before this point.
		this.campoTipoConta = new CampoTipoConta(this.conta.getCodTipoContaSelecao().getConteudoAtual(0), this.conta.getCodTipoContaSelecao().getConteudoAtual(3));
		this.flipComponentes = new JFlipComponentes();
		this.botaoIncluirNovo = new javax.swing.JButton();

		this.setBackground(new Color(241, 245, 249));

		this.tituloDados.setFont(new Font("Arial", 1, 12));
		this.tituloDados.setForeground(new Color(0, 74, 106));
		this.tituloDados.setText("Dados do Lançamento");

		this.painelDados.setBackground(new Color(255, 255, 255));
		this.painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		this.labelConta.setFont(new Font("Arial", 0, 11));
		this.labelConta.setForeground(new Color(89, 89, 89));
		this.labelConta.setText("Conta");
		this.labelConta.setFocusable(false);

		this.labelData.setFont(new Font("Arial", 0, 11));
		this.labelData.setForeground(new Color(89, 89, 89));
		this.labelData.setText("Data");
		this.labelData.setFocusable(false);

		this.campoData.setToolTipText("Informe a data da conta com dois dígitos para dia , mês e quatro para ano");

		this.botaoIncluirNovo.setText("Incluir Novo");
		this.botaoIncluirNovo.addActionListener(new AcaoIncluirNovo(this));

		GroupLayout painelDadosLayout = new GroupLayout(this.painelDados);
		this.painelDados.setLayout(painelDadosLayout);
		// In these size arguments, -1 is GroupLayout.DEFAULT_SIZE and -2 is PREFERRED_SIZE, so
		// (-2, 107, -2) fixes the date field at 107 pixels wide.
		painelDadosLayout.setHorizontalGroup(painelDadosLayout.createParallelGroup(GroupLayout.LEADING).add(
				painelDadosLayout.createSequentialGroup().addContainerGap().add(
						painelDadosLayout.createParallelGroup(GroupLayout.TRAILING, false).add(this.flipComponentes, -1, -1, Short.MAX_VALUE).add(
								GroupLayout.LEADING, this.labelData).add(GroupLayout.LEADING, this.labelConta).add(this.campoTipoConta, -1, 662, Short.MAX_VALUE).add(GroupLayout.LEADING,
								this.campoData, -2, 107, -2)).addContainerGap(-1, Short.MAX_VALUE)).add(
				painelDadosLayout.createSequentialGroup().add(573, 573, 573).add(this.botaoIncluirNovo, -2, 101, -2).addContainerGap(-1, Short.MAX_VALUE)));
		// The flip area is held at 320 pixels high, so swapping sub-panels does not change the
		// form's height.
		painelDadosLayout.setVerticalGroup(painelDadosLayout.createParallelGroup(GroupLayout.LEADING).add(
				painelDadosLayout.createSequentialGroup().addContainerGap().add(this.labelData).addPreferredGap(LayoutStyle.RELATED).add(this.campoData, -2, -1, -2).addPreferredGap(
						LayoutStyle.RELATED).add(this.labelConta).add(3, 3, 3).add(this.campoTipoConta, -2, -1, -2).addPreferredGap(LayoutStyle.UNRELATED).add(this.flipComponentes, -2, 320, -2)
						.addPreferredGap(LayoutStyle.RELATED).add(this.botaoIncluirNovo).addContainerGap(-1, Short.MAX_VALUE)));
		this.campoData.setSelecionaTextoOnFocusGained(false);
		this.campoData.getAccessibleContext().setAccessibleName("");
		this.campoTipoConta.getAccessibleContext().setAccessibleName("");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						layout.createParallelGroup(GroupLayout.LEADING).add(
								layout.createSequentialGroup().add(this.painelDados, -1, -1, Short.MAX_VALUE).addContainerGap()).add(
								layout.createSequentialGroup().add(this.tituloDados).add(556, 556, 556)))));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(this.tituloDados).addPreferredGap(LayoutStyle.RELATED).add(this.painelDados, -1, -1, Short.MAX_VALUE).addContainerGap()));

		DialogUtils.setTabTraversalKeys( new JButton[] { this.botaoIncluirNovo });
	}

	@Override
	public final JComponent getComponente() {
		return this.campoData;
	}

	/**
	 * Picks the sub-panel from the first character of the type code and refills that sub-panel
	 * from the Conta it holds before showing it. It then binds the date and type fields to the
	 * current conta and adds an observer to its type selection. incluirNovo calls this again for
	 * each new entry, so each entry gets its own observer.
	 */
	final void atualizarComponentes() {
		this.flipComponentes.setComponenteA(this.painelComCpf);
		this.flipComponentes.setComponenteB(this.painelSemCpf);
		if (this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("1")) {
			this.painelComCpf.preencherCampos();
			this.flipComponentes.exibeComponenteA();
		} else {
			this.painelSemCpf.preencherCampos();
			this.flipComponentes.exibeComponenteB();
		}
		this.campoData.setInformacao(this.conta.getData());
		this.campoTipoConta.setInformacao(this.conta.getCodTipoContaSelecao());
		this.conta.getCodTipoContaSelecao().addObservador(new ObservadorTipoConta(this));
		if (	this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("4")
			 || this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("5")) {
		}
	}
	
	/** The entry may be left when validar accepts it (ScreenNavigator.showPanel). */
	@Override
	public final boolean isObrigatorio() {
		return validar();
	}

	/**
	 * Does nothing when alterado is true. If the date is invalid, message 300058 is shown.
	 * Declining keeps the entry, moves focus to the date field and returns false. Accepting clears
	 * the date's validation results and removes the entry from the month's list, returning true.
	 * If the date is valid, blank entries are dropped from the month's list.
	 */
	public final boolean validar() {
		boolean valido = true;
		if (!this.alterado) {
			if (!this.conta.getData().isValido()) {
				if (!DialogUtils.confirm("300058")) {
					valido = false;
					this.campoData.getComponenteFoco().requestFocusInWindow();
				} else {
					this.conta.getData().clearRetornosValidacoes();
					Escrituracao escrituracao = ScreenNavigator.getDeclaracaoAtual().getEscrituracao();
					escrituracao.obterMesEscrituracaoAbaSelecionada(this.abaMes).itens().remove(
							this.conta);
				}
			} else {
				CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(
						this.abaMes).removerContasEmBranco();
			}
		}
		return valido;
	}

	public final Conta getConta() {
		return this.conta;
	}

	// Acao do botao "Incluir Novo": cria uma nova conta com a mesma data e tipo da atual
	static void incluirNovo(PainelAbaEscrituracaoDetalhe detalhe, ActionEvent event) {
		detalhe.alterado = false;
		// Short-circuit order: the duplicate question is asked only after validar returns true.
		if (detalhe.validar() && detalhe.temDuplicata()) {
			Conta novaConta = new Conta();
			novaConta.getValor().setReadOnly(true);
			novaConta.getValor().setHabilitado(false);
			novaConta.getData().setConteudo(detalhe.conta.getData());
			novaConta.getCodTipoContaSelecao().setConteudo(detalhe.conta.getCodTipoContaSelecao());
			CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao()
					.obterMesEscrituracaoAbaSelecionada(detalhe.abaMes).recuperarLista().add(novaConta);
			// From here on, the panel edits the new entry. incluindo=true makes voltar remove this
			// entry rather than restore a copy.
			detalhe.conta = novaConta;
			detalhe.incluindo = true;
			detalhe.atualizarComponentes();
			// The sub-panels are switched after atualizarComponentes; their setConta refills their
			// fields from the new entry.
			detalhe.painelComCpf.setConta(novaConta);
			detalhe.painelSemCpf.setConta(novaConta);
		}
	}

}
