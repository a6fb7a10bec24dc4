/*
 * Feeds a Jasper report from a list of PlanoContaCollectionDS groups, one record per group. The
 * field "titulo" returns the group's title and "itens" returns a bean data source over the group's
 * items. Any other field name yields null.
 */
package gov.tordetra.carneleao.impressao;

import java.util.ArrayList;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class ImpressaoPlanoContaRenPF implements JRDataSource {

	private Iterator itrListRendPF;
	private Object valorAtual;
	private boolean irParaProximo;
	private ArrayList arrayRPF;
	
	public ImpressaoPlanoContaRenPF(ArrayList array) {
		this.arrayRPF = array;
		itrListRendPF = this.arrayRPF.iterator();
		irParaProximo = true;
	}
	
	public boolean next() {
		// A null element ends the iteration just as the end of the list does, and the iterator is
		// created once, so the source can be read in a single pass only.
		valorAtual = (itrListRendPF.hasNext()) ? itrListRendPF.next() : null;
		irParaProximo = valorAtual != null;
		return irParaProximo;
	}

	public Object getFieldValue(JRField camp) {
		Object obj = null;
		PlanoContaCollectionDS pccpj = (PlanoContaCollectionDS)valorAtual;
		
		if ("itens".equals(camp.getName())) {
			obj = new JRBeanCollectionDataSource(pccpj.getItens());
		}
		else if("titulo".equals(camp.getName())) {
			obj = pccpj.getTitulo();
		}
		
		return obj;
	}

}
