package gov.tordetra.carneleao.impressao;

import java.io.Serializable;

/**
 * One line "subcode - subtitle" of the chart-of-accounts report; field "linha" of the sub-report.
 */
public class DadosImpressaoPlanoConta implements Serializable {

	private static final long serialVersionUID = 1L;

	private String linha;

	public DadosImpressaoPlanoConta(String linha) {
		this.linha = linha;
	}

	/**
	 * The sub-report reads the field linha through this getter, so its name must stay.
	 */
	public String getLinha() {
		return linha;
	}
}
