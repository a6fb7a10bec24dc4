package classes;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Start-up argument check and the shared helpers for dates, progress dialogs, tables, focus keys
 * and printing.
 * <p>
 * An instance checks the command-line arguments: only the options the program knows ("-h",
 * "--help", "--verifica") are accepted, each at most once, and no other value.
 */
public final class CalendarUtil {

	private final String[] argumentos;
	private final OptionSet opcoes;

	public CalendarUtil(final String[] args) {
		// A null array counts as no arguments, so only the check for missing options runs.
		argumentos = (args == null) ? new String[0] : args;
		// Keys are stored without the leading dash that valida strips: "h" matches "-h" and
		// "-help" matches "--help".
		opcoes = new OptionSet(OptionPrefix.DASH, OptionArity.ZERO_OR_ONE, "PGDCarneLeao", 0, 0)
				.addOption("h", OptionArity.ZERO_OR_ONE)
				.addOption("-help", OptionArity.ZERO_OR_ONE)
				.addOption("-verifica", OptionArity.ZERO_OR_ONE);
	}

	/**
	 * Checks the arguments given to the constructor.
	 *
	 * @return true when they are valid
	 * @throws IllegalArgumentException with the message to show, when an argument is unknown,
	 *         repeated, or a required option is missing
	 */
	public boolean valida() {
		for (String argumento : argumentos) {
			OptionEntry opcao = null;
			// A lone "-" or any text not starting with the dash is handled as a value, never as an
			// option.
			if (argumento.length() > 1 && argumento.charAt(0) == OptionPrefix.DASH.getPrefixChar()) {
				for (OptionEntry entrada : opcoes.getOptions()) {
					// Only the first dash is removed, so "--verifica" is compared as "-verifica".
					if (entrada.getKey().equals(argumento.substring(1))) {
						opcao = entrada;
					}
				}
			}
			if (opcao == null) {
				// Options take no value, so anything that is not a known option is refused.
				opcoes.getValues().add(argumento);
				// Each value adds to the list, and the first value past getMaxData() is the one
				// named in the message.
				if (opcoes.getValues().size() > opcoes.getMaxData()) {
					throw new IllegalArgumentException(Mensagens.getMessageWithParams("ArgumentoInvalido",
							new String[] { argumento }));
				}
				continue;
			}
			// The count rises before the check, so the second occurrence of the same option is the
			// one refused.
			opcao.incrementa();
			if (opcao.getCount() > 1 && !opcao.getMultiplicity().aceitaRepeticao()) {
				throw new IllegalArgumentException(Mensagens.getMessageWithParams("ArgumentoRepetido",
						new String[] { argumento }));
			}
			opcoes.getKeys().add(opcao.getKey());
		}
		// Runs after all arguments are read. The first option in getOptions order that is absent
		// and may not be is reported.
		for (OptionEntry entrada : opcoes.getOptions()) {
			if (entrada.getCount() == 0 && !entrada.getMultiplicity().aceitaAusencia()) {
				throw new IllegalArgumentException(Mensagens.getMessageWithParams("ArgumentoAusente",
						new String[] { entrada.getTexto() }));
			}
		}
		return true;
	}

	/**
	 * Progress of a long task: a dialog opens over the owner's window only when the task lasts
	 * longer than delayMs.
	 */
	public static ProgressState criarProgresso(Component owner, int total, boolean cancelavel,
			int delayMs, String titulo) {
		ProgressState progresso = new ProgressState(total, cancelavel, delayMs);
		// The owner may be the window itself. Otherwise its ancestor is used, which is null while
		// the owner is in no window.
		Window janela = (owner instanceof Window) ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
		progresso.addListener(new ProgressStateListener(janela, progresso, cancelavel, titulo));
		return progresso;
	}

	/** Sets hours, minutes, seconds and milliseconds to zero, keeping the day. */
	public static void truncateTime(Calendar calendario) {
		calendario.set(Calendar.HOUR_OF_DAY, 0);
		calendario.set(Calendar.MINUTE, 0);
		calendario.set(Calendar.SECOND, 0);
		calendario.set(Calendar.MILLISECOND, 0);
	}

	/** True when the text is a real date written as ddMMyyyy. */
	public static boolean validarData(String ddmmaaaa) {
		// The exact eight-digit check is needed because parse(String) may stop before the end of
		// the text, so "0503202499" would otherwise pass.
		if (ddmmaaaa == null || !ddmmaaaa.matches("\\d{8}")) {
			return false;
		}
		SimpleDateFormat formato = new SimpleDateFormat("ddMMyyyy");
		// Non-lenient parsing refuses "30022023" instead of rolling it into March.
		formato.setLenient(false);
		try {
			formato.parse(ddmmaaaa);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/** Null when day, month and year form a real date; otherwise the error to show. */
	public static RetornoValidacao validarData(int dia, int mes, int ano) {
		// For example 5, 3, 2024 becomes "05032024". A negative part or a year above 9999 breaks
		// the eight-digit pattern and fails.
		if (validarData(String.format("%02d%02d%04d", dia, mes, ano))) {
			return null;
		}
		return new RetornoValidacao(Mensagens.getMessage("200001"), (byte) 3);
	}

	/**
	 * Common set-up of the list tables: an edit in progress is committed when the focus leaves the
	 * table, and Tab / Shift+Tab leave the table instead of moving from cell to cell.
	 */
	public static void configurarTabela(JTable tabela, JComponent painel) {
		tabela.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// A key typed on a cell moves the focus into the editor widget, so the keystroke reaches
		// it.
		tabela.setSurrendersFocusOnKeystroke(true);
		configurarTabulacao(tabela);
	}

	/** Tab and Shift+Tab move the focus out of the component (e.g. a multi-line text area). */
	public static void configurarTabulacao(JComponent componente) {
		// This replaces the default set, so only plain Tab and Shift+Tab move the focus. Ctrl+Tab
		// no longer does.
		componente.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				Collections.<AWTKeyStroke>singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0)));
		componente.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				Collections.<AWTKeyStroke>singleton(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK)));
	}

	/**
	 * Numbers the pages of a report made of several merged reports: every page-number text field
	 * gets "Página: n" with n counted over the whole document.
	 */
	public static void prepararImpressao(JasperPrint impressao) {
		List<JRPrintPage> paginas = impressao.getPages();
		// x counts pages over the whole merged print. With reports of 2 and 3 pages, the first
		// page of the second shows "Página: 3".
		for (int x = 0; x < paginas.size(); x++) {
			for (JRPrintElement elemento : paginas.get(x).getElements()) {
				if (elemento instanceof JRTemplatePrintText) {
					JRTemplatePrintText texto = (JRTemplatePrintText) elemento;
					String chave = texto.getKey();
					// Text fields with any other key keep the number their own report gave them.
					if ("paginaPageFooter".equals(chave) || "paginaLastPageFooter".equals(chave)
							|| "paginaTermoAbertura".equals(chave) || "paginaTermoEncerramento".equals(chave)) {
						texto.setText("Página: " + (x + 1));
					}
				}
			}
		}
	}
}
