/*
 * Holds one Carnê-Leão declaration as a business object: a header, identification, a monthly
 * apuração demonstrative, a monthly livro-caixa escrituração, a save timestamp, the live
 * identifier and a copy of it. The constructor builds every part and attaches a
 * LivroCaixaUtilizacaoObservador to the identifier's livro-caixa flag.
 * atualizaDemonstrativoApuracao switches validators and the demonstrative mode for the flag values
 * "S", "N" or anything else. It then calls calculaLivroCaixaApuracao, which fills each month's
 * livro-caixa field according to the flag stored on the identifier. Apuração and escrituração
 * months are paired either by list position or by month name, and a static counter tracks live
 * instances.
 */
package gov.tordetra.carneleao.entidades;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.LivroCaixaUtilizacaoObservador;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.identificacao.Identificacao;

import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.ObjetoNegocio;

public class DeclaracaoCarneLeao extends ObjetoNegocio implements
		DeclaracaoComIdentificador {
	/**
	 * Marked transient, unlike copiaIdentificador. RepositorioDeclaracaoCarneLeao copies it into
	 * copiaIdentificador before each save and after each recovery.
	 */
	protected transient IdDeclaracaoCarneLeao identificadorDeclaracao;
	private IdDeclaracaoCarneLeao copiaIdentificador;
	protected transient Header header;
	protected Identificacao identificacao;
	protected DemonstrativoApuracao demonstrativoApuracao;
	protected Escrituracao escrituracao;
	private DataHora dataHoraSalvamento;
	/**
	 * Incremented on each construction and decremented in finalize, so it counts instances built
	 * and not yet finalized across all declarations.
	 */
	private static int numInstancias = 0;

	/**
	 * Header receives this before construction finishes, but it keeps only a weak reference and
	 * reads the declaration later, in atualizar.
	 */
	public DeclaracaoCarneLeao(IdDeclaracaoCarneLeao identificadorDeclaracao) {
		this.copiaIdentificador = new IdDeclaracaoCarneLeao();
		this.header = new Header(this);
		this.identificacao = new Identificacao();
		this.demonstrativoApuracao = new DemonstrativoApuracao();
		this.escrituracao = new Escrituracao(this);
		this.dataHoraSalvamento = new DataHora(this, "dataHoraSalvamento");
		// Must stay ahead of the next call, which reads the identifier through
		// getIdentificadorDeclaracao. A null argument fails there with NullPointerException.
		this.identificadorDeclaracao = identificadorDeclaracao;
		this.adicionaObservadorAtivaEscrituracao();
		numInstancias++;
	}

	@Override
	protected void finalize() {
		try {
			super.finalize();
			numInstancias--;
		} catch (Throwable erro) {
			throw relancar(erro);
		}
	}

	/**
	 * Empty here. The repository's listener callbacks call it on create, open and recover.
	 */
	public void adicionaObservadoresCalculosLate() {
	}

	private void adicionaObservadorAtivaEscrituracao() {
		IdDeclaracaoCarneLeao identificacaoDeclaracao = this
				.getIdentificadorDeclaracao();
		identificacaoDeclaracao.getUtilizacaoLivroCaixa().addObservador(
				new LivroCaixaUtilizacaoObservador());
	}

	/**
	 * Attaches 48 observers, one per month for each of four fields: getTotalRendTrabNaoAssPF,
	 * getTotalRendTrabNaoAssExt, getTotalRendExtOutros and getValorDeducaoLivroCaixa. Each
	 * observer is built with this declaration.
	 */
	private void adicionaObservadoresdeTransportesEscrituracaoParaDemonstrativo() {
		this.escrituracao.getJaneiro().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFJaneiro(this));
		this.escrituracao.getFevereiro().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFFevereiro(this));
		this.escrituracao.getMarco().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFMarco(this));
		this.escrituracao.getAbril().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFAbril(this));
		this.escrituracao.getMaio().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFMaio(this));
		this.escrituracao.getJunho().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFJunho(this));
		this.escrituracao.getJulho().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFJulho(this));
		this.escrituracao.getAgosto().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFAgosto(this));
		this.escrituracao.getSetembro().getTotalRendTrabNaoAssPF()
				.addObservador(new ObservadorRendTrabNaoAssPFSetembro(this));
		this.escrituracao.getOutubro().getTotalRendTrabNaoAssPF().addObservador(
				new ObservadorRendTrabNaoAssPFOutubro(this));
		this.escrituracao.getNovembro().getTotalRendTrabNaoAssPF()
				.addObservador(new ObservadorRendTrabNaoAssPFNovembro(this));
		this.escrituracao.getDezembro().getTotalRendTrabNaoAssPF()
				.addObservador(new ObservadorRendTrabNaoAssPFDezembro(this));
		this.escrituracao.getJaneiro().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtJaneiro(this));
		this.escrituracao.getFevereiro().getTotalRendTrabNaoAssExt()
				.addObservador(new ObservadorRendTrabNaoAssExtFevereiro(this));
		this.escrituracao.getMarco().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtMarco(this));
		this.escrituracao.getAbril().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtAbril(this));
		this.escrituracao.getMaio().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtMaio(this));
		this.escrituracao.getJunho().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtJunho(this));
		this.escrituracao.getJulho().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtJulho(this));
		this.escrituracao.getAgosto().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtAgosto(this));
		this.escrituracao.getSetembro().getTotalRendTrabNaoAssExt()
				.addObservador(new ObservadorRendTrabNaoAssExtSetembro(this));
		this.escrituracao.getOutubro().getTotalRendTrabNaoAssExt().addObservador(
				new ObservadorRendTrabNaoAssExtOutubro(this));
		this.escrituracao.getNovembro().getTotalRendTrabNaoAssExt()
				.addObservador(new ObservadorRendTrabNaoAssExtNovembro(this));
		this.escrituracao.getDezembro().getTotalRendTrabNaoAssExt()
				.addObservador(new ObservadorRendTrabNaoAssExtDezembro(this));
		this.escrituracao.getJaneiro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosJaneiro(this));
		this.escrituracao.getFevereiro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosFevereiro(this));
		this.escrituracao.getMarco().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosMarco(this));
		this.escrituracao.getAbril().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosAbril(this));
		this.escrituracao.getMaio().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosMaio(this));
		this.escrituracao.getJunho().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosJunho(this));
		this.escrituracao.getJulho().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosJulho(this));
		this.escrituracao.getAgosto().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosAgosto(this));
		this.escrituracao.getSetembro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosSetembro(this));
		this.escrituracao.getOutubro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosOutubro(this));
		this.escrituracao.getNovembro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosNovembro(this));
		this.escrituracao.getDezembro().getTotalRendExtOutros().addObservador(
				new ObservadorRendExtOutrosDezembro(this));
		this.escrituracao.getJaneiro().getValorDeducaoLivroCaixa()
				.addObservador(new ObservadorDeducaoLivroCaixaJaneiro(this));
		this.escrituracao.getFevereiro().getValorDeducaoLivroCaixa()
				.addObservador(new ObservadorDeducaoLivroCaixaFevereiro(this));
		this.escrituracao.getMarco().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaMarco(this));
		this.escrituracao.getAbril().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaAbril(this));
		this.escrituracao.getMaio().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaMaio(this));
		this.escrituracao.getJunho().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaJunho(this));
		this.escrituracao.getJulho().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaJulho(this));
		this.escrituracao.getAgosto().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaAgosto(this));
		this.escrituracao.getSetembro().getValorDeducaoLivroCaixa()
				.addObservador(new ObservadorDeducaoLivroCaixaSetembro(this));
		this.escrituracao.getOutubro().getValorDeducaoLivroCaixa().addObservador(
				new ObservadorDeducaoLivroCaixaOutubro(this));
		this.escrituracao.getNovembro().getValorDeducaoLivroCaixa()
				.addObservador(new ObservadorDeducaoLivroCaixaNovembro(this));
		this.escrituracao.getDezembro().getValorDeducaoLivroCaixa()
				.addObservador(new ObservadorDeducaoLivroCaixaDezembro(this));
	}

	/**
	 * Registers this declaration as a PropertyChangeListener on the observer list of each of the
	 * twelve escrituração months.
	 */
	private void preparaObservadoresEscrituracao() {
		this.getEscrituracao().getJaneiro().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getFevereiro().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getMarco().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getAbril().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getMaio().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getJunho().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getJulho().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getAgosto().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getSetembro().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getOutubro().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getNovembro().getObservadoresLista()
				.addPropertyChangeListener(this);
		this.getEscrituracao().getDezembro().getObservadoresLista()
				.addPropertyChangeListener(this);
	}

	/**
	 * Walks the apuração and escrituração lists in step, pairing months by position. The apuração
	 * list drives the loop, so the escrituração list needs at least as many entries or next throws
	 * NoSuchElementException. Both deduction fields of each pair get this declaration as a
	 * listener.
	 */
	private void preparaObservadoresApuracao() {
		Iterator<MesApuracao> iterApuracao = this.getDemonstrativoApuracao()
				.getColecaoDemonstrativo().recuperarLista().iterator();
		Iterator<MesEscrituracao> iterEscrituracao = this.getEscrituracao()
				.getColecaoEscrituracao().recuperarLista().iterator();
		while (iterApuracao.hasNext()) {
			MesEscrituracao escrituracao = iterEscrituracao.next();
			MesApuracao apuracao = iterApuracao.next();
			apuracao.get_valorDeducaoLivroCaixa().getObservadores()
					.addPropertyChangeListener(this);
			escrituracao.getValorDeducaoLivroCaixa().getObservadores()
					.addPropertyChangeListener(this);
		}
	}

	/**
	 * Attaches an ObservadorOrigemRendimentos built with this declaration to getOrigemRendimentos.
	 */
	private void preparaObservadoresIdentificacao() {
		this.getIdentificacao().getOrigemRendimentos().addObservador(
				new ObservadorOrigemRendimentos(this));
	}

	/**
	 * For every month, blank records are dropped first. Then each Conta whose type-code string
	 * equals valor is removed through the iterator, which avoids a
	 * ConcurrentModificationException. The removed conta's valor then fires its observers so that
	 * anything depending on it is notified. A null valor matches nothing.
	 */
	final void removerEscrituracoes(String valor) {
		for (MesEscrituracao escrituracao : (List<MesEscrituracao>) (List) this
				.getEscrituracao().getColecaoEscrituracao().recuperarLista()) {
			MesEscrituracao mesEscrituracao = escrituracao;
			mesEscrituracao.excluirRegistrosEmBranco();
			if (mesEscrituracao.recuperarLista().size() != 0) {
				Iterator<Conta> iterConta = mesEscrituracao.recuperarLista()
						.iterator();
				while (iterConta.hasNext()) {
					Conta conta = iterConta.next();
					if (conta.getCodTipoContaSelecao().asString().equals(valor)) {
						iterConta.remove();
						conta.getValor().disparaObservadores();
					}
				}
			}
		}
	}

	/**
	 * 
	 * @return Retorna o HEADER da declaração
	 */
	public Header getHeader() {
		return header;
	}

	/**
	 * Retorna o demonstrativo da apuração
	 * 
	 * @return DemonstrativoApuracao
	 */
	public DemonstrativoApuracao getDemonstrativoApuracao() {
		return demonstrativoApuracao;
	}

	/**
	 * Retorna a escrituração
	 * 
	 * @return Escrituracao
	 */
	public Escrituracao getEscrituracao() {
		return escrituracao;
	}

	public Identificacao getIdentificacao() {
		return identificacao;
	}

	/**
	 * A null argument throws NullPointerException. "S" turns validators on and selects deduction
	 * with escrituração. "N" turns them off and selects deduction without escrituração. Any other
	 * value, empty included, turns them off and selects no deduction. The last two cases also copy
	 * exterior totals into the demonstrative, and all three recompute livro caixa last, once the
	 * mode is set.
	 */
	public void atualizaDemonstrativoApuracao(String tipoUtilizacaoLcCLEAO) {
		if (tipoUtilizacaoLcCLEAO.equals("S")) {
			this.getIdentificacao().setValidadoresAtivos(true);
			this.getEscrituracao().setValidadoresAtivos(true);
			this.getDemonstrativoApuracao()
					.comDeducaoComEscrituracaoLivroCaixa();
		} else if (tipoUtilizacaoLcCLEAO.equals("N")) {
			this.getIdentificacao().setValidadoresAtivos(false);
			this.getEscrituracao().setValidadoresAtivos(false);
			this.getDemonstrativoApuracao().comDeducaoSemEscrituracaoLivroCaixa();
			this.atualizaCampoApuracaoExterior();
		} else {
			this.getIdentificacao().setValidadoresAtivos(false);
			this.getEscrituracao().setValidadoresAtivos(false);
			this.getDemonstrativoApuracao()
					.semDeducaoSemEscrituracaoLivroCaixa();
			this.atualizaCampoApuracaoExterior();
		}
		this.calculaLivroCaixaApuracao();
	}

	/**
	 * Pairs months by position, as preparaObservadoresApuracao does. The flag is read from the
	 * identifier on each pass, not from any argument, so the result follows the identifier's
	 * current value. Example: with "S", the first apuração month takes the first escrituração
	 * month's deduction; with "N" it takes its own _valorDeducaoLivroCaixa; otherwise the field is
	 * cleared.
	 */
	public void calculaLivroCaixaApuracao() {
		Iterator<MesApuracao> iterApuracao = this.getDemonstrativoApuracao()
				.getColecaoDemonstrativo().recuperarLista().iterator();
		Iterator<MesEscrituracao> iterEscrituracao = this.getEscrituracao()
				.getColecaoEscrituracao().recuperarLista().iterator();
		while (iterApuracao.hasNext()) {
			MesEscrituracao escrituracao = iterEscrituracao.next();
			MesApuracao apuracao = iterApuracao.next();
			String valorUtilizacaoLC = this.identificadorDeclaracao.
					getUtilizacaoLivroCaixa().getConteudoFormatado();
			if (valorUtilizacaoLC.equals("S")) {
				apuracao.getLivroCaixa().setConteudo(
						escrituracao.getValorDeducaoLivroCaixa()
								.getConteudoFormatado());
			} else if (valorUtilizacaoLC.equals("N")) {
				apuracao.getLivroCaixa().setConteudo(
						apuracao.get_valorDeducaoLivroCaixa().getConteudoFormatado());
			} else {
				apuracao.getLivroCaixa().clear();
			}
		}
	}

	/**
	 * Finds each apuração month's escrituração month by its formatted name. Example: "Março" maps
	 * to getMarco, while any name outside Janeiro to Novembro falls through to Dezembro.
	 */
	public void atualizaCampoApuracaoExterior() {
		for (MesApuracao apuracaoMensal : (List<MesApuracao>) (List) this
				.getDemonstrativoApuracao().getColecaoDemonstrativo()
				.recuperarLista()) {
			MesApuracao apuracao = apuracaoMensal;
			MesEscrituracao mesEscrituracao = null;
			if (apuracao.getMes().getConteudoFormatado().equals("Janeiro")) {
				mesEscrituracao = this.getEscrituracao().getJaneiro();
			} else if (apuracao.getMes().getConteudoFormatado().equals(
					"Fevereiro")) {
				mesEscrituracao = this.getEscrituracao().getFevereiro();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Março")) {
				mesEscrituracao = this.getEscrituracao().getMarco();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Abril")) {
				mesEscrituracao = this.getEscrituracao().getAbril();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Maio")) {
				mesEscrituracao = this.getEscrituracao().getMaio();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Junho")) {
				mesEscrituracao = this.getEscrituracao().getJunho();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Julho")) {
				mesEscrituracao = this.getEscrituracao().getJulho();
			} else if (apuracao.getMes().getConteudoFormatado().equals("Agosto")) {
				mesEscrituracao = this.getEscrituracao().getAgosto();
			} else if (apuracao.getMes().getConteudoFormatado().equals(
					"Setembro")) {
				mesEscrituracao = this.getEscrituracao().getSetembro();
			} else if (apuracao.getMes().getConteudoFormatado().equals(
					"Outubro")) {
				mesEscrituracao = this.getEscrituracao().getOutubro();
			} else if (apuracao.getMes().getConteudoFormatado().equals(
					"Novembro")) {
				mesEscrituracao = this.getEscrituracao().getNovembro();
			} else {
				mesEscrituracao = this.getEscrituracao().getDezembro();
			}
			// Exterior totals are copied only when non-empty, so a blank escrituração total leaves
			// the demonstrative's current value in place.
			if (!mesEscrituracao.getTotalRendTrabNaoAssExt().isVazio()) {
				apuracao.get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(
						mesEscrituracao.getTotalRendTrabNaoAssExt()
								.getConteudoFormatado());
			}
			if (!mesEscrituracao.getTotalRendExtOutros().isVazio()) {
				apuracao.get_rendRecebidosExteriorOutros().setConteudo(
						mesEscrituracao.getTotalRendExtOutros()
								.getConteudoFormatado());
			}
		}
	}

	/**
	 * Origem "3" sets the flag to "N"; every other value, empty included, sets "S". This is the
	 * field the constructor attached LivroCaixaUtilizacaoObservador to.
	 */
	public void atualizarUtilizacaoLivroCaixa() {
		if (this.identificacao.getOrigemRendimentos().getConteudoFormatado()
				.equals("3")) {
			this.identificadorDeclaracao.getUtilizacaoLivroCaixa().setConteudo(
					"N");
		} else {
			this.identificadorDeclaracao.getUtilizacaoLivroCaixa().setConteudo(
					"S");
		}
	}

	public void atualizaEscrituracao() {
	}

	public DataHora getDataHoraSalvamento() {
		return dataHoraSalvamento;
	}

	/**
	 * Returns the same object as getIdentificadorDeclaracao, typed for the
	 * DeclaracaoComIdentificador interface.
	 */
	public IdentificadorDeclaracaoXML getIdentificador() {
		return identificadorDeclaracao;
	}

	public IdDeclaracaoCarneLeao getIdentificadorDeclaracao() {
		return identificadorDeclaracao;
	}

	/**
	 * Not transient. RepositorioDeclaracaoCarneLeao refreshes it from the live identifier and
	 * gives its XPath as /classe/copiaIdentificador.
	 */
	public IdDeclaracaoCarneLeao getCopiaIdentificador() {
		return copiaIdentificador;
	}

	// Relança o erro original sem encapsulá-lo nem declará-lo
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException relancar(
			Throwable erro) throws T {
		// The unchecked cast to T is erased, so the original Throwable is thrown as it is. The
		// RuntimeException return type only lets callers write throw relancar(erro), so the
		// compiler sees that branch end; the method never returns.
		throw (T) erro;
	}

}
