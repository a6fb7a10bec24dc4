/*
 * Validates the account's date by stripping separators from its formatted text and splitting the
 * remaining digits into day, month and year by length. The three numbers are then checked by
 * CalendarUtil.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.CalendarUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorData;

/**
 * Valida a data da conta a partir de dia, mês e ano extraídos do conteúdo formatado
 * 
 */
final class ValidadorDataFormatada extends ValidadorData
{
	/** Conta validada. */
	private Conta conta;

	/** Construtor ValidadorDataFormatada
	 * 
	 */
	ValidadorDataFormatada(Conta parConta, byte parSeveridade)
	{
		super((byte) 3);
		this.conta = parConta;
	}

	@Override
	public final RetornoValidacao validarImplementado()
	{
		// Removing "/" and spaces leaves only digits, so the string length decides where day,
		// month and year begin.
		String wDataAtual = conta.getData().getConteudoFormatado().replace("/", "").replace(" ", "");
		int wDia = 0;
		int wMes = 0;
		int wAno = 0;

		// Length 6 has no day and keeps day 0; length 7 has a one-digit day; length 8 has a
		// two-digit day. For example, "0503" plus four year digits gives day 5, month 3.
		if (wDataAtual.length() == 6)
		{
			wDia = 0;
			wMes = Integer.valueOf(wDataAtual.substring(0, 2));
			wAno = Integer.valueOf(wDataAtual.substring(2, wDataAtual.length()));
		} else if (wDataAtual.length() == 7)
		{
			wDia = Integer.valueOf(wDataAtual.substring(0, 1));
			wMes = Integer.valueOf(wDataAtual.substring(1, 3));
			wAno = Integer.valueOf(wDataAtual.substring(3, wDataAtual.length()));
		} else if (wDataAtual.length() == 8)
		{
			wDia = Integer.valueOf(wDataAtual.substring(0, 2));
			wMes = Integer.valueOf(wDataAtual.substring(2, 4));
			wAno = Integer.valueOf(wDataAtual.substring(4, wDataAtual.length()));
		}

		// Any other length leaves all three values at zero.
		return CalendarUtil.validarData(wDia, wMes, wAno);
	}
}
