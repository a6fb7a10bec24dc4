/*
 * Shows a dialog holding a tree of the panel's Codigo table elements, grouped by element column 1.
 * The dialog and tree are built on the first action only and kept in painel fields, so later
 * actions just resize, centre and show them. The key, mouse and window-focus listeners receive
 * this opener. selecionaItem copies a chosen entry's code and description back into the panel.
 */
package gov.tordetra.carneleao.gui.identificacao;

import classes.DialogUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

final class TreeDialogOpener
	implements ActionListener
{
	PainelIdentificacao2 painel;

	private TreeDialogOpener(PainelIdentificacao2 painel)
	{
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		// A null dialogo means the tree has not been built yet.
		if(painel.dialogo == null)
		{
			painel.dialogo = new JDialog();
			painel.dialogo.setIconImage(DialogUtils.getIcon("/icones/png16px/Icon_barraTitulo_16px.png").getImage());
			// 2 is DISPOSE_ON_CLOSE.
			painel.dialogo.setDefaultCloseOperation(2);
			javax.swing.tree.DefaultMutableTreeNode root = new DefaultMutableTreeNode(PainelIdentificacao2.raiz);
			Codigo cod = (Codigo)painel.getInformacao();
			Vector collection = new Vector(cod.getColecaoElementoTabela());
			// Column 1 is the grouping key; columns 0, 2 and 3 only feed labels.
			ElementoTabela def = (ElementoTabela)collection.firstElement();
			String grupo = def.getConteudo(1);
			String desc_grupo = def.getConteudo(0);
			String subgrupo = def.getConteudo(2);
			String desc_subgrupo = def.getConteudo(3);
			int i = 0;
			// Consecutive elements with the same group become leaves of one group node
			do
			{
				if(i >= collection.size())
					break;
				String sgroup = grupo;
				// The group node's label comes from the element that starts the run.
				DefaultMutableTreeNode node = new DefaultMutableTreeNode((new StringBuilder(String.valueOf(grupo))).append("-").append(subgrupo).toString());
				root.add(node);
				do
				{
					// A run ends when column 1 changes; e.g. keys A, A, B give two group nodes
					// with two leaves and one leaf.
					if(!sgroup.equals(def.getConteudo(1)))
						break;
					DefaultMutableTreeNode leaf = new DefaultMutableTreeNode((new StringBuilder(String.valueOf(desc_grupo))).append("-").append(desc_subgrupo).toString());
					node.add(leaf);
					// Passing the last element ends the inner loop, and the outer size check then
					// ends the build.
					if(++i >= collection.size())
						break;
					def = (ElementoTabela)collection.get(i);
					grupo = def.getConteudo(1);
					desc_grupo = def.getConteudo(0);
					subgrupo = def.getConteudo(2);
					desc_subgrupo = def.getConteudo(3);
				} while(true);
			} while(true);
			painel.arvore = new JTree(root);
			// 1 is SINGLE_TREE_SELECTION.
			painel.arvore.getSelectionModel().setSelectionMode(1);
			painel.arvore.addKeyListener(new TreeKeyListener(TreeDialogOpener.this));
			painel.arvore.addMouseListener(new TreeMouseListener(TreeDialogOpener.this));
			JScrollPane scroll = new JScrollPane(painel.arvore);
			painel.dialogo.getContentPane().add(scroll);
			painel.dialogo.addWindowFocusListener(new DialogFocusListener(TreeDialogOpener.this));
		}
		// Size and position are reapplied on every action, not only after building.
		painel.dialogo.setSize(new Dimension(700, 400));
		painel.dialogo.setLocationRelativeTo(null);
		painel.dialogo.setVisible(true);
	}

	// Applies the selected tree entry when it has the form "XXX-description" (three-character code)
	static boolean selecionaItem(TreeDialogOpener opener, JTree tree)
	{
		boolean selecionado = false;
		DefaultMutableTreeNode no = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
		if(no != null)
		{
			String texto = (String)no.getUserObject();
			int separador = texto.indexOf('-');
			// Only labels whose first dash sits at index 3 are applied; e.g. "ABC-Text" gives code
			// "ABC" and description "Text", and other labels return false with the panel
			// unchanged.
			if(separador == 3)
			{
				selecionado = true;
				String codigo = texto.substring(0, separador);
				String descricao = texto.substring(separador + 1, texto.length());
				// The observer is off while the content is set and validated, and it is switched
				// back on before the description is written.
				opener.painel.setObservadorAtivo(false);
				opener.painel.getInformacao().setConteudo(codigo);
				opener.painel.campoCodigo.setText(codigo);
				opener.painel.chamaValidacao();
				opener.painel.setObservadorAtivo(true);
				opener.painel.campoDescricao.setText(descricao);
				opener.painel.atualizaCodigo(codigo, descricao);
			}
		}
		return selecionado;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	TreeDialogOpener(PainelIdentificacao2 painelidentificacao2, byte byte0)
	{
		this(painelidentificacao2);
	}
}
