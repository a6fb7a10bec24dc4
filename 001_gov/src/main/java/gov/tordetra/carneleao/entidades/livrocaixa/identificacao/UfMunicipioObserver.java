package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.TabelasBasicas;

import java.util.Vector;

import serpro.ppgd.negocio.Observador;

/**
 * Reloads the municipality list whenever the UF changes.
 */
final class UfMunicipioObserver extends Observador {
	
	private Identificacao identificacao;

	UfMunicipioObserver(Identificacao dm) 
	{
		super();
		this.identificacao = dm;
	}

	/**
	 * Observa o campo UF e recarrega a lista de MUNICIPIO conforme a UF
	 * selecionada; UF vazia ou "EX" deixa a lista vazia.
	 * 
	 * @param origem
	 *            Objeto que notificou a classe
	 * @param codigoEvento
	 *            Codigo do evento
	 * @param antigo
	 *            Conteudo Antigo do Campo
	 * @param novo
	 *            Conteudo Novo do Campo
	 */
	public final void notifica(Object origem, String codigoEvento, Object antigo, Object novo) 
	{	
		// The current UF field content is read, not the event's novo argument.
		if (identificacao.uf.isVazio() || identificacao.uf.asString().equals("EX"))
		{
			identificacao.municipio.setColecaoElementoTabela(new Vector());
		}
		else
		{
			// Column 0 of the selected UF row is the key used to look up its municipalities.
			String matrizCodigoUf = identificacao.uf.getConteudoAtual(0);
			// The list is always replaced, so a municipality picked under the old UF is not kept
			// in the list.
			identificacao.municipio.setColecaoElementoTabela(TabelasBasicas.loadTable(matrizCodigoUf, 1));
		}
	}

}
