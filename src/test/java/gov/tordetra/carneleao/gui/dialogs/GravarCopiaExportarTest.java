package gov.tordetra.carneleao.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classes.ScreenUtil;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.txt.gravacaorestauracao.IdentificacaoLoader;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.infraestrutura.util.ProcessoSwing;

/**
 * Ferramentas › Cópia de Segurança › Gravar and Exportar para o IRPF, run as the
 * dialogs run them once the folder is chosen: the backup writes the .DBK file, asking before it
 * replaces one; the export writes the .DEC file of a complete declaration and refuses one with
 * pending issues.
 */
public class GravarCopiaExportarTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private File destino;
	/**
	 * One-element array because the anonymous Runnable can only capture a final reference. executa
	 * resets it, and the Runnable sets it once ProcessoSwing.executa returns.
	 */
	private final boolean[] terminou = new boolean[1];

	@Before
	public void declaracao() throws Exception {
		// The data folder and the destination are separate temporary folders, so the destination
		// holds only what the processes write. exportacaoRecusaDeclaracaoComPendencias counts its
		// files.
		ScreenUtil.dataPath = pasta.newFolder("dados").getPath();
		destino = pasta.newFolder("destino");
		// Clears the declarations held from earlier tests, so the panels' tables list only the
		// ones created here and row 0 is predictable.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		ProgramaTeste.janela();
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("12345678909");
		id.getNome().setConteudo("MARIA DA SILVA");
		// Livro caixa in use with no occupation filled in is what leaves this declaration with
		// pending issues for the export.
		id.getUtilizacaoLivroCaixa().setConteudo("S");
		CarneLeaoFacade.criarDeclaracao(id);
	}

	/** The folder chooser approved with the destination folder. */
	private JFileChooser pastaEscolhida() {
		JFileChooser seletor = new JFileChooser();
		seletor.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		seletor.setSelectedFile(destino);
		return seletor;
	}

	/** Runs the process as Ok runs it (ProcessoSwing on the event thread) and notes its end. */
	private Runnable executa(final serpro.ppgd.infraestrutura.util.Tarefa processo) {
		// Reset before the Runnable is built, so a true left by an earlier run cannot end
		// esperaTermino early.
		terminou[0] = false;
		return new Runnable() {
			public void run() {
				ProcessoSwing.executa(processo);
				terminou[0] = true;
			}
		};
	}

	private void esperaTermino() throws Exception {
		ProgramaTeste.espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return terminou[0];
			}
		});
	}

	@Test
	public void gravaCopiaEPerguntaAntesDeSubstituir() throws Exception {
		final PainelGravarCopiaSegurancaDeclaracao[] painel = new PainelGravarCopiaSegurancaDeclaracao[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				painel[0] = new PainelGravarCopiaSegurancaDeclaracao();
				painel[0].tabelaContribuintes.setRowSelectionInterval(0, 0);
			}
		});
		assertTrue(painel[0].btnOk.isEnabled());

		// The box raised while the process runs is answered with Ok, and its text is what is
		// compared. esperaTermino then waits for ProcessoSwing.executa to return.
		assertEquals("Cópia de segurança gravada com sucesso.", ProgramaTeste.responde(
				executa(new GravarCopiaSegurancaProcesso(painel[0], JFileChooser.APPROVE_OPTION, pastaEscolhida())), "Ok"));
		esperaTermino();
		// The name is the CPF, then LEAO-2020-2020-COPIA-SEG.DBK.
		File copia = new File(destino, "12345678909-LEAO-2020-2020-COPIA-SEG.DBK");
		assertTrue(copia.exists());
		IdDeclaracaoCarneLeao lida = new IdentificacaoLoader().readDeclaration(copia);
		assertEquals("12345678909", lida.getCpf().asString());
		assertEquals("MARIA DA SILVA", lida.getNome().asString());

		// A second copy into the same folder asks first; "Não" keeps the file.
		Files.write(copia.toPath(), "anterior".getBytes());
		// The file now holds known bytes, so the last assertion proves that Não left it as it was.
		assertEquals("Já existe cópia de segurança do CPF 123.456.789-09 no diretório escolhido. Deseja substituí-la?",
				ProgramaTeste.responde(executa(new GravarCopiaSegurancaProcesso(painel[0], JFileChooser.APPROVE_OPTION,
						pastaEscolhida())), "Não"));
		// After Não a second box reports the cancellation. The process is already running, so the
		// empty Runnable only answers that box.
		assertEquals("Gravação da cópia de segurança cancelada.", ProgramaTeste.responde(new Runnable() {
			public void run() {
			}
		}, "Ok"));
		esperaTermino();
		assertEquals("anterior", new String(Files.readAllBytes(copia.toPath())));
	}

	/** A declaration with the whole identification and every month filled in. */
	private static void declaracaoCompleta() {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("52998224725");
		id.getNome().setConteudo("JOSE PEREIRA");
		id.getUtilizacaoLivroCaixa().setConteudo("N");
		DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
		declaracao.getIdentificacao().getOcupacaoPrincipal().setConteudo("225");
		declaracao.getIdentificacao().getTipoLogradouro().setConteudo("RUA");
		declaracao.getIdentificacao().getLogradouro().setConteudo("DAS FLORES");
		declaracao.getIdentificacao().getCep().setConteudo("70000000");
		declaracao.getIdentificacao().getUf().setConteudo("DF");
		declaracao.getIdentificacao().getMunicipio().setConteudo("9701");
		for (MesApuracao mes : declaracao.getDemonstrativoApuracao().getMeses()) {
			mes.getTrabalhoNaoAssalariado().setConteudo("100,00");
			mes.getAlugueis().setConteudo("100,00");
			mes.getOutros().setConteudo("100,00");
			mes.getPrevidenciaOficial().setConteudo("10,00");
			mes.getPensaoAlimenticia().setConteudo("10,00");
			mes.getImpostoPago().setConteudo("1,00");
			mes.getNumDependentes().setConteudo("1");
		}
		// Identification and all twelve months filled in, so the export finds no pending issues.
		CarneLeaoFacade.criarDeclaracao(declaracao);
	}

	@Test
	public void exportaDeclaracaoSemPendencias() throws Exception {
		declaracaoCompleta();
		final PainelExportarIRPFDemonstrativo[] painel = new PainelExportarIRPFDemonstrativo[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				painel[0] = new PainelExportarIRPFDemonstrativo();
				// Sorted by name: JOSE PEREIRA, then MARIA DA SILVA.
				painel[0].tabela.setRowSelectionInterval(0, 0);
			}
		});

		assertEquals("Gravação concluída com sucesso.", ProgramaTeste.responde(executa(new ExportarDemonstrativoProcesso(
				painel[0], JFileChooser.APPROVE_OPTION, pastaEscolhida())), "Ok"));
		esperaTermino();
		// The export name is the CPF, the years, and the IRPF exercise it targets.
		File exportado = new File(destino, "52998224725-LEAO-2020-2020-EXPORTA-IRPF2021.DEC");
		assertTrue(exportado.exists());
		// The .DEC is read as ISO-8859-1, with the CPF followed at once by the name.
		assertTrue(new String(Files.readAllBytes(exportado.toPath()), "ISO-8859-1").contains("52998224725JOSE PEREIRA"));
	}

	@Test
	public void exportacaoRecusaDeclaracaoComPendencias() throws Exception {
		final PainelExportarIRPFDemonstrativo[] painel = new PainelExportarIRPFDemonstrativo[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				painel[0] = new PainelExportarIRPFDemonstrativo();
				painel[0].tabela.setRowSelectionInterval(0, 0);
			}
		});

		// The new declaration keeps a livro caixa but lacks its occupation: it is not exported, and with one
		// declaration the user is offered its pending issues ("Não" declines).
		assertEquals("O demonstrativo tem pendências e não pode ser exportado. Deseja abri-lo para corrigi-las?",
				ProgramaTeste.responde(executa(new ExportarDemonstrativoProcesso(painel[0], JFileChooser.APPROVE_OPTION,
						pastaEscolhida())), "Não"));
		esperaTermino();
		// The refused declaration writes nothing into the destination.
		assertEquals(0, destino.list().length);
		// With Não the declaration is not opened.
		assertFalse(ScreenNavigator.hasDeclaracao());
	}
}
