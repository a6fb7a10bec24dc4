/*
 * Top-level Livro Caixa screen with twelve month tabs, JAN to DEZ, placed on the left.
 * paineisMensais is read right after super(...) returns, so createPanels must have filled it
 * inside the superclass constructor. The no-argument constructor then selects the current month.
 * The String constructor reselects the requested month afterwards, so the current month is
 * selected briefly first.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelComAbasAb;

import java.util.Calendar;

import javax.swing.JTabbedPane;

public class PainelDadosEscrituracao extends PainelComAbasAb
{
    /**
     * It is public and not final, so other code can change the title that defineTabTitles returns.
     */
    public static String tituloLivroCaixa = "Livro Caixa - Escrituração";

    /** Ficha of the entries: each Conta is filed under "<NOME_FICHA> - <month tab>", e.g. "... - JAN". */
    public static final String NOME_FICHA = "Livro Caixa - Escrituração";

	private PainelDadosEscrituracaoMensal[] paineisMensais;
		
    public PainelDadosEscrituracao()
    {
        super("/icones/png40px/DE_livrocaixa.png");
        // Calendar.MONTH counts from zero and the array is in calendar order, so in March MONTH is
        // 2 and paineisMensais[2], the "MAR" tab, is selected.
        this.selecionarAba(this.paineisMensais[Calendar.getInstance().get(Calendar.MONTH)].getRotuloAba(), true);
    }
    
    public PainelDadosEscrituracao(String mes)
    {
    	this();
    	this.selecionarAba(mes, true);
    }
    
	@Override
    protected  final void createPanels()
    {
    	// Index i holds month i as Calendar counts it, 0 for JAN up to 11 for DEZ; all twelve get
    	// the same marcador of 0.
    	paineisMensais = new PainelDadosEscrituracaoMensal[12];
    	paineisMensais[0] = new PainelDadosEscrituracaoMensal("JAN",(byte)0);
      	paineisMensais[1] = new PainelDadosEscrituracaoMensal("FEV",(byte)0);
      	paineisMensais[2] = new PainelDadosEscrituracaoMensal("MAR",(byte)0);
      	paineisMensais[3] = new PainelDadosEscrituracaoMensal("ABR",(byte)0);
      	paineisMensais[4] = new PainelDadosEscrituracaoMensal("MAI",(byte)0);
      	paineisMensais[5] = new PainelDadosEscrituracaoMensal("JUN",(byte)0);
      	paineisMensais[6] = new PainelDadosEscrituracaoMensal("JUL",(byte)0);
      	paineisMensais[7] = new PainelDadosEscrituracaoMensal("AGO",(byte)0);
      	paineisMensais[8] = new PainelDadosEscrituracaoMensal("SET",(byte)0);
      	paineisMensais[9] = new PainelDadosEscrituracaoMensal("OUT",(byte)0);
      	paineisMensais[10] = new PainelDadosEscrituracaoMensal("NOV",(byte)0);
      	paineisMensais[11] = new PainelDadosEscrituracaoMensal("DEZ",(byte)0);
    	
    	getTabbedPane().setTabPlacement(JTabbedPane.LEFT);
    	// Tab titles equal each month panel's label, which is the name selecionarAba looks for and
    	// the value getRotuloAba returns.
    	getTabbedPane().addTab("JAN", paineisMensais[0]);
      	getTabbedPane().addTab("FEV", paineisMensais[1]);
      	getTabbedPane().addTab("MAR", paineisMensais[2]);
      	getTabbedPane().addTab("ABR", paineisMensais[3]);
      	getTabbedPane().addTab("MAI", paineisMensais[4]);
      	getTabbedPane().addTab("JUN", paineisMensais[5]);
      	getTabbedPane().addTab("JUL", paineisMensais[6]);
      	getTabbedPane().addTab("AGO", paineisMensais[7]);
      	getTabbedPane().addTab("SET", paineisMensais[8]);
      	getTabbedPane().addTab("OUT", paineisMensais[9]);
      	getTabbedPane().addTab("NOV", paineisMensais[10]);
      	getTabbedPane().addTab("DEZ", paineisMensais[11]);
    }

    @Override
    public final void clearState()
    {
        // After the base state is cleared, focus moves to the selected month's focus component;
        // the cast requires the selected tab to be a PainelDadosEscrituracaoMensal.
        super.clearState();
        ((PainelDadosEscrituracaoMensal)getTabbedPane().getSelectedComponent()).getComponenteFoco().requestFocus();
    }

    @Override
    protected final void afterTabsCreated()
    {
        // Announces the first title to the navigator, then focuses the selected month.
        ScreenNavigator.notifyPathChanged(this.obterTitulos()[0]);
        ((PainelDadosEscrituracaoMensal)getTabbedPane().getSelectedComponent()).getComponenteFoco().requestFocus();
    }

    @Override
    protected final String[] defineTabTitles()
    {
        return new String[] {tituloLivroCaixa};
    }
    
    @Override
    public final String getHelpID()
    {
        return "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração";
    }

    @Override
    public final String getTitulo()
    {
        return obterTitulos()[0];
    }
}
