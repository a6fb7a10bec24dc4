/*
 * Builds a bordered download window: a header whose title includes ConstantesGlobais.EXERCICIO, a
 * transfer label, a progress bar ranging 0 to 100, a percentage label and a cancel button. The
 * panel holds no download logic. After construction it never changes its labels or bar itself; the
 * getters expose them for whoever drives the transfer. The cancel button's listener only closes
 * the window holding the panel.
 */
package gov.tordetra.carneleao.gui.update;

import classes.IconLoader;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle.ComponentPlacement;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Interface para baixar as atualizações, quando houver.
 * 
 */
public class PainelDownloadAtualizacoes extends JPanel {

	private JButton botaoCancelar;
	private JProgressBar barraProgresso;
	private JImagemPanel painelFundo;
	private JPanel painelConteudo;
	private JLabel rotuloPercentual;
	private JLabel rotuloTransferencia;
	/**
	 * All components, including the header fields declared at the end of the class, are created
	 * and laid out in this single constructor.
	 */
	public PainelDownloadAtualizacoes() {
		painelFundo = new JImagemPanel();
		painelConteudo = new JPanel();
		botaoCancelar = new JButton();
		rotuloTransferencia = new JLabel();
		barraProgresso = new JProgressBar();
		rotuloPercentual = new JLabel();
		painelCabecalho = new JImagemPanel();
		rotuloTitulo = new JLabel();

		setBorder(BorderFactory.createLineBorder(new Color(141, 189, 232)));
		painelFundo.setBackground(Color.white);
		// The inner panels drop their borders, so only the outer line border frames the window.
		painelFundo.setBorder(null);
		painelFundo.setForeground(Color.white);

		painelConteudo.setBorder(null);
		painelConteudo.setOpaque(false);

		botaoCancelar.setText("Cancelar");
		// This listener only closes the window. Any other reaction to cancelling must be added
		// through getBotaoCancelar.
		botaoCancelar.addActionListener(new CancelarListener(this));

		rotuloTransferencia.setForeground(new Color(0, 74, 106));
		// Initial text; the label is reachable through getRotuloTransferencia.
		rotuloTransferencia.setText("Transferindo arquivo 1 de 1");

		rotuloPercentual.setForeground(new Color(0, 74, 106));
		// Initial text; the label is reachable through getRotuloPercentual.
		rotuloPercentual.setText("39 % completo");

		GroupLayout painelConteudoLayout = new GroupLayout(painelConteudo);
		painelConteudo.setLayout(painelConteudoLayout);

		// The two labels and the bar share one column inset by container gaps, and the labels
		// prefer 419 px. The percentage label is aligned to the trailing edge. The cancel button
		// starts 180 px from the left, followed by a flexible gap.
		painelConteudoLayout.setHorizontalGroup(
				painelConteudoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelConteudoLayout.createSequentialGroup()
						.addGroup(painelConteudoLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(painelConteudoLayout.createSequentialGroup()
										.addContainerGap()
										.addGroup(painelConteudoLayout.createParallelGroup(Alignment.LEADING)
												.addComponent(rotuloTransferencia, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
												.addComponent(barraProgresso, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(rotuloPercentual, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
												)
										)
										.addGroup(painelConteudoLayout.createSequentialGroup()
												.addGap(180, 180, 180)
												.addComponent(botaoCancelar)
												.addGap(0, 0, Short.MAX_VALUE)))
												.addContainerGap())
				);
		// The transfer label, bar and percentage label are stacked with unrelated-size gaps. A gap
		// that prefers 47 px and can grow then pushes the cancel button toward the bottom.
		painelConteudoLayout.setVerticalGroup(
				painelConteudoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelConteudoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloTransferencia)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(barraProgresso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(rotuloPercentual)
						.addPreferredGap(ComponentPlacement.RELATED, 47, Short.MAX_VALUE)
						.addComponent(botaoCancelar)
						.addContainerGap())
				);

		painelCabecalho.setBackground(Color.white);

		rotuloTitulo.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
		rotuloTitulo.setForeground(new Color(0, 76, 119));
		rotuloTitulo.setIcon(new ImageIcon(getClass().getResource("/icones/png16px/actualize-arrows-couple-in-circle.png"))); // NOI18N
		// The title is the fixed text followed by the value of EXERCICIO.
		rotuloTitulo.setText("Atualizando o CARNÊ LEÃO "+ConstantesGlobais.EXERCICIO);

		GroupLayout painelCabecalhoLayout = new GroupLayout(painelCabecalho);
		painelCabecalho.setLayout(painelCabecalhoLayout);
		// The trailing gap prefers 289 px and can grow, keeping the title on the left.
		painelCabecalhoLayout.setHorizontalGroup(
				painelCabecalhoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelCabecalhoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloTitulo)
						.addContainerGap(289, Short.MAX_VALUE))
				);
		painelCabecalhoLayout.setVerticalGroup(
				painelCabecalhoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelCabecalhoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloTitulo, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
						.addContainerGap())
				);

		GroupLayout painelFundoLayout = new GroupLayout(painelFundo);
		painelFundo.setLayout(painelFundoLayout);
		// The content is inset by container gaps, while the header spans the full width.
		painelFundoLayout.setHorizontalGroup(
				painelFundoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelFundoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
						.addComponent(painelCabecalho, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		// The header stays at its preferred height on top, and the content fills the rest below
		// it.
		painelFundoLayout.setVerticalGroup(
				painelFundoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelFundoLayout.createSequentialGroup()
						.addComponent(painelCabecalho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(painelFundo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(painelFundo, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);

		// getImage is called directly on carregarIcone's result, so both images must resolve for
		// construction to finish.
		painelCabecalho.setImagem(IconLoader.carregarIcone("/imagens/cabecalhoFundo.png").getImage());
		painelFundo.setImagem(IconLoader.carregarIcone("/imagens/fundo-update.png").getImage());

		// With a range of 0 to 100, the bar's value is a percentage. For example, setValue(39)
		// through getBarraProgresso fills 39 percent of it.
		barraProgresso.setMinimum(0);
		barraProgresso.setMaximum(100);
	}

	/**
	 * Exposes the button so callers can attach further listeners.
	 */
	public final JButton getBotaoCancelar() {
		return botaoCancelar;
	}

	public final JLabel getRotuloTransferencia() {
		return rotuloTransferencia;
	}

	public final JLabel getRotuloPercentual() {
		return rotuloPercentual;
	}

	/**
	 * Exposes the bar so the caller can update progress within the 0 to 100 range.
	 */
	public final JProgressBar getBarraProgresso() {
		return barraProgresso;
	}

	/**
	 * The header components are assigned in the constructor above.
	 */
	private JImagemPanel painelCabecalho;
	private JLabel rotuloTitulo;

}
