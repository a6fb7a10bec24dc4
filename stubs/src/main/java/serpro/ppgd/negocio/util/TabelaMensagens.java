/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import serpro.ppgd.negocio.exception.MensagemNaoEncontradaException;

/**
 * The message table: the class-path resource {@value #ARQUIVO}, a properties file read as UTF-8.
 * Parameters replace the placeholders {0}, {1}, ... in order. A missing file gives an empty table.
 */
public class TabelaMensagens {

    public static final String ARQUIVO = "mensagens.properties";

    private static TabelaMensagens instancia;

    private final Properties mensagens = new Properties();

    private TabelaMensagens() {
        InputStream in = TabelaMensagens.class.getClassLoader() == null ? null
                : TabelaMensagens.class.getClassLoader().getResourceAsStream(ARQUIVO);
        if (in == null) {
            LogPPGD.erro("Tabela de mensagens não encontrada: " + ARQUIVO);
            return;
        }
        try {
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            try {
                mensagens.load(r);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            LogPPGD.erro("Falha ao ler " + ARQUIVO + ": " + e);
        }
    }

    public static synchronized TabelaMensagens getTabelaMensagens() {
        if (instancia == null) {
            instancia = new TabelaMensagens();
        }
        return instancia;
    }

    public String msg(String chave) throws MensagemNaoEncontradaException {
        String m = chave == null ? null : mensagens.getProperty(chave);
        if (m == null) {
            throw new MensagemNaoEncontradaException(chave);
        }
        return m;
    }

    public String msg(String chave, String[] parametros) throws MensagemNaoEncontradaException {
        String m = msg(chave);
        if (parametros != null) {
            for (int i = 0; i < parametros.length; i++) {
                m = m.replace("{" + i + "}", parametros[i] == null ? "" : parametros[i]);
            }
        }
        return m;
    }
}
