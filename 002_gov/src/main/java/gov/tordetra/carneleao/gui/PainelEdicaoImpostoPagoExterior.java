package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import classes.DialogUtils;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelEdicaoImpostoPagoExterior extends JPanel {

	/**
	 * Month whose fields are displayed; the edits are bound to this object itself, not to a copy.
	 */
	MesApuracao mesApuracao = null;
	/**
	 * Holds the eight values as they were when the panel was built; access$300 writes them back
	 * into mesApuracao.
	 */
	MesApuracao mesApuracaoCopia = null;
	/**
	 * Becomes true only after all eight saved values have been set; access$300 restores nothing
	 * while it is false.
	 */
	boolean copiado = false;
	
	private javax.swing.JButton botaoCancelar;
	private javax.swing.JButton botaoOk;
    JEditValor editDevidoComRendimento;
    private JEditValor editDevidoSemRendimento;
    private JEditValor editLimiteCompensacao;
    private JEditValor editImpostoPagoNoMes;
    JEditValor editExcedenteMesAnterior;
    private JEditValor editMesMaisExcedente;
    private JEditValor editAserCompensado;
    private JEditValor editValorExcedenteProxMes;
    private javax.swing.JLabel labelLinha1;
    private javax.swing.JLabel labelAviso;
    private javax.swing.JLabel labelLinha2;
    private javax.swing.JLabel labelLinha3;
    private javax.swing.JLabel labelLinha4;
    private javax.swing.JLabel labelLinha5;
    private javax.swing.JLabel labelLinha6;
    private javax.swing.JLabel labelLinha7;
    private javax.swing.JLabel labelLinha8;
    private javax.swing.JLabel labelTitulo;
    private javax.swing.JPanel painelBorda;

/**
 * The values are saved before initComponents because, once the edits are bound to mesApuracao, any
 * input changes the very fields the saved copy must keep. A null mesApuracao fails at the first
 * getter call.
 */
public PainelEdicaoImpostoPagoExterior(MesApuracao mesApuracao,
			boolean carregadoNosTestes) {

		this.mesApuracao = mesApuracao;
		// The copy is a new MesApuracao built from the original's dependent value and the
		// definition name "MesApuracao.xml", kept apart from the original.
		mesApuracaoCopia = new MesApuracao(this.mesApuracao.getVlrDependente(), "MesApuracao.xml");
		// Only these eight fields are saved, the same eight that initComponents binds to edits.
		// Other fields of the month, including the two written by access$000 and access$100, are
		// not saved, so a restore leaves them as they are.
		mesApuracaoCopia.get_clDevidoCOMRendExterior().setConteudo(this.mesApuracao.get_clDevidoCOMRendExterior());		
		mesApuracaoCopia.get_clDevidoSEMRendExterior().setConteudo(this.mesApuracao.get_clDevidoSEMRendExterior());		
		mesApuracaoCopia.get_limiteCompMensalExterior().setConteudo(this.mesApuracao.get_limiteCompMensalExterior());		
		mesApuracaoCopia.get_impostoPagoExteriorNoMes().setConteudo(this.mesApuracao.get_impostoPagoExteriorNoMes());		
		mesApuracaoCopia.get_impostoPagoExteriorExcedenteMesAnterior().setConteudo(this.mesApuracao.get_impostoPagoExteriorExcedenteMesAnterior());		
		mesApuracaoCopia.get_impostoPagoExteriorMesMaisExcedente().setConteudo(this.mesApuracao.get_impostoPagoExteriorMesMaisExcedente());		
		mesApuracaoCopia.get_impostoPagoExteriorAserCompensado().setConteudo(this.mesApuracao.get_impostoPagoExteriorAserCompensado());		
		mesApuracaoCopia.get_valorExcedenteProxMes().setConteudo(this.mesApuracao.get_valorExcedenteProxMes());		
		
		copiado  = true;
		
		initComponents();
	}
	
    /**
     * Creates every widget, styles the eight rows alike, lays out the inner and outer panels, and
     * binds each edit to its field of mesApuracao only after the layout is complete.
     */
    private void initComponents()
    {
        painelBorda = new JPanel();
        labelLinha1 = new JLabel();
        labelLinha2 = new JLabel();
        editDevidoSemRendimento = new JEditValor();
        editDevidoComRendimento = new JEditValor();
        editValorExcedenteProxMes = new JEditValor();
        labelLinha8 = new JLabel();
        labelLinha7 = new JLabel();
        editImpostoPagoNoMes = new JEditValor();
        labelTitulo = new JLabel();
        labelLinha5 = new JLabel();
        editExcedenteMesAnterior = new JEditValor();
        labelLinha6 = new JLabel();
        editMesMaisExcedente = new JEditValor();
        labelLinha3 = new JLabel();
        labelLinha4 = new JLabel();
        editAserCompensado = new JEditValor();
        editLimiteCompensacao = new JEditValor();
        botaoOk = new JButton();
        botaoCancelar = new JButton();
        labelAviso = new JLabel();

        // Light blue-grey outer background; the rows sit on a white inner panel with a thin
        // border.
        setBackground(new java.awt.Color(241, 245, 249));

        painelBorda.setBackground(new java.awt.Color(255, 255, 255));
        painelBorda.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        // Font style 0 is plain; each row label gets grey 11-point text and a one-pixel bottom
        // rule.
        labelLinha1.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha1.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha1.setText("1. Carnê-Leão devido com rendimentos no exterior: R$");
        labelLinha1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        labelLinha2.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha2.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha2.setText("2. Carnê-Leão devido sem rendimentos no exterior: R$");
        labelLinha2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        editDevidoSemRendimento.addFocusListener(new ImpostoExteriorIdleFocusListener(this));

        editDevidoComRendimento.addFocusListener(new ImpostoExteriorFocusLostListener(this));

        editValorExcedenteProxMes.addFocusListener(new ImpostoExteriorNoopFocusListener(this));

        labelLinha8.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha8.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha8.setText("8. Valor excedente para o próximo mês (6 - 3, se positivo): R$");
        labelLinha8.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        labelLinha7.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha7.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha7.setText("7. Imposto pago no exterior a ser compensado (linha 3 ou 6, o menor): R$");
        labelLinha7.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        editImpostoPagoNoMes.addFocusListener(new ImpostoExteriorUnusedFocusListener(this));

        labelTitulo.setFont(new java.awt.Font("Arial", 0, 11));
        labelTitulo.setForeground(new java.awt.Color(89, 89, 89));
        labelTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        // The title reads the month from mesApuracao, the live object, not from the saved copy.
        labelTitulo.setText(mesApuracao.getMes().getConteudoFormatado()+" - Apuração do limite de imposto pago no exterior");
        labelTitulo.setBorder(null);
        labelLinha5.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha5.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha5.setText("5. Imposto pago no exterior excedente até o mês anterior: R$");
        labelLinha5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        editExcedenteMesAnterior.addFocusListener(new ImpostoExteriorFocusListener(this));

        labelLinha6.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha6.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha6.setText("6. Imposto pago no exterior no mês mais excedente (4 + 5): R$");
        labelLinha6.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        editMesMaisExcedente.addFocusListener(new ImpostoExteriorNoopFocusListener(this));

        labelLinha3.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha3.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha3.setText("3. Limite de compensação mensal do imposto pago no exterior (1 - 2): R$");
        labelLinha3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        labelLinha4.setFont(new java.awt.Font("Arial", 0, 11));
        labelLinha4.setForeground(new java.awt.Color(89, 89, 89));
        labelLinha4.setText("4. Imposto pago no exterior no mês: R$");
        labelLinha4.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        editAserCompensado.addFocusListener(new ImpostoExteriorNoopFocusListener(this));

        editLimiteCompensacao.addFocusListener(new ImpostoExteriorNoopFocusListener(this));

        botaoOk.setMnemonic('O');
        botaoOk.setText("OK");
        botaoOk.addActionListener(new ImpostoExteriorSecondActionListener(this));

        botaoCancelar.setMnemonic('C');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new ImpostoExteriorActionListener(this));

        // Horizontally, a column of labels, a 3-pixel gap and a column of edits, each column as
        // wide as its widest member. The title and the button row are separate sequential groups
        // whose fixed side margins keep them near the centre.
        GroupLayout painelBordaLayout = new GroupLayout(painelBorda);
        painelBorda.setLayout(painelBordaLayout);
        painelBordaLayout.setHorizontalGroup(
            painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelBordaLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(labelLinha2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(labelLinha1, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                    .add(labelLinha8, GroupLayout.PREFERRED_SIZE, 273, Short.MAX_VALUE)
                    .add(labelLinha3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(labelLinha4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(labelLinha5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(labelLinha6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(labelLinha7))
                .add(3, 3, 3)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING, false)
                    .add(editValorExcedenteProxMes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editAserCompensado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editMesMaisExcedente, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editExcedenteMesAnterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editImpostoPagoNoMes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editLimiteCompensacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editDevidoSemRendimento, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(editDevidoComRendimento, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(painelBordaLayout.createSequentialGroup()
                .add(58, 58, 58)
                .add(labelTitulo, GroupLayout.DEFAULT_SIZE, 433, Short.MAX_VALUE)
                .add(60, 60, 60))
            .add(painelBordaLayout.createSequentialGroup()
                .add(207, 207, 207)
                .add(botaoOk)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoCancelar)
                .addContainerGap(216, Short.MAX_VALUE))
        );

        // OK and Cancel share one width here, and one height after the vertical group, so the pair
        // stays the same size whatever their texts.
        painelBordaLayout.linkSize(new Component[] {botaoCancelar, botaoOk}, GroupLayout.HORIZONTAL);

        // Vertically, the title, a 19-pixel gap, then label/edit rows 1 to 8 in order, each with a
        // 27-pixel preferred height, followed by the buttons after a wider unrelated gap.
        painelBordaLayout.setVerticalGroup(
            painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelBordaLayout.createSequentialGroup()
                .addContainerGap()
                .add(labelTitulo)
                .add(19, 19, 19)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, editDevidoComRendimento, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, labelLinha1, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelLinha2, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(editDevidoSemRendimento, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelLinha3, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(editLimiteCompensacao, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelLinha4, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(editImpostoPagoNoMes, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(editExcedenteMesAnterior, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(labelLinha5, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(editMesMaisExcedente, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(labelLinha6, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(editAserCompensado, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(labelLinha7, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(editValorExcedenteProxMes, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(labelLinha8, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(painelBordaLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoOk)
                    .add(botaoCancelar))
                .addContainerGap())
        );

        painelBordaLayout.linkSize(new Component[] {botaoCancelar, botaoOk}, GroupLayout.VERTICAL);

        // The line-1 edit, its label and the line-5 label are forced to one shared height.
        painelBordaLayout.linkSize(new Component[] {editDevidoComRendimento, labelLinha1, labelLinha5}, GroupLayout.VERTICAL);

        // Only the line-1 edit receives an accessible name.
        editDevidoComRendimento.getAccessibleContext().setAccessibleName("Valor");
        
        labelAviso.setFont(new java.awt.Font("Arial", 0, 11));
        labelAviso.setForeground(new Color(89, 89, 89));
        labelAviso.setHorizontalAlignment(SwingConstants.CENTER);
        // The html wrapper lets Swing word-wrap the notice, and the leading non-breaking spaces
        // indent its first line.
        labelAviso.setText("<html>&nbsp;&nbsp;&nbsp;&nbsp;O imposto pago no exterior não pode exceder à diferença entre o Carnê-Leão devido com a inclusão desses rendimentos e o Carnê-Leão sem a inclusão dos mesmos  rendimentos. O valor do imposto pago no exterior superior a este limite poderá ser  compensado  no mês seguinte, em que haja rendimentos no exterior, até dezembro.</html>");
        labelAviso.setBorder(null);
        // In the outer layout the notice sits above the inner panel. The notice has zero minimum
        // and preferred width, so it takes the inner panel's width and wraps to it instead of
        // widening the dialog.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                .add(painelBorda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .add(labelAviso, 0, 0, Short.MAX_VALUE))
        		.addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(labelAviso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelBorda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(54, Short.MAX_VALUE))
        );

        
        ///////// Vinculando os Edits às informações do mês

        this.editDevidoComRendimento.setInformacao(mesApuracao.get_clDevidoCOMRendExterior());
        // Every display-only line is set both read-only and disabled on its Informacao, so the
        // user cannot type into it.
        this.editDevidoComRendimento.getInformacao().setReadOnly(true);
        this.editDevidoComRendimento.getInformacao().setHabilitado(false);
        
        this.editDevidoSemRendimento.setInformacao(mesApuracao.get_clDevidoSEMRendExterior());
        this.editDevidoSemRendimento.getInformacao().setReadOnly(true);
        this.editDevidoSemRendimento.getInformacao().setHabilitado(false);

        this.editLimiteCompensacao.setInformacao(mesApuracao.get_limiteCompMensalExterior());
        this.editLimiteCompensacao.getInformacao().setReadOnly(true);
        this.editLimiteCompensacao.getInformacao().setHabilitado(false);

        this.editImpostoPagoNoMes.setInformacao(mesApuracao.get_impostoPagoExteriorNoMes());
        this.editImpostoPagoNoMes.getInformacao().setReadOnly(false);
        this.editImpostoPagoNoMes.getInformacao().setHabilitado(true);

        this.editExcedenteMesAnterior.setInformacao(mesApuracao.get_impostoPagoExteriorExcedenteMesAnterior());
        this.editExcedenteMesAnterior.getInformacao().setReadOnly(true);
        this.editExcedenteMesAnterior.getInformacao().setHabilitado(false);

        this.editMesMaisExcedente.setInformacao(mesApuracao.get_impostoPagoExteriorMesMaisExcedente());
        this.editMesMaisExcedente.getInformacao().setReadOnly(true);
        this.editMesMaisExcedente.getInformacao().setHabilitado(false);

        this.editAserCompensado.setInformacao(mesApuracao.get_impostoPagoExteriorAserCompensado());
        this.editAserCompensado.getInformacao().setReadOnly(true);
        this.editAserCompensado.getInformacao().setHabilitado(false);
        
        this.editValorExcedenteProxMes.setInformacao(mesApuracao.get_valorExcedenteProxMes());
        this.editValorExcedenteProxMes.getInformacao().setReadOnly(true);
        this.editValorExcedenteProxMes.getInformacao().setHabilitado(false);
        
    	// OK and Cancel are passed to DialogUtils, which sets up their tab traversal keys.
    	DialogUtils.setTabTraversalKeys(new javax.swing.JButton[] { botaoOk, botaoCancelar });

    }

    /**
     * Writes the formatted text of the line-1 edit into the month's
     * rendRecebidoExteriorTrabNaoAssalariado field; the event argument is not read.
     */
    static void access$000(PainelEdicaoImpostoPagoExterior painel, FocusEvent event) {
        painel.mesApuracao.get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(painel.editDevidoComRendimento.getInformacao().getConteudoFormatado());
    }

    /**
     * Writes the formatted text of the line-5 edit into the month's rendRecebidosExteriorOutros
     * field; the event argument is not read.
     */
    static void access$100(PainelEdicaoImpostoPagoExterior painel, FocusEvent event) {
        painel.mesApuracao.get_rendRecebidosExteriorOutros()
                .setConteudo(painel.editExcedenteMesAnterior.getInformacao().getConteudoFormatado());
    }

    /**
     * Hides the enclosing dialog and restores nothing, so a line-4 value typed by the user stays
     * in mesApuracao. The cast requires the panel's root window to be a JDialog.
     */
    static void access$200(PainelEdicaoImpostoPagoExterior painel, ActionEvent event) {
        ((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
    }

    // Restaura os valores copiados na abertura do painel e fecha o diálogo
    static void access$300(PainelEdicaoImpostoPagoExterior painel, ActionEvent event) {
        // Each saved value goes back, through setConteudo, into the same field of the original, in
        // the order it was saved. The dialog is then hidden whether or not this restore ran, which
        // needs a JDialog root.
        if (painel.copiado) {
            painel.mesApuracao.get_clDevidoCOMRendExterior().setConteudo(painel.mesApuracaoCopia.get_clDevidoCOMRendExterior());
            painel.mesApuracao.get_clDevidoSEMRendExterior().setConteudo(painel.mesApuracaoCopia.get_clDevidoSEMRendExterior());
            painel.mesApuracao.get_limiteCompMensalExterior().setConteudo(painel.mesApuracaoCopia.get_limiteCompMensalExterior());
            painel.mesApuracao.get_impostoPagoExteriorNoMes().setConteudo(painel.mesApuracaoCopia.get_impostoPagoExteriorNoMes());
            painel.mesApuracao.get_impostoPagoExteriorExcedenteMesAnterior()
                    .setConteudo(painel.mesApuracaoCopia.get_impostoPagoExteriorExcedenteMesAnterior());
            painel.mesApuracao.get_impostoPagoExteriorMesMaisExcedente()
                    .setConteudo(painel.mesApuracaoCopia.get_impostoPagoExteriorMesMaisExcedente());
            painel.mesApuracao.get_impostoPagoExteriorAserCompensado()
                    .setConteudo(painel.mesApuracaoCopia.get_impostoPagoExteriorAserCompensado());
            painel.mesApuracao.get_valorExcedenteProxMes().setConteudo(painel.mesApuracaoCopia.get_valorExcedenteProxMes());
        }
        ((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
    }

}
