/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

/** Hands out the shared system-error handler (logs the error and returns). */
public class FabricaTratamentoErro {

    private static final TrataErroSistemicoIf TRATADOR = new TrataErroSistemicoIf() {
        public void trataErroSistemico(Exception e) {
            LogPPGD.erro("Erro sistêmico: " + e);
            FabricaUtilitarios.printStackEmDesenvolvimento(e);
        }
    };

    public static TrataErroSistemicoIf getTrataErroSistemico() {
        return TRATADOR;
    }
}
