/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

/**
 * Application-wide helpers. getProperties() is the class-path resource {@value #ARQUIVO_PROPRIEDADES}
 * (read as UTF-8), with any system property whose name starts with "aplicacao." laid over it.
 */
public class FabricaUtilitarios {

    public static final String ARQUIVO_PROPRIEDADES = "aplicacao.properties";

    private static Properties propriedades;

    public static synchronized Properties getProperties() {
        if (propriedades == null) {
            Properties p = new Properties();
            InputStream in = FabricaUtilitarios.class.getClassLoader() == null ? null
                    : FabricaUtilitarios.class.getClassLoader().getResourceAsStream(ARQUIVO_PROPRIEDADES);
            if (in != null) {
                try {
                    Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
                    try {
                        p.load(r);
                    } finally {
                        r.close();
                    }
                } catch (Exception e) {
                    LogPPGD.erro("Falha ao ler " + ARQUIVO_PROPRIEDADES + ": " + e);
                }
            }
            for (String nome : System.getProperties().stringPropertyNames()) {
                if (nome.startsWith("aplicacao.")) {
                    p.setProperty(nome, System.getProperty(nome));
                }
            }
            propriedades = p;
        }
        return propriedades;
    }

    private static String os() {
        return System.getProperty("os.name", "").toLowerCase();
    }

    public static boolean isLinux() {
        return os().contains("linux");
    }

    public static boolean isMac() {
        return os().contains("mac");
    }

    public static ObjetoNegocio instanciaObjetoNegocio(String nomeClasse) {
        try {
            return (ObjetoNegocio) Class.forName(nomeClasse).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Não foi possível instanciar " + nomeClasse, e);
        }
    }

    /**
     * Follows a dotted path ("identificacao.cpf") from {@code raiz}; each step is a public getter
     * (getX/isX) or else a field of that name.
     */
    public static Object obtemAtributo(ObjetoNegocio raiz, String caminho) {
        Object atual = raiz;
        for (String passo : caminho.trim().split("\\.")) {
            if (atual == null) {
                throw new IllegalArgumentException("Caminho interrompido em '" + passo + "': " + caminho);
            }
            atual = passo(atual, passo.trim());
        }
        return atual;
    }

    private static Object passo(Object alvo, String nome) {
        String sufixo = Character.toUpperCase(nome.charAt(0)) + nome.substring(1);
        for (String m : new String[] {"get" + sufixo, "is" + sufixo, nome}) {
            try {
                Method metodo = alvo.getClass().getMethod(m);
                return metodo.invoke(alvo);
            } catch (NoSuchMethodException e) {
                // try the next form
            } catch (Exception e) {
                throw new IllegalArgumentException("Falha ao ler '" + nome + "'", e);
            }
        }
        for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return f.get(alvo);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException("Falha ao ler '" + nome + "'", e);
            }
        }
        throw new IllegalArgumentException("Atributo inexistente '" + nome + "' em " + alvo.getClass().getName());
    }

    /** Calls {@code metodo} (public or declared in the class hierarchy) on {@code alvo}. */
    public static Object invocaMetodo(String metodo, ObjetoNegocio alvo, Class<?>[] tipos, Object[] args) {
        Method m = null;
        try {
            m = alvo.getClass().getMethod(metodo, tipos);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = alvo.getClass(); c != null && m == null; c = c.getSuperclass()) {
                try {
                    m = c.getDeclaredMethod(metodo, tipos);
                } catch (NoSuchMethodException e2) {
                    // look in the superclass
                }
            }
        }
        if (m == null) {
            throw new IllegalArgumentException("Método inexistente '" + metodo + "' em " + alvo.getClass().getName());
        }
        try {
            m.setAccessible(true);
            return m.invoke(alvo, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Prints the stack trace only in test builds (properties versao_testes or build_teste = true). */
    public static void printStackEmDesenvolvimento(Exception e) {
        Properties p = getProperties();
        if (Boolean.parseBoolean(p.getProperty("versao_testes")) || Boolean.parseBoolean(p.getProperty("build_teste"))) {
            e.printStackTrace();
        }
    }

    /** One Pendencia per failing validation result found in the object graph of {@code declaracao}. */
    public static List<Pendencia> verificarPendencias(ObjetoNegocio declaracao) {
        List<Pendencia> lista = new ArrayList<Pendencia>();
        if (declaracao != null) {
            declaracao.coletaPendencias(lista);
        }
        return lista;
    }
}
