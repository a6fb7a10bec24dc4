/*
 * Drives the delete dialog, opened by ProgramaTeste.emDialogo over a data folder with two stored
 * declarations, by selecting table rows and clicking Ok, with ProgramaTeste.responde answering the
 * confirmation that follows. After a confirmed delete the dialog closes itself, so the tests wait
 * for it to turn invisible before checking CarneLeaoFacade; the teardown closes it in any case.
 */
package gov.tordetra.carneleao.gui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Demonstrativo › Excluir: Ok is enabled only with a selection, and only the selected
 * declarations are deleted, after the user confirms; an open declaration deleted is closed first.
 */
public class PainelExcluirDeclaracaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private PainelExcluirDeclaracao painel;
	/**
	 * Kept to check the dialog's visibility, which shows whether a delete finished or was
	 * declined.
	 */
	private JDialog dialogo;

	private IdDeclaracaoCarneLeao maria;

	@Before
	public void abreDialogo() throws Exception {
		ProgramaTeste.dados(pasta.getRoot());
		// Kept so the second test can open this declaration before deleting it.
		maria = ProgramaTeste.cria("11144477735", "MARIA DA SILVA");
		ProgramaTeste.cria("52998224725", "JOAO PEREIRA");
		painel = ProgramaTeste.emDialogo("Excluir Demonstrativo", PainelExcluirDeclaracao::new);
		dialogo = (JDialog) SwingUtilities.getWindowAncestor(painel);
	}

	@After
	public void fecha() throws Exception {
		ProgramaTeste.fechaDialogo(painel);
	}

	/**
	 * Returned as a Runnable so ProgramaTeste.responde can run the click and answer the
	 * confirmation it raises.
	 */
	private Runnable ok() {
		return new Runnable() {
			public void run() {
				painel.btnOk.doClick();
			}
		};
	}

	@Test
	public void excluiOSelecionadoDepoisDaConfirmacao() throws Exception {
		assertFalse(painel.btnOk.isEnabled());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Sorted by name: JOAO PEREIRA, then MARIA DA SILVA.
				painel.tabela.setRowSelectionInterval(1, 1);
			}
		});
		assertTrue(painel.btnOk.isEnabled());

		assertEquals("Tem certeza que deseja excluir este(s) demonstrativo(s)?", ProgramaTeste.responde(ok(), "Não"));
		assertTrue(CarneLeaoFacade.existeDeclaracao("11144477735"));
		// Declining leaves the dialog open for another choice.
		assertTrue(dialogo.isVisible());

		ProgramaTeste.responde(ok(), "Sim");
		// The delete finishes by closing the dialog, so its disappearance marks the point when the
		// facade can be checked.
		ProgramaTeste.espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return !dialogo.isVisible();
			}
		});
		assertFalse(CarneLeaoFacade.existeDeclaracao("11144477735"));
		assertTrue(CarneLeaoFacade.existeDeclaracao("52998224725"));
		// Of the two stored declarations exactly one remains in the facade's list.
		assertEquals(1, CarneLeaoFacade.getListaIdDeclaracoes().recuperarLista().size());
	}

	@Test
	public void excluirODemonstrativoAbertoFechaOAntes() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Opening the declaration and selecting its row in one event-thread step means the
				// row selected is the one open on screen.
				ScreenNavigator.openDeclaration(maria, true);
				painel.tabela.setRowSelectionInterval(1, 1);
			}
		});
		ProgramaTeste.responde(ok(), "Sim");
		ProgramaTeste.espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return !dialogo.isVisible();
			}
		});
		assertFalse(ScreenNavigator.hasDeclaracao());
		assertFalse(CarneLeaoFacade.existeDeclaracao("11144477735"));
	}
}
