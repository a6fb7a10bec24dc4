/*
 * Builds DARF payment slips for monthly quotas. The constructor stores the payer data, the tax
 * amounts and the selected-quota flags, derives the PDF name, and then calls montarRelatorio. That
 * method creates one FormatoRelatorio with the shared parameters and one page per selected quota.
 * identificarQuota fills each page with the quota amount and its fixed period-end and due dates.
 * After construction, visualizar, imprimir and gerarPDF all act on that same relatorio, so values
 * changed later through the setters reach it only if montarRelatorio runs again.
 */
package gov.tordetra.carneleao.impressao;

import classes.ConfiguracaoAmbiente;

import serpro.ppgd.formatosexternos.FormatoRelatorio;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ImpressaoDARF {
	
    public String titulo;
    public String relatorioJasper;
    public String raiz;
    public FormatoRelatorio relatorio;
    
	// XML utilizado como fonte dos dados
	public String xmlDados;
	private String nomePdf;
	private String cpfcnpj = "";
	private String nome;
	private String ddd = "";
	private String telefone = "";
	/**
	 * Flags indexed by quota number. The constructor replaces this default with the caller's
	 * array, whose length sets how many positions montarRelatorio scans.
	 */
	private boolean[] quotas = new boolean[13];
	/**
	 * Amounts indexed by quota number, not by page position. The caller's array replaces this
	 * default.
	 */
	private Valor[] impostosApagar = new Valor[12];

	public ImpressaoDARF(String titulo, String relatorioJasper, Valor[] impostosApagar, String xmlDados,
			String dir, String cpfcnpj2, String nome, String ddd, String telefone, boolean [] quotas) {
		
		this.impostosApagar = impostosApagar;
		this.cpfcnpj  = cpfcnpj2;
		this.xmlDados = xmlDados;
		this.titulo = titulo;
		this.relatorioJasper = relatorioJasper;
		this.raiz = dir;
		this.quotas = quotas;
		this.nome = nome;
		this.ddd = ddd;
		this.telefone = telefone;
		// Must run before montarRelatorio, which passes nomePdf into the FormatoRelatorio. At this
		// point cpfcnpj already holds cpfcnpj2.
		this.nomePdf = ConfiguracaoAmbiente.gerarNomePdf(cpfcnpj, "darf", null);
		this.montarRelatorio();
	}

    public void visualizar() {
    	
    	// In print mode the preview is skipped and the slips go straight to imprimir.
    	if(ConfiguracaoAmbiente.modoImpressao())
    	{
    		this.imprimir();
    		
    		return;
    	}
    	
    	this.relatorio.visualizar();
    }

    public void imprimir() {
        relatorio.imprimir();
    }
    public void gerarPDF() {
    	relatorio.gerarPDF();
    }
	/**
	 * @return the relatorioJasper
	 */
	public String getRelatorioJasper() {
		return relatorioJasper;
	}
	/**
	 * @param relatorioJasper the relatorioJasper to set
	 */
	public void setRelatorioJasper(String relatorioJasper) {
		// Only updates the field; the relatorio already built keeps the template it was created
		// with.
		this.relatorioJasper = relatorioJasper;
	}
	/**
	 * @return the xmlDados
	 */
	public String getXmlDados() {
		return xmlDados;
	}
	/**
	 * @param xmlDados the xmlDados to set
	 */
	public void setXmlDados(String xmlDados) {
		this.xmlDados = xmlDados;
	}
	/**
	 * @return the raiz
	 */
	public String getRaiz() {
		return raiz;
	}
	/**
	 * @param raiz the raiz to set
	 */
	public void setRaiz(String raiz) {
		// Like the other setters, this affects only a later montarRelatorio call, not the
		// relatorio built in the constructor.
		this.raiz = raiz;
	}
	
	public void montarRelatorio()
	{
		
		// Each call creates a new relatorio, so calling it again discards the pages and parameters
		// added before.
		relatorio = new FormatoRelatorio(this.titulo, this.relatorioJasper, this.xmlDados, this.raiz, this.nomePdf);
		relatorio.adicionarParametro("nome", this.nome);
		relatorio.adicionarParametro("ddd", this.ddd);
		relatorio.adicionarParametro("telefone", this.telefone);
		// Formata o cpf com os pontos
		String cpfcnpjLocal = UtilitariosString.formataCPF(this.cpfcnpj);
		String observacao = "É vedado o recolhimento de tributos administrados pela Secretaria da Receita Federal do Brasil (RFB) cujo valor total seja inferior a R$ 10,00. Ocorrendo tal situação, adicione esse valor ao tributo de mesmo código de períodos subseqüentes, até que o total seja igual ou superior a R$ 10,00.";
		
		relatorio.adicionarParametro("cpfcnpj", cpfcnpjLocal);
		relatorio.adicionarParametro("icone", "icones/brasao.jpg");
		relatorio.adicionarParametro("observacao", observacao);
		
		// i counts the selected quotas and becomes the page index. The first page comes with the
		// FormatoRelatorio, so a page is added only for the second and later selections. With
		// flags true at 2 and 5, quota 2 fills page 0, while quota 5 first triggers
		// adicionarPagina and then fills page 1.
		int i = 0; 
		for (int j = 0; j < this.quotas.length; j++) {
			if(this.quotas[j])
			{
				if(i != 0)
				{
					relatorio.adicionarPagina(this.titulo, this.relatorioJasper, this.xmlDados, this.raiz);
				}
				this.identificarQuota(j, i);
				i++;
			}
		}
	}
	
	/**
	 * Sets ValorQuota, dataApuracao and dataVencimento on page index for the given quota number,
	 * using that quota's entry in impostosApagar; that entry must not be null, since its formatted
	 * content is read. Cases 0 to 11 each pair a fixed period end with a fixed due date in the
	 * ConstantesGlobais.EXERCICIO year, so quota 2 gives 31/03 and 30/04. Any other number matches
	 * no case and sets nothing.
	 */
	private void identificarQuota(int quota, int index)
	{
		switch (quota) {
		case 0:
			
			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/01/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "28/02/"+ConstantesGlobais.EXERCICIO, index);
			
			break;
		case 1:
			
			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "28/02/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "29/03/"+ConstantesGlobais.EXERCICIO, index);
			
			break;
		case 2:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/03/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "30/04/"+ConstantesGlobais.EXERCICIO, index);

			break;
		case 3:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "30/04/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "31/05/"+ConstantesGlobais.EXERCICIO, index);

			break;
		case 4:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/05/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "28/06/"+ConstantesGlobais.EXERCICIO, index);

			break;
		case 5:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "30/06/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "31/07/"+ConstantesGlobais.EXERCICIO, index);

			break;
		case 6:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/07/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "30/08/"+ConstantesGlobais.EXERCICIO, index);
			break;
		case 7:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/08/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "30/09/"+ConstantesGlobais.EXERCICIO, index);
			break;
		case 8:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "30/09/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "31/10/"+ConstantesGlobais.EXERCICIO, index);
			break;
		case 9:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/10/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "29/11/"+ConstantesGlobais.EXERCICIO, index);
			break;
		case 10:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "30/11/"+ConstantesGlobais.EXERCICIO, index);
			this.relatorio.adicionarParametro("dataVencimento", "30/12/"+ConstantesGlobais.EXERCICIO, index);
			break;
		case 11:

			this.relatorio.adicionarParametro("ValorQuota", this.impostosApagar[quota].getConteudoFormatado(), index);
			this.relatorio.adicionarParametro("dataApuracao", "31/12/"+ConstantesGlobais.EXERCICIO, index);
			// Only this last case crosses into the next year: its due date uses
			// EXERCICIO_POSTERIOR instead of EXERCICIO.
			this.relatorio.adicionarParametro("dataVencimento", "31/01/"+ConstantesGlobais.EXERCICIO_POSTERIOR, index);
			break;
		}
	}
	
}
