/*
 * Shows one month's ledger entries as a five-column table. Each row is the Conta at that index in
 * the month's list, and each column maps to one of its fields. The account column is built from
 * two parts of the account-type selection.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.AbstractInformacaoTableModel;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;

/**
 * Modelo de tabela com as contas escrituradas de um mês de escrituração.
 */
public final class ModeloTabelaEscrituracao extends AbstractInformacaoTableModel {

	public ModeloTabelaEscrituracao(MesEscrituracao mesEscrituracao) {
		super(mesEscrituracao);
	}

	@Override
	public final int getColumnCount() {
		// This must match the cases handled in getInformacaoAt and getColumnName, which cover
		// indexes 0 to 4.
		return 5;
	}

	@Override
	public final Informacao getInformacaoAt(int rowIndex, int columnIndex) {

		// The business object is the MesEscrituracao given to the constructor.
		MesEscrituracao mesEscrituracao = (MesEscrituracao) getBusinessObject();
		// rowIndex indexes the month's list directly, so rows follow the list's order.
		Conta conta = (Conta) mesEscrituracao.recuperarLista().get(rowIndex);
		Alfa numAtividade = new Alfa();

		// Joins elements 0 and 3 of the selection's current content with a hyphen, so "A" and "B"
		// give "A-B". This is built on every call, whatever column is asked for.
		numAtividade.setConteudo(conta.getCodTipoContaSelecao().getConteudoAtual(0) + "-"
				+ conta.getCodTipoContaSelecao().getConteudoAtual(3));

		switch (columnIndex) {
		case 0:
			return conta.getData();
		case 1:
			return numAtividade;
		case 2:
			return conta.getCpfTitularPagamento();
		case 3:
			return conta.getHistorico();
		case 4:
			return conta.getValor();
		// A column outside 0 to 4 yields null instead of a field.
		default:
			return null;
		}
	}

	@Override
	public final String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			// Each header is wrapped in HTML with a center tag so the label text is centered in
			// the header cell.
			return "<html>" + "<center>" + "Data" + "</center>" + "</html>";
		case 1:
			return "<html>" + "<center>" + "Conta" + "</center>" + "</html>";
		case 2:
			return "<html>" + "<center>" + "Titular do Pagamento" + "</center>" + "</html>";
		case 3:
			return "<html>" + "<center>" + "Histórico" + "</center>" + "</html>";
		case 4:
			return "<html>" + "<center>" + "Valor (R$)" + "</center>" + "</html>";
		default:
			return "";
		}
	}
}
