package gov.tordetra.carneleao;

import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Single entry point to the stored declarations: it owns the repository and holds the declaration
 * that is open. Callers use both the static and the instance forms, so the members that are
 * called both ways are static.
 */
public final class CarneLeaoFacade {
	/**
	 * Created lazily under the class lock in getInstancia.
	 */
	private static CarneLeaoFacade instancia;

	/** While on (bulk restore/import), clearing the caches keeps the id list instead of scanning again. */
	private static boolean cacheIdDeclaracao = false;

	private final RepositorioDeclaracaoCarneLeao repositorio = new RepositorioDeclaracaoCarneLeao();

	/**
	 * Null while no declaration is open. isDeclaracaoAberta and getIdDeclaracaoAberto rely on
	 * this.
	 */
	private DeclaracaoCarneLeao declaracao;

	/** Declarations read (not opened) by CPF, kept until limpaCacheDeclaracoes. */
	private final Map<String, DeclaracaoCarneLeao> recuperadas = new HashMap<String, DeclaracaoCarneLeao>();

	private CarneLeaoFacade() {
	}

	/**
	 * Only creation is synchronized. The other members take no lock.
	 */
	public static synchronized CarneLeaoFacade getInstancia() {
		if (instancia == null) {
			instancia = new CarneLeaoFacade();
		}
		return instancia;
	}

	public DeclaracaoCarneLeao getDeclaracao() {
		return declaracao;
	}

	/** The declaration of that id: the open one when it is that one, otherwise read without opening it. */
	public DeclaracaoCarneLeao getDeclaracao(IdDeclaracaoCarneLeao id) {
		IdDeclaracaoCarneLeao aberto = getIdDeclaracaoAberto();
		// Matched by CPF text, not by id object, so any id with the open CPF gets the open
		// declaration with its unsaved edits.
		return aberto != null && aberto.getCpf().asString().equals(id.getCpf().asString()) ? declaracao
				: recuperarDeclaracaoCarneLeao(id.getCpf().asString());
	}

	public IdDeclaracaoCarneLeao getIdDeclaracaoAberto() {
		return declaracao == null ? null : declaracao.getIdentificadorDeclaracao();
	}

	public boolean isDeclaracaoAberta() {
		return declaracao != null;
	}

	/** Reads the declaration's file and makes it the open one; a file that fails its hash check is reported. */
	public static void abreDeclaracao(IdDeclaracaoCarneLeao id) throws HashInvalidoException {
		CarneLeaoFacade f = getInstancia();
		// Replaces the open declaration without saving it. If reading throws, the previous one
		// stays open.
		f.declaracao = (DeclaracaoCarneLeao) f.repositorio.abrirDeclaracao(id);
	}

	public static void fechaDeclaracao() {
		// The declaration is not saved here.
		getInstancia().declaracao = null;
	}

	/** Stores a new, empty declaration; a CPF that already has one is refused. */
	public static void criarDeclaracao(IdDeclaracaoCarneLeao id) {
		getInstancia().repositorio.criarDeclaracao(id);
	}

	/** Stores an already filled declaration (restore, import) as a new one. */
	public static void criarDeclaracao(DeclaracaoCarneLeao declaracao) {
		getInstancia().repositorio.criarDeclaracao(declaracao);
	}

	public static void excluirDeclaracao(String cpf) {
		// An unknown CPF does nothing.
		IdDeclaracaoCarneLeao id = getListaIdDeclaracoes().getIdentificadorDeclaracao(cpf);
		if (id != null) {
			excluirDeclaracao(id);
		}
	}

	/** Deletes the declaration's file, its backup and its folder, and takes it off the list. */
	public static void excluirDeclaracao(IdDeclaracaoCarneLeao id) {
		CarneLeaoFacade f = getInstancia();
		f.repositorio.excluirDeclaracao(id);
		// The cached copy is dropped so a later read does not return the deleted declaration.
		f.recuperadas.remove(id.getCpf().asString());
	}

	public static boolean existeDeclaracao(String cpf) {
		return getListaIdDeclaracoes().existeCPFCadastrado(cpf);
	}

	public boolean existeDeclaracoes() {
		return repositorio.existeDeclaracoes();
	}

	public static ColecaoIdDeclaracaoCarneLeao getListaIdDeclaracoes() {
		return (ColecaoIdDeclaracaoCarneLeao) getInstancia().repositorio.getListaIdDeclaracoes();
	}

	/** Every stored declaration's id, the most recently saved first (never saved ones last). */
	public static List<ObjetoNegocio> getListaDeclaracoesRecentes() {
		// Copied so that sorting leaves the stored list's order untouched.
		List<ObjetoNegocio> recentes = new ArrayList<ObjetoNegocio>(getListaIdDeclaracoes().recuperarLista());
		Collections.sort(recentes, new Comparator<ObjetoNegocio>() {
			public int compare(ObjetoNegocio a, ObjetoNegocio b) {
				Date da = ((IdDeclaracaoCarneLeao) a).getDataUltimoAcesso().asDate();
				Date db = ((IdDeclaracaoCarneLeao) b).getDataUltimoAcesso().asDate();
				// A null date sorts after any date, and two nulls are equal.
				if (da == null || db == null) {
					return da == null ? (db == null ? 0 : 1) : -1;
				}
				// Reversed arguments: the newest date comes first.
				return db.compareTo(da);
			}
		});
		return recentes;
	}

	/** Reads a stored declaration without opening it (backup, export); kept until the caches are cleared. */
	public DeclaracaoCarneLeao recuperarDeclaracaoCarneLeao(String cpf) {
		DeclaracaoCarneLeao d = recuperadas.get(cpf);
		// A null read is stored too, but get still returns null, so it is read again next time.
		if (d == null) {
			d = (DeclaracaoCarneLeao) repositorio.recuperarDeclaracao(cpf);
			recuperadas.put(cpf, d);
		}
		return d;
	}

	public void salvarDeclaracao(DeclaracaoCarneLeao declaracao) {
		repositorio.salvarDeclaracao(declaracao);
	}

	public void fazerBackup(IdDeclaracaoCarneLeao id) {
		// A null id makes no backup.
		if (id != null) {
			repositorio.fazerBackup(id);
		}
	}

	/** Puts the last backup of the (corrupted) file at this path back in its place. */
	public void restaurarBackup(String pathArquivo) throws BackupInexistenteException {
		repositorio.restaurarBackup(pathArquivo);
		// The cache is cleared so the restored file is read again instead of the cached copy.
		limpaCacheDeclaracoes();
	}

	public static void setCacheIdDeclaracao(boolean ativo) {
		cacheIdDeclaracao = ativo;
	}

	/** Forgets the declarations read so far and, unless the id cache is on, the id list. */
	public static void limpaCacheDeclaracoes() {
		CarneLeaoFacade f = getInstancia();
		f.recuperadas.clear();
		// While the id cache is on, the id list survives so bulk operations do not scan again.
		if (!cacheIdDeclaracao) {
			f.repositorio.descartarListaIdDeclaracoes();
		}
	}
}
