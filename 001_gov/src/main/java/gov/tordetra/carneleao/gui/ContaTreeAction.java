/*
 * Builds, on first use, a dialog holding a tree of accounts grouped by type, stores dialog and
 * tree on the owning CampoTipoConta, and shows the dialog on every action. The tree's renderer,
 * key and mouse adapters and the dialog's focus listener all receive this action and reach the
 * owner's fields through it, so those fields are state shared among them.
 */
package gov.tordetra.carneleao.gui;

import classes.DialogUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

final class ContaTreeAction implements ActionListener {

	CampoTipoConta owner;

	ContaTreeAction(final CampoTipoConta owner) {
		this.owner = owner;
	}

	public final void actionPerformed(final ActionEvent e) {
		// The dialog is built only while the owner's reference is null; disposing it elsewhere
		// keeps the reference, so later actions reshow the same tree.
		if (null == this.owner.dialogoLista) {
			this.owner.dialogoLista = new JDialog();
			this.owner.dialogoLista.setIconImage(DialogUtils.getIcon("/icones/png16px/Icon_barraTitulo_16px.png").getImage());
			this.owner.dialogoLista.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

			DefaultMutableTreeNode top = new DefaultMutableTreeNode(
					CampoTipoConta.rotuloTiposContas);
			DefaultMutableTreeNode tipoConta = null;
			Vector<ElementoTabela> listaTipoConta = new Vector<ElementoTabela>(
					((Codigo) this.owner.getInformacao())
							.getColecaoElementoTabela());

			// Groups the table elements by account type (column 1) into tree nodes
			int i = 0;
			// The first element is read before the loop, so the collection must hold at least one
			// element.
			ElementoTabela elemento = listaTipoConta.get(i);
			String ultimoTipo = elemento.getConteudo(1);
			String codigoConta = elemento.getConteudo(0);
			String descricaoTipo = elemento.getConteudo(2);
			String descricaoConta = elemento.getConteudo(3);
			while (i < listaTipoConta.size()) {
				String tipoAtual = ultimoTipo;
				tipoConta = new DefaultMutableTreeNode(ultimoTipo + "-"
						+ descricaoTipo);
				top.add(tipoConta);
	
				// Rows must be sorted by type: each run of equal column 1 values fills one type
				// node, e.g. rows of types T1, T1, T2 give node T1 with two accounts, then node T2
				// with one.
				while (tipoAtual.equals(elemento.getConteudo(1))) {
					tipoConta.add(new DefaultMutableTreeNode(codigoConta + "-"
							+ descricaoConta));
					i++;
					if (i < listaTipoConta.size()) {
						elemento = listaTipoConta.get(i);
						ultimoTipo = elemento.getConteudo(1);
						codigoConta = elemento.getConteudo(0);
						descricaoTipo = elemento.getConteudo(2);
						descricaoConta = elemento.getConteudo(3);
					} else {
						// Without this break the inner condition would retest the unchanged last
						// row and keep adding it.
						break;
					}
				}
			}

			this.owner.arvoreContas = new JTree(top);
			this.owner.arvoreContas
					.setCellRenderer(new ContaTreeCellRenderer(this));
			this.owner.arvoreContas.getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);
			this.owner.arvoreContas
					.addKeyListener(new ContaTreeKeyAdapter(this));
			this.owner.arvoreContas
					.addMouseListener(new ContaTreeMouseAdapter(this));

			JScrollPane arvoreContasScroll = new JScrollPane(
					this.owner.arvoreContas);
			this.owner.dialogoLista.getContentPane().add(arvoreContasScroll);

			this.owner.dialogoLista
					.addWindowFocusListener(new DialogFocusListener(this));
		}
		// Size and centering are reapplied on every call, including when the dialog is reused.
		this.owner.dialogoLista.setSize(new Dimension(700, 400));

		this.owner.dialogoLista.setLocationRelativeTo(null);
		this.owner.dialogoLista.setVisible(true);
	}

}
