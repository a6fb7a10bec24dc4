package gov.tordetra.carneleao.gui;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Read-only base model whose default cells hold the 1-based row number as an Inteiro, under the
 * column name "Item".
 */
public abstract class AbstractInformacaoTableModel extends CarneLeaoTableModel {
	

	public AbstractInformacaoTableModel(ObjetoNegocio objetoNegocio) {
		super(objetoNegocio);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
	
	/**
	 * Construindo a coluna de numeracao dos itens.
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return getInformacaoAt(rowIndex, columnIndex);
	}
	
	/**
	 * @see getValueAt(), que indica a primeira coluna pela classe Inteiro 
	 */
	@Override
	public Informacao getInformacaoAt(int rowIndex, int columnIndex) {
		Inteiro inteiro = new Inteiro();
		// Model rows start at 0, so row 0 is shown as item 1.
		inteiro.setConteudo(++rowIndex);
		return inteiro;
	}
	
	/**
	 * @see getValueAt(), que indica a primeira coluna pelo nome "Item"
	 */
	/** Every cell holds an Informacao, so the Informacao renderers draw it. */
	@Override
	public Class<?> getColumnClass(int column) {
		return Informacao.class;
	}

	@Override
	public String getColumnName(int column){
		
		return "<html>Item</html>";
	}
}
