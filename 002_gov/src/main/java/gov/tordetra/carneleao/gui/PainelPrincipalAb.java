package gov.tordetra.carneleao.gui;

/**
 * Base of the list screens: a table of items with include, change and delete actions.
 */
public abstract class PainelPrincipalAb extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	public PainelPrincipalAb() {
		super();
	}

	public abstract CarneLeaoTable getTabela();

	/**
	 * Does nothing here; a subclass overrides the actions its screen actually offers.
	 */
	public void incluir() {
	}

	public void alterar() {
	}

	public void excluir() {
	}

	/**
	 * Including is allowed by default; a subclass returns false to block it.
	 */
	public boolean permiteIncluir() {
		return true;
	}
}
