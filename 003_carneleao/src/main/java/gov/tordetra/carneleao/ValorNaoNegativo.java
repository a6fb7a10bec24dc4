/*
 * A Valor whose setConteudo stores zero in place of a negative amount while zeraNegativos is true,
 * so -150 is stored as 0; the other overrides only delegate and mark the methods final.
 */
package gov.tordetra.carneleao;

import serpro.ppgd.negocio.Valor;

public final class ValorNaoNegativo extends Valor {

	private boolean zeraNegativos = true;

	@Override
	public final void setConteudo(Long conteudo) {
		// A null argument throws NullPointerException here, before any clamping.
		if (conteudo.longValue() < 0 && zeraNegativos) {
			conteudo = new Long(0);
        }
        super.setConteudo(conteudo);
    }
	
	@Override
	public final Valor operacao(char operador, String operando) {
		return super.operacao(operador, operando);
	}
	
	@Override
	public final Valor operacao(char operador, Valor valorOperando)  {
		return super.operacao(operador, valorOperando);
	}
	
	@Override
	public final Valor getValorAbsoluto() {
		return super.getValorAbsoluto();
	}

}
