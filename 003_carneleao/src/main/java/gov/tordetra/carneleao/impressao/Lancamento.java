/*
 * Carries one report entry as seven strings that are already formatted and set by the constructor.
 * Only the two CPF fields can be replaced later, through their setters, so a caller can fill or
 * change them after the line is built. The class is Serializable, and its serialVersionUID is
 * fixed so that stored instances stay readable.
 */
package gov.tordetra.carneleao.impressao;

import java.io.Serializable;

/**
 * One entry line of the Livro Caixa and Rendimentos Recebidos de PF reports, already formatted.
 * The getter names are the field names of the detail sub-reports.
 */
public class Lancamento implements Serializable {

	private static final long serialVersionUID = 1L;

	private String numero;
	private String data;
	private String descricaoConta;
	private String historico;
	/**
	 * The value is kept as text, so any number formatting must happen before construction, and the
	 * report prints the string as given.
	 */
	private String valor;
	private String cpfTitularPagamento;
	private String cpfBeneficiario;

	public Lancamento(String numero, String data, String descricaoConta, String historico, String valor,
			String cpfTitularPagamento, String cpfBeneficiario) {
		this.numero = numero;
		this.data = data;
		this.descricaoConta = descricaoConta;
		this.historico = historico;
		this.valor = valor;
		this.cpfTitularPagamento = cpfTitularPagamento;
		this.cpfBeneficiario = cpfBeneficiario;
	}

	public String getNumero() {
		return numero;
	}

	public String getData() {
		return data;
	}

	public String getDescricaoConta() {
		return descricaoConta;
	}

	public String getHistorico() {
		return historico;
	}

	public String getValor() {
		return valor;
	}

	public String getCpfTitularPagamento() {
		return cpfTitularPagamento;
	}

	public void setCpfTitularPagamento(String cpfTitularPagamento) {
		this.cpfTitularPagamento = cpfTitularPagamento;
	}

	public String getCpfBeneficiario() {
		return cpfBeneficiario;
	}

	public void setCpfBeneficiario(String cpfBeneficiario) {
		this.cpfBeneficiario = cpfBeneficiario;
	}
}
