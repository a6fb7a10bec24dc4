/*
 * Copies the CPF, the name and the UTILIZACAO_LIVRO_CAIXA field from the first RegistroTxt of a
 * list into an IdDeclaracaoCarneLeao, taking the exercise year from ConstantesGlobais.EXERCICIO
 * rather than from the record. fillIdentificacao writes into an object the caller supplies and
 * throws TxtFormatException when there is no first record. createIdentificacao builds a new object
 * and returns null on any error.
 */
package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.RegistroTxt;
import classes.TxtFormatException;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.util.List;
import java.util.logging.Logger;

import serpro.ppgd.negocio.ConstantesGlobais;

public class IdentificacaoTxtMapper {
	
    private static Logger logger = Logger.getLogger(IdentificacaoTxtMapper.class.getName());

    public static void fillIdentificacao(List<RegistroTxt> cursor, IdDeclaracaoCarneLeao identificacao) {
    	RegistroTxt txt;
    	try {
    		// Catching Exception covers both an empty list and a null list.
    		txt = cursor.get(0);
    	} catch (Exception e) {
            throw new TxtFormatException("Registro Identificação não encontrado no arquivo.");
    	}
    	
        String cpf = txt.getField("NR_CPF").asString();
        
    	identificacao.getCpf().setConteudo(cpf);
    	
        identificacao.getNome().setConteudo(txt.getField("NM_NOME").asString());
        identificacao.getUtilizacaoLivroCaixa().setConteudo(
        		txt.getField("UTILIZACAO_LIVRO_CAIXA").asString());
        identificacao.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
    }

    public static IdDeclaracaoCarneLeao createIdentificacao(
    		          List<RegistroTxt> cursor) {
    	IdDeclaracaoCarneLeao identificacao = null;
    	try {
    		RegistroTxt txt = cursor.get(0);
    		identificacao = new IdDeclaracaoCarneLeao();
    		identificacao.getCpf().setConteudo(
    				txt.getField("NR_CPF").asString());
    		identificacao.getNome().setConteudo(
    				txt.getField("NM_NOME").asString());
            identificacao.getUtilizacaoLivroCaixa().setConteudo(
            		txt.getField("UTILIZACAO_LIVRO_CAIXA").asString());
    		identificacao.getExercicio().setConteudo(
    				ConstantesGlobais.EXERCICIO);
    	} catch (Exception e) {
    		// Any exception, such as one from an empty list, yields null here, so callers must
    		// check the result.
    		e.printStackTrace();
    		return null;
    	}
    	return identificacao;
    }
    
}
