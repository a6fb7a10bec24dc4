package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.gui.CarneLeaoTable;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.PainelComAbasAb;
import gov.tordetra.carneleao.gui.PainelClassNames;
import gov.tordetra.carneleao.gui.PainelListaAb2;
import gov.tordetra.carneleao.gui.demonstrativo.PainelAbaDemonstrativo;
import gov.tordetra.carneleao.gui.escrituracao.PainelAbaLancamentosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracaoMensal;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.gui.pendencia.LinhaPendencia;
import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.gui.pendencia.TablePendencia;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

/**
 * 
 *         Tabela de pendências que navega até a linha da pendência
 *         selecionada.
 * 
 */
@SuppressWarnings("serial")
public final class PendenciaNavigationTable extends TablePendencia {

    /**
     * Shared across all instances because these counters are static.
     */
    static int pendingCount = 0;

    static int selectionCount = 0;

    public PendenciaNavigationTable() {
        // Two columns, "Tipo" and "Campo", with preferred widths of 15 and 430; the model starts
        // with an empty row list.
        super(new TableModelPendencia(new String[] {
                "Tipo",
                "Campo" },
                1, new int[] { 15, 430 }, new ArrayList<>()));

        this.configuraLayout();
        this.addMouseListener(new PendenciaMouseListener(this));
        this.addMouseMotionListener(new PendenciaMouseMotionListener(this));
        // Icon cells and pendency-row cells share one renderer type so both columns render
        // consistently.
        this.setDefaultRenderer(ImageIcon.class, new PendenciaCellRenderer(this,
                (byte) 0));
        this.setDefaultRenderer(LinhaPendencia.class, new PendenciaCellRenderer(this,
                (byte) 0));
    }

    /**
     * 
     * Método não faz nada.<br>
     * <br>
     * {@inheritDoc}
     *
     *
     * @param negocio
     */
    @Override
    protected final void abrirDeclaracao(final ObjetoNegocio negocio) {
        // DO NOTHING
    }

    protected final ObjetoNegocio obterDeclaracaoAberta() {
        return CarneLeaoFacade.getInstancia().getDeclaracao();
    }

