/*
 * Comparator for the first column: it orders two Inteiro values numerically and anything else by
 * comparing their toString results.
 */
package gov.tordetra.carneleao.gui;

import java.util.Comparator;

import serpro.ppgd.negocio.Inteiro;

final class ValueComparator implements Comparator<Object> {
	
	ValueComparator(SortableTable sortableTable)
	{
		super();
	}

	@Override
	public final int compare(Object arg0, Object arg1) {
		if(arg0 instanceof Inteiro && arg1 instanceof Inteiro){
			Integer comp1 = ((Inteiro) arg0).getConteudoInteiro();
			Integer comp2 = ((Inteiro) arg1).getConteudoInteiro();
			return comp1.compareTo(comp2);
		}
		// Text comparison orders digits lexically, so "10" sorts before "9".
		return(arg0.toString().compareTo(arg1.toString()));
	}
}
