package serpro.ppgd.gui.xbeans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The CPF field of Demonstrativo › Novo, bound as PainelNovaDeclaracao binds it: digits typed with
 * the caret past the blank mask (where a click leaves it) fill the mask in order, and focus moving
 * to the Ok button commits them before the button's action reads the CPF.
 */
public class JEditCPFTest {

	@Test
	public void digitosDigitadosComOCursorNoFimChegamAoCpfValido() throws Exception {
		final IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		final JTextField[] texto = new JTextField[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JEditCPF campo = new JEditCPF();
				campo.setInformacao(id.getCpf());
				texto[0] = (JTextField) campo.getComponenteFoco();
				texto[0].setCaretPosition(texto[0].getText().length());
				for (char c : "11144477735".toCharArray()) {
					texto[0].replaceSelection(String.valueOf(c)); // what a typed key does
				}
				texto[0].getInputVerifier().shouldYieldFocus(texto[0]);
			}
		});

		assertEquals("111.444.777-35", texto[0].getText());
		assertEquals("11144477735", id.getCpf().naoFormatado());
		id.getCpf().validar();
		assertTrue(id.getCpf().isValido());
	}
}
