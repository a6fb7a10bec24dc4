/*
 * Tab screen that shows the assessment statement in a DemonstrativoTable inside a scroll pane and
 * binds the grid to the statement from CarneLeaoFacade's current declaration. The Portuguese-named
 * getters delegate to the English ones, so title, icon, main component and help ID are each
 * defined once. atualizar rebinds the grid, and selecionarInformacao finds and shows a given
 * field's cell. The lifecycle hooks are empty; refreshing goes through atualizar.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.DialogUtils;
import classes.PanelLifecycle;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;

public class PainelAbaDemonstrativo extends PainelDemonstrativoAb implements PanelLifecycle {

	private JScrollPane scrollPane = new JScrollPane();
	/**
	 * The table is built along with this field, so initColumns has already bound its model once
	 * before the constructor rebinds it.
	 */
	private DemonstrativoTable table = new DemonstrativoTable();

	public PainelAbaDemonstrativo() {
		super();
		this.setBackground(new Color(241, 245, 249));
		scrollPane.setViewportView(table);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);

		// Horizontally, the scroll pane stretches between container gaps from a preferred 575
		// pixels. Vertically, it stays at 342 pixels, with a bottom gap that prefers 111 pixels
		// and can grow.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(
						layout.createSequentialGroup().addContainerGap().add(
								scrollPane, GroupLayout.DEFAULT_SIZE, 575,
								Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						scrollPane, GroupLayout.PREFERRED_SIZE, 342,
						GroupLayout.PREFERRED_SIZE).addContainerGap(111,
						Short.MAX_VALUE)));

		// Rebinds the model to the statement from CarneLeaoFacade's current declaration.
		DemonstrativoApuracao demonstrativoApuracao = CarneLeaoFacade.getInstancia().getDeclaracao()
				.getDemonstrativoApuracao();
		((CarneLeaoTableModel) table.getModel()).setBusinessObject(demonstrativoApuracao);

		// The help ID string here and the one returned by getHelpId must stay identical.
		PlataformaPPGD.getPlataforma()
				.setHelpID(
						this,
						"Instruções de Preenchimento/Fichas do Demonstrativo/Demonstrativo de Apuração");
	}

	@Override
	public final String getHelpId() {
		return "Instruções de Preenchimento/Fichas do Demonstrativo/Demonstrativo de Apuração";
	}

	@Override
	public final ImageIcon getIcon() {
		return DialogUtils.getIcon("/icones/png40px/DE_demonstrativo.png");
	}

	@Override
	public final JComponent getMainComponent() {
		return table;
	}

	@Override
	public final String getTitle() {
		return "Demonstrativo de Apuração";
	}

	/** The screen's title, icon, focus and help as PainelContainer and ScreenNavigator ask them. */
	@Override
	public final String getTitulo() {
		return getTitle();
	}

	@Override
	public final ImageIcon getIcone() {
		return getIcon();
	}

	@Override
	public final JComponent getComponente() {
		return getMainComponent();
	}

	@Override
	public final String getHelpID() {
		return getHelpId();
	}

	/** Shown again: the grid is bound to the open declaration's statement and redrawn. */
	@Override
	public final void atualizar() {
		((CarneLeaoTableModel) table.getModel()).setBusinessObject(CarneLeaoFacade.getInstancia().getDeclaracao()
				.getDemonstrativoApuracao());
	}

	/** Selects the cell of that field (pending-issue navigation); nothing if it is not in the grid. */
	public final void selecionarInformacao(Informacao informacao) {
		// Scans model cells row by row from column 1, skipping column 0, and compares by identity.
		// Only the very same Informacao instance matches, and the first hit is selected and
		// scrolled into view.
		CarneLeaoTableModel modelo = (CarneLeaoTableModel) table.getModel();
		for (int linha = 0; linha < modelo.getRowCount(); linha++) {
			for (int coluna = 1; coluna < modelo.getColumnCount(); coluna++) {
				if (modelo.getInformacaoAt(linha, coluna) == informacao) {
					// selectCell takes (column, row), while getCellRect takes (row, column).
					table.selectCell(coluna, linha);
					table.scrollRectToVisible(table.getCellRect(linha, coluna, true));
					return;
				}
			}
		}
	}

	/**
	 * Closing, showing, hiding and saving trigger nothing on this screen.
	 */
	@Override
	public final void onClose() {
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final void onHide() {
	}

	@Override
	public final void onSave() {
	}

	@Override
	public final void selectFirstCell() {
		// Passing row 0 and column 0 moves to column 1 of row 0, the first income cell, and opens
		// it for editing.
		table.onNonEditableCell(0, 0);
	}

}
