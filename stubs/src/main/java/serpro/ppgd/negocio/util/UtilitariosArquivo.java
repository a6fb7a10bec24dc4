/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Application folders. Settings (FabricaUtilitarios.getProperties()): "aplicacao.diretorio"
 * (default: the working directory), "aplicacao.diretorio.dados" (default: &lt;aplicacao&gt;/dados),
 * "aplicacao.diretorio.gravadas" and "aplicacao.diretorio.transmitidas" (default: folders of
 * those names under the data directory). Directories are created on demand.
 */
public class UtilitariosArquivo {

    private static String comBarra(String p) {
        return p.endsWith(File.separator) || p.endsWith("/") ? p : p + File.separator;
    }

    private static String semBarra(String p) {
        while (p.length() > 1 && (p.endsWith(File.separator) || p.endsWith("/"))) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String diretorio(String chave, String padrao) {
        String v = FabricaUtilitarios.getProperties().getProperty(chave);
        String p = semBarra(v != null && v.trim().length() > 0 ? v.trim() : padrao);
        new File(p).mkdirs();
        return p;
    }

    /** Application directory, ending with a separator. */
    public static String getPathAplicacao() {
        String v = FabricaUtilitarios.getProperties().getProperty("aplicacao.diretorio");
        return comBarra(v != null && v.trim().length() > 0 ? v.trim() : System.getProperty("user.dir"));
    }

    /** User's home directory, ending with a separator. */
    public static String getPathUsuario() {
        return comBarra(System.getProperty("user.home"));
    }

    public static String getPathDados() {
        return diretorio("aplicacao.diretorio.dados", getPathAplicacao() + "dados");
    }

    public static String getPathGravadas() {
        return diretorio("aplicacao.diretorio.gravadas", getPathDados() + File.separator + "gravadas");
    }

    public static String getPathTransmitidas() {
        return diretorio("aplicacao.diretorio.transmitidas", getPathDados() + File.separator + "transmitidas");
    }

    /** The receipt (.REC, any case) with the same base name beside {@code arquivo}, or null. */
    public static File getRECCorrespondente(File arquivo) {
        String nome = arquivo.getName();
        int ponto = nome.lastIndexOf('.');
        String base = ponto < 0 ? nome : nome.substring(0, ponto);
        File[] irmaos = arquivo.getAbsoluteFile().getParentFile().listFiles();
        if (irmaos != null) {
            for (File f : irmaos) {
                if (f.isFile() && f.getName().equalsIgnoreCase(base + ".REC")) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Copies {@code arquivo} into {@code diretorioDestino}, replacing a file of the same name. */
    public static void copiaArquivo(String arquivo, String diretorioDestino) throws IOException {
        File origem = new File(arquivo);
        File destino = new File(diretorioDestino);
        destino.mkdirs();
        Files.copy(origem.toPath(), new File(destino, origem.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A class-path resource (leading "/" optional), else an existing file, as a URL; null if neither. */
    public static URL localizaArquivoEmClasspath(String nome) {
        if (nome == null) {
            return null;
        }
        String r = nome.startsWith("/") ? nome.substring(1) : nome;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl != null ? cl.getResource(r) : null;
        if (url == null) {
            url = UtilitariosArquivo.class.getResource("/" + r);
        }
        if (url == null && new File(nome).exists()) {
            try {
                url = new File(nome).toURI().toURL();
            } catch (MalformedURLException e) {
                url = null;
            }
        }
        return url;
    }
}
