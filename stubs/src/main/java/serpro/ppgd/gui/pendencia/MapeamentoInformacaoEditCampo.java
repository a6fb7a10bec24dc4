/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.pendencia;

import java.util.IdentityHashMap;
import java.util.Map;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.Informacao;

/**
 * Global map from each bound Informacao to the widget that edits it (filled by
 * JEditCampo.setInformacao, read by TablePendencia to put the focus on a pendency's field).
 */
public final class MapeamentoInformacaoEditCampo {

	private static final Map<Informacao, JEditCampo> associacoes = new IdentityHashMap<Informacao, JEditCampo>();

	private MapeamentoInformacaoEditCampo() {
	}

	/** Records that {@code campo} edits {@code informacao} (the last widget bound wins). */
	public static synchronized void associa(Informacao informacao, JEditCampo campo) {
		if (informacao != null && campo != null) {
			associacoes.put(informacao, campo);
		}
	}

	/** Forgets the pair, if {@code campo} is still the widget recorded for {@code informacao}. */
	public static synchronized void desassocia(Informacao informacao, JEditCampo campo) {
		if (informacao != null && associacoes.get(informacao) == campo) {
			associacoes.remove(informacao);
		}
	}

	/** The widget that edits {@code informacao}, or null. */
	public static synchronized JEditCampo obtemEditCampo(Informacao informacao) {
		return informacao == null ? null : associacoes.get(informacao);
	}

	/** Clears the map (when a declaration is closed). */
	public static synchronized void limpaAssociacoes() {
		associacoes.clear();
	}
}
