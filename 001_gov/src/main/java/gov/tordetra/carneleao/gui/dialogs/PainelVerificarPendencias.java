/*
 * Lists a declaration's pending issues (errors and warnings) in a navigation table. Totals appear
 * below the table, and a legend says that errors block export to the next year's IRPF while
 * warnings do not. The constructor builds the layout and keeps the list, but nothing is loaded
 * until atualizarDados runs. atualizarDados pushes the list into the table model and copies the
 * error count into totalErros, which getTotalErros returns. ExportadorIRPF relies on this order,
 * and atualizar only delegates to atualizarDados.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.DialogUtils;
import classes.PendenciaNavigationTable;

import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.FlowLayout;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Pendencia;

/**
 * Verificar pendencias do PGD
 */
public class PainelVerificarPendencias extends PainelDemonstrativoAb {

	/** Identificador de Versao de Serializacao */
	private static final long serialVersionUID = 1L;

	private ImageIcon icone;
	/**
	 * Stays 0 until atualizarDados runs, so a freshly built panel reports no errors.
	 */
	private int totalErros = 0;
	/**
	 * Only atualizarDados reads this list, so each call reloads the same list.
	 */
	private List<Pendencia> pendencias;

	private JTextField txtErros;
	private JTextField txtAvisos;

	private JLabel lblErro;
	private JLabel lblAtencao;
	private JPanel painelTotais;
	private JPanel painelStatus;
	private JPanel painelEspaco;
	private JPanel painelTabela;
	private JScrollPane scrollTabela;
	private JLabel lblTotalAvisos;
	private JLabel lblTotalErros;

	private PendenciaNavigationTable tabela;

	/**
	 * Protected, but ExportadorIRPF can call it because both classes are in the same package.
	 */
	protected final int getTotalErros() {
		return totalErros;
	}

	/**
	 * Returns true whatever the pending issues are.
	 */
	public final boolean permiteExportacao() {
		return true;
	}

	@Override
	public final String getTitulo() {
		return "Verificar Pendências";
	}

	@Override
	public final ImageIcon getIcone() {
		return this.icone;
	}

	/** Shown: the table and the totals are filled from the pending issues. */
	@Override
	public final void atualizar() {
		atualizarDados();
	}

	public final void atualizarDados() {
		// The cast requires the model of PendenciaNavigationTable to be a TableModelPendencia.
		TableModelPendencia model = (TableModelPendencia) tabela.getModel(); 
		
		// Paints the empty viewport area below the rows white.
		scrollTabela.getViewport().setBackground(Color.white);
		
		// The model is loaded first because both totals below are read from it.
		model.atualizaPendencias(pendencias);
		 		
		totalErros = model.getTotalErros();
		
		model.getTotalAvisos();
		
		// Both read-only fields are refreshed on every call, so they always show the counts for
		// the list just loaded.
		txtErros.setText(String.valueOf(model.getTotalErros()));
		txtAvisos.setText(String.valueOf(model.getTotalAvisos()));
		
	}

	public final String getAjuda() {
		return "<html>Para corrigir erro ou aviso, clique na respectiva descrição. O programa indicará o campo a ser corrigido.</html>";
	}

	public final boolean isAjudaHabilitada() {
		return true;
	}

	@Override
	public final String getHelpID() {
		return "Como fazer para.../Verificar Pendências";
	}

