/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A business object. Its Informacao fields register themselves here (by the Informacao(dono, nome)
 * constructor), in creation order. Nested objects are the values of its non-static,
 * non-transient fields that are ObjetoNegocio, plus the items of a Colecao.
 */
public class ObjetoNegocio implements PropertyChangeListener, Serializable {

    private final List<Informacao> campos = new ArrayList<Informacao>();
    private String ficha = "";
    private boolean validadoresAtivos = true;

    public ObjetoNegocio() {
    }

    void registraCampo(Informacao campo) {
        campos.add(campo);
    }

    protected List<Informacao> recuperarCamposInformacao() {
        return new ArrayList<Informacao>(campos);
    }

    /** The fields checked for pending issues: none unless the object names them (Conta, Identificacao...). */
    protected List<Informacao> recuperarListaCamposPendencia() {
        return new ArrayList<Informacao>();
    }

    /** Blank-record test used by Colecao.excluirRegistrosEmBranco: every field empty. */
    public boolean isVazio() {
        for (Informacao i : campos) {
            if (!i.isVazio()) {
                return false;
            }
        }
        return true;
    }

    public void setFicha(String ficha) {
        this.ficha = ficha == null ? "" : ficha;
    }

    public String getFicha() {
        return ficha;
    }

    /** Switches validation of this object's fields and of every nested object on or off. */
    public void setValidadoresAtivos(boolean ativos) {
        for (ObjetoNegocio o : grafo(this)) {
            o.validadoresAtivos = ativos;
        }
    }

    boolean isValidadoresAtivos() {
        return validadoresAtivos;
    }

    public void removeObservadores(Class[] classes) {
        for (Informacao i : campos) {
            i.removeObservadores(classes);
        }
    }

    public void removeObservadoresAnonimosDesnecessarios(Class classe) {
        for (Informacao i : campos) {
            i.removeObservadoresAnonimos(classe);
        }
    }

    public void propertyChange(PropertyChangeEvent e) {
    }

    /**
     * Validates the pending-issue fields of this object and of every nested object, adding one
     * Pendencia per failing result. Used by FabricaUtilitarios.verificarPendencias.
     */
    public void coletaPendencias(List<Pendencia> saida) {
        coletaPendencias(saida, new IdentityHashMap<Object, Boolean>(), null, -1);
    }

    private void coletaPendencias(List<Pendencia> saida, Map<Object, Boolean> vistos, String aba, int numItem) {
        if (vistos.put(this, Boolean.TRUE) != null) {
            return;
        }
        if (this instanceof ObjetoFicha) {
            aba = ((ObjetoFicha) this).getNomeAba();
        }
        if (validadoresAtivos) {
            List<Informacao> lista = recuperarListaCamposPendencia();
            if (lista != null) {
                for (Informacao campo : lista) {
                    if (campo == null) {
                        continue;
                    }
                    for (RetornoValidacao r : campo.validar().getRetornos()) {
                        saida.add(new Pendencia(campo, r, aba, numItem));
                    }
                }
            }
        }
        for (ObjetoNegocio filho : aninhados()) {
            filho.coletaPendencias(saida, vistos, aba, numItem);
        }
        if (this instanceof Colecao) {
            List<?> itens = ((Colecao<?>) this).recuperarLista();
            for (int i = 0; i < itens.size(); i++) {
                Object item = itens.get(i);
                if (item instanceof ObjetoNegocio) {
                    ((ObjetoNegocio) item).coletaPendencias(saida, vistos, aba, i + 1);
                }
            }
        }
    }

    /** Values of the non-static, non-transient ObjetoNegocio fields of this object. */
    List<ObjetoNegocio> aninhados() {
        List<ObjetoNegocio> filhos = new ArrayList<ObjetoNegocio>();
        for (Class<?> c = getClass(); c != null && c != ObjetoNegocio.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getType().isPrimitive()) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object v = f.get(this);
                    if (v instanceof ObjetoNegocio && v != this) {
                        filhos.add((ObjetoNegocio) v);
                    }
                } catch (Exception e) {
                    // an unreadable field is not part of the graph
                }
            }
        }
        return filhos;
    }

    /** This object and everything reachable through nested objects and collection items. */
    static List<ObjetoNegocio> grafo(ObjetoNegocio raiz) {
        List<ObjetoNegocio> todos = new ArrayList<ObjetoNegocio>();
        Map<Object, Boolean> vistos = new IdentityHashMap<Object, Boolean>();
        List<ObjetoNegocio> pendentes = new ArrayList<ObjetoNegocio>();
        pendentes.add(raiz);
        while (!pendentes.isEmpty()) {
            ObjetoNegocio o = pendentes.remove(0);
            if (vistos.put(o, Boolean.TRUE) != null) {
                continue;
            }
            todos.add(o);
            pendentes.addAll(o.aninhados());
            if (o instanceof Colecao) {
                for (Object item : ((Colecao<?>) o).recuperarLista()) {
                    if (item instanceof ObjetoNegocio) {
                        pendentes.add((ObjetoNegocio) item);
                    }
                }
            }
        }
        return todos;
    }
}
