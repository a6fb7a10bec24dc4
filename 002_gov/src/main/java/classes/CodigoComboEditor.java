/*
 * Edits a Codigo field through an auto-completing combo box whose model is built from the field's
 * table elements. The combo is created in buildComponente and filled by reloadModel, which runs
 * again when the information is modified or signals "ComboReiniciado". Picking an item commits it
 * at once through actionPerformed unless blocking validators are set, in which case
 * OwnerFocusLostListener validates and commits on focus loss.
 */
package classes;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.PainelBotao;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

public final class CodigoComboEditor extends JEditCampo implements ActionListener
{
  
  /**
   * Shared with the focus listeners in this package, which read its text field and selection
   * directly.
   */
  protected AutoCompleteComboBox combo;
  
  public CodigoComboEditor()
  {
    super(new Codigo("Código"));
    
    this.reloadModel(((Codigo) this.campo).getColecaoElementoTabela());
    
    this.combo.addActionListener(this);
    this.combo.getTextField().addFocusListener(new OwnerFocusLostListener(this));
    this.combo.getTextField().addFocusListener(new OwnerFocusGainedListener(this));
    this.getInformacao().getObservadores().addPropertyChangeListener("ComboReiniciado", this);
  }
  
  /**
   * Delegates to the combo so the editor lines up with labels in baseline layouts; -1 is Swing's
   * value for no baseline, used while the combo does not exist.
   */
  public final int getBaseline(int width, int height)
  {
    if (this.combo != null)
    {
      return this.combo.getBaseline(width, height);
    }
    else
    {
      return -1;
    }
  }
  
  public final Component.BaselineResizeBehavior getBaselineResizeBehavior()
  {
    if (this.combo != null)
    {
      return this.combo.getBaselineResizeBehavior();
    }
    else
    {
      return Component.BaselineResizeBehavior.OTHER;
    }
  }
  
  /**
   * Maps the combo state to the field value: the selected element's column 0, an empty string when
   * nothing is selected and the text is empty, and "-1" when typed text matches no element.
   */
  public final void commitSelection()
  {
    ElementoTabela el;
    if ((el = (ElementoTabela) this.combo.getSelectedItem()) != null)
    {
      this.campo.setConteudo(el.getConteudo(0));
    }
    else if (this.combo.getTextField().getText().isEmpty())
    {
      this.campo.setConteudo("");
    }
    else
    {
      this.campo.setConteudo("-1");
    }
    
  }
  
  @Override
  protected final void buildComponente()
  {
    this.removeAll();
    this.setLayout(new BorderLayout());
    
    // Reusing the existing combo across rebuilds keeps its model and listeners; removeAll only
    // detaches it.
    if (combo == null)
    {
      combo = new AutoCompleteComboBox();
    }
    
    this.add(this.combo, "Center");
    JButtonMensagem bm;
    if ((bm=this.getButtonMensagem()) != null)
    {
      this.add(new PainelBotao(bm), "East");
    }//fim if ((bm=this.getButtonMensagem()) != null)
  }//fim metodo buildComponente

  @Override
  public final JComponent getComponenteEditor()
  {
    return this.combo;
  }
  
  @Override
  public final JComponent getComponenteFoco()
  {
    return this.combo;
  }
  
  @Override
  public final void conteudoPropertyChange(PropertyChangeEvent evt)
  {
  }

  @Override
  protected final void habilitadoPropertyChange(boolean arg0)
  {
    this.combo.setEnabled(arg0);
  }

  @Override
  public final void implementacaoPropertyChange(PropertyChangeEvent evt)
  {
    if (evt.getPropertyName() != null && evt.getPropertyName().equals("ComboReiniciado"))
    {
      this.informacaoModificada();
    }
  }

  @Override
  protected final void informacaoModificada()
  {
    this.reloadModel(((Codigo) this.campo).getColecaoElementoTabela());
  }
  
  private void reloadModel(List<ElementoTabela> list)
  {
    if (list != null)
    {
      this.combo.setModel(new ElementoComboModel(list));
      // A fresh model selects its first element, so this restores the field's own element, and the
      // model fires a change event when the two differ.
      this.combo.setSelectedItem(((Codigo) this.campo).getElementoTabela());
    }
  }
  
  @Override
  protected final void readOnlyPropertyChange(boolean arg0)
  {
    this.combo.setEnabled(!arg0);
  }
  
  @Override
  public final void setEstiloFonte(int i)
  {
    Font f = this.combo.getFont();
    Font n = f.deriveFont(i);
    this.combo.setFont(n);
  }
  
  /**
   * The size comes from the size captured on the first call, so increments do not add up: from
   * 12pt, increment 2 gives 14pt and a later increment 3 gives 15pt, not 17pt.
   */
  @Override
  public final void setIncrementoTamanhoFonte(int i)
  {
    this.incrementoTamanhoFonte = i;
    Font f = this.combo.getFont();
    
    if (tamanhoOriginal == -1)
    {
      tamanhoOriginal = f.getSize2D();
    }
    
    Font n = f.deriveFont(tamanhoOriginal + i);
    this.combo.setFont(n);
  }
  
  @Override
  public final int getIncrementoTamanhoFonte()
  {
    return incrementoTamanhoFonte;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    // With blocking validators present nothing is committed here; OwnerFocusLostListener commits
    // only after verificaValidacoesImpeditivas accepts the element.
    if (!this.getInformacao().getListaValidadoresImpeditivos().isEmpty())
    {
      return;
    }
    else
    {
      this.commitSelection(); 
    }//fim if (!this.getInformacao().getListaValidadoresImpeditivos().isEmpty())
    
  }
  
}
