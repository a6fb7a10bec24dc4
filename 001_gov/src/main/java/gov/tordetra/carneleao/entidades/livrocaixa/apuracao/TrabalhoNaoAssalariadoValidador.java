package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Flags the non-salaried work income when it is not greater than zero.
 */
final class TrabalhoNaoAssalariadoValidador
    extends ValidadorDefault
{
    private MesApuracao apuracao; 
    
    TrabalhoNaoAssalariadoValidador(MesApuracao closure, byte tipo)
    {
        super((byte) 3);
        apuracao = closure;
    }    
    
    /**
     * Returns null, meaning no message, when the non-salaried income is above zero; a zero or
     * negative value gives a result of severity 3.
     */
    public final RetornoValidacao validarImplementado()
    {        
        // This check also fails when the value is exactly zero.
        if(!apuracao.trabalhoNaoAssalariado.comparacao(">", "0"))   //$NON-NLS-1$ //$NON-NLS-2$
        {
            return new RetornoValidacao((byte) 3);
        }
        return null;
    } 
}
