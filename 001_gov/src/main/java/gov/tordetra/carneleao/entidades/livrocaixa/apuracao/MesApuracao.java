/*
 * Holds one month of the carnê-leão computation as a set of Valor fields and links them in the
 * constructor. Validators check the amounts the user types. Observers recompute derived fields
 * whenever a source field changes, and one shared ObservadorImpostoApuracao listens to every field
 * that feeds the imposto. Most fields are package-private, so the observer and validator classes
 * in this package read them directly, as in apuracao.dependentes. Three mode methods switch which
 * fields the user may edit for each way of using the Livro Caixa.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

public class MesApuracao extends ObjetoNegocio
{
    /**
     * Income amounts for the month. trabalhoNaoAssalariado, alugueis and outros get validators in
     * the constructor, and all of them feed ObservadorImpostoApuracao.
     */
    Valor trabalhoNaoAssalariado = new Valor(this, "trabalhoNaoAssalariado"); //$NON-NLS-1$
    Valor alugueis = new Valor(this, "alugueis"); //$NON-NLS-1$
    Valor outros = new Valor(this, "outros"); //$NON-NLS-1$
    /**
     * Derived rather than typed: ExteriorSomaObservador overwrites it with the sum of the two
     * foreign-income fields whenever either part, or exterior itself, changes.
     */
    Valor exterior = new Valor(this, "exterior"); //$NON-NLS-1$
    Valor previdenciaOficial = new Valor(this, "previdenciaoficial"); //$NON-NLS-1$
    /**
     * Private, unlike most fields, and created with the extra arguments 3 and 0. The
     * DependentesCalculoObservador attached to it rewrites dependentes on every change.
     */
    private Valor numDependentes = new Valor(this, "numDependentes", 3, 0); //$NON-NLS-1$
    /**
     * Filled by DependentesCalculoObservador from numDependentes. It is checked by two validators:
     * one requires it to compare greater than "0", the other applies '%' with vlrDependente.
     */
    Valor dependentes = new Valor(this, "dependentes"); //$NON-NLS-1$
    Valor pensaoAlimenticia = new Valor(this, "pensaoAlimenticia"); //$NON-NLS-1$
    Valor livroCaixa = new Valor(this, "livrocaixa"); //$NON-NLS-1$
    private Valor livroCaixaSemExterior = new Valor(this, "livroCaixaSemExterior"); //$NON-NLS-1$
    /**
     * Starts disabled in the constructor and is watched by ImpostoExteriorCompensarObservador.
     */
    Valor impostoExteriorCompensar = new Valor(this, "impostoExteriorCmpensar"); //$NON-NLS-1$
    /**
     * Made read-only in the constructor, so it only shows a computed amount.
     */
    private Valor impostoAPagar = new Valor(this, "impostoApagar"); //$NON-NLS-1$
    Valor impostoPago = new Valor(this, "impostoPago"); //$NON-NLS-1$
    private Alfa mes = new Alfa(this, "mes"); //$NON-NLS-1$
    private Valor numeroMes = new Valor(this, "numeroMes"); //$NON-NLS-1$
    private Valor baseCalculo = new Valor(this,"Base de C\u00e1lculo"); //$NON-NLS-1$
    /**
     * Declared transient, so Java serialization of an instance leaves this field out.
     */
    private transient Valor baseCalculoSemExt = new Valor(this, "Base de C\u00e1lculo sem exterior"); //$NON-NLS-1$
    private Valor deducoes = new Valor(this, "deducoes"); //$NON-NLS-1$

    /**
     * Fields with a leading underscore hold the intermediate Livro Caixa and foreign-tax steps.
     * The constructor chains them through observers so each derived step is recomputed from
     * earlier ones.
     */
    Valor _rendRecebidoExteriorTrabNaoAssalariado = new Valor(this, "_rendRecebidoExteriortrabNaoAss"); //$NON-NLS-1$
    Valor _rendRecebidosExteriorOutros = new Valor(this, "_rendrecebidosExteriorOutros"); //$NON-NLS-1$
    Valor _deducoesLivroCaixaMes = new Valor(this, "_deducoesLivroCaixaMes"); //$NON-NLS-1$
    Valor _excessoDeducaoMesAnterior = new Valor(this, "_excessoDeducaoMesAnterior"); //$NON-NLS-1$
    Valor _totalDeducaoMes = new Valor(this, "_totalDeducaoMes"); //$NON-NLS-1$
    Valor _totalDeducaoMesSemExterior = new Valor(this, "_totalDeducaoMesSemExterior"); //$NON-NLS-1$
    Valor _rendPJTrabNaoAss = new Valor(this, "_rendPJTrabNaoASS"); //$NON-NLS-1$
    Valor _limiteLegalLivroCaixa = new Valor(this, "_limiteLegalLivroCaixa"); //$NON-NLS-1$
    Valor _limiteLegalLivroCaixaSemExterior = new Valor(this, "_limiteLegalLivroCaixaSemExterior");     //$NON-NLS-1$
    Valor _valorDeducaoLivroCaixa = new Valor(this, "_valorDeducaoLivroCaixa"); //$NON-NLS-1$
    private Valor _valorDeducaoLivroCaixaSemExterior = new Valor(this, "_valorDeducaoLivroCaixaSemExterior"); //$NON-NLS-1$
    Valor _excessoDeducaoMesSeguinte = new Valor(this, "_excessoDeducaoMesSeguinte"); //$NON-NLS-1$
    /**
     * The _1- to _8- prefixes in these names number the steps of the foreign-tax compensation
     * chain that the constructor wires together.
     */
    Valor _clDevidoCOMRendExterior = new Valor(this,"_1-clDevidoCOMRendExterior"); //$NON-NLS-1$
    Valor _clDevidoSEMRendExterior = new Valor(this,"_2-clDevidoSEMRendExterior"); //$NON-NLS-1$
    Valor _limiteCompMensalExterior = new Valor(this,"_3-_limiteCompMensalExterior"); //$NON-NLS-1$
    Valor _impostoPagoExteriorNoMes = new Valor(this,"_4-_impostoPagoExteriorNoMes"); //$NON-NLS-1$
    Valor _impostoPagoExteriorExcedenteMesAnterior = new Valor(this,"_5-_impostoPagoExteriorExcedenteMesAnterior"); //$NON-NLS-1$
    Valor _impostoPagoExteriorMesMaisExcedente = new Valor(this,"_6-_impostoPagoExteriorMesMaisExcedente"); //$NON-NLS-1$
    Valor _impostoPagoExteriorAserCompensado = new Valor(this,"_7-_impostoPagoExteriorAserCompensado"); //$NON-NLS-1$
    Valor _valorExcedenteProxMes = new Valor(this,"_8-_valorExcedenteProxMes"); //$NON-NLS-1$
    

    /**
     * Per-dependant amount given to the constructor. DependentesDivisaoValidador reads it through
     * getVlrDependente as the right operand of its '%' operation on dependentes.
     */
    private String vlrDependente;
    
    
    
    /**
     * @return the numeroMes
     */
    public Valor getNumeroMes()
    {
        return numeroMes;
    }

    /**
     * @param numeroMes the numeroMes to set
     */
    public void setNumeroMes(Valor numeroMes)
    {
        // Replaces the Valor object rather than its content, so code still holding the old
        // reference keeps seeing the old object.
        this.numeroMes = numeroMes;
    }

    /**
     * Field initializers run before this body, so every Valor already exists when validators and
     * observers are attached. Each helper receives this, and so it reads and writes this month's
     * fields.
     */
    public MesApuracao(String vlrDependente, String label)
    {
        this.vlrDependente = vlrDependente;
        // All validators are built with the same code 3.
        trabalhoNaoAssalariado.addValidador(new TrabalhoNaoAssalariadoValidador(this, (byte) 3));
        alugueis.addValidador(new ValidadorAlugueisPositivo(this, (byte) 3));
        outros.addValidador(new OutrosValidador(this, (byte) 3));
        previdenciaOficial.addValidador(new PrevidenciaOficialValidador(this, (byte) 3));        
        dependentes.addValidador(new DependentesPositivoValidador(this, (byte) 3));
        pensaoAlimenticia.addValidador(new PensaoAlimenticiaValidador(this, (byte) 3));
        // dependentes carries two validators, added separately: the positive check above and the
        // '%' check against vlrDependente.
        dependentes.addValidador(new DependentesDivisaoValidador(this, (byte) 3));
        impostoPago.addValidador(new ImpostoPagoValidador(this, (byte) 3));    
        
        // These three fields start locked or disabled. The mode methods below change only the
        // read-only flag of livroCaixa and never its enabled state.
        impostoAPagar.setReadOnly(true);
        impostoExteriorCompensar.setHabilitado(false);
        getLivroCaixa().setHabilitado(false);        
        
        // exterior observes itself, so an edit to it is replaced by the sum of its two foreign
        // parts. The next two registrations recompute it when either part changes.
        exterior.addObservador(new ExteriorSomaObservador(this));        
        
        _rendRecebidoExteriorTrabNaoAssalariado.addObservador(new ExteriorSomaObservador(this));
        _rendRecebidosExteriorOutros.addObservador(new ExteriorSomaObservador(this));
        // livroCaixa and _valorDeducaoLivroCaixaSemExterior share the
        // ValorDeducaoSemExteriorObservador type, each with its own instance.
        livroCaixa.addObservador(new ValorDeducaoSemExteriorObservador(this));
        _valorDeducaoLivroCaixa.addObservador(new ValorDeducaoLivroCaixaObservador(this));
        _valorDeducaoLivroCaixaSemExterior.addObservador(new ValorDeducaoSemExteriorObservador(this));
        // Both the month's own Livro Caixa deductions and the excess carried from the previous
        // month set off DeducoesLivroCaixaMesObservador.
        _deducoesLivroCaixaMes.addObservador(new DeducoesLivroCaixaMesObservador(this));
        _excessoDeducaoMesAnterior.addObservador(new DeducoesLivroCaixaMesObservador(this));
        // Each income field behind the legal Livro Caixa limit gets a SyncLimiteLegalLivroCaixa,
        // so a change to any of them resyncs the limit.
        trabalhoNaoAssalariado.addObservador(new SyncLimiteLegalLivroCaixa(this));
        _rendPJTrabNaoAss.addObservador(new SyncLimiteLegalLivroCaixa(this));
        // A second observer on the same field, so both it and ExteriorSomaObservador run for
        // every change.
        _rendRecebidoExteriorTrabNaoAssalariado.addObservador(new SyncLimiteLegalLivroCaixa(this));
        // _totalDeducaoMes and _limiteLegalLivroCaixa each get two observers: one for the excess
        // carried to the next month and one that recalculates the deduction. A change on either
        // side of the total-versus-limit comparison therefore reruns both.
        _totalDeducaoMes.addObservador(new DeducaoExcedenteMesObserver(this));
        _limiteLegalLivroCaixa.addObservador(new DeducaoExcedenteMesSeguinteObserver(this));
        _totalDeducaoMes.addObservador(new DeducaoLivroCaixaRecalculo(this));
        _limiteLegalLivroCaixa.addObservador(new DeducaoLivroCaixaRecalculoDup(this));
        
        // Foreign-tax chain: each numbered step sets off an observer for a later step.
        // _limiteCompMensalExterior and _impostoPagoExteriorMesMaisExcedente each get their own
        // LimiteCompMensalExteriorObservador.
        _clDevidoCOMRendExterior.addObservador(new LimiteCompMensalExteriorObserver(this));
        _clDevidoSEMRendExterior.addObservador(new CompensacaoExteriorMensalObserver(this));
        _impostoPagoExteriorNoMes.addObservador(new ImpostoPagoExteriorObserver(this));
        _impostoPagoExteriorExcedenteMesAnterior.addObservador(new ImpostoPagoExteriorMesMaisExcedenteObserver(this));                
        impostoExteriorCompensar.addObservador( new ImpostoExteriorCompensarObservador(this));
        _limiteCompMensalExterior.addObservador( new LimiteCompMensalExteriorObservador(this));
        _impostoPagoExteriorMesMaisExcedente.addObservador( new LimiteCompMensalExteriorObservador(this));
        // Every change to the dependant count rewrites dependentes through this observer, and
        // ObservadorImpostoApuracao then sees dependentes change.
        getNumDependentes().addObservador(new DependentesCalculoObservador(this));
        
        // One shared instance is registered on all ten fields that feed the imposto, so a change
        // to any of them reaches the same object. On trabalhoNaoAssalariado, exterior, dependentes
        // and livroCaixa it is added after the observers registered above.
        ObservadorImpostoApuracao observadorImposto = new ObservadorImpostoApuracao(this);
        trabalhoNaoAssalariado.addObservador(observadorImposto);
        alugueis.addObservador(observadorImposto);
        outros.addObservador(observadorImposto);
        exterior.addObservador(observadorImposto);
        previdenciaOficial.addObservador(observadorImposto);
        dependentes.addObservador(observadorImposto);
        pensaoAlimenticia.addObservador(observadorImposto);
        livroCaixa.addObservador(observadorImposto);
        _impostoPagoExteriorAserCompensado.addObservador(observadorImposto);
        _impostoPagoExteriorNoMes.addObservador(observadorImposto);
    }

    /**
     * Mode with no Livro Caixa deduction: trabalhoNaoAssalariado is editable and exterior is
     * disabled. livroCaixa is emptied before being locked, so no earlier deduction stays behind.
     */
    public void semDeducaoSemEscrituracaoLivroCaixa()
    {
        getTrabalhoNaoAssalariado().setReadOnly(false);
        getExterior().setReadOnly(false);
        getExterior().setHabilitado(false);
        getLivroCaixa().clear();
        getLivroCaixa().setReadOnly(true);        
    }
    
    /**
     * Mode with a deduction typed by hand: livroCaixa is unlocked and then cleared, so the user
     * starts from an empty value. exterior stays disabled.
     */
    public void comDeducaoSemEscrituracaoLivroCaixa()
    {
        getTrabalhoNaoAssalariado().setReadOnly(false);
        getExterior().setReadOnly(false);
        getExterior().setHabilitado(false);
        getLivroCaixa().setReadOnly(false);
        getLivroCaixa().clear();
    }

    /**
     * Mode driven by bookkeeping: income and exterior are locked and exterior is enabled.
     * livroCaixa is locked without being cleared, so it keeps whatever value it already holds.
     */
    public void comDeducaoComEscrituracaoLivroCaixa()
    {
        getTrabalhoNaoAssalariado().setReadOnly(true);
        getExterior().setReadOnly(true);
        getExterior().setHabilitado(true);
        getLivroCaixa().setReadOnly(true);
    }

    /**
     * @return the trabalhoNaoAssalariado
     */
    public Valor getTrabalhoNaoAssalariado()
    {
        return trabalhoNaoAssalariado;
    }

    /**
     * @param trabalhoNaoAssalariado
     *            the trabalhoNaoAssalariado to set
     */
    public void setTrabalhoNaoAssalariado(
            Valor trabalhoNaoAssalariado)
    {
        // Replaces the object, not its content. The validator and observers the constructor
        // attached stay on the old Valor, so the new one has only what the caller attached.
        this.trabalhoNaoAssalariado = trabalhoNaoAssalariado;
    }

    /**
     * @return the alugueis
     */
    public Valor getAlugueis()
    {
        return alugueis;
    }

    /**
     * @return the outros
     */
    public Valor getOutros()
    {
        return outros;
    }

    /**
     * @return the exterior
     */
    public Valor getExterior()
    {
        return exterior;
    }

    /**
     * @return the previdenciaOficial
     */
    public Valor getPrevidenciaOficial()
    {
        return previdenciaOficial;
    }
    
    /**
     * @return the dependentes
     */
    public Valor getDependentes()
    {
        return dependentes;
    }

    /**
     * @return the numDependentes
     */
    public Valor getNumDependentes()
    {
        return numDependentes;
    }

    /**
     * @return the pensaoAlimenticia
     */
    public Valor getPensaoAlimenticia()
    {
        return pensaoAlimenticia;
    }

    /**
     * @return the livroCaixa
     */
    public Valor getLivroCaixa()
    {
        return livroCaixa;
    }

    /**
     * @return the impostoExteriorCompensar
     */
    public Valor getImpostoExteriorCompensar()
    {
        return impostoExteriorCompensar;
    }

    /**
     * @return the impostoAPagar
     */
    public Valor getImpostoAPagar()
    {
        return impostoAPagar;
    }

    /**
     * @return the impostoPago
     */
    public Valor getImpostoPago()
    {
        return impostoPago;
    }

    /**
     * @return the mes
     */
    public Alfa getMes()
    {
        return mes;
    }

    /**
     * @param mes
     *            the mes to set
     */
    public void setMes(Alfa mes)
    {
        this.mes = mes;
    }

    public Valor get_rendRecebidoExteriorTrabNaoAssalariado()
    {
        return _rendRecebidoExteriorTrabNaoAssalariado;
    }

    public Valor get_rendRecebidosExteriorOutros()
    {
        return _rendRecebidosExteriorOutros;
    }

    public void set_rendRecebidosExteriorOutros(Valor valor)
    {
        // ExteriorSomaObservador reads this field directly, so the new object is used in the sum.
        // The observer that reacts to its changes, however, stays on the replaced object.
        _rendRecebidosExteriorOutros = valor;
    }

    /**
     * @return the _deducoesLivroCaixaMes
     */
    public Valor get_deducoesLivroCaixaMes()
    {
        return _deducoesLivroCaixaMes;
    }

    /**
     * @param _deducoesLivroCaixaMes the _deducoesLivroCaixaMes to set
     */
    public void set_deducoesLivroCaixaMes(Valor _deducoesLivroCaixaMes)
    {
        // As with the other setters, the DeducoesLivroCaixaMesObservador from the constructor
        // stays on the replaced object.
        this._deducoesLivroCaixaMes = _deducoesLivroCaixaMes;
    }

    /**
     * @return the _rendPJTrabNaoAss
     */
    public Valor get_rendPJTrabNaoAss()
    {
        return _rendPJTrabNaoAss;
    }

    /**
     * @param _rendPJTrabNaoAss the _rendPJTrabNaoAss to set
     */
    public void set_rendPJTrabNaoAss(Valor _rendPJTrabNaoAss)
    {
        // The SyncLimiteLegalLivroCaixa and any clearing done through the getter apply to
        // whichever object is stored here at that moment.
        this._rendPJTrabNaoAss = _rendPJTrabNaoAss;
    }

    /**
     * @return the _clDevidoCOMRendExterior
     */
    public Valor get_clDevidoCOMRendExterior()
    {
        return _clDevidoCOMRendExterior;
    }

    /**
     * @return the _clDevidoSEMRendExterior
     */
    public Valor get_clDevidoSEMRendExterior()
    {
        return _clDevidoSEMRendExterior;
    }

    /**
     * @return the _impostoPagoExteriorAserCompensado
     */
    public Valor get_impostoPagoExteriorAserCompensado()
    {
        return _impostoPagoExteriorAserCompensado;
    }

    /**
     * @return the _impostoPagoExteriorExcedenteMesAnterior
     */
    public Valor get_impostoPagoExteriorExcedenteMesAnterior()
    {
        return _impostoPagoExteriorExcedenteMesAnterior;
    }

    /**
     * @return the _impostoPagoExteriorMesMaisExcedente
     */
    public Valor get_impostoPagoExteriorMesMaisExcedente()
    {
        return _impostoPagoExteriorMesMaisExcedente;
    }

    /**
     * @return the _impostoPagoExteriorNoMes
     */
    public Valor get_impostoPagoExteriorNoMes()
    {
        return _impostoPagoExteriorNoMes;
    }

    /**
     * @return the _limiteCompMensalExterior
     */
    public Valor get_limiteCompMensalExterior()
    {
        return _limiteCompMensalExterior;
    }

    /**
     * @return the _valorExcedenteProxMes
     */
    public Valor get_valorExcedenteProxMes()
    {
        return _valorExcedenteProxMes;
    }

    /**
     * @return the _excessoDeducaoMesAnterior
     */
    public Valor get_excessoDeducaoMesAnterior()
    {
        return _excessoDeducaoMesAnterior;
    }

    /**
     * @return the _excessoDeducaoMesSeguinte
     */
    public Valor get_excessoDeducaoMesSeguinte()
    {
        return _excessoDeducaoMesSeguinte;
    }

    /**
     * @return the _limiteLegalLivroCaixa
     */
    public Valor get_limiteLegalLivroCaixa()
    {
        return _limiteLegalLivroCaixa;
    }

    /**
     * @return the _totalDeducaoMes
     */
    public Valor get_totalDeducaoMes()
    {
        return _totalDeducaoMes;
    }

    /**
     * @return the _totalDeducaoMesSemExterior
     */
    public Valor get_totalDeducaoMesSemExterior()
    {
        return _totalDeducaoMesSemExterior;
    }

    /**
     * @return the _valorDeducaoLivroCaixa
     */
    public Valor get_valorDeducaoLivroCaixa()
    {
        return _valorDeducaoLivroCaixa;
    }

    /**
     * @return the vlrDependente
     */
    public String getVlrDependente()
    {
        // Read by DependentesDivisaoValidador at each validation, so a value set through
        // setVlrDependente takes effect at the next check without rewiring anything.
        return vlrDependente;
    }

    /**
     * @param vlrDependente the vlrDependente to set
     */
    public void setVlrDependente(String vlrDependente)
    {
        this.vlrDependente = vlrDependente;
    }

    /**
     * @return the deducoes
     */
    public Valor getDeducoes()
    {
        return deducoes;
    }

    /**
     * @param deducoes the deducoes to set
     */
    public void setDeducoes(Valor deducoes)
    {
        // Nothing in this class attaches a validator or observer to deducoes, so replacing it
        // unhooks nothing here.
        this.deducoes = deducoes;
    }

    /**
     * @return the livroCaixaSemExterior
     */
    public Valor getLivroCaixaSemExterior()
    {
        return livroCaixaSemExterior;
    }

    /**
     * @return the limiteLegalLivroCaixaSemExterior
     */
    public Valor getLimiteLegalLivroCaixaSemExterior()
    {
        return _limiteLegalLivroCaixaSemExterior;
    }

    /**
     * @return the _valorDeducaoLivroCaixaSemExterior
     */
    public Valor getValorDeducaoLivroCaixaSemExterior()
    {
        // Returns the field that carries the ValorDeducaoSemExteriorObservador registered in the
        // constructor.
        return _valorDeducaoLivroCaixaSemExterior;
    }
}
