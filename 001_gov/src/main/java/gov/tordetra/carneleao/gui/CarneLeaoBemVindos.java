/*
 * Builds the welcome screen: a fixed-size centered panel with the exercise title, buttons that
 * create a new demonstrativo or import data, and a scrolling list of recent declarations. The
 * constructor lays out the components and then fills the list on the Swing event thread.
 * carregarDeclaracoesRecentes rebuilds the list from CarneLeaoFacade whenever atualizar runs, and
 * onRefresh from DeclarationListener also reaches it. The recent-list panel is static, so every
 * instance shares it and each new instance replaces it.
 */
package gov.tordetra.carneleao.gui;

import classes.AppInfo;
import classes.DeclarationListener;
import classes.DialogUtils;
import classes.ImportSuggestionAction;
import classes.ImportarDadosAction;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.ObjetoNegocio;

public class CarneLeaoBemVindos
   extends PainelDemonstrativoAb
   implements DeclarationListener
{

   private JButton botaoNovo;
   private JButton botaoImportar;
   private JLabel rotuloAbrir;
   private JLabel rotuloDivisor;
   private JLabel rotuloTitulo;
   private JPanel painelBemVindos = new JPanel();
   private JScrollPane scrollRecentes = new JScrollPane();
   /**
    * Static: each constructor call replaces it with a new panel, so carregarDeclaracoesRecentes
    * and getComponente of any instance act on the panel made by the latest instance.
    */
   private static JPanel painelRecentes;

   public CarneLeaoBemVindos()
   {
      super();
      painelRecentes = new JPanel();
      rotuloAbrir = new JLabel();
      botaoNovo = new JButton();
      rotuloDivisor = new JLabel();
      botaoImportar = new JButton();
      rotuloTitulo = new JLabel();

      // The outer panel and the centered painelBemVindos share this background, so only the inner
      // panel's content stands out.
      setBackground(new Color(241, 245, 249));
      setLayout(new GridBagLayout());

      painelBemVindos.setBackground(new Color(241, 245, 249));
      painelBemVindos.setBorder(null);

      // With minimum and preferred size both at 620x500, the panel keeps that size under the outer
      // GridBagLayout instead of shrinking.
      painelBemVindos.setMinimumSize(new Dimension(620, 500));
      painelBemVindos.setPreferredSize(new Dimension(620, 500));

      scrollRecentes.setBorder(BorderFactory.createLineBorder(new Color(175, 196, 214)));

      painelRecentes.setBackground(new Color(227, 239, 251));
      // Ten rows is only the starting grid; carregarDeclaracoesRecentes replaces the layout on
      // every load.
      painelRecentes.setLayout(new GridLayout(10, 0));
      scrollRecentes.setViewportView(painelRecentes);

      rotuloAbrir.setFont(new Font("Arial", 1, 12));
      rotuloAbrir.setForeground(new Color(0, 74, 106));
      rotuloAbrir.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/MN_abrir.png")));
      rotuloAbrir.setText("Abrir Demonstrativos Recentes");

      // Associar ações do framework com o botão
      ImportSuggestionAction novaAcao = new ImportSuggestionAction();
      // setAction copies the action's text and icon onto the button, so the setText and setIcon
      // calls below must come after it to take effect.
      botaoNovo.setAction(novaAcao);
      botaoNovo.setBackground(new Color(255, 255, 255));
      botaoNovo.setFont(new Font("Arial", 1, 12));
      botaoNovo.setForeground(new Color(0, 74, 106));
      botaoNovo.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/MN_novo.png")));
      botaoNovo.setText("Criar Novo Demonstrativo");
      botaoNovo.setBorder(null);
      botaoNovo.setBorderPainted(false);
      botaoNovo.setContentAreaFilled(false);
      botaoNovo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // This extra listener runs alongside the action and only resets the main window's glass-pane
      // cursor.
      botaoNovo.addActionListener(new BotaoNovoListener(this));

      rotuloDivisor.setIcon(new ImageIcon(getClass().getResource(
         "/imagens/tela-bem-vindos/div_horiz_peq.png")));

      // Associar ações do framework com o botão
      ImportarDadosAction importar = new ImportarDadosAction();
      botaoImportar.setAction(importar);
      botaoImportar.setBackground(new Color(255, 255, 255));
      botaoImportar.setFont(new Font("Arial", 1, 12));
      botaoImportar.setForeground(new Color(0, 74, 106));
      botaoImportar.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/MN_import.png")));
      // The text ends with ConstantesGlobais.EXERCICIO_ANTERIOR, while the title below uses
      // AppInfo.getExercicio().
      botaoImportar.setText("Importar Dados Carnê-Leão " + ConstantesGlobais.EXERCICIO_ANTERIOR);
      botaoImportar.setBorder(null);
      botaoImportar.setBorderPainted(false);
      botaoImportar.setContentAreaFilled(false);
      botaoImportar.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      botaoImportar.addActionListener(new BotaoImportarListener(this));

      rotuloTitulo.setFont(new Font("Arial", 1, 36));
      rotuloTitulo.setForeground(new Color(235, 186, 39));
      rotuloTitulo.setText(AppInfo.getExercicio());

      GroupLayout bemVindosLayout = new GroupLayout(painelBemVindos);
      painelBemVindos.setLayout(bemVindosLayout);
      // Horizontally there is a 20-pixel margin, then a column with the import button, divider and
      // new button, an 18-pixel gap, and a column with the recents caption and a 317-pixel-wide
      // list. The title sits on its own row aligned right, 120 pixels from the edge.
      bemVindosLayout
         .setHorizontalGroup(bemVindosLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
               bemVindosLayout
                  .createSequentialGroup()
                  .addGap(20, 20, 20)
                  .addGroup(
                     bemVindosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(botaoImportar).addComponent(rotuloDivisor)
                        .addComponent(botaoNovo)).addGap(18, 18, 18)
                  .addGroup(
                     bemVindosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(rotuloAbrir).addComponent(scrollRecentes,
                           GroupLayout.PREFERRED_SIZE, 317, GroupLayout.PREFERRED_SIZE))
                  .addContainerGap(68, Short.MAX_VALUE))
            .addGroup(
               GroupLayout.Alignment.TRAILING,
               bemVindosLayout.createSequentialGroup()
                  .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addComponent(rotuloTitulo, GroupLayout.PREFERRED_SIZE, 128,
                     GroupLayout.PREFERRED_SIZE).addGap(120, 120, 120)));
      // Vertically the title sits 44 pixels from the top, followed by a stretchable gap of at
      // least 114 and then the two columns side by side. The list is fixed at 149 pixels high,
      // with 124 pixels below.
      bemVindosLayout
         .setVerticalGroup(bemVindosLayout
            .createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(
               GroupLayout.Alignment.TRAILING,
               bemVindosLayout
                  .createSequentialGroup()
                  .addGap(44, 44, 44)
                  .addComponent(rotuloTitulo)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 114, Short.MAX_VALUE)
                  .addGroup(
                     bemVindosLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(
                           bemVindosLayout
                              .createSequentialGroup()
                              .addComponent(rotuloAbrir)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(scrollRecentes, GroupLayout.PREFERRED_SIZE, 149,
                                 GroupLayout.PREFERRED_SIZE))
                        .addGroup(
                           GroupLayout.Alignment.TRAILING,
                           bemVindosLayout
                              .createSequentialGroup()
                              .addComponent(botaoNovo)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                              .addComponent(rotuloDivisor, GroupLayout.PREFERRED_SIZE, 14,
                                 GroupLayout.PREFERRED_SIZE)
                              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                              .addComponent(botaoImportar).addGap(47, 47, 47)))
                  .addGap(124, 124, 124)));

      // Default GridBagConstraints have no fill and zero weights, so the single cell is centered
      // in this panel at the inner panel's size.
      add(painelBemVindos, new GridBagConstraints());

      adicionarListenerMouse(botaoNovo);
      adicionarListenerMouse(botaoImportar);

      try
      {
         // The list is filled on the event dispatch thread. Off that thread, invokeAndWait blocks
         // the constructor until the CarregarRecentesRunnable has run, so construction returns
         // only after that work is done.
         if (!SwingUtilities.isEventDispatchThread())
         {
            SwingUtilities.invokeAndWait(new CarregarRecentesRunnable(this));
         }
         else
         {
            carregarDeclaracoesRecentes();
         }
      }
      catch (Exception e)
      {
         // Errors from the load, including the interruption or wrapped exception invokeAndWait can
         // throw, go to ScreenNavigator.handleError instead of aborting construction.
         ScreenNavigator.handleError(e);
      }
   }

   @Override
   public final JComponent getComponente()
   {
      // Returns the shared recent-list panel, not this screen.
      return painelRecentes;
   }

   @Override
   public final ImageIcon getIcone()
   {
      return DialogUtils.getIcon("/icones/png40px/receita.png");
   }

   @Override
   public final String getTitulo()
   {
      return Mensagens.getMessage("bem_vindos");
   }

   /**
    * Rebuilds the recent list from scratch: each declaration from CarneLeaoFacade becomes one
    * clickable label, and then the panel is laid out again. It is called from the constructor and
    * from atualizar.
    */
   final void carregarDeclaracoesRecentes()
   {
      ToolTipManager gerenteTolTip;
      // Without clearing, every refresh would append a second copy of each entry.
      painelRecentes.removeAll();
      List<ObjetoNegocio> declaracoesRecentes;
      declaracoesRecentes = CarneLeaoFacade.getListaDeclaracoesRecentes();
      IdDeclaracaoCarneLeao declaracao;
      JLabel linkRecente;

      // The grid has at least 5 rows: 3 declarations give 5 rows with 2 left empty, while 8 give 8
      // rows, so a short list does not stretch each label over the whole height.
      if (declaracoesRecentes.size() > 5)
      {
         painelRecentes.setLayout(new GridLayout(declaracoesRecentes.size(), 0));
      }
      else
      {
         painelRecentes.setLayout(new GridLayout(5, 0));
      }

      for (ObjetoNegocio objeto : declaracoesRecentes)
      {
         // Every element of the facade's list must be an IdDeclaracaoCarneLeao; any other type
         // throws ClassCastException here.
         declaracao = (IdDeclaracaoCarneLeao) objeto;

         linkRecente = new JLabel();
         gerenteTolTip = ToolTipManager.sharedInstance();
         gerenteTolTip.unregisterComponent(linkRecente);
         linkRecente.setFont(new Font("Arial", 0, 12));
         linkRecente.setForeground(new Color(0, 74, 106));
         // Each entry reads as the formatted CPF, a dash and the name.
         linkRecente.setText(declaracao.getCpf().getConteudoFormatado() + " - "
            + declaracao.getNome().asString());
         linkRecente.setIcon(DialogUtils.getIcon("/icones/png20px/MN_novo.png"));
         linkRecente.setHorizontalAlignment(SwingConstants.LEFT);
         linkRecente.setBackground(new Color(227, 239, 251));
         linkRecente.setOpaque(true);
         // The listener receives both this screen and the label it belongs to.
         linkRecente.addMouseListener(new BemVindosLabelListener(this, linkRecente));

         painelRecentes.add(linkRecente);
      }

      // After the children change, validate lays them out again and repaint redraws the area.
      this.validate();
      this.repaint();
   }

   /** The welcome screen is a listener only while no declaration is open. */
   @Override
   public final void onOpening()
   {
   }

   @Override
   public final void onClosing()
   {
   }

   /** Declarations were created or deleted: the recent list is rebuilt. */
   @Override
   public final void onRefresh()
   {
      // Goes through atualizar, so a refresh and a screen update rebuild the list the same way.
      atualizar();
   }

   @Override
   public final void onSave()
   {
   }

   /**
    * Showing, hiding and closing need no work here, and the save, opening and closing
    * notifications are ignored as well.
    */
   @Override
   public final void aoMostrar()
   {
   }

   @Override
   public final void aoOcultar()
   {
   }

   @Override
   public final void aoFechar()
   {
   }

   @Override
   public final void atualizar()
   {
      carregarDeclaracoesRecentes();
   }

   @Override
   public final boolean podeFechar()
   {
      // Always false, so this screen reports that it cannot be closed.
      return false;
   }

   private void adicionarListenerMouse(JComponent componente)
   {
      // Each button gets its own BotaoMouseListener bound to this screen.
      componente.addMouseListener(new BotaoMouseListener(this));
   }

   /**
    * Restaura o cursor padrão da janela principal ao acionar o botão de novo demonstrativo
    */
   static void botaoNovoActionPerformed(CarneLeaoBemVindos bemVindos, ActionEvent evt)
   {
      // Neither argument is read; only the main window's glass-pane cursor changes.
      PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane()
         .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   /**
    * Restaura o cursor padrão da janela principal ao acionar o botão de importação
    */
   static void botaoImportarActionPerformed(CarneLeaoBemVindos bemVindos, ActionEvent evt)
   {
      PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane()
         .setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }
}
