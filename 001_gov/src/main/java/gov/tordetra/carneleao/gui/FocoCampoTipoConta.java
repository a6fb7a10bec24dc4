package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

/**
 * Responsável por auxiliar o gerenciamento do foco do CampoTipoConta
 */
final class FocoCampoTipoConta
   extends FocusAdapter
{
   /**
    * Campo da interface cujo foco é controlado
    */
   CampoTipoConta campoTipoConta;

   /**
    * Construtor que recebe o campo controlado
    * @param campo campo de tipo de conta
    */
   FocoCampoTipoConta(CampoTipoConta campo)
   {
      this.campoTipoConta = campo;
   }

   /*
    * (non-Javadoc)
    * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
    */
   @Override
   public final void focusGained(FocusEvent evt)
   {
      // Obtém o foco
      SwingUtilities.invokeLater(new SelecionarTextoCampo(this));
   }

   /*
    * (non-Javadoc)
    * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
    */
   @Override
   public final void focusLost(FocusEvent evt)
   {
      // Perde o foco
      campoTipoConta.setIdentificacaoFoco(false);

      // Dessabilita os observadores, pois os mesmos irão interferir com as ações nos campos
      campoTipoConta.setObservadorAtivo(false);

      String texto = "";
      String codigo = "";
      // Atualiza o conteúdo da informação com o texto digitado
      campoTipoConta.getInformacao()
         .setConteudo(
            campoTipoConta.campoCodigo.getText());

      // The description is looked up only when validation passes. Otherwise texto and codigo stay
      // empty.
      if (campoTipoConta.chamaValidacao())
      {
         codigo = campoTipoConta.getInformacao().getConteudoFormatado();
         // Obtém o texto a partir do código
         texto =
            ScreenNavigator.getDeclaracaoAtual().getEscrituracao().obterDescricaoTipoContaPorCodigo(codigo);
      }
      // Exibe na coluna descrição
      if (Conta.isCodTipoContaSelecaoValido(campoTipoConta.campoCodigo.getText()))
         campoTipoConta.rotuloDescricao.setText(texto);
      else
      {
         // An invalid code clears the information, the typed text and the description together, so
         // the three never disagree.
         campoTipoConta.getInformacao().setConteudo("");
         campoTipoConta.campoCodigo.setText("");
         campoTipoConta.rotuloDescricao.setText("");
      }

      // Define o texto acessível do campo
      campoTipoConta.definirNomeAcessivel(codigo, texto);

      campoTipoConta.setObservadorAtivo(true);

   }
}
