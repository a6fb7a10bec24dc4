/*
 * Drives the Restaurar and Importar menu actions the way a user would, with a temporary data
 * folder and a cleared declaration cache before each test. copia writes a declaration to a .DBK
 * file as Gravar Cópia does. aciona starts an action and waits for a dialog that holds a
 * JFileChooser, escolhe picks and approves a file, and ProgramaTeste.responde answers the next
 * dialog and returns its message. Each test then waits for the action to return, clears the cache
 * and reads the declarations back from the data folder.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.PainelClassNames;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelResultadoRestauracao;
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Ferramentas › Cópia de Segurança › Restaurar and Importar Dados do ano anterior,
 * from their menu actions: the user picks the .DBK files in the chooser, a declaration that exists
 * is replaced only after the user agrees, and the declarations come back with their values.
 */
public class RestaurarImportarAnoAnteriorTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Set once the action's actionPerformed returns on the event thread and polled by
	 * esperaTermino; aciona resets it to false before each action.
	 */
	private final boolean[] terminou = new boolean[1];

	@Before
	public void programa() throws Exception {
		ScreenUtil.dataPath = pasta.newFolder("dados").getPath();
		CarneLeaoFacade.limpaCacheDeclaracoes();
		ProgramaTeste.janela();
	}

	private static DeclaracaoCarneLeao declaracao(String cpf, String nome) {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo(nome);
		id.getUtilizacaoLivroCaixa().setConteudo(IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
		declaracao.getIdentificacao().getLogradouro().setConteudo("RUA DAS FLORES");
		Conta conta = new Conta();
		conta.getCodTipoContaSelecao().setConteudo("1000");
		conta.getData().setConteudo("15/03/2020");
		conta.getHistorico().setConteudo("Consulta");
		conta.getCpfTitularPagamento().setConteudo("98765432100");
		// As in a user edit, the entry joins the March list before its value is set, because
		// ObservadorValorConta ignores accounts outside the list.
		declaracao.getEscrituracao().getMarco().recuperarLista().add(conta);
		conta.getValor().setConteudo("1.234,56");
		return declaracao;
	}

	/** The copy as Gravar Cópia writes it: records, checksum, save. */
	private File copia(DeclaracaoCarneLeao declaracao, String exercicio) {
		// The name follows CPF-LEAO-year-year-COPIA-SEG.DBK. With 2020 the restore chooser's
		// filter accepts it and rejects the 2019 name, while the import chooser accepts a 2019
		// copy.
		File arquivo = new File(pasta.getRoot(), declaracao.getIdentificadorDeclaracao().getCpf().asString()
				+ "-LEAO-" + exercicio + "-" + exercicio + "-COPIA-SEG.DBK");
		ChecksumTxtFile txt = new ChecksumTxtFile("ARQ_COPIA_SEG", arquivo.getPath());
		new EscritorDeclaracao().gravar(declaracao, txt);
		txt.updateChecksum();
		txt.salvar();
		return arquivo;
	}

	/** Clicks the menu item of the action; returns the file chooser it opens. */
	private JFileChooser aciona(final AbstractAction acao) throws Exception {
		terminou[0] = false;
		// invokeLater is used rather than invokeAndWait because the action does not return until
		// its dialogs are answered, and the test thread must stay free to find and answer them.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				acao.actionPerformed(null);
				terminou[0] = true;
			}
		});
		final JFileChooser[] seletor = new JFileChooser[1];
		ProgramaTeste.espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				for (Window w : Window.getWindows()) {
					// The assignment inside the condition keeps the chooser from the first showing
					// dialog that contains one.
					if (w instanceof JDialog && w.isShowing() && (seletor[0] = ProgramaTeste.procura((JDialog) w, JFileChooser.class)) != null) {
						return true;
					}
				}
				return false;
			}
		});
		return seletor[0];
	}

	private static Runnable escolhe(final JFileChooser seletor, final File arquivo) {
		return new Runnable() {
			public void run() {
				seletor.setSelectedFiles(new File[] { arquivo });
				seletor.approveSelection();
			}
		};
	}

	private static final Runnable NADA = new Runnable() {
		public void run() {
		}
	};

	private void esperaTermino() throws Exception {
		ProgramaTeste.espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return terminou[0];
			}
		});
	}

	@Test
	public void restauraACopiaDepoisDeConfirmarASubstituicao() throws Exception {
		final DeclaracaoCarneLeao original = declaracao("12345678909", "MARIA DA SILVA");
		File copia = copia(original, "2020");
		// The stored declaration has lost its entry since the copy was written.
		original.getEscrituracao().getMarco().recuperarLista().clear();
		CarneLeaoFacade.criarDeclaracao(original);
		// It is open, its Demonstrativo de Apuração shown, while it is replaced.
		final List<Throwable> errosNaTela = new ArrayList<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The handler is installed on the event thread itself, so exceptions thrown there
				// while the open panels react to the replacement are collected; the test expects
				// the list to stay empty.
				Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
					public void uncaughtException(Thread t, Throwable e) {
						errosNaTela.add(e);
					}
				});
				ScreenNavigator.openDeclaration(original.getIdentificadorDeclaracao(), false);
				new AcaoAbrirPainelContainer(PainelClassNames.CLASSE_DEMONSTRATIVO).actionPerformed(null);
			}
		});

		JFileChooser seletor = aciona(new RestoreBackupAction());
		assertTrue(seletor.getFileFilter().accept(copia));
		assertFalse(seletor.getFileFilter().accept(new File("12345678909-LEAO-2019-2019-COPIA-SEG.DBK")));
		// escolhe approves the copy, and the replace question that follows is answered Sim; the
		// success message comes next and is answered Ok.
		assertEquals("Já existe demonstrativo do CPF 123.456.789-09. Deseja substituí-lo pelo da cópia de segurança?",
				ProgramaTeste.responde(escolhe(seletor, copia), "Sim"));
		assertEquals("Cópia de segurança restaurada com sucesso.", ProgramaTeste.responde(NADA, "Ok"));
		esperaTermino();
		assertEquals("[]", errosNaTela.toString());
		// Once the declaration has been replaced, none is left open.
		assertFalse(ScreenNavigator.hasDeclaracao());

		// Clearing the cache again makes the read below load what the restore wrote to the data
		// folder.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		List<Conta> marco = CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao("12345678909")
				.getEscrituracao().getMarco().recuperarLista();
		assertEquals(1, marco.size());
		assertEquals("1.234,56", marco.get(0).getValor().getConteudoFormatado());
	}

	@Test
	public void umaCopiaIlegivelNaoImpedeAsOutras() throws Exception {
		File ilegivel = new File(pasta.getRoot(), "11111111111-LEAO-2020-2020-COPIA-SEG.DBK");
		// A file whose name fits the pattern but whose content is unreadable is restored together
		// with a valid copy; the summary panel is closed and the valid CPF must still have been
		// stored.
		Files.write(ilegivel.toPath(), "nada".getBytes("ISO-8859-1"));
		final File copia = copia(declaracao("52998224725", "JOAO PEREIRA"), "2020");

		final JFileChooser seletor = aciona(new RestoreBackupAction());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				seletor.setSelectedFiles(new File[] { ilegivel, copia });
				seletor.approveSelection();
			}
		});
		// the summary of several files: restored ones and corrupted ones
		ProgramaTeste.fechaDialogo(ProgramaTeste.espera(PainelResultadoRestauracao.class));
		esperaTermino();

		CarneLeaoFacade.limpaCacheDeclaracoes();
		assertTrue(CarneLeaoFacade.existeDeclaracao("52998224725"));
	}

	@Test
	public void importaACopiaDoAnoAnterior() throws Exception {
		File copia = copia(declaracao("52998224725", "JOAO PEREIRA"), "2019");

		JFileChooser seletor = aciona(new ImportarDadosAction());
		assertTrue(seletor.getFileFilter().accept(copia));
		assertEquals("Dados do ano anterior importados com sucesso.",
				ProgramaTeste.responde(escolhe(seletor, copia), "Ok"));
		esperaTermino();

		CarneLeaoFacade.limpaCacheDeclaracoes();
		assertTrue(CarneLeaoFacade.existeDeclaracao("52998224725"));
		DeclaracaoCarneLeao importada = CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao("52998224725");
		assertEquals("JOAO PEREIRA", importada.getIdentificadorDeclaracao().getNome().asString());
		assertEquals("RUA DAS FLORES", importada.getIdentificacao().getLogradouro().asString());
	}
}
