/*
 * Writes a declaration to a checksummed TXT file and reads it back, exercising the backup, restore
 * and prior-year import paths. gravarCopia writes the records, then computes the checksum, then
 * saves. importar reads the file into a new declaration built from an id taken from that same
 * file, then checks record 99's HASHCODE against it. The tests cover three cases: a round trip
 * that must reproduce the same lines, a one-letter edit that must be rejected, and a file of the
 * previous exercício whose legacy plan of accounts is converted and whose entries and
 * demonstrativo are not brought over.
 */
package gov.tordetra.carneleao.txt.gravacaorestauracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import classes.EscritorDeclaracao;
import classes.RegistroTxt;
import classes.TxtFormatException;
import classes.TxtRecordImporter;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Backup copy (E2), restore (E3) and last year's import (E1) through the program's TXT classes,
 * joined as BackupSaveTask, RestoreTask and ImportarAnoAnteriorTask join them.
 */
public class CopiaSegurancaTest {

	/**
	 * Latin-1 maps every byte to one character, so reading, editing and rewriting the file as text
	 * changes only the edited characters.
	 */
	private static final Charset LATIN1 = Charset.forName("ISO-8859-1");

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/** A legacy chart of accounts (of earlier years) has sub-codes and sub-titles only. */
	private static DeclaracaoCarneLeao declaracaoComLancamentos(boolean planoLegado) {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("12345678909");
		id.getNome().setConteudo("MARIA DA SILVA");
		id.getUtilizacaoLivroCaixa().setConteudo("S");
		id.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
		DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
		declaracao.getIdentificacao().getLogradouro().setConteudo("RUA DAS FLORES");
		declaracao.getIdentificacao().getDddTelefone().setConteudo("61");
		declaracao.getIdentificacao().getNumTelefone().setConteudo("987654321");
		// An empty code, with the empty title that follows from it, is what makes the plan legacy.
		// With false, both items share code 4000 and differ only by sub-code.
		String codigo = planoLegado ? "" : "4000";
		adicionaItemPlano(declaracao, codigo, "4000", "Despesas dedutíveis");
		adicionaItemPlano(declaracao, codigo, "4001", "Aluguel do consultório");
		Conta conta = new Conta();
		conta.getCodTipoContaSelecao().setConteudo("1000");
		// The date falls in the current exercício, even when the file is later named for the
		// previous one.
		conta.getData().setConteudo("15/03/" + ConstantesGlobais.EXERCICIO);
		conta.getValor().setConteudo("1.234,56");
		conta.getHistorico().setConteudo("Consulta");
		conta.getCpfTitularPagamento().setConteudo("98765432100");
		declaracao.getEscrituracao().getMarco().recuperarLista().add(conta);
		declaracao.getDemonstrativoApuracao().getJaneiro().getAlugueis().setConteudo("800,00");
		declaracao.getDemonstrativoApuracao().getJaneiro().getNumDependentes().setConteudo("2");
		return declaracao;
	}

	/**
	 * Appends straight to the collection's list, so the plan holds exactly the items added here.
	 */
	private static void adicionaItemPlano(DeclaracaoCarneLeao declaracao, String codigo, String subCodigo, String subTitulo) {
		ItemPlanoContas item = new ItemPlanoContas();
		item.getCodigo().setConteudo(codigo);
		item.getSubCodigo().setConteudo(subCodigo);
		item.getTitulo().setConteudo(codigo.length() == 0 ? "" : "Despesas dedutíveis");
		item.getSubTitulo().setConteudo(subTitulo);
		declaracao.getEscrituracao().getColecaoPlanoContas().recuperarLista().add(item);
	}

	/** As BackupSaveTask: write the records, then the checksum, then save. */
	private File gravarCopia(DeclaracaoCarneLeao declaracao, String nome) {
		File arquivo = new File(pasta.getRoot(), nome);
		// updateChecksum runs after every record is written, so the hash covers them all, and
		// before salvar, so the saved file carries it.
		ChecksumTxtFile copia = new ChecksumTxtFile("ARQ_COPIA_SEG", arquivo.getPath());
		new EscritorDeclaracao().gravar(declaracao, copia);
		copia.updateChecksum();
		copia.salvar();
		return arquivo;
	}

	/** As RestoreTask / ImportarAnoAnteriorTask: read, import, then check record 99. */
	private static DeclaracaoCarneLeao importar(String tipoArquivo, IdDeclaracaoCarneLeao id, File arquivo) {
		// The declaration is built from the id before any record is imported into it.
		DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
		ChecksumTxtFile copia = new ChecksumTxtFile(tipoArquivo, arquivo.getAbsolutePath());
		copia.ler();
		new TxtRecordImporter().importRecords(declaracao, copia);
		// Uses the first record 99 read from the file. verifyChecksum compares its HASHCODE with
		// the file's content.
		RegistroTxt registro99 = copia.getRegistrosTxt("99").get(0);
		ChecksumTxtFile.verifyChecksum(copia.arquivo(), registro99.getField("HASHCODE").asString());
		return declaracao;
	}

