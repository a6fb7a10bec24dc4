package gov.tordetra.carneleao.gui.escrituracao;

import classes.DialogUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import serpro.ppgd.negocio.Logico;

/**
 * Handles the "CPF não informado" checkbox of the detail panel with CPF.
 */
final class CpfCheckboxListener implements ActionListener
{
    private PainelAbaEscrituracaoDetalheComCPF painel;

    CpfCheckboxListener(PainelAbaEscrituracaoDetalheComCPF painel)
    {
        this.painel = painel;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
        // checked is computed before any dialog, from the state the user just clicked.
        String checked = painel.checkCpfNaoInformado.isSelected() ? Logico.SIM : Logico.NAO;
        // Ticking the box while a CPF is filled asks for confirmation. On refusal the tick is
        // undone and alterarCpfNaoInformado is not called.
        if(painel.checkCpfNaoInformado.isSelected() && !painel.campoCpfBeneficiario.getInformacao().isVazio() && !DialogUtils.confirm("400000"))
        {
        	painel.checkCpfNaoInformado.setSelected(false);
        }
        else
        	PainelAbaEscrituracaoDetalheComCPF.alterarCpfNaoInformado(painel, checked);
    }
}
