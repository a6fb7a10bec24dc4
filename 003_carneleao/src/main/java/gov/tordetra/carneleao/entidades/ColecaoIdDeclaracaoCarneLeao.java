/*
 * Collection of IdDeclaracaoCarneLeao entries that callers look up, test and remove by CPF.
 */
package gov.tordetra.carneleao.entidades;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Colecao;

public class ColecaoIdDeclaracaoCarneLeao extends Colecao<IdDeclaracaoCarneLeao> {

	/**
	 * Builds a probe carrying only the CPF and locates it with List.indexOf, so the match depends
	 * on IdDeclaracaoCarneLeao.equals; returns the stored element, not the probe, or null when
	 * absent.
	 */
	public IdDeclaracaoCarneLeao getIdentificadorDeclaracao(String cpf) {
		IdDeclaracaoCarneLeao copiaIdentificador = new IdDeclaracaoCarneLeao();
		copiaIdentificador.getCpf().setConteudo(cpf);
		List<IdDeclaracaoCarneLeao> colecaoIdentificadores = this.recuperarLista();
		int posicao = colecaoIdentificadores.indexOf(copiaIdentificador);
		if (posicao >= 0) {
				return colecaoIdentificadores.get(posicao);
		}
		else {
			return null;
		}
	}

	/**
	 * Compares each entry's CPF text exactly with the argument, scanning from the last entry; a
	 * null cpf never matches and yields false.
	 */
	public boolean existeCPFCadastrado(String cpf) {
		for (int i = this.recuperarLista().size() - 1; i >= 0; i--) {
			IdDeclaracaoCarneLeao item = (IdDeclaracaoCarneLeao)this.recuperarLista().get(i);
			if (item.getCpf().asString().equals(cpf)) {
				return true;
			}
		}
		return false;
	}
	
	public void removeCPF(IdDeclaracaoCarneLeao identificadorExclusao) {
		List<IdDeclaracaoCarneLeao> colecaoIdentificadores = this.recuperarLista();				
		colecaoIdentificadores.remove(identificadorExclusao);
	}
	
	/**
	 * Each element of the given list goes through List.remove(Object), which drops only the first
	 * equal entry; elements not in the collection are ignored.
	 */
	public void removeCPF(List anexoDemonstrativoVerdeSelecionado) {
		Iterator itAnexoDemonstrativoVerdeSelecionado = anexoDemonstrativoVerdeSelecionado.iterator();
		while (itAnexoDemonstrativoVerdeSelecionado.hasNext()) {
			Object objetoExclusao = itAnexoDemonstrativoVerdeSelecionado.next();
			List<IdDeclaracaoCarneLeao> colecaoIdentificadores = this.recuperarLista();
			colecaoIdentificadores.remove(objetoExclusao);
		}
	}
}
