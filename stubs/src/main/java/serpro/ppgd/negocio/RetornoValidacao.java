/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Result of one validator; severity 0 = ok, 2 warning, 3 error, 5 blocking. */
public class RetornoValidacao {

    /** Marks a severity or message not given to the constructor (filled from the validator). */
    static final byte SEM_SEVERIDADE = -1;

    private String mensagemValidacao;
    private byte severidade;

    public RetornoValidacao(String mensagem) {
        this(mensagem, SEM_SEVERIDADE);
    }

    public RetornoValidacao(byte severidade) {
        this(null, severidade);
    }

    public RetornoValidacao(String mensagem, byte severidade) {
        this.mensagemValidacao = mensagem;
        this.severidade = severidade;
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

    boolean temMensagem() {
        return mensagemValidacao != null;
    }

    @Override
    public String toString() {
        return getMensagemValidacao();
    }
}
