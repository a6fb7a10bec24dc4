/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A field of a business object. The content is kept as text in a canonical form chosen by each
 * subtype; observers are told (in registration order) only when that text really changes, unless a
 * dispatch is forced. Editors listen through {@link #getObservadores()}, which fires the property
 * names below (old/new values are the formatted contents or the flags).
 */
public abstract class Informacao implements Serializable {

    public static final String PROP_CONTEUDO = "conteudo";
    public static final String PROP_HABILITADO = "habilitado";
    public static final String PROP_READONLY = "readOnly";

    private transient ObjetoNegocio dono;
    private String nomeCampo;
    protected String conteudo = "";
    private String conteudoAntigo = "";
    private boolean habilitado = true;
    private boolean readOnly = false;
    private boolean observadoresAtivos = true;
    private transient List<Observador> observadores = new ArrayList<Observador>();
    private transient List<ValidadorDefault> validadores = new ArrayList<ValidadorDefault>();
    private transient List<RetornoValidacao> retornos = new ArrayList<RetornoValidacao>();
    private transient PropertyChangeSupport suporte = new PropertyChangeSupport(this);

    protected Informacao() {
        this(null, "");
    }

    protected Informacao(ObjetoNegocio dono, String nomeCampo) {
        this.dono = dono;
        this.nomeCampo = nomeCampo == null ? "" : nomeCampo;
        if (dono != null) {
            dono.registraCampo(this);
        }
    }

    // ---- content -------------------------------------------------------------------------

    /** Canonical form of a text given to setConteudo (formatted or not). Must be idempotent. */
    protected String normaliza(String texto) {
        return texto == null ? "" : texto;
    }

    /** Stores a new canonical content; notifies only when it differs from the current one. */
    protected void alteraConteudo(String novo) {
        if (novo == null) {
            novo = "";
        }
        if (novo.equals(conteudo)) {
            return;
        }
        String antigoFormatado = getConteudoFormatado();
        conteudoAntigo = conteudo;
        conteudo = novo;
        notifica(antigoFormatado, getConteudoFormatado(), false);
    }

    public void setConteudo(String conteudo) {
        alteraConteudo(normaliza(conteudo));
    }

    public void setConteudo(Informacao origem) {
        setConteudo(origem == null ? "" : origem.conteudo);
    }

    public void clear() {
        setConteudo("");
    }

    public String asString() {
        return conteudo;
    }

    public String naoFormatado() {
        return conteudo;
    }

    public String formatado() {
        return getConteudoFormatado();
    }

    public String getConteudoFormatado() {
        return conteudo;
    }

    public String getConteudoAntigo() {
        return conteudoAntigo;
    }

    public boolean isVazio() {
        return conteudo.trim().length() == 0;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public String getFicha() {
        return dono == null ? "" : dono.getFicha();
    }

    @Override
    public String toString() {
        return isVazio() ? "" : getConteudoFormatado();
    }

    // ---- flags ---------------------------------------------------------------------------

    public void setHabilitado(boolean habilitado) {
        boolean antes = this.habilitado;
        this.habilitado = habilitado;
        if (antes != habilitado) {
            suporte.firePropertyChange(PROP_HABILITADO, antes, habilitado);
        }
    }

    public boolean isHabilitado() {
        return habilitado;
    }

    public void setReadOnly(boolean readOnly) {
        boolean antes = this.readOnly;
        this.readOnly = readOnly;
        if (antes != readOnly) {
            suporte.firePropertyChange(PROP_READONLY, antes, readOnly);
        }
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    // ---- observers -----------------------------------------------------------------------

    public void addObservador(Observador o) {
        if (o != null) {
            observadores.add(o);
        }
    }

    public void setObservadoresAtivos(boolean ativos) {
        this.observadoresAtivos = ativos;
    }

    public void disparaObservadores() {
        String atual = getConteudoFormatado();
        notifica(atual, atual, true);
    }

    public void forcaDisparoObservadores() {
        disparaObservadores();
    }

    public PropertyChangeSupport getObservadores() {
        return suporte;
    }

    private void notifica(String antigo, String novo, boolean forcado) {
        if (observadoresAtivos) {
            for (Observador o : new ArrayList<Observador>(observadores)) {
                o.notifica(this, nomeCampo, antigo, novo);
            }
        }
        // An old value of null makes PropertyChangeSupport fire even when both texts are equal.
        suporte.firePropertyChange(new PropertyChangeEvent(this, PROP_CONTEUDO, forcado ? null : antigo, novo));
    }

    /** Drops observers and listeners that are instances of one of the classes. */
    void removeObservadores(Class<?>[] classes) {
        for (Observador o : new ArrayList<Observador>(observadores)) {
            if (instancia(o, classes)) {
                observadores.remove(o);
            }
        }
        for (PropertyChangeListener l : suporte.getPropertyChangeListeners()) {
            Object alvo = l instanceof java.beans.PropertyChangeListenerProxy
                    ? ((java.beans.PropertyChangeListenerProxy) l).getListener() : l;
            if (instancia(alvo, classes)) {
                if (l instanceof java.beans.PropertyChangeListenerProxy) {
                    suporte.removePropertyChangeListener(((java.beans.PropertyChangeListenerProxy) l).getPropertyName(),
                            (PropertyChangeListener) alvo);
                } else {
                    suporte.removePropertyChangeListener(l);
                }
            }
        }
    }

    /** Drops anonymous observers declared inside classes assignable to {@code classe}. */
    void removeObservadoresAnonimos(Class<?> classe) {
        for (Observador o : new ArrayList<Observador>(observadores)) {
            Class<?> c = o.getClass();
            if (c.isAnonymousClass() && c.getEnclosingClass() != null && classe.isAssignableFrom(c.getEnclosingClass())) {
                observadores.remove(o);
            }
        }
    }

    private static boolean instancia(Object o, Class<?>[] classes) {
        for (Class<?> c : classes) {
            if (c != null && c.isInstance(o)) {
                return true;
            }
        }
        return false;
    }

    // ---- validation ----------------------------------------------------------------------

    public void addValidador(ValidadorDefault v) {
        v.setInformacao(this);
        validadores.add(v);
    }

    public List getListaValidadoresImpeditivos() {
        List<ValidadorDefault> lista = new ArrayList<ValidadorDefault>();
        for (ValidadorDefault v : validadores) {
            if (v instanceof ValidadorImpeditivoDefault) {
                lista.add(v);
            }
        }
        return lista;
    }

    /**
     * Runs every validator now. Failures are stored as they come, so a validator may ask
     * {@link #isValido()} about the validators that ran before it. Validators switched off on the
     * owner report nothing.
     */
    public RetornosValidacoes validar() {
        retornos = new ArrayList<RetornoValidacao>();
        if (dono == null || dono.isValidadoresAtivos()) {
            for (ValidadorDefault v : new ArrayList<ValidadorDefault>(validadores)) {
                RetornoValidacao r = v.validar();
                if (r != null && r.getSeveridade() != 0) {
                    retornos.add(r);
                }
            }
        }
        return new RetornosValidacoes(retornos);
    }

    public RetornosValidacoes getRetornoTodasValidacoes() {
        return validar();
    }

    public RetornoValidacao getPrimeiroRetornoValidacaoMaisSevero() {
        return new RetornosValidacoes(retornos).getPrimeiroRetornoValidacaoMaisSevero();
    }

    public void clearRetornosValidacoes() {
        retornos = new ArrayList<RetornoValidacao>();
    }

    /** True when the last validation stored no failure (does not re-run the validators). */
    public boolean isValido() {
        return retornos.isEmpty();
    }
}
