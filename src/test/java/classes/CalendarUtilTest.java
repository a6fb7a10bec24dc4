/*
 * Checks CalendarUtil.valida. An empty or null argument array, a single -h and a single --help all
 * return true. An unknown option, a bare file name and a repeated option each throw
 * IllegalArgumentException, whose message is the matching Mensagens text with the argument as its
 * parameter.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The start-up check of the command-line arguments: only -h, --help and --verifica are
 * accepted, each once.
 */
public class CalendarUtilTest {

	/**
	 * Returns the rejection message. Reaching fail means the arguments were accepted; the return
	 * null after it only satisfies the compiler.
	 */
	private static String recusa(String... args) {
		try {
			new CalendarUtil(args).valida();
		} catch (IllegalArgumentException e) {
			return e.getMessage();
		}
		fail("accepted " + java.util.Arrays.toString(args));
		return null;
	}

	@Test
	public void aceitaAsOpcoesDoProgramaERecusaAsOutras() {
		assertTrue(new CalendarUtil(new String[0]).valida());
		assertTrue(new CalendarUtil(null).valida());
		assertTrue(new CalendarUtil(new String[] { "-h" }).valida());
		assertTrue(new CalendarUtil(new String[] { "--help" }).valida());

		assertEquals(Mensagens.getMessageWithParams("ArgumentoInvalido", new String[] { "-x" }), recusa("-x"));
		assertEquals(Mensagens.getMessageWithParams("ArgumentoInvalido", new String[] { "arquivo.xml" }), recusa("arquivo.xml"));
		assertEquals(Mensagens.getMessageWithParams("ArgumentoRepetido", new String[] { "-h" }), recusa("-h", "-h"));
	}
}
