/*
 * A Carnê-Leão declaration that holds identification data, monthly bookkeeping (Escrituracao) and
 * the monthly statement (DemonstrativoApuracao), and keeps them in step through observers. The
 * constructor only hooks the identifier's Livro Caixa usage flag. Once the data is loaded,
 * adicionaObservadoresCalculosLate wires the per-month observers that copy bookkeeping values into
 * the matching statement month, and it registers this object as a listener so that list and
 * deduction changes rerun calculaLivroCaixaApuracao. atualizaDemonstrativoApuracao sets validators
 * and the statement mode from the flag text, and atualizaCampoApuracaoExterior copies the foreign
 * totals month by month.
 */
package gov.tordetra.carneleao.entidades;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.LivroCaixaUtilizacaoObservador;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.identificacao.Identificacao;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.ObjetoNegocio;

public  class DeclaracaoCarneLeao extends ObjetoNegocio implements DeclaracaoComIdentificador{
    
	/**
	 * The identifier passed to the constructor. It is transient, so it is not serialized with the
	 * declaration. calculaLivroCaixaApuracao and atualizarUtilizacaoLivroCaixa read it directly
	 * and throw NullPointerException if it is null.
	 */
	protected transient IdDeclaracaoCarneLeao identificadorDeclaracao;
	
	/**
	 * A separate identifier created for every declaration, independent of the one passed to the
	 * constructor; only getCopiaIdentificador exposes it here.
	 */
	private IdDeclaracaoCarneLeao copiaIdentificador = new IdDeclaracaoCarneLeao();
	
    /**
     * Built with a reference back to this declaration and, like the identifier, transient.
     */
    protected transient Header header = new Header(this);
    protected Identificacao identificacao= new Identificacao();
    protected DemonstrativoApuracao demonstrativoApuracao = new DemonstrativoApuracao();
    /**
     * Escrituracao also receives this declaration; its twelve month objects are the sources that
     * the observers wired below read from.
     */
    protected Escrituracao escrituracao = new Escrituracao(this);
    
    /**
     * Date-time field owned by this object under the property name "dataHoraSalvamento".
     */
    private DataHora dataHoraSalvamento = new DataHora(this, "dataHoraSalvamento");
    /**
     * Static count of instances across all declarations, raised in the constructor and lowered
     * only when the garbage collector finalizes one, so it can stay above the number actually in
     * use.
     */
    private static int numInstancias = 0;
    
    public DeclaracaoCarneLeao(IdDeclaracaoCarneLeao idDeclaracao) {
        super();
        
        this.identificadorDeclaracao = idDeclaracao;

        // The constructor registers only this observer. The other preparation methods run from
        // adicionaObservadoresCalculosLate, once the repository has filled the declaration.
        this.adicionaObservadorAtivaEscrituracao();

        numInstancias ++;
    }

    protected void finalize() throws Throwable {
        super.finalize();
        numInstancias --;
    }
    
    /**
     * Called by the repository after a declaration is opened, created or recovered: wires the
     * bookkeeping totals into the statement and the calculation listeners, then puts the
     * statement in the mode of the Livro Caixa usage flag.
     */
    public void adicionaObservadoresCalculosLate() {
        this.adicionaObservadoresdeTransportesEscrituracaoParaDemonstrativo();
        this.preparaObservadoresEscrituracao();
        this.preparaObservadoresApuracao();
        this.preparaObservadoresIdentificacao();
        // Applies the flag's current text ("S", "N" or anything else) through
        // atualizaDemonstrativoApuracao, which ends by recomputing the Livro Caixa column from the
        // loaded data.
        this.atualizaDemonstrativoApuracao(this.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().asString());
    }

