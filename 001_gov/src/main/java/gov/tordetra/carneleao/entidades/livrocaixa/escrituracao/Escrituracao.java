/*
 * Holds the cash book's twelve monthly ledgers and the chart of accounts their entries are coded
 * against. The constructor creates the months and numbers them 1 to 12. It links each month's
 * next-month excess to an observer that also knows the following month, and registers one shared
 * insertion observer on every month. Lookup helpers turn a tab abbreviation or a month number into
 * one of these months. Chart methods load, extend and prune the list of ItemPlanoContas; the
 * matching delete methods remove entries with the affected type codes from all twelve months.
 * recalculaTotalizadores clears a declaration's derived totals and re-fires value observers so
 * they are recomputed.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;
import classes.TabelasBasicas;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Contém os dados do Livro Caixa. Cada mês de escrituração está segregado
 */
public class Escrituracao extends ObjetoNegocio {

    /**
     * Starts empty; obterPlanoDeContasUtilizado loads the default table into it on first use.
     */
    private ColecaoPlanoContas colecaoPlanoContas = new ColecaoPlanoContas();

    protected MesEscrituracao janeiro;
    protected MesEscrituracao fevereiro;
    protected MesEscrituracao marco;
    protected MesEscrituracao abril;
    protected MesEscrituracao maio;
    protected MesEscrituracao junho;
    protected MesEscrituracao julho;
    protected MesEscrituracao agosto;
    protected MesEscrituracao setembro;
    protected MesEscrituracao outubro;
    protected MesEscrituracao novembro;
    protected MesEscrituracao dezembro;

    /**
     * The same twelve objects as the fields, in calendar order, so index 0 is January and index 11
     * is December.
     */
    private MesEscrituracao[] meses;

    /**
     * A weak reference lets the declaration be collected once nothing else holds it; after that,
     * get() returns null.
     */
    private WeakReference<DeclaracaoCarneLeao> declaracaoCarneLeao;

    public Escrituracao(DeclaracaoCarneLeao declaracaoCarneLeao) {
        this.declaracaoCarneLeao = new WeakReference<DeclaracaoCarneLeao>(declaracaoCarneLeao);

        janeiro = new MesEscrituracao(declaracaoCarneLeao);
        fevereiro = new MesEscrituracao(declaracaoCarneLeao);
        marco = new MesEscrituracao(declaracaoCarneLeao);
        abril = new MesEscrituracao(declaracaoCarneLeao);
        maio = new MesEscrituracao(declaracaoCarneLeao);
        junho = new MesEscrituracao(declaracaoCarneLeao);
        julho = new MesEscrituracao(declaracaoCarneLeao);
        agosto = new MesEscrituracao(declaracaoCarneLeao);
        setembro = new MesEscrituracao(declaracaoCarneLeao);
        outubro = new MesEscrituracao(declaracaoCarneLeao);
        novembro = new MesEscrituracao(declaracaoCarneLeao);
        dezembro = new MesEscrituracao(declaracaoCarneLeao);

        janeiro.setNumMes(1);
        fevereiro.setNumMes(2);
        marco.setNumMes(3);
        abril.setNumMes(4);
        maio.setNumMes(5);
        junho.setNumMes(6);
        julho.setNumMes(7);
        agosto.setNumMes(8);
        setembro.setNumMes(9);
        outubro.setNumMes(10);
        novembro.setNumMes(11);
        dezembro.setNumMes(12);

        // Eleven links chain January through December. December has no successor, so its excess is
        // not observed here.
        adicionaObservadorExcessoMesSeguinte(janeiro, fevereiro);
        adicionaObservadorExcessoMesSeguinte(fevereiro, marco);
        adicionaObservadorExcessoMesSeguinte(marco, abril);
        adicionaObservadorExcessoMesSeguinte(abril, maio);
        adicionaObservadorExcessoMesSeguinte(maio, junho);
        adicionaObservadorExcessoMesSeguinte(junho, julho);
        adicionaObservadorExcessoMesSeguinte(julho, agosto);
        adicionaObservadorExcessoMesSeguinte(agosto, setembro);
        adicionaObservadorExcessoMesSeguinte(setembro, outubro);
        adicionaObservadorExcessoMesSeguinte(outubro, novembro);
        adicionaObservadorExcessoMesSeguinte(novembro, dezembro);
        
        // A single observer instance is shared by all months and is registered for the
        // "ObjetoInserido" event.
        ObservadorInsercaoLancamento observadorInsercaoLancamento = new ObservadorInsercaoLancamento(this);
        janeiro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        fevereiro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        marco.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        abril.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        maio.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        junho.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        julho.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        agosto.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        setembro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        outubro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        novembro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        dezembro.addObservador("ObjetoInserido", observadorInsercaoLancamento);
        
        // The array is built last, after every month is numbered and wired to its observers.
        meses = new MesEscrituracao[] { janeiro, fevereiro, marco, abril, maio, junho, julho, agosto, setembro,
                outubro, novembro, dezembro };
    }

