/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** A check bound to one field by Informacao.addValidador; validarImplementado returns null when valid. */
public abstract class ValidadorDefault {

    private Informacao informacao;
    private byte severidade;
    private String mensagemValidacao;
    private byte tipoExibicao;
    private Object proximoConteudo;
    private boolean comProximoConteudo;

    public ValidadorDefault(byte severidade) {
        this.severidade = severidade;
    }

    public abstract RetornoValidacao validarImplementado();

    /** Runs the check on the current content; fills a missing severity or message from this validator. */
    public RetornoValidacao validar() {
        RetornoValidacao r = validarImplementado();
        if (r != null) {
            if (r.getSeveridade() == RetornoValidacao.SEM_SEVERIDADE) {
                r.setSeveridade(getSeveridade());
            }
            if (!r.temMensagem()) {
                r.setMensagemValidacao(getMensagemValidacao());
            }
        }
        return r;
    }

    /** Runs the check against a value about to be stored (see getProximoConteudo). */
    public RetornoValidacao validar(Object proximoConteudo) {
        this.proximoConteudo = proximoConteudo;
        this.comProximoConteudo = true;
        try {
            return validar();
        } finally {
            this.proximoConteudo = null;
            this.comProximoConteudo = false;
        }
    }

    void setInformacao(Informacao informacao) {
        this.informacao = informacao;
    }

    public Informacao getInformacao() {
        return informacao;
    }

    /** The value about to be stored during a blocking check; otherwise the current content. */
    public Object getProximoConteudo() {
        if (comProximoConteudo) {
            return proximoConteudo;
        }
        return informacao == null ? null : informacao.asString();
    }

    public String getMensagemValidacao() {
        return mensagemValidacao == null ? "" : mensagemValidacao;
    }

    public void setMensagemValidacao(String m) {
        this.mensagemValidacao = m;
    }

    public byte getSeveridade() {
        return severidade;
    }

    public void setSeveridade(byte s) {
        this.severidade = s;
    }

    public void setTipoExibicao(byte tipo) {
        this.tipoExibicao = tipo;
    }
}
