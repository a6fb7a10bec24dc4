package gov.tordetra.carneleao.gui.escrituracao;

import serpro.ppgd.negocio.Observador;

/**
 * When the account type changes, the detail panel shows the sub-panel that type needs: with CPF
 * for types starting with "1", without CPF for the others.
 */
final class ObservadorTipoConta extends Observador {

	private final PainelAbaEscrituracaoDetalhe detalhe;

	ObservadorTipoConta(PainelAbaEscrituracaoDetalhe detalhe) {
		this.detalhe = detalhe;
	}

	@Override
	public final void notifica(Object origem, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		// Each sub-panel is filled before it is shown, so it never appears with stale values; any
		// code not starting with 1 goes to the panel without CPF.
		if (detalhe.conta.getCodTipoContaSelecao().naoFormatado().startsWith("1")) {
			detalhe.painelComCpf.preencherCampos();
			detalhe.flipComponentes.exibeComponenteA();
		} else {
			detalhe.painelSemCpf.preencherCampos();
			detalhe.flipComponentes.exibeComponenteB();
		}
	}
}
