/*
 * A Swing panel that lets the user pick months and print, preview or export to PDF the Darf
 * payment slips of one Carnê-Leão declaration. The constructor opens the declaration if no other
 * is open and reads the tax due for each month. It disables months with nothing due, then runs
 * ajustarValores to carry amounts under 10,00 forward into a later month. Ticking month boxes
 * updates mesesSelecionados and enables Ok through itemStateChanged. botaoOkActionPerformed then
 * passes the adjusted values and the selection to ImpressaoDARF, using whichever of the three
 * radio actions is selected.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.impressao.ImpressaoDARF;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.text.JTextComponent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Registered as the ItemListener of all twelve month checkboxes, so any tick or untick of a month
 * lands in itemStateChanged.
 */
public class PainelImprimirDarf extends JPanel implements ItemListener {

    /**
     * Identifies the declaration whose Darfs are printed; set only by the one-argument constructor
     * and used again in botaoOkActionPerformed to reopen the declaration and build the print job.
     */
    IdDeclaracaoCarneLeao declaracaoId;
    /**
     * The twelve month checkboxes in calendar order, index 0 for January and 11 for December;
     * labelsInfo, mesesSelecionados and valores use the same indexing.
     */
    JCheckBox[] checkMeses;
    /**
     * Mirror of the checkbox states, rebuilt from scratch on every itemStateChanged call and
     * handed unchanged to ImpressaoDARF as the list of months to print.
     */
    boolean[] mesesSelecionados;
    /**
     * Info icons beside each month, hidden at start and shown by ajustarValores for months whose
     * amount was carried forward.
     */
    private JLabel[] labelsInfo;
    /**
     * Starts as twelve empty slots and is replaced by the constructor's monthly array when
     * ajustarValores runs; after that it holds the adjusted amounts that ImpressaoDARF receives.
     */
    Valor[] valores = new Valor[12];
    /**
     * Guard flag set only while itemStateChanged unticks checkTodosMeses itself, so that
     * checkTodosMesesItemStateChanged does nothing during that programmatic change.
     */
    boolean atualizandoSelecao = false;

    /**
     * Builds only the widgets; the declaration-dependent setup is done by the one-argument
     * constructor, which must call this first so every component exists before it is touched.
     */
    public PainelImprimirDarf() {
        initComponents();

        // Gives the three buttons their tab traversal order Ok, Cancelar, Ajuda.
        DialogUtils.setTabTraversalKeys(new JButton[]{botaoOk, botaoCancelar, botaoAjuda});
        // The panel and the Ajuda button share the same help topic, so help opened from either
        // place shows the same page.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Darf");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Darf");
    }

