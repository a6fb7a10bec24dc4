package classes;

import gov.tordetra.carneleao.gui.CarneLeaoTable;

import javax.swing.JComponent;

/**
 * A tab with a table of entries and the Novo/Editar/Excluir toolbar below it; the toolbar's
 * buttons call the three actions (CarneLeaoToolbar).
 */
public interface TabContent {

	CarneLeaoTable getTabela();

	/** The component focused when the tab is shown. */
	JComponent getToolbarView();

	void adicionarLancamento();

	void editarLancamento();

	void excluirLancamentos();

	void limparContasEmBranco();
}
