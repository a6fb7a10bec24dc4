/*
 * A month panel with two tabs, Lançamentos and Totais. Their panels are created when setHelpKey is
 * called, and the key it receives becomes their toolbarHolder, by which they look up the month.
 * The month reference serves as the panel's title, description and tab label. On tab creation and
 * on clearState, keyboard focus moves to the selected tab's toolbar.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.gui.Descritivel;
import gov.tordetra.carneleao.gui.PainelComAbasAb;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import javax.swing.JComponent;

public class PainelDadosEscrituracaoMensal extends PainelComAbasAb implements Descritivel {

	private static String tituloPainel = "Livro Caixa - Escrituração";
	private PainelAbaLancamentosEscrituracao painelLancamentos;
	private PainelAbaTotaisEscrituracao painelTotais;
	private String mesReferencia;

	private static String NOME_ABA_LANCAMENTOS = "Lançamentos";
	private static String NOME_ABA_TOTAIS = "Totais";

	private PainelDadosEscrituracaoMensal(String titulo) {
		super("/icones/png40px/DE_livrocaixa.png", titulo);
	}

	public PainelDadosEscrituracaoMensal(String mesReferencia, byte fake){
		this(mesReferencia);
		this.mesReferencia = mesReferencia;
		// Selection uses the same name constant that is passed to addTab, so the two names must
		// stay equal.
		this.selecionarAba(NOME_ABA_LANCAMENTOS, true);
	}
	@Override
	public String getHelpID() {
		return "Instruções de Preenchimento/Fichas do Demonstrativo/Livro Caixa - Escrituração";
	}

	@Override
	protected void createPanels() {
	}

	@Override
	protected void setHelpKey(String helpKey) {
		painelLancamentos = new PainelAbaLancamentosEscrituracao(this, helpKey);
		painelTotais = new PainelAbaTotaisEscrituracao(this, helpKey);
		this.getTabbedPane().addTab(NOME_ABA_LANCAMENTOS, painelLancamentos);
		this.getTabbedPane().addTab(NOME_ABA_TOTAIS, painelTotais);
	}

	/**
	 * Focus goes to the selected tab's toolbar. The cast requires that tab to be a
	 * PainelDemonstrativoAb, as the Lançamentos panel is.
	 */
	@Override
	public void clearState() {
		super.clearState();
		((PainelDemonstrativoAb) (this.getTabbedPane().getSelectedComponent())).getToolbarView().requestFocus();
	}

	@Override
	protected void afterTabsCreated() {
		// The navigation path receives the single title from defineTabTitles.
		ScreenNavigator.notifyPathChanged(getTabTitles()[0]);
		((PainelDemonstrativoAb) (this.getTabbedPane().getSelectedComponent())).getToolbarView().requestFocus();
	}

	@Override
	protected String[] defineTabTitles() {
		return new String[] { tituloPainel };
	}

	@Override
	public String getTitulo() {
		return getTabTitles()[0];
	}

	@Override
	public String getDescricao() {
		return mesReferencia;
	}

	/** The month tab's title (PainelDadosEscrituracao selects the tabs by it). */
	public String getRotuloAba() {
		return mesReferencia;
	}

	public JComponent getComponenteFoco() {
		return getComponente();
	}

}