    /** Cria o painel de impressao de Darf para a declaracao informada.
     * @param declaracaoId 
     */
    public PainelImprimirDarf(IdDeclaracaoCarneLeao declaracaoId) {
        // Must come first: the code below dereferences campoCpf, the month checkboxes and the
        // labels, which only exist after initComponents has run.
        this();
        this.declaracaoId = declaracaoId;
        // Shows the declaration's CPF in a read-only field; the cast assumes the CPF editor
        // component is a text component.
        campoCpf.setInformacao(declaracaoId.getCpf());
        ((JTextComponent) campoCpf.getComponenteEditor()).setEditable(false);
        // The order of this array fixes the mapping from index to month, and that index is matched
        // against the position in the monthly list read further down.
        checkMeses = new JCheckBox[]{checkJaneiro, checkFevereiro, checkMarco, checkAbril, checkMaio, checkJunho, checkJulho, checkAgosto, checkSetembro, checkOutubro, checkNovembro, checkDezembro};

        labelsInfo = new JLabel[]{labelInfoJaneiro, labelInfoFevereiro, labelInfoMarco, labelInfoAbril, labelInfoMaio, labelInfoJunho, labelInfoJulho, labelInfoAgosto, labelInfoSetembro, labelInfoOutubro, labelInfoNovembro, labelInfoDezembro};

        // Fresh boolean arrays already hold false, so the explicit assignment in the loop only
        // makes the starting state visible.
        mesesSelecionados = new boolean[12];
        for (int i = 0; i < mesesSelecionados.length; i++) {
            mesesSelecionados[i] = false;
            // Listeners are attached before any month is disabled or selected, so later
            // programmatic selections from checkTodosMesesItemStateChanged also pass through
            // itemStateChanged.
            checkMeses[i].addItemListener(this);
            // Info icons stay hidden unless ajustarValores finds a carried amount for that month.
            labelsInfo[i].setVisible(false);
        }
        // Overrides the default Visualizar choice set in initComponents when the platform is
        // configured for direct printing.
        if(ScreenUtil.isImpressaoDireta()) {
            radioImprimir.setSelected(true);
        }
        
        try {
            // Abre a declaracao somente se ela ainda nao estiver aberta
            boolean abriuDeclaracao = false;
            // Tracks whether this code opened the declaration itself, so it closes only what it
            // opened and leaves a declaration the user already has open untouched.
            if (!ScreenNavigator.hasDeclaracao()) {
                CarneLeaoFacade.abreDeclaracao(declaracaoId);
                abriuDeclaracao = true;
            }
            
            // Recalcula os totalizadores
            DeclaracaoCarneLeao declaracao = CarneLeaoFacade.getInstancia().getDeclaracao(declaracaoId);
            // Totalizers are recalculated only when the declaration uses the livro caixa, marked
            // by the string "S"; otherwise the stored monthly results are read as they are.
            if (declaracao.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().asString().equals("S")) {
                declaracao.getEscrituracao().recalculaTotalizadores(declaracao);
            }
            int i = 0;
            Valor[] valoresMes = new Valor[12];
            // The i-th entry of the apuração list is stored at index i and later matched to the
            // i-th checkbox, so the list order decides which month receives which amount.
            for (Iterator iterator = declaracao.getDemonstrativoApuracao().getColecaoDemonstrativo().recuperarLista().iterator(); iterator.hasNext();) {
                MesApuracao mesApuracao = (MesApuracao) iterator.next();
                // Building a new Valor from the formatted text gives an independent object, so the
                // clearing and adding done in ajustarValores never touches the declaration's own
                // imposto a pagar.
                valoresMes[i] = new Valor(mesApuracao.getImpostoAPagar().getConteudoFormatado());
                // A month whose formatted tax is exactly "0,00" has no Darf to print, so its
                // checkbox is disabled before the carry-forward runs.
                if (mesApuracao.getImpostoAPagar().getConteudoFormatado().equals("0,00")) {
                    desabilitarMes(i);
                }
                i++;
            }

            // Runs after the zero months are disabled, so a month emptied by the carry-forward is
            // disabled on top of any already-disabled zero month.
            ajustarValores(valoresMes);

            // Closes the declaration only when this constructor opened it.
            if (abriuDeclaracao) {
                CarneLeaoFacade.fechaDeclaracao();
            }

        } catch (HashInvalidoException ex) {
            // An invalid-hash failure while opening or reading the declaration is handed to the
            // navigator's common error handling; the panel then stays with whatever state was set
            // before the failure.
            ScreenNavigator.handleError(ex);
        }
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // Recounts every checkbox instead of trusting the event's source, so mesesSelecionados
        // always matches the visible state even after a bulk change from checkTodosMeses.
        int numeroMesesSelecionados = 0;
        for (int i = 0; i < checkMeses.length; i++) {
            mesesSelecionados[i] = checkMeses[i].isSelected();
            if (mesesSelecionados[i]) {
                numeroMesesSelecionados++;
            }
        }
        // Ok stays disabled until at least one month is ticked; for example, ticking March then
        // unticking it brings the count back to 0 and disables Ok again.
        botaoOk.setEnabled(numeroMesesSelecionados > 0);

        // Unticking any single month while "all months" is ticked clears the "all months" box. The
        // flag stops checkTodosMesesItemStateChanged from reacting, so the other ticked months
        // keep their state.
        if (e.getStateChange() == ItemEvent.DESELECTED && checkTodosMeses.isSelected()) {
            atualizandoSelecao = true;
            checkTodosMeses.setSelected(false);
            atualizandoSelecao = false;
        }
    }

