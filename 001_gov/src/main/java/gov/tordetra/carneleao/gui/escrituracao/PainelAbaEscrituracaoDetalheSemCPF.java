/*
 * Edit panel for one Conta that holds only a history and a value, with no CPF field. The
 * constructor creates the two editors, lays them out, binds them to the Conta's Informacao objects
 * through refreshFields, registers ValidadorMesAnoSemCPF on the Conta's date and sets the help ID.
 * setConta swaps the Conta and rebinds the editors. avancar leaves the panel by opening a
 * PainelDadosEscrituracao on the month tab named by nomeAba.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.CalendarUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditMemo;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaEscrituracaoDetalheSemCPF extends PainelDemonstrativoAb
{
	
    /**
     * The Conta being edited; the editors show its Informacao objects, so it must be non-null
     * before refreshFields runs.
     */
    private Conta conta = null;
    /**
     * Month tab label, such as "JAN", used in avancar to reopen that tab and to look up the
     * month's data.
     */
    String nomeAba;


    private JEditMemo historico;
    private JEditValor valor;
    private JLabel labelHistorico;
    private JLabel labelValor;
	private JPanel painelCampos;


    /**
     * Editors are created first, then styled and laid out, and only then bound to the Conta, so
     * refreshFields always finds both editors already built.
     */
    public PainelAbaEscrituracaoDetalheSemCPF(Conta conta, String nomeAba, boolean abriuParaNovoLancamento)
    {
        this.conta = conta;
        this.nomeAba = nomeAba;

        painelCampos = new JPanel();
        labelHistorico = new JLabel();
        labelValor = new JLabel();
        valor = new JEditValor();
        historico = new JEditMemo();

        // COMPONENTES STANDARD -----------------------------------------------
        this.setBackground(new Color(255, 255, 255));
        painelCampos.setBackground(new Color(255, 255, 255));
        painelCampos.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        labelHistorico.setFont(new Font("Arial", 0, 11));
        labelHistorico.setForeground(new Color(89, 89, 89));
        labelHistorico.setText("Histórico");
        labelHistorico.setFocusable(false);
        labelValor.setFont(new Font("Arial", 0, 11));
        labelValor.setForeground(new Color(89, 89, 89));
        labelValor.setText("Valor");
        // The memo editor caps the history at 250 characters.
        historico.setMaxChars(250);
        // GUIA CANVAS (NÃO ALTERAR NENHUM CÓDIGO ABAIXO) ---------------------
        GroupLayout painelCamposLayout = new GroupLayout(painelCampos);
        painelCampos.setLayout(painelCamposLayout);
        painelCamposLayout.setHorizontalGroup(
            painelCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelCamposLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(historico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(painelCamposLayout.createSequentialGroup()
                        .add(painelCamposLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(labelHistorico)
                            .add(labelValor)
                            .add(valor, GroupLayout.PREFERRED_SIZE, 185, GroupLayout.PREFERRED_SIZE))
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        painelCamposLayout.setVerticalGroup(
            painelCamposLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelCamposLayout.createSequentialGroup()
                .addContainerGap()
                .add(labelHistorico)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(historico, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(labelValor)
                .add(2, 2, 2)
                .add(valor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        
        
        valor.getAccessibleContext().setAccessibleName("Valor");
        historico.getAccessibleContext().setAccessibleName("Histórico");
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(painelCampos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(painelCampos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(0, 27, Short.MAX_VALUE))
        );        
        // FIM DO GUIA CANVAS -------------------------------------------------

        refreshFields();

        // The check is hooked onto the Conta's date rather than onto an editor here: this panel
        // has no date field, yet the date is still checked against the month with severity 3.
        conta.getData().addValidador(new ValidadorMesAnoSemCPF(this, (byte) 3));

        CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterNumMesPorAba(nomeAba);

        // Tab-key handling is set on the component the memo returns as its focus component, not on
        // the memo itself.
        CalendarUtil.configurarTabulacao(historico.getComponenteFoco());

        // The help ID repeats the getHelpID string. Change both together.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração");

    }

    // IMPLEMENTAÇÕES PARA HERANÇA ============================================
    @Override
    public final String getHelpID()
    {
        return "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração";
    }

    @Override
    public final String getTitulo()
    {
        return "Livro Caixa / Escrituração";
    }

    /**
     * Both flags are constant true, so this panel never blocks actions or closing.
     */
    public final boolean isAcaoHabilitada()
    {
        return true;
    }

    public final boolean isFechamentoPermitido()
    {
        return true;
    }

    @Override
    public final ImageIcon getIcone()
    {
        return DialogUtils.getIcon("/icones/png40px/DE_livrocaixa.png");
    }

    // FIM =====================================================================


    @Override
    public final void avancar()
    {
        // Leaving opens a new month container with nomeAba selected; it does not go back to an
        // earlier panel instance.
        ScreenNavigator.showPanel(new PainelDadosEscrituracao(this.nomeAba));
    }

    public final void refreshFields()
    {
        // Each editor gets the Informacao held by the current Conta, so after setConta the fields
        // point at the new Conta's history and value.
        historico.setInformacao(conta.getHistorico());
        valor.setInformacao(conta.getValor());
    }

    /** The detail panel's name for refreshFields. */
    public final void preencherCampos()
    {
        refreshFields();
    }

    // PERMITIR ACESSO EXTERNO AO MODELO =======================================
    public final Conta getConta()
    {
        return conta;
    }

    public final void setConta(Conta conta)
    {
        // Only the editor bindings follow the new Conta; the date validator added in the
        // constructor stays on the Conta passed there.
        this.conta = conta;
        refreshFields();
    }
    // FIM =====================================================================


}
