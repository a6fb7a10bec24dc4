/*
 * Stores Carnê-Leão declarations as XML on top of the generic RepositorioXML, keying each one by
 * the CPF in its IdDeclaracaoCarneLeao. The protected methods supply what RepositorioXML asks for:
 * the data folder, the id list and its file, parsing, lookup and removal by CPF. The repository
 * listens to itself, so declarations it creates, opens or recovers get
 * adicionaObservadoresCalculosLate. Before each save and after each recovery, the live identifier
 * is copied field by field into the declaration's copiaIdentificador, which getXPathCopiaId
 * locates at /classe/copiaIdentificador.
 */
package gov.tordetra.carneleao;

import classes.DeclaracaoIdTagHandler;
import classes.ScreenUtil;

import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.xml.parsers.SAXParser;

import org.xml.sax.SAXException;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.DeclaracaoComIdentificador;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.DefaultTagHandler;
import serpro.ppgd.persistenciagenerica.RepositorioXML;
import serpro.ppgd.persistenciagenerica.RepositorioXMLListener;
import serpro.ppgd.persistenciagenerica.XMLSaxHandler;

public final class RepositorioDeclaracaoCarneLeao extends RepositorioXML
		implements RepositorioXMLListener {
	/**
	 * Registering this instance as its own RepositorioXMLListener is what routes the three
	 * callbacks below to it.
	 */
	public RepositorioDeclaracaoCarneLeao() {
		super();
		addRepositorioXMLListener(this);
	}

	/**
	 * Casts to DeclaracaoCarneLeao, as do the two callbacks below, so any other declaration type
	 * throws ClassCastException.
	 */
	public final void recuperouDeclaracao(DeclaracaoComIdentificador declaracao) {
		((DeclaracaoCarneLeao) declaracao).adicionaObservadoresCalculosLate();
	}

	public final void abriuDeclaracao(DeclaracaoComIdentificador declaracao) {
		((DeclaracaoCarneLeao) declaracao).adicionaObservadoresCalculosLate();
	}

	public final void criouDeclaracao(DeclaracaoComIdentificador declaracao) {
		((DeclaracaoCarneLeao) declaracao).adicionaObservadoresCalculosLate();
	}

	/**
	 * Removes the declaration and its backup, then tries to delete the folder that holds the
	 * declaration file. A missing backup only prints a stack trace, so the folder deletion still
	 * runs. File.delete removes a directory only when it is empty, and its false result is
	 * ignored.
	 */
	public final void excluirDeclaracao(
			IdentificadorDeclaracaoXML identificador) {
		super.excluirDeclaracao(identificador);
		try {
			super.excluirBackup(identificador);
		} catch (BackupInexistenteException erro) {
			erro.printStackTrace();
		}
		File file = new File(identificador.getPathArquivo());
		File pathIdCarneLeao = file.getParentFile();
		pathIdCarneLeao.delete();
	}

	public final DeclaracaoComIdentificador recuperarDeclaracao(
			String chaveIdentificador) {
		// Mirrors the freshly loaded identifier into the copy so both start out equal.
		DeclaracaoComIdentificador declaracao = super
				.recuperarDeclaracao(chaveIdentificador);
		this.copiaIdentificador((
				(DeclaracaoCarneLeao) declaracao).getIdentificadorDeclaracao(),
				(
						(DeclaracaoCarneLeao) declaracao).getCopiaIdentificador());
		return declaracao;
	}

	/**
	 * CPF, exercício and nome are copied as strings, and the last-access date and livro-caixa flag
	 * as field contents. Both arguments must be IdDeclaracaoCarneLeao.
	 */
	protected final void copiaIdentificador(
			IdentificadorDeclaracaoXML identificador,
			IdentificadorDeclaracaoXML copia) {
		IdDeclaracaoCarneLeao origem = (IdDeclaracaoCarneLeao) identificador;
		IdDeclaracaoCarneLeao destino = (IdDeclaracaoCarneLeao) copia;
		destino.getCpf().setConteudo(origem.getCpf().asString());
		destino.getExercicio().setConteudo(origem.getExercicio().asString());
		destino.getNome().setConteudo(origem.getNome().asString());
		destino.getDataUltimoAcesso().setConteudo(origem.getDataUltimoAcesso());
		destino.getUtilizacaoLivroCaixa().setConteudo(
				origem.getUtilizacaoLivroCaixa());
	}

	protected final Colecao criarListaIdDeclaracoes() {
		return new ColecaoIdDeclaracaoCarneLeao();
	}

	/**
	 * Existence is decided by CPF alone: a listed identifier with the same CPF counts, whatever
	 * its exercício or nome.
	 */
	protected final boolean existeDeclaracao(
			IdentificadorDeclaracaoXML identificadorDeclaracao) {
		return ((ColecaoIdDeclaracaoCarneLeao) this.getListaIdDeclaracoes())
				.existeCPFCadastrado(((IdDeclaracaoCarneLeao) identificadorDeclaracao)
						.getCpf().asString());
	}

	protected final DeclaracaoComIdentificador instanciarDeclaracao(
			IdentificadorDeclaracaoXML identificador) {
		return new DeclaracaoCarneLeao((IdDeclaracaoCarneLeao) identificador);
	}

	protected final IdentificadorDeclaracaoXML obterIdentificador(
			Colecao listaIdDeclaracoes, String chaveIdentificador) {
		return ((ColecaoIdDeclaracaoCarneLeao) listaIdDeclaracoes)
				.getIdentificadorDeclaracao(chaveIdentificador);
	}

	protected final String obterNumeroIdentificacao(
			IdentificadorDeclaracaoXML identificador) {
		return ((IdDeclaracaoCarneLeao) identificador).getCpf().asString();
	}

	protected final String obterPathDados() {
		return ScreenUtil.dataPath;
	}

	protected final String obterPathXmlIdsDeclaracoes() {
		// Example: with dataPath "dados" and "/" as the separator, this gives
		// "dados/iddeclaracoes.xml".
		return this.obterPathDados() + File.separator + "iddeclaracoes.xml";
	}

	protected final DefaultTagHandler obterTagHandler() {
		return new DeclaracaoIdTagHandler();
	}

	/**
	 * Only the first file is parsed, so the array needs at least one entry. A new empty
	 * IdDeclaracaoCarneLeao is set on the handler for it to fill and is then added to the list. On
	 * SAXException or IOException nothing is added and the caller sees no error.
	 */
	protected final void parseXml(Colecao listaIdDeclaracoes,
			SAXParser saxParser, DefaultTagHandler dth, XMLSaxHandler saxHand,
			File[] listaArqXMLDeclaracao) {
		try {
			DeclaracaoIdTagHandler idtHandler = (DeclaracaoIdTagHandler) dth;
			idtHandler.setDeclaracaoId(new IdDeclaracaoCarneLeao());
			saxParser.parse(listaArqXMLDeclaracao[0], saxHand);
			listaIdDeclaracoes.recuperarLista().add(
					idtHandler.getDeclaracaoId());
		} catch (SAXException erro) {
		} catch (IOException erro) {
		}
	}

	protected final void removerIdentificador(Colecao listaIdDeclaracoes,
			IdentificadorDeclaracaoXML identificadorExcluir) {
		((ColecaoIdDeclaracaoCarneLeao) listaIdDeclaracoes)
				.removeCPF((IdDeclaracaoCarneLeao) identificadorExcluir);
	}

	public final String getXPathCopiaId() {
		return "/classe/copiaIdentificador";
	}

	protected final String obterExpressaoRegularNomePasta() {
		// Matches eleven digits in a row, the length of the CPF that obterNumeroIdentificacao
		// returns.
		return "(\\d){11}";
	}

	/**
	 * Stamps the current time as last access on the identifier and as save time on the
	 * declaration, then copies the identifier into the copy. The copy must come last, or it would
	 * carry the previous last-access date.
	 */
	protected final void antesDeSalvar(
			DeclaracaoComIdentificador declaracaoSalvar) {
		DeclaracaoCarneLeao declaracaoCarneLeao = (DeclaracaoCarneLeao) declaracaoSalvar;
		IdDeclaracaoCarneLeao copiaIdentificador = declaracaoCarneLeao
				.getCopiaIdentificador();
		IdentificadorDeclaracaoXML identificador = declaracaoCarneLeao
				.getIdentificador();
		declaracaoCarneLeao.getIdentificadorDeclaracao().getDataUltimoAcesso()
				.setConteudo(new Date());
		// Shown by HoraSalvamentoPanel ("Informações salvas às ...").
		declaracaoCarneLeao.getDataHoraSalvamento().setConteudo(new Date());
		this.copiaIdentificador(identificador, copiaIdentificador);
	}
}
