/*
 * Checks that the date of the detail panel's current Conta is a valid date in the exercise year
 * and in the month of the tab named by the panel. It returns null when the date passes and a
 * level-3 RetornoValidacao when it fails.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.AppInfo;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se a data do lançamento pertence ao ano de exercício e ao mês da aba
 * selecionada.
 */
final class ValidadorMesAnoSemCPF extends ValidadorDefault {

	private PainelAbaEscrituracaoDetalheSemCPF painel;

	ValidadorMesAnoSemCPF(final PainelAbaEscrituracaoDetalheSemCPF painelSelecao, byte nivel) {
		// The level is fixed at 3, matching the level of the failure result.
		super((byte) 3);
		this.painel = painelSelecao;
	}

	public final RetornoValidacao validarImplementado() {

		boolean valido = true;

		// A date that is invalid or in another year fails without the month being compared.
		if (this.painel.getConta().getData().isValido()
				&& Integer.valueOf(this.painel.getConta().getData().getAno()) == AppInfo.getExercicioNumber()) {
			// The month comes from the tab found by painel.nomeAba, so a March date fails on the
			// April tab.
			if (Integer.valueOf(this.painel.getConta().getData().getMes()) != CarneLeaoFacade
					.getInstancia().getDeclaracao().getEscrituracao()
					.obterMesEscrituracaoAbaSelecionada(this.painel.nomeAba).getNumMes()) {
				valido = false;
			}
		} else {
			valido = false;
		}

		if (valido) {
			return null;
		} else {
			// The message receives the month name from nomeAba and the exercise year.
			return new RetornoValidacao(
					Mensagens
							.getMessageWithParams("mes_ano_lancamento_invalido",
									new String[] {
											MesEscrituracao
													.obterNomeMesExtenso(this.painel.nomeAba),
											AppInfo.getExercicio() }), (byte) 3);
		}
	}
}