    /**
     * The observer is attached to the source month's excess field and receives this ledger, the
     * destination month and the source month.
     */
    private void adicionaObservadorExcessoMesSeguinte(MesEscrituracao origem, MesEscrituracao destino) {
        origem.getExcessoMesSeguinte().addObservador(new ObservadorExcessoMesSeguinte(this, destino, origem));
    }

    /**
     * Each call builds a new collection of the twelve months in calendar order. Adding to it or
     * removing from it leaves this ledger's fields unchanged.
     */
    public Colecao<MesEscrituracao> getColecaoEscrituracao() {
        Colecao<MesEscrituracao> retorno = new Colecao<MesEscrituracao>() {
        };

        retorno.add(janeiro);
        retorno.add(fevereiro);
        retorno.add(marco);
        retorno.add(abril);
        retorno.add(maio);
        retorno.add(junho);
        retorno.add(julho);
        retorno.add(agosto);
        retorno.add(setembro);
        retorno.add(outubro);
        retorno.add(novembro);
        retorno.add(dezembro);

        return retorno;
    }

    public MesEscrituracao getJaneiro() {
        return janeiro;
    }

    public MesEscrituracao getFevereiro() {
        return fevereiro;
    }

    public MesEscrituracao getMarco() {
        return marco;
    }

    public MesEscrituracao getAbril() {
        return abril;
    }

    public MesEscrituracao getMaio() {
        return maio;
    }

    public MesEscrituracao getJunho() {
        return junho;
    }

    public MesEscrituracao getJulho() {
        return julho;
    }

    public MesEscrituracao getAgosto() {
        return agosto;
    }

    public MesEscrituracao getSetembro() {
        return setembro;
    }

    public MesEscrituracao getOutubro() {
        return outubro;
    }

    public MesEscrituracao getNovembro() {
        return novembro;
    }

    public MesEscrituracao getDezembro() {
        return dezembro;
    }

    public MesEscrituracao[] getMeses() {
        return meses;
    }

