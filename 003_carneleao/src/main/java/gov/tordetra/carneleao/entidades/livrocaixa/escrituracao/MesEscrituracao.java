package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Valor;

/**
 * <p>
 * Classe que representa um agrupamento de contas no livro caixa referente a um
 * mês específico. Sua função básica é centralizar o controle dos totalizadores
 * de cada tipo de conta em cada mês, aglutinando dados que devem ser inseridos
 * no demonstrativo de apuração do carnê leão.
 * </p>
 * 
 */
public class MesEscrituracao extends Colecao<Conta>
{
	// Nome do mês (preenchido com o número do mês)
	private Alfa nomeMes = new Alfa(this, "");

	// Número do mês de 1 a 12
	private int numMes = 0;

	// Somatoria total do mês para os códigos de conta iniciados por 10
	private Valor totalRendTrabNaoAssPF = new Valor(this, "C1");

	// Somatoria total do mês para os códigos de conta iniciados por 20
	private Valor totalRendTrabNaoAssPJ = new Valor(this, "C2+C3");
	
	// Somatoria total do mês para o código de conta de 2501
	private Valor totalRendTrabNaoAssPJSemIR = new Valor(this, "C2");

	// Somatoria total do mês para o código de conta de 2502
	private Valor totalRendTrabNaoAssPJComIR = new Valor(this, "C3");

	// Somatoria total do mês para o código de conta de 3001
	private Valor totalRendTrabNaoAssExt = new Valor(this, "C4");

	// Somatoria total do mês para o código de conta de 3002
	private Valor totalRendExtOutros = new Valor(this, "C5");

	// Limite do livro caixa no mês (soma dos rendimentos)
	private Valor totalLimiteLivroCaixa = new Valor(this, "C6");

	// Somatoria total do mês para o código de conta de 4000-4999	
	private Valor totalDespDedutiveis = new Valor(this, "C7");

	// Somatoria total do mês para o código de conta de 5000-5999
	private Valor totalDespNaoDedutiveis = new Valor(this, "C8");

	// Somatoria do valor gerado pelo excesso do mês anterior
	private Valor excessoMesAnterior = new Valor(this, "C9");

	// Somatoria do valor gerado pelo total de despesas dedutiveis contabilizadas no mês
	private Valor despesasDedutiveisMes = new Valor(this, "C10");

	// Somatoria do excesso do mês anterior com as despesas dedutiveis do mês
	private Valor totalExcessoEdespesasDedutiveis = new Valor(this, "C11");

	// Somatoria do valor do excesso a ser utilizado no mês seguinte
	private Valor excessoMesSeguinte = new Valor(this, "C12");

	// Total de despesas dedutiveis a ser deduzido no mês
	private Valor valorDeducaoLivroCaixa = new Valor(this, "C13");

	//<editor-fold defaultstate="collapsed" desc="Array de Constantes">
	/** 
	 * Abas (nome dos paineis) onde são exibidas as despesas dos livros caixa.
	 */
	public static final String NOME_ABA_JANEIRO = "JAN";
	/**
	 * These siglas are the tab names. obterSiglaMes maps 1 to 12 onto them and
	 * obterNomeMesExtenso(String) maps them back, so changing one affects both lookups and the
	 * Ficha name built in objetoInserido.
	 */
	public static final String NOME_ABA_FEVEREIRO = "FEV";
	public static final String NOME_ABA_MARCO = "MAR";
	public static final String NOME_ABA_ABRIL = "ABR";
	public static final String NOME_ABA_MAIO = "MAI";
	public static final String NOME_ABA_JUNHO = "JUN";
	public static final String NOME_ABA_JULHO = "JUL";
	public static final String NOME_ABA_AGOSTO = "AGO";
	public static final String NOME_ABA_SETEMBRO = "SET";
	public static final String NOME_ABA_OUTUBRO = "OUT";
	public static final String NOME_ABA_NOVEMBRO = "NOV";
	public static final String NOME_ABA_DEZEMBRO = "DEZ";
	//</editor-fold>

	WeakReference<DeclaracaoCarneLeao> declaracaoCarneLeao;

