/*
 * Validates a person's name held in the validator's information field. It returns null when the
 * name is acceptable, or a RetornoValidacao for the first rule broken. Whole-name checks run
 * first: empty, over 60 characters, or over 15 whitespace-separated parts. Then each part goes
 * through validarParte in order, and the scan stops at the first failure. Any failure takes this
 * validator's severity, and its text is replaced by the configured message when that is not blank.
 */
package gov.tordetra.carneleao;

import java.util.StringTokenizer;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorNome extends ValidadorDefault {

	public ValidadorNome(byte severidade) {
		super((byte) 3);
	}
	
	public final RetornoValidacao validarImplementado() {
		RetornoValidacao retornoValidacao = null;
		String nome = this.getInformacao().asString();
		if (nome == null || nome.equals("")) {
			retornoValidacao = new RetornoValidacao("O campo \"Nome\" não foi informado.");
		}
		else if (nome.length() > 60) {
			retornoValidacao = new RetornoValidacao("Nome tem mais que 60 caracteres.");
		}
		else {
			StringTokenizer tokenizador = new StringTokenizer(nome);			
			if (tokenizador.countTokens() > 15) {
				retornoValidacao = new RetornoValidacao("Nome tem mais de 15 partes.");
			}
			else {
				while(tokenizador.hasMoreTokens() && (retornoValidacao = validarParte(tokenizador.nextToken(), !tokenizador.hasMoreTokens())) == null);
			}
		}
		
		if (retornoValidacao != null) {
			retornoValidacao.setSeveridade(this.getSeveridade());
			if (this.getMensagemValidacao().trim().length() > 0) {
				retornoValidacao.setMensagemValidacao(this.getMensagemValidacao());
			}
		}
		
		return retornoValidacao;
	}
	
	private static RetornoValidacao validarParte(String parte, boolean ultimaParte) {
		if (parte == null || parte.equals("")) {
			return new RetornoValidacao("O campo \"Nome\" não foi informado.");
		}
		else if (parte.length() > 20) {
			return new RetornoValidacao("Parte do nome tem mais de 20 caracteres.");
		}
		
		int contadorCaractereRepetido = 1;
		// Each pass tests the previous character for digits and non-letters, so the last character
		// needs the separate checks after the loop. The run counter resets on any change, so
		// "AABAA" never reaches 3.
		for (int i = 1; i < parte.length(); i++) {
			if (parte.charAt(i) == parte.charAt(i - 1)) {
				contadorCaractereRepetido++;
			}
			else {
				contadorCaractereRepetido = 1;
			}
			
			if (contadorCaractereRepetido == 3 && (!parte.equals("III") || (parte.equals("III") && !ultimaParte))) {
				return new RetornoValidacao("Nome com 3 caracteres iguais consecutivos.");
			}
			
			if (Character.isDigit(parte.charAt(i - 1))) {
				return new RetornoValidacao("Nome não pode ter números.");
			}
			if (!Character.isLetter(parte.charAt(i - 1))) {
				return new RetornoValidacao("Nome tem caracteres inválidos.");
			}
		}
		if (Character.isDigit(parte.charAt(parte.length() - 1))) {
			return new RetornoValidacao("Nome não pode ter números.");
		}
		if (!Character.isLetter(parte.charAt(parte.length() - 1))) {
			return new RetornoValidacao("Nome tem caracteres inválidos.");
		}
		
		if ("ESPOLIO".equals(parte.toUpperCase()) || "ESPÓLIO".equals(parte.toUpperCase()))
			return new RetornoValidacao("Deve ser informado o nome sem a palavra ESPÓLIO.");
		
		return null;
	}
}
