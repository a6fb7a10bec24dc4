/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * Ordered collection of business objects. recuperarLista() and itens() return the same live list:
 * every insertion calls objetoInserido(item) and then announces "ObjetoInserido"; every removal
 * calls objetoARemover(item) before removing and then announces "ObjetoRemovido" (set(i, x) is a
 * removal followed by an insertion).
 */
public abstract class Colecao<T> extends ObjetoNegocio {

    public static final String OBJETO_INSERIDO = "ObjetoInserido";
    public static final String OBJETO_REMOVIDO = "ObjetoRemovido";

    private final ArrayList<T> dados = new ArrayList<T>();
    private final Lista lista = new Lista();
    private final List<Object[]> observadores = new ArrayList<Object[]>();
    private final transient PropertyChangeSupport observadoresLista = new PropertyChangeSupport(this);

    public Colecao() {
    }

    /** {@code descricao} is only a label of the collection. */
    public Colecao(String descricao) {
    }

    public List<T> recuperarLista() {
        return lista;
    }

    public List<T> itens() {
        return lista;
    }

    public void add(T item) {
        lista.add(item);
    }

    public void excluirRegistrosEmBranco() {
        for (int i = lista.size() - 1; i >= 0; i--) {
            T item = lista.get(i);
            if (item instanceof ObjetoNegocio && ((ObjetoNegocio) item).isVazio()) {
                lista.remove(i);
            }
        }
    }

    @Override
    public boolean isVazio() {
        return dados.isEmpty();
    }

    /** Fully-qualified name of the item class, from the type argument given to Colecao. */
    public String getTipoItens() {
        for (Class<?> c = getClass(); c != null && c != Colecao.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Colecao.class) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return ((Class<?>) arg).getName();
                }
                if (arg instanceof ParameterizedType) {
                    return ((Class<?>) ((ParameterizedType) arg).getRawType()).getName();
                }
            }
        }
        return dados.isEmpty() ? null : dados.get(0).getClass().getName();
    }

    public PropertyChangeSupport getObservadoresLista() {
        return observadoresLista;
    }

    public void addObservador(Observador o) {
        addObservador(null, o);
    }

    public void addObservador(String nomeEvento, Observador o) {
        if (o != null) {
            observadores.add(new Object[] {nomeEvento, o});
        }
    }

    public void removeObservador(Observador o) {
        for (int i = observadores.size() - 1; i >= 0; i--) {
            if (observadores.get(i)[1] == o) {
                observadores.remove(i);
            }
        }
    }

    /** Hook called after {@code item} was inserted (size() already counts it). */
    public void objetoInserido(T item) {
    }

    /** Hook called before {@code item} is removed. */
    public void objetoARemover(Object item) {
    }

    /** Whether pending-issue checks treat the collection as mandatory (only kept as a hook). */
    public boolean recuperarObrigatoriedadeDefault() {
        return true;
    }

    private void anuncia(String evento, Object antigo, Object novo) {
        for (Object[] par : new ArrayList<Object[]>(observadores)) {
            if (par[0] == null || par[0].equals(evento)) {
                ((Observador) par[1]).notifica(this, evento, antigo, novo);
            }
        }
        observadoresLista.firePropertyChange(new PropertyChangeEvent(this, evento, antigo, novo));
    }

    private void inserido(T item) {
        if (item instanceof ObjetoNegocio && !isValidadoresAtivos()) {
            ((ObjetoNegocio) item).setValidadoresAtivos(false);
        }
        objetoInserido(item);
        anuncia(OBJETO_INSERIDO, null, item);
    }

    /** The live list behind recuperarLista()/itens(). */
    private final class Lista extends AbstractList<T> implements RandomAccess {

        @Override
        public T get(int i) {
            return dados.get(i);
        }

        @Override
        public int size() {
            return dados.size();
        }

        @Override
        public void add(int i, T item) {
            dados.add(i, item);
            modCount++;
            inserido(item);
        }

        @Override
        public T remove(int i) {
            T item = dados.get(i);
            objetoARemover(item);
            int j = i < dados.size() && dados.get(i) == item ? i : dados.indexOf(item);
            if (j >= 0) {
                dados.remove(j);
            }
            modCount++;
            anuncia(OBJETO_REMOVIDO, item, null);
            return item;
        }

        @Override
        public T set(int i, T item) {
            T antigo = dados.get(i);
            objetoARemover(antigo);
            dados.set(i, item);
            modCount++;
            anuncia(OBJETO_REMOVIDO, antigo, null);
            inserido(item);
            return antigo;
        }
    }
}
