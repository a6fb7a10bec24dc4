package gov.tordetra.carneleao.gui;

import com.jgoodies.forms.layout.FormLayout;

import gov.tordetra.carneleao.infraestrutura.util.PPGDFormPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.MaskFormatter;

import classes.DialogUtils;

import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.PainelBotao;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;

/**
 * Code field for account types: a four-digit masked code, a button that opens the account tree and
 * a bordered label with the description of the chosen code.
 */
public final class CampoTipoConta
   extends JEditCampo
{
   /**
    * Cor utilizada para a borda
    */
   private static final Color corBorda = new Color(205, 205, 205);

   /**
    * Objeto de negócio utilizado pelo campo para controle da sua informação<br>
    * Serve como objeto de singleton, compartilhado por todas as instâncias do campo
    */
   private static Codigo codigoTiposContas =
      new Codigo(null, "EditTiposContas", new Vector<Integer>());

   /**
    * Variável que contém o rótulo do campo
    */
   static String rotuloTiposContas = "Tipos de Contas";

   /**
    * Componente que exibe o código selecionado
    */
   JTextField campoCodigo;

   /**
    * Componente que exibe a descrição do código selecionado
    */
   JLabel rotuloDescricao;

   /**
    * Botão para visualização da lista de opções disponíveis
    */
   private JButton botaoLista;

   /**
    * Painel para o editor do campo (inclui gestão dos subcomponentes)
    */
   private JPanel painelEditor;

   /**
    * Diálogo com a lista de opções disponíveis
    */
   JDialog dialogoLista;

   /**
    * Árvore exibida no diálogo
    */
   JTree arvoreContas;

   /**
    * Tamanho original da fonte da descrição
    */
   private float tamanhoOriginalDescricao = -1;

   private String textoCodigo = null;
   private String textoDescricao = null;

   /**
    * Construtor do campo com código e texto provisório em branco
    */
   public CampoTipoConta()
   {
      this(codigoTiposContas, null, null);
   }

   /**
    * Construtor do campo com código e texto provisório especificados
    * @param TextoCodigo Texto código provisório
    * @param TextoDescricao Texto descrição provisório
    */
   public CampoTipoConta(String TextoCodigo, String TextoDescricao)
   {
      this(codigoTiposContas, TextoCodigo, TextoDescricao);

   }

   /**
    * Construtor auxiliar para a construção da classe
    * @param informacao objeto da informação (compartilhado)
    * @param dimensoes Dimensões padrão do editor
    * @param TextoCodigo Texto código provisório
    * @param TextoDescricao Texto descrição provisório
    */
   private CampoTipoConta(Informacao informacao, Dimension[] dimensoes,
                          String TextoCodigo, String TextoDescricao)
   {
      // The super constructor builds the components before this runs, so campoCodigo and
      // rotuloDescricao already exist. The dimensions array is accepted but not used here.
      super(informacao);
      this.textoCodigo = TextoCodigo;
      this.textoDescricao = TextoDescricao;
      // Null provisional texts leave the built components untouched.
      if (this.textoCodigo != null)
      {
         campoCodigo.setText(TextoCodigo);
      }
      if (this.textoDescricao != null)
      {
         rotuloDescricao.setText(TextoDescricao);
      }
   }

   /**
    * Construtor auxiliar para a construção da classe
    * @param informacao objeto da informação (compartilhado)
    * @param textoCodigo Texto código provisório
    * @param textoDescricao Texto descrição provisório
    */
   private CampoTipoConta(Informacao informacao, String textoCodigo, String textoDescricao)
   {
      this(informacao, new Dimension[] {new Dimension(3, 0), new Dimension(2, 0),
         new Dimension(0, 0), new Dimension(700, 400)}, textoCodigo, textoDescricao);
   }

   /**
    * Returning -1 means the field reports no baseline, so baseline-aligned layouts do not align it
    * by text.
    */
   @Override
   public int getBaseline(int largura, int altura)
   {
      return -1;
   }

   @Override
   public Component.BaselineResizeBehavior getBaselineResizeBehavior()
   {
      return Component.BaselineResizeBehavior.OTHER;
   }

   @Override
   public JComponent getComponenteEditor()
   {
      return painelEditor;
   }

   @Override
   protected void buildComponente()
   {
      // Clearing and rebuilding lets this method run more than once. The editor panel is created
      // only on the first call and reused after that.
      this.removeAll();
      this.setLayout(new BorderLayout());
      if (painelEditor == null)
      {
         painelEditor = new JPanel(new BorderLayout());

         JPanel painelCodigo = new JPanel(new BorderLayout());

         // Campo utilizado para a exibição do código atual da opção
         MaskFormatter formatadorAux = null;
         try
         {
            // The mask "####" accepts exactly four digits. If the mask cannot be created, a
            // formatter-less field is built instead.
            formatadorAux = new javax.swing.text.MaskFormatter("####");
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }

         // COMMIT on focus loss keeps the typed text as the value even when it is incomplete, so
         // the focus listener can read and validate it.
         campoCodigo = new JFormattedTextField(formatadorAux);
         ((JFormattedTextField) (campoCodigo))
            .setFocusLostBehavior(JFormattedTextField.COMMIT);
         campoCodigo.setColumns(4);
         campoCodigo.setHorizontalAlignment(SwingConstants.CENTER);
         campoCodigo.addFocusListener(new FocoCampoTipoConta(this));

         // Botão de visualização da lista de opções
         botaoLista = new JButton(DialogUtils.getIcon("/icones/png14px/lente_aumento.png"));
         botaoLista.getAccessibleContext().setAccessibleName("Lista de Tipos de Contas");
         botaoLista.setPreferredSize(new Dimension(24, botaoLista.getPreferredSize().height));
         // In design mode no listener is attached, so the list button does nothing in a GUI
         // builder.
         if (!PlataformaPPGD.isEmDesign())
         {
            botaoLista.addActionListener(new ContaTreeAction(this));
         }

         painelCodigo.add(campoCodigo, BorderLayout.CENTER);
         painelCodigo.add(botaoLista, BorderLayout.EAST);
         painelEditor.add(painelCodigo, BorderLayout.WEST);

         // Campo utlizado para a exibição da descrição associada à opção escolhida
         rotuloDescricao = new JLabel();
         // A width of 90 keeps the description label from collapsing to its text width. The height
         // stays the label's own preferred height.
         rotuloDescricao.setPreferredSize(new Dimension(90,
            rotuloDescricao.getPreferredSize().height));
         // Adicionar borda
         Border borda = BorderFactory.createLineBorder(corBorda);
         rotuloDescricao.setAlignmentY(Component.TOP_ALIGNMENT);
         if (borda != null)
         {
            rotuloDescricao.setBorder(borda);
         }
         rotuloDescricao.setHorizontalAlignment(SwingConstants.LEFT);
         rotuloDescricao.setFocusable(false);
         painelEditor.add(rotuloDescricao, BorderLayout.CENTER);

      }
      PPGDFormPanel painelFormComponente = new PPGDFormPanel();
      painelFormComponente.setLayout(new FormLayout("30dlu:grow", "P"));

      painelFormComponente.getFormCursor().addComponent(this.getComponenteEditor());

      add(painelFormComponente, BorderLayout.CENTER);

      JButtonMensagem botaoMsgs = this.getButtonMensagem();
      if (botaoMsgs != null)
      {
         add(new PainelBotao(botaoMsgs), BorderLayout.EAST);
      }
   }

   @Override
   protected void readOnlyPropertyChange(boolean readOnly)
   {
      // When read-only and a label exists, the method returns early. The net effect matches the
      // else branch with false instead of true.
      if (readOnly)
      {
         campoCodigo.setEnabled(false);
         rotuloDescricao.setEnabled(false);
         botaoLista.setEnabled(false);
         if (this.getRotulo() != null)
         {
            this.getRotulo().setEnabled(false);
            return;
         }
      }
      else
      {
         campoCodigo.setEnabled(true);
         rotuloDescricao.setEnabled(true);
         botaoLista.setEnabled(true);
         if (this.getRotulo() != null)
         {
            this.getRotulo().setEnabled(true);
         }
      }
   }

   @Override
   protected void habilitadoPropertyChange(boolean habilitado)
   {
      campoCodigo.setEnabled(habilitado);
      rotuloDescricao.setEnabled(habilitado);
      botaoLista.setEnabled(habilitado);
      if (this.getRotulo() != null)
      {
         this.getRotulo().setEnabled(habilitado);
      }
   }

   void definirNomeAcessivel(String codigo, String descricao)
   {
      // With nulls the accessible name reads "null null", because string concatenation turns null
      // into the word.
      getAccessibleContext().setAccessibleName(codigo + " " + descricao);
   }

   @Override
   public void conteudoPropertyChange(PropertyChangeEvent evt)
   {
   }

   @Override
   public void implementacaoPropertyChange(PropertyChangeEvent evt)
   {
      // The accessible name uses the current code and its description.
      definirNomeAcessivel(getInformacao().getConteudoFormatado(),
         ((Codigo) getInformacao()).getConteudoAtual(3));
   }

   @Override
   public JComponent getComponenteFoco()
   {
      return campoCodigo;
   }

   @Override
   protected void informacaoModificada()
   {
      // Any change to the information refreshes the accessible name through the same path as an
      // implementation change.
      implementacaoPropertyChange(null);
   }

   @Override
   public void setEstiloFonte(int estilo)
   {
      Font novaFonte;
      Font fonteTemp = campoCodigo.getFont();
      novaFonte = fonteTemp.deriveFont(estilo);
      campoCodigo.setFont(novaFonte);
      fonteTemp = rotuloDescricao.getFont();
      novaFonte = fonteTemp.deriveFont(estilo);
      rotuloDescricao.setFont(novaFonte);
   }

   /**
    * Executa o auto-ajuste de tamanho de fonte
    */
   public void setIncrementoTamanhoFonte(int incrementoTamanhoFonte)
   {
      this.incrementoTamanhoFonte = incrementoTamanhoFonte;

      Font fonteTemp = campoCodigo.getFont();
      // The original sizes are captured only once (-1 means not yet captured), so repeated
      // increments never accumulate. For example, 12 plus 2 gives 14 on every call with 2.
      if (tamanhoOriginal == -1)
      {
         tamanhoOriginal = fonteTemp.getSize2D();
      }
      Font novaFonte = fonteTemp.deriveFont(tamanhoOriginal + incrementoTamanhoFonte);
      campoCodigo.setFont(novaFonte);

      fonteTemp = rotuloDescricao.getFont();
      if (tamanhoOriginalDescricao == -1)
      {
         tamanhoOriginalDescricao = fonteTemp.getSize2D();
      }
      // The description font is sized from the code field's original size, not from
      // tamanhoOriginalDescricao.
      novaFonte = fonteTemp.deriveFont(tamanhoOriginal + incrementoTamanhoFonte);
      rotuloDescricao.setFont(novaFonte);
   }

   public int getIncrementoTamanhoFonte()
   {
      return incrementoTamanhoFonte;
   }

}
