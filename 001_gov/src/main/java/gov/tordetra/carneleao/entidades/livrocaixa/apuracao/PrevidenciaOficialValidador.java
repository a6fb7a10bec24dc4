/*
 * Checks a month's previdência oficial amount. When it does not compare greater than "0",
 * validation returns a RetornoValidacao with code 3; otherwise it returns null.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class PrevidenciaOficialValidador
    extends ValidadorDefault
{
    private MesApuracao apuracao; 
    
    PrevidenciaOficialValidador(MesApuracao closure, byte tipo)
    {
        super((byte) 3);
        apuracao = closure;
    }    
    
    public final RetornoValidacao validarImplementado()
    {        
        // Reads the field directly from MesApuracao, so a zero contribution, for example, fails.
        if(!apuracao.previdenciaOficial.comparacao(">", "0"))   //$NON-NLS-1$ //$NON-NLS-2$
        {
            return new RetornoValidacao((byte) 3);
        }
        return null;
    } 
}
