/*
 * Collects a taxpayer's CPF and name for a new declaration, validates them and, when they pass,
 * creates the declaration and opens it. The two edit fields are linked to the CPF and name held in
 * idDeclaracao, and btnOkActionPerformed reads only from that object. Ok checks, in this order,
 * for an empty CPF, an invalid CPF, an empty name, an invalid name and an existing declaration
 * with the same CPF. It stops at the first failure, shows a message and moves focus to that field.
 * Only when every check passes does it call CarneLeaoFacade.criarDeclaracao, hide the host dialog
 * and pass the same object to ScreenNavigator.openDeclaration.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

public class PainelNovaDeclaracao extends JPanel {
	/**
	 * One object per panel, created with the panel. Its values survive a failed Ok so the user can
	 * correct them in place, and on success the same instance is both created and opened.
	 */
	IdDeclaracaoCarneLeao idDeclaracao = new IdDeclaracaoCarneLeao();
	private JButton btnAjuda;
	private JButton btnCancelar;
	/**
	 * btnOk, cpfField and nomeField are package-visible, so the Enter listeners added in the
	 * constructor, which receive this panel, can reach them.
	 */
	JButton btnOk;
	JEditCPF cpfField;
	JEditAlfa nomeField;
	private JLabel titulo;
	private JLabel cpfLabel;
	private JLabel nomeLabel;
	private JPanel dadosPanel;

	public PainelNovaDeclaracao() {
		titulo = new JLabel();
		dadosPanel = new JPanel();
		cpfLabel = new JLabel();
		cpfField = new JEditCPF();
		nomeLabel = new JLabel();
		nomeField = new JEditAlfa();
		btnOk = new JButton();
		btnCancelar = new JButton();
		btnAjuda = new JButton();

		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));
		titulo.setFont(new Font("Arial", 1, 12));
		titulo.setForeground(new Color(0, 74, 106));
		titulo.setHorizontalAlignment(SwingConstants.LEFT);
		titulo.setText("Contribuinte");

		dadosPanel.setBackground(new Color(255, 255, 255));
		dadosPanel.setBorder(BorderFactory
				.createLineBorder(new Color(211, 222, 232)));
		dadosPanel.setForeground(new Color(255, 255, 255));
		cpfLabel.setFont(new Font("Arial", 0, 11));
		cpfLabel.setForeground(new Color(89, 89, 89));
		cpfLabel.setText("CPF");
		cpfLabel.setVerticalAlignment(SwingConstants.BOTTOM);

		nomeLabel.setFont(new Font("Arial", 0, 11));
		nomeLabel.setForeground(new Color(89, 89, 89));
		nomeLabel.setText("Nome");
		nomeLabel.setVerticalAlignment(SwingConstants.BOTTOM);

		// Limits the name editor to 60 characters.
		nomeField.setMaxChars(60);

		GroupLayout dadosPanelLayout = new GroupLayout(dadosPanel);
		dadosPanel.setLayout(dadosPanelLayout);
		// The CPF field has a fixed width of 160, while the name field grows from a preferred 491
		// as the dialog widens.
		dadosPanelLayout.setHorizontalGroup(dadosPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				dadosPanelLayout.createSequentialGroup().addContainerGap().add(
						dadosPanelLayout.createParallelGroup(
								GroupLayout.LEADING).add(
								cpfLabel, GroupLayout.PREFERRED_SIZE, 33,
								GroupLayout.PREFERRED_SIZE).add(
								cpfField, GroupLayout.PREFERRED_SIZE,
								160,
								GroupLayout.PREFERRED_SIZE).add(
								nomeLabel, GroupLayout.PREFERRED_SIZE, 44,
								GroupLayout.PREFERRED_SIZE).add(
								nomeField, GroupLayout.DEFAULT_SIZE, 491,
								Short.MAX_VALUE)).addContainerGap()));
		dadosPanelLayout.setVerticalGroup(dadosPanelLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				dadosPanelLayout.createSequentialGroup().addContainerGap().add(
						cpfLabel).addPreferredGap(
						LayoutStyle.RELATED).add(
						cpfField, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.UNRELATED).add(
						nomeLabel, GroupLayout.PREFERRED_SIZE, 16,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.RELATED).add(
						nomeField, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap(
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		cpfField.getAccessibleContext().setAccessibleName("CPF");
		nomeField
				.getAccessibleContext()
				.setAccessibleName("Nome do contribuinte");

		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Ok, Cancelar and Ajuda sit in one row indented 151 from the left and are sized alike by
		// the link below. The data panel and the title take the remaining width.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				layout.createSequentialGroup().add(
						layout.createParallelGroup(
								GroupLayout.TRAILING).add(
								GroupLayout.LEADING,
								layout.createSequentialGroup().addContainerGap().add(
										dadosPanel,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)).add(
								GroupLayout.LEADING,
								layout.createSequentialGroup().add(151,151,151).add(btnOk).addPreferredGap(
										LayoutStyle.RELATED).add(
										btnCancelar).addPreferredGap(
										LayoutStyle.RELATED).add(
										btnAjuda)).add(
								layout.createSequentialGroup().addContainerGap().add(
										titulo,
										GroupLayout.DEFAULT_SIZE, 517,Short.MAX_VALUE))).addContainerGap()));
		layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnOk },
				GroupLayout.HORIZONTAL);
		// An 18-pixel gap separates the data panel from the baseline-aligned button row, and the
		// data panel takes any extra height.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						titulo).addPreferredGap(
						LayoutStyle.RELATED).add(
						dadosPanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
						18, 18, 18).add(
						layout.createParallelGroup(
								GroupLayout.BASELINE).add(
								btnOk).add(btnCancelar).add(
								btnAjuda)).addContainerGap()));
		layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnOk },
				GroupLayout.VERTICAL);
		btnOk.getAccessibleContext().setAccessibleName("OK");

		// The button order here differs from the order the panels use, but setTabTraversalKeys receives
		// the same three buttons.
		DialogUtils.setTabTraversalKeys(new JButton[] { btnAjuda, btnCancelar, btnOk });

		// btnOkActionPerformed validates and saves idDeclaracao without reading the widgets, so
		// linking the fields to its own CPF and name is the only path here from typed text to that
		// object.
		nomeField.setInformacao(idDeclaracao.getNome());
		cpfField.setInformacao(idDeclaracao.getCpf());

		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Como fazer para.../Incluir novo Demonstrativo");

		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,
				"Como fazer para.../Incluir novo Demonstrativo");

		((JTextField) nomeField.getComponenteFoco())
				.addActionListener(new NovaDeclaracaoNomeActionListener(this));
		((JTextField) cpfField.getComponenteFoco())
				.addActionListener(new NovaDeclaracaoCpfActionListener(this));

		boolean indice = true;

		// Set once, before the user types anything, and the Ok handler never changes it. Every
		// declaration created through this panel therefore starts with getUtilizacaoLivroCaixa
		// holding "S", even after retries.
		idDeclaracao.getUtilizacaoLivroCaixa().setConteudo("S");
	}

	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
		IdDeclaracaoCarneLeao id = idDeclaracao;
		// validar runs first so that isVazio, isValido and getRetornoTodasValidacoes below reflect
		// the current CPF and name, not an earlier check.
		id.getCpf().validar();
		id.getNome().validar();
		boolean valido;
		// The empty test comes before isValido, so a blank CPF gets the cpf_branco message instead
		// of cpf_invalido.
		if (id.getCpf().isVazio()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(Mensagens.getMessage("cpf_branco")), "Erro", JOptionPane.ERROR_MESSAGE);
			cpfField.getComponenteFoco().requestFocusInWindow();
			valido = false;
		} else if (!id.getCpf().isValido()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(Mensagens.getMessage("cpf_invalido")), "Erro", JOptionPane.ERROR_MESSAGE);
			cpfField.getComponenteFoco().requestFocusInWindow();
			valido = false;
		} else if (id.getNome().isVazio()) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(Mensagens.getMessage("nome_branco")), "Erro", JOptionPane.ERROR_MESSAGE);
			nomeField.getComponenteFoco().requestFocusInWindow();
			valido = false;
		} else if (!id.getNome().isValido()) {
			// For the name, the message comes from the field's own validation result, its first
			// most severe entry, instead of a fixed Mensagens key.
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(id.getNome().getRetornoTodasValidacoes().getPrimeiroRetornoValidacaoMaisSevero()
							.getMensagemValidacao()), "Erro", JOptionPane.ERROR_MESSAGE);
			nomeField.getComponenteFoco().requestFocusInWindow();
			valido = false;
		} else if (CarneLeaoFacade.existeDeclaracao(id.getCpf().asString())) {
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					new JLabel(Mensagens.getMessage("existe_cpf")), "Aten\u00e7\u00e3o", JOptionPane.WARNING_MESSAGE);
			cpfField.getComponenteFoco().requestFocusInWindow();
			valido = false;
		} else {
			// valido becomes true only on this path, after criarDeclaracao returns. If that call
			// throws, the handler exits before the dialog is hidden.
			CarneLeaoFacade.criarDeclaracao(id);
			valido = true;
		}
		if (valido) {
			((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
			try {
				ScreenNavigator.openDeclaration(idDeclaracao, true);
			} catch (HashInvalidoException e) {
				ScreenNavigator.handleError(e);
			}
		}
	}

	/**
	 * Only hides the dialog. Nothing is created, and idDeclaracao keeps what was typed.
	 */
	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}
}
