/*
 * Drives the escrituração import panel through its static button handlers on the Swing thread and
 * checks what reaches the open declaration's months. Each test writes a Latin-1 text file to a
 * temporary folder, puts its path in the panel's file field and fires Importar.
 * ProgramaTeste.responde answers the dialog that follows with the named button, and the tests
 * compare its returned text with the expected message. The first test then fires Confirmar to move
 * the valid lines into the declaration. Setup opens a declaration with escrituração and builds the
 * panel on the event thread, and teardown closes the declaration there too.
 */
package gov.tordetra.carneleao.gui.escrituracao.importacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Fichas › Importar Escrituração: the lines of a text file become entries of the open
 * declaration's months; bad lines are reported with their reason and left out; files over 10 MB
 * are refused.
 */
public class ImportacaoEscrituracaoTest {

	/**
	 * A fresh folder for each test holds both the declaration data and the import file, so no test
	 * sees another's entries.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Built in setup and read directly through its campoArquivo, painelPendente and importador
	 * fields.
	 */
	private PainelImportacaoEscrituracao painel;

	@Before
	public void abreDeclaracao() throws Exception {
		// The escrituração kind of declaration gives the month lists that the import fills.
		final IdDeclaracaoCarneLeao id = ProgramaTeste.declaracao(pasta.newFolder("dados"),
				IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		ProgramaTeste.janela();
		// invokeAndWait blocks until the block has run, so painel is set before any test body
		// starts.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.openDeclaration(id, false);
				painel = new PainelImportacaoEscrituracao();
			}
		});
	}

	@After
	public void fecha() throws Exception {
		// Closing on the event thread leaves no declaration open when the next test's setup opens
		// one.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.fecharDeclaracao();
			}
		});
	}

	/**
	 * Every call writes to the same file name and overwrites it. Each argument becomes one line,
	 * and with no arguments the file is empty.
	 */
	private File arquivo(String... linhas) throws Exception {
		File f = new File(pasta.getRoot(), "12345678909-escrituracao.txt");
		Files.write(f.toPath(), Arrays.asList(linhas), Charset.forName("ISO-8859-1"));
		return f;
	}

	/** The Importar button, with the file already chosen. */
	private Runnable importar(final File f) {
		// Returned rather than run, so that responde can run it and answer the dialog it raises;
		// the event argument is null.
		return new Runnable() {
			public void run() {
				painel.campoArquivo.setText(f.getPath());
				PainelImportacaoEscrituracao.botaoImportarAcionado(painel, null);
			}
		};
	}

	@Test
	public void linhasValidasVaoParaOsMesesEAsInvalidasSaoRelatadas() throws Exception {
		File f = arquivo(
				"10/01/2020;1000;1.500,00;52998224725;;Consulta de janeiro",
				"linha sem campos",
				"31/02/2020;1000;10,00;;;Data inexistente",
				"10/05/2019;1000;10,00;;;Outro ano",
				"10/05/2020;9999;10,00;;;Conta inexistente",
				"10/05/2020;1000;12,345;;;Valor com tres decimais",
				"05/03/2020;4001;200,00;;;Aluguel; do consultorio");

		// With bad lines, Importar first warns and shows the pending list, answered with Ok.
		String aviso = ProgramaTeste.responde(importar(f), "Ok");
		assertTrue(aviso, aviso.startsWith("O arquivo tem linhas com erro"));
		assertTrue(painel.painelPendente.isVisible());
		assertEquals(Arrays.asList(
				"Linha: 00000002 Erro: Linha inválida: são esperados os campos data;código;valor;CPF do titular;CPF do beneficiário;histórico.",
				"Linha: 00000003 Erro: Data inválida: informe dd/mm/aaaa de uma data do ano-calendário.",
				"Linha: 00000004 Erro: Data inválida: informe dd/mm/aaaa de uma data do ano-calendário.",
				"Linha: 00000005 Erro: Código da conta inválido ou inexistente no plano de contas.",
				"Linha: 00000006 Erro: Valor inválido: informe até 13 dígitos, com duas casas decimais separadas por vírgula."),
				Arrays.asList(ProgramaTeste.procura(painel, JTextArea.class).getText().split("\n")));
		// Nothing joins the declaration before the user confirms.
		assertTrue(ScreenNavigator.getDeclaracaoAtual().getEscrituracao().getJaneiro().recuperarLista().isEmpty());

		// Only the confirmation moves the valid lines into the months.
		String concluida = ProgramaTeste.responde(new Runnable() {
			public void run() {
				PainelImportacaoEscrituracao.botaoConfirmarAcionado(painel, null);
			}
		}, "Ok");
		// The counts add up: 2 imported plus 5 with errors gives the 7 lines read.
		assertEquals("Importação concluída: 2 lançamento(s) importado(s), 5 linha(s) com erro, de 7 linha(s) lida(s).", concluida);
		Escrituracao escrituracao = ScreenNavigator.getDeclaracaoAtual().getEscrituracao();
		List<Conta> janeiro = escrituracao.getJaneiro().recuperarLista();
		List<Conta> marco = escrituracao.getMarco().recuperarLista();
		assertEquals(1, janeiro.size());
		assertEquals("1.500,00", janeiro.get(0).getValor().getConteudoFormatado());
		assertEquals("Consulta de janeiro", janeiro.get(0).getHistorico().asString());
		assertEquals(1, marco.size());
		assertEquals("Aluguel; do consultorio", marco.get(0).getHistorico().asString());
		// Both May lines were rejected, so May stays empty.
		assertTrue(escrituracao.getMaio().recuperarLista().isEmpty());
		// Confirming hides the pending list again.
		assertFalse(painel.painelPendente.isVisible());
	}

	@Test
	public void arquivoSemErrosPedeConfirmacaoDaQuantidade() throws Exception {
		// Both lines are valid, one for January and one for June.
		File f = arquivo("10/01/2020;1000;1.500,00;52998224725;;Consulta",
				"15/06/2020;3001;50,00;;;Previdencia");

		// With no errors there is no pending list, and the question shows the count and is
		// answered with Sim.
		assertEquals("O arquivo tem 2 lançamento(s) válido(s). Confirma a importação?",
				ProgramaTeste.responde(importar(f), "Sim"));
		// Answering Sim raises one more dialog, and this empty runnable only lets responde close
		// it with Ok.
		ProgramaTeste.responde(new Runnable() {
			public void run() {
			}
		}, "Ok");
		assertEquals(1, ScreenNavigator.getDeclaracaoAtual().getEscrituracao().getJunho().recuperarLista().size());
	}

	@Test
	public void arquivoMaiorQue10MBRecusado() throws Exception {
		// An empty file is stretched to 10,000,001 bytes, one byte over a 10,000,000-byte limit,
		// without any content being written.
		File f = arquivo();
		RandomAccessFile grande = new RandomAccessFile(f, "rw");
		grande.setLength(10000001);
		grande.close();

		assertEquals("O arquivo escolhido é maior que o limite de 10MB (dez megabytes) e não pode ser importado.",
				ProgramaTeste.responde(importar(f), "Ok"));
		// The oversized file is refused before any line is read, so no valid entries were
		// gathered.
		assertNull(painel.importador.contasValidas);
	}
}
