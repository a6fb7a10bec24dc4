/*
 * Represents one entry of the cash ledger as a business object whose fields (date, history, value,
 * account type code, payer and beneficiary CPFs, indicators and month name) each carry their own
 * validators or observers. The constructor sets the indicator defaults and then registers every
 * validator and observer, so they apply to each later change. Entries sort by date through
 * compareTo, with empty dates placed last. Linking an entry to a declaration through
 * setDeclaracaoCarneLeao also gives it account type 1000 when no type has been chosen yet.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Data;

/**
 * Define uma Conta Lancada no Livro Caixa
 **/
public class Conta extends serpro.ppgd.negocio.ObjetoNegocio implements Comparable, serpro.ppgd.negocio.ObjetoFicha
{
    /** Tipo Conta - Rendimento Pessoa Física não assalariado **/
    public static final String COD_TIPO_CONTA_1000 = "1000";
    public static final String TIT_TIPO_CONTA_1000 = "Rend. PF não assalariado";

    /** Tipo Conta - Rendimento Pessoa Jurídica não assalariado**/
    public static final String COD_TIPO_CONTA_2000 = "2000";
    public static final String TIT_TIPO_CONTA_2000 = "Rend. PJ não assalariado";

    /** Tipo Conta - Rendimento Pessoa Jurídica não assalariado para Cartórios**/
    public static final String COD_TIPO_CONTA_2500 = "2500";
    public static final String TIT_TIPO_CONTA_2500 = "Rend. PJ não assalariado para cartórios";
    
    public static final String COD_TIPO_CONTA_2501 = "2501";
    public static final String COD_TIPO_CONTA_2502 = "2502";

    /** Tipo Conta - Rendimento Exterior **/
    public static final String COD_TIPO_CONTA_3000 = "3000";
    public static final String TIT_TIPO_CONTA_3000 = "Rend. Exterior";

    public static final String COD_TIPO_CONTA_3001 = "3001";

    public static final String COD_TIPO_CONTA_3002 = "3002";

    /** Tipo Conta - Despesas dedutíveis**/
    public static final String COD_TIPO_CONTA_4000 = "4000";
    public static final String TIT_TIPO_CONTA_4000 = "Despesas dedutíveis";

    /** Tipo Conta - Despesas não dedutíveis**/
    public static final String COD_TIPO_CONTA_5000 = "5000";
    public static final String TIT_TIPO_CONTA_5000 = "Despesas não dedutíveis";

    public static final String NOME_CAMPO_COD_CONTA = "Código do Tipo de Conta";

    /**
     * The date drives compareTo; it has no default value, so a new entry sorts after every dated
     * entry until it is filled in.
     */
    Data data = new Data(this, "Data");

    /**
     * Not set by the constructor and not carried over by obterCopia.
     */
    private serpro.ppgd.negocio.Alfa dataMesAno = new serpro.ppgd.negocio.Alfa(this,"dataMesAno",6);
    private serpro.ppgd.negocio.Alfa historico = new serpro.ppgd.negocio.Alfa(this,"Histórico",250);
    serpro.ppgd.negocio.Valor   valor = new serpro.ppgd.negocio.Valor(this,"ValorR$");
    
    /**
     * Starts with an empty list of table elements; obterCopia passes the source's element
     * collection to the copy so both offer the same options.
     */
    serpro.ppgd.negocio.Codigo codTipoContaSelecao = new serpro.ppgd.negocio.Codigo(this, "Tipo Conta", new java.util.ArrayList());
    
    /** Nome do mês */
    private serpro.ppgd.negocio.Alfa nomeMes = new serpro.ppgd.negocio.Alfa(this, "Nome do Mes");
    
    /**  Nome do Mes em Letra ABC */
    serpro.ppgd.negocio.Alfa nomeMesABC = new serpro.ppgd.negocio.Alfa(this, "Nome do Mes ABC");

