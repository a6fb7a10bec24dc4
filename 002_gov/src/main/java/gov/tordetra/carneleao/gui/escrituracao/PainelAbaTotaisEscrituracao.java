/*
 * Builds a two-column grid of labels, one row per entry of ROTULOS, whose right-hand values come
 * from the MesEscrituracao of the month named at construction. atualizar looks that month up
 * through CarneLeaoFacade's current declaration each time it runs, so the values follow whatever
 * declaration is loaded. The constructor calls atualizar once, and a component listener calls it
 * again each time the panel becomes visible. getTotal reads back a row's formatted text, and
 * getToolbarView and getDescricao let the panel serve as its own tab view titled Totais.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.Descritivel;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Valor;

/**
 * "Totais" tab of a month of the Livro Caixa: the month's totals by account group and the
 * computation of the livro caixa deduction, read-only. They are read again whenever the tab is
 * shown.
 */
public class PainelAbaTotaisEscrituracao extends PainelDemonstrativoAb implements Descritivel {

	private static final long serialVersionUID = 1L;

	private static final String[] ROTULOS = {
		"Rendimentos do trabalho não assalariado recebidos de pessoas físicas",
		"Rendimentos do trabalho não assalariado recebidos de pessoas jurídicas",
		"Rendimentos do trabalho não assalariado recebidos do exterior",
		"Outros rendimentos recebidos do exterior",
		"Limite da dedução do Livro Caixa",
		"Despesas dedutíveis",
		"Despesas não dedutíveis",
		"Excesso de despesas do mês anterior",
		"Excesso do mês anterior mais despesas dedutíveis do mês",
		"Excesso a utilizar no mês seguinte",
		"Dedução do Livro Caixa no mês" };

	private final String mes;
	/**
	 * One value label per caption, indexed like ROTULOS; the totais array in atualizar must list
	 * exactly as many values in the same order, or rows show the wrong total or indexing fails.
	 */
	private final JLabel[] valores = new JLabel[ROTULOS.length];

	public PainelAbaTotaisEscrituracao(PainelDadosEscrituracaoMensal painelMensal, String mes) {
		this.mes = mes;
		setBackground(new Color(241, 245, 249));
		setFocusable(true);
		setLayout(new GridBagLayout());

		JPanel painelDados = new JPanel(new GridBagLayout());
		painelDados.setBackground(Color.WHITE);
		painelDados.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new Color(211, 222, 232)),
				BorderFactory.createEmptyBorder(8, 10, 8, 10)));
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(3, 4, 3, 4);
		for (int i = 0; i < ROTULOS.length; i++) {
			JLabel rotulo = new JLabel(ROTULOS[i]);
			rotulo.setFont(new Font("Arial", Font.PLAIN, 11));
			rotulo.setForeground(new Color(89, 89, 89));
			valores[i] = new JLabel();
			valores[i].setFont(new Font("Arial", Font.BOLD, 11));
			valores[i].setForeground(new Color(0, 74, 106));
			valores[i].setHorizontalAlignment(SwingConstants.RIGHT);
			// The caption in column 0 takes all extra width (weightx 1) and sits left, while the
			// value in column 1 takes none and sits right, so the values line up at the right
			// edge.
			c.gridy = i;
			c.gridx = 0;
			c.weightx = 1;
			c.anchor = GridBagConstraints.WEST;
			painelDados.add(rotulo, c);
			c.gridx = 1;
			c.weightx = 0;
			c.anchor = GridBagConstraints.EAST;
			painelDados.add(valores[i], c);
		}
		GridBagConstraints cp = new GridBagConstraints();
		cp.insets = new Insets(10, 10, 10, 10);
		cp.fill = GridBagConstraints.HORIZONTAL;
		cp.anchor = GridBagConstraints.NORTH;
		cp.weightx = 1;
		// weighty 1 with a NORTH anchor and no vertical fill keeps the data box at the top and
		// leaves any spare height empty below it.
		cp.weighty = 1;
		add(painelDados, cp);

		// componentShown fires when this panel itself becomes visible, such as when a tabbed pane
		// makes it the selected tab, so returning to the tab refreshes totals changed elsewhere.
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				atualizar();
			}
		});
		atualizar();
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração");
	}

	/** Reads the month's totals again. */
	@Override
	public final void atualizar() {
		MesEscrituracao m = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao()
				.obterMesEscrituracaoAbaSelecionada(mes);
		Valor[] totais = { m.getTotalRendTrabNaoAssPF(), m.getTotalRendTrabNaoAssPJ(),
				m.getTotalRendTrabNaoAssExt(), m.getTotalRendExtOutros(), m.getTotalLimiteLivroCaixa(),
				m.getTotalDespDedutiveis(), m.getTotalDespNaoDedutiveis(), m.getExcessoMesAnterior(),
				m.getTotalExcessoEdespesasDedutiveis(), m.getExcessoMesSeguinte(),
				m.getValorDeducaoLivroCaixa() };
		for (int i = 0; i < totais.length; i++) {
			valores[i].setText(totais[i].formatado());
		}
	}

	/** The formatted total of the row (0 to 10, in the order shown). */
	public final String getTotal(int linha) {
		// A linha outside 0 to 10 throws ArrayIndexOutOfBoundsException; the text is whatever the
		// last atualizar wrote.
		return valores[linha].getText();
	}

	@Override
	public final JComponent getToolbarView() {
		return this;
	}

	@Override
	public final String getDescricao() {
		return "Totais";
	}
}
