/*
 * Exercises the declaration store end to end. Each test points the static data path at a fresh
 * temporary folder and creates declarations through CarneLeaoFacade. It then checks what lands on
 * disk, what a rescan of the folder lists, and how open, save, close, backup, restore and delete
 * change both. The facade is a singleton whose open declaration and caches outlive a test, so
 * setup closes and clears them before any other call. The last test reads the reference tables
 * that Identificacao fills its choice fields from, and the chart of accounts chosen by the income
 * origin.
 */
package gov.tordetra.carneleao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import classes.ScreenUtil;
import classes.TabelasBasicas;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.identificacao.Identificacao;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Declarations on disk through CarneLeaoFacade and RepositorioDeclaracaoCarneLeao,
 * with the data folder pointed at a temporary folder, and the reference tables they rest on.
 */
public class CarneLeaoFacadeTest {

	/**
	 * A new empty folder for each test, deleted afterwards, so declarations from one test never
	 * appear in another test's listing.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final CarneLeaoFacade facade = CarneLeaoFacade.getInstancia();

	@Before
	public void apontaPastaDados() {
		// The path is set first so that everything closed or rescanned afterwards resolves under
		// this test's folder; closing and clearing then drop the open declaration and cached list
		// left by an earlier test.
		ScreenUtil.dataPath = pasta.getRoot().getPath();
		CarneLeaoFacade.fechaDeclaracao();
		CarneLeaoFacade.limpaCacheDeclaracoes();
	}

	private static IdDeclaracaoCarneLeao novoId(String cpf, String nome) {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo(nome);
		return id;
	}

	/**
	 * Looks a CPF up in the facade's current list, which after limpaCacheDeclaracoes is rebuilt by
	 * scanning the folder.
	 */
	private static IdDeclaracaoCarneLeao listado(String cpf) {
		return CarneLeaoFacade.getListaIdDeclaracoes().getIdentificadorDeclaracao(cpf);
	}

	/**
	 * Collects one column's text from every row of a table collection; each row must be an
	 * ElementoTabela or the cast fails.
	 */
	private static List<String> coluna(List<?> linhas, int coluna) {
		List<String> valores = new ArrayList<String>();
		for (Object linha : linhas) {
			valores.add(((ElementoTabela) linha).getConteudo(coluna));
		}
		return valores;
	}

	@Test
	public void criaListaAbreSalvaReabreEExclui() throws Exception {
		CarneLeaoFacade.criarDeclaracao(novoId("12345678909", "MARIA DA SILVA"));
		CarneLeaoFacade.criarDeclaracao(novoId("98765432100", "JOAO DE SOUZA"));
		// Each declaration is stored as <cpf>/<cpf>.xml under the data path.
		assertTrue(new File(pasta.getRoot(), "98765432100/98765432100.xml").isFile());

		// Cleared caches make the list come from scanning the data folder again.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		// Both created declarations must be found again by the rescan, with the name written when
		// they were created.
		assertEquals(2, CarneLeaoFacade.getListaIdDeclaracoes().recuperarLista().size());
		assertEquals("JOAO DE SOUZA", listado("98765432100").getNome().asString());

		Thread.sleep(1100); // last-access dates are kept to the second
		CarneLeaoFacade.abreDeclaracao(listado("98765432100"));
		facade.getDeclaracao().getIdentificacao().getLogradouro().setConteudo("RUA DAS FLORES");
		facade.salvarDeclaracao(facade.getDeclaracao());
		CarneLeaoFacade.fechaDeclaracao();
		// Closing after the save leaves nothing open, so the reopen below must read the saved
		// file.
		assertFalse(facade.isDeclaracaoAberta());

		CarneLeaoFacade.limpaCacheDeclaracoes();
		List<ObjetoNegocio> recentes = CarneLeaoFacade.getListaDeclaracoesRecentes();
		// The declaration just opened and saved heads the recent list, ahead of the other one.
		assertEquals("98765432100", ((IdDeclaracaoCarneLeao) recentes.get(0)).getCpf().asString());
		CarneLeaoFacade.abreDeclaracao(listado("98765432100"));
		DeclaracaoCarneLeao reaberta = facade.getDeclaracao();
		assertEquals("RUA DAS FLORES", reaberta.getIdentificacao().getLogradouro().asString());
		assertEquals("98765432100", facade.getIdDeclaracaoAberto().getCpf().asString());
		CarneLeaoFacade.fechaDeclaracao();

		// Deleting removes the declaration's whole folder, and existeDeclaracao sees that without
		// a cache reset.
		CarneLeaoFacade.excluirDeclaracao(listado("98765432100"));
		assertFalse(new File(pasta.getRoot(), "98765432100").exists());
		assertFalse(CarneLeaoFacade.existeDeclaracao("98765432100"));
		CarneLeaoFacade.limpaCacheDeclaracoes();
		// The rescan lists only the remaining declaration, so existeDeclaracoes is still true.
		assertEquals(1, CarneLeaoFacade.getListaIdDeclaracoes().recuperarLista().size());
		assertTrue(facade.existeDeclaracoes());
	}