	//<editor-fold defaultstate="collapsed" desc="Construtores">
	/**
	 * Construtor da classe MesEscrituracao
	 */
	public MesEscrituracao(DeclaracaoCarneLeao declaracaoCarneLeao)
	{
		// The declaration is held only weakly, so this month does not keep it alive. Every
		// declaracaoCarneLeao.get() below needs it to still be referenced elsewhere; otherwise
		// get() yields null and the chained call throws. Totals C1 to C13 are adjusted
		// incrementally by atualizaTotalConta on insertion and removal, not recomputed from the
		// list.
		this.declaracaoCarneLeao = new WeakReference<DeclaracaoCarneLeao>(declaracaoCarneLeao);

		// Verifica as mudanças de valor para a somatória das contas de código (1)
		this.getTotalRendTrabNaoAssPF().addObservador(new ObservadorRendTrabPF(this));
		// Verifica as mudanças de valor para a somatória das contas de código (2)
		this.getTotalRendTrabNaoAssPJ().addObservador(new ObservadorRendTrabPF(this));
		// Verifica as mudanças de valor para o código de conta (2501)
		this.getTotalRendTrabNaoAssPJSemIR().addObservador(new ObservadorRendTrabPF(this));
		// Verifica as mudanças de valor para o código de conta (2502)
		this.getTotalRendTrabNaoAssPJComIR().addObservador(new ObservadorRendTrabPF(this));
		// Verifica as mudanças de valor para a somatória das contas de código (3)
		this.getTotalRendTrabNaoAssExt().addObservador(new ObservadorRendTrabPF(this));
		// Verifica as mudanças de valor do excesso do mês anterior
		this.getExcessoMesAnterior().addObservador(new ObservadorExcessoMesAnterior(this));
		// Verifica as mudanças de valor para a somatória das contas de código (4)
		this.getDespesasDedutiveisMes().addObservador(new ObservadorDespesasDedutiveis(this));
		// Verifica as mudanças de valor do limite do livro caixa
		this.getTotalLimiteLivroCaixa().addObservador(new ObservadorExcessoDespesas(this));
		// Verifica as mudanças de valor para a somatória de excesso e despesas dedutiveis do mês
		this.getTotalExcessoEdespesasDedutiveis().addObservador(new ObservadorExcessoDespesas(this));
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Cálculos de propriedades derivadas">
	/**
	 * Calcula o limite total para o livro caixa.
	 *
	 * @return Objeto Valor.
	 */
	final Valor calculaTotalLimiteLivroCaixa()
	{
		// C5 (code 3002) never enters the limit. The result is a new Valor; storing it in C6 is
		// left to the caller.
		Valor totalLimite = new Valor();
		totalLimite.setConteudo(this.getTotalRendTrabNaoAssPF()); // (C1)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJ()); // (C2+C3)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJSemIR()); // (C2)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJComIR()); // (C3)
		totalLimite.append('+', this.getTotalRendTrabNaoAssExt()); // (C4)

		return totalLimite;
	}

	/**
	 * Calcula o limite total para o livro caixa exceto o Exterior.
	 *
	 * @return Objeto Valor.
	 */
	final Valor calculaTotalLimiteLivroCaixaSemExterior()
	{
		// This is the same sum as calculaTotalLimiteLivroCaixa without C4, so income under code
		// 3001 is left out.
		Valor totalLimite = new Valor();
		totalLimite.setConteudo(this.getTotalRendTrabNaoAssPF()); // (C1)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJ()); // (C2+C3)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJSemIR()); // (C2)
		totalLimite.append('+', this.getTotalRendTrabNaoAssPJComIR()); // (C3)
		return totalLimite;
	}

	final Valor calculaTotalExcessoEdespesasDedutiveis()
	{
		// C11 = C9 + C10, the carried excess plus this month's deductible expenses. Example: 300 +
		// 200 = 500.
		Valor totalTotalLimiteEage = new Valor();
		totalTotalLimiteEage.setConteudo(this.getExcessoMesAnterior()); // (C9)
		totalTotalLimiteEage.append('+', this.getDespesasDedutiveisMes()); // (C10)
		return totalTotalLimiteEage;
	}

	/**
	 * Calcula o excesso do mês para o mês seguinte
	 *
	 * @return Objeto Valor.
	 */
	final Valor calculaExcessoMesSeguinte()
	{
		// December carries nothing forward, so the excess is zero whatever C11 and C6 hold.
		if (this.getNumMes() == 12)
		{
			return new Valor("0");
		}

		// For other months the carry is C11 minus C6, floored at zero. Example: C11 500 and C6 350
		// give 150; C11 300 and C6 350 give 0.
		Valor totalLimiteEage = new Valor();
		totalLimiteEage.setConteudo(this.getTotalExcessoEdespesasDedutiveis()); // (C11)
		totalLimiteEage.append('-', this.getTotalLimiteLivroCaixa()); // (C6)

		if (totalLimiteEage.comparacao(">", "0"))
		{
			totalLimiteEage.setConteudo(totalLimiteEage);
		} else
		{
			totalLimiteEage.setConteudo("0");
		}

		return totalLimiteEage;
	}

	/**
	 * Calcula o total de despesas que serao deduzidas no mês
	 *
	 * @return Objeto Valor.
	 */
	final Valor calculaValorDeducaoLivroCaixa()
	{
		// The deduction is the smaller of C11 and C6, and C11 is used when they are equal.
		// Example: C11 500 and C6 350 give 350, and the remaining 150 is what
		// calculaExcessoMesSeguinte carries.
		Valor totalDespesas = new Valor();
		if (this.getTotalExcessoEdespesasDedutiveis().comparacao(">", this.getTotalLimiteLivroCaixa())) // (C11) (C6)
		{
			totalDespesas.setConteudo(this.getTotalLimiteLivroCaixa()); // (C6)
		} else
		{
			totalDespesas.setConteudo(this.getTotalExcessoEdespesasDedutiveis()); // (C11)
		}
		return totalDespesas;
	}
	//</editor-fold>

	public Valor getTotalRendimentosExterior()
	{
		// This reads recuperarLista() and matches code 3002 exactly, appending each formatted
		// value. With no such account the new Valor is returned with nothing appended.
		Valor valorTotal = new Valor();

		for (Conta c : (List<Conta>) (List) this.recuperarLista())
		{
			Conta conta = c;

			 if (conta.getCodTipoContaSelecao().asString().equals("3002"))
			 {
				 valorTotal.append('+', conta.getValor().getConteudoFormatado());
			 }
		 }

		return valorTotal;
	}

	//<editor-fold defaultstate="collapsed" desc="Getters">
	/**
	 * Obtém o nome do mês referenciado pelo objeto. 
	 * 
	 * @return Objeto Alfa contendo o nome do mês referenciado.
	 */
	public Alfa getNomeMes()
	{
		return nomeMes;
	}

	/**
	 * Obtém a soma dos valores das contas de código iniciado por 10.
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalRendTrabNaoAssPF()
	{
		return totalRendTrabNaoAssPF;
	}

	/**
	 * Obtém a soma dos valores das contas de código iniciado por 20.
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalRendTrabNaoAssPJ()
	{
		return totalRendTrabNaoAssPJ;
	}

	/**
	 * Obtém a soma dos valores das contas de código 3001.
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalRendTrabNaoAssExt()
	{
		return totalRendTrabNaoAssExt;
	}

	/**
	 * Obtém a soma dos valores das contas de código 3002.
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalRendExtOutros()
	{
		return totalRendExtOutros;
	}

	/**
	 * Obtém o total de receita por mês (soma dos tipos de conta 1, 2 e 3) usado para comparar com as despesas dedutíveis e definir o limite para o livro caixa.
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalLimiteLivroCaixa()
	{
		return totalLimiteLivroCaixa;
	}

	/**
	 * Obtém o total das despesas dedutíveis por mês
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalDespDedutiveis()
	{
		return totalDespDedutiveis;
	}

	/**
	 * Obtém o total de despesas não dedutíveis por mês
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getTotalDespNaoDedutiveis()
	{
		return totalDespNaoDedutiveis;
	}

	/**
	 * Obtém o total de despesas dedutíveis do mês atual
	 * 
	 * @return Objeto Valor.
	 */
	public Valor getDespesasDedutiveisMes()
	{
		return despesasDedutiveisMes;
	}

	/**
	 * Obtém o valor do excesso a ser utilizado no mês seguinte
	 *
	 * @return Objeto Valor.
	 */
	public Valor getExcessoMesSeguinte()
	{
		return excessoMesSeguinte;
	}

	/**
	 * Obtém o valor da dedução do livro caixa no mês
	 *
	 * @return Objeto Valor.
	 */
	public Valor getValorDeducaoLivroCaixa()
	{
		return valorDeducaoLivroCaixa;
	}

	/**
	 * Obtém o valor do excesso do mês anterior
	 *
	 * @return Objeto Valor.
	 */
	public Valor getExcessoMesAnterior()
	{
		return excessoMesAnterior;
	}
	//</editor-fold>

	/**
	 * Obtém as contas cujo código começa com 1
	 *
	 * @return Objeto ArrayList.
	 */
	public ArrayList<Conta> getContas1000()
	{
		ArrayList<Conta> lista = new ArrayList<Conta>();

		// Any code whose unformatted text starts with "1" qualifies, which is wider than the "10"
		// prefix that atualizaTotalConta sums into C1.
		for (Conta c : (List<Conta>) (List) this.itens())
		{
			Conta conta = c;

			 if (conta.getCodTipoContaSelecao().naoFormatado().startsWith("1"))
			 {
				 lista.add(conta);
			 }
		 }

		return lista;
	}

	//<editor-fold defaultstate="collapsed" desc="Métodos de gerenciamento dos objetos contidos na lista">
	/**
	 * Whether the open declaration keeps the livro caixa ("S"): only then do insertions and
	 * removals change the month's totals.
	 */
	private static boolean livroCaixaEmUso()
	{
		return CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto() != null && CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto().getUtilizacaoLivroCaixa().asString().equals("S");
	}

	/**
	 * Implementa a lógica de remoção de objetos da coleção.
	 * <p>
	 * Remove os observadores e atualiza as somas das propriedades quantitativas.
	 */
	public void objetoARemover(Object objeto)
	{
		Conta conta;
		conta = (Conta) objeto;

		// The subtraction uses the account's current code and value, so it must run while they
		// still match what was added. Observers are detached only afterwards.
		if (livroCaixaEmUso())
		{
			this.atualizaTotalConta(conta.getCodTipoContaSelecao().asString(), conta.getValor(), '-');
		}
		
		// Removendo observadores (JEditCampo)
		conta.removeObservadores(new Class[] { JEditCampo.class });

		// Retira os observadores anônimos vinculados a JComponent
		conta.removeObservadoresAnonimosDesnecessarios(JComponent.class);
	}

	/**
	 * Permite associar as alterações feitas a um objeto da coleção com
	 * mudanças de outras classes.
	 *
	 * @param parItem Objeto colocado como último item da lista.
	 */
	@Override
	public void objetoInserido(Conta parItem)
	{
		// Name, declaration and Ficha are assigned whether or not the livro caixa is in use. The
		// Ficha reads numMes, so setNumMes must already have run or the sigla becomes "***".
		Conta item = (Conta) parItem;

		// Recuperando o nome do mês
		item.getNomeMes().setConteudo(this.getNomeMes());

		// Assinalando DeclaracaoCarneLeao a item
		item.setDeclaracaoCarneLeao(declaracaoCarneLeao);

		// Assinalando Ficha pertencente ao item
		item.setFicha(PainelDadosEscrituracao.NOME_FICHA + " - " + MesEscrituracao.obterSiglaMes(this.getNumMes()));

		// Implementa a lógica de adição
		if (livroCaixaEmUso())
		{
			// Inicializando as propriedades totalizadoras da conta da somatória
			// com zero
			if (recuperarLista().size() == 1)
			{
				// size() already counts the item just inserted, so 1 means this is the month's
				// first account and the totals start from zero. C9 is not reset, so the excess
				// brought from the previous month survives and C11 to C13 start from it.
				getTotalRendTrabNaoAssPF().setConteudo("0"); // (C1)
				getTotalRendTrabNaoAssPJ().setConteudo("0"); // (C2+C3)
				getTotalRendTrabNaoAssPJSemIR().setConteudo("0"); // (C2)
				getTotalRendTrabNaoAssPJComIR().setConteudo("0"); // (C3)
				getTotalRendTrabNaoAssExt().setConteudo("0"); // (C4)
				getTotalRendExtOutros().setConteudo("0"); // (C5)
				getTotalLimiteLivroCaixa().setConteudo("0"); // (C6)
				getTotalDespDedutiveis().setConteudo("0"); // (C7)
				getTotalDespNaoDedutiveis().setConteudo("0"); // (C8)
				getDespesasDedutiveisMes().setConteudo("0"); // (C10)
				getTotalExcessoEdespesasDedutiveis().setConteudo(calculaTotalExcessoEdespesasDedutiveis()); // (C11)
				getExcessoMesSeguinte().setConteudo(calculaExcessoMesSeguinte()); // (C12)
				getValorDeducaoLivroCaixa().setConteudo(calculaValorDeducaoLivroCaixa()); // (C13)

				// Iniciando propriedades de outros objetos relacionados

				declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).getTrabalhoNaoAssalariado().setConteudo("0"); // (1)

				// Only statement fields (1), (4) and (5) of this month are zeroed here; the PJ
				// field is not reset.
				declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo("0"); // (4)

				declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendRecebidosExteriorOutros().setConteudo("0"); // (5)
			}

			// Implementa a somatória nas propriedades da classe
			this.atualizaTotalConta(item.getCodTipoContaSelecao().asString(), item.getValor(), '+');
		}

		// inclui o observador no valor do item, a fim de atualizar o total sempre 
		// que houver alterações em seu valor
		item.getValor().addObservador(new ObservadorValorConta(this, item));
	}

