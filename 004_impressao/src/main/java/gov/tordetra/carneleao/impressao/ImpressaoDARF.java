/*
 * Builds one report object from the constructor's data and loads it with a header and one
 * value-and-dates entry per selected monthly quota. The constructor stores its arguments, derives
 * nomePdf, then calls montarRelatorio, which creates relatorio and hands it the shared header
 * keys. It then walks quotas and passes each true index to identificarQuota with a running
 * position. visualizar, imprimir and gerarPDF only delegate to relatorio, so they rely on the
 * constructor having run montarRelatorio first.
 */
package gov.tordetra.carneleao.impressao;

import classes.ar;

import serpro.ppgd.formatosexternos.B;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ImpressaoDARF {
	
	private String cpfcnpj = "";
	private String ddd = "";
	private String telefone = "";
	/**
	 * Index i stands for month i+1 in identificarQuota. The constructor replaces this default
	 * array with the caller's, whatever its length.
	 */
	private boolean[] quotas = new boolean[13];
	public String titulo;
	public String relatorioJasper;
	/**
	 * This array is read by the same index as quotas. Each true quota below 12 needs a non-null
	 * entry here, or identificarQuota throws a NullPointerException. The constructor replaces this
	 * default array.
	 */
	private Valor[] impostosApagar = new Valor[12];
	public String raiz;
	public B relatorio;
	public String xmlDados;
	private String nomePdf;
	private String nome;
	
	public ImpressaoDARF(String tituloInicial,
			String relatorioJasperInicial,
			Valor[] impostosApagar,
			String xmlDadosInicial,
			String raizInicial,
			String cpf,
			String nome,
			String ddd,
			String telefone,
			boolean[] quotas) {
		
		this.impostosApagar = impostosApagar;
		xmlDados = xmlDadosInicial;
		cpfcnpj = cpf;
		titulo = tituloInicial;
		relatorioJasper = relatorioJasperInicial;
		raiz = raizInicial;
		this.quotas = quotas;
		this.nome = nome;
		this.ddd = ddd;
		this.telefone = telefone;		
		
		// nomePdf has to be set before montarRelatorio runs, because the B constructor there
		// receives it.
		nomePdf = ar.a(cpfcnpj,"darf", null);
		
		// relatorio stays null until this call returns.
		montarRelatorio();
	}
	
	public void visualizar(){
		if (ar.a()) {
			imprimir();
		}
		else {
			relatorio.c();
		}
	}
	
	public void imprimir() {
		relatorio.a();
	}
	
	public void gerarPDF() {
		relatorio.b();
	}
	
	public String getRelatorioJasper() {
		return relatorioJasper;
	}

	/**
	 * Changing relatorioJasper, xmlDados or raiz through these setters leaves the existing
	 * relatorio untouched until montarRelatorio is called again.
	 */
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
	 * Each call creates a new B and discards the previous relatorio, so calling it twice does not
	 * duplicate entries.
	 */
	public void montarRelatorio() {
		relatorio = new B(titulo, relatorioJasper, xmlDados,
				raiz , nomePdf);

		relatorio.a("nome", nome);
		relatorio.a("ddd", ddd);
		relatorio.a("telefone", telefone);
		relatorio.a("cpfcnpj", UtilitariosString.formataCPF(cpfcnpj));
		relatorio.a("icone", "icones/brasao.jpg");
		relatorio.a("observacao","É vedado o recolhimento de tributos administrados pela Secretaria da Receita Federal do Brasil (RFB) cujo valor total seja inferior a R$ 10,00. Ocorrendo tal situação, adicione esse valor ao tributo de mesmo código de períodos subseqüentes, até que o total seja igual ou superior a R$ 10,00.");
		
		// contador holds the number of quotas already loaded and becomes the position index passed
		// to identificarQuota.
		int contador = 0;
		
		for (int i=0; i<quotas.length; i++) {
			
			if (quotas[i] == true){
				
				// The first selected quota uses the instance created above. Each later one first
				// calls relatorio.a with the four report settings. For example, with quotas true
				// at 2 and 5, the calls are identificarQuota(2,0), then a(titulo,...), then
				// identificarQuota(5,1).
				if(contador!=0)relatorio.a(titulo,relatorioJasper,xmlDados,raiz);
				//DA CARGA NO ATRIBUTO DE ACORDO COM A QUOTA SOLICITADA
				identificarQuota(i,contador);
				contador += 1;
			}

		}
		
	}

	/**
	 * quota selects the month row, and i is the position from contador. Every case passes
	 * ValorQuota, dataApuracao and dataVencimento tagged with i. dataApuracao falls in month
	 * quota+1 and dataVencimento in month quota+2. For example, quota 3 gives 30/04 and 31/05 of
	 * EXERCICIO.
	 */
	private void identificarQuota(int quota, int i){
		
		switch (quota) {
		case 0:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/01/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","29/02/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 1:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","29/02/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","31/03/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 2:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/03/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","29/04/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 3:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","30/04/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","31/05/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 4:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/05/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","30/06/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 5:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","30/06/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","29/07/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 6:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/07/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","31/08/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 7:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/08/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","30/09/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 8:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","30/09/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","31/10/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 9:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/10/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","30/11/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 10:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","30/11/"+ConstantesGlobais.EXERCICIO,i);
			relatorio.a("dataVencimento","29/12/"+ConstantesGlobais.EXERCICIO,i);
			break;
		case 11:
			relatorio.a("ValorQuota", impostosApagar[quota].getConteudoFormatado(),i);
			relatorio.a("dataApuracao","31/12/"+ConstantesGlobais.EXERCICIO,i);
			// The due month of the twelfth quota wraps into January, so this date uses
			// EXERCICIO_POSTERIOR instead of EXERCICIO.
			relatorio.a("dataVencimento","31/01/"+ConstantesGlobais.EXERCICIO_POSTERIOR,i);
			break;
		// Index 12 or above passes nothing, yet the caller still advances contador for it.
		default:
			break;
		}
	}
	
}
