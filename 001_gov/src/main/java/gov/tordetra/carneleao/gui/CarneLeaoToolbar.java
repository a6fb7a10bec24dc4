package gov.tordetra.carneleao.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import classes.IconLoader;
import classes.OuvinteToolbar;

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
   List<OuvinteToolbar> acoes;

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
      IconLoader.padronizarBotoes(new JButton[] {botaoNovo, botaoEditar, botaoExcluir});
   }

   public final void adicionarAcao(OuvinteToolbar acao)
   {
      if (acoes == null)
      {
         acoes = new ArrayList<OuvinteToolbar>();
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
      // The wait state starts before notification. If a listener throws, finalizarEspera is
      // skipped and the wait state stays on. The same holds for edit and delete.
      IconLoader.iniciarEspera();
      if (toolbar.acoes != null)
      {
         for (OuvinteToolbar acao : toolbar.acoes)
         {
            acao.aoNovo();
         }
      }
      IconLoader.finalizarEspera();
   }

   /**
    * Notifica os ouvintes do acionamento do botão de editar
    */
   static void acionarEditar(CarneLeaoToolbar toolbar, ActionEvent evt)
   {
      IconLoader.iniciarEspera();
      if (toolbar.acoes != null)
      {
         for (OuvinteToolbar acao : toolbar.acoes)
         {
            acao.aoEditar();
         }
      }
      IconLoader.finalizarEspera();
   }

   /**
    * Notifica os ouvintes do acionamento do botão de excluir
    */
   static void acionarExcluir(CarneLeaoToolbar toolbar, ActionEvent evt)
   {
      IconLoader.iniciarEspera();
      if (toolbar.acoes != null)
      {
         for (OuvinteToolbar acao : toolbar.acoes)
         {
            acao.aoExcluir();
         }
      }
      IconLoader.finalizarEspera();
   }

}