    /**
     * Returns one merged Conta per payer CPF, beneficiary CPF, month and year for the code-1000
     * entries of each month. The result is empty when the income origin is "3". The declaration is
     * read through the weak reference.
     */
    public Colecao<Conta> getLancamentosParaIRPF() {
        boolean isTrabalhoNaoAssalariado = declaracaoCarneLeao.get().getIdentificacao().getOrigemRendimentos()
                .naoFormatado().equals("3");

        Colecao<Conta> retorno = new Colecao<Conta>() {
        };

        // Merging runs for every income origin other than "3".
        if (!isTrabalhoNaoAssalariado) {
            Conta contagem;
            MesEscrituracao[] meses = getMeses();

            for (MesEscrituracao mes : meses) {
                // The map is rebuilt for each ledger month, so groups from different months are
                // never merged.
                HashMap<String, Conta> contas = new HashMap<String, Conta>();
                for (Conta conta : mes.getContas1000()) {

                    // The key joins the unformatted payer CPF, the unformatted beneficiary CPF,
                    // and the month and year of the entry's date, separated by "#". For example,
                    // two entries of 100 and 50 with the same payer and beneficiary in the same
                    // month produce one Conta worth 150.
                    contagem = contas.get(conta.getCpfTitularPagamento().naoFormatado() + "#"
                            + conta.getCpfBeneficiarioServico().naoFormatado() + "#" + conta.getData().getMes() + "#"
                            + conta.getData().getAno());

                    if (contagem != null) {
                        // The new entry's value is added to the group's running total.
                        contagem.getValor().append('+', conta.getValor());
                    } else {
                        // The first entry of a group supplies the copy's CPFs, date, history, type
                        // and flags. Later entries in the group add only their values.
                        contagem = new Conta();

                        contagem.getCpfTitularPagamento().setConteudo(conta.getCpfTitularPagamento());
                        contagem.getCpfBeneficiarioServico().setConteudo(conta.getCpfBeneficiarioServico());
                        contagem.getData().setConteudo(conta.getData());
                        // Month and year are concatenated with no separator.
                        contagem.getDataMesAno().setConteudo(conta.getData().getMes() + "" + conta.getData().getAno());

                        contagem.getHistorico().setConteudo(conta.getHistorico());
                        // The option table of the type selector is copied before the selected code
                        // is set on the copy.
                        contagem.getCodTipoContaSelecao().setColecaoElementoTabela(
                                conta.getCodTipoContaSelecao().getColecaoElementoTabela());
                        contagem.getCodTipoContaSelecao().setConteudo(conta.getCodTipoContaSelecao());
                        contagem.getIndBeneficiarioNaoPossuiCPF()
                                .setConteudo(conta.getIndBeneficiarioNaoPossuiCPF());
                        contagem.getIndTitularEhBeneficiario().setConteudo(conta.getIndTitularEhBeneficiario());

                        contagem.getValor().setConteudo(conta.getValor());

                        // This key is rebuilt from the copy's fields. Because those fields were
                        // just copied, it equals the lookup key above.
                        contas.put(contagem.getCpfTitularPagamento().naoFormatado() + "#"
                                + contagem.getCpfBeneficiarioServico().naoFormatado() + "#" + contagem.getData().getMes()
                                + "#" + contagem.getData().getAno(), contagem);
                    }
                }
                // A month's groups come out in HashMap order, so their order within the month is
                // not fixed.
                if (contas.size() > 0) {
                    retorno.itens().addAll(contas.values());
                }
            }
        }

        return retorno;
    }

    /**
     * @return the colecaoPlanoContas
     */
    public ColecaoPlanoContas getColecaoPlanoContas() {
        return colecaoPlanoContas;
    }

    /**
     * Popula o ColecaoPlanoContas com o plano de contas padrao
     */
    public void criarPlanoDeContasPadrao() {

        // The choice of table reads the facade's current declaration, not the weak reference.
        // Formatted origin "1" selects the office chart; every other origin selects the general
        // chart.
        List<ElementoTabela> planoContas = null;
        if (CarneLeaoFacade.getInstancia().getDeclaracao().getIdentificacao().getOrigemRendimentos()
                .getConteudoFormatado().equals("1")) {
            planoContas = TabelasBasicas.loadOfficeChartAccounts();
        } else {
            planoContas = TabelasBasicas.loadChartAccounts();
        }

        // Table columns are 0 subcode, 1 code, 2 title, 3 subtitle. Items are appended, so a
        // second call adds the whole table again.
        for (ElementoTabela p : planoContas) {
            ItemPlanoContas item = new ItemPlanoContas();
            item.getCodigo().setConteudo(p.getConteudo(1));
            item.getSubCodigo().setConteudo(p.getConteudo(0));
            item.getTitulo().setConteudo(p.getConteudo(2));
            item.getSubTitulo().setConteudo(p.getConteudo(3));
            getColecaoPlanoContas().recuperarLista().add(item);
        }
    }

    /**
     * Retorna a versão para a tabela do plano de contas instanciado
     * 
     * @return Lista de Elemento de Tabela
     */
    public ArrayList<ElementoTabela> obterPlanoDeContasUtilizado() {
        // The default chart is loaded only when the list is empty, so an existing chart, including
        // added items, is kept.
        if (getColecaoPlanoContas().recuperarLista().size() == 0) {
            criarPlanoDeContasPadrao();
        }

        return getColecaoPlanoContas().getPlanoDeContas();
    }

