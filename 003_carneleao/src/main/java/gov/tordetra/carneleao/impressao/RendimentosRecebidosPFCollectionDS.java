/*
 * Serves a list of entry lists to JasperReports, one list per row. next moves to the following
 * list, and the field itens returns that list wrapped as a bean data source, so a subreport prints
 * its entries.
 */
package gov.tordetra.carneleao.impressao;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

public class RendimentosRecebidosPFCollectionDS implements Serializable, JRDataSource
{

	private static final long serialVersionUID = 1L;

	private List<List<Lancamento>> itens;
	
	private Iterator<List<Lancamento>> itrListRendPF;

	private List<Lancamento> valorAtual;

	private boolean irParaProximo;

	public RendimentosRecebidosPFCollectionDS(List <List<Lancamento>> itens)
	{
		this.itens = itens;
		this.itrListRendPF = itens.iterator();
	}

	public List<List<Lancamento>> getItens()
	{
		return itens;
	}

	public void setItem(List<List<Lancamento>> itens)
	{
		this.itens = itens;
	}

	public boolean next()
	{
		// A null element ends the rows early, just as the end of the list does.
		valorAtual = itrListRendPF.hasNext() ? itrListRendPF.next() : null;
		irParaProximo = (valorAtual != null);
		return irParaProximo;
	}

	public Object getFieldValue(JRField jasperField)
	{
		Object value = null;
		List<Lancamento> lancamentos = valorAtual;

		// Any other field name yields null.
		if ("itens".equals(jasperField.getName()))
			value = new JRBeanCollectionDataSource(lancamentos);
	    
	    return value;
	}
}
