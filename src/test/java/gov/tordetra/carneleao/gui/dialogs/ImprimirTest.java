/*
 * Runs each print panel's Ok handler directly with the PDF option chosen, then reads back the
 * single PDF the report leaves in a temporary folder and checks its text. The setup stores one
 * declaration with livro caixa entries through CarneLeaoFacade, saves it and closes it, so the
 * panels receive only its identification and work from what was stored. The helpers escolhe,
 * mensagemDe and fechaMensagem drive menu actions from the test thread: the action is queued on
 * the event thread, and the test waits for the selection dialog or message box it opens and
 * answers or closes it. The teardown resets the declaration shown, the open declaration, the PDF
 * property and the main window, so no test leaks state into the next.
 */
package gov.tordetra.carneleao.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classes.AcaoImprimirDemonstrativo;
import classes.AcaoImprimirLivroCaixa;
import classes.AcaoImprimirRendimentosRecebidosPF;
import classes.GuardedAction;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.impressao.ImpressaoListaDeclaracoes;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * The print dialogs as the program runs them, with Gerar PDF chosen: a declaration with
 * entries in January, March and December (none in February), saved and closed, then each report is
 * written as a PDF into a temporary folder and read back. Then the rules the dialogs enforce and the
 * warnings shown when there is nothing to print.
 */