    /**
     * Obter a descricao de um tipo de conta pelo seu codigo
     * 
     * @param codigo
     *            subcódigo do tipo de conta
     * @return subtítulo da conta, ou null se não encontrada
     */
    public String obterDescricaoTipoContaPorCodigo(String codigo) {
        // Returns the column-3 subtitle of the first row whose column 0 equals codigo. It returns
        // null when nothing matches or the chart is empty, because this method does not load the
        // default chart.
        String subTitulo = null;

        for (ElementoTabela e : getColecaoPlanoContas().getPlanoDeContas()) {
            if (((ElementoTabela) e).getConteudo(0).equals(codigo)) {
                subTitulo = ((ElementoTabela) e).getConteudo(3);
                break;
            }
        }

        return subTitulo;
    }

    /**
     * Retorna o MesEscrituracao dependendo da aba que estiver ativa (JAN, FEV,
     * MAR, ... DEZ)
     * 
     * @param abaSelecionada
     * @return MesEscrituracao
     */
    public MesEscrituracao obterMesEscrituracaoAbaSelecionada(String abaSelecionada) {
        // Matching is case-sensitive on the twelve Portuguese abbreviations. Any other text
        // returns null, and a null argument also ends as null through the caught
        // NullPointerException.
        MesEscrituracao mesEscrituracao = null;

        try {
            if (abaSelecionada.equals("JAN")) {
                mesEscrituracao = janeiro;
            } else if (abaSelecionada.equals("FEV")) {
                mesEscrituracao = fevereiro;
            } else if (abaSelecionada.equals("MAR")) {
                mesEscrituracao = marco;
            } else if (abaSelecionada.equals("ABR")) {
                mesEscrituracao = abril;
            } else if (abaSelecionada.equals("MAI")) {
                mesEscrituracao = maio;
            } else if (abaSelecionada.equals("JUN")) {
                mesEscrituracao = junho;
            } else if (abaSelecionada.equals("JUL")) {
                mesEscrituracao = julho;
            } else if (abaSelecionada.equals("AGO")) {
                mesEscrituracao = agosto;
            } else if (abaSelecionada.equals("SET")) {
                mesEscrituracao = setembro;
            } else if (abaSelecionada.equals("OUT")) {
                mesEscrituracao = outubro;
            } else if (abaSelecionada.equals("NOV")) {
                mesEscrituracao = novembro;
            } else if (abaSelecionada.equals("DEZ")) {
                mesEscrituracao = dezembro;
            }
        } catch (NullPointerException e) {
        }

        return mesEscrituracao;
    }

    /**
     * Retorna o MesEscrituracao dependendo do mes desejado
     * 
     * @param mes
     * @return MesEscrituracao
     */
    public MesEscrituracao obterMesEscrituracaoPorNumeroMes(int mes) {
        // A number outside 1 to 12 leaves the result null.
        MesEscrituracao mesEscrituracao = null;

        try {
            if (mes == 1) {
                mesEscrituracao = janeiro;
            } else if (mes == 2) {
                mesEscrituracao = fevereiro;
            } else if (mes == 3) {
                mesEscrituracao = marco;
            } else if (mes == 4) {
                mesEscrituracao = abril;
            } else if (mes == 5) {
                mesEscrituracao = maio;
            } else if (mes == 6) {
                mesEscrituracao = junho;
            } else if (mes == 7) {
                mesEscrituracao = julho;
            } else if (mes == 8) {
                mesEscrituracao = agosto;
            } else if (mes == 9) {
                mesEscrituracao = setembro;
            } else if (mes == 10) {
                mesEscrituracao = outubro;
            } else if (mes == 11) {
                mesEscrituracao = novembro;
            } else if (mes == 12) {
                mesEscrituracao = dezembro;
            }
        } catch (NullPointerException e) {
        }

        return mesEscrituracao;
    }