	@Test
	public void arquivoCorrompidoERestauradoDoBackup() throws Exception {
		IdDeclaracaoCarneLeao id = novoId("12345678909", "MARIA DA SILVA");
		CarneLeaoFacade.criarDeclaracao(id);
		try {
			// Before any backup exists, restoring fails with BackupInexistenteException naming the
			// expected backup path: the data file path with .bkp appended.
			facade.restaurarBackup(id.getPathArquivo());
			fail("no backup was made yet");
		} catch (BackupInexistenteException e) {
			assertEquals(id.getPathArquivo() + ".bkp", e.getArquivoBkp());
		}

		// As on closing a declaration: save, then back up.
		CarneLeaoFacade.abreDeclaracao(id);
		facade.getDeclaracao().getIdentificacao().getLogradouro().setConteudo("RUA DAS FLORES");
		facade.salvarDeclaracao(facade.getDeclaracao());
		// The backup is taken after the save, so it holds the new street.
		facade.fazerBackup(facade.getIdDeclaracaoAberto());
		CarneLeaoFacade.fechaDeclaracao();

		File arquivo = new File(id.getPathArquivo());
		String texto = new String(Files.readAllBytes(arquivo.toPath()), StandardCharsets.UTF_8);
		// Edits the stored file directly, bypassing the facade, so its content no longer passes
		// the hash check on opening.
		Files.write(arquivo.toPath(), texto.replace("RUA DAS FLORES", "RUA DOS ESPINHOS").getBytes(StandardCharsets.UTF_8));
		String corrompido = null;
		try {
			CarneLeaoFacade.abreDeclaracao(id);
			fail("a changed file must fail its hash check");
		} catch (HashInvalidoException e) {
			corrompido = e.getPathArquivo();
		}
		// A failed hash check leaves no declaration open.
		assertFalse(facade.isDeclaracaoAberta());

		// The exception names the damaged file; restoring that path from the backup brings back
		// the saved street.
		facade.restaurarBackup(corrompido);
		CarneLeaoFacade.abreDeclaracao(id);
		assertEquals("RUA DAS FLORES", facade.getDeclaracao().getIdentificacao().getLogradouro().asString());
	}

	@Test
	public void cpfJaCadastradoERecusado() throws Exception {
		CarneLeaoFacade.criarDeclaracao(novoId("12345678909", "MARIA DA SILVA"));
		assertTrue(CarneLeaoFacade.existeDeclaracao("12345678909"));
		assertFalse(CarneLeaoFacade.existeDeclaracao("98765432100"));
		try {
			// A second creation for a CPF already stored throws IllegalStateException.
			CarneLeaoFacade.criarDeclaracao(novoId("12345678909", "OUTRA PESSOA"));
			fail("a second declaration for the same CPF must be refused");
		} catch (IllegalStateException e) {
			// refused
		}
		// After a rescan there is still one entry with the first name, so the refused creation
		// wrote nothing over it.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		assertEquals(1, CarneLeaoFacade.getListaIdDeclaracoes().recuperarLista().size());
		assertEquals("MARIA DA SILVA", listado("12345678909").getNome().asString());
	}

	@Test
	public void tabelasBasicasCarregamLinhasReais() throws Exception {
		assertEquals(27, TabelasBasicas.loadUfs(1).size());
		Identificacao identificacao = new Identificacao();
		assertTrue(coluna(identificacao.getUf().getColecaoElementoTabela(), 0).contains("SP"));
		assertTrue(coluna(identificacao.getOcupacaoPrincipal().getColecaoElementoTabela(), 3).contains("Médico"));
		assertTrue(coluna(identificacao.getTipoLogradouro().getColecaoElementoTabela(), 1).contains("Rua"));
		assertEquals(4, identificacao.getOrigemRendimentos().getColecaoElementoTabela().size());

		// Choosing a UF loads its municipalities.
		identificacao.getUf().setConteudo("SP");
		assertTrue(coluna(identificacao.getMunicipio().getColecaoElementoTabela(), 1).contains("Campinas"));
		identificacao.getUf().setConteudo("DF");
		// Changing the UF replaces the municipality rows: after DF only one row remains and none
		// of SP's are left.
		assertEquals("[5300108]", coluna(identificacao.getMunicipio().getColecaoElementoTabela(), 0).toString());

		// The default chart of accounts follows the income origin of the open declaration.
		CarneLeaoFacade.criarDeclaracao(novoId("12345678909", "MARIA DA SILVA"));
		CarneLeaoFacade.abreDeclaracao(listado("12345678909"));
		List<String> plano = coluna(facade.getDeclaracao().getEscrituracao().obterPlanoDeContasUtilizado(), 0);
		assertTrue(plano.contains("2000"));
		assertFalse(plano.contains("2501"));
		CarneLeaoFacade.criarDeclaracao(novoId("98765432100", "JOAO DE SOUZA"));
		CarneLeaoFacade.abreDeclaracao(listado("98765432100"));
		// Setting the origin on the open declaration swaps the plan, so 2501 appears and 2000
		// goes, with no save or reopen in between.
		facade.getDeclaracao().getIdentificacao().getOrigemRendimentos().setConteudo(Identificacao.ORIGEM_REND_SERVICOS_NOTARIAIS);
		plano = coluna(facade.getDeclaracao().getEscrituracao().obterPlanoDeContasUtilizado(), 0);
		assertTrue(plano.contains("2501"));
		assertFalse(plano.contains("2000"));
	}
}
