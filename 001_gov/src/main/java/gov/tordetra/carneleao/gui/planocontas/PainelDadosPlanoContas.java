package gov.tordetra.carneleao.gui.planocontas;

import classes.Mensagens;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelComAbasAb;

/**
 * Painel para seleção de contas para alterar.
 * 
 */
 
public class PainelDadosPlanoContas extends PainelComAbasAb {

	
	private PainelAbaDespesasDedutiveisLista abaDespesasDedutiveis;
	private PainelAbaDespesasNaoDedutiveisLista abaDespesasNaoDedutiveis;
	
	/**
	 * Título do painel
	 */
	public static String tituloPainel = "Alterar Plano de Contas";
	
	/**
	 * Construtor
	 */
	public PainelDadosPlanoContas() {
		// The icon path is handed to the base tab panel; the tabs themselves are built later
		// through createPanels.
		super("/icones/png40px/DE_alterar_planos.png");
	}

	@Override
	protected final void createPanels() {
		abaDespesasDedutiveis = new PainelAbaDespesasDedutiveisLista(this);
		abaDespesasNaoDedutiveis = new PainelAbaDespesasNaoDedutiveisLista(this);

		// Tab order matters: index 0 must stay the deductible-expenses tab, since
		// afterTabsCreated shows the account-name notice only for index 0.
		getTabbedPane().addTab(PainelAbaDespesasDedutiveisLista.titulo, abaDespesasDedutiveis);
		getTabbedPane().addTab(PainelAbaDespesasNaoDedutiveisLista.titulo, abaDespesasNaoDedutiveis);
	}

	@Override
	protected final void afterTabsCreated(){
		// A null notice is passed on purpose when another tab is selected, so the notice from the
		// first tab does not linger.
		ScreenNavigator.notifyPathChanged("Alterar Plano de Contas");
		
		 String aviso = null;

		// o aviso sobre o nome da conta só se aplica à primeira aba
		if (getTabbedPane().getSelectedIndex() == 0) {
			aviso = Mensagens.getMessage("avisoRegraNomeConta");
		}

		ScreenNavigator.notifyStatusChanged(aviso);

	}

	@Override
	protected final String[] defineTabTitles() {
		// Names must stay in the same order as the tabs added in createPanels.
		return new String[] { PainelAbaDespesasDedutiveisLista.titulo, PainelAbaDespesasNaoDedutiveisLista.titulo };
	}
	
	@Override
	public final String getTitulo() {
		return "Alterar Plano de Contas";
	}

	@Override
	public final String getHelpID() {
		return "Como fazer para.../Alterar plano de contas do Livro Caixa";
	}
	
	public final boolean possuiAviso() {
		return true;
	}

	public final String getAviso() {
		return Mensagens.getMessage("avisoRegraNomeConta");
	}

	/** Back from an item's detail: shows the tab of that item's list (PainelAbaDespesasDedutiveisDetalhe). */
	@Override
	public final void setStatus(String aba, boolean focar) {
		selecionarAba(aba, focar);
	}
}