	/**
	 * Utilizar em operações de atualização das contas
	 * (Remoção, alteração de código e valor)
	 * 
	 * @param pCodigo: Código a ser adicionado, atualizado ou removido
	 * @param pValor: Valor da conta
	 * @param pOperacao: Sinal '-' ou '+' para remoção ou adição
	 */
	public void atualizaTotalConta(String pCodigo, Valor pValor, char pOperacao)
	{
		// Atualiza Soma para o grupo de contas (1)
		if (pCodigo.startsWith("1000".substring(0, 2)))
		{
			// Atualiza o total deste grupo de contas no mês
			this.getTotalRendTrabNaoAssPF().append(pOperacao, pValor);
			// pOperacao is '+' on insertion and '-' on removal. "1000".substring(0, 2) is "10", so
			// only codes starting with "10" land here. TrabalhoNaoAssalariado is always C1 + C2,
			// so both this branch and the 2501 branch rewrite it.
			declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).getTrabalhoNaoAssalariado().setConteudo(this.getTotalRendTrabNaoAssPF().operacao('+', this.getTotalRendTrabNaoAssPJSemIR()));
		} else
			// Atualiza Soma para o grupo de contas (2)
			if (pCodigo.startsWith("2000".substring(0, 2)))
			{
				// "2000".substring(0, 2) is "20". Codes 2501 and 2502 start with "25", so they
				// skip this branch and reach their exact matches below.
				this.getTotalRendTrabNaoAssPJ().append(pOperacao, pValor);

				declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendPJTrabNaoAss().setConteudo(this.getTotalRendTrabNaoAssPJ());
			} else
			{
				// Atualiza Soma para o código de conta (2501)
				if (pCodigo.equals("2501"))
				{
					// Code 2501 feeds both statement fields: TrabalhoNaoAssalariado as C1 + C2,
					// and the PJ field as C2 + C3.
					this.getTotalRendTrabNaoAssPJSemIR().append(pOperacao, pValor);

					declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).getTrabalhoNaoAssalariado().setConteudo(this.getTotalRendTrabNaoAssPF().operacao('+', this.getTotalRendTrabNaoAssPJSemIR()));
					declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendPJTrabNaoAss().setConteudo(this.getTotalRendTrabNaoAssPJSemIR().operacao('+', this.getTotalRendTrabNaoAssPJComIR()));
				} else
					// Atualiza Soma para o código de conta (2502)
					if (pCodigo.equals("2502"))
					{
						// Code 2502 changes only the PJ field, again written as C2 + C3.
						this.getTotalRendTrabNaoAssPJComIR().append(pOperacao, pValor);

					declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendPJTrabNaoAss().setConteudo(this.getTotalRendTrabNaoAssPJSemIR().operacao('+', this.getTotalRendTrabNaoAssPJComIR()));
					} else
						// Atualiza Soma para o código de conta (3001)
						if (pCodigo.equals("3001"))
						{
							// Code 3001 goes to C4 and statement field (4); 3002 below goes to C5
							// and field (5).
							this.getTotalRendTrabNaoAssExt().append(pOperacao, pValor);

							declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(this.getTotalRendTrabNaoAssExt());
						} else
							// Atualiza Soma para o código de conta (3002)
							if (pCodigo.equals("3002"))
							{
								this.getTotalRendExtOutros().append(pOperacao, pValor);

								declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(this.getNumMes()).get_rendRecebidosExteriorOutros().setConteudo(this.getTotalRendExtOutros());
							} else
								// Atualiza Soma para o grupo de contas (4)
								if (pCodigo.startsWith("4000".substring(0, 1)))
								{
									// "4000".substring(0, 1) is "4", so any code starting with 4
									// lands here, and C10 is overwritten to mirror C7 after every
									// change. A code matching no branch, such as 3003 or one
									// starting with 11, changes no total.
									this.getTotalDespDedutiveis().append(pOperacao, pValor);
									this.getDespesasDedutiveisMes().setConteudo(this.getTotalDespDedutiveis().getConteudo()); // (C10)
								} else
									// Atualiza Soma para o grupo de contas (5)
									if (pCodigo.startsWith("5000".substring(0, 1)))
									{
										// Codes starting with 5 update only C8 and never reach the
										// statement.
										this.getTotalDespNaoDedutiveis().append(pOperacao, pValor);
									}
			}
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Setters">
	/**
	 * @return o número do mês
	 */
	public int getNumMes()
	{
		return numMes;
	}

	/**
	 * @param numMes
	 * o número do mês
	 */
	public void setNumMes(int numMes)
	{
		// nomeMes holds the number as text, for example 3 gives "3". objetoInserido copies it into
		// each account, so the month must be set before accounts are inserted.
		this.numMes = numMes;
		this.nomeMes.setConteudo(String.valueOf(numMes));
	}

	/**
	 * Obtém a soma do excesso do mês anterior com as despesas dedutíveis do mês
	 * 
	 * @return Objeto Valor
	 */
	public Valor getTotalExcessoEdespesasDedutiveis()
	{
		return totalExcessoEdespesasDedutiveis;
	}

	/**
	 * Atualiza o total de rendimentos do código de conta 2501
	 * 
	 * @param _rendimentoPJSemIR: Objeto Valor
	 */
	public void setTotalRendTrabNaoAssPJSemIR(Valor _rendimentoPJSemIR)
	{
		// This replaces the held object; the observer registered in the constructor stays on the
		// previous instance.
		this.totalRendTrabNaoAssPJSemIR = _rendimentoPJSemIR;
	}

	/**
	 * Obtém o total de rendimentos do código de conta 2501
	 * 
	 * @return Objeto Valor
	 */
	public Valor getTotalRendTrabNaoAssPJSemIR()
	{
		return totalRendTrabNaoAssPJSemIR;
	}

	/**
	 * Obtém o total de rendimentos do código de conta 2502
	 * 
	 * @return Objeto Valor
	 */
	public Valor getTotalRendTrabNaoAssPJComIR()
	{
		return totalRendTrabNaoAssPJComIR;
	}

	/**
	 * Atualiza o total de rendimentos do código de conta 2502
	 * 
	 * @param _rendimentoPJSemIR: Objeto Valor
	 */
	public void setTotalRendTrabNaoAssPJComIR(Valor _rendimentoPJSemIR)
	{
		// This replaces the held object; the observer registered in the constructor stays on the
		// previous instance.
		this.totalRendTrabNaoAssPJComIR = _rendimentoPJSemIR;
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Métodos Estáticos">
	/**
	 * Obtém o nome do mês por extenso a partir da sigla do mês (janeiro, fevereiro...)
	 * 
	 * @param pSiglaMes: Sigla do mês
	 */
	public static String obterNomeMesExtenso(String pSiglaMes)
	{
		String nomeMesExtenso;

		// Siglas are matched exactly and in uppercase. Any other text returns "***", and a null
		// sigla throws NullPointerException.
		if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_JANEIRO))
		{
			nomeMesExtenso = "janeiro";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_FEVEREIRO))
		{
			nomeMesExtenso = "fevereiro";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_MARCO))
		{
			nomeMesExtenso = "mar\u00e7o";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_ABRIL))
		{
			nomeMesExtenso = "abril";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_MAIO))
		{
			nomeMesExtenso = "maio";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_JUNHO))
		{
			nomeMesExtenso = "junho";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_JULHO))
		{
			nomeMesExtenso = "julho";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_AGOSTO))
		{
			nomeMesExtenso = "agosto";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_SETEMBRO))
		{
			nomeMesExtenso = "setembro";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_OUTUBRO))
		{
			nomeMesExtenso = "outubro";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_NOVEMBRO))
		{
			nomeMesExtenso = "novembro";
		} else if (pSiglaMes.equals(MesEscrituracao.NOME_ABA_DEZEMBRO))
		{
			nomeMesExtenso = "dezembro";
		} else
		{
			nomeMesExtenso = "***";
		}

		return nomeMesExtenso;
	}

	/**
	 * Obtém o nome do mês por extenso a partir do número do mês (janeiro, fevereiro...)
	 * 
	 * @param pNumeroMes: Número do mês
	 */
	public static String obterNomeMesExtenso(int pNumeroMes)
	{
		String nomeMesExtenso;

		// Numbers outside 1 to 12, including numMes's default of 0, return "***".
		if (pNumeroMes == 1)
		{
			nomeMesExtenso = "janeiro";
		} else if (pNumeroMes == 2)
		{
			nomeMesExtenso = "fevereiro";
		} else if (pNumeroMes == 3)
		{
			nomeMesExtenso = "mar\u00e7o";
		} else if (pNumeroMes == 4)
		{
			nomeMesExtenso = "abril";
		} else if (pNumeroMes == 5)
		{
			nomeMesExtenso = "maio";
		} else if (pNumeroMes == 6)
		{
			nomeMesExtenso = "junho";
		} else if (pNumeroMes == 7)
		{
			nomeMesExtenso = "julho";
		} else if (pNumeroMes == 8)
		{
			nomeMesExtenso = "agosto";
		} else if (pNumeroMes == 9)
		{
			nomeMesExtenso = "setembro";
		} else if (pNumeroMes == 10)
		{
			nomeMesExtenso = "outubro";
		} else if (pNumeroMes == 11)
		{
			nomeMesExtenso = "novembro";
		} else if (pNumeroMes == 12)
		{
			nomeMesExtenso = "dezembro";
		} else
		{
			nomeMesExtenso = "***";
		}

		return nomeMesExtenso;
	}

	/**
	 * Obtém a sigla do mês
	 * 
	 * @param pNumeroMes: Número do mês
	 */
	public static String obterSiglaMes(int pNumeroMes)
	{
		String siglaMes;

		// Outside 1 to 12 the result is "***", which then appears in the Ficha name.
		if (pNumeroMes == 1) // Janeiro
		{
			siglaMes = MesEscrituracao.NOME_ABA_JANEIRO;
		} else if (pNumeroMes == 2) // Fevereiro
		{
			siglaMes = MesEscrituracao.NOME_ABA_FEVEREIRO;
		} else if (pNumeroMes == 3) // Março
		{
			siglaMes = MesEscrituracao.NOME_ABA_MARCO;
		} else if (pNumeroMes == 4) // Abril
		{
			siglaMes = MesEscrituracao.NOME_ABA_ABRIL;
		} else if (pNumeroMes == 5) // Maio
		{
			siglaMes = MesEscrituracao.NOME_ABA_MAIO;
		} else if (pNumeroMes == 6) // Junho
		{
			siglaMes = MesEscrituracao.NOME_ABA_JUNHO;
		} else if (pNumeroMes == 7) // Julho
		{
			siglaMes = MesEscrituracao.NOME_ABA_JULHO;
		} else if (pNumeroMes == 8) // Agosto
		{
			siglaMes = MesEscrituracao.NOME_ABA_AGOSTO;
		} else if (pNumeroMes == 9) // Setembro
		{
			siglaMes = MesEscrituracao.NOME_ABA_SETEMBRO;
		} else if (pNumeroMes == 10) // Outubro
		{
			siglaMes = MesEscrituracao.NOME_ABA_OUTUBRO;
		} else if (pNumeroMes == 11) // Novembro
		{
			siglaMes = MesEscrituracao.NOME_ABA_NOVEMBRO;
		} else if (pNumeroMes == 12) // Dezembro
		{
			siglaMes = MesEscrituracao.NOME_ABA_DEZEMBRO;
		} else
		{
			siglaMes = "***";
		}

		return siglaMes;
	}
	//</editor-fold>

	/**
	 * Remove da coleção as contas sem conteúdo.
	 */
	public void removerContasEmBranco()
	{
		// Deleting through the iterator's remove lets the loop drop items while walking itens().
		for (Iterator iterator = this.itens().iterator(); iterator.hasNext();)
		{
			Conta conta = (Conta) iterator.next();

			if (conta.isEmpty())
			{
				iterator.remove();
			}
		}
	}
}