    /**
     * Retorna o número do mês dependendo da aba (MesEscrituracao)
     * 
     * @param abaSelecionada
     * @return String (MES)
     */
    public static String obterNumMesPorAba(String abaSelecionada) {
        // Returns a two-digit month string, for example "ABR" gives "04". Unknown text returns
        // null. Unlike the instance lookup, a null argument throws NullPointerException here
        // because nothing catches it.
        String mes = null;

        if (abaSelecionada.equals("JAN")) {
            mes = "01";
        } else if (abaSelecionada.equals("FEV")) {
            mes = "02";
        } else if (abaSelecionada.equals("MAR")) {
            mes = "03";
        } else if (abaSelecionada.equals("ABR")) {
            mes = "04";
        } else if (abaSelecionada.equals("MAI")) {
            mes = "05";
        } else if (abaSelecionada.equals("JUN")) {
            mes = "06";
        } else if (abaSelecionada.equals("JUL")) {
            mes = "07";
        } else if (abaSelecionada.equals("AGO")) {
            mes = "08";
        } else if (abaSelecionada.equals("SET")) {
            mes = "09";
        } else if (abaSelecionada.equals("OUT")) {
            mes = "10";
        } else if (abaSelecionada.equals("NOV")) {
            mes = "11";
        } else if (abaSelecionada.equals("DEZ")) {
            mes = "12";
        }

        return mes;
    }

    /**
     * Recalcula os totalizadores da apuração e da escrituração da declaração
     * corrente
     */
    public void recalculaTotalizadores() {
        // Passing null makes the overload use the facade's current declaration.
        recalculaTotalizadores(null);
    }

    /**
     * Recalcula os totalizadores da apuração e da escrituração
     * 
     * @param declaracao 
     *            a declaracao que será atualizada; se nula, usa a declaração
     *            corrente
     */
    public void recalculaTotalizadores(DeclaracaoCarneLeao declaracao) {
        // The ledger cleared below is the chosen declaration's own Escrituracao, which may be a
        // different object from this one.
        DeclaracaoCarneLeao declaracaoCorrente;
        if (declaracao == null) {
            declaracaoCorrente = CarneLeaoFacade.getInstancia().getDeclaracao();
        }
        else
            declaracaoCorrente = declaracao;


        // ======================================= APURACAO
        DemonstrativoApuracao apuracao = declaracaoCorrente.getDemonstrativoApuracao();

        // Four assessment fields are cleared in every assessment month before any ledger observer
        // fires, so the recomputation starts from empty values.
        for (MesApuracao mes : apuracao.getMeses()) {
            mes.get_rendRecebidoExteriorTrabNaoAssalariado().clear();
            mes.getTrabalhoNaoAssalariado().clear();
            mes.get_deducoesLivroCaixaMes().clear();
            mes.get_rendPJTrabNaoAss().clear();
        }

        // ======================================= ESCRITURACAO
        Escrituracao escrituracao = declaracaoCorrente.getEscrituracao();

        // Every derived total of each ledger month is cleared before that month's entries are
        // re-fired.
        for (MesEscrituracao mes : escrituracao.getColecaoEscrituracao().recuperarLista()) {
            mes.getDespesasDedutiveisMes().clear();
            mes.getExcessoMesSeguinte().clear();
            mes.getTotalDespDedutiveis().clear();
            mes.getTotalDespNaoDedutiveis().clear();
            mes.getTotalExcessoEdespesasDedutiveis().clear();
            mes.getTotalLimiteLivroCaixa().clear();
            mes.getTotalRendTrabNaoAssPJ().clear();
            mes.getTotalRendTrabNaoAssPJComIR().clear();
            mes.getTotalRendTrabNaoAssPJSemIR().clear();
            mes.getTotalRendimentosExterior().clear();

            mes.getTotalRendTrabNaoAssExt().clear();
            mes.getTotalRendExtOutros().clear();
            mes.getTotalRendTrabNaoAssPF().clear();

            // Re-firing each entry's value happens only after the month's totals are cleared, so
            // the recomputed totals come only from the entries currently in the list.
            for (Conta t : mes.recuperarLista()) {
                // Força o disparo dos observadores para recalcular os
                // totalizadores
                t.getValor().forcaDisparoObservadores();
            }

            // Fired after all of the month's entries, so it runs on totals that the entries'
            // observers have already rebuilt.
            mes.getDespesasDedutiveisMes().forcaDisparoObservadores();
        }
    }

