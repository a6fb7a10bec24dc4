/*
 * Business object behind the Identificação form, holding occupation, professional registration,
 * address, phone and income-origin fields, each created against this object. The constructor wires
 * the rules: non-null and CEP checks, cross-field validators that read sibling fields through this
 * object, and observers that reload the municipality list on a UF change, announce income-origin
 * changes and refresh the panel on an occupation change. Occupation codes drive two predicates,
 * and the importaGravaTxt methods read or write fields as text depending on whether their argument
 * is null.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;
import classes.TabelasBasicas;

import gov.tordetra.carneleao.gui.identificacao.PainelIdentificacao;

import java.util.List;
import java.util.Vector;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCEP;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class Identificacao extends ObjetoNegocio implements ObjetoFicha {

	private Codigo ocupacaoPrincipal = new Codigo(this, "Ocupação Principal",
			TabelasBasicas.loadOccupations());

	private Alfa registroProfissional = new Alfa(this, "Registro Profissional",
			20);

	private Codigo tipoLogradouro = new Codigo(this,
			"Tipo de Lougradouro", TabelasBasicas.loadAddressTypes());

	private Alfa logradouro = new Alfa(this, "Rua, Avenida, Praça etc.", 40);

	private Alfa numero = new Alfa(this, "Número", 6);

	private Alfa complemento = new Alfa(this, "Complemento", 20);

	private Alfa bairro = new Alfa(this, "Bairro/Distrito", 20);

	private Alfa cep = new Alfa(this, "CEP");

	/**
	 * Starts with an empty table; UfMunicipioObserver fills it from the chosen UF. This and the
	 * following fields are package-visible because the validators and observers here read them
	 * directly.
	 */
	Codigo municipio = new Codigo(this, "Município", new Vector());

	Codigo uf = new Codigo(this, "UF", TabelasBasicas.loadUfs(1));

	Alfa dddTelefone = new Alfa(this, "DDD", 2);

	Alfa numTelefone = new Alfa(this, "Telefone", 9);

	/**
	 * Income-origin codes; the constructor starts the field at the first one.
	 */
	public static final String ORIGEM_REND_TRABALHO_NAO_ASSALARIADO = "0";
    public static final String ORIGEM_REND_SERVICOS_NOTARIAIS = "1";
    public static final String ORIGEM_REND_LEILAO = "2";
    public static final String ORIGEM_OUTROS = "3";
    
	Codigo origemRendimentos = new Codigo(this, "origemRendimentos", TabelasBasicas.loadIncomeOrigins() );

	public Identificacao() 
	{
    	// Set before its observer is added below, so this default does not announce an
    	// income-origin change.
    	origemRendimentos.setConteudo(Identificacao.ORIGEM_REND_TRABALHO_NAO_ASSALARIADO);

        // Both CEP validators carry the same message: the first rejects an empty CEP, the second
        // is the library's CEP validator.
        ValidadorNaoNulo valCep = new ValidadorNaoNulo((byte) 2) ;
        valCep.setMensagemValidacao(Mensagens.getMessage("100005"));
        cep.addValidador(valCep);

        ValidadorCEP vd = new ValidadorCEP((byte) 2) ;
		vd.setMensagemValidacao(Mensagens.getMessage("100005"));
		cep.addValidador(vd);		
		// Each cross-field validator receives this object so it can inspect the other address and
		// phone fields, not only its own.
		tipoLogradouro.addValidador(new LogradouroTipoValidator(this,(byte) 2));
		logradouro.addValidador(new LogradouroComplementoValidator(this, (byte) 2));
		complemento.addValidador(new ComplementoRequeridoValidator(this, (byte) 2));
		dddTelefone.addValidador(new TelefoneDddValidator(this, (byte) 2));
		numTelefone.addValidador(new TelefoneNumeroValidator(this, (byte) 2));		
		municipio.addValidador(new ValidadorNaoNulo((byte) 2, Mensagens.getMessage("000065")));		
		uf.addValidador(new ValidadorNaoNulo((byte) 2, Mensagens.getMessage("000066")));		
		uf.addObservador(new UfMunicipioObserver(this));		
		
		origemRendimentos.addObservador(new OrigemRendimentosObserver(this));
		
		getUf().setColunaFiltro(1);
		
		this.setFicha("Identificação");
		getOcupacaoPrincipal().setColunaFiltro(1);
		getOcupacaoPrincipal().addObservador(new OcupacaoPrincipalZeroPadObserver(this));
		getOcupacaoPrincipal().addObservador(new PainelRefreshObserver(this));
		// The occupation and registration checks both use severity 3 and the same message
		// template, filled with the field's own name.
		getOcupacaoPrincipal().addValidador(new ValidadorNaoNulo((byte) 3,Mensagens.getMessageWithParams("000030",new String[]{getOcupacaoPrincipal().getNomeCampo()})));
		getRegistroProfissional().addValidador(new RegistroProfissionalValidator(this,(byte) 3,Mensagens.getMessageWithParams("000030",new String[]{getRegistroProfissional().getNomeCampo()})));
	}

	/**
	 * True for six occupation codes after trimming, e.g. " 241" gives true. The first four codes
	 * are exactly those of isOcupacaoDaAreaDeSaude, so every health occupation also requires a
	 * registration.
	 */
	public boolean isOcupacaoComRegistroProfissionalObrigatorio() {
		boolean result;
		String selecionado = getOcupacaoPrincipal().naoFormatado().trim();
		if (selecionado.equals("225")
				|| selecionado.equals("226")
				|| selecionado.equals("229")
				|| selecionado.equals("255")
				|| selecionado.equals("241")
				|| selecionado.equals("355")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public boolean isOcupacaoDaAreaDeSaude() {
		boolean result;
		String selecionado = getOcupacaoPrincipal().naoFormatado().trim();
		if (selecionado.equals("225")
				|| selecionado.equals("226")
				|| selecionado.equals("229")
				|| selecionado.equals("255")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * Pending items cover every field that recuperarCamposInformacao returns, with none filtered
	 * out.
	 */
	protected List recuperarListaCamposPendencia() {
		List campos = recuperarCamposInformacao();
		return campos;
	}

	public Alfa getLogradouro() {
		return logradouro;
	}

	public Alfa getNumero() {
		return numero;
	}

	public Alfa getComplemento() {
		return complemento;
	}

	public Alfa getBairro() {
		return bairro;
	}

	public Alfa getCep() {
		return cep;
	}

	/**
	 * @return Retorna o municipio.
	 */
	public Codigo getMunicipio() {
		return municipio;
	}

	/**
	 * @return Retorna o uf.
	 */
	public Codigo getUf() {
		return uf;
	}

	/**
	 * @return Retorna o dddTelefone.
	 */
	public Alfa getDddTelefone() {
		return dddTelefone;
	}

	/**
	 * @return Retorna o numTelefone.
	 */
	public Alfa getNumTelefone() {
		return numTelefone;
	}

	public Codigo getOrigemRendimentos() {
		return origemRendimentos;
	}

	/**
	 * With null it exports: the DDD is written over the start of a two-space buffer, so a missing
	 * DDD leaves two blanks, and the formatted number follows. Otherwise it imports: if the
	 * trimmed text has at least two characters, the first two raw characters become the DDD and
	 * the rest the number, e.g. 123456 gives DDD 12 and number 3456. Shorter input goes to the
	 * number only and leaves the DDD as it is. Import returns null.
	 */
	public String importaGravaTxtNumTelefone(String telef) {
		if (telef == null)
		{
			StringBuffer tel = new StringBuffer();
			tel.append("  ");
			tel.replace(0, dddTelefone.asString().length(), dddTelefone
					.asString());
			tel.append(numTelefone.getConteudoFormatado());
			return tel.toString();
		}
		if (telef.trim().length() >= 2) 
		{
			this.dddTelefone.setConteudo(telef.substring(0, 2));
			this.numTelefone.setConteudo(telef.substring(2, telef.length()));
		} 
		else
		{
			this.numTelefone.setConteudo(telef);
		}
		return null;
	}

	/**
	 * Null reads the current code as text; anything else is stored, which notifies the
	 * OrigemRendimentosObserver registered in the constructor.
	 */
	public String importaGravaTxtOrigemRendimentos(String origem) {
		if(origem == null ) {return this.origemRendimentos.asString();}
		this.origemRendimentos.setConteudo(origem);
		return null;
	}

	public String getClasseFicha() {
		return PainelIdentificacao.class.getName();
	}

	public String getNomeAba() {
		return null;
	}

	public Codigo getTipoLogradouro() {
		return tipoLogradouro;
	}

	public Codigo getOcupacaoPrincipal() {
		return ocupacaoPrincipal;
	}

	/**
	 * Replacing the field object drops the observers and validators that the constructor attached
	 * to the previous one.
	 */
	public void setOcupacaoPrincipal(Codigo ocupacaoPrincipal) {
		this.ocupacaoPrincipal = ocupacaoPrincipal;
	}

	public Alfa getRegistroProfissional() {
		return registroProfissional;
	}

	public void setRegistroProfissional(Alfa registroProfissional) {
		this.registroProfissional = registroProfissional;
	}

}
