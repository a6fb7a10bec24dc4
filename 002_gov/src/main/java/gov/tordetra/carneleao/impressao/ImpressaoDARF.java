/*
 * Builds and outputs a DARF report with one page per selected monthly quota. The constructor
 * stores the data, derives the PDF file name from the CPF/CNPJ, and immediately calls
 * montarRelatorio. That method creates the ImpressaoRelatorio with the shared parameters and then
 * adds a page for each selected quota, with its value and dates. visualizar, imprimir and gerarPDF
 * delegate to that report object, so they work only after montarRelatorio has run.
 */
package gov.tordetra.carneleao.impressao;

import classes.ScreenUtil;

import serpro.ppgd.formatosexternos.ImpressaoRelatorio;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ImpressaoDARF {

    public String titulo;            // título do arquivo
    public String relatorioJasper;                // nome do arquivo jasper
    public String raiz;
    public ImpressaoRelatorio relatorio;
    public String xmlDados;
    private String nomePdf;
    private String nome;
    private String cpfcnpj = "";
    private String ddd = "";
    private String telefone = "";
    /**
     * The constructor replaces this array. Entry i true means quota i gets its own page.
     */
    private boolean[] quotas = new boolean[13];
    /**
     * The constructor replaces this array. identificarQuota reads entry i for quota i's value, so
     * every selected index needs a non-null entry.
     */
    private Valor[] impostosApagar = new Valor[12];

    /**
     *
     * @param titulo Título do relatório
     * @param relatorioJasper Arquivo do relatório (.jasper)
     * @param xmlDados XML contendo todos os dados do relatório
     */
    public ImpressaoDARF(String titulo, String relatorioJasper, Valor[] valores, String xmlDados, String raiz, String cpfcnpj, String nome, String DDD, String telefone, boolean[] quotas) {
        impostosApagar = valores;
        this.cpfcnpj = cpfcnpj;
        this.xmlDados = xmlDados;
        this.titulo = titulo;
        this.relatorioJasper = relatorioJasper;
        this.raiz = raiz;
        this.quotas = quotas;
        this.nome = nome;
        this.ddd = DDD;
        this.telefone = telefone;
        // nomePdf has to be set before montarRelatorio, because it is passed to the
        // ImpressaoRelatorio constructor.
        this.nomePdf = ScreenUtil.buildPdfFileName(this.cpfcnpj, "darf", null);
        // The report is assembled here from the current fields. Setters called later change the
        // fields but not the built report unless montarRelatorio runs again, which replaces
        // relatorio.
        montarRelatorio();
    }

    public void visualizar() {
        // When direct printing is configured, the preview is skipped and the report goes straight
        // to the printer.
        if (ScreenUtil.isImpressaoDireta()) {
            imprimir();
        } else {
            relatorio.visualizar();
        }
    }

    public void imprimir() {
        relatorio.imprimir();
    }

    public void gerarPDF() {
        relatorio.gerarPdf();
    }

    public String getRelatorioJasper() {
        return relatorioJasper;
    }

    public void setRelatorioJasper(String relatorioJasper) {
        this.relatorioJasper = relatorioJasper;
    }

    public String getXmlDados() {
        return xmlDados;
    }

    public void setXmlDados(String xmlDados) {
        this.xmlDados = xmlDados;
    }

    public String getRaiz() {
        return raiz;
    }

    public void setRaiz(String raiz) {
        this.raiz = raiz;
    }

    /**
     * Each call builds a new ImpressaoRelatorio, discarding any earlier one along with its pages.
     */
    public void montarRelatorio() {

        // The report starts with one page, page 0, which receives the first selected quota.
        relatorio = new ImpressaoRelatorio(this.titulo, this.relatorioJasper, this.xmlDados, this.raiz, this.nomePdf);
        relatorio.adicionarParametro("nome", this.nome);
        relatorio.adicionarParametro("ddd", this.ddd);
        relatorio.adicionarParametro("telefone", this.telefone);
        // The CPF/CNPJ is passed through formataCPF before it reaches the template.
        relatorio.adicionarParametro("cpfcnpj", UtilitariosString.formataCPF(this.cpfcnpj));
        relatorio.adicionarParametro("icone", "icones/brasao.jpg");
        relatorio.adicionarParametro("observacao", "É vedado o recolhimento de tributos administrados pela Secretaria da Receita Federal do Brasil (RFB) cujo valor total seja inferior a R$ 10,00. Ocorrendo tal situação, adicione esse valor ao tributo de mesmo código de períodos subseqüentes, até que o total seja igual ou superior a R$ 10,00.");
        // contador counts the selected quotas processed so far, which also makes it the page index
        // for the next one.
        int contador = 0;

        // For example, with only indices 2 and 5 true: index 2 gets contador 0, so no page is
        // added and its parameters go to page 0. Index 5 adds a page, and its parameters go to
        // page 1. If no quota is selected, the report keeps just the first page with only the
        // shared parameters.
        for (int indice = 0; indice < quotas.length; indice++) {

            if (!quotas[indice]) {
                continue;
            }
            // cada quota selecionada, a partir da segunda, ocupa uma nova página
            if (contador != 0) {
                relatorio.adicionarPagina(this.titulo, this.relatorioJasper, this.xmlDados, this.raiz);
            }
            this.identificarQuota(indice, contador);
            contador++;
        }

    }

    /**
     * indice chooses the month's value and dates, and index chooses the page that receives them.
     * Each case sets the same three page parameters. The apuração date is a fixed end-of-month
     * string and the vencimento date a fixed day in the next month, each joined with the year
     * constant without any calendar calculation. For example, indice 3 gives "30/04/" and "29/05/"
     * followed by EXERCICIO.
     */
    private void identificarQuota(final int indice, final int index) {
        switch (indice) {
            case 0:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/01/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "28/02/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 1:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "29/02/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "31/03/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 2:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/03/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/04/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 3:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "30/04/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "29/05/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 4:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/05/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/06/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 5:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "30/06/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "31/07/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 6:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/07/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "31/08/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 7:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/08/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/09/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 8:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "30/09/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/10/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 9:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/10/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/11/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 10:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "30/11/" + ConstantesGlobais.EXERCICIO, index);
                relatorio.adicionarParametroPagina("dataVencimento", "30/12/" + ConstantesGlobais.EXERCICIO, index);
                break;
            case 11:
                relatorio.adicionarParametroPagina("ValorQuota", this.impostosApagar[indice].getConteudoFormatado(), index);
                relatorio.adicionarParametroPagina("dataApuracao", "31/12/" + ConstantesGlobais.EXERCICIO, index);
                // The last month's due date falls in January of the next year, so
                // EXERCICIO_POSTERIOR is used instead of EXERCICIO.
                relatorio.adicionarParametroPagina("dataVencimento", "29/01/" + ConstantesGlobais.EXERCICIO_POSTERIOR, index);
                break;
        }

    }
}
