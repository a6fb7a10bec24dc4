/*
 * Checks the new-declaration dialog opened by ProgramaTeste.emDialogo under a main window from
 * ProgramaTeste.janela. One test types a CPF into the masked field key by key, as a user would,
 * and checks that Ok stores the declaration, closes the dialog and shows it as the current one in
 * the user menu. The other writes CPF and name straight into the panel's model and presses Ok
 * through ProgramaTeste.responde, which answers each error box, so the refusals come out one by
 * one in the order the panel checks them.
 */
package gov.tordetra.carneleao.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.gui.MainWindow;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Demonstrativo › Novo: the dialog refuses a blank or invalid CPF, a blank name and a CPF
 * already stored; valid data creates the declaration through CarneLeaoFacade and opens it.
 */
public class PainelNovaDeclaracaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Kept to read the user menu text, which shows the declaration opened after creation.
	 */
	private MainWindow janela;
	private PainelNovaDeclaracao painel;
	private JDialog dialogo;

	@Before
	public void abreDialogo() throws Exception {
		ProgramaTeste.dados(pasta.getRoot());
		janela = ProgramaTeste.janela();
		painel = ProgramaTeste.emDialogo("Novo Demonstrativo", PainelNovaDeclaracao::new);
		dialogo = (JDialog) SwingUtilities.getWindowAncestor(painel);
	}

	@After
	public void fecha() throws Exception {
		ProgramaTeste.fechaDialogo(painel);
	}

	/**
	 * Writes to the panel's identification model directly, skipping the masked field.
	 */
	private void preenche(String cpf, String nome) {
		painel.idDeclaracao.getCpf().setConteudo(cpf);
		painel.idDeclaracao.getNome().setConteudo(nome);
	}

	private String confirmaComErro() throws Exception {
		return ProgramaTeste.responde(new Runnable() {
			public void run() {
				painel.btnOk.doClick();
			}
		}, "Ok");
	}

	@Test
	public void criaADeclaracaoComOCpfDigitadoEAAbre() throws Exception {
		painel.idDeclaracao.getNome().setConteudo("MARIA DA SILVA");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The digits typed with the caret past the blank mask (where a click leaves it) fill
				// the mask in order; Ok taking the focus commits them before its action reads the CPF.
				JTextField cpf = (JTextField) painel.cpfField.getComponenteFoco();
				// Moving the caret to the end puts typing where a click leaves it, past the blank
				// mask.
				cpf.setCaretPosition(cpf.getText().length());
				for (char c : "11144477735".toCharArray()) {
					cpf.replaceSelection(String.valueOf(c));
				}
				// shouldYieldFocus is what Swing asks the field when focus leaves it; calling it
				// here takes the place of Ok receiving the focus.
				cpf.getInputVerifier().shouldYieldFocus(cpf);
				painel.btnOk.doClick();
			}
		});

		assertTrue(CarneLeaoFacade.existeDeclaracao("11144477735"));
		assertFalse(dialogo.isVisible());
		assertEquals("MARIA DA SILVA",
				ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao().getNome().asString());
		// The menu shows the CPF formatted as 111.444.777-35, read from the newly opened
		// declaration.
		assertEquals("Contribuinte: MARIA DA SILVA - (CPF: 111.444.777-35)", janela.getMenuUsuario().getText());
	}

	@Test
	public void recusaCpfEmBrancoOuInvalidoNomeEmBrancoECpfJaGuardado() throws Exception {
		// A stored CPF is needed for the last refusal, the one for a CPF already on file.
		ProgramaTeste.cria("52998224725", "JOAO PEREIRA");

		// Nothing is filled yet, so the first check to fail is the blank CPF; each later step
		// clears the previous fault and breaks the next rule.
		assertEquals(Mensagens.getMessage("cpf_branco"), confirmaComErro());
		// Same digits as the valid CPF used elsewhere except the last one, so only the check digit
		// fails.
		preenche("11144477736", "MARIA DA SILVA");
		assertEquals(Mensagens.getMessage("cpf_invalido"), confirmaComErro());
		preenche("11144477735", "");
		assertEquals(Mensagens.getMessage("nome_branco"), confirmaComErro());
		preenche("52998224725", "OUTRO NOME");
		assertEquals(Mensagens.getMessage("existe_cpf"), confirmaComErro());

		// After four refusals the dialog stays open, no declaration is created and none is opened.
		assertTrue(dialogo.isVisible());
		assertFalse(CarneLeaoFacade.existeDeclaracao("11144477735"));
		assertEquals(1, CarneLeaoFacade.getListaIdDeclaracoes().recuperarLista().size());
		assertFalse(ScreenNavigator.hasDeclaracao());
	}
}