    /**
     * Listener registered by preparaObservadoresEscrituracao and preparaObservadoresApuracao: an
     * entry added or removed, or a change of either Livro Caixa deduction, recomputes the Livro
     * Caixa column of the statement.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evento) {
        this.calculaLivroCaixaApuracao();
    }
    
    private void adicionaObservadorAtivaEscrituracao() {
        // Attached in the constructor, so every declaration gets this observer whether or not
        // adicionaObservadoresCalculosLate is ever called.
        this.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().addObservador(new LivroCaixaUtilizacaoObservador());
    }
    
    /**
     * For each of the twelve months, attaches one observer to each of four bookkeeping values:
     * getTotalRendTrabNaoAssPF, getTotalRendTrabNaoAssExt, getTotalRendExtOutros and
     * getValorDeducaoLivroCaixa. Every observer receives this declaration. The deduction and
     * getTotalRendExtOutros observers shown here copy their month's value into the same month of
     * the statement.
     */
    private void adicionaObservadoresdeTransportesEscrituracaoParaDemonstrativo() {
        escrituracao.getJaneiro().getTotalRendTrabNaoAssPF().addObservador(new JanuarySelfEmployedIncomeObserver(this));
        escrituracao.getFevereiro().getTotalRendTrabNaoAssPF().addObservador(new SyncFevereiroTrabNaoAssPF(this));
        escrituracao.getMarco().getTotalRendTrabNaoAssPF().addObservador(new SyncMarcoTrabNaoAssPF(this));
        escrituracao.getAbril().getTotalRendTrabNaoAssPF().addObservador(new AprilSelfEmployedIncomeObserver(this));
        escrituracao.getMaio().getTotalRendTrabNaoAssPF().addObservador(new MaySelfEmployedIncomeObserver(this));
        escrituracao.getJunho().getTotalRendTrabNaoAssPF().addObservador(new JuneSelfEmployedIncomeObserver(this));
        escrituracao.getJulho().getTotalRendTrabNaoAssPF().addObservador(new JulySelfEmployedIncomeObserver(this));
        escrituracao.getAgosto().getTotalRendTrabNaoAssPF().addObservador(new AugustSelfEmployedIncomeObserver(this));
        escrituracao.getSetembro().getTotalRendTrabNaoAssPF().addObservador(new SeptemberSelfEmployedIncomeObserver(this));
        escrituracao.getOutubro().getTotalRendTrabNaoAssPF().addObservador(new OctoberSelfEmployedIncomeObserver(this));
        escrituracao.getNovembro().getTotalRendTrabNaoAssPF().addObservador(new NovemberSelfEmployedIncomeObserver(this));
        escrituracao.getDezembro().getTotalRendTrabNaoAssPF().addObservador(new DecemberSelfEmployedIncomeObserver(this));
        escrituracao.getJaneiro().getTotalRendTrabNaoAssExt().addObservador(new JanuaryForeignIncomeObserver(this));
        escrituracao.getFevereiro().getTotalRendTrabNaoAssExt().addObservador(new FebruaryForeignIncomeObserver(this));
        escrituracao.getMarco().getTotalRendTrabNaoAssExt().addObservador(new MarchForeignIncomeObserver(this));
        escrituracao.getAbril().getTotalRendTrabNaoAssExt().addObservador(new AprilForeignIncomeObserver(this));
        escrituracao.getMaio().getTotalRendTrabNaoAssExt().addObservador(new MayForeignIncomeObserver(this));
        escrituracao.getJunho().getTotalRendTrabNaoAssExt().addObservador(new JuneForeignIncomeObserver(this));
        escrituracao.getJulho().getTotalRendTrabNaoAssExt().addObservador(new JulyForeignIncomeObserver(this));
        escrituracao.getAgosto().getTotalRendTrabNaoAssExt().addObservador(new SyncAgostoTrabNaoAssExt(this));
        escrituracao.getSetembro().getTotalRendTrabNaoAssExt().addObservador(new SyncSetembroTrabNaoAssExt(this));
        escrituracao.getOutubro().getTotalRendTrabNaoAssExt().addObservador(new SyncOutubroTrabNaoAssExt(this));
        escrituracao.getNovembro().getTotalRendTrabNaoAssExt().addObservador(new SyncNovembroTrabNaoAssExt(this));
        escrituracao.getDezembro().getTotalRendTrabNaoAssExt().addObservador(new SyncDezembroTrabNaoAssExt(this));
        escrituracao.getJaneiro().getTotalRendExtOutros().addObservador(new SyncJaneiroRendExtOutros(this));
        escrituracao.getFevereiro().getTotalRendExtOutros().addObservador(new SyncFevereiroRendExtOutros(this));
        escrituracao.getMarco().getTotalRendExtOutros().addObservador(new SyncMarcoRendExtOutros(this));
        escrituracao.getAbril().getTotalRendExtOutros().addObservador(new SyncAbrilRendExtOutros(this));
        escrituracao.getMaio().getTotalRendExtOutros().addObservador(new SyncMaioRendExtOutros(this));
        escrituracao.getJunho().getTotalRendExtOutros().addObservador(new SyncJunhoRendExtOutros(this));
        escrituracao.getJulho().getTotalRendExtOutros().addObservador(new SyncJulhoRendExtOutros(this));
        escrituracao.getAgosto().getTotalRendExtOutros().addObservador(new SyncAgostoRendExtOutros(this));
        escrituracao.getSetembro().getTotalRendExtOutros().addObservador(new ObservadorRendExtOutrosSetembro(this));
        escrituracao.getOutubro().getTotalRendExtOutros().addObservador(new ObservadorRendExtOutrosOutubro(this));
        escrituracao.getNovembro().getTotalRendExtOutros().addObservador(new ObservadorRendExtOutrosNovembro(this));
        escrituracao.getDezembro().getTotalRendExtOutros().addObservador(new ObservadorRendExtOutrosDezembro(this));
        escrituracao.getJaneiro().getValorDeducaoLivroCaixa().addObservador(new ObservadorDeducaoJaneiro(this));
        escrituracao.getFevereiro().getValorDeducaoLivroCaixa().addObservador(new ObservadorDeducaoFevereiro(this));
        escrituracao.getMarco().getValorDeducaoLivroCaixa().addObservador(new MarchCashBookDeductionObserver(this));
        escrituracao.getAbril().getValorDeducaoLivroCaixa().addObservador(new AprilCashBookDeductionObserver(this));
        escrituracao.getMaio().getValorDeducaoLivroCaixa().addObservador(new MayCashBookDeductionObserver(this));
        escrituracao.getJunho().getValorDeducaoLivroCaixa().addObservador(new JuneCashBookDeductionObserver(this));
        escrituracao.getJulho().getValorDeducaoLivroCaixa().addObservador(new JulyCashBookDeductionObserver(this));
        escrituracao.getAgosto().getValorDeducaoLivroCaixa().addObservador(new AugustCashBookDeductionObserver(this));
        escrituracao.getSetembro().getValorDeducaoLivroCaixa().addObservador(new SeptemberCashBookDeductionObserver(this));
        escrituracao.getOutubro().getValorDeducaoLivroCaixa().addObservador(new OctoberCashBookDeductionObserver(this));
        escrituracao.getNovembro().getValorDeducaoLivroCaixa().addObservador(new NovemberCashBookDeductionObserver(this));
        escrituracao.getDezembro().getValorDeducaoLivroCaixa().addObservador(new DecemberCashBookDeductionObserver(this));
    }
    
