package classes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.swing.JOptionPane;

import serpro.ppgd.gui.NavegadorHtml;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public final class ScreenUtil {

    private static final String iniFileName = "IRPF" + ConstantesGlobais.EXERCICIO + ".INI";

    private static String lastGeneratedFile = null;
    /**
     * Screen mode: MODE_DEFAULT, or 1 while the program itself moves to a field (a pending issue),
     * when shown panels do not take the focus.
     */
    private static int currentPage = 0;

    public static final int MODE_DEFAULT = 0;
    private static boolean accessibilityEnabled;

    public static String dataPath;
    public static String tmpPath;

    static {
        // Ajusta os caminhos para ler o arquivo INI
        File iniFile;
        // When ppgd.jws is "true", the INI file is not read at all and the data path goes under
        // the user's home directory.
        String path = System.getProperty("ppgd.jws");
        if (path != null && path.trim().equals("true")) {
            dataPath = System.getProperty("user.home") + "/CarneLeao" + ConstantesGlobais.EXERCICIO + "/aplicacao/dados";
            tmpPath = dataPath + System.getProperty("file.separator") + "tmp";
        } else {
            Properties p;
            String iniPath = UtilitariosArquivo.getPathAplicacao();

            // On Mac the INI file is looked up one directory above the application path.
            if (FabricaUtilitarios.isMac()) {
                iniPath = iniPath + "../" + iniFileName;
            } else {
                iniPath = iniPath + iniFileName;
            }
            iniFile = new File(iniPath);

            if (iniFile.exists()) {
                try {
                    p = new Properties();
                    p.load(new FileInputStream(iniPath));
                    String pathDados = (String)p.get("aplicacao.diretorio.dados");
                    if (p.containsKey("aplicacao.acessibilidade.habilitado")) {
                        // Only "true", ignoring case, enables accessibility. When the file or key
                        // is missing, it stays false.
                        accessibilityEnabled = new Boolean(p.getProperty("aplicacao.acessibilidade.habilitado"))
                            .booleanValue();
                    } else {
                        accessibilityEnabled = false;
                    }

                    // A blank directory entry is ignored, so the default data directory is kept.
                    if (pathDados != null && !pathDados.trim().equals("")) {
                        FabricaUtilitarios.getProperties().setProperty("aplicacao.diretorio.dados", pathDados);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This must come after the INI override above, so that getPathDados sees the
            // configured directory.
            dataPath = UtilitariosArquivo.getPathDados();
            tmpPath = dataPath + System.getProperty("file.separator") + "tmp";
        }
    }

    public static boolean isAccessibilityEnabled() {
        return ScreenUtil.accessibilityEnabled;
    }

    public static void setCurrentPage(int value) {
        currentPage = value;
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    /**
     * Grava um arquivo PDF com o nome fornecido informado através de um array de bytes e o abre no navegador.
     *
     * @param content
     *            o array de bytes para compor o conteúdo do arquivo.
     * @param filename
     *            o nome do arquivo a ser gravado.
     */
    public static void writePdfAndOpen(byte[] content, String filename) {
        try {
            String newFile = filename;

            String caminho = null;

            lastGeneratedFile = null;

            // Ajusta os caminhos para gravar o novo arquivo
            String path = null;

            // The setting aplicacao.diretorio.pdf, when given, names the folder; otherwise Linux and
            // Mac write to the user directory and other systems to the application directory.
            String pastaPdf = FabricaUtilitarios.getProperties().getProperty("aplicacao.diretorio.pdf", "").trim();
            if (pastaPdf.length() > 0) {
                caminho = pastaPdf + File.separator;
            } else if (FabricaUtilitarios.isLinux() || FabricaUtilitarios.isMac()) {
                caminho = UtilitariosArquivo.getPathUsuario();
            } else {
                caminho = UtilitariosArquivo.getPathAplicacao();
            }
            path = caminho + newFile;

            // If the file cannot be opened, the dialog below is shown and the browser is not
            // launched.
            FileOutputStream fos = new FileOutputStream(path);

            fos.write(content);
            fos.close();
            NavegadorHtml.executarNavegador("file://" + path);
        } catch (Exception e1) {
            System.err.println(e1.getMessage());
            JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "Erro ao gerar o PDF, "
                + "verifique se um PDF gerado anteriormente encontra-se aberto.", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Apoia a geração do nome do arquivo PDF a ser gerado.
     *
     * @param module
     *            uma string que identifica o módulo ao qual o nome do arquivo deve fazer referência. Pode ser nulo.
     * @param extra
     *            um sufixo do nome do arquivo a ser incluído no nome do arquivo.
     * @param sequencial
     *            não é usado na composição do nome.
     *
     * @return uma string com o nome do arquivo a ser gerado (não inclui o caminho).
     */
    public static String buildPdfFileName(String module, String extra, String sequencial) {
        // For example, module "M" and extra "x" give
        // "M-CarneLeao-<EXERCICIO>-<EXERCICIO>-imagem-x.pdf". With a null module, the "M-" prefix
        // is left out.
        StringBuilder sb = new StringBuilder();

        if (module != null) {
            sb.append(module);
            sb.append("-");
        }
        sb.append("CarneLeao");
        sb.append("-");
        sb.append(ConstantesGlobais.EXERCICIO);
        sb.append("-");
        sb.append(ConstantesGlobais.EXERCICIO);
        sb.append("-");
        sb.append("imagem");
        sb.append("-");
        sb.append(extra);
        sb.append(".pdf");

        return sb.toString();
    }

    /**
     * Direct printing (setting aplicacao.impressao.direta=true): Visualizar prints instead of
     * previewing, and the print dialogs start on Imprimir.
     */
    public static boolean isImpressaoDireta() {
        return Boolean.parseBoolean(getPref("aplicacao.impressao.direta", "false").trim());
    }

    /** A user preference: the application setting of that name, or padrao. */
    public static String getPref(String chave, String padrao) {
        return FabricaUtilitarios.getProperties().getProperty(chave, padrao);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return deleteRecursive(file);
    }

    /**
     * Children are deleted first because File.delete fails on a directory that is not empty. The
     * first failure stops the walk and returns false, so some entries may already be gone.
     */
    private static boolean deleteRecursive(File path) {
        if (path.isDirectory()) {
            String[] children = path.list();
            boolean success = false;

            for (int i = 0; i < children.length; i++) {
                success = deleteRecursive(new File(path, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return path.delete();
    }
}
