package gov.tordetra.carneleao.gui.planocontas;

import classes.Mensagens;

import gov.tordetra.carneleao.gui.ControladorPrincipal;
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
		// through montarAbas.
		super("/icones/png40px/DE_alterar_planos.png");
	}

	@Override
	protected final void montarAbas() {
		abaDespesasDedutiveis = new PainelAbaDespesasDedutiveisLista(this);
		abaDespesasNaoDedutiveis = new PainelAbaDespesasNaoDedutiveisLista(this);

		// Tab order matters: index 0 must stay the deductible-expenses tab, since
		// atualizarCabecalho shows the account-name notice only for index 0.
		getPainelAbas().addTab(PainelAbaDespesasDedutiveisLista.tituloAba, abaDespesasDedutiveis);
		getPainelAbas().addTab(PainelAbaDespesasNaoDedutiveisLista.tituloAba, abaDespesasNaoDedutiveis);
	}

	@Override
	protected final void atualizarCabecalho(){
		// A null notice is passed on purpose when another tab is selected, so the notice from the
		// first tab does not linger.
		ControladorPrincipal.setTitulo("Alterar Plano de Contas");
		
		 String aviso = null;

		// o aviso sobre o nome da conta só se aplica à primeira aba
		if (getPainelAbas().getSelectedIndex() == 0) {
			aviso = Mensagens.getMensagem("avisoRegraNomeConta");
		}

		ControladorPrincipal.setAviso(aviso);

	}

	@Override
	protected final String[] getNomesAbas() {
		// Names must stay in the same order as the tabs added in montarAbas.
		return new String[] { PainelAbaDespesasDedutiveisLista.tituloAba, PainelAbaDespesasNaoDedutiveisLista.tituloAba };
	}
	
	@Override
	public final String getTitulo() {
		return "Alterar Plano de Contas";
	}

	@Override
	public final String getCaminhoAjuda() {
		return "Como fazer para.../Alterar plano de contas do Livro Caixa";
	}
	
	@Override
	public final boolean possuiAviso() {
		return true;
	}

	@Override
	public final String getAviso() {
		return Mensagens.getMensagem("avisoRegraNomeConta");
	}
}
