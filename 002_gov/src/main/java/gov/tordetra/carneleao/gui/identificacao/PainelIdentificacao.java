/*
 * Builds the Identificação form of the demonstrativo: a name field, occupation and professional
 * registration, an address box with phone and a CEP lookup button, and the origin of income, each
 * editor bound by path to a declaration value. The constructor first calls initComponents, which
 * creates every component, binds it and lays it out in nested GroupLayouts. It then registers the
 * help ID and attaches listeners to the name, origin-of-income and telephone editors. Finally it
 * picks the phone mask from the stored number's length. The final getters report title, icon, help
 * ID, label and main component to the PainelDemonstrativoAb base.
 */
package gov.tordetra.carneleao.gui.identificacao;

import classes.AppInfo;
import classes.CodigoComboEditor;
import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.gui.BrowserLauncher;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCEP;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditMascara;
import serpro.ppgd.gui.xbeans.JEditTelefone;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Each overridden getter is final and returns a constant or one resource lookup, so the panel's
 * identity cannot vary per subclass or per call.
 */
public class PainelIdentificacao
extends PainelDemonstrativoAb
{
    /**
     * Its action is routed through ListenerConsultaCep, which is given this panel and is attached
     * in initComponents.
     */
    private JButton botaoConsultaCep;
    private CodigoComboEditor campoMunicipio;
    private JEditAlfa campoBairro;
    private JEditCEP campoCep;
    private JEditAlfa campoComplemento;
    private JEditMascara campoDdd;
    private JEditAlfa campoLogradouro;
    /**
     * Package-private, unlike most fields, so other classes in this package can reach the name
     * editor directly; it is also the component getComponente returns.
     */
    JEditAlfa campoNome;
    private JEditAlfa campoNumero;
    /**
     * Package-private; its combo editor gets a SelectionChangeListener in the constructor.
     */
    JEditCodigo campoOrigemRendimentos;
    /**
     * Package-private; the constructor chooses its mask from the stored value and attaches an
     * observer to that value.
     */
    JEditTelefone campoTelefone;
    private CodigoComboEditor campoTipoLogradouro;
    private JEditCodigo campoUf;
    private JEditAlfa campoRegistroProfissional;
    /**
     * A PainelIdentificacao2 used as an editor, bound to ocupacaoPrincipal like the other fields.
     */
    private PainelIdentificacao2 campoOcupacaoPrincipal;
    private JLabel lblNome;
    private JLabel lblDdd;
    private JLabel lblTelefone;
    private JLabel lblPrefixoTelefone;
    private JLabel lblOrigemRendimentos;
    private JLabel lblTipo;
    private JLabel lblOcupacaoPrincipal;
    private JLabel lblRegistroProfissional;
    private JLabel lblLogradouro;
    private JLabel lblNumero;
    private JLabel lblComplemento;
    private JLabel lblTitulo;
    private JLabel lblBairro;
    private JLabel lblCep;
    private JLabel lblUf;
    private JLabel lblMunicipio;
    /**
     * Outer white bordered panel holding the name, occupation, registration, address box and
     * origin of income.
     */
    private JPanel painelDados;
    /**
     * Nested titled box inside painelDados for the address, CEP and phone controls.
     */
    private JPanel painelEndereco;
    
    /**
     * Creates new form PainelIdentificacao.
     */
    public PainelIdentificacao()
    {
        // Must run before anything else here, because every later statement dereferences fields
        // that only initComponents assigns; calling them first would throw NullPointerException.
        initComponents();
        
		// getHelpID is final, so calling it from the constructor cannot reach a subclass override
		// that runs before the object is fully built.
		PlataformaPPGD.getPlataforma().setHelpID(this, getHelpID());
        
        // Listener de foco do campo Nome.
        ((JTextField) campoNome.getComponenteFoco()).addFocusListener(new TitleUpdateFocusListener(this));
        
        ((JComboBox) campoOrigemRendimentos.getComponenteEditor()).addActionListener(new SelectionChangeListener(this));
        
        // A máscara do telefone depende de o número ter 9 ou 8 dígitos.
        if( campoTelefone.getInformacao().naoFormatado().trim().length() == 9 )
        {
            // Reached only when the unformatted, trimmed number is exactly 9 characters, e.g.
            // "912345678", giving a 5-4 grouping. The check reads the value bound in
            // initComponents, so it reflects the stored number at construction time.
            campoTelefone.setMascara("*****-****");
        }
        else
        {
            // Taken for any other length, including an empty value (length 0) or an 8-digit
            // number. This choice is made once, here; later changes reach the code only through
            // the observer added next.
            campoTelefone.setMascara("****-*****");
        }
        
        // Registered after the initial mask is set, so the mask choice above is not delivered to
        // this observer.
        campoTelefone.getInformacao().addObservador(new ListenerObservadorInformacao(this));
    }
    
    /**
     * Fixed tab title; the same text is shown by lblTitulo, so changing one without the other
     * makes them disagree.
     */
    @Override
    public final String getTitulo()
    {
        return "Identificação";
    }
    
    
    /**
     * Always returns the name editor as this panel's representative component, regardless of which
     * field has focus.
     */
    @Override
    public final JComponent getComponente()
    {
        return this.campoNome;
    }
    
    
    /**
     * This path is the same value the constructor registers with the platform, so editing it
     * changes which help page the panel opens.
     */
    @Override
    public final String getHelpID()
    {
        return "Instruções de Preenchimento/Fichas do Demonstrativo/Identificação";
    }
    
    
    /**
     * Icon loaded by classpath-style resource path through DialogUtils.getIcon on every call;
     * nothing is cached here.
     */
    @Override
    public final ImageIcon getIcone()
    {
        return DialogUtils.getIcon("/icones/png40px/DE_identificacao.png");
    }
    
    
    public final boolean isSomenteLeitura()
    {
        return false;
    }
    
    
    /**
     * The label text is looked up from Mensagens by key on every call rather than being hard-coded
     * like getTitulo.
     */
    @Override
    public final String getRotulo()
    {
        return Mensagens.getMessage("100008");
    }
    
    /**
     * Ação do botão "Consulta CEP".
     */
    static void consultarCep(PainelIdentificacao painel, ActionEvent evento)
    {
        // Both arguments are ignored: every click opens the same address from
        // AppInfo.getCorreiosSite() in the browser, and no CEP value from the form is passed
        // along.
        BrowserLauncher.openUrl(AppInfo.getCorreiosSite());
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Every component is created before any layout is built, because GroupLayout groups refer
        // to these fields and a null entry would fail when added.
        lblTitulo = new JLabel();
        painelDados = new JPanel();
        lblNome = new JLabel();
        campoNome = new JEditAlfa();
        painelEndereco = new JPanel();
        lblTipo = new JLabel();
        campoTipoLogradouro = new CodigoComboEditor();
        lblLogradouro = new JLabel();
        campoLogradouro = new JEditAlfa();
        lblNumero = new JLabel();
        campoNumero = new JEditAlfa();
        lblComplemento = new JLabel();
        campoComplemento = new JEditAlfa();
        lblBairro = new JLabel();
        campoBairro = new JEditAlfa();
        lblUf = new JLabel();
        campoUf = new JEditCodigo();
        lblMunicipio = new JLabel();
        campoMunicipio = new CodigoComboEditor();
        lblCep = new JLabel();
        campoCep = new JEditCEP();
        lblPrefixoTelefone = new JLabel();
        campoDdd = new JEditMascara();
        campoTelefone = new JEditTelefone();
        lblTelefone = new JLabel();
        lblDdd = new JLabel();
        botaoConsultaCep = new JButton();
        lblOrigemRendimentos = new JLabel();
        campoOrigemRendimentos = new JEditCodigo();
        lblOcupacaoPrincipal = new JLabel();
        campoOcupacaoPrincipal = new PainelIdentificacao2();
        lblRegistroProfissional = new JLabel();
        campoRegistroProfissional = new JEditAlfa();

        // Panel background, with a white foreground set on the next line.
        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));
        // Font style 1 is Font.BOLD and style 0, used by the field labels, is Font.PLAIN.
        lblTitulo.setFont(new Font("Arial", 1, 12));
        lblTitulo.setForeground(new Color(0, 74, 106));
        lblTitulo.setText("Identificação");

        painelDados.setBackground(new Color(255, 255, 255));
        painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        lblNome.setFont(new Font("Arial", 0, 11));
        lblNome.setForeground(new Color(89, 89, 89));
        lblNome.setText("Nome");
        // Alignment 0.0F is top alignment; each field label repeats this with the same font and
        // grey colour, so a new label should copy the full block to match.
        lblNome.setAlignmentY(0.0F);

        // The name is bound under the idDeclaracaoAberto root, while every other field here binds
        // under declaracao.identificacao.
        campoNome.setInformacaoAssociada("idDeclaracaoAberto.nome");

        painelEndereco.setBackground(new Color(255, 255, 255));
        // The titled border draws "Endereço" in bold with the same colour as the page title.
        painelEndereco.setBorder(BorderFactory.createTitledBorder(null, "Endereço", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 11), new Color(0, 74, 106)));
        lblTipo.setFont(new Font("Arial", 0, 11));
        lblTipo.setForeground(new Color(89, 89, 89));
        lblTipo.setText("Tipo");

        // Binding stores the path so the editor reads and writes that declaration value; each
        // field gets its own distinct path.
        campoTipoLogradouro.setInformacaoAssociada("declaracao.identificacao.tipoLogradouro");

        lblLogradouro.setFont(new Font("Arial", 0, 11));
        lblLogradouro.setForeground(new Color(89, 89, 89));
        lblLogradouro.setText("Logradouro");
        lblLogradouro.setAlignmentY(0.0F);

        campoLogradouro.setInformacaoAssociada("declaracao.identificacao.logradouro");

        lblNumero.setFont(new Font("Arial", 0, 11));
        lblNumero.setForeground(new Color(89, 89, 89));
        lblNumero.setText("Número");
        lblNumero.setAlignmentY(0.0F);

        campoNumero.setInformacaoAssociada("declaracao.identificacao.numero");

        lblComplemento.setFont(new Font("Arial", 0, 11));
        lblComplemento.setForeground(new Color(89, 89, 89));
        lblComplemento.setText("Complemento");
        lblComplemento.setAlignmentY(0.0F);

        campoComplemento.setInformacaoAssociada("declaracao.identificacao.complemento");

        lblBairro.setFont(new Font("Arial", 0, 11));
        lblBairro.setForeground(new Color(89, 89, 89));
        lblBairro.setText("Bairro");
        lblBairro.setAlignmentY(0.0F);

        campoBairro.setInformacaoAssociada("declaracao.identificacao.bairro");

        lblUf.setFont(new Font("Arial", 0, 11));
        lblUf.setForeground(new Color(89, 89, 89));
        lblUf.setText("UF");
        lblUf.setAlignmentY(0.0F);

        campoUf.setInformacaoAssociada("declaracao.identificacao.uf");

        lblMunicipio.setFont(new Font("Arial", 0, 11));
        lblMunicipio.setForeground(new Color(89, 89, 89));
        lblMunicipio.setText("Município");
        lblMunicipio.setAlignmentY(0.0F);

        campoMunicipio.setInformacaoAssociada("declaracao.identificacao.municipio");

        lblCep.setFont(new Font("Arial", 0, 11));
        lblCep.setForeground(new Color(89, 89, 89));
        lblCep.setText("CEP");
        lblCep.setAlignmentY(0.0F);

        campoCep.setInformacaoAssociada("declaracao.identificacao.cep");

        lblPrefixoTelefone.setFont(new Font("Arial", 0, 11));
        lblPrefixoTelefone.setForeground(new Color(89, 89, 89));
        // Static text shown just before the DDD box; it is a label only and is not part of any
        // bound value.
        lblPrefixoTelefone.setText("0xx");
        lblPrefixoTelefone.setAlignmentY(0.0F);

        campoDdd.setInformacaoAssociada("declaracao.identificacao.dddTelefone");
        // Restricts the DDD to the ten decimal digits, and the two-position mask "**" limits it to
        // two of them.
        campoDdd.setCaracteresValidos("1234567890");
        campoDdd.setMascara("**");

        // Bound before the constructor runs, which the constructor's 9-character test depends on.
        campoTelefone.setInformacaoAssociada("declaracao.identificacao.numTelefone");

        lblTelefone.setFont(new Font("Arial", 0, 11));
        lblTelefone.setForeground(new Color(89, 89, 89));
        lblTelefone.setText("Telefone");
        lblTelefone.setAlignmentY(0.0F);
        lblDdd.setFont(new Font("Arial", 0, 11));
        lblDdd.setForeground(new Color(89, 89, 89));
        lblDdd.setText("DDD");
        lblDdd.setAlignmentY(0.0F);
        botaoConsultaCep.setText("Consulta CEP");
        // The listener receives this panel, so the button's action has the panel available even
        // though consultarCep does not use it.
        botaoConsultaCep.addActionListener(new ListenerConsultaCep(this));

        // GroupLayout requires every component to appear in both the horizontal and the vertical
        // group; a field added to only one throws IllegalStateException at layout time.
        GroupLayout painelEnderecoLayout = new GroupLayout(painelEndereco);
        painelEndereco.setLayout(painelEnderecoLayout);
        // Left column: the non-resizable parallel group (false) takes its widest preferred width,
        // 125 from campoTipoLogradouro, and campoNumero and campoCep stretch to that width because
        // their maximum is Short.MAX_VALUE. Right column: complemento (182) beside bairro
        // (preferred 250, growable), then logradouro at 439, municipio at 359, and a row of
        // button, 29-pixel gap, "0xx", DDD (68) and phone (150).
        painelEnderecoLayout.setHorizontalGroup(
            painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelEnderecoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campoUf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(lblCep)
                        .addComponent(lblNumero)
                        .addComponent(lblUf)
                        .addComponent(campoTipoLogradouro, GroupLayout.PREFERRED_SIZE, 125, GroupLayout.PREFERRED_SIZE)
                        .addComponent(campoNumero, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(campoCep, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lblTipo)))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelEnderecoLayout.createSequentialGroup()
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lblComplemento)
                            .addComponent(campoComplemento, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(campoBairro, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                            .addComponent(lblBairro)))
                    .addComponent(lblLogradouro)
                    .addComponent(lblMunicipio)
                    .addGroup(painelEnderecoLayout.createSequentialGroup()
                        .addComponent(botaoConsultaCep)
                        .addGap(29, 29, 29)
                        .addComponent(lblPrefixoTelefone)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(campoDdd, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblDdd))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lblTelefone)
                            .addComponent(campoTelefone, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(campoLogradouro, GroupLayout.PREFERRED_SIZE, 439, GroupLayout.PREFERRED_SIZE)
                    .addComponent(campoMunicipio, GroupLayout.PREFERRED_SIZE, 359, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Two stacked columns side by side: tipo, número and UF on the left; logradouro,
        // complemento/bairro and município on the right. Then a bottom row places CEP against the
        // DDD/phone block and the CEP button, which sits 18 pixels lower so it lines up with the
        // entry boxes.
        painelEnderecoLayout.setVerticalGroup(
            painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelEnderecoLayout.createSequentialGroup()
                .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelEnderecoLayout.createSequentialGroup()
                        .addComponent(lblTipo, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoTipoLogradouro, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addComponent(lblNumero, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(lblUf, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoUf, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE))
                    .addGroup(painelEnderecoLayout.createSequentialGroup()
                        .addComponent(lblLogradouro, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoLogradouro, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(painelEnderecoLayout.createSequentialGroup()
                                .addComponent(lblComplemento, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(campoComplemento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(painelEnderecoLayout.createSequentialGroup()
                                .addComponent(lblBairro, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(campoBairro, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(lblMunicipio, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(campoMunicipio, 0, 0, Short.MAX_VALUE)))
                .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelEnderecoLayout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(lblCep, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoCep, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, painelEnderecoLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addGroup(painelEnderecoLayout.createSequentialGroup()
                                    .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(lblTelefone, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(lblDdd, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(campoTelefone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addComponent(campoDdd, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGroup(painelEnderecoLayout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addGroup(painelEnderecoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(botaoConsultaCep)
                                    .addComponent(lblPrefixoTelefone, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))))))
                .addContainerGap())
        );

        // The labels and fields below sit in painelDados itself, not in the address box.
        lblOrigemRendimentos.setFont(new Font("Arial", 0, 11));
        lblOrigemRendimentos.setForeground(new Color(89, 89, 89));
        lblOrigemRendimentos.setText("Origem dos Rendimentos");
        lblOrigemRendimentos.setAlignmentY(0.0F);

        campoOrigemRendimentos.setInformacaoAssociada("declaracao.identificacao.origemRendimentos");

        lblOcupacaoPrincipal.setFont(new Font("Arial", 0, 11));
        lblOcupacaoPrincipal.setForeground(new Color(89, 89, 89));
        lblOcupacaoPrincipal.setText("Ocupação Principal");
        lblOcupacaoPrincipal.setAlignmentY(0.0F);

        // The occupation editor is bound like a plain field, so its data comes from the
        // declaration path, not from this panel.
        campoOcupacaoPrincipal.setInformacaoAssociada("declaracao.identificacao.ocupacaoPrincipal");

        lblRegistroProfissional.setFont(new Font("Arial", 0, 11));
        lblRegistroProfissional.setForeground(new Color(89, 89, 89));
        lblRegistroProfissional.setText("Registro Profissional");
        lblRegistroProfissional.setAlignmentY(0.0F);

        campoRegistroProfissional.setInformacaoAssociada("declaracao.identificacao.registroProfissional");

        // Layout of the outer data panel, which contains painelEndereco as a single component at
        // its preferred size.
        GroupLayout painelDadosLayout = new GroupLayout(painelDados);
        painelDados.setLayout(painelDadosLayout);
        // The non-resizable group fixes the row width at campoNome's 561.
        // campoRegistroProfissional, with preferred 171 and unbounded maximum, then stretches so
        // that ocupação (384) plus gap plus registro fills that same width. The trailing flexible
        // gap absorbs any extra panel width.
        painelDadosLayout.setHorizontalGroup(
            painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lblNome)
                    .addComponent(painelEndereco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblOrigemRendimentos)
                    .addComponent(campoOrigemRendimentos, GroupLayout.PREFERRED_SIZE, 426, GroupLayout.PREFERRED_SIZE)
                    .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(campoNome, GroupLayout.PREFERRED_SIZE, 561, GroupLayout.PREFERRED_SIZE)
                        .addGroup(painelDadosLayout.createSequentialGroup()
                            .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(campoOcupacaoPrincipal, GroupLayout.PREFERRED_SIZE, 384, GroupLayout.PREFERRED_SIZE)
                                .addComponent(lblOcupacaoPrincipal))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(lblRegistroProfissional)
                                .addComponent(campoRegistroProfissional, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Name label and field come first, then the occupation and registration labels share a
        // baseline. The registration field runs parallel to a sequence of the occupation editor, a
        // 22-pixel gap, the address box and the origin-of-income label and field. The flexible
        // bottom gap keeps everything top-aligned as the panel grows.
        painelDadosLayout.setVerticalGroup(
            painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblNome, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(campoNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblOcupacaoPrincipal, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblRegistroProfissional, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelDadosLayout.createSequentialGroup()
                        .addComponent(campoOcupacaoPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(22, 22, 22)
                        .addComponent(painelEndereco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(lblOrigemRendimentos, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(campoOrigemRendimentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(campoRegistroProfissional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Layout of this panel: title above painelDados, which fills the rest of the space.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // painelDados stretches horizontally to the panel width, with the title aligned to its
        // leading edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lblTitulo))
                .addContainerGap())
        );
        // painelDados also takes all remaining vertical space below the title, so the white box
        // grows with the panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }
}
