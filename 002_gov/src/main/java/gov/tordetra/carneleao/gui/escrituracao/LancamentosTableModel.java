/*
 * Shows each Conta of a MesEscrituracao as a row of five columns: date, account label, payment
 * holder, history and value, under centred HTML headers.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.AbstractInformacaoTableModel;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;

@SuppressWarnings("serial")
public final class LancamentosTableModel extends AbstractInformacaoTableModel {
	
	public LancamentosTableModel(MesEscrituracao escrituracao) {
		super(escrituracao);
	}

	@Override
	public int getColumnCount() {
		// Must stay in step with the cases of getInformacaoAt and getColumnName.
		return 5;
	}

	@Override
	public Informacao getInformacaoAt(int rowIndex, int columnIndex) {
		MesEscrituracao mesEscrituracao = (MesEscrituracao) this.getBusinessObject();
		// rowIndex is a model index: row order is the month list's order, and any sorting happens
		// only in the view.
		Conta conta = (Conta) mesEscrituracao.recuperarLista().get(rowIndex);
		Alfa alfa = new Alfa();
		// The label is rebuilt on every call and joins entries 0 and 3 of the code selection with
		// a hyphen, as in "X-Y". It therefore starts with entry 0, the character the colour
		// renderer tests.
		alfa.setConteudo(conta.getCodTipoContaSelecao().getConteudoAtual(0) + "-" + conta.getCodTipoContaSelecao().getConteudoAtual(3));
		switch (columnIndex) {
		case 0:
			return conta.getData();
		case 1:
			return alfa;
		case 2:
			return conta.getCpfTitularPagamento();
		case 3:
			return conta.getHistorico();
		case 4:
			return conta.getValor();
		default:
			return null;
		}
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return "<html><center>Data</center></html>";
		case 1:
			return "<html><center>Conta</center></html>";
		case 2:
			return "<html><center>Titular do Pagamento</center></html>";
		case 3:
			return "<html><center>Histórico</center></html>";
		case 4:
			return "<html><center>Valor (R$)</center></html>";
		default:
			return "";

		}
	}
}
