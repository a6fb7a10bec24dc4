/*
 * Icons that the update notice can place beside its message, each paired with a classpath image
 * path.
 */
package gov.tordetra.carneleao.gui.update;

public enum IconeAviso {

	ICONE_OK(0, "/imagens/OK.png");
	
	private String caminhoIcone;
	
	private IconeAviso(int i, String c) {
		this.caminhoIcone = c;
	}
	
	public final String getCaminhoIcone() {
		return caminhoIcone;
	}
}