    // Valores abaixo de R$10,00 sao acumulados e somados ao proximo mes com imposto suficiente
    private void ajustarValores(Valor[] valores) {
        // Takes over the caller's array, so the adjustments below are what botaoOkActionPerformed
        // later prints.
        this.valores = valores;
        // Holds the running total carried from earlier months; null means nothing is being
        // carried.
        Valor acumulador = null;
        // Becomes true at index 11 (December), where no later month exists to receive a carried
        // amount.
        boolean ultimoMes = false;
        for (int i = 0; i < 12; i++) {
            boolean observarInfo = false;
            if (i == 11) {
                ultimoMes = true;
            }

            // Records before any clearing whether this month itself was under 10,00, because the
            // month's value may be emptied further down.
            if (!valores[i].isVazio() && valores[i].comparacao("<", "10,00")) {
                observarInfo = true;
            }

            // Example: January 4,00, February 3,00, March 5,00. January goes into the carry, and
            // February joins it for a total of 7,00, with both months cleared and disabled. March
            // then gets 7,00 + 5,00 = 12,00, and the carry is released.
            if (acumulador != null) { // Alguma coisa no acumulador
                // The sum of the carried amount and this month is tested against 10,00. While it
                // stays below, this month is also absorbed, emptied and disabled.
                if (acumulador.operacao('+', valores[i]).comparacao("<", "10,00")) { // acumulando novamente
                    acumulador.append('+', valores[i]);
                    valores[i].clear();
                    desabilitarMes(i);
                } else { // liberando o acumulador
                    // This month absorbs the carry, so its Darf prints the combined amount and the
                    // carry starts over as empty.
                    valores[i].append('+', acumulador);
                    acumulador = null;
                    // Releasing in December ends the loop; with i at 11 there is no further
                    // iteration anyway.
                    if (ultimoMes) {
                        break;
                    }
                }
            } else { // acumulador vazio ainda
                // With nothing carried, a non-empty month under 10,00 starts a new carry. A month
                // of 10,00 or more is left as it is.
                if (!valores[i].isVazio() && valores[i].comparacao("<", "10,00")) { // jogando para o acumulador
                    // A separate Valor is built from the text so that clearing valores[i] on the
                    // next line does not also empty the carried amount.
                    acumulador = new Valor(valores[i].getConteudoFormatado());
                    valores[i].clear();
                    desabilitarMes(i);
                }
            }

            // The info icon appears only for a month that was under 10,00 and ended up empty,
            // meaning its amount moved forward. December never gets one, even when its amount
            // stays in the carry with no later month to receive it.
            if (observarInfo && valores[i].isVazio() && !ultimoMes) {
                labelsInfo[i].setVisible(true);
            }

        }
    }

    /**
     * Disables one month's checkbox without changing its selection. When this leaves no month
     * enabled, checkTodosMeses is disabled too, because it would have nothing to select.
     */
    private void desabilitarMes(int indice) {
        checkMeses[indice].setEnabled(false);
        // Stops at the first enabled checkbox; only a full pass without finding one disables the
        // "all months" box.
        boolean todosDesabilitados = true;
        for (int i = 0; i < checkMeses.length; i++) {
             if(checkMeses[i].isEnabled()) {
                  todosDesabilitados = false;
                  break;
             }
        }
        if(todosDesabilitados) {
            checkTodosMeses.setEnabled(false);
        }
    }

