/*
 * Edits the description of one chart-of-accounts item in place, with the sub-code shown locked.
 * The constructor snapshots the item into copia, builds the Swing layout and binds the two editors
 * to the item's sub-code and sub-title. validarDados, reached through isObrigatorio, copies the
 * typed text into the item and validates it. On success it writes the formatted sub-title into
 * column 3 of the matching row of the declaration's plan table. voltar undoes the edits from the
 * snapshot, and for a new item also clears its sub-code and asks the shared plan collection to
 * drop blank records. Both avancar and voltar return to the cached PainelDadosPlanoContas.
 */
package gov.tordetra.carneleao.gui.planocontas;

import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;
import gov.tordetra.carneleao.gui.Descritivel;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;

import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.negocio.ElementoTabela;

public class PainelAbaDespesasDedutiveisDetalhe extends PainelDemonstrativoAb {
	/**
	 * Live item edited in place; for new items it is the same object the list panel inserted into
	 * both the full plan and its filtered collection.
	 */
	private ItemPlanoContas item;
	/**
	 * Snapshot filled in the constructor; voltar copies it back onto item.
	 */
	private final ItemPlanoContas copia;
	/**
	 * Panel that opened this one; only its getDescricao is used, passed to
	 * PainelDadosPlanoContas.setStatus.
	 */
	private Descritivel pai;
	/**
	 * True when opened from alterar on an existing item, false when incluir has just created the
	 * item.
	 */
	private boolean edicao;
	/**
	 * Once voltar sets this, validarDados returns true without reading the editor or touching the
	 * item.
	 */
	private boolean cancelado = false;
	/**
	 * Outcome of the last validarDados run that actually validated.
	 */
	private boolean valido;
	
	public PainelAbaDespesasDedutiveisDetalhe(ItemPlanoContas item, Descritivel pai, boolean edicao) {
		super();
		this.item = item;
		this.pai = pai;
		this.edicao = edicao;
		// The sub-code is assigned by the list panel, so it is made read-only and disabled before
		// being bound to campoSubCodigo.
		this.item.getSubCodigo().setReadOnly(true);
		this.item.getSubCodigo().setHabilitado(false);

		// copia de seguranca para restaurar os dados ao cancelar
		copia = new ItemPlanoContas();
		// The copy is taken before any editor is bound, so it holds the values as they were passed
		// in.
		copiarDados(this.item, copia);
		
		// Must run before the setInformacao calls below, since it is what creates campoSubCodigo
		// and campoSubTitulo.
		initComponents();
		
		campoSubCodigo.setInformacao(this.item.getSubCodigo());
		campoSubTitulo.setInformacao(this.item.getSubTitulo());
	}
	
	/**
	 * Copies codigo, subCodigo, titulo and subTitulo field by field; used forwards in the
	 * constructor and backwards in voltar.
	 */
	private static void copiarDados(ItemPlanoContas fonte, ItemPlanoContas destino){
		destino.getCodigo().setConteudo(fonte.getCodigo());
		destino.getSubCodigo().setConteudo(fonte.getSubCodigo());
		destino.getTitulo().setConteudo(fonte.getTitulo());
		destino.getSubTitulo().setConteudo(fonte.getSubTitulo());
	}
	
	@Override
	public final String getTitulo() {	
		// Reuses the title of PainelDadosPlanoContas rather than having one of its own.
		return PainelDadosPlanoContas.tituloPainel ;
	}

	@Override
	public final ImageIcon getIcone() {
		return DialogUtils.getIcon("/icones/png40px/DE_alterar_planos.png");
	}

	@Override
	public final void avancar() {
		// Nothing is copied here; edits have already reached the item through validarDados.
		PainelDadosPlanoContas p = (PainelDadosPlanoContas) PainelCacher.getInstancia().obtemUrgentemente(PainelDadosPlanoContas.class.getName());
		p.setStatus(pai.getDescricao(), true);
		ScreenNavigator.showPanel(p);
	}

	@Override
	public final boolean podeAvancar() {
		return true;
	}

	public final boolean permiteConfirmar() {
		return true;
	}

	@Override
	public final void voltar() {
		cancelado = true;
		// The snapshot is restored first, so an existing item gets back every field it had when
		// the panel opened.
		copiarDados(copia, item);
		// A new item is left in the plan by incluir; its sub-code is cleared and blank records are
		// then removed from the shared plan collection.
		if(!edicao){
			this.item.getSubCodigo().clear();
			CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().excluirRegistrosEmBranco();
		}
		PainelDadosPlanoContas p = (PainelDadosPlanoContas) PainelCacher.getInstancia().obtemUrgentemente(PainelDadosPlanoContas.class.getName());
		p.setStatus(pai.getDescricao(), true);
		ScreenNavigator.showPanel(p);
	}

	@Override
	public final JComponent getComponente() {
		// The description editor is handed back as this panel's component.
		return campoSubTitulo;
	}

	/** The item may be left when its description is valid (ScreenNavigator.showPanel). */
	@Override
	public final boolean isObrigatorio() {
		return validarDados();
	}