	/**
	 * @param pendencias
	 */
	public PainelVerificarPendencias(List<Pendencia> pendencias) {
		super();

		painelStatus = new JPanel();
		lblErro = new JLabel();
		lblAtencao = new JLabel();
		painelTabela = new JPanel();
		painelTotais = new JPanel();
		lblTotalErros = new JLabel();
		txtErros = new JTextField();
		painelEspaco = new JPanel();
		lblTotalAvisos = new JLabel();
		txtAvisos = new JTextField();
		scrollTabela = new JScrollPane();
		tabela = new PendenciaNavigationTable();

		setBackground(new Color(241, 245, 249));
		painelStatus.setBackground(new Color(229, 238, 243));
		painelStatus.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new java.awt.Color(161, 168, 171)),
				BorderFactory.createEmptyBorder(10, 10, 10, 10)));
		// GridLayout(1, 0) places the two legend labels in a single row of equal-width cells.
		painelStatus.setLayout(new java.awt.GridLayout(1, 0));

		lblErro.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
		lblErro.setForeground(new java.awt.Color(0, 74, 106));
		lblErro.setHorizontalAlignment(SwingConstants.CENTER);
		lblErro.setIcon(new ImageIcon(getClass().getResource(
				"/icones/png14px/erro.png")));  
		// The IRPF year is the exercise plus one. For example, an exercise of 2017 shows "IRPF
		// 2018".
		lblErro.setText("Impede a exportação do demonstrativo para o IRPF " + 
				String.valueOf((AppInfo.getExercicioNumber() + 1))); 
		painelStatus.add(lblErro);

		lblAtencao.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
		lblAtencao.setForeground(new java.awt.Color(0, 74, 106));
		lblAtencao.setHorizontalAlignment(SwingConstants.CENTER);
		lblAtencao.setIcon(new ImageIcon(getClass().getResource(
				"/icones/png14px/atencao.png"))); 
		lblAtencao.setText("Não impede a exportação do demonstrativo para o IRPF " + 
				String.valueOf((AppInfo.getExercicioNumber() + 1))); 
		painelStatus.add(lblAtencao);

		painelTabela.setLayout(new java.awt.BorderLayout());

		painelTotais.setBackground(new Color(205, 224, 239));
		painelTotais.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new java.awt.Color(177, 188, 199)),
				BorderFactory.createEmptyBorder(1, 10, 1, 1)));
		// The totals bar is a 636 x 35 strip whose FlowLayout places the error total and the
		// warning total from left to right.
		painelTotais.setPreferredSize(new java.awt.Dimension(636, 35));
		painelTotais.setLayout(new java.awt.FlowLayout(FlowLayout.LEFT));

		lblTotalErros.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		lblTotalErros.setForeground(new java.awt.Color(0, 74, 106));
		lblTotalErros.setText("Total de Erros "); // NOI18N
		painelTotais.add(lblTotalErros);

		txtErros.setEditable(false);
		txtErros.setPreferredSize(new java.awt.Dimension(45, 23));
		painelTotais.add(txtErros);

		// An empty, transparent spacer with a preferred size of 40 x 4 that separates the error
		// total from the warning total.
		painelEspaco.setMinimumSize(new java.awt.Dimension(5, 100));
		painelEspaco.setOpaque(false);
		painelEspaco.setPreferredSize(new java.awt.Dimension(40, 4));

		org.jdesktop.layout.GroupLayout painelEspacoLayout = 
			new org.jdesktop.layout.GroupLayout(painelEspaco);
		
		painelEspaco.setLayout(painelEspacoLayout);
		painelEspacoLayout.setHorizontalGroup(
			painelEspacoLayout.createParallelGroup(
					org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 40, Short.MAX_VALUE));
		painelEspacoLayout.setVerticalGroup(
			painelEspacoLayout.createParallelGroup(
					org.jdesktop.layout.GroupLayout.LEADING)
			.add(0, 4, Short.MAX_VALUE));
		painelTotais.add(painelEspaco);

		lblTotalAvisos.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
		lblTotalAvisos.setForeground(new java.awt.Color(0, 74, 106));
		lblTotalAvisos.setText("Total de Avisos"); // NOI18N
		painelTotais.add(lblTotalAvisos);

		txtAvisos.setEditable(false);
		txtAvisos.setPreferredSize(new java.awt.Dimension(45, 23));
		txtAvisos.setRequestFocusEnabled(false);
		painelTotais.add(txtAvisos);

		painelTabela.add(painelTotais, java.awt.BorderLayout.PAGE_END);

		scrollTabela.setViewportView(tabela);
		
		// A zero column margin removes the horizontal gap between cells in adjacent columns.
		tabela.getColumnModel().setColumnMargin(0);

		painelTabela.add(scrollTabela, java.awt.BorderLayout.CENTER);

		org.jdesktop.layout.GroupLayout layout = 
			new org.jdesktop.layout.GroupLayout(this);
		
		this.setLayout(layout);
		// The legend and the table share one column with a preferred width of 730 px, with
		// container gaps on both sides.
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(
							org.jdesktop.layout.GroupLayout.LEADING)
					.add(painelStatus, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
							730, Short.MAX_VALUE)
							.add(painelTabela, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 
							730, Short.MAX_VALUE))
				.addContainerGap()));
		// Vertically there is a fixed 46 px top gap, then the stretchable table (preferred height
		// 395), an unrelated gap, and the legend at its preferred height.
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(46, 46, 46)
				.add(painelTabela, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 
						395, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
				.add(painelStatus, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 
						org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.addContainerGap()));
		
		PlataformaPPGD.getPlataforma().setHelpID(
				this, "Como fazer para.../Verificar Pendências");

		// The icon that getIcone returns is loaded once, here.
		this.icone = DialogUtils.getIcon("/icones/png40px/DE_verificar_pendencias.png");
		
		// The list is stored last, and the table stays empty until atualizarDados runs.
		this.pendencias = pendencias;
		
	}

}