    /**
     * Reads the final checkbox states, reopens the declaration briefly for the contact data and
     * builds one ImpressaoDARF job. The selected radio button then decides whether the job is
     * previewed, exported or printed.
     */
    void botaoOkActionPerformed(ActionEvent evt) {
        try {
            // Checks the selection again even though Ok is enabled only with a ticked month. With
            // nothing ticked, an info message is shown and the dialog stays open.
            boolean nenhumSelecionado = true;
            for (int i = 0; i < checkMeses.length; i++) {
                if (checkMeses[i].isSelected()) {
                    nenhumSelecionado = false;
                    break;
                }
            }
            if (nenhumSelecionado) {
                DialogUtils.showInfo("000010");
                return;
            }
            // The dialog window is hidden before the report is built, so preview or print windows
            // are not covered by it.
            DialogUtils.hideRootWindow(this);

            // Same open-only-if-needed pattern as the constructor; the declaration is needed only
            // to read the phone DDD and number.
            boolean abriuDeclaracao = false;
            if (!ScreenNavigator.hasDeclaracao()) {
                CarneLeaoFacade.abreDeclaracao(declaracaoId);
                abriuDeclaracao = true;
            }
            String cpf = declaracaoId.getCpf().asString();
            String nome = declaracaoId.getNome().asString();
            // The phone fields come from the declaration's identification section, while the CPF
            // and name above are read straight from declaracaoId.
            String ddd = CarneLeaoFacade.getInstancia().getDeclaracao(declaracaoId).getIdentificacao().getDddTelefone().asString();
            String telefone = CarneLeaoFacade.getInstancia().getDeclaracao(declaracaoId).getIdentificacao().getNumTelefone().asString();
            if (abriuDeclaracao) {
                CarneLeaoFacade.fechaDeclaracao();
            }

            // Passes the adjusted valores and mesesSelecionados together, so each ticked month
            // prints with the amount left after carry-forward, which can include earlier months'
            // small amounts.
            ImpressaoDARF impressao = new ImpressaoDARF("Darf", "relDarf.jasper", valores, declaracaoId.getPathArquivo(), "/classe", cpf, nome, ddd, telefone, mesesSelecionados);
            // grupoAcoes keeps only one radio selected, so exactly one of these three actions
            // runs.
            if (radioVisualizar.isSelected()) {
                impressao.visualizar();
            } else if (radioGerarPDF.isSelected()) {
                impressao.gerarPDF();
            } else if (radioImprimir.isSelected()) {
                impressao.imprimir();
            }
        } catch (HashInvalidoException ex) {
            // Failures opening the declaration go to the same common error handling as in the
            // constructor; the dialog is already hidden at that point.
            ScreenNavigator.handleError(ex);
        }
    }

    /**
     * Closes the dialog without printing; the declaration is not touched here.
     */
    void botaoCancelarActionPerformed(ActionEvent evt) {
        DialogUtils.hideRootWindow(this);
    }