    /**
     * Nome do campo: Titular do Pagamento 
     */
    CPF cpfTitularPagamento = new CPF(this, "Titular do Pagamento");
    
    /**
     * Nome do campo: Titular é beneficiário
     */
    private Alfa indTitularEhBeneficiario = new Alfa(this, "Titular é beneficiário");
    
    /**
     * Nome do campo: Beneficiário do Serviço
     */
    private CPF cpfBeneficiarioServico = new CPF(this, "Beneficiário do Serviço");
    
    /**
     * Nome do campo: Beneficiário não possui CPF 
     */
    Alfa indBeneficiarioNaoPossuiCPF = new Alfa(this,"Beneficiário não possui CPF");
    
    /**
     * Held through a WeakReference, so an entry does not keep its declaration reachable, and get()
     * on it returns null once the declaration has been collected.
     */
    private java.lang.ref.WeakReference<DeclaracaoCarneLeao> declaracaoCarneLeao;


    /**
     * The two indicators get "0" before any observer is registered, so these first assignments
     * notify no observer; validators and observers are added afterwards and act on later changes
     * only.
     */
    public Conta()
    {
        this.indTitularEhBeneficiario.setConteudo("0");
        this.indBeneficiarioNaoPossuiCPF.setConteudo("0");

        this.data.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ValidadorData2(this, (byte) 3));
        this.data.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ValidadorDataConta(this, (byte) 3));
        this.data.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaDataValidator(this, (byte) 3));
        this.data.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaNaoNuloValidator(this, (byte) 3));
        
 
        this.valor.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaValorPositivoValidator(this, (byte) 3));

        this.codTipoContaSelecao.addObservador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaTipoSelecaoObserver(this));

        this.cpfTitularPagamento.addValidador(new serpro.ppgd.negocio.validadoresBasicos.ValidadorCPF((byte) 3));
        this.cpfTitularPagamento.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaCpfTitularValidator(this, (byte) 3));
        // Message 000030 is resolved once, here, with this field's own name as its parameter, so
        // the text is fixed when the entry is built.
        this.cpfTitularPagamento.addValidador(new ValidadorCPFTitularPagamento(this,(byte) 3,Mensagens.getMessageWithParams("000030",new String [] {getCpfTitularPagamento().getNomeCampo()})));
        
        this.cpfBeneficiarioServico.addValidador(new serpro.ppgd.negocio.validadoresBasicos.ValidadorCPF((byte) 3));
        this.cpfBeneficiarioServico.addValidador(new gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.ContaCpfSecundarioValidator(this, (byte) 3));
        // Same pattern as for the payer CPF: a basic CPF check, then the two entry-aware
        // validators, the last using message 000030 with this field's name.
        this.cpfBeneficiarioServico.addValidador(new ValidadorCpfBeneficiario(this,(byte) 3,Mensagens.getMessageWithParams("000030",new String [] {getCpfBeneficiarioServico().getNomeCampo()})));
        
        this.cpfTitularPagamento.addObservador(new ObservadorCpfBeneficiario(this));
        
        // Altera o nome do mes em letra ABC em função do atributo nome do mes.
        this.nomeMes.addObservador(new ObservadorNomeMes(this));
    }

    /**
     * Pending-item checks use exactly the same field list as recuperarCamposInformacao.
     */
    protected java.util.List recuperarListaCamposPendencia()
    {
        return recuperarCamposInformacao();
    }


    /**
     * Returns false whenever no declaration is open, whatever the code. Otherwise it scans the
     * plan of accounts in use and compares the code with column 0 of each element, stopping at the
     * first match; for example "2500" is valid only if some element has "2500" in that column.
     */
    public static boolean isCodTipoContaSelecaoValido(String codConta)
    {
        //testa se o codigo existe no Plano de Contas utilizado na Escrituracao
        boolean retorno = false;
        if (gov.tordetra.carneleao.gui.ScreenNavigator.hasDeclaracao())
        {
            java.util.ArrayList lista = gov.tordetra.carneleao.gui.ScreenNavigator.getDeclaracaoAtual().getEscrituracao().obterPlanoDeContasUtilizado();
            java.util.Iterator it = lista.iterator();
            while(it.hasNext())
            {   
                serpro.ppgd.negocio.ElementoTabela elem = (serpro.ppgd.negocio.ElementoTabela)it.next();
                if (elem.getConteudo(0).equals(codConta))
                {
                    retorno = true;
                    break;
                }
            }
        }
        return retorno;
    }

    /**
     * The copy is built through the constructor, so it gets its own validators, observers and "0"
     * indicator defaults before the contents are set. dataMesAno, nomeMesABC and the declaration
     * reference are not copied by this method.
     */
    public Conta obterCopia()
    {
        Conta conta = new Conta();
        conta.getCodTipoContaSelecao().setConteudo(this.getCodTipoContaSelecao());
        conta.getCodTipoContaSelecao().setColecaoElementoTabela(this.getCodTipoContaSelecao().getColecaoElementoTabela());
        conta.getCpfBeneficiarioServico().setConteudo(this.getCpfBeneficiarioServico());
        conta.getCpfTitularPagamento().setConteudo(this.getCpfTitularPagamento());
        conta.getData().setConteudo(this.getData());
        conta.getHistorico().setConteudo(this.getHistorico());
        conta.getIndBeneficiarioNaoPossuiCPF().setConteudo(this.getIndBeneficiarioNaoPossuiCPF());
        conta.getIndTitularEhBeneficiario().setConteudo(this.getIndTitularEhBeneficiario());
        conta.getNomeMes().setConteudo(this.getNomeMes());
        conta.getValor().setConteudo(this.getValor());
        return conta;
    }


    public serpro.ppgd.negocio.Alfa getDataMesAno()
    {
        return dataMesAno;
    }


    public Data getData()
    {
        return data;
    }


    public serpro.ppgd.negocio.Alfa getHistorico()
    {
        return historico;
    }


    public serpro.ppgd.negocio.Valor getValor()
    {
        return valor;
    }


    /**
     * Replaces the field object itself rather than its content, so the validator the constructor
     * added stays on the previous object; the same holds for the CPF and indicator setters below.
     */
    public void setValor(serpro.ppgd.negocio.Valor v)
    {
        valor = v;
    }
    
    /**
     * The argument is cast to Conta, so any other type throws ClassCastException. Empty dates rank
     * after filled ones: comparing an entry dated in March with one whose date is empty returns
     * -1, and the reverse call returns 1. Two dated entries compare by calendar instant, equal
     * dates giving 0.
     */
    @Override
    public int compareTo(Object outro)
    {
        Conta outraConta = (Conta) outro;
        
        Data d1 = this.getData();
        Data d2 = outraConta.getData();

        if (d1.isVazio() && d2.isVazio())
        {
            return 0;
        }
        else if (d2.isVazio())
        {
            return -1;
        }
        else if (d1.isVazio())
        {
            return 1;
        }
        else
        {
            if (d2.asDate().before(d1.asDate()))
            {
                return 1;
            }
            else if (d1.asDate().before(d2.asDate()))
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     * Depends only on the account type code, so an entry with a type set counts as not empty even
     * with every other field blank.
     */
    public boolean isVazio()
    {
        return (getCodTipoContaSelecao().isVazio());     
    }

    /**
     * Checks value, history and both CPFs; the date, the type code and the indicators are ignored,
     * so the result can differ from isVazio for the same entry.
     */
    public boolean isEmpty()
    {
        if (valor.isVazio() && historico.isVazio() && cpfTitularPagamento.isVazio() && cpfBeneficiarioServico.isVazio())
        {
            return true;
        }
        else
        {
            return false;
        }
    }


    public serpro.ppgd.negocio.Codigo getCodTipoContaSelecao()
    {
        return codTipoContaSelecao;
    }


    /**
     * Every entry opens in the ledger data panel, and getNomeAba returns null for it.
     */
    public String getClasseFicha()
    {
        return gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao.class.getName();
    }


    public String getNomeAba()
    {
        return null;
    }

    
    /**
    * 
    * @return nomeMes
    */
    public serpro.ppgd.negocio.Alfa getNomeMes()
    {
        return nomeMes;
    }

    /**
     * Maps the unformatted month number to a letter in order, for example "10" gives "J" and "12"
     * gives "L"; a new Alfa is returned each time and nomeMes itself is not changed.
     */
    public serpro.ppgd.negocio.Alfa converteNomeMesABC()
    {
        serpro.ppgd.negocio.Alfa nomeMesAlfa = new serpro.ppgd.negocio.Alfa();
        String nomeMesCompleto = "";

        switch (this.nomeMes.naoFormatado())
        {
            case "1":
                nomeMesCompleto = "A";
                break;

            case "2":
                nomeMesCompleto = "B";
                break;

            case "3":
                nomeMesCompleto = "C";
                break;

            case "4":
                nomeMesCompleto = "D";
                break;

            case "5":
                nomeMesCompleto = "E";
                break;

            case "6":
                nomeMesCompleto = "F";
                break;

            case "7":
                nomeMesCompleto = "G";
                break;

            case "8":
                nomeMesCompleto = "H";
                break;

            case "9":
                nomeMesCompleto = "I";
                break;

            case "10":
                nomeMesCompleto = "J";
                break;

            case "11":
                nomeMesCompleto = "K";
                break;

            case "12":
                nomeMesCompleto = "L";
                break;
                
            // Any other content, including an empty month, leaves the result as an empty Alfa.
            default:
                break;
        }

        nomeMesAlfa.setConteudo(nomeMesCompleto);
        return nomeMesAlfa;
    }

    public CPF getCpfTitularPagamento()
    {
        return cpfTitularPagamento;
    }

    

    public void setCpfTitularPagamento(CPF cpfTitularPagamento)
    {
        this.cpfTitularPagamento = cpfTitularPagamento;
    }

    public Alfa getIndTitularEhBeneficiario()
    {
        return indTitularEhBeneficiario;
    }

    public void setIndTitularEhBeneficiario(Alfa indicadorTitularBeneficiario)
    {
        this.indTitularEhBeneficiario = indicadorTitularBeneficiario;
    }

    public CPF getCpfBeneficiarioServico()
    {
        return cpfBeneficiarioServico;
    }

    public void setCpfBeneficiarioServico(CPF cpfBeneficiarioServico)
    {
        this.cpfBeneficiarioServico = cpfBeneficiarioServico;
    }

    public Alfa getIndBeneficiarioNaoPossuiCPF()
    {
        return indBeneficiarioNaoPossuiCPF;
    }

    public void setIndBeneficiarioNaoPossuiCPF(Alfa indBeneficiarioNaoPossuiCPF)
    {
        this.indBeneficiarioNaoPossuiCPF = indBeneficiarioNaoPossuiCPF;
    }
    
    public java.lang.ref.WeakReference<DeclaracaoCarneLeao> getDeclaracaoCarneLeao()
    {
        return declaracaoCarneLeao;
    }

    /**
     * The type code is only filled in when empty, so an entry that already has a type keeps it
     * when it is attached to a declaration.
     */
    public void setDeclaracaoCarneLeao(java.lang.ref.WeakReference<DeclaracaoCarneLeao> declaracaoCarneLeao)
    {
        this.declaracaoCarneLeao = declaracaoCarneLeao;
        if (!getCodTipoContaSelecao().isVazio())
        {
            //nao faz nada
        }
        else
        {
            this.codTipoContaSelecao.setConteudo(COD_TIPO_CONTA_1000);
        }
    }
}
