package gov.tordetra.carneleao.gui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.CustomTabbedPane;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * 
 * Tela com abas no formato JTabbedPane.
 *  
 */
public abstract class PainelComAbasAb extends PainelDemonstrativoAb {
	
    private static final long serialVersionUID = 1L;

    private ImageIcon icon;

    private CustomTabbedPane tabbedPane;

    /**
     * Cria as abas a serem apresentadas.
     *  
     */
    protected abstract void createPanels();

    /**
     * Define o help item da janela.
     * 
     */
    protected void setHelpKey(String helpKey) {
    };

    protected abstract void afterTabsCreated();

    private String[] tabTitles;

    /**
     * Método para definição dos títulos das abas
     * 
     */
    protected abstract String[] defineTabTitles();

    /**
     * Order matters here: initLayout must create tabbedPane before createPanels and addTabListener
     * use it, and the titles are fixed before the panels are created.
     */
    public PainelComAbasAb() {
        super();
        initLayout();
        tabTitles = defineTabTitles();
        createPanels();
        addTabListener();
        String helpKey = getHelpID();
        if (helpKey != null){
        	PlataformaPPGD.getPlataforma().setHelpID(this,helpKey);
        }           
    }

    /**
     * Construtor que recebe o nome do ícone da tela.
     */

    public PainelComAbasAb(String nomeIcone) {
        // Same order as the no-argument constructor. The icon is loaded before createPanels, so
        // subclasses can already see it there.
        super();
        initLayout();
        tabTitles = defineTabTitles();
        icon = DialogUtils.getIcon(nomeIcone);
        createPanels();
        addTabListener();
        String helpKey = getHelpID();
        if (helpKey != null){
            	PlataformaPPGD.getPlataforma().setHelpID(this,helpKey);
        }  
    }

    /**
     * Construtor que recebe o nome do ícone e a chave de ajuda
     * a ser associada a esta tela.
     * 
     */
    public PainelComAbasAb(String iconName, String helpKey) {
        // This constructor never calls createPanels, so a subclass using it must add its tabs
        // itself. The help key is passed to setHelpKey, which does nothing here unless overridden.
        super();
        initLayout();
        
        this.tabTitles = defineTabTitles();
        icon = DialogUtils.getIcon(iconName);
        setHelpKey(helpKey);
        addTabListener();
        String helpKey1 = getHelpID();
        if (helpKey1 != null){
            	PlataformaPPGD.getPlataforma().setHelpID(this,helpKey1);
        }  
    }

    @Override
    public final ImageIcon getIcone() {
        return icon;
    }


    @Override
    public final boolean isTabValid() {
        return ((PainelDemonstrativoAb) tabbedPane.getSelectedComponent())
                .isTabValid();
    
    }


    @Override
    public final void refreshTabs() {
        // Every tab panel must be a PainelDemonstrativoAb, or the cast fails.
        for (PainelDemonstrativoAb aba : getPaineisAbas()) {
            ((PainelDemonstrativoAb) aba).refreshTabs();
        }    
    }
    /** Focuses the shown tab; runs when the panel has been shown (limpar). */
    public void clearState(){
    }

	public final JComponent getView() {
        return tabbedPane;
    }

    private void addTabListener() {
        tabbedPane.addChangeListener(new AbasChangeListener(this));
    }

    
    public final JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /** The panels of the tabs, in tab order. */
    public final List<PainelDemonstrativoAb> getPaineisAbas() {
        List<PainelDemonstrativoAb> abas = new ArrayList<PainelDemonstrativoAb>();
        for (int i = 0; i < tabbedPane.getTabCount(); i++) {
            abas.add((PainelDemonstrativoAb) tabbedPane.getComponentAt(i));
        }
        return abas;
    }

    public final String[] obterTitulos() {
        return tabTitles;
    }

    /** Selects the tab with that title (none when no tab has it); focar runs afterTabsCreated. */
    public final void selecionarAba(String titulo, boolean focar) {
        int indice = tabbedPane.indexOfTab(titulo);
        if (indice >= 0) {
            tabbedPane.setSelectedIndex(indice);
        }
        if (focar) {
            afterTabsCreated();
        }
    }

    /** Shown again: every tab reloads its data. */
    @Override
    public void atualizar() {
        refreshTabs();
    }

    /** The screen may be left when its selected tab may. */
    @Override
    public boolean isObrigatorio() {
        return isTabValid();
    }

    /** Shown: the selected tab is set up as on a tab change, then focused. */
    @Override
    public void limpar() {
        afterTabsCreated();
        clearState();
    }

    /** The focus component of the selected tab. */
    @Override
    public JComponent getComponente() {
        PainelDemonstrativoAb aba = (PainelDemonstrativoAb) tabbedPane.getSelectedComponent();
        return aba == null ? null : aba.getToolbarView();
    }

    private void initLayout() {
        tabbedPane = new CustomTabbedPane();

        this.setBackground(new java.awt.Color(198, 198, 198));
        GroupLayout thisLayout = new GroupLayout( this );
        this.setLayout(thisLayout);
        // The tabbed pane fills the panel with container gaps on every side. Its preferred size is
        // 408 by 283, and it has no maximum size limit.
        thisLayout.setHorizontalGroup(thisLayout.createParallelGroup(GroupLayout.LEADING)
                .add(
                        thisLayout.createSequentialGroup().addContainerGap()
                                .add(tabbedPane,
                                        GroupLayout.DEFAULT_SIZE, 408,
                                        Short.MAX_VALUE).addContainerGap()));
        thisLayout.setVerticalGroup(thisLayout.createParallelGroup(GroupLayout.LEADING)
                .add(
                        GroupLayout.TRAILING,
                        thisLayout.createSequentialGroup().addContainerGap().add(
                                tabbedPane, GroupLayout.DEFAULT_SIZE, 283,
                                Short.MAX_VALUE).addContainerGap()));
    }

    /**
     * Returns the array held internally, so changes made by the caller affect this panel.
     */
    public final String[] getTabTitles() {
        return tabTitles;
    }
}