    /**
     * Cria o item 2000 no plano de contas.
     */
    public void criarTipoConta2000() {
        // The chart item uses 2000 as both code and subcode.
        ItemPlanoContas item = new ItemPlanoContas();
        item.getCodigo().setConteudo("2000");
        item.getSubCodigo().setConteudo("2000");
        item.getTitulo().setConteudo(Mensagens.getMessage("codigo.2000.titulo"));
        item.getSubTitulo().setConteudo(Mensagens.getMessage("codigo.2000.subtitulo"));
        // The item is inserted at index 1, right after the first chart item. On an empty chart
        // this add throws IndexOutOfBoundsException.
        getColecaoPlanoContas().recuperarLista().add(1, item);
    }

    /**
     * Cria os itens 2501 e 2502 no plano de contas.
     */
    public void criarTipoConta2500() {
        ItemPlanoContas item2501 = new ItemPlanoContas();
        item2501.getCodigo().setConteudo("2500");
        item2501.getSubCodigo().setConteudo("2501");
        item2501.getTitulo().setConteudo(Mensagens.getMessage("codigo.2500.titulo"));
        item2501.getSubTitulo().setConteudo(Mensagens.getMessage("codigo.2501.subtitulo"));
        
        ItemPlanoContas item2502 = new ItemPlanoContas();
        item2502.getCodigo().setConteudo("2500");
        item2502.getSubCodigo().setConteudo("2502");
        item2502.getTitulo().setConteudo(Mensagens.getMessage("codigo.2500.titulo"));
        item2502.getSubTitulo().setConteudo(Mensagens.getMessage("codigo.2502.subtitulo"));
        
        // 2501 goes to index 1 and 2502 to index 2, both right after the first item. Calling this
        // again inserts duplicates.
        getColecaoPlanoContas().recuperarLista().add(1, item2501);
        getColecaoPlanoContas().recuperarLista().add(2, item2502);
    }

    /**
     * Apaga o campo 2000 do plano de contas
     */
    public void apagarPlanoContas2000() {
        // A negative index means no 2000 item was found. Entries coded 2000 are removed from the
        // months in either case.
        int indice = getColecaoPlanoContas().obterIndiceItemPlanoContas("2000");
        if (indice >= 0)
            getColecaoPlanoContas().recuperarLista().remove(indice);
        apagarContas2000();
    }

    /**
     * Apaga os campos 2501 e 2502 do plano de contas
     */
    public void apagarPlanoContas2500() {
        // The index of 2502 is looked up only after 2501 has been removed, so the shift caused by
        // that removal is already reflected.
        int indice2501 = getColecaoPlanoContas().obterIndiceItemPlanoContas("2501");
        if (indice2501 >= 0) {
            getColecaoPlanoContas().recuperarLista().remove(indice2501);
        }
        int indice2502 = getColecaoPlanoContas().obterIndiceItemPlanoContas("2502");
        if (indice2502 >= 0) {
            getColecaoPlanoContas().recuperarLista().remove(indice2502);
        }
        apagarContas2500();
    }

