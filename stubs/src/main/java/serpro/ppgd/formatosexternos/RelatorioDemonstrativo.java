/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.formatosexternos;

/** One-page report over a declaration file (see RelatorioFormatado). */
public class RelatorioDemonstrativo extends RelatorioFormatado {

	public RelatorioDemonstrativo(String titulo, String relatorioJasper, String xmlDados, String raiz) {
		super(titulo, relatorioJasper, xmlDados, raiz);
	}
}
