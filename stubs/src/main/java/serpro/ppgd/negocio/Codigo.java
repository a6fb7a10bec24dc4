/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * A code chosen from a table of ElementoTabela rows; the content is the code (column 0 of the
 * chosen row). Replacing the table fires "ComboReiniciado" on getObservadores().
 */
public class Codigo extends Informacao {

    public static final String COMBO_REINICIADO = "ComboReiniciado";

    private List tabela;
    private int colunaFiltro;

    public Codigo(String nomeCampo) {
        super(null, nomeCampo);
        this.tabela = new ArrayList();
    }

    public Codigo(ObjetoNegocio dono, String nomeCampo, List tabela) {
        super(dono, nomeCampo);
        this.tabela = tabela == null ? new ArrayList() : tabela;
    }

    @Override
    protected String normaliza(String texto) {
        return texto == null ? "" : texto.trim();
    }

    public List getColecaoElementoTabela() {
        return tabela;
    }

    public void setColecaoElementoTabela(List tabela) {
        this.tabela = tabela == null ? new ArrayList() : tabela;
        getObservadores().firePropertyChange(new PropertyChangeEvent(this, COMBO_REINICIADO, null, this.tabela));
    }

    /** Row whose column 0 is the current code, or null. */
    public ElementoTabela getElementoTabela() {
        if (conteudo.length() == 0) {
            return null;
        }
        for (Object o : tabela) {
            if (o instanceof ElementoTabela && conteudo.equals(((ElementoTabela) o).getConteudo(0).trim())) {
                return (ElementoTabela) o;
            }
        }
        return null;
    }

    /** Row at {@code indice} of the table, or null when out of range. */
    public ElementoTabela getElementoTabela(int indice) {
        if (indice < 0 || indice >= tabela.size()) {
            return null;
        }
        Object o = tabela.get(indice);
        return o instanceof ElementoTabela ? (ElementoTabela) o : null;
    }

    /** Column of the row matching the current code; "" when nothing matches. */
    public String getConteudoAtual(int coluna) {
        ElementoTabela e = getElementoTabela();
        return e == null ? "" : e.getConteudo(coluna);
    }

    public void setColunaFiltro(int coluna) {
        this.colunaFiltro = coluna;
    }
}