    /**
     * Apaga as contas1000 dentro dos meses da escrituração
     */
    public void apagarContas1000() {

        // Each month is reached through obterMesEscrituracaoPorNumeroMes. Removal goes through the
        // iterator so the list can change during traversal.
        for (int i = 1; i <= 12; i++) {
            Iterator iterator = obterMesEscrituracaoPorNumeroMes(i).recuperarLista().iterator();
            while (iterator.hasNext()) {
                Conta c = (Conta) iterator.next();

                // Only entries whose type code is exactly "1000" are removed.
                if (c.getCodTipoContaSelecao().asString().equals("1000")) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Apaga as contas2000 dentro dos meses da escrituração
     */
    public void apagarContas2000() {

        for (int i = 1; i <= 12; i++) {
            Iterator iterator = obterMesEscrituracaoPorNumeroMes(i).recuperarLista().iterator();
            while (iterator.hasNext()) {
                Conta c = (Conta) iterator.next();

                // Only entries whose type code is exactly "2000" are removed.
                if (c.getCodTipoContaSelecao().asString().equals("2000")) {
                    iterator.remove();
                }
            }
        }

    }

    /**
     * Apaga as contas2500 dentro dos meses da escrituração
     */
    public void apagarContas2500() {

        for (int i = 1; i <= 12; i++) {
            Iterator iterator = obterMesEscrituracaoPorNumeroMes(i).recuperarLista().iterator();
            while (iterator.hasNext()) {
                Conta c = (Conta) iterator.next();

                // This is a prefix match, so every code starting with "25", such as 2501 and 2502,
                // is removed.
                if (c.getCodTipoContaSelecao().asString().startsWith("25")) {
                    iterator.remove();
                }
            }
        }
    }
    

    /**
     * Apaga as contas3000 dentro dos meses da escrituração
     */
    public void apagarContas3000() {
        for (int i = 1; i <= 12; i++) {
            Iterator iterator = obterMesEscrituracaoPorNumeroMes(i).recuperarLista().iterator();
            while (iterator.hasNext()) {
                Conta c = (Conta) iterator.next();

                // This is a prefix match on "300", so every code that begins with those three
                // characters is removed.
                if (c.getCodTipoContaSelecao().asString().startsWith("300")) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Retorna uma colecao de plano de contas de acordo com o codigo das contas
     */
    public ColecaoPlanoContas obterColecaoPlanoContasCodigoEspecifico(String codigo) {

        ColecaoPlanoContas retorno;
        ItemPlanoContas item;
        // The new collection holds the same item objects as this chart, filtered by code and not
        // by subcode, in chart order.
        retorno = new ColecaoPlanoContas();

        for (Iterator it = this.colecaoPlanoContas.recuperarLista().iterator(); it.hasNext();) {
            item = (ItemPlanoContas) it.next();
            if (item.getCodigo().getConteudoFormatado().equals(codigo)) {
                retorno.recuperarLista().add(item);
            }
        }
        return retorno;
    }

    /**
     * Gerar o subcodigo de acordo com codigo passado
     */
    public String obterProximoCodigoPlanoContas(String codigo) {

        // Finds the first free subcode after codigo by walking the items with that code in list
        // order. A match equal to the candidate moves it up by one. A differing subcode at or
        // above the candidate stops the search, and one below it still moves it up. Example with
        // codigo 3000 and subcodes 3001, 3002 and 3004: the candidate goes 3001, 3002, 3003, then
        // 3004 is at least 3003, so "3003" is returned. Non-numeric input throws
        // NumberFormatException.
        int primeiroSubcodigo = Integer.valueOf(codigo).intValue() + 1;

        for (ItemPlanoContas item : this.colecaoPlanoContas.recuperarLista()) {
            if (!item.getCodigo().getConteudoFormatado().equals(codigo)) {
                continue;
            }

            if (item.getSubCodigo().getConteudoFormatado().equals(String.valueOf(primeiroSubcodigo))) {
                primeiroSubcodigo++;
            } else {
                if (Integer.valueOf(item.getSubCodigo().getConteudoFormatado()).intValue() >= primeiroSubcodigo) {
                    break;
                }
                primeiroSubcodigo++;
            }
        }

        return String.valueOf(primeiroSubcodigo);
    }

    /**
     * Verifica se existe lancamento para algum mes da escrituracao
     */
    public boolean existeLancamento() {
        // True as soon as any month holds at least one entry of any type.
        for (MesEscrituracao me : meses) {
            if (me.recuperarLista().size() > 0)
                return true;
        }

        return false;
    }

    /**
     * Verifica se existe lançamento em algum mês com o código de tipo de
     * conta definido pelo parâmetro codTipo.
     */
    public boolean existeLancamentoComSubCodigo(String codTipo) {
        // Compares the formatted type code exactly and stops at the first matching entry.
        boolean retorno = false;
        for (MesEscrituracao mes : getColecaoEscrituracao().recuperarLista()) {
            for (Conta conta : mes.recuperarLista()) {
                if (conta.getCodTipoContaSelecao().getConteudoFormatado().equals(codTipo)) {
                    retorno = true;
                    break;
                }
            }
            if (retorno) {
                break;
            }
        }
        return retorno;
    }
}
