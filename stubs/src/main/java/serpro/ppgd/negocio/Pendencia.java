/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** A failing validation result found by FabricaUtilitarios.verificarPendencias. */
public class Pendencia {

    private final Informacao campoInformacao;
    private final RetornoValidacao retorno;
    private final String nomeAba;
    private final int numItem;

    public Pendencia(Informacao campoInformacao, RetornoValidacao retorno, String nomeAba, int numItem) {
        this.campoInformacao = campoInformacao;
        this.retorno = retorno;
        this.nomeAba = nomeAba;
        this.numItem = numItem;
    }

    public Informacao getCampoInformacao() {
        return campoInformacao;
    }

    /** Tab of the owning ObjetoFicha, or null. */
    public String getNomeAba() {
        return nomeAba;
    }

    /** 1-based position of the owning item in its collection; -1 outside collections. */
    public int getNumItem() {
        return numItem;
    }

    public byte getSeveridade() {
        return retorno.getSeveridade();
    }

    /** Message of the failing result (shown by the pending-issue table). */
    public String getMensagem() {
        return retorno.getMensagemValidacao();
    }
}
