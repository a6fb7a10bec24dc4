/*
 * Checks the formatted subtitle of an ItemPlanoContas against a length range of 3 to 70
 * characters. Each breach is reported as a RetornoValidacao with severity 3, using a message key
 * looked up through Mensagens.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.planocontas;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorSubtituloPlanoContas
   extends ValidadorNaoNulo
{
   private ItemPlanoContas itemPlanoContas;

   ValidadorSubtituloPlanoContas(ItemPlanoContas itemPlanoContas, byte gravidade)
   {
      super((byte) 3);
      this.itemPlanoContas = itemPlanoContas;
   }

   @Override
   public final RetornoValidacao validarImplementado()
   {
      RetornoValidacao ret = null;
      // An empty subtitle gets 300010, and "AB" (length 2) gets 300011. Seventy-one characters get
      // 300012, and lengths 3 to 70 leave ret null.
      if (itemPlanoContas.getSubTitulo().getConteudoFormatado().length() <= 0)
      {
         ret = new RetornoValidacao(Mensagens.getMessage("300010"), (byte) 3);
      }
      else if (itemPlanoContas.getSubTitulo().getConteudoFormatado().length() < 3)
      {
         ret = new RetornoValidacao(Mensagens.getMessage("300011"), (byte) 3);
      }
      else if (itemPlanoContas.getSubTitulo().getConteudoFormatado().length() > 70)
      {
         ret = new RetornoValidacao(Mensagens.getMessage("300012"), (byte) 3);
      }
      return ret;
   }
}