	private static String nomeCopia(String exercicio) {
		// For an exercício E this gives 12345678909-LEAO-E-E-COPIA-SEG.DBK.
		return "12345678909-LEAO-" + exercicio + "-" + exercicio + "-COPIA-SEG.DBK";
	}

	@Test
	public void copiaGravadaERestauradaDaOrigemAUmaDeclaracaoIgual() throws Exception {
		File copia = gravarCopia(declaracaoComLancamentos(false), nomeCopia(ConstantesGlobais.EXERCICIO));

		// The no-argument loader reads the identification straight from the backup file.
		IdDeclaracaoCarneLeao id = new IdentificacaoLoader().readDeclaration(copia);
		DeclaracaoCarneLeao restaurada = importar("ARQ_COPIA_SEG", id, copia);

		assertEquals("12345678909", restaurada.getIdentificadorDeclaracao().getCpf().asString());
		assertEquals("MARIA DA SILVA", restaurada.getIdentificadorDeclaracao().getNome().asString());
		assertEquals("987654321", restaurada.getIdentificacao().getNumTelefone().asString());
		List<Conta> marco = restaurada.getEscrituracao().getMarco().recuperarLista();
		assertEquals(1, marco.size());
		assertEquals("1.234,56", marco.get(0).getValor().getConteudoFormatado());
		assertEquals("15/03/" + ConstantesGlobais.EXERCICIO, marco.get(0).getData().getConteudoFormatado());
		// Both plan items come back, as well as the entry, address and demonstrativo values
		// checked around this line.
		assertEquals(2, restaurada.getEscrituracao().getColecaoPlanoContas().recuperarLista().size());
		assertEquals("800,00", restaurada.getDemonstrativoApuracao().getJaneiro().getAlugueis().getConteudoFormatado());
		// Written again, the restored declaration gives the same file.
		File outra = gravarCopia(restaurada, "restaurada.DBK");
		assertEquals(Files.readAllLines(copia.toPath(), LATIN1), Files.readAllLines(outra.toPath(), LATIN1));
	}

	@Test(expected = TxtFormatException.class)
	public void copiaAlteradaRecusadaPeloChecksum() throws Exception {
		File copia = gravarCopia(declaracaoComLancamentos(false), nomeCopia(ConstantesGlobais.EXERCICIO));
		String texto = new String(Files.readAllBytes(copia.toPath()), LATIN1);
		// One letter of the address is swapped. The length stays the same, so only the checksum
		// can reveal the change.
		Files.write(copia.toPath(), texto.replace("RUA DAS FLORES", "RUA DAS FLOREZ").getBytes(LATIN1));

		// Expected to end in TxtFormatException.
		importar("ARQ_COPIA_SEG", new IdentificacaoLoader().readDeclaration(copia), copia);
	}

	@Test
	public void copiaDoAnoAnteriorTrazIdentificacaoEPlanoDeContasConvertido() throws Exception {
		// The file carries the previous exercício's name and the legacy plan, as a copy from last
		// year would.
		File copia = gravarCopia(declaracaoComLancamentos(true), nomeCopia(ConstantesGlobais.EXERCICIO_ANTERIOR));

		// The prior-year file type is given to the loader as well as to importar below.
		IdDeclaracaoCarneLeao id = new IdentificacaoLoader("ARQ_COPIA_SEG_ANO_ANTERIOR", copia).loadIdentificacao();
		DeclaracaoCarneLeao importada = importar("ARQ_COPIA_SEG_ANO_ANTERIOR", id, copia);
		// Codes read empty until the legacy plan is converted, so the assertions on codes come
		// after conversion.
		assertTrue(importada.getEscrituracao().getColecaoPlanoContas().isColecaoLegada());
		importada.getEscrituracao().getColecaoPlanoContas().converterPlanoContasLegado();

		assertEquals(ConstantesGlobais.EXERCICIO, importada.getIdentificadorDeclaracao().getExercicio().asString());
		assertEquals("RUA DAS FLORES", importada.getIdentificacao().getLogradouro().asString());
		List<ItemPlanoContas> plano = importada.getEscrituracao().getColecaoPlanoContas().recuperarLista();
		// The two legacy items become one item with code 4000 and sub-code 4001; the item whose
		// sub-code was 4000 does not remain.
		assertEquals(1, plano.size());
		assertEquals("4000", plano.get(0).getCodigo().asString());
		assertEquals("4001", plano.get(0).getSubCodigo().asString());
		// The prior-year import brings identification and plan only. The March entry and January's
		// rent stay behind.
		assertEquals(0, importada.getEscrituracao().getMarco().recuperarLista().size());
		assertTrue(importada.getDemonstrativoApuracao().getJaneiro().getAlugueis().isVazio());
	}
}