    /**
     * 
     *            Overrides the superclass behavior to selecionar a informação
     *            na aba da pendencia.
     * 
     * @param nomeFicha
     *            Nome da ficha a exibir.
     * @param pendencia
     *            Pendência cuja linha ficará selecionada.
     */
    @Override
    protected final void selecionarNodoArvore(final String nomeFicha,
            final Pendencia pendencia) {
        // Navigation mode is set to 1 before the panel is shown, and selecionaPendencia resets it
        // to 0 after the superclass finishes.
        ScreenUtil.setCurrentPage(1);
        String classePainel = classePainel(nomeFicha);
        ScreenNavigator.showPanelByName(classePainel);
        ScreenNavigator.getJanelaPrincipal2().selecionaFichaPorNome(classePainel);

        // Pendência é da escrituração mensal?
        if (pendencia.getCampoInformacao().getFicha().startsWith(
                PainelDadosEscrituracao.NOME_FICHA)) {
            // Componente está sendo referido através do mês - relativo.
            String s = pendencia.getCampoInformacao().getFicha();
            // The month is taken from the last word of the form name: for a name ending in "
            // janeiro" this yields "JAN" after taking three letters and upper-casing. A last word
            // shorter than three characters throws.
            int inicio = s.lastIndexOf(" ") + 1;
            String fimNome = s.substring(inicio, pendencia
                    .getCampoInformacao().getFicha().length());
            String mes = fimNome.substring(0, 3).toUpperCase();

            ((PainelComAbasAb) ScreenNavigator.getPainelAtual()).selecionarAba(mes, true);

            PainelDemonstrativoAb pp = ScreenNavigator.getPainelAtual();
            // These casts assume the current panel has tabs, the selected tab is a monthly panel,
            // and its selected inner tab is the entries tab; any other layout throws
            // ClassCastException.
            PainelDadosEscrituracaoMensal pdem = (PainelDadosEscrituracaoMensal) ((PainelComAbasAb) pp)
                    .getTabbedPane().getSelectedComponent();

            PainelAbaLancamentosEscrituracao abaLancamentos = (PainelAbaLancamentosEscrituracao) pdem
                    .getTabbedPane().getSelectedComponent();
            CarneLeaoTable tabela = abaLancamentos.getTabela();
            // The item number is one-based while model indexes are zero-based, so item 1 maps to
            // row 0. The model index is then converted to the view index so the right row is
            // selected when the table is sorted.
            int indice = pendencia.getNumItem() - 1;
            int linhaVisao = ((TableRowSorter<?>) tabela
                    .getRowSorter()).convertRowIndexToView(indice);
            tabela.setRowSelectionInterval(linhaVisao,
                    linhaVisao);
            abaLancamentos.exibirSelecao();
        }
        // Pendência do demonstrativo: a célula do mês e da coluna do campo.
        if (ScreenNavigator.getPainelAtual() instanceof PainelAbaDemonstrativo) {
            ((PainelAbaDemonstrativo) ScreenNavigator.getPainelAtual())
                    .selecionarInformacao(pendencia.getCampoInformacao());
        }
        // This check also runs after the monthly branch, so a pendency with a tab name can
        // reselect a tab after the month tab was chosen.
        if (pendencia.getNomeAba() != null) {
            PainelDemonstrativoAb pp = ScreenNavigator.getPainelAtual();
            if (pp instanceof PainelComAbasAb) {
                ((PainelComAbasAb) pp).selecionarAba(pendencia.getNomeAba(), true);

                // An item number of zero or below means there is no row to select, and only the tab is
                // shown.
                if (pendencia.getNumItem() > 0) {
                    if (((PainelComAbasAb) pp).getTabbedPane()
                            .getSelectedComponent() instanceof PainelListaAb2) {
                        PendenciaNavigationTable.selecionarLinha(pendencia,
                                (PainelListaAb2) ((PainelComAbasAb) pp).getTabbedPane()
                                        .getSelectedComponent());
                    }
                }
            }
        } else {
            if (pendencia.getNumItem() > 0) {
                PainelDemonstrativoAb p = ScreenNavigator.getPainelAtual();
                if (p instanceof PainelListaAb2) {
                    PendenciaNavigationTable.selecionarLinha(pendencia,
                            (PainelListaAb2) p);
                }
            }
        }
    }

    /**
     * 
     *      Seleciona na tabela do painel a linha da pendência.
     *
     * @param pendencia
     * @param p
     */
    private static void selecionarLinha(final Pendencia pendencia, final PainelDemonstrativoAb p) {
        // The cast assumes the caller has already checked that p is a PainelListaAb2.
        CarneLeaoTable tabela = ((PainelListaAb2) p)
                .getTabela();
        int indice = pendencia.getNumItem() - 1;
        // This assumes the table has a TableRowSorter; callers pass only item numbers above 0.
        int linhaVisao = ((TableRowSorter<?>) tabela
                .getRowSorter()).convertRowIndexToView(indice);
        tabela.setRowSelectionInterval(linhaVisao, linhaVisao);
        ((PainelListaAb2) p).exibirSelecao();
    }

    /**
     * Class of the panel of a ficha: the month tabs of the Livro Caixa for its entries, the
     * Identificação for the declarant's data, the Demonstrativo de Apuração for the rest.
     */
    static String classePainel(final String nomeFicha) {
        if (nomeFicha != null && nomeFicha.startsWith(PainelDadosEscrituracao.NOME_FICHA)) {
            return PainelClassNames.CLASSE_ESCRITURACAO;
        }
        if ("Identificação".equals(nomeFicha)) {
            return PainelClassNames.CLASSE_IDENTIFICACAO;
        }
        return PainelClassNames.CLASSE_DEMONSTRATIVO;
    }

    /** {@inheritDoc} */
    @Override
    public final void selecionaPendencia(final Pendencia pendencia) {
        super.selecionaPendencia(pendencia);
        ScreenUtil.setCurrentPage(0);
    }

}