    /**
     * Copies the "all months" state onto every month, but only while the change comes from the
     * user and not from the reset done in itemStateChanged.
     */
    void checkTodosMesesItemStateChanged(ItemEvent evt) {
        if (!atualizandoSelecao) {
            boolean selecionado = checkTodosMeses.isSelected();
            for (int i = 0; i < checkMeses.length; i++) {
                // Disabled months, whether zero-valued or emptied by the carry-forward, are
                // skipped, so they are never ticked and never printed.
                if (checkMeses[i].isEnabled()) {
                    checkMeses[i].setSelected(selecionado);
                }
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        // The radios share grupoAcoes, which allows only one print action to be selected at a
        // time.
        grupoAcoes = new javax.swing.ButtonGroup();
        botaoOk = new javax.swing.JButton();
        botaoCancelar = new javax.swing.JButton();
        botaoAjuda = new javax.swing.JButton();
        panelPrincipal = new javax.swing.JPanel();
        labelCpf = new javax.swing.JLabel();
        campoCpf = new serpro.ppgd.gui.xbeans.JEditCPF();
        panelOpcoes = new javax.swing.JPanel();
        panelRadios = new javax.swing.JPanel();
        radioVisualizar = new javax.swing.JRadioButton();
        radioGerarPDF = new javax.swing.JRadioButton();
        radioImprimir = new javax.swing.JRadioButton();
        panelMeses = new javax.swing.JPanel();
        checkTodosMeses = new javax.swing.JCheckBox();
        panelGradeMeses = new javax.swing.JPanel();
        checkJaneiro = new javax.swing.JCheckBox();
        checkFevereiro = new javax.swing.JCheckBox();
        checkMarco = new javax.swing.JCheckBox();
        checkAbril = new javax.swing.JCheckBox();
        checkMaio = new javax.swing.JCheckBox();
        checkJunho = new javax.swing.JCheckBox();
        checkJulho = new javax.swing.JCheckBox();
        checkAgosto = new javax.swing.JCheckBox();
        checkSetembro = new javax.swing.JCheckBox();
        checkOutubro = new javax.swing.JCheckBox();
        checkNovembro = new javax.swing.JCheckBox();
        checkDezembro = new javax.swing.JCheckBox();
        labelInfoJaneiro = new javax.swing.JLabel();
        labelInfoFevereiro = new javax.swing.JLabel();
        labelInfoMarco = new javax.swing.JLabel();
        labelInfoAbril = new javax.swing.JLabel();
        labelInfoMaio = new javax.swing.JLabel();
        labelInfoJunho = new javax.swing.JLabel();
        labelInfoAgosto = new javax.swing.JLabel();
        labelInfoJulho = new javax.swing.JLabel();
        labelInfoOutubro = new javax.swing.JLabel();
        labelInfoSetembro = new javax.swing.JLabel();
        labelInfoDezembro = new javax.swing.JLabel();
        labelInfoNovembro = new javax.swing.JLabel();

        setBackground(new java.awt.Color(241, 245, 249));
        setForeground(new java.awt.Color(255, 255, 255));
        botaoOk.setMnemonic('o');
        botaoOk.setText("Ok");
        // Ok starts disabled and is enabled only by itemStateChanged once a month is ticked.
        botaoOk.setEnabled(false);
        // Each button gets its own handler object that receives this panel.
        botaoOk.addActionListener(new AcaoOkDarf(this));

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new AcaoCancelarDarf(this));

        botaoAjuda.setMnemonic('a');
        botaoAjuda.setText("Ajuda");
        botaoAjuda.addActionListener(new AcaoAjudaDarf(this));

        panelPrincipal.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panelPrincipal.setOpaque(false);
        labelCpf.setFont(new java.awt.Font("Arial", 0, 11));
        labelCpf.setForeground(new java.awt.Color(0, 74, 106));
        labelCpf.setText("CPF selecionado:");

        panelOpcoes.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)), "Selecione a opção desejada:", 0, 0, new java.awt.Font("Dialog", 0, 10), new java.awt.Color(0, 74, 106)));
        panelOpcoes.setForeground(new java.awt.Color(89, 89, 89));
        panelOpcoes.setOpaque(false);
        panelRadios.setOpaque(false);
        panelRadios.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 12, 5));

        radioVisualizar.setBackground(new java.awt.Color(241, 245, 249));
        grupoAcoes.add(radioVisualizar);
        radioVisualizar.setFont(new java.awt.Font("Arial", 0, 11));
        // Visualizar is the default action unless the constructor later switches to Imprimir for
        // direct printing.
        radioVisualizar.setSelected(true);
        radioVisualizar.setText("Visualizar");
        panelRadios.add(radioVisualizar);

        radioGerarPDF.setBackground(new java.awt.Color(241, 245, 249));
        grupoAcoes.add(radioGerarPDF);
        radioGerarPDF.setFont(new java.awt.Font("Arial", 0, 11));
        radioGerarPDF.setText("Gerar imagem PDF");
        panelRadios.add(radioGerarPDF);

        radioImprimir.setBackground(new java.awt.Color(241, 245, 249));
        grupoAcoes.add(radioImprimir);
        radioImprimir.setFont(new java.awt.Font("Arial", 0, 11));
        radioImprimir.setText("Imprimir");
        panelRadios.add(radioImprimir);

        panelOpcoes.add(panelRadios);

        panelMeses.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)), "Selecione os meses que deseja imprimir:", 0, 0, new java.awt.Font("Dialog", 0, 10), new java.awt.Color(0, 74, 106)));
        panelMeses.setForeground(new java.awt.Color(89, 89, 89));
        panelMeses.setOpaque(false);
        checkTodosMeses.setBackground(new java.awt.Color(241, 245, 249));
        checkTodosMeses.setFont(new java.awt.Font("Arial", 0, 11));
        checkTodosMeses.setText("Todos os meses que possuem Darf");
        // The "all months" box has a separate listener object, not this panel's itemStateChanged.
        checkTodosMeses.addItemListener(new TodosMesesListener(this));

        panelGradeMeses.setOpaque(false);
        checkJaneiro.setBackground(new java.awt.Color(241, 245, 249));
        checkJaneiro.setFont(new java.awt.Font("Arial", 0, 11));
        checkJaneiro.setText("Janeiro");

        checkFevereiro.setBackground(new java.awt.Color(241, 245, 249));
        checkFevereiro.setFont(new java.awt.Font("Arial", 0, 11));
        checkFevereiro.setText("Fevereiro");

        checkMarco.setBackground(new java.awt.Color(241, 245, 249));
        checkMarco.setFont(new java.awt.Font("Arial", 0, 11));
        checkMarco.setText("Março");

        checkAbril.setBackground(new java.awt.Color(241, 245, 249));
        checkAbril.setFont(new java.awt.Font("Arial", 0, 11));
        checkAbril.setText("Abril");

        checkMaio.setBackground(new java.awt.Color(241, 245, 249));
        checkMaio.setFont(new java.awt.Font("Arial", 0, 11));
        checkMaio.setText("Maio");

        checkJunho.setBackground(new java.awt.Color(241, 245, 249));
        checkJunho.setFont(new java.awt.Font("Arial", 0, 11));
        checkJunho.setText("Junho");

        checkJulho.setBackground(new java.awt.Color(241, 245, 249));
        checkJulho.setFont(new java.awt.Font("Arial", 0, 11));
        checkJulho.setText("Julho");

        checkAgosto.setBackground(new java.awt.Color(241, 245, 249));
        checkAgosto.setFont(new java.awt.Font("Arial", 0, 11));
        checkAgosto.setText("Agosto");

        checkSetembro.setBackground(new java.awt.Color(241, 245, 249));
        checkSetembro.setFont(new java.awt.Font("Arial", 0, 11));
        checkSetembro.setText("Setembro");

        checkOutubro.setBackground(new java.awt.Color(241, 245, 249));
        checkOutubro.setFont(new java.awt.Font("Arial", 0, 11));
        checkOutubro.setText("Outubro");

        checkNovembro.setBackground(new java.awt.Color(241, 245, 249));
        checkNovembro.setFont(new java.awt.Font("Arial", 0, 11));
        checkNovembro.setText("Novembro");

        checkDezembro.setBackground(new java.awt.Color(241, 245, 249));
        checkDezembro.setFont(new java.awt.Font("Arial", 0, 11));
        checkDezembro.setText("Dezembro");

        labelInfoJaneiro.setFont(new java.awt.Font("Arial", 0, 11));
        // Every month label shares the same icon and tooltip, and its text is a single space; the
        // label only shows once ajustarValores makes it visible.
        labelInfoJaneiro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoJaneiro.setText(" ");
        labelInfoJaneiro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoFevereiro.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoFevereiro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoFevereiro.setText(" ");
        labelInfoFevereiro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoMarco.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoMarco.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoMarco.setText(" ");
        labelInfoMarco.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoAbril.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoAbril.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoAbril.setText(" ");
        labelInfoAbril.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoMaio.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoMaio.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoMaio.setText(" ");
        labelInfoMaio.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoJunho.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoJunho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoJunho.setText(" ");
        labelInfoJunho.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoAgosto.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoAgosto.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoAgosto.setText(" ");
        labelInfoAgosto.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoJulho.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoJulho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoJulho.setText(" ");
        labelInfoJulho.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoOutubro.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoOutubro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoOutubro.setText(" ");
        labelInfoOutubro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoSetembro.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoSetembro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoSetembro.setText(" ");
        labelInfoSetembro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoDezembro.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoDezembro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoDezembro.setText(" ");
        labelInfoDezembro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        labelInfoNovembro.setFont(new java.awt.Font("Arial", 0, 11));
        labelInfoNovembro.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png"))); // NOI18N
        labelInfoNovembro.setText(" ");
        labelInfoNovembro.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

        // Lays the months out in two columns, January to June on the left and July to December on
        // the right, each checkbox followed by its info label.
        GroupLayout panelGradeMesesLayout = new GroupLayout(panelGradeMeses);
        panelGradeMeses.setLayout(panelGradeMesesLayout);
        panelGradeMesesLayout.setHorizontalGroup(
            panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelGradeMesesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(checkJunho)
                    .addComponent(checkJaneiro)
                    .addComponent(checkFevereiro)
                    .addComponent(checkMarco)
                    .addComponent(checkAbril)
                    .addComponent(checkMaio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelInfoAbril)
                        .addComponent(labelInfoMarco)
                        .addComponent(labelInfoFevereiro)
                        .addComponent(labelInfoJaneiro))
                    .addComponent(labelInfoJunho)
                    .addComponent(labelInfoMaio))
                .addGap(18, 18, 18)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(checkDezembro)
                    .addComponent(checkNovembro)
                    .addComponent(checkJulho)
                    .addComponent(checkAgosto)
                    .addComponent(checkSetembro)
                    .addComponent(checkOutubro))
                .addGap(18, 18, 18)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelInfoDezembro)
                    .addComponent(labelInfoNovembro)
                    .addComponent(labelInfoOutubro)
                    .addComponent(labelInfoSetembro)
                    .addComponent(labelInfoAgosto)
                    .addComponent(labelInfoJulho))
                .addGap(0, 0, 0))
        );
        // Each row pairs month n with month n+6, for example January with July, aligned on their
        // text baseline.
        panelGradeMesesLayout.setVerticalGroup(
            panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelGradeMesesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkJaneiro)
                    .addComponent(labelInfoJaneiro)
                    .addComponent(checkJulho)
                    .addComponent(labelInfoJulho))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkFevereiro)
                    .addComponent(labelInfoFevereiro)
                    .addComponent(checkAgosto)
                    .addComponent(labelInfoAgosto))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkMarco)
                    .addComponent(labelInfoMarco)
                    .addComponent(checkSetembro)
                    .addComponent(labelInfoSetembro))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkAbril)
                    .addComponent(labelInfoAbril)
                    .addComponent(checkOutubro)
                    .addComponent(labelInfoOutubro))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkMaio)
                    .addComponent(checkNovembro)
                    .addComponent(labelInfoNovembro)
                    .addComponent(labelInfoMaio))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelGradeMesesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(checkJunho)
                    .addComponent(checkDezembro)
                    .addComponent(labelInfoDezembro)
                    .addComponent(labelInfoJunho))
                .addContainerGap())
        );

        // Places the "all months" checkbox directly above the month grid with no gap between them.
        GroupLayout panelMesesLayout = new GroupLayout(panelMeses);
        panelMeses.setLayout(panelMesesLayout);
        panelMesesLayout.setHorizontalGroup(
            panelMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelMesesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panelGradeMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkTodosMeses))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelMesesLayout.setVerticalGroup(
            panelMesesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelMesesLayout.createSequentialGroup()
                .addComponent(checkTodosMeses)
                .addGap(0, 0, 0)
                .addComponent(panelGradeMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Stacks the CPF row, the month panel and the action panel; the CPF editor has a fixed
        // preferred width of 134.
        GroupLayout panelPrincipalLayout = new GroupLayout(panelPrincipal);
        panelPrincipal.setLayout(panelPrincipalLayout);
        panelPrincipalLayout.setHorizontalGroup(
            panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPrincipalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(panelPrincipalLayout.createSequentialGroup()
                        .addComponent(labelCpf)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
                    .addComponent(panelOpcoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(panelMeses, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panelPrincipalLayout.setVerticalGroup(
            panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelPrincipalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPrincipalLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(labelCpf)
                    .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelMeses, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panelOpcoes, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Puts the main panel above a centered row of the three buttons, with a flexible gap of at
        // least 12 between them.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(panelPrincipal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botaoOk)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botaoCancelar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botaoAjuda)))
                .addContainerGap())
        );

        // Makes Ok, Cancelar and Ajuda the same width.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {botaoAjuda, botaoCancelar, botaoOk});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botaoOk)
                    .addComponent(botaoCancelar)
                    .addComponent(botaoAjuda))
                .addContainerGap())
        );
    }//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botaoAjuda;
    private javax.swing.JButton botaoCancelar;
    private javax.swing.JButton botaoOk;
    /**
     * Group that holds the three action radios, so selecting one deselects the others.
     */
    private javax.swing.ButtonGroup grupoAcoes;
    private javax.swing.JCheckBox checkAbril;
    private javax.swing.JCheckBox checkAgosto;
    private javax.swing.JCheckBox checkDezembro;
    private javax.swing.JCheckBox checkFevereiro;
    private javax.swing.JCheckBox checkJaneiro;
    private javax.swing.JCheckBox checkJulho;
    private javax.swing.JCheckBox checkJunho;
    private javax.swing.JCheckBox checkMaio;
    private javax.swing.JCheckBox checkMarco;
    private javax.swing.JCheckBox checkNovembro;
    private javax.swing.JCheckBox checkOutubro;
    private javax.swing.JCheckBox checkSetembro;
    /**
     * Unlike most generated fields, this one has package access.
     */
    JCheckBox checkTodosMeses;
    private serpro.ppgd.gui.xbeans.JEditCPF campoCpf;
    private javax.swing.JLabel labelCpf;
    private javax.swing.JPanel panelOpcoes;
    private javax.swing.JPanel panelPrincipal;
    private javax.swing.JPanel panelMeses;
    private javax.swing.JPanel panelRadios;
    private javax.swing.JPanel panelGradeMeses;
    private javax.swing.JLabel labelInfoAbril;
    private javax.swing.JLabel labelInfoAgosto;
    private javax.swing.JLabel labelInfoDezembro;
    private javax.swing.JLabel labelInfoFevereiro;
    private javax.swing.JLabel labelInfoJaneiro;
    private javax.swing.JLabel labelInfoJulho;
    private javax.swing.JLabel labelInfoJunho;
    private javax.swing.JLabel labelInfoMaio;
    private javax.swing.JLabel labelInfoMarco;
    private javax.swing.JLabel labelInfoNovembro;
    private javax.swing.JLabel labelInfoOutubro;
    private javax.swing.JLabel labelInfoSetembro;
    /**
     * Package-level radios read by botaoOkActionPerformed to choose among preview, PDF and
     * printing.
     */
    JRadioButton radioImprimir;
    JRadioButton radioGerarPDF;
    JRadioButton radioVisualizar;
    // End of variables declaration//GEN-END:variables

}