    /**
     * All twelve months are listed one by one; a month left out here would not refresh its Livro
     * Caixa value when its entries change.
     */
    private void preparaObservadoresEscrituracao(){
    	
    	this.getEscrituracao().getJaneiro().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getFevereiro().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getMarco().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getAbril().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getMaio().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getJunho().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getJulho().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getAgosto().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getSetembro().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getOutubro().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getNovembro().getObservadoresLista().addPropertyChangeListener(this);
    	this.getEscrituracao().getDezembro().getObservadoresLista().addPropertyChangeListener(this);
    	
    	
    }
    
    private void preparaObservadoresApuracao(){
    	
    	// Walks statement and bookkeeping months in parallel by list position, so both collections
    	// must hold the same months in the same order. If the bookkeeping list were shorter, next
    	// would throw NoSuchElementException.
    	Iterator<MesApuracao> itApuracao = this.getDemonstrativoApuracao().getColecaoDemonstrativo().recuperarLista().iterator();
    	Iterator<MesEscrituracao> itEscrituracao = this.getEscrituracao().getColecaoEscrituracao().recuperarLista().iterator();
    	
    	while (itApuracao.hasNext()) {
    		
    		MesEscrituracao mesEscrit = (MesEscrituracao) itEscrituracao.next();
    		MesApuracao mesApuracao = (MesApuracao) itApuracao.next();
    		
    		// Listening to both deduction fields lets a change on either side rerun
    		// calculaLivroCaixaApuracao, which copies from whichever side the usage flag selects.
    		mesApuracao.get_valorDeducaoLivroCaixa().getObservadores().addPropertyChangeListener(this);
    		mesEscrit.getValorDeducaoLivroCaixa().getObservadores().addPropertyChangeListener(this);
    		
    	}
    }
    
