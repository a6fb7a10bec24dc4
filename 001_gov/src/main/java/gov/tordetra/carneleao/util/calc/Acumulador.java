package gov.tordetra.carneleao.util.calc;

import serpro.ppgd.negocio.Valor;

/**
 * Holds the calculator's two operands and works out one operation at a time. The result keeps
 * the larger number of decimals of the two operands (at least 2).
 */
final class Acumulador {

	private Valor primeiro = new Valor();

	private Valor segundo = new Valor();

	void setPrimeiroOperando(String texto) {
		primeiro = new Valor(texto);
	}

	void setSegundoOperando(String texto) {
		segundo = new Valor(texto);
	}

	/** primeiro op segundo, for op one of + - * /; the result becomes the first operand. */
	Valor calcular(char op) {
		// The first operand is widened before operating, e.g. 1,5 + 0,25 is worked with 2
		// decimals, not 1.
		if (segundo.getCasasDecimais() > primeiro.getCasasDecimais()) {
			primeiro.setCasasDecimais(segundo.getCasasDecimais());
		}
		// The result replaces the first operand, so a chain like 2 + 3 + 4 keeps accumulating.
		primeiro = primeiro.operacao(op, segundo);
		return primeiro;
	}

	void limpar() {
		primeiro = new Valor();
		segundo = new Valor();
	}
}
