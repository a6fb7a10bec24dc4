/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

/** One row of a reference table: text columns (0 = code, 1 = name/label, further descriptions). */
public class ElementoTabela {

    private final List<String> colunas = new ArrayList<String>();

    public ElementoTabela() {
    }

    /** Column text; "" for a column the row does not have. */
    public String getConteudo(int coluna) {
        return coluna >= 0 && coluna < colunas.size() ? colunas.get(coluna) : "";
    }

    public void setConteudo(int coluna, String texto) {
        while (colunas.size() <= coluna) {
            colunas.add("");
        }
        colunas.set(coluna, texto == null ? "" : texto);
    }

    public int size() {
        return colunas.size();
    }

    @Override
    public String toString() {
        return size() > 1 ? getConteudo(1) : getConteudo(0);
    }
}
