/*
 * On focus loss, sets the main window's user menu text to the name in painel.campoNome plus the
 * open declaration's CPF, and does nothing while no declaration is open.
 */
package gov.tordetra.carneleao.gui.identificacao;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.gui.MainWindow;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenu;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

final class TitleUpdateFocusListener
	implements FocusListener
{
	private PainelIdentificacao painel;

	TitleUpdateFocusListener(PainelIdentificacao painel)
	{
		this.painel = painel;
	}

	@Override
	public final void focusGained(FocusEvent evt)
	{
	}

	@Override
	public final void focusLost(FocusEvent evt)
	{
		// This guard comes first because getIdDeclaracaoAberto is read below.
		if(!CarneLeaoFacade.getInstancia().isDeclaracaoAberta())
			return;
		MainWindow eventPanel = (MainWindow)PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		JMenu menuDoFormulario = eventPanel.getMenuUsuario();
		// The result reads like "Contribuinte: <name> - (CPF: <cpf>)".
		menuDoFormulario.setText((new StringBuilder("Contribuinte: ")).append(painel.campoNome.getInformacao().getConteudoFormatado()).append(" - (CPF: ").append(CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto().getCpf()).append(")").toString());
	}
}
