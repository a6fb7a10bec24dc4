/*
 * Checks a month's dependants deduction against the per-dependant amount. It applies the '%'
 * operation with vlrDependente and reports code 3 when that result is not empty.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class DependentesDivisaoValidador
    extends ValidadorDefault
{
    private MesApuracao apuracao; 
    
    DependentesDivisaoValidador(MesApuracao closure, byte tipo)
    {
        super((byte) 3);
        apuracao = closure;
    }    
    
    public final RetornoValidacao validarImplementado()
    {        
        // Reads the field directly, so it checks whatever Valor MesApuracao holds at validation
        // time, paired with the current vlrDependente.
        if(!apuracao.dependentes.operacao('%',apuracao.getVlrDependente()).isVazio())
        {
            return new RetornoValidacao((byte) 3);
        }
        return null;
    } 
}
