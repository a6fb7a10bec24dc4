/*
 * Reacts to a change in the declaration's Livro Caixa usage choice by clearing the monthly values
 * that no longer apply, then switching the demonstrative to the new choice. With "N" or "D" it
 * clears each month's Livro Caixa deduction fields. With "S" it clears the foreign and
 * non-salaried income fields and the deduction inputs, then recalculates the bookkeeping totals.
 * Any other value clears nothing but still reaches the final update.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Observador;

/**
 * Observa a utilização do livro caixa pelo usuário e limpa os valores de acordo.
 */
public final class LivroCaixaUtilizacaoObservador extends Observador
{

    public final void notifica(Object observado, String nome, Object anterior, Object novo) 
    {
        // Without a loaded declaration there are no months to clear, so the change is ignored.
        if(CarneLeaoFacade.getInstancia().getDeclaracao()==null)
        {
            return;
        }
        DemonstrativoApuracao demonstrativoApuracao = 
            CarneLeaoFacade.getInstancia().getDeclaracao().getDemonstrativoApuracao();
        Alfa utilizacaoLivro = 
            CarneLeaoFacade.getInstancia().getDeclaracao().getIdentificadorDeclaracao().getUtilizacaoLivroCaixa();        
        
        // The choice is compared as plain string codes, so an empty or unknown value matches
        // neither branch.
        if(utilizacaoLivro.asString().equals("N") || utilizacaoLivro.asString().equals("D"))   //$NON-NLS-1$ //$NON-NLS-2$
        {
            MesApuracao[] meses = demonstrativoApuracao.getMeses();
            for (int i = 0; (i < meses.length); ++i)
            {
                MesApuracao linha = meses[i];
                // These fields have observers attached in MesApuracao, so clearing them can set
                // off the recalculations wired there.
                linha.get_valorDeducaoLivroCaixa().clear();
                linha.get_deducoesLivroCaixaMes().clear();
                linha.get_rendPJTrabNaoAss().clear();
            }
        }
        else if(utilizacaoLivro.asString().equals("S"))   //$NON-NLS-1$
        {
            MesApuracao[] meses = demonstrativoApuracao.getMeses();
            for (int i = 0; (i < meses.length); ++i)
            {
                MesApuracao linha = meses[i];
                linha.get_rendRecebidoExteriorTrabNaoAssalariado().clear();
                linha.get_rendRecebidosExteriorOutros().clear();
                linha.getTrabalhoNaoAssalariado().clear();
                linha.get_deducoesLivroCaixaMes().clear();
                linha.get_rendPJTrabNaoAss().clear();
            }        
            // Runs once after the loop, so the totals are rebuilt only after every month has been
            // cleared.
            CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().recalculaTotalizadores();
        }
        // The statement then takes the mode of the new choice (editable fields, validation and
        // the Livro Caixa column).
        CarneLeaoFacade.getInstancia().getDeclaracao().atualizaDemonstrativoApuracao(utilizacaoLivro.asString());
    }       
}
