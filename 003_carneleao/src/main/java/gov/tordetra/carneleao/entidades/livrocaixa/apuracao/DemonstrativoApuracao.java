/*
 * Holds a year of monthly tax calculations as twelve MesApuracao objects, plus eleven yearly
 * totals that are sums of one month field over all twelve months. The constructor names and
 * numbers the months, makes the totals read-only, and registers observers on every month.
 * Consecutive months are chained from January to December, so a month's excess tax paid and excess
 * deduction are observed together with the following month. Three public methods switch every
 * month into one livro-caixa mode at once, and months can be reached by name, by number, as the
 * array or as a fresh collection.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

public class DemonstrativoApuracao extends ObjetoNegocio {
	/**
	 * String passed to every MesApuracao constructor below, written with a comma as the decimal
	 * separator.
	 */
	public static final String DEDUCAO_POR_DEPENDENTE = "189,59";
	public static final String DEDUCAO_POR_DEPENDENTE_2 = "189,59";
	
	/**
	 * All twelve months are built with the same per-dependent value and the same "MesApuracao.xml"
	 * argument; their names and numbers are set only in the constructor.
	 */
	protected MesApuracao janeiro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao fevereiro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao marco = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao abril = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao maio = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao junho = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao julho = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao agosto = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao setembro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao outubro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao novembro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	protected MesApuracao dezembro = new MesApuracao(DEDUCAO_POR_DEPENDENTE, "MesApuracao.xml");
	
	/**
	 * Built from the month fields above, so it holds the same instances; index i is month i+1,
	 * which the numbering loop and every summing loop rely on.
	 */
	private MesApuracao[] meses = {janeiro, fevereiro, marco, abril, maio, junho, julho, agosto, setembro, outubro, novembro, dezembro};
	
	/**
	 * Yearly totals owned by this object; each is rebuilt by one calcula method from the matching
	 * field of the twelve months.
	 */
	private Valor totalTrabalhoNaoAssalariado = new Valor(this, "");
	
	private Valor totalAlugueis = new Valor(this, "");
	
	private Valor totalOutros = new Valor(this, "");
	
	private Valor totalExterior = new Valor(this, "");
	
	private Valor totalPrevidenciaOficial = new Valor(this, "");
	
	private Valor totalDependentes = new Valor(this, "");
	
	private Valor totalPensaoAlimenticia = new Valor(this, "");
	
	private Valor totalLivroCaixa = new Valor(this, "");
	
	private Valor totalImpostoExteriorCompensar = new Valor(this, "");
	
	private Valor totalImpostoAPagar = new Valor(this, "");
	
	private Valor totalImpostoPago = new Valor(this, "");
		
	/**
	 * Names and numbers are set before any observer is registered, so those first changes reach
	 * none of the observers added further down.
	 */
	public DemonstrativoApuracao() {
		janeiro.getMes().setConteudo("Janeiro");
		fevereiro.getMes().setConteudo("Fevereiro");
		marco.getMes().setConteudo("Março");
		abril.getMes().setConteudo("Abril");
		maio.getMes().setConteudo("Maio");
		junho.getMes().setConteudo("Junho");
		julho.getMes().setConteudo("Julho");
		agosto.getMes().setConteudo("Agosto");
		setembro.getMes().setConteudo("Setembro");
		outubro.getMes().setConteudo("Outubro");
		novembro.getMes().setConteudo("Novembro");
		dezembro.getMes().setConteudo("Dezembro");
		
		// Numbers follow array position: meses[0], janeiro, gets "1" and meses[11], dezembro, gets
		// "12".
		for (int i = 0; i < meses.length; i++) {
			meses[i].getNumeroMes().setConteudo(String.valueOf(i+1));
		}
		
		// Totals are locked against editing; in this class they are written only by the calcula
		// methods, which sum them from the months.
		totalTrabalhoNaoAssalariado.setReadOnly(true);
		totalAlugueis.setReadOnly(true);
		totalOutros.setReadOnly(true);
		totalExterior.setReadOnly(true);
		totalPrevidenciaOficial.setReadOnly(true);
		totalDependentes.setReadOnly(true);
		totalPensaoAlimenticia.setReadOnly(true);
		totalLivroCaixa.setReadOnly(true);
		totalImpostoExteriorCompensar.setReadOnly(true);
		totalImpostoAPagar.setReadOnly(true);
		totalImpostoPago.setReadOnly(true);
		
		// Eleven links for the consecutive pairs: a month's excess for the next month gets an
		// ImpostoPagoExcedenteObserver that also holds the following month. January is only a
		// source and December only a target, so nothing flows past December.
		adicionaObservadorImpostoPagoExcedente(janeiro, fevereiro);
		adicionaObservadorImpostoPagoExcedente(fevereiro, marco);
		adicionaObservadorImpostoPagoExcedente(marco, abril);
		adicionaObservadorImpostoPagoExcedente(abril, maio);
		adicionaObservadorImpostoPagoExcedente(maio, junho);
		adicionaObservadorImpostoPagoExcedente(junho, julho);
		adicionaObservadorImpostoPagoExcedente(julho, agosto);
		adicionaObservadorImpostoPagoExcedente(agosto, setembro);
		adicionaObservadorImpostoPagoExcedente(setembro, outubro);
		adicionaObservadorImpostoPagoExcedente(outubro, novembro);
		adicionaObservadorImpostoPagoExcedente(novembro, dezembro);
		
		// Same consecutive chain for the deduction excess, e.g. January's
		// _excessoDeducaoMesSeguinte is observed with February passed in.
		adicionaObservadorExcessoDeducaoLivroCaixa(janeiro, fevereiro);
		adicionaObservadorExcessoDeducaoLivroCaixa(fevereiro, marco);
		adicionaObservadorExcessoDeducaoLivroCaixa(marco, abril);
		adicionaObservadorExcessoDeducaoLivroCaixa(abril, maio);
		adicionaObservadorExcessoDeducaoLivroCaixa(maio, junho);
		adicionaObservadorExcessoDeducaoLivroCaixa(junho, julho);
		adicionaObservadorExcessoDeducaoLivroCaixa(julho, agosto);
		adicionaObservadorExcessoDeducaoLivroCaixa(agosto, setembro);
		adicionaObservadorExcessoDeducaoLivroCaixa(setembro, outubro);
		adicionaObservadorExcessoDeducaoLivroCaixa(outubro, novembro);
		adicionaObservadorExcessoDeducaoLivroCaixa(novembro, dezembro);
		
		// Each call puts one observer on a field of every month: eleven fields times twelve months
		// gives 132 registrations.
		adicionaObservadorTotalTrabalhoNaoAssalariado();
		adicionaObservadorTotalAlugueis();
		adicionaObservadorTotalOutros();
		adicionaObservadorTotalExterior();
		adicionaObservadorTotalPrevidenciaOficial();
		adicionaObservadorTotalDependentes();
		adicionaObservadorTotalPensaoAlim();
		adicionaObservadorTotalLivroCaixa();
		adicionaObservadorTotalImpostoExtCompensar();
		adicionaObservadorTotalImpostoPagar();
		adicionaObservadorTotalImpostoPago();
	}

	
	/*Para pegar os dados de Escrituração referente ao Total Rendimento Trabalho Não Assalariado no Pais, Total Rendimentos Recebidos Fonte Ext e Outros Rendimentos Recebidos Exterior*/ 
	private void adicionaObservadoresEscrituracao(MesApuracao mesApuracao){
		
		// The month number is read back as formatted text and parsed with Integer.valueOf, so this
		// relies on the constructor's numbering; the escrituracao month with that number supplies
		// the observed total, and the same lookup is repeated for each of the three totals.
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mesApuracao.getNumeroMes().getConteudoFormatado()))
							  .getTotalRendTrabNaoAssPF()
							  .addObservador(new EscrituracaoTrabNaoAssPFObserver(this, mesApuracao));

		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mesApuracao.getNumeroMes().getConteudoFormatado()))
							  .getTotalRendTrabNaoAssExt()
							  .addObservador(new EscrituracaoTrabNaoAssExtObserver(this, mesApuracao));
			
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mesApuracao.getNumeroMes().getConteudoFormatado()))
							  .getTotalRendExtOutros()
							  .addObservador(new EscrituracaoRendExtOutrosObserver(this, mesApuracao));
		
		
		
	}

	
	
		
	
	
	/**
	 * clear() comes first so a repeated call starts over instead of adding onto the last sum; e.g.
	 * 100,00 paid in January and 50,00 in March, with all other months at zero, give 150,00.
	 */
	final void calculaTotalImpostoPago() {
		totalImpostoPago.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoPago.append('+', meses[i].getImpostoPago());
		}
	}
	
	/**
	 * Gives every month's tax-paid value its own TotalImpostoPagoObserver, each holding this
	 * demonstrativo.
	 */
	private void adicionaObservadorTotalImpostoPago() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoPago().addObservador(new TotalImpostoPagoObserver(this));
		}
	}
	
	/**
	 * Same clear-then-sum pattern over the tax to pay of all twelve months.
	 */
	final void calculaTotalImpostoPagar() {
		totalImpostoAPagar.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoAPagar.append('+', meses[i].getImpostoAPagar());
		}
	}
	
	private void adicionaObservadorTotalImpostoPagar() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoAPagar().addObservador(new TotalImpostoAPagarObserver(this));
		}
	}
		
	/**
	 * Sums the foreign tax to compensate of the twelve months, starting from a cleared total.
	 */
	final void calculaTotalImpostoExtCompensar() {
		totalImpostoExteriorCompensar.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoExteriorCompensar.append('+', meses[i].getImpostoExteriorCompensar());
		}
	}
	
	private void adicionaObservadorTotalImpostoExtCompensar() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoExteriorCompensar().addObservador(new TotalImpostoExteriorCompensarObserver(this));
		}
	}
	
	/**
	 * Sums the livro-caixa value of the twelve months after clearing the previous result.
	 */
	final void calculaTotalLivroCaixa() {
		totalLivroCaixa.clear();
		for (int i = 0; i < meses.length; i++) {
			totalLivroCaixa.append('+', meses[i].getLivroCaixa());
		}
	}

	private void adicionaObservadorTotalLivroCaixa() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getLivroCaixa().addObservador(new TotalLivroCaixaObserver(this));
		}
	}
	
	/**
	 * Clear-then-sum over the monthly alimony values, January to December.
	 */
	final void calculaTotalPensaoAlim() {
		totalPensaoAlimenticia.clear();
		for (int i = 0; i < meses.length; i++) {
			totalPensaoAlimenticia.append('+', meses[i].getPensaoAlimenticia());
		}
	}
	
	private void adicionaObservadorTotalPensaoAlim() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getPensaoAlimenticia().addObservador(new TotalPensaoAlimenticiaObserver(this));
		}
	}
	
	/**
	 * Sums the monthly dependents values; each month was built with the same per-dependent string.
	 */
	final void calculaTotalDependentes() {
		totalDependentes.clear();
		for (int i = 0; i < meses.length; i++) {
			totalDependentes.append('+', meses[i].getDependentes());
		}
	}
	
	private void adicionaObservadorTotalDependentes() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getDependentes().addObservador(new TotalDependentesObserver(this));
		}
	}
	
	/**
	 * Clear-then-sum over the official social security value of every month.
	 */
	final void calculaTotalPrevidenciaOficial() {
		totalPrevidenciaOficial.clear();
		for (int i = 0; i < meses.length; i++) {
			totalPrevidenciaOficial.append('+', meses[i].getPrevidenciaOficial());
		}
	}
	
	private void adicionaObservadorTotalPrevidenciaOficial() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getPrevidenciaOficial().addObservador(new TotalPrevidenciaOficialObserver(this));
		}
	}
	
	/**
	 * Sums each month's exterior value, which ajustarSelecaoOrigemRendimentosOutros can clear
	 * month by month.
	 */
	final void calculaTotalExterior() {
		totalExterior.clear();
		for (int i = 0; i < meses.length; i++) {
			totalExterior.append('+', meses[i].getExterior());
		}
	}
	
	private void adicionaObservadorTotalExterior() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getExterior().addObservador(new TotalExteriorObserver(this));
		}
	}
	
	/**
	 * Sums the "outros" value of all twelve months after clearing the previous result.
	 */
	final void calculaTotalOutros() {
		totalOutros.clear();
		for (int i = 0; i < meses.length; i++) {
			totalOutros.append('+', meses[i].getOutros());
		}
	}
	
	private void adicionaObservadorTotalOutros() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getOutros().addObservador(new TotalOutrosObserver(this));
		}
	}
	
	/**
	 * Clear-then-sum over the monthly rent values.
	 */
	final void calculaTotalAlugueis() {
		totalAlugueis.clear();
		for (int i = 0; i < meses.length; i++) {
			totalAlugueis.append('+', meses[i].getAlugueis());
		}
	}
	
	private void adicionaObservadorTotalAlugueis() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getAlugueis().addObservador(new TotalAlugueisObserver(this));
		}
	}
	
	/**
	 * Sums each month's trabalho nao assalariado value, another field that
	 * ajustarSelecaoOrigemRendimentosOutros clears.
	 */
	final void calculaTotalTrabalhoNaoAssalariado() {
		totalTrabalhoNaoAssalariado.clear();
		for (int i = 0; i < meses.length; i++) {
			totalTrabalhoNaoAssalariado.append('+', meses[i].getTrabalhoNaoAssalariado());
		}
	}
	
	private void adicionaObservadorTotalTrabalhoNaoAssalariado() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getTrabalhoNaoAssalariado().addObservador(new TotalTrabalhoNaoAssalariadoObserver(this));
		}
	}
	
			
	/**
	 * The observer is placed on the source month's excess value and receives this object, then the
	 * next month, then the source month, in that argument order.
	 */
	private void adicionaObservadorImpostoPagoExcedente(MesApuracao mes, MesApuracao mesSeguinte) {
		mes.get_valorExcedenteProxMes().addObservador(new ImpostoPagoExcedenteObserver(this, mesSeguinte, mes));
	}
	
	
	/**
	 * Same wiring as the tax-paid chain, but on the month's excess deduction for the next month.
	 */
	private void adicionaObservadorExcessoDeducaoLivroCaixa(MesApuracao mes, MesApuracao mesSeguinte) {
		mes.get_excessoDeducaoMesSeguinte().addObservador(new ExcessoDeducaoLivroCaixaObserver(this, mesSeguinte, mes));
	}
	
	/**
	 * Returns the internal array itself, not a copy, so assigning an element changes what the
	 * summing loops read but not the named month fields or their getters.
	 */
	public MesApuracao[] getMeses() {
		return meses;
	}

	/**
	 * Retorna a colecao com os meses, de janeiro a dezembro.
	 */
	public Colecao getColecaoDemonstrativo(){
		// A new Colecao is built on each call, so changes to its list do not touch meses; the
		// month objects added are the same instances the class holds.
		Colecao<MesApuracao> colecao = new Colecao<MesApuracao>() {};
		colecao.recuperarLista().add(janeiro);
		colecao.recuperarLista().add(fevereiro);
		colecao.recuperarLista().add(marco);
		colecao.recuperarLista().add(abril);
		colecao.recuperarLista().add(maio);
		colecao.recuperarLista().add(junho);
		colecao.recuperarLista().add(julho);
		colecao.recuperarLista().add(agosto);
		colecao.recuperarLista().add(setembro);
		colecao.recuperarLista().add(outubro);
		colecao.recuperarLista().add(novembro);
		colecao.recuperarLista().add(dezembro);

		return colecao;
	}

	/**
	 * Applies the same mode switch to every month, January to December.
	 */
	public void semDeducaoSemEscrituracaoLivroCaixa() {
		
		janeiro.semDeducaoSemEscrituracaoLivroCaixa();
		fevereiro.semDeducaoSemEscrituracaoLivroCaixa();
		marco.semDeducaoSemEscrituracaoLivroCaixa();
		abril.semDeducaoSemEscrituracaoLivroCaixa();
		maio.semDeducaoSemEscrituracaoLivroCaixa();
		junho.semDeducaoSemEscrituracaoLivroCaixa();
		julho.semDeducaoSemEscrituracaoLivroCaixa();
		agosto.semDeducaoSemEscrituracaoLivroCaixa();
		setembro.semDeducaoSemEscrituracaoLivroCaixa();
		outubro.semDeducaoSemEscrituracaoLivroCaixa();
		novembro.semDeducaoSemEscrituracaoLivroCaixa();
		dezembro.semDeducaoSemEscrituracaoLivroCaixa();
		
	}


	/**
	 * Switches all twelve months, in calendar order, into the mode with deduction and without
	 * livro-caixa bookkeeping.
	 */
	public void comDeducaoSemEscrituracaoLivroCaixa() {
		janeiro.comDeducaoSemEscrituracaoLivroCaixa();
		fevereiro.comDeducaoSemEscrituracaoLivroCaixa();
		marco.comDeducaoSemEscrituracaoLivroCaixa();
		abril.comDeducaoSemEscrituracaoLivroCaixa();
		maio.comDeducaoSemEscrituracaoLivroCaixa();
		junho.comDeducaoSemEscrituracaoLivroCaixa();
		julho.comDeducaoSemEscrituracaoLivroCaixa();
		agosto.comDeducaoSemEscrituracaoLivroCaixa();
		setembro.comDeducaoSemEscrituracaoLivroCaixa();
		outubro.comDeducaoSemEscrituracaoLivroCaixa();
		novembro.comDeducaoSemEscrituracaoLivroCaixa();
		dezembro.comDeducaoSemEscrituracaoLivroCaixa();
		
	}
	
	/**
	 * Switches all twelve months into the mode with deduction and with livro-caixa bookkeeping.
	 */
	public void comDeducaoComEscrituracaoLivroCaixa() {
		
		janeiro.comDeducaoComEscrituracaoLivroCaixa();
		fevereiro.comDeducaoComEscrituracaoLivroCaixa();
		marco.comDeducaoComEscrituracaoLivroCaixa();
		abril.comDeducaoComEscrituracaoLivroCaixa();
		maio.comDeducaoComEscrituracaoLivroCaixa();
		junho.comDeducaoComEscrituracaoLivroCaixa();
		julho.comDeducaoComEscrituracaoLivroCaixa();
		agosto.comDeducaoComEscrituracaoLivroCaixa();
		setembro.comDeducaoComEscrituracaoLivroCaixa();
		outubro.comDeducaoComEscrituracaoLivroCaixa();
		novembro.comDeducaoComEscrituracaoLivroCaixa();
		dezembro.comDeducaoComEscrituracaoLivroCaixa();
		
	}

	
	public MesApuracao getJaneiro() {
		return janeiro;
	}

	public MesApuracao getFevereiro() {
		return fevereiro;
	}

	public MesApuracao getMarco() {
		return marco;
	}

	public MesApuracao getAbril() {
		return abril;
	}

	public MesApuracao getMaio() {
		return maio;
	}

	public MesApuracao getJunho() {
		return junho;
	}

	public MesApuracao getJulho() {
		return julho;
	}

	public MesApuracao getAgosto() {
		return agosto;
	}

	public MesApuracao getSetembro() {
		return setembro;
	}

	public MesApuracao getOutubro() {
		return outubro;
	}

	public MesApuracao getNovembro() {
		return novembro;
	}

	public MesApuracao getDezembro() {
		return dezembro;
	}


	public Valor getTotalAlugueis() {
		return totalAlugueis;
	}

	public Valor getTotalDependentes() {
		return totalDependentes;
	}

	public Valor getTotalExterior() {
		return totalExterior;
	}

	public Valor getTotalImpostoAPagar() {
		return totalImpostoAPagar;
	}

	public Valor getTotalImpostoExteriorCompensar() {
		return totalImpostoExteriorCompensar;
	}

	public Valor getTotalImpostoPago() {
		return totalImpostoPago;
	}

	public Valor getTotalLivroCaixa() {
		return totalLivroCaixa;
	}
	
	public Valor getTotalOutros() {
		return totalOutros;
	}
	
	public Valor getTotalPensaoAlimenticia() {
		return totalPensaoAlimenticia;
	}

	public Valor getTotalPrevidenciaOficial() {
		return totalPrevidenciaOficial;
	}

	public Valor getTotalTrabalhoNaoAssalariado() {
		return totalTrabalhoNaoAssalariado;
	}

	/**
	 * Maps 1 to 12 onto the month fields; any other number, such as 0 or 13, leaves the result
	 * null, so callers passing outside that range must check it.
	 */
	public MesApuracao obterMesApuracaoPorNumeroMes(int numeroMes) {
		MesApuracao mesApuracao = null;
		
		try {
			if (numeroMes == 1) {
				mesApuracao = janeiro;
			} else if (numeroMes == 2) {
				mesApuracao = fevereiro;
			} else if (numeroMes == 3) {
				mesApuracao = marco;
			} else if (numeroMes == 4) {
				mesApuracao = abril;
			} else if (numeroMes == 5) {
				mesApuracao = maio;
			} else if (numeroMes == 6) {
				mesApuracao = junho;
			} else if (numeroMes == 7) {
				mesApuracao = julho;
			} else if (numeroMes == 8) {
				mesApuracao = agosto;
			} else if (numeroMes == 9) {
				mesApuracao = setembro;
			} else if (numeroMes == 10) {
				mesApuracao = outubro;
			} else if (numeroMes == 11) {
				mesApuracao = novembro;
			} else if (numeroMes == 12) {
				mesApuracao = dezembro;
			}
			
		} catch (NullPointerException e) {

		}
			
		return mesApuracao;
	}

	/**
	 * Walks months 1 to 12, where the lookup never yields null, and clears six values per month:
	 * trabalho nao assalariado, both exterior received-income values, the exterior total,
	 * deductions and livro caixa.
	 */
	public void ajustarSelecaoOrigemRendimentosOutros() {
		
		for (int i = 1; i <= 12; i++) {
					
			obterMesApuracaoPorNumeroMes(i).getTrabalhoNaoAssalariado().clear();
			obterMesApuracaoPorNumeroMes(i).get_rendRecebidoExteriorTrabNaoAssalariado().clear();
			obterMesApuracaoPorNumeroMes(i).get_rendRecebidosExteriorOutros().clear();
									
			obterMesApuracaoPorNumeroMes(i).getExterior().clear();
	
			obterMesApuracaoPorNumeroMes(i).getDeducoes().clear();
			obterMesApuracaoPorNumeroMes(i).getLivroCaixa().clear();
			
		}	
		
	}
	
	
}
