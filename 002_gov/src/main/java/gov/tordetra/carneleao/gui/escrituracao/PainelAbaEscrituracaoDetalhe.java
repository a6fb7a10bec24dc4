/*
 * Edits one cash-book entry (Conta) of a month tab of the Escrituracao, where the entry object is
 * the same one held in that month's list. The constructor builds a with-CPF and a without-CPF
 * sub-panel, shown through a flip component according to the first digit of the account type code.
 * It also keeps a copy of an existing entry, attaches a date validator and fixes the date mask to
 * the tab's month and the exercício. confirmar checks for duplicates before returning to
 * PainelDadosEscrituracao, while cancelar removes a new entry or puts the copy back.
 * validarEntrada offers to discard an entry whose date is invalid, and "Incluir Novo" appends
 * another entry and switches every part of the panel to it.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.AppInfo;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.gui.ComboTipoConta;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.ScreenNavigator;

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
	 * The entry under edit. Edits apply directly to the object in the month's list, and Incluir
	 * Novo replaces it with the newly added entry.
	 */
	Conta conta = null;

	/**
	 * Copy taken only for an existing entry; cancelar puts it back in the list at the edited
	 * entry's position, discarding the edits.
	 */
	private Conta contaOriginal = null;

	/**
	 * Identifies the month tab, both for finding the month's entry list and for the month in the
	 * date mask.
	 */
	String abaEscrituracao;

	/**
	 * True when the entry was just added to the list, so cancelling must remove it rather than
	 * restore a copy.
	 */
	private boolean novo = false;

	/**
	 * Set to true only by cancelar so that validarEntrada skips its checks; every other action
	 * resets it to false.
	 */
	boolean ignorarValidacao = false;

	/**
	 * Both sub-panels hold the current entry and must be given the new one through setConta
	 * whenever conta is replaced.
	 */
	PainelAbaEscrituracaoDetalheComCPF painelComCpf;
	PainelAbaEscrituracaoDetalheSemCPF painelSemCpf;
	
    /**
     * The sub-panels are created first because configurarComponentes places them in the flip
     * component. conta is assigned before initComponents because the type combo is built from it.
     */
    public PainelAbaEscrituracaoDetalhe(Conta c, String abaEscrituracao, boolean novo) {
    	// Cria os sub-paineis utilizados por este painel
    	painelComCpf = new PainelAbaEscrituracaoDetalheComCPF(c, abaEscrituracao, novo);
    	painelSemCpf = new PainelAbaEscrituracaoDetalheSemCPF(c, abaEscrituracao, novo);
        // Guarda a referência para o objeto a ser editado ou incluído
        this.conta = c;
        this.abaEscrituracao = abaEscrituracao;
        this.novo = novo;

        initComponents();
        
        // Registers tab traversal keys for the Incluir Novo button.
        DialogUtils.setTabTraversalKeys(new JButton[] { this.botaoIncluirNovo });
        
        configurarComponentes();

        if (!novo) {
            // The copy is taken only when editing an existing entry; for a new one cancelar
            // removes the entry instead.
            this.contaOriginal = c.obterCopia();
        }

        // Adiciona o validador na data
        this.conta.getData().addValidador(
                new ValidadorConta(this, (byte) 3));

        // Configura a data
        Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
        String mes = Escrituracao.obterNumMesPorAba(abaEscrituracao);
        this.campoData.setMascara("**/" + mes + "/" + AppInfo.getExercicio());
        
        // Uses the same help topic string that getTopicoAjuda returns; the two must stay equal.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração");

    }

    @Override
    public final String getTopicoAjuda() {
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
     * Valida se já existe outra conta com as mesmas características da conta
     * sendo criada.
     */
    final boolean validarContas() {
    	// Returns true unless a duplicate is found and the user declines the confirmation.
    	boolean existeContaDuplicada = false;
    	boolean prosseguir = true;
    	this.ignorarValidacao = false;

    	Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
        List<Conta> contas = escrituracao.obterMesEscrituracaoAbaSelecionada(this.abaEscrituracao).itens();

        // Duplicates are checked only for type code "1000". An entry is a duplicate when its
        // unformatted date, value, beneficiary CPF and payer CPF all match this one's; the
        // identity test skips the edited entry, and the first match ends the search.
        if (this.conta.getCodTipoContaSelecao().naoFormatado().equals("1000")) {
            
        	for (Conta outraConta : contas) {
                if (outraConta != this.conta) {
                
                	if (outraConta.getData().naoFormatado().equals(this.conta.getData().naoFormatado())         &&
                		outraConta.getValor().naoFormatado().equals(this.conta.getValor().naoFormatado())       &&
                		outraConta.getCpfBeneficiarioServico().naoFormatado().equals(this.conta.getCpfBeneficiarioServico().naoFormatado()) && 
                		outraConta.getCpfTitularPagamento().naoFormatado().equals(this.conta.getCpfTitularPagamento().naoFormatado() ))
                    {
                		existeContaDuplicada = true;
                		break;
                	}
                }
            }
        }
    	
        // Se a validação de contas acusou que já existe uma conta igual, pedimos ao usuário para
        // confirmar a inclusão da mesma assim mesmo...
        if (existeContaDuplicada) {
        	prosseguir = DialogUtils
            .confirm("200006");
        }

        return prosseguir;
    }

    @Override
    public final void confirmar() {
    	// validarContas resets the flag again; when the user declines a duplicate, the panel stays
    	// open.
    	this.ignorarValidacao = false;
        
    	boolean prosseguir = validarContas();
    	if (prosseguir) {
    		ScreenNavigator
    				.showPanel(new PainelDadosEscrituracao(abaEscrituracao));
    	}
    }

    @Override
    public final boolean permiteVoltar() {
        return true;
    }

    @Override
    public final void cancelar() {
    	// Setting the flag first lets a validarEntrada call during the navigation below skip the
    	// invalid-date prompt.
    	this.ignorarValidacao = true;
        if (this.novo) {
        	Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
            List<Conta> contas = escrituracao.obterMesEscrituracaoAbaSelecionada(abaEscrituracao).itens();
            contas.remove(this.conta);
        } else {
        	List<Conta> contas = CarneLeaoFacade.getInstancia().getDeclaracao()
	                                            .getEscrituracao().obterMesEscrituracaoAbaSelecionada(this.abaEscrituracao).itens();
            // The edited entry must still be in the list, because indexOf returns -1 otherwise and
            // set then throws.
            contas.set(contas.indexOf(this.conta), this.contaOriginal);
        }

        ScreenNavigator.showPanel(new PainelDadosEscrituracao(this.abaEscrituracao));
    }

    @Override
    public final boolean permiteCancelar() {
        return true;
    }

    @Override
    public final JComponent getComponentePrincipal() {
        return this.campoData;
    }

    /**
     * Configura os componentes necessários para a edição dos dados.
     */
    final void configurarComponentes() {
    	
    	// A type code starting with "1" shows the with-CPF panel. Any other code, including an
    	// empty one, shows the without-CPF panel, and prepararExibicao runs on the chosen panel
    	// before it is shown.
    	this.painelFlip.setComponenteA(painelComCpf);
    	this.painelFlip.setComponenteB(painelSemCpf);
    	
    	if (this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("1")) {
    		painelComCpf.prepararExibicao();
    		painelFlip.exibeComponenteA();
    	}
    	else {
    		painelSemCpf.prepararExibicao();
    		painelFlip.exibeComponenteB();
    	}
    	
        // Configurar a data da conta
        this.campoData.setInformacao(this.conta.getData());

        // Configurar o tipo de conta
        this.campoTipoConta.setInformacao(this.conta.getCodTipoContaSelecao());
        // Because Incluir Novo calls this method again for each new entry, every entry edited here
        // gets its own observer on its type code.
        this.conta.getCodTipoContaSelecao().addObservador(new ObservadorTipoConta(this));

        if (!this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("4")) {
            this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("5");
        }
    }

    @Override
    public final boolean validarEntrada() {
        if (!ignorarValidacao) {
            // On NO, focus returns to the date and leaving is refused. On YES, the date's
            // validation results are cleared and the entry is removed from the month's list.
            if (!this.conta.getData().isValido()) { // Data inválida: pergunta se a conta deve ser descartada
                if (!DialogUtils.confirmFormatted("300058", null)) {
                    // foi pressionado não no dialogo, então não posso
                    // sair da tela
                    this.campoData.getComponenteFoco()
                            .requestFocusInWindow();
                    return false;
                }
                else {
	                // foi pressionado sim no dialogo, então posso sair da tela
	                this.conta.getData().clearRetornosValidacoes();
	                final Escrituracao escrituracao = ScreenNavigator
	                        .getDeclaracaoAtual().getEscrituracao();
	                List<Conta> listaContas = escrituracao.obterMesEscrituracaoAbaSelecionada(this.abaEscrituracao).itens();
	                listaContas.remove(this.conta);
                }
            } else {
                Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
                // With a valid date, blank entries are removed from the month before leaving.
                escrituracao.obterMesEscrituracaoAbaSelecionada(this.abaEscrituracao).removerContasEmBranco();
            }
        }

        return true;
    }

    public final Conta getConta() {
		return conta;
	}

    /**
     * Inclui uma nova conta com a mesma data e tipo da conta atual e passa a editá-la.
     */
    void botaoIncluirNovoActionPerformed(ActionEvent evt) {
    	// The current entry must pass validarEntrada and then validarContas before a new one is
    	// added.
    	this.ignorarValidacao = false;
    	if (validarEntrada() && validarContas()) {
    		Conta novaConta = new Conta();
    		// The new entry's value starts read-only and disabled, and it copies the current
    		// entry's date and type.
    		novaConta.getValor().setReadOnly(true);
    		novaConta.getValor().setHabilitado(false);
    		novaConta.getData().setConteudo(this.conta.getData());
    		novaConta.getCodTipoContaSelecao().setConteudo(this.conta.getCodTipoContaSelecao());
    		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao()
    				.obterMesEscrituracaoAbaSelecionada(this.abaEscrituracao).recuperarLista().add(novaConta);
    		// From here on the panel edits the new entry. novo = true makes cancelar remove it,
    		// and configurarComponentes rebinds the fields and picks the flip side for it.
    		this.conta = novaConta;
    		this.novo = true;
    		configurarComponentes();
    		painelComCpf.setConta(novaConta);
    		painelSemCpf.setConta(novaConta);
    	}
    }

	/**
	 * Builds the widgets and two GroupLayouts; it reads this.conta for the type combo, so conta
	 * must already be set.
	 */
	private void initComponents() {

        this.rotuloTitulo = new JLabel();
        this.painelDados = new JPanel();
        this.rotuloConta = new JLabel();
        this.rotuloData = new JLabel();
        this.campoData = new JEditData();
        this.campoTipoConta = new ComboTipoConta(this.conta.getCodTipoContaSelecao().getConteudoAtual(0), this.conta.getCodTipoContaSelecao().getConteudoAtual(3));
        this.painelFlip = new JFlipComponentes();
        this.botaoIncluirNovo = new JButton();

        setBackground(new Color(241, 245, 249));

        this.rotuloTitulo.setFont(new Font("Arial", Font.BOLD, 12));
        this.rotuloTitulo.setForeground(new Color(0, 74, 106));
        this.rotuloTitulo.setText("Dados do Lançamento");

        this.painelDados.setBackground(new Color(255, 255, 255));
        this.painelDados.setBorder(BorderFactory
                .createLineBorder(new Color(211, 222, 232)));

        this.rotuloConta.setFont(new Font("Arial", Font.PLAIN, 11));
        this.rotuloConta.setForeground(new Color(89, 89, 89));
        this.rotuloConta.setText("Conta");
        this.rotuloConta.setFocusable(false);

        this.rotuloData.setFont(new Font("Arial", Font.PLAIN, 11));
        this.rotuloData.setForeground(new Color(89, 89, 89));
        this.rotuloData.setText("Data");
        this.rotuloData.setFocusable(false);

        this.campoData
                .setToolTipText("Informe a data da conta com dois dígitos para dia , mês e quatro para ano");

        this.botaoIncluirNovo.setText("Incluir Novo");
        this.botaoIncluirNovo
                .addActionListener(new BotaoIncluirNovoListener(this));

        GroupLayout painelDadosLayout = new GroupLayout(this.painelDados);
        
        this.painelDados.setLayout(painelDadosLayout);
        // Fixed sizes: the date field is 107 wide, the button is 101 wide after a 573 gap, and the
        // flip area is 320 high.
        painelDadosLayout
                .setHorizontalGroup(painelDadosLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(painelDadosLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(painelDadosLayout
                                        .createParallelGroup(GroupLayout.TRAILING, false)
                                        .add(this.painelFlip, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, this.rotuloData)
                                        .add(GroupLayout.LEADING, this.rotuloConta)
                                        .add(this.campoTipoConta, GroupLayout.DEFAULT_SIZE, 662, Short.MAX_VALUE)
                                        .add(GroupLayout.LEADING, this.campoData, GroupLayout.PREFERRED_SIZE, 107,
                                                GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE))
                        .add(painelDadosLayout
                                .createSequentialGroup()
                                .add(573, 573, 573)
                                .add(this.botaoIncluirNovo,
                                        GroupLayout.PREFERRED_SIZE, 101,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)));
        painelDadosLayout
                .setVerticalGroup(painelDadosLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(painelDadosLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .add(this.rotuloData)
                                .addPreferredGap(
                                        LayoutStyle.RELATED)
                                .add(this.campoData, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.RELATED)
                                .add(this.rotuloConta)
                                .add(3, 3, 3)
                                .add(this.campoTipoConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.UNRELATED)
                                .add(this.painelFlip, GroupLayout.PREFERRED_SIZE, 320,
                                                GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.RELATED)
                                .add(this.botaoIncluirNovo)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)));

        // Focusing the date field does not select its text.
        this.campoData.setSelecionaTextoOnFocusGained(false);
        this.campoData.getAccessibleContext().setAccessibleName("");
        this.campoTipoConta.getAccessibleContext().setAccessibleName("");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout
                .createParallelGroup(GroupLayout.LEADING)
                .add(layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(layout
                                .createParallelGroup(GroupLayout.LEADING)
                                .add(layout.createSequentialGroup()
                                                .add(this.painelDados, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addContainerGap())
                                .add(layout.createSequentialGroup()
                                        .add(this.rotuloTitulo)
                                        .add(556, 556, 556)))));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout
                        .createSequentialGroup()
                        .addContainerGap()
                        .add(this.rotuloTitulo)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(this.painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));
    }

    // Variables declaration

    private ComboTipoConta campoTipoConta;
    private JButton botaoIncluirNovo;
    private JEditData campoData;
    /**
     * Package-private, unlike the other widgets, and swapped between the two sub-panels by
     * configurarComponentes.
     */
    JFlipComponentes painelFlip;
    private JLabel rotuloTitulo;
    private JLabel rotuloData;
    private JLabel rotuloConta;
    private JPanel painelDados;

    // End of variables declaration
}
