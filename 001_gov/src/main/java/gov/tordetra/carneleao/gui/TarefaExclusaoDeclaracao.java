/*
 * Deletes one declaration through CarneLeaoFacade.excluirDeclaracao when run as a
 * TarefaComExcecao. It returns null because the task has no result.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import serpro.ppgd.infraestrutura.util.TarefaComExcecao;

final class TarefaExclusaoDeclaracao
   extends TarefaComExcecao
{
   private final IdDeclaracaoCarneLeao idDeclaracao;

   TarefaExclusaoDeclaracao(IdDeclaracaoCarneLeao idDeclaracao)
   {
      this.idDeclaracao = idDeclaracao;
   }

   @Override
   public Object run()
   {
      CarneLeaoFacade.excluirDeclaracao(idDeclaracao);
      return null;
   }
}
