/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** Cache of panels, one instance per fully qualified class name (built with the no-arg constructor). */
public class PainelCacher {

	private static final PainelCacher instancia = new PainelCacher();

	private final Map<String, JPanel> paineis = new HashMap<String, JPanel>();
	private final Set<String> classesCacheadas = new HashSet<String>();
	private boolean fazCacheAoObter = true;

	public static PainelCacher getInstancia() {
		return instancia;
	}

	/** When true, panels built by {@link #obtemUrgentemente} are kept in the cache. */
	public synchronized void setFazCacheAoObter(boolean b) {
		fazCacheAoObter = b;
	}

	/** Marks the class as always cached and builds its panel later on the event thread. */
	public void fazCacheDe(final String nomeClasse) {
		synchronized (this) {
			classesCacheadas.add(nomeClasse);
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				obtemUrgentemente(nomeClasse);
			}
		});
	}

	/** The cached panel of that class, built at once if there is none; null if it cannot be built. */
	public JPanel obtemUrgentemente(String nomeClasse) {
		synchronized (this) {
			JPanel painel = paineis.get(nomeClasse);
			if (painel != null) {
				return painel;
			}
		}
		JPanel novo;
		try {
			novo = (JPanel) Class.forName(nomeClasse).newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		synchronized (this) {
			JPanel painel = paineis.get(nomeClasse);
			if (painel != null) {
				return painel;
			}
			if (fazCacheAoObter || classesCacheadas.contains(nomeClasse)) {
				paineis.put(nomeClasse, novo);
			}
			return novo;
		}
	}

	/** Empties the cache; later requests build fresh panels. */
	public synchronized void encerra() {
		paineis.clear();
	}
}
