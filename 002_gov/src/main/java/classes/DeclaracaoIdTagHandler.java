/*
 * Receives start-element callbacks from the persistence framework and copies five attributes of
 * each element into one declaration identifier, ignoring text and end elements. Callers read the
 * filled object through getDeclaracaoId after parsing.
 */
package classes;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import org.xml.sax.Attributes;

import serpro.ppgd.persistenciagenerica.DefaultTagHandler;

public final class DeclaracaoIdTagHandler extends DefaultTagHandler {
	/**
	 * Created when the handler is built, so getDeclaracaoId returns an object even if no element
	 * was read.
	 */
	private IdDeclaracaoCarneLeao declaracaoId = new IdDeclaracaoCarneLeao();

	@Override
	public void characters(String ch, String path) {
	    // Does nothing
	}

	@Override
	public void endElement(String path, String elementName) {
	    // Does nothing
	}

	@Override
	public void startElement(String elementName, Attributes attrs) {
		// Every start element overwrites all five fields, so the last element read wins. Absent
		// attributes set null.
		declaracaoId.getCpf().setConteudo(attrs.getValue("cpf"));
		declaracaoId.getNome().setConteudo(attrs.getValue("nome"));
		declaracaoId.getExercicio().setConteudo(attrs.getValue("exercicio"));
		declaracaoId.getUtilizacaoLivroCaixa().setConteudo(attrs.getValue("utilizacaoLivroCaixa"));
		declaracaoId.getDataUltimoAcesso().setConteudo(attrs.getValue("dataUltimoAcesso"));
	}

	public IdDeclaracaoCarneLeao getDeclaracaoId() {
		return declaracaoId;
	}

	/**
	 * Replacing the object makes later startElement calls write into the new one.
	 */
	public void setDeclaracaoId(IdDeclaracaoCarneLeao declaracaoId) {
		this.declaracaoId = declaracaoId;
	}
}
