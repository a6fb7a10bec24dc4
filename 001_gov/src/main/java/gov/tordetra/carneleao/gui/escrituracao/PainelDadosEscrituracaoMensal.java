/*
 * Container for one month with two sub-tabs, Lançamentos and Totais, both built for the month
 * label. Tabs come only from criarAbasDoMes, which receives the month; criarAbas adds nothing. The
 * focus methods hand keyboard focus to whichever sub-tab is selected.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.gui.ComRotuloAba;
import gov.tordetra.carneleao.gui.ControladorPrincipal;
import gov.tordetra.carneleao.gui.PainelComAbasAb;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

public class PainelDadosEscrituracaoMensal extends PainelComAbasAb implements ComRotuloAba
{
    private static String tituloLivroCaixa = "Livro Caixa - Escrituração";
    private PainelAbaLancamentosEscrituracao abaLancamentos;
    private PainelAbaTotaisEscrituracao abaTotais;
    
    private String mes;

    private PainelDadosEscrituracaoMensal(String nomeAba)
    {
        super("/icones/png40px/DE_livrocaixa.png", nomeAba);
    }
    
    @Override
	public final String getHelpPath()
	{
		return "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração";
	}
    
    
    private static String rotuloLancamentos = "Lançamentos";
    private static String rotuloTotais = "Totais";

    public PainelDadosEscrituracaoMensal(String mes, byte marcador)
    {
        this(mes);
        // mes is set only after this(mes) returns, so getRotuloAba yields null if it is called
        // during the superclass constructor.
        this.mes = mes;
        this.selecionarAba(rotuloLancamentos, true);
    }

    @Override
    protected final void criarAbas()
    {
    	
    }
    
    @Override
    protected final void criarAbasDoMes(String mes)
    {
        // Both sub-tabs receive this panel as their container and the month label as their lookup
        // key.
        this.abaLancamentos = new PainelAbaLancamentosEscrituracao(this, mes);
        this.abaTotais = new PainelAbaTotaisEscrituracao(this, mes);
        
        getAbas().addTab(rotuloLancamentos, abaLancamentos);
        getAbas().addTab(rotuloTotais, abaTotais);
    }

    @Override
    public final void focarAbaAtual()
    {
        // After the base behaviour, focus moves to the selected sub-tab's focus component; for
        // Lançamentos that is the toolbar's new-entry button.
        super.focarAbaAtual();
        ((PainelDemonstrativoAb)getAbas().getSelectedComponent()).getComponenteFoco().requestFocus();
    }

    @Override
    protected final void abrirAbaAtual()
    {
        ControladorPrincipal.atualizarTitulo(this.obterTitulos()[0]);
        ((PainelDemonstrativoAb)getAbas().getSelectedComponent()).getComponenteFoco().requestFocus();
    }

    @Override
    protected final String[] getTitulos()
    {
        return new String[] {tituloLivroCaixa};
    }

    @Override
    public final String getTitulo()
    {
        return obterTitulos()[0];
    }

    
    @Override
    public final String getRotuloAba()
    {
        return mes;
    }
}
