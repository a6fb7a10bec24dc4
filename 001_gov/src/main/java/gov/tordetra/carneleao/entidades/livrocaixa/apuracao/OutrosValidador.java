/*
 * Checks one month's other income against zero during the platform's validation run, returning a
 * result built with the same code 3 that the constructor gives the base class, whatever tipo is
 * passed.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Flags other income when it is not greater than zero.
 */
final class OutrosValidador
    extends ValidadorDefault
{
    private MesApuracao apuracao; 
    
    OutrosValidador(MesApuracao closure, byte tipo)
    {
        super((byte) 3);
        apuracao = closure;
    }    
    
    public final RetornoValidacao validarImplementado()
    {        
        // The comparison is strict, so a month of exactly 0 fails along with negatives; returning
        // null means the value passed and nothing is reported.
        if(!apuracao.outros.comparacao(">", "0"))   //$NON-NLS-1$ //$NON-NLS-2$
        {
            return new RetornoValidacao((byte) 3);
        }
        return null;
    } 
}
