/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.formatosexternos;

import java.io.File;
import java.nio.file.Files;

import net.sf.jasperreports.engine.JasperExportManager;

import serpro.ppgd.gui.NavegadorHtml;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Multi-page report (see RelatorioFormatado) that can also be saved as a PDF named nomePdf, in the
 * folder of the setting "aplicacao.diretorio.pdf" when given, else in the user's directory on Linux
 * and Mac and the application's directory elsewhere, and then opened.
 */
public class ImpressaoRelatorio extends RelatorioFormatado {
	private final String nomePdf;

	public ImpressaoRelatorio(String titulo, String relatorioJasper, String xmlDados, String raiz, String nomePdf) {
		super(titulo, relatorioJasper, xmlDados, raiz);
		this.nomePdf = nomePdf;
	}

	public void gerarPdf() {
		try {
			byte[] pdf = JasperExportManager.exportReportToPdf(preencher());
			String pasta = FabricaUtilitarios.getProperties().getProperty("aplicacao.diretorio.pdf", "").trim();
			if (pasta.length() == 0) {
				pasta = FabricaUtilitarios.isLinux() || FabricaUtilitarios.isMac() ? UtilitariosArquivo.getPathUsuario()
						: UtilitariosArquivo.getPathAplicacao();
			}
			File arquivo = new File(pasta, nomePdf);
			Files.write(arquivo.toPath(), pdf);
			NavegadorHtml.executarNavegador("file://" + arquivo.getAbsolutePath());
		} catch (Exception e) {
			mostrarErro(e);
		}
	}
}
