/*
 * Launcher for the application. main either answers an update query on standard output, or checks
 * the arguments, operating system and Java version before starting the application or its help
 * viewer. Any startup failure is shown in an error dialog and ends the process with status 1.
 * Constructing this class with the main window class starts the application, and configurarJanela
 * then shows the welcome screen and sets up the help menu.
 */
package gov.tordetra.app;

import classes.CalendarUtil;
import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.gui.MainWindow;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.VisualizadorHelp;

/**
 * 
 *         Aplicativo PGD Carnê Leão - launcher
 * 
 */

@SuppressWarnings("serial")
public class PGDCarneLeao extends AppBase {

    public static void main(final String[] args) {
        // This property is set before any other step, so JAXB context creation later in the
        // process uses that factory.
        System.setProperty("javax.xml.bind.JAXBContextFactory",
                "org.eclipse.persistence.jaxb.JAXBContextFactory");
        // imprime 1 se existe atualização e 0 caso contrário, se o programa
        // foi chamado com o argumento --verifica
        boolean modoVerificacaoAtualizacao = false;
        try {
            // In --verifica mode only one digit is printed, and main returns without opening any
            // window.
            if ((args.length > 0) && (args[0].equals("--verifica"))) {
                modoVerificacaoAtualizacao = PGDCarneLeao.existeAtualizacao();

                if (modoVerificacaoAtualizacao) {
                    System.out.print("1");
                } else {
                    System.out.print("0");
                }
                return;
            }
        } catch (Exception e) {
            // A failed check prints nothing, so the caller gets empty output instead of 0 or 1.
            return;
        }

        try {
            CalendarUtil calendar = new CalendarUtil(args);
            calendar.valida();

            // Validar se o SO é muito muito ultrapassado
            if (System.getProperty("os.name").toLowerCase().startsWith("windows 95")) {
                String message = Mensagens
                        .getMessage("ErroCompatibilidadeSO");
                throw new Exception(message);
            }
            // Validar a versão da JVM
            boolean invalidJavaVersion = false;
            String requiredVersionText = "1.6.0";
            // Only the first three characters and the fifth are compared: for "1.6.0" that is 1.6
            // and minor digit 0.
            float requiredVersionBig = Float.parseFloat(requiredVersionText
                    .substring(0, 3));
            int requiredVersionLittle = Integer
                    .parseInt(new StringBuilder().append(
                            requiredVersionText.charAt(4)).toString());
            String currentVersionText = System.getProperty("java.version");
            // A version with no dot, such as "17", becomes "17.0.0", so substring and charAt have
            // characters to read.
            if (!currentVersionText.contains(".")) {
                currentVersionText += ".0.0";
            }
            float currentVersionBig = Float.parseFloat(currentVersionText
                    .substring(0, 3));
            // Example: "1.8.0_292" gives 1.8, which is above 1.6 and passes; "17.0.2" gives "17.",
            // which parses to 17.0.
            if (currentVersionBig < requiredVersionBig) {
                invalidJavaVersion = true;
            } else {
                if (currentVersionBig == requiredVersionBig) {
                    int currentVersionLittle = Integer.parseInt(new StringBuilder().append(
                            currentVersionText.charAt(4)).toString());
                    if (currentVersionLittle < requiredVersionLittle) {
                        invalidJavaVersion = true;
                    }
                }
            }
            if (invalidJavaVersion) {
                String error = Mensagens.getMessageWithParams("VersaoJavaIncompativel",
                        new String[] { currentVersionText, requiredVersionText });
                throw new Exception(error);
            }
            // exibe ajuda e finaliza se o programa for chamado com os
            // argumentos -h ou --help
            if ((args.length > 0) && (args[0].equals("-h") || args[0].equals("--help"))) {
                VisualizadorHelp viewer = new VisualizadorHelp();
                viewer.exibe();
            } else {
                new PGDCarneLeao();
            }
        } catch (Exception e) {
            e.printStackTrace();
            DialogUtils.showErrorMessage(null, e.getMessage());
            System.exit(1);
        } catch (Throwable t) {
            t.printStackTrace();
            DialogUtils.showErrorMessage(null,
                    "Ocorreu um erro inesperado!\nO aplicativo será encerrado!");
            System.exit(1);
        }
    }

    public PGDCarneLeao() {
        super(MainWindow.class);
    }

    @Override
    protected final void configurarJanela() {
        // Inicializando main window
        ScreenNavigator.showWelcome();
        // Configurando o menu help da janela
        ((JanelaPrincipalPPGD) PlataformaPPGD.getPlataforma().getJanelaPrincipal()).configurarHelp();
    }

}
