package gov.tordetra.carneleao.impressao;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One group of the chart-of-accounts report: its title and its lines (DadosImpressaoPlanoConta),
 * read by ImpressaoPlanoContaRenPF.
 */
public class PlanoContaCollectionDS implements Serializable {

	private static final long serialVersionUID = 1L;

	private String titulo;
	/**
	 * Raw list of DadosImpressaoPlanoConta; the reference is kept as passed, so later changes by
	 * the caller show in the report.
	 */
	private ArrayList itens;

	public PlanoContaCollectionDS(String titulo, ArrayList itens) {
		this.titulo = titulo;
		this.itens = itens;
	}

	public String getTitulo() {
		return titulo;
	}

	public ArrayList getItens() {
		return itens;
	}
}
