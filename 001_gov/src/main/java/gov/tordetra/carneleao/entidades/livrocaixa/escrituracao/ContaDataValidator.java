/*
 * Validates a Conta date by splitting its formatted text into day, month and year and handing them
 * to CalendarUtil.validarData, whose result is returned unchanged.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.CalendarUtil;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorData;

final class ContaDataValidator extends ValidadorData {
	
	private Conta conta; 

	ContaDataValidator(Conta dm, byte sev)
	{
		super((byte) 3);
		this.conta = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{		
		// With slashes and spaces removed, only the number of characters left decides how the text
		// is split.
		String data = conta.getData().getConteudoFormatado().replace("/","").replace(" ","");
		
		int dia=0;
		int mes=0;
		int ano=0;
		
		// 6 characters carry no day, e.g. 123456 gives month 12, year 3456 and day 0; 7 give a
		// one-digit day, 1234567 gives 1, 23, 4567; 8 give 12345678 as 12, 34, 5678. Any other
		// length leaves all three at 0, and a non-digit inside a segment makes Integer.valueOf
		// throw NumberFormatException.
		if (data.length()==6)
		{
			dia=0;
			mes=Integer.valueOf(data.substring(0,2));
			ano=Integer.valueOf(data.substring(2,data.length()));
		}
		else if (data.length()==7)
		{
			dia=Integer.valueOf(data.substring(0,1));
			mes=Integer.valueOf(data.substring(1,3));
			ano=Integer.valueOf(data.substring(3,data.length()));
		}
		else if (data.length()==8)
		{
			dia=Integer.valueOf(data.substring(0,2));
			mes=Integer.valueOf(data.substring(2,4));
			ano=Integer.valueOf(data.substring(4,data.length()));			
		}		
		
		return CalendarUtil.validarData(dia, mes, ano);		
	}	

}
