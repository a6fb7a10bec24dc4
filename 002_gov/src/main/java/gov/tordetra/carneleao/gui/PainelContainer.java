package gov.tordetra.carneleao.gui;

import classes.AcaoTexto;
import classes.StringCallback;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Frame around the panel shown in the main window: a header with the panel's icon and title, the
 * panel itself, and a footer with the status line, the time of the last save and, for panels that
 * go forward step by step, the Voltar and Avançar buttons.
 */
public class PainelContainer extends JPanel implements StringCallback, AcaoTexto {

	private static final long serialVersionUID = 1L;

	private final JLabel rotuloIcone = new JLabel();
	private final TitleLabel rotuloTitulo = new TitleLabel();
	private final JLabel rotuloStatus = new JLabel();
	private final HoraSalvamentoPanel horaSalvamento = new HoraSalvamentoPanel();
	private final JPanel area = new JPanel(new BorderLayout());
	private final JPanel painelBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private final JButton botaoVoltar = new JButton();
	private final JButton botaoAvancar = new JButton();
	private PainelDemonstrativoAb painel;

	public PainelContainer() {
		super(new BorderLayout());
		setBackground(new Color(241, 245, 249));

		JPanel cabecalho = new JPanel(new BorderLayout(10, 0));
		cabecalho.setBackground(Color.WHITE);
		cabecalho.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(175, 196, 214)),
				BorderFactory.createEmptyBorder(6, 10, 6, 10)));
		rotuloTitulo.setFont(new Font("Arial", Font.BOLD, 16));
		rotuloTitulo.setForeground(new Color(0, 74, 106));
		cabecalho.add(rotuloIcone, BorderLayout.WEST);
		cabecalho.add(rotuloTitulo, BorderLayout.CENTER);
		add(cabecalho, BorderLayout.NORTH);

		area.setOpaque(false);
		add(area, BorderLayout.CENTER);

		JPanel rodape = new JPanel(new BorderLayout(10, 0));
		rodape.setOpaque(false);
		rodape.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 10));
		rotuloStatus.setFont(new Font("Arial", Font.PLAIN, 11));
		rotuloStatus.setForeground(new Color(153, 0, 0));
		// A long status line is cut to the room left (full text in the tooltip) instead of
		// widening the panel past the window.
		rotuloStatus.setPreferredSize(new Dimension(0, 16));
		horaSalvamento.setOpaque(false);
		painelBotoes.setOpaque(false);
		painelBotoes.add(botaoVoltar);
		painelBotoes.add(botaoAvancar);
		rodape.add(rotuloStatus, BorderLayout.CENTER);
		rodape.add(horaSalvamento, BorderLayout.WEST);
		rodape.add(painelBotoes, BorderLayout.EAST);
		add(rodape, BorderLayout.SOUTH);
	}

	public void setIcone(ImageIcon icone) {
		rotuloIcone.setIcon(icone);
	}

	/** Shows the panel in place of the current one. */
	public void setPainel(PainelDemonstrativoAb novo) {
		PainelDemonstrativoAb anterior = painel;
		// aoOcultar runs only when a different panel takes the place. Showing the same panel again
		// skips it.
		if (anterior != null && anterior != novo) {
			anterior.aoOcultar();
		}
		painel = novo;
		// The area holds exactly one panel at a time.
		area.removeAll();
		area.add(novo, BorderLayout.CENTER);
		rotuloTitulo.setText(novo.getTitulo());
		// The status line belonged to the previous panel, so it is cleared.
		rotuloStatus.setText("");
		// The actions are rebuilt each time so they act on the new panel, not the old one.
		botaoVoltar.setAction(new VoltarAction(this, "Voltar", novo));
		botaoAvancar.setAction(new AvancarAction(this, "Avançar", novo));
		// The Voltar/Avançar buttons show only for panels that go forward step by step.
		painelBotoes.setVisible(novo.podeAvancar());
		// The declaration has just been saved when a panel is shown (ScreenNavigator).
		horaSalvamento.onSave();
		// Needed after removeAll and add so the layout takes in the new panel.
		revalidate();
		repaint();
		// aoMostrar runs last, once the panel is in the area and titled.
		novo.aoMostrar();
	}

	public PainelDemonstrativoAb getPainel() {
		return painel;
	}

	/** New title of the shown panel (ScreenNavigator.notifyPathChanged). */
	@Override
	public void accept(String titulo) {
		rotuloTitulo.setText(titulo);
	}

	/** New status line (ScreenNavigator.notifyStatusChanged). */
	@Override
	public void executar(String texto) {
		rotuloStatus.setText(texto);
		// Null or empty text removes the tooltip instead of showing an empty one.
		rotuloStatus.setToolTipText(texto == null || texto.isEmpty() ? null : texto);
	}
}
