package gov.tordetra.carneleao.gui.escrituracao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import serpro.ppgd.negocio.Logico;

/**
 * The "titular do pagamento é o próprio beneficiário" box of the detail panel with CPF.
 */
final class AcaoTitularBeneficiario implements ActionListener {

	private final PainelAbaEscrituracaoDetalheComCPF painel;

	AcaoTitularBeneficiario(PainelAbaEscrituracaoDetalheComCPF painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		// The box's state at click time becomes Logico.SIM when ticked and Logico.NAO otherwise,
		// passed to the panel's static handler.
		PainelAbaEscrituracaoDetalheComCPF.alterarTitularBeneficiario(painel,
				painel.checkTitularBeneficiario.isSelected() ? Logico.SIM : Logico.NAO);
	}
}
