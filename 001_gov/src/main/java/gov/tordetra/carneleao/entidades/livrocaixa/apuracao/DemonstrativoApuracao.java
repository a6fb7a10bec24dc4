/*
 * Holds the annual carnê-leão calculation: twelve MesApuracao objects, January to December, and
 * read-only annual totals. The constructor labels and numbers each month, then wires observers.
 * Per-field observers on every month feed the calcula methods, each of which clears a total and
 * re-sums the twelve months. Chained observers link each month to the next, so the excess paid tax
 * and the excess livro caixa deduction of one month can reach the following month. Other methods
 * apply one of three livro caixa modes to every month, look months up by number, and clear income
 * and deduction fields.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

public class DemonstrativoApuracao extends ObjetoNegocio {
	/**
	 * Both constants hold the same text; each month is built with DEDUCAO_POR_DEPENDENTE_2 and the
	 * same XML name, and the constructor gives each month its label and number afterwards.
	 */
	public static final String DEDUCAO_POR_DEPENDENTE = "189,59";
	public static final String DEDUCAO_POR_DEPENDENTE_2 = "189,59";
	protected MesApuracao janeiro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao fevereiro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao marco = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao abril = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao maio = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao junho = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao julho = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao agosto = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao setembro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao outubro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao novembro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	protected MesApuracao dezembro = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
	/**
	 * Index 0 is January and index 11 is December; every loop below and the numbering step depend
	 * on this order.
	 */
	private MesApuracao[] meses = new MesApuracao[12];

	/**
	 * Each total is the sum of one MesApuracao field over the twelve months; the empty string is
	 * passed as the field name.
	 */
	private Valor totalTrabalhoNaoAssalariado = new Valor(this, "");
	private Valor totalAlugueis = new Valor(this, "");
	private Valor totalOutros = new Valor(this, "");
	private Valor totalExterior = new Valor(this, "");
	private Valor totalPrevidenciaOficial = new Valor(this, "");
	private Valor totalDependentes = new Valor(this, "");
	/**
	 * Text field that calculaTotalDependentes clears whenever the dependents total is recomputed.
	 */
	private Alfa totalNumDependentes = new Alfa(this, "");
	private Valor totalPensaoAlimenticia = new Valor(this, "");
	private Valor totalLivroCaixa = new Valor(this, "");
	private Valor totalImpostoExteriorCompensar = new Valor(this, "");
	private Valor totalImpostoAPagar = new Valor(this, "");
	private Valor totalImpostoPago = new Valor(this, "");
	public DemonstrativoApuracao() {
		// The array has to be filled before the numbering loop and the observer wiring, since both
		// iterate over meses.
		meses[0] = janeiro;
		meses[1] = fevereiro;
		meses[2] = marco;
		meses[3] = abril;
		meses[4] = maio;
		meses[5] = junho;
		meses[6] = julho;
		meses[7] = agosto;
		meses[8] = setembro;
		meses[9] = outubro;
		meses[10] = novembro;
		meses[11] = dezembro;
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
		// Preencher os numeros do mes, começando de 1 para janeiro e assim por
		// diante.
		for (int i = 0; i < meses.length; i++) {
			// Writes the month number as text: i=0 gives "1" for janeiro, i=11 gives "12" for
			// dezembro.
			meses[i].getNumeroMes().setConteudo((i + 1) + "");
		}
		// The totals are read-only so that users can't edit them; they change only through the
		// calcula methods.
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
		
		// Builds eleven links, each month to its successor; dezembro has no successor, so no
		// excess observer is placed on it.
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
		// Same chain as above, but for the excess livro caixa deduction carried into the following
		// month.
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
		// Each call places one observer on the matching field of all twelve months, so a change in
		// any month can trigger recomputation of that annual total.
		this.adicionaObservadorTotalTrabalhoNaoAssalariado();
		this.adicionaObservadorTotalAlugueis();
		this.adicionaObservadorTotalOutros();
		this.adicionaObservadorTotalExterior();
		this.adicionaObservadorTotalPrevidenciaOficial();
		this.adicionaObservadorTotalDependentes();
		this.adicionaObservadorTotalPensaoAlim();
		this.adicionaObservadorTotalLivroCaixa();
		this.adicionaObservadorTotalImpostoExtCompensar();
		this.adicionaObservadorTotalImpostoPagar();
		this.adicionaObservadorTotalImpostoPago();
	}
	
	private void adicionaObservadoresEscrituracao(MesApuracao mes) {
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mes.getNumeroMes().getConteudoFormatado())).getTotalRendTrabNaoAssPF()
				.addObservador(new ObservadorTotalRendTrabNaoAssPF(this, mes));
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mes.getNumeroMes().getConteudoFormatado())).getTotalRendTrabNaoAssExt()
				.addObservador(new ObservadorTotalRendTrabNaoAssExt(this, mes));
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoPorNumeroMes(Integer.valueOf(mes.getNumeroMes().getConteudoFormatado())).getTotalRendExtOutros()
				.addObservador(new ObservadorTotalRendExtOutros(this, mes));
	}
	
	/**
	 * Every calcula method follows this pattern: clear the total, then append each month with '+'.
	 * Clearing first stops the sum growing on repeated recalculation; with 100,00 in January,
	 * 50,00 in February and zero elsewhere, the total is 150,00. These methods are
	 * package-private, so only classes in this package can call them.
	 */
	final void calculaTotalImpostoPago() {
		totalImpostoPago.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoPago.append('+', meses[i].getImpostoPago());
		}
	}
	/**
	 * Each month's field gets its own ObservadorTotalImpostoPago instance, all bound to this
	 * statement.
	 */
	private void adicionaObservadorTotalImpostoPago() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoPago().addObservador(new ObservadorTotalImpostoPago(this));
		}
	}
	
	/**
	 * Sums each month's tax due into totalImpostoAPagar, in calendar order.
	 */
	final void calculaTotalImpostoPagar() {
		totalImpostoAPagar.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoAPagar.append('+', meses[i].getImpostoAPagar());
		}
	}
	
	private void adicionaObservadorTotalImpostoPagar() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoAPagar().addObservador(new ObservadorTotalImpostoAPagar(this));
		}
	}
	
	/**
	 * Sums each month's foreign tax to be offset into totalImpostoExteriorCompensar.
	 */
	final void calculaTotalImpostoExtCompensar() {
		totalImpostoExteriorCompensar.clear();
		for (int i = 0; i < meses.length; i++) {
			totalImpostoExteriorCompensar.append('+', meses[i].getImpostoExteriorCompensar());
		}
	}
	
	private void adicionaObservadorTotalImpostoExtCompensar() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getImpostoExteriorCompensar().addObservador(new ObservadorTotalImpostoExteriorCompensar(this));
		}
	}
	
	/**
	 * Sums each month's livro caixa deduction into totalLivroCaixa.
	 */
	final void calculaTotalLivroCaixa() {
		totalLivroCaixa.clear();
		for (int i = 0; i < meses.length; i++) {
			totalLivroCaixa.append('+', meses[i].getLivroCaixa());
		}
	}
	
	private void adicionaObservadorTotalLivroCaixa() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getLivroCaixa().addObservador(new ObservadorTotalLivroCaixa(this));
		}
	}
	
	/**
	 * Sums the monthly alimony amounts into totalPensaoAlimenticia.
	 */
	final void calculaTotalPensaoAlim() {
		totalPensaoAlimenticia.clear();
		for (int i = 0; i < meses.length; i++) {		
			totalPensaoAlimenticia.append('+', meses[i].getPensaoAlimenticia());
		}
	}
	private void adicionaObservadorTotalPensaoAlim() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getPensaoAlimenticia().addObservador(new ObservadorTotalPensaoAlimenticia(this));
		}
	}
	
	/**
	 * Besides rebuilding the dependents total, this method also clears totalNumDependentes and
	 * appends nothing to it.
	 */
	final void calculaTotalDependentes() {
		totalDependentes.clear();
		totalNumDependentes.clear();
		for (int i = 0; i < meses.length; i++) {			
			totalDependentes.append('+', meses[i].getDependentes());
		}
	}
	private void adicionaObservadorTotalDependentes() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getDependentes().addObservador(new ObservadorTotalDependentes(this));
		}
	}
	
	/**
	 * Sums the monthly official social security contributions into totalPrevidenciaOficial.
	 */
	final void calculaTotalPrevidenciaOficial() {
		totalPrevidenciaOficial.clear();
		for (int i = 0; i < meses.length; i++) {
			totalPrevidenciaOficial.append('+', meses[i].getPrevidenciaOficial());
		}
	}
	private void adicionaObservadorTotalPrevidenciaOficial() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getPrevidenciaOficial().addObservador(new ObservadorTotalPrevidenciaOficial(this));
		}
	}
	
	/**
	 * Sums the monthly foreign income into totalExterior.
	 */
	final void calculaTotalExterior() {
		totalExterior.clear();
		for (int i = 0; i < meses.length; i++) {		
			totalExterior.append('+', meses[i].getExterior());
		}
	}
	private void adicionaObservadorTotalExterior() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getExterior().addObservador(new ObservadorTotalExterior(this));
		}
	}
	
	/**
	 * Sums the monthly "other" income into totalOutros.
	 */
	final void calculaTotalOutros() {
		totalOutros.clear();
		for (int i = 0; i < meses.length; i++) {		
			totalOutros.append('+', meses[i].getOutros());
		}
	}
	private void adicionaObservadorTotalOutros() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getOutros().addObservador(new ObservadorTotalOutros(this));
		}
	}
	
	/**
	 * Sums the monthly rental income into totalAlugueis.
	 */
	final void calculaTotalAlugueis() {
		totalAlugueis.clear();
		for (int i = 0; i < meses.length; i++) {		
			totalAlugueis.append('+', meses[i].getAlugueis());
		}
	}
	private void adicionaObservadorTotalAlugueis() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getAlugueis().addObservador(new ObservadorTotalAlugueis(this));
		}
	}
	
	/**
	 * Sums the monthly non-salaried work income into totalTrabalhoNaoAssalariado.
	 */
	final void calculaTotalTrabalhoNaoAssalariado() {
		totalTrabalhoNaoAssalariado.clear();
		for (int i = 0; i < meses.length; i++) {
			totalTrabalhoNaoAssalariado.append('+', meses[i].getTrabalhoNaoAssalariado());
		}
	}
	
	private void adicionaObservadorTotalTrabalhoNaoAssalariado() {
		for (int i = 0; i < meses.length; i++) {
			meses[i].getTrabalhoNaoAssalariado().addObservador(new ObservadorTotalTrabalhoNaoAssalariado(this));
		}
	}

	/**
	 * The observer is placed on the current month's excess value and receives the statement, the
	 * following month and the current month, in that order.
	 */
	private void adicionaObservadorImpostoPagoExcedente(MesApuracao mesAtual, MesApuracao mesSeguinte) {
		mesAtual.get_valorExcedenteProxMes().addObservador(new ObservadorValorExcedenteProxMes(this, mesSeguinte,mesAtual));
	}
	
	/**
	 * The observer is placed on the current month's excess-deduction value and gets the same three
	 * arguments as the excess-tax link.
	 */
	private void adicionaObservadorExcessoDeducaoLivroCaixa(MesApuracao mesAtual, MesApuracao mesSeguinte) {
		mesAtual.get_excessoDeducaoMesSeguinte().addObservador(new ObservadorExcessoDeducaoMesSeguinte(this, mesSeguinte, mesAtual));
	}
	

	/**
	 * Returns the internal array itself, so changing its slots changes what this statement's loops
	 * operate on.
	 */
	public MesApuracao[] getMeses() {
		return meses;
	}

	/**
	 * Builds a new collection on each call, holding the same month objects in calendar order; the
	 * override makes the collection non-mandatory by default.
	 */
	public Colecao getColecaoDemonstrativo() {
		Colecao resultado = new Colecao("Janeiro a Dezembro") {
			public boolean recuperarObrigatoriedadeDefault() {
				return false;
			}
		};
		resultado.recuperarLista().add(janeiro);
		resultado.recuperarLista().add(fevereiro);
		resultado.recuperarLista().add(marco);
		resultado.recuperarLista().add(abril);
		resultado.recuperarLista().add(maio);
		resultado.recuperarLista().add(junho);
		resultado.recuperarLista().add(julho);
		resultado.recuperarLista().add(agosto);
		resultado.recuperarLista().add(setembro);
		resultado.recuperarLista().add(outubro);
		resultado.recuperarLista().add(novembro);
		resultado.recuperarLista().add(dezembro);
		return resultado;
	}

	/**
	 * Applies this mode to every month, from janeiro to dezembro; the two methods below do the
	 * same for their modes.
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
	public Alfa getTotalNumDependentes() {
		return totalNumDependentes;
	}
	
	/**
	 * Maps 1 to janeiro through 12 to dezembro; any other number, e.g. 0 or 13, returns null.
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
		} catch (NullPointerException npe) {}
		return mesApuracao;
	}
	
	/**
	 * For each month from 1 to 12, clears non-salaried work income, both foreign-income fields,
	 * the exterior total, deductions and the livro caixa value. Each field is looked up again
	 * through obterMesApuracaoPorNumeroMes, which always finds a month in this range.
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
