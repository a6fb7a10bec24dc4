/*
 * Checks the date of the Conta shown in a detail panel. It passes, returning null, only when the
 * date is valid, its year equals the exercise year and its month equals the number of the month
 * tab the panel belongs to. Otherwise it returns a severity-3 message naming that month in full
 * and the exercise.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.AppInfo;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorMesAno extends ValidadorDefault
{  
	private PainelAbaEscrituracaoDetalhe detalhe;

    ValidadorMesAno(PainelAbaEscrituracaoDetalhe detalhe, byte severidadeFalha)
    {
        super((byte) 3);
        this.detalhe = detalhe;
    }

    @Override
    public final RetornoValidacao validarImplementado()
    {
        if (detalhe.getConta().getData().isValido()
        		&& Integer.valueOf(detalhe.getConta().getData().getAno()) == AppInfo.getExercicioNumber()
        		&& Integer.valueOf(detalhe.getConta().getData().getMes()) == CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(detalhe.abaMes).getNumMes())
        	return null;
        return new RetornoValidacao(Mensagens.getMessageWithParams("mes_ano_lancamento_invalido", new String[] {MesEscrituracao.obterNomeMesExtenso(detalhe.abaMes), AppInfo.getExercicio()}), (byte) 3);
    }
}