    private void preparaObservadoresIdentificacao(){
    	this.getIdentificacao().getOrigemRendimentos().addObservador(new OrigemRendimentosObserver(this));
    }
   
    /**
     * Removes from every bookkeeping month each entry whose selected account-type code equals
     * codTipoConta, after excluirRegistrosEmBranco has run on that month. It uses the iterator's
     * own remove, so deleting during the walk does not raise ConcurrentModificationException.
     * After each removal the removed entry's value observers are fired, so listeners on that value
     * are notified. Only classes in this package can call it.
     */
    final void removerEscrituracoes(String codTipoConta){
        Iterator<MesEscrituracao> itEscrituracao = this.getEscrituracao().getColecaoEscrituracao().recuperarLista().iterator();
        while(itEscrituracao.hasNext()){
            MesEscrituracao mesEscrit = itEscrituracao.next();
            mesEscrit.excluirRegistrosEmBranco();
            if (mesEscrit.recuperarLista().size() != 0){
                Iterator<Conta> it = mesEscrit.recuperarLista().iterator();
                while (it.hasNext()){
                    Conta conta = it.next();
                    if(conta.getCodTipoContaSelecao().asString().equals(codTipoConta)){
                        it.remove();
                        conta.getValor().disparaObservadores();
                    }
                }
            }
        }
    }
    
    public Header getHeader() {
        return header;
    }
    
    public DemonstrativoApuracao getDemonstrativoApuracao() {
        return demonstrativoApuracao;
    }
    
    public Escrituracao getEscrituracao() {
        return escrituracao;
    }
    
    public Identificacao getIdentificacao() {
        return identificacao;
    }
    
   
    /**
     * "S" turns on the identification and bookkeeping validators and puts the statement in
     * with-deduction, with-bookkeeping mode. "N" turns the validators off, selects with-deduction,
     * without-bookkeeping mode and copies the foreign totals. Any other text, including empty,
     * turns them off and selects the mode with neither. The Livro Caixa column is recomputed in
     * every case, and a null argument throws NullPointerException.
     */
    public void atualizaDemonstrativoApuracao(String conteudo) {
        if (conteudo.equals("S")) {
            this.getIdentificacao().setValidadoresAtivos(true);
            this.getEscrituracao().setValidadoresAtivos(true);
            this.getDemonstrativoApuracao().comDeducaoComEscrituracaoLivroCaixa();
        } else if (conteudo.equals("N")) {
            this.getIdentificacao().setValidadoresAtivos(false);
            this.getEscrituracao().setValidadoresAtivos(false);
            this.getDemonstrativoApuracao().comDeducaoSemEscrituracaoLivroCaixa();
            this.atualizaCampoApuracaoExterior();
        } else {
            this.getIdentificacao().setValidadoresAtivos(false);
            this.getEscrituracao().setValidadoresAtivos(false);
            this.getDemonstrativoApuracao().semDeducaoSemEscrituracaoLivroCaixa();
            this.atualizaCampoApuracaoExterior();
        }
        this.calculaLivroCaixaApuracao();
    }

    /**
     * For each statement month, paired by position with its bookkeeping month, sets the Livro
     * Caixa value from the usage flag, which is read on every pass. "S" copies the bookkeeping
     * deduction, "N" copies the statement month's own deduction field, and anything else clears
     * it. For example, with flag "N" and a March statement deduction of 1.200,00, March's Livro
     * Caixa becomes 1.200,00. Values move as formatted text.
     */
    public void calculaLivroCaixaApuracao() {
        Iterator<MesApuracao> itApuracao = this.getDemonstrativoApuracao().getColecaoDemonstrativo().recuperarLista().iterator();
        Iterator<MesEscrituracao> itEscrituracao = this.getEscrituracao().getColecaoEscrituracao().recuperarLista().iterator();
        String str = null;
        while (itApuracao.hasNext()) {
            MesEscrituracao mesEscrit = (MesEscrituracao) itEscrituracao.next();
            MesApuracao mesApuracao = (MesApuracao) itApuracao.next();
            str = identificadorDeclaracao.getUtilizacaoLivroCaixa().getConteudoFormatado();
            if (str.equals("S")) {
                mesApuracao.getLivroCaixa().setConteudo(mesEscrit.getValorDeducaoLivroCaixa().getConteudoFormatado());
            } else if (str.equals("N"))  {
            	mesApuracao.getLivroCaixa().setConteudo(mesApuracao.get_valorDeducaoLivroCaixa().getConteudoFormatado());
            } else {
                mesApuracao.getLivroCaixa().clear();
            }
        }
    }
    
