package gov.tordetra.carneleao.gui;

/**
 * Seleciona o texto do campo de código ao receber o foco
 */
final class SelecionarTextoCampo
   implements Runnable
{
   /**
    * Responsável por controlar o evento de foco no campo
    */
   private FocoCampoTipoConta ouvinteFoco;

   /**
    * Construtor da classe
    * @param decorator responsável por controlar o foco
    */
   SelecionarTextoCampo(FocoCampoTipoConta decorator)
   {
      ouvinteFoco = decorator;
   }

   @Override
   public final void run()
   {
      // Seleciona todo o texto do campo de código
      ouvinteFoco.campoTipoConta.campoCodigo.selectAll();
   }
}
