package gov.tordetra.carneleao.gui.escrituracao;

import serpro.ppgd.negocio.Observador;

/**
 * When the account type changes, the CPF fields of the detail panel follow it: types 4xxx and
 * 5xxx (expenses) have no CPF, the others have.
 */
final class ObservadorTipoContaComCPF extends Observador {

	private final PainelAbaEscrituracaoDetalheComCPF painel;

	ObservadorTipoContaComCPF(PainelAbaEscrituracaoDetalheComCPF painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object origem, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		String tipo = painel.getConta().getCodTipoContaSelecao().naoFormatado();
		// Every notification re-reads the current selection, so the event's arguments are ignored;
		// codes starting with 4 or 5 disable the CPF fields.
		PainelAbaEscrituracaoDetalheComCPF.aplicarHabilitacaoCampos(painel,
				!(tipo.startsWith("4") || tipo.startsWith("5")));
	}
}
