/*
 * Keeps a month's dependants deduction in step with its dependant count: on each notification,
 * dependentes is rebuilt from a fixed literal amount and the current count.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

final class DependentesCalculoObservador extends Observador
{    
    private MesApuracao apuracao;
    
    DependentesCalculoObservador(MesApuracao demonstrativo) 
    {
        super();
        apuracao = demonstrativo;
    }
    
    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        Valor valor = new Valor();
        valor.setConteudo("189,59"); //$NON-NLS-1$
        // Applies the '*' operation with the unformatted count, so the result depends on the count
        // alone and not on the anterior or novo arguments.
        valor.append('*', apuracao.getNumDependentes().naoFormatado());
        apuracao.getDependentes().setConteudo(valor);                   
    }
}