    /**
     * Picks the bookkeeping month by the statement month's displayed name; a name matching none of
     * the first eleven falls to December, and "Março" must carry its cedilla to match. Empty
     * bookkeeping totals are skipped, so they leave the statement field as it was instead of
     * clearing it.
     */
    public void atualizaCampoApuracaoExterior() {
        MesApuracao mesApuracao = null;
        MesEscrituracao mesEscrituracao = null;
        for (Iterator<MesApuracao> itApuracao = this.getDemonstrativoApuracao().getColecaoDemonstrativo().recuperarLista().iterator(); itApuracao.hasNext();) {
            mesApuracao = (MesApuracao) itApuracao.next();
            if (mesApuracao.getMes().getConteudoFormatado().equals("Janeiro")) {
                mesEscrituracao = this.getEscrituracao().getJaneiro();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Fevereiro")) {
                mesEscrituracao = this.getEscrituracao().getFevereiro();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Março")) {
                mesEscrituracao = this.getEscrituracao().getMarco();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Abril")) {
                mesEscrituracao = this.getEscrituracao().getAbril();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Maio")) {
                mesEscrituracao = this.getEscrituracao().getMaio();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Junho")) {
                mesEscrituracao = this.getEscrituracao().getJunho();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Julho")) {
                mesEscrituracao = this.getEscrituracao().getJulho();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Agosto")) {
                mesEscrituracao = this.getEscrituracao().getAgosto();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Setembro")) {
                mesEscrituracao = this.getEscrituracao().getSetembro();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Outubro")) {
                mesEscrituracao = this.getEscrituracao().getOutubro();
            } else if (mesApuracao.getMes().getConteudoFormatado().equals("Novembro")) {
                mesEscrituracao = this.getEscrituracao().getNovembro();
            } else {
                mesEscrituracao = this.getEscrituracao().getDezembro();
            }
            if(!mesEscrituracao.getTotalRendTrabNaoAssExt().isVazio()) {
                mesApuracao.get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(mesEscrituracao.getTotalRendTrabNaoAssExt().getConteudoFormatado());
            }
            if(!mesEscrituracao.getTotalRendExtOutros().isVazio()) {
                mesApuracao.get_rendRecebidosExteriorOutros().setConteudo(mesEscrituracao.getTotalRendExtOutros().getConteudoFormatado());
            }
        }
    }
    
    /**
     * Origin code "3" turns Livro Caixa use off ("N"); every other origin, empty included, turns
     * it on ("S"). The flag carries the LivroCaixaUtilizacaoObservador added in the constructor.
     */
    public void atualizarUtilizacaoLivroCaixa() {
        if (identificacao.getOrigemRendimentos().getConteudoFormatado().equals("3")) {
            identificadorDeclaracao.getUtilizacaoLivroCaixa().setConteudo("N");
        } else {
            identificadorDeclaracao.getUtilizacaoLivroCaixa().setConteudo("S");
        }        
    }

    public void atualizaEscrituracao() {             
    }
    
    public DataHora getDataHoraSalvamento() {
        return dataHoraSalvamento;
    }
    
    /**
     * Returns the same object as getIdentificadorDeclaracao, typed as the interface
     * DeclaracaoComIdentificador requires.
     */
    public IdentificadorDeclaracaoXML getIdentificador() {
        return identificadorDeclaracao;
    }
    
    public IdDeclaracaoCarneLeao getIdentificadorDeclaracao() {
        return identificadorDeclaracao;
    }
    
    public IdDeclaracaoCarneLeao getCopiaIdentificador() {
        return copiaIdentificador;
    }
}
