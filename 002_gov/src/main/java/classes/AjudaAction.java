package classes;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Opens the help at a topic. Without a topic the action does nothing itself: its button's topic is
 * registered with PlataformaPPGD.setHelpID, and the platform opens it on the click.
 */
public final class AjudaAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	private final String topico;

	public AjudaAction() {
		// With no topic, executar does nothing, and the platform opens the button's registered
		// topic instead.
		this(null);
	}

	public AjudaAction(String topico) {
		super();
		this.topico = topico;
	}

	@Override
	public final void executar() {
		if (topico != null) {
			PlataformaPPGD.getPlataforma().exibeAjuda(topico);
		}
	}
}
