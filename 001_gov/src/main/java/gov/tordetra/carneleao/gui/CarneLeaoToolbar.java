package gov.tordetra.carneleao.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import classes.DialogUtils;
import classes.TabContent;

/**
 * Barra de ferramentas com os comandos de criação, edição e exclusão de objetos.
 */
public class CarneLeaoToolbar
   extends JPanel
   implements ListSelectionListener
{
   private static final long serialVersionUID = 1L;

   /**
    * Lista dos ouvintes notificados pelos botões da barra de ferramentas
    */
   List<TabContent> acoes;

   /** List screen whose incluir/alterar/excluir the buttons call (setPainel). */
   private PainelPrincipalAb painel;

   private JButton botaoEditar;
   private JButton botaoExcluir;
   private JButton botaoNovo;

   public CarneLeaoToolbar()
   {
      super();
      botaoNovo = new JButton();
      botaoEditar = new JButton();
      botaoExcluir = new JButton();
      setBorder(null);
      setOpaque(false);
      setLayout(new FlowLayout(FlowLayout.RIGHT));

      //Representa a ação de inserir novo elemento
      botaoNovo.setMnemonic('n');
      botaoNovo.setText("Novo");
      botaoNovo.setToolTipText("Novo");
      botaoNovo.setPreferredSize(new Dimension(90, 25));
      botaoNovo.addActionListener(new ToolbarFirstActionListener(this));
      add(botaoNovo);

      //Representa a ação de editar um elemento selecionado
      botaoEditar.setMnemonic('e');
      botaoEditar.setText("Editar");
      botaoEditar.setToolTipText("Editar");
      botaoEditar.setEnabled(false);
      botaoEditar.setPreferredSize(new Dimension(90, 25));
      botaoEditar.addActionListener(new ToolbarSecondActionListener(this));
      add(botaoEditar);

      //Representa a ação de excluir um elemento selecionado
      botaoExcluir.setMnemonic('x');
      botaoExcluir.setText("Excluir");
      botaoExcluir.setToolTipText("Excluir");
      botaoExcluir.setEnabled(false);
      botaoExcluir.setPreferredSize(new Dimension(90, 25));
      botaoExcluir.addActionListener(new ToolbarThirdActionListener(this));
      add(botaoExcluir);

      // Applies the shared button styling after the buttons are configured and added.
      DialogUtils.setTabTraversalKeys(new JButton[] {botaoNovo, botaoEditar, botaoExcluir});
   }

   public final void adicionarAcao(TabContent acao)
   {
      if (acoes == null)
      {
         acoes = new ArrayList<TabContent>();
      }
      acoes.add(acao);
   }

   /**
    * Retorna o botão de <b>novo</b>.
    * @return Botão de novo item
    */
   public final JButton getBotaoNovo()
   {
      return botaoNovo;
   }

   public final void setPainel(PainelPrincipalAb painel)
   {
      this.painel = painel;
   }

   /** The component focused when the toolbar's tab is shown: the Novo button. */
   public final JComponent getComponente()
   {
      return botaoNovo;
   }

   @Override
   public void valueChanged(ListSelectionEvent evt)
   {
      // The event source must be a ListSelectionModel, which holds when this toolbar is registered
      // on a selection model; otherwise the cast fails.
      ListSelectionModel selecao = (ListSelectionModel) evt.getSource();
      botaoEditar.setEnabled(!selecao.isSelectionEmpty());
      botaoExcluir.setEnabled(!selecao.isSelectionEmpty());
   }

   /**
    * Notifica os ouvintes do acionamento do botão de novo
    */
   static void acionarNovo(CarneLeaoToolbar toolbar, ActionEvent evt)
   {
      // The wait state starts before notification. If a listener throws, hideGlassPane is
      // skipped and the wait state stays on. The same holds for edit and delete.
      DialogUtils.showGlassPane();
      if (toolbar.acoes != null)
      {
         for (TabContent acao : toolbar.acoes)
         {
            acao.adicionarLancamento();
         }
      }
      if (toolbar.painel != null)
      {
         toolbar.painel.incluir();
      }
      DialogUtils.hideGlassPane();
   }

   /**
    * Notifica os ouvintes do acionamento do botão de editar
    */
   static void acionarEditar(CarneLeaoToolbar toolbar, ActionEvent evt)
   {
      DialogUtils.showGlassPane();
      if (toolbar.acoes != null)
      {
         for (TabContent acao : toolbar.acoes)
         {
            acao.editarLancamento();
         }
      }
      if (toolbar.painel != null)
      {
         toolbar.painel.alterar();
      }
      DialogUtils.hideGlassPane();
   }

   /**
    * Notifica os ouvintes do acionamento do botão de excluir
    */
   static void acionarExcluir(CarneLeaoToolbar toolbar, ActionEvent evt)
   {
      DialogUtils.showGlassPane();
      if (toolbar.acoes != null)
      {
         for (TabContent acao : toolbar.acoes)
         {
            acao.excluirLancamentos();
         }
      }
      if (toolbar.painel != null)
      {
         toolbar.painel.excluir();
      }
      DialogUtils.hideGlassPane();
   }

}
