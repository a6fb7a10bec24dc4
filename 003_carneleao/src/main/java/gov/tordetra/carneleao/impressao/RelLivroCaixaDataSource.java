/*
 * Feeds a JasperReports fill with LivroCaixa objects one at a time. next advances an iterator over
 * the given list, and getFieldValue answers each report field from the current object by name. The
 * entry list is handed on as a nested bean data source for a subreport.
 */
package gov.tordetra.carneleao.impressao;

import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class RelLivroCaixaDataSource implements JRDataSource {

	private Iterator itrRegistros;
	private boolean irParaProximo = true;
	private Object valorAtual;

	public RelLivroCaixaDataSource(List registros) {
		// The iterator is taken once here, so an instance can be walked only once, and a new fill
		// needs a new instance.
		this.itrRegistros = registros.iterator();
	}

	public boolean next(){

		// A null element is treated like the end of the list, so records after it are never
		// reached.
		valorAtual = itrRegistros.hasNext() ? itrRegistros.next() : null;
		irParaProximo = (valorAtual!=null);
		return irParaProximo;
	}

	/**
	 * Valid only after next returned true: valorAtual must be a LivroCaixa, and a null current
	 * value throws NullPointerException for any known field name. Unknown names return null.
	 */
	public Object getFieldValue(JRField jasperField) {
		Object value = null;
		LivroCaixa relLivroCaixa = (LivroCaixa)valorAtual;

		if("ano".equals(jasperField.getName())){
			value = relLivroCaixa.getAno();
		}
		else if("lancamentos".equals(jasperField.getName())){
			// A fresh wrapper is built on every call, so each subreport starts at the first entry.
			value = new JRBeanCollectionDataSource(relLivroCaixa.getLancamentos());
		}
		else if("mes".equals(jasperField.getName())){
			value = relLivroCaixa.getMes();
		}
		else if("origemRendimentos".equals(jasperField.getName())){
			value = relLivroCaixa.getOrigemRendimentos();
		}
		else if("totalPFNaoAssalariado".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalPFNaoAssalariado();
		}
		else if("totalPJNaoAssalariado".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalPJNaoAssalariado();
		}
		else if("totalPJSemRetencao".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalPJSemRetencao();
		}
		else if("totalPJComRetencao".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalPJComRetencao();
		}
		else if("totalNaoAssalariadoExterior".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalNaoAssalariadoExterior();
		}
		else if("totalExterior".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalExterior();
		}
		else if("totalLimiteMensal".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalLimiteMensal();
		}
		else if("despesasDedutiveis".equals(jasperField.getName())){
			value = relLivroCaixa.getDespesasDedutiveis();
		}
		else if("despesasNaoDedutiveis".equals(jasperField.getName())){
			value = relLivroCaixa.getDespesasNaoDedutiveis();
		}
		else if("excessoDeducaoMesAnterior".equals(jasperField.getName())){
			value = relLivroCaixa.getExcessoDeducaoMesAnterior();
		}
		else if("despesasDedutiveisMes".equals(jasperField.getName())){
			value = relLivroCaixa.getDespesasDedutiveisMes();
		}
		else if("totalExcessoEdespesasDedutiveis".equals(jasperField.getName())){
			value = relLivroCaixa.getTotalExcessoEdespesasDedutiveis();
		}
		else if("excessoDeducaoMesSeguinte".equals(jasperField.getName())){
			value = relLivroCaixa.getExcessoDeducaoMesSeguinte();
		}
		else if("valorDeducaoLivroCaixa".equals(jasperField.getName())){
			value = relLivroCaixa.getValorDeducaoLivroCaixa();
		}

		return value;
	}
}
