/*
 * Asks the user to confirm a change of the selected index in painel.campoOrigemRendimentos, but
 * only while the declaration's plano de contas list is non-empty. It compares the new combo index
 * with the field's stored content. Confirmed changes schedule one of three tasks on the event
 * thread through invokeLater. Refused changes write the old content back and reselect the old
 * index.
 */
package gov.tordetra.carneleao.gui.identificacao;

import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

final class SelectionChangeListener
	implements ActionListener
{
	private PainelIdentificacao painel;

	SelectionChangeListener(PainelIdentificacao painel)
	{
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// With an empty account list, any selection passes with no dialog.
		if(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().recuperarLista().size() != 0)
		{
			// The index becomes text so it can be compared with the stored content, e.g. index 2
			// gives "2".
			String escrituracao = String.valueOf(((JComboBox)painel.campoOrigemRendimentos.getComponenteEditor()).getSelectedIndex());
			String anterior = painel.campoOrigemRendimentos.getInformacao().getConteudoFormatado();
			// Moving between "0" and "2" in either direction asks nothing; e.g. "1" to "0" prompts
			// with 300070, and any change to "1" or "3" prompts with 300060 or 300071.
			if(!escrituracao.equals(anterior))
				if(escrituracao.equals("0") && !anterior.equals("2") || escrituracao.equals("2") && !anterior.equals("0"))
				{
					// Option type 0 is YES_NO_OPTION and message type 3 is QUESTION_MESSAGE; a
					// result of 0 means Yes.
					if(JOptionPane.showConfirmDialog(null, Mensagens.getMessage("300070"), "Informa\347\343o", 0, 3) == 0)
						SwingUtilities.invokeLater(new ConfirmEscrituracaoTask(SelectionChangeListener.this));
					else
					{
						// Both the stored content and the combo index are restored, and
						// Integer.valueOf expects anterior to hold a numeric index.
						painel.campoOrigemRendimentos.getInformacao().setConteudo(anterior);
						((JComboBox)painel.campoOrigemRendimentos.getComponenteEditor()).setSelectedIndex(Integer.valueOf(anterior).intValue());
					}
				} else
				if(escrituracao.equals("1"))
				{
					if(JOptionPane.showConfirmDialog(null, Mensagens.getMessage("300060"), "Informa\347\343o", 0, 3) == 0)
						SwingUtilities.invokeLater(new ConfirmAtividadeTask(SelectionChangeListener.this));
					else
					{
						painel.campoOrigemRendimentos.getInformacao().setConteudo(anterior);
						((JComboBox)painel.campoOrigemRendimentos.getComponenteEditor()).setSelectedIndex(Integer.valueOf(anterior).intValue());
					}
				} else
				if(escrituracao.equals("3"))
				{
					if(JOptionPane.showConfirmDialog(null, Mensagens.getMessage("300071"), "Informa\347\343o", 0, 3) == 0)
						SwingUtilities.invokeLater(new ConfirmTipoTask(SelectionChangeListener.this));
					else
					{
						painel.campoOrigemRendimentos.getInformacao().setConteudo(anterior);
						((JComboBox)painel.campoOrigemRendimentos.getComponenteEditor()).setSelectedIndex(Integer.valueOf(anterior).intValue());
					}
				}
		}
	}
}
