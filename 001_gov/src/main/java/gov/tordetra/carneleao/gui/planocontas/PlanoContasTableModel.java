/*
 * Shows the entries of a ColecaoPlanoContas as a two-column table. Each row is one item of the
 * collection's list: column 0 holds the item's sub-code and column 1 its sub-title. The headers
 * are centered HTML labels.
 */
package gov.tordetra.carneleao.gui.planocontas;

import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;
import gov.tordetra.carneleao.gui.ModeloTabelaBase;

import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela do plano de contas.
 *
 */


public final class PlanoContasTableModel extends ModeloTabelaBase {

	/**
	 * Construtor.
	 * @param dados dados.
	 */
	public PlanoContasTableModel(ColecaoPlanoContas dados) {
		super(dados);
	}

	@Override
	public final int getColumnCount() {
		// This must match the cases handled by getInformacao and getColumnName, which cover only
		// columns 0 and 1.
		return 2;
	}

	@Override
	public final Informacao getInformacao(int linha, int coluna) {
		// The row index selects the item by its position in the collection's list.
		ItemPlanoContas planoContas = (ItemPlanoContas) ((ColecaoPlanoContas) getColecao()).recuperarLista().get(linha);

		switch (coluna) {
		case 0:
			return planoContas.getSubCodigo();
		case 1:
			return planoContas.getSubTitulo();

		default:
			// Any column other than 0 or 1 returns no Informacao.
			return null;
		}

	}

	@Override
	public final String getColumnName(int coluna) {
		String nomeColuna = "";
		switch (coluna) {
		case 0:
			nomeColuna = "<html><center>Código</center></html>";
			break;
		case 1:
			nomeColuna = "<html><center>Descrição</center></html>";
			break;
		default:
			// Unknown columns get an empty header.
			break;
		}

		return nomeColuna;
	}
}