public class ImprimirTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so the data and PDF
	 * folders start empty every time; pdf() relies on this to find exactly one file.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Folder the reports write into, made known to them through the aplicacao.diretorio.pdf
	 * property in the setup.
	 */
	private File pastaPdf;
	/**
	 * Set only by janelaPrincipal(); the teardown unregisters and disposes it only when it is
	 * non-null.
	 */
	private JFrame janela;
	private IdDeclaracaoCarneLeao id;
	private DeclaracaoCarneLeao declaracao;

	@Before
	public void declaracaoComLancamentos() throws Exception {
		id = ProgramaTeste.declaracao(pasta.newFolder("dados"), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		pastaPdf = pasta.newFolder("pdf");
		// The reports take their output folder from this property, so every PDF lands where pdf()
		// looks for it.
		FabricaUtilitarios.getProperties().setProperty("aplicacao.diretorio.pdf", pastaPdf.getPath());
		CarneLeaoFacade.abreDeclaracao(id);
		declaracao = CarneLeaoFacade.getInstancia().getDeclaracao();
		// Two January entries (a consultation income and the rent, the expense the rendimentos
		// test leaves out) and one each in March and December; February stays empty, which the
		// livro caixa and DARF tests depend on.
		lanca(declaracao.getEscrituracao().getJaneiro(), "10/01/2020", "1000", "3.000,00", "CONSULTA DE JANEIRO");
		lanca(declaracao.getEscrituracao().getJaneiro(), "15/01/2020", "4001", "500,00", "ALUGUEL DO CONSULTORIO");
		lanca(declaracao.getEscrituracao().getMarco(), "05/03/2020", "1000", "6.000,00", "CONSULTA DE MARCO");
		lanca(declaracao.getEscrituracao().getDezembro(), "07/12/2020", "1000", "3.000,00", "CONSULTA DE DEZEMBRO");
		// Saving before closing stores the entries, so panels built from the identification alone
		// still find them.
		CarneLeaoFacade.getInstancia().salvarDeclaracao(declaracao);
		CarneLeaoFacade.fechaDeclaracao();
	}

	@After
	public void fecha() throws Exception {
		// Clears the declaration on screen, which some tests set, before closing the facade's open
		// declaration.
		ProgramaTeste.naTela(null);
		CarneLeaoFacade.fechaDeclaracao();
		FabricaUtilitarios.getProperties().remove("aplicacao.diretorio.pdf");
		if (janela != null) {
			PlataformaPPGD.getPlataforma().setJanelaPrincipal(null);
			janela.dispose();
		}
	}

	private static IdDeclaracaoCarneLeao joao() {
		return ProgramaTeste.cria("98765432100", "JOAO DE SOUZA", IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
	}

	/**
	 * Appends one entry to the month's list; codes starting with "1" also get a payer CPF. The
	 * value is written last, after date, type and the entry's place in the list are set, the same
	 * order digita uses in the escrituração test.
	 */
	private static void lanca(MesEscrituracao mes, String data, String codigo, String valor, String historico) {
		Conta conta = new Conta();
		conta.getData().setConteudo(data);
		conta.getCodTipoContaSelecao().setConteudo(codigo);
		if (codigo.startsWith("1")) {
			conta.getCpfTitularPagamento().setConteudo("52998224725");
		}
		conta.getHistorico().setConteudo(historico);
		mes.recuperarLista().add(conta);
		conta.getValor().setConteudo(valor);
	}

	/** Text of the one PDF whose name ends with the report's part, checked to carry the CPF. */
	private String pdf(String relatorio) throws Exception {
		// Since the folder is new per test, exactly one file means the report just run wrote one
		// PDF; no file, or a second one, fails here.
		File[] arquivos = pastaPdf.listFiles();
		assertEquals(1, arquivos.length);
		assertTrue(arquivos[0].getName(), arquivos[0].getName().endsWith("-" + relatorio + ".pdf"));
		PdfReader leitor = new PdfReader(arquivos[0].getPath());
		StringBuilder texto = new StringBuilder();
		// PdfReader numbers pages from 1, so the loop runs up to and including getNumberOfPages().
		for (int p = 1; p <= leitor.getNumberOfPages(); p++) {
			texto.append(new PdfTextExtractor(leitor).getTextFromPage(p)).append('\n');
		}
		leitor.close();
		return texto.toString();
	}

	/**
	 * Stops at the first missing part and prints the whole extracted text, so a layout change
	 * shows what the report now holds.
	 */
	private static void contem(String texto, String... partes) {
		for (String parte : partes) {
			assertTrue("missing \"" + parte + "\" in:\n" + texto, texto.contains(parte));
		}
	}

	@Test
	public void demonstrativo() throws Exception {
		PainelImprimirDemonstrativo painel = new PainelImprimirDemonstrativo(id);
		painel.opcaoGerarPdf.setSelected(true);
		// The handler is called without showing a dialog and the PDF is read right after it
		// returns, so the file must already be written when it returns.
		PainelImprimirDemonstrativo.botaoOkActionPerformed(painel, null);
		String texto = pdf("demonstrativo");
		// The file name begins with the CPF in its formatted, dotted form.
		assertTrue(pastaPdf.listFiles()[0].getName().startsWith("123.456.789-09-"));
		// January 3.000,00 less 500,00 of Livro Caixa; March 6.000,00; December 3.000,00
		contem(texto, "MARIA DA SILVA", "Janeiro", "Fevereiro", "Dezembro", "44,70", "780,64", "95,20", "12.000,00", "920,54");
	}

	@Test
	public void livroCaixaSoComOsMesesQueTemLancamentosEComOsTermos() throws Exception {
		PainelImprimirLivroCaixa painel = new PainelImprimirLivroCaixa(id);
		// February has no entries: it cannot be chosen, and "all months" (the default) leaves it out.
		assertFalse(painel.monthCheckBoxes[1].isEnabled());
		assertTrue(painel.allMonthsCheck.isSelected());
		// selectedMonths is indexed from 0: 0, 2 and 11 are January, March and December, the
		// months with entries.
		assertTrue(painel.selectedMonths[0] && painel.selectedMonths[2] && painel.selectedMonths[11]);
		assertFalse(painel.selectedMonths[1]);
		painel.pdfRadio.setSelected(true);
		PainelImprimirLivroCaixa.okButtonActionPerformed(painel, null);
		String texto = pdf("livro caixa");
		contem(texto, "TERMO DE ABERTURA", "TERMO DE ENCERRAMENTO", "10 de Janeiro de 2020", "7 de Dezembro de 2020",
				"CONSULTA DE JANEIRO", "ALUGUEL DO CONSULTORIO", "CONSULTA DE MARCO", "529.982.247-25", "6.000,00",
				"Mês: Março/2020", "Página: 1", "Página: 5");
		// Checking that the word is absent shows the empty month was skipped rather than printed
		// blank.
		assertFalse(texto.contains("Fevereiro"));
	}

	@Test
	public void darfSoDosMesesComImpostoAPagarComOVencimentoDeCadaMes() throws Exception {
		PainelImprimirDarf painel = new PainelImprimirDarf(id);
		// checkMeses is also indexed from 0, so index 1 is February, which has nothing to pay and
		// cannot be ticked.
		assertFalse(painel.checkMeses[1].isEnabled());
		assertTrue(painel.checkMeses[0].isEnabled() && painel.checkMeses[11].isEnabled());
		// March is deliberately left unticked, so its value must be absent from the PDF even
		// though it has tax to pay.
		painel.checkMeses[0].setSelected(true);
		painel.checkMeses[11].setSelected(true);
		painel.radioGerarPDF.setSelected(true);
		// Unlike the other panels, this Ok handler is an instance method.
		painel.botaoOkActionPerformed(null);
		String texto = pdf("darf");
		// one page per month: value, period, due date (December's falls in the next year)
		contem(texto, "123.456.789-09", "MARIA DA SILVA", "0190", "44,70", "31/01/2020", "28/02/2020", "95,20", "31/12/2020",
				"29/01/2021");
		assertFalse(texto.contains("780,64"));
	}

	@Test
	public void planoDeContas() throws Exception {
		// This panel takes both the identification and the declaration read back from storage by
		// its CPF.
		PainelImprimirPlanoContas painel = new PainelImprimirPlanoContas(id, CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao("12345678909"));
		painel.opcaoGerarPdf.setSelected(true);
		PainelImprimirPlanoContas.botaoOkActionPerformed(painel, null);
		contem(pdf("plano-contas"), "Plano de Contas", "MARIA DA SILVA", "1.000 - Rend. PF não assalariado",
				"3.000 - Rend. Exterior", "4.000 - Despesas dedutíveis", "5.000 - Despesas não dedutíveis", " - ");
	}

	@Test
	public void rendimentosRecebidosDePessoaFisica() throws Exception {
		PainelImprimirRendimentosRecebidosPF painel = new PainelImprimirRendimentosRecebidosPF(id,
				CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao("12345678909"));
		painel.opcaoGerarPdf.setSelected(true);
		PainelImprimirRendimentosRecebidosPF.botaoOkActionPerformed(painel, null);
		String texto = pdf("rendimentos-recebidos-pf");
		contem(texto, "CONSULTA DE JANEIRO", "CONSULTA DE MARCO", "CONSULTA DE DEZEMBRO", "10/01/2020", "529.982.247-25",
				"não informado");
		// only income from individuals (1000); the expense is left out
		assertFalse(texto.contains("ALUGUEL"));
	}

	@Test
	public void listaDeDeclaracoes() throws Exception {
		// Stores a second declaration, so the list report has two rows to show.
		joao();
		// The list report is built straight from the facade's list of identifications and writes
		// its PDF with no panel involved.
		new ImpressaoListaDeclaracoes(CarneLeaoFacade.getListaIdDeclaracoes()).gerarPDF();
		contem(pdf("lista-demonstrativos"), "MARIA DA SILVA", "123.456.789-09", "JOAO DE SOUZA", "Sim");
	}

	@Test
	public void avisosQuandoNaoHaOQueImprimir() throws Exception {
		// Message boxes from the actions need a registered main window to be shown over.
		janelaPrincipal();
		// The second declaration has no entries, so both reports below have nothing to print for
		// it.
		joao();
		// Expected texts come from the Mensagens keys, so the test follows the wording kept there.
		assertEquals(Mensagens.getMessage("300080"), mensagemDe(new AcaoImprimirLivroCaixa(), "987.654.321-00"));
		assertEquals(Mensagens.getMessage("300090"), mensagemDe(new AcaoImprimirRendimentosRecebidosPF(), "987.654.321-00"));

		// Darf with no month ticked
		final PainelImprimirDarf darf = new PainelImprimirDarf(id);
		// invokeLater rather than invokeAndWait: the handler shows a modal message that would
		// block this thread, and fechaMensagem waits for it and closes it.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				darf.botaoOkActionPerformed(null);
			}
		});
		assertEquals(Mensagens.getMessage("000010"), fechaMensagem());
		// No file at all shows the refusal happened before any report was started.
		assertEquals(0, pastaPdf.listFiles().length);
	}

	@Test
	public void comOutroDemonstrativoAbertoImprimeOEscolhido() throws Exception {
		// Opens and shows a different declaration, so the panels must print the identification
		// they are given and not the one on screen.
		IdDeclaracaoCarneLeao outro = joao();
		CarneLeaoFacade.abreDeclaracao(outro);
		DeclaracaoCarneLeao aberta = CarneLeaoFacade.getInstancia().getDeclaracao();
		ProgramaTeste.naTela(aberta);
		// The open declaration has no entries, so an enabled January box proves the panel read the
		// chosen one.
		assertTrue(new PainelImprimirDarf(id).checkMeses[0].isEnabled());
		PainelImprimirLivroCaixa painel = new PainelImprimirLivroCaixa(id);
		painel.pdfRadio.setSelected(true);
		PainelImprimirLivroCaixa.okButtonActionPerformed(painel, null);
		contem(pdf("livro caixa"), "MARIA DA SILVA", "CONSULTA DE JANEIRO");
		// Same instance: printing another declaration did not replace the facade's open one.
		assertTrue(CarneLeaoFacade.getInstancia().getDeclaracao() == aberta);
	}

	@Test
	public void demonstrativoAbertoSaiComOQueFoiDigitado() throws Exception {
		janelaPrincipal();
		CarneLeaoFacade.abreDeclaracao(id);
		DeclaracaoCarneLeao aberta = CarneLeaoFacade.getInstancia().getDeclaracao();
		ProgramaTeste.naTela(aberta);
		// The change is never saved, so finding it in the PDF proves printing the open declaration
		// uses what was typed rather than what is stored.
		aberta.getDemonstrativoApuracao().getMaio().getAlugueis().setConteudo("4.321,00");
		escolhe(new AcaoImprimirDemonstrativo(), "123.456.789-09");
		// The action builds the panel on the event thread, so the test waits for it to appear,
		// then sets the option and presses Ok there too.
		final PainelImprimirDemonstrativo painel = ProgramaTeste.espera(PainelImprimirDemonstrativo.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				painel.opcaoGerarPdf.setSelected(true);
				PainelImprimirDemonstrativo.botaoOkActionPerformed(painel, null);
			}
		});
		contem(pdf("demonstrativo"), "4.321,00");
	}

	/** The program registers its main window at start-up; the dialogs need one. */
	private void janelaPrincipal() {
		janela = new JFrame();
		// A dynamic proxy implements JanelaPrincipalPPGD: getJanelaPrincipal returns the frame and
		// any other call gets null.
		PlataformaPPGD.getPlataforma().setJanelaPrincipal((JanelaPrincipalPPGD) Proxy.newProxyInstance(
				JanelaPrincipalPPGD.class.getClassLoader(), new Class<?>[] { JanelaPrincipalPPGD.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return method.getName().equals("getJanelaPrincipal") ? janela : null;
					}
				}));
	}

	/**
	 * Starts the print action as its menu item does, picks the declaration of that CPF in the
	 * selection dialog, and returns the message then shown.
	 */
	private static String mensagemDe(final GuardedAction acao, String cpf) throws Exception {
		escolhe(acao, cpf);
		return fechaMensagem();
	}

	private static void escolhe(final GuardedAction acao, String cpf) throws Exception {
		// Queued with invokeLater because the action opens a modal selection dialog; this thread
		// then waits for that panel to appear.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				acao.actionPerformed(null);
			}
		});
		final PainelImprimirSelecionarDeclaracao selecao = ProgramaTeste.espera(PainelImprimirSelecionarDeclaracao.class);
		// Compares column 0 of each row with the formatted CPF; when no row matches, nothing is
		// clicked.
		for (int linha = 0; linha < selecao.tabelaDeclaracoes.getRowCount(); linha++) {
			if (cpf.equals(String.valueOf(selecao.tabelaDeclaracoes.getValueAt(linha, 0)))) {
				final int escolhida = linha;
				// Selection and click run together on the event thread, so Ok acts on the row just
				// selected.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						selecao.tabelaDeclaracoes.setRowSelectionInterval(escolhida, escolhida);
						selecao.btnOk.doClick();
					}
				});
			}
		}
	}

	/** Text of the message box now shown, which is then closed. */
	private static String fechaMensagem() throws Exception {
		// Waits for a message box to be shown; disposing its window on the event thread ends the
		// modal wait, so the queued action can carry on.
		final JOptionPane mensagem = ProgramaTeste.espera(JOptionPane.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SwingUtilities.getWindowAncestor(mensagem).dispose();
			}
		});
		// Read after the window is gone: the pane object still holds its message.
		return String.valueOf(mensagem.getMessage());
	}
}
