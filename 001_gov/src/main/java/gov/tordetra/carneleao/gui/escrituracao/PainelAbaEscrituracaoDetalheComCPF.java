/*
 * Form for the payer and beneficiary CPFs, the description (histórico) and the value of one
 * cash-book entry, shown on one side of the entry detail screen's flip area. preencherCampos binds
 * the fields to the Conta and derives the check boxes and enabled states from its indicator
 * fields. The static alterar methods do the reverse when a box is toggled, writing the indicator
 * back into the Conta. Checking "payer is beneficiary" copies the payer CPF into the beneficiary
 * field and locks it. Checking "CPF not informed" empties and locks the beneficiary CPF. Type
 * codes starting with "4" or "5" disable and empty both CPFs.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.CalendarUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.gui.xbeans.JEditMemo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;

public class PainelAbaEscrituracaoDetalheComCPF extends PainelDemonstrativoAb {

    Conta conta = null;
    /**
     * Month tab key, passed on to the list screen by avancar.
     */
    String periodo;
    JCheckBox checkCpfNaoInformado;
    JCheckBox checkTitularBeneficiario;
    JEditCPF campoCpfBeneficiario;
    JEditCPF campoCpfTitular;
    
    private JEditMemo campoHistorico;
    private JEditValor campoValor;
    private JLabel labelHistorico;
    private JLabel labelValor;
    private JPanel painelDados;
    private JLabel labelBeneficiario;
    private JLabel labelCpfBeneficiario;
    private JLabel labelCpfTitular;
    private JLabel labelTitular;

    public PainelAbaEscrituracaoDetalheComCPF(Conta conta, String periodo, boolean incluindo) {
        this.conta = conta;
        this.periodo = periodo;

        initComponents();
        preencherCampos();
        this.checkTitularBeneficiario.addActionListener(new AcaoTitularBeneficiario(this));
        this.checkCpfNaoInformado.addActionListener(new CpfCheckboxListener(this));
        this.conta.getData().addValidador(new ValidadorMesAnoComCPF(this, (byte) 3));
        this.checkTitularBeneficiario.setBackground(Color.WHITE);
        this.checkCpfNaoInformado.setBackground(Color.WHITE);
        Escrituracao escrituracao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao();
        escrituracao.obterNumMesPorAba(periodo);
        CalendarUtil.configurarTabulacao(this.campoHistorico.getComponenteFoco());
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração");//$NON-NLS-1$
    }

    @Override
    public final String getHelpID() {
        return "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração";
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
     * Shows the list without the duplicate check that the detail screen's avancar makes.
     */
    @Override
    public final void avancar() {
        ScreenNavigator.showPanel(new PainelDadosEscrituracao(this.periodo));
    }

    @Override
    public final boolean podeAvancar() {
        return true;
    }

    private void initComponents() {

        this.painelDados = new javax.swing.JPanel();
        this.labelHistorico = new javax.swing.JLabel();
        this.labelValor = new javax.swing.JLabel();
        this.campoValor = new JEditValor();
        this.campoHistorico = new JEditMemo();
        this.labelTitular = new javax.swing.JLabel();
        this.labelCpfTitular = new javax.swing.JLabel();
        this.campoCpfTitular = new JEditCPF();
        this.labelBeneficiario = new javax.swing.JLabel();
        this.labelCpfBeneficiario = new javax.swing.JLabel();
        this.campoCpfBeneficiario = new JEditCPF();
        this.checkTitularBeneficiario = new javax.swing.JCheckBox();
        this.checkCpfNaoInformado = new javax.swing.JCheckBox();

        this.setBackground(new Color(255, 255, 255));

        this.painelDados.setBackground(new Color(255, 255, 255));
        this.painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        this.labelHistorico.setFont(new Font("Arial", 0, 11));
        this.labelHistorico.setForeground(new Color(89, 89, 89));
        this.labelHistorico.setText("Histórico");
        this.labelHistorico.setFocusable(false);

        this.labelValor.setFont(new Font("Arial", 0, 11));
        this.labelValor.setForeground(new Color(89, 89, 89));
        this.labelValor.setText("Valor");

        this.campoHistorico.setMaxChars(250);

        this.labelTitular.setFont(new Font("Arial", 0, 11));
        this.labelTitular.setForeground(new Color(89, 89, 89));
        this.labelTitular.setText("Titular do Pagamento");

        this.labelCpfTitular.setFont(new Font("Arial", 0, 11));
        this.labelCpfTitular.setForeground(new Color(89, 89, 89));
        this.labelCpfTitular.setText("CPF");

        this.labelBeneficiario.setFont(new Font("Arial", 0, 11));
        this.labelBeneficiario.setForeground(new Color(89, 89, 89));
        this.labelBeneficiario.setText("Beneficiário do Serviço");

        this.labelCpfBeneficiario.setFont(new Font("Arial", 0, 11));
        this.labelCpfBeneficiario.setForeground(new Color(89, 89, 89));
        this.labelCpfBeneficiario.setText("CPF");
        
        this.checkTitularBeneficiario.setFont(new Font("Arial", 0, 11));
        this.checkTitularBeneficiario.setForeground(new Color(89, 89, 89));
        this.checkTitularBeneficiario.setText("Titular do pagamento é o próprio beneficiário do serviço");

        this.checkCpfNaoInformado.setFont(new Font("Arial", 0, 11));
        this.checkCpfNaoInformado.setForeground(new Color(89, 89, 89));
        this.checkCpfNaoInformado.setText("CPF não informado");
        
        GroupLayout painelDadosLayout = new GroupLayout(this.painelDados);
        this.painelDados.setLayout(painelDadosLayout);
        // Each check box sits in a sequential group after the CPF field it controls, so it appears
        // on the same row.
        painelDadosLayout.setHorizontalGroup(
                painelDadosLayout.createParallelGroup(GroupLayout.LEADING)
                .add(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelDadosLayout.createParallelGroup(GroupLayout.LEADING)
                .add(this.campoHistorico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(painelDadosLayout.createSequentialGroup()
                .add(painelDadosLayout.createParallelGroup(GroupLayout.LEADING)
                .add(this.labelHistorico)
                .add(this.labelValor)
                .add(this.campoValor, -2, 185, -2)
                .add(this.labelTitular)
                .add(painelDadosLayout.createSequentialGroup()
                .add(this.labelCpfTitular)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.campoCpfTitular, -2, 135, -2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.checkTitularBeneficiario))
                .add(this.labelBeneficiario)
                .add(painelDadosLayout.createSequentialGroup()
                .add(this.labelCpfBeneficiario)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.campoCpfBeneficiario, -2, 135, -2)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.checkCpfNaoInformado)))
                .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));
        // BASELINE groups align each CPF label, field and check box on one text line. Fixed
        // 18-pixel gaps separate the payer, beneficiary and description blocks.
        painelDadosLayout.setVerticalGroup(
                painelDadosLayout.createParallelGroup(GroupLayout.LEADING)
                .add(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .add(this.labelTitular)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelDadosLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.labelCpfTitular)
                .add(this.campoCpfTitular, -2, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(this.checkTitularBeneficiario))
                .add(18, 18, 18)
                .add(this.labelBeneficiario)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelDadosLayout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.labelCpfBeneficiario)
                .add(this.campoCpfBeneficiario, -2, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(this.checkCpfNaoInformado))
                .add(18, 18, 18)
                .add(this.labelHistorico)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.campoHistorico, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(this.labelValor)
                .add(2, 2, 2)
                .add(this.campoValor, -2, -1, -2)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        this.campoValor.getAccessibleContext().setAccessibleName("Valor");
        this.campoHistorico.getAccessibleContext().setAccessibleName("Histórico");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(this.painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                layout.createSequentialGroup().add(this.painelDados, -2, -1, -2).add(0, 33, Short.MAX_VALUE)));
        // The observer goes on the Conta given at construction. setConta adds another one for each
        // later Conta.
        this.conta.getCodTipoContaSelecao().addObservador(new ObservadorTipoContaComCPF(this));

    }

    /**
     * Each box is checked only when its indicator's unformatted value equals Logico.SIM; any other
     * value, empty included, leaves it unchecked. The rules then run in order: no CPF empties and
     * disables the beneficiary CPF; payer-is-beneficiary disables that field and the no-CPF box; a
     * "4" or "5" type disables everything through habilitarCampos(false). The method only ever
     * disables widgets and never re-enables them.
     */
    public final void preencherCampos() {
        this.campoHistorico.setInformacao(this.conta.getHistorico());
        this.campoValor.setInformacao(this.conta.getValor());
        this.campoCpfTitular.setInformacao(this.conta.getCpfTitularPagamento());
        this.campoCpfBeneficiario.setInformacao(this.conta.getCpfBeneficiarioServico());
        this.checkTitularBeneficiario.setSelected(this.conta.getIndTitularEhBeneficiario().naoFormatado().equals(Logico.SIM));
        this.checkCpfNaoInformado.setSelected(this.conta.getIndBeneficiarioNaoPossuiCPF().naoFormatado().equals(Logico.SIM));
        if(this.checkCpfNaoInformado.isSelected()){
            this.campoCpfBeneficiario.getInformacao().clear();
            this.campoCpfBeneficiario.getInformacao().setHabilitado(false);   
        }
        if (this.checkTitularBeneficiario.isSelected()) {
            this.campoCpfBeneficiario.getInformacao().setHabilitado(false);
            this.checkCpfNaoInformado.setEnabled(false);
        }
        if (this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("4")
                || this.conta.getCodTipoContaSelecao().naoFormatado().startsWith("5")) {
            this.habilitarCampos(false);
        }
    }

    /**
     * Disabling first empties both CPF values, so switching the type to 4 or 5 discards any CPFs
     * already typed. Enabling only turns the widgets back on; it does not restore the values or
     * look at the check boxes.
     */
    private void habilitarCampos(final boolean habilitado) {
        this.labelTitular.setEnabled(habilitado);
        this.labelCpfTitular.setEnabled(habilitado);
        this.labelCpfBeneficiario.setEnabled(habilitado);
        this.labelBeneficiario.setEnabled(habilitado);
        if (!habilitado) {
            this.campoCpfTitular.getInformacao().clear();
            this.campoCpfBeneficiario.getInformacao().clear();
        }
        this.campoCpfTitular.getInformacao().setHabilitado(habilitado);
        this.campoCpfBeneficiario.getInformacao().setHabilitado(habilitado);
        this.checkTitularBeneficiario.setEnabled(habilitado);
        this.checkCpfNaoInformado.setEnabled(habilitado);
        this.checkTitularBeneficiario.setBackground(Color.WHITE);
        this.checkCpfNaoInformado.setBackground(Color.WHITE);
    }

    /**
     * Always returns true; this panel adds no validation of its own.
     */
    public final boolean validar() {
        return true;
    }

    public final Conta getConta() {
        return this.conta;
    }

    /**
     * Points the panel at another entry and adds an observer to that entry's type selection; the
     * previous entry keeps its own observer. The fields are refilled, and then the no-CPF box is
     * re-enabled unless payer-is-beneficiary is SIM, because preencherCampos never re-enables it.
     */
    public final void setConta(final Conta conta) {
        this.conta = conta;
        this.conta.getCodTipoContaSelecao().addObservador(new ObservadorTipoContaComCPF(this));
        preencherCampos();
        if (!this.conta.getIndTitularEhBeneficiario().naoFormatado().equals(Logico.SIM)){
            this.checkCpfNaoInformado.setEnabled(true);
        }
            
    }

    // Copia o CPF do titular para o beneficiario quando ambos sao a mesma pessoa
    static void alterarTitularBeneficiario(PainelAbaEscrituracaoDetalheComCPF painel, String valor) {
        // The box state, not valor, chooses the branch. Both branches clear the no-CPF box and
        // store Logico.NAO in its indicator, since the two options exclude each other. Unchecking
        // also empties the beneficiary CPF and enables it and the box. The copy of the payer CPF
        // is made once, at toggle time.
        if (painel.checkTitularBeneficiario.isSelected()) {
            painel.campoCpfBeneficiario.getInformacao().setConteudo(painel.campoCpfTitular.getInformacao().naoFormatado());
            painel.campoCpfBeneficiario.getInformacao().setHabilitado(false);
            painel.checkCpfNaoInformado.setSelected(false);
            painel.conta.getIndBeneficiarioNaoPossuiCPF().setConteudo(Logico.NAO);
            painel.checkCpfNaoInformado.setEnabled(false);
        } else {
            painel.campoCpfBeneficiario.getInformacao().clear();
            painel.campoCpfBeneficiario.getInformacao().setHabilitado(true);
            painel.checkCpfNaoInformado.setSelected(false);
            painel.conta.getIndBeneficiarioNaoPossuiCPF().setConteudo(Logico.NAO);
            painel.checkCpfNaoInformado.setEnabled(true);
        }
        // Written last, after the no-CPF indicator has been reset.
        painel.conta.getIndTitularEhBeneficiario().setConteudo(valor);
    }

    /**
     * Checking empties and disables the beneficiary CPF. Unchecking only re-enables it, so it
     * stays empty. valor is stored as the no-CPF indicator, while the branch follows the box
     * state.
     */
    static void alterarCpfNaoInformado(PainelAbaEscrituracaoDetalheComCPF painel, String valor) {
        if (painel.checkCpfNaoInformado.isSelected()) {
            painel.campoCpfBeneficiario.getInformacao().clear();
            painel.campoCpfBeneficiario.getInformacao().setHabilitado(false);
        } else {
            painel.campoCpfBeneficiario.getInformacao().setHabilitado(true);
        }
        painel.conta.getIndBeneficiarioNaoPossuiCPF().setConteudo(valor);
    }

    /**
     * Lets other classes in the package call the private habilitarCampos.
     */
    static void aplicarHabilitacaoCampos(PainelAbaEscrituracaoDetalheComCPF painel, boolean habilitado) {
        painel.habilitarCampos(habilitado);
    }
}
