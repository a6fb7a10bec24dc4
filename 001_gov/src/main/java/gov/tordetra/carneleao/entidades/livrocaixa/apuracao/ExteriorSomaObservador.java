/*
 * Recomputes a month's exterior amount as the sum of its two foreign-income parts whenever an
 * observed field changes, ignoring the notification arguments.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class ExteriorSomaObservador extends Observador
{
    private MesApuracao apuracao;
    
    ExteriorSomaObservador(MesApuracao apuracao)
    {
        super();
        this.apuracao = apuracao;
    } 
    
    public final void notifica(Object observado, String nome, Object anterior, Object novo) 
    {               
        // The second operand is passed as formatted text, and the result overwrites any amount
        // typed directly into exterior.
        apuracao.exterior.setConteudo(
                apuracao._rendRecebidoExteriorTrabNaoAssalariado.operacao('+',apuracao._rendRecebidosExteriorOutros.getConteudoFormatado()));
    }       
}