	/**
	 * Returns true without any checks after a cancel; otherwise it copies the text, validates, and
	 * on success updates the plan table row.
	 */
	public final boolean validarDados() {
		if(!cancelado){
			// Reads the text straight from the editor's JTextField, so the item gets exactly what
			// is typed at this moment.
			item.getSubTitulo().setConteudo(((JTextField)campoSubTitulo.getComponenteEditor()).getText());
			item.getSubTitulo().validar();
			// On failure, the first most severe validation message is shown and false is returned
			// before any table row is written.
			if(!item.getSubTitulo().isValido()){
				DialogUtils.showErrorMessage(this,item.getSubTitulo().getPrimeiroRetornoValidacaoMaisSevero().getMensagemValidacao());
				valido = false;
				item.getSubTitulo().naoFormatado();
				return valido;
			}
			if(!edicao){
				if(!item.getSubTitulo().isValido()){
					item.getSubCodigo().clear();
					CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().excluirRegistrosEmBranco();
				}else{
					// Locates the item's row in the full plan by its formatted sub-code, then
					// stores the formatted sub-title in column 3 of that row.
					int indice = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().obterIndiceItemPlanoContas(item.getSubCodigo().getConteudoFormatado());
					ElementoTabela linha = (ElementoTabela) CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().getPlanoDeContas().get(indice);
					linha.setConteudo(3, item.getSubTitulo().getConteudoFormatado());
				}
			}else{
				// Editing an existing item updates the same table column as the new-item path.
				int indice = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().obterIndiceItemPlanoContas(item.getSubCodigo().getConteudoFormatado());
				ElementoTabela linha = (ElementoTabela) CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().getPlanoDeContas().get(indice);
				linha.setConteudo(3, item.getSubTitulo().getConteudoFormatado());
				if(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().existeLancamentoComSubCodigo(item.getSubCodigo().getConteudoFormatado())){
					if(!item.getSubTitulo().isValido()){
						DialogUtils.showWarning("300007");
						item.getSubTitulo().setConteudo(item.getSubTitulo().getConteudoAntigo());
						linha.setConteudo(3, item.getSubTitulo().getConteudoFormatado());
					}
				}else{
					if(!item.getSubTitulo().isValido()){
						item.getSubCodigo().clear();
						CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().excluirRegistrosEmBranco();
					}
				}
			}
			// Runs on every successful path, after the table row has been written.
			item.getSubTitulo().naoFormatado();
			valido = true;
			return valido;	
		}
		// Reached only after voltar, so leaving a cancelled panel is never blocked.
		return true;
	}

	@Override
	public final String getHelpID() {	
		return "Como fazer para.../Alterar plano de contas do Livro Caixa";
	}
	
	
    /**
     * Created in initComponents; the two JEditAlfa fields are bound to the item in the
     * constructor.
     */
    private javax.swing.JPanel painelDados;
    private serpro.ppgd.gui.xbeans.JEditAlfa campoSubCodigo;
    private javax.swing.JLabel rotuloCodigo;
    private serpro.ppgd.gui.xbeans.JEditAlfa campoSubTitulo;
    private javax.swing.JLabel rotuloDescricao;
    private javax.swing.JLabel rotuloDados;
	
	/**
	 * Builds a heading label above a white bordered panel that holds the code and description
	 * labels and their fields.
	 */
	private void initComponents(){
        rotuloDados = new javax.swing.JLabel();
        painelDados = new javax.swing.JPanel();
        campoSubCodigo = new serpro.ppgd.gui.xbeans.JEditAlfa();
        rotuloCodigo = new javax.swing.JLabel();
        campoSubTitulo = new serpro.ppgd.gui.xbeans.JEditAlfa();
        rotuloDescricao = new javax.swing.JLabel();

        setBackground(new java.awt.Color(241, 245, 249));

        rotuloDados.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        rotuloDados.setForeground(new java.awt.Color(0, 74, 106));
        rotuloDados.setText("Dados da Conta");

        painelDados.setBackground(new java.awt.Color(255, 255, 255));
        painelDados.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        rotuloCodigo.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        rotuloCodigo.setForeground(new java.awt.Color(89, 89, 89));
        rotuloCodigo.setText("Código");
        rotuloCodigo.setAlignmentY(0.0F);

        // Caps the description at 200 characters.
        campoSubTitulo.setMaxChars(200);

        rotuloDescricao.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        rotuloDescricao.setForeground(new java.awt.Color(89, 89, 89));
        rotuloDescricao.setText("Descrição");
        rotuloDescricao.setAlignmentY(0.0F);

        // Inner layout stacks each label above its field, with the code field 106 px wide and the
        // description field 518 px.
        org.jdesktop.layout.GroupLayout painelDadosLayout = new org.jdesktop.layout.GroupLayout(painelDados);
        painelDados.setLayout(painelDadosLayout);
        painelDadosLayout.setHorizontalGroup(
            painelDadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelDadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(campoSubCodigo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 106, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(rotuloCodigo)
                    .add(campoSubTitulo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 518, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(rotuloDescricao))
                .addContainerGap(187, Short.MAX_VALUE))
        );
        painelDadosLayout.setVerticalGroup(
            painelDadosLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .add(rotuloCodigo)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(campoSubCodigo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(rotuloDescricao)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(campoSubTitulo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(45, Short.MAX_VALUE))
        );

        // Outer layout puts the heading above painelDados, which stretches to fill the remaining
        // width and height.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(painelDados, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                    .add(layout.createSequentialGroup()
                        .add(rotuloDados)
                        .add(556, 556, 556))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(rotuloDados)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(painelDados, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
		
	}
}
