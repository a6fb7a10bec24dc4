/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.pendencia;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Pendencia;

/** Value of the text column of a pendency table: one Pendencia, shown as its text. */
public class LinhaPendencia {

	private final Pendencia pendencia;

	public LinhaPendencia(Pendencia pendencia) {
		this.pendencia = pendencia;
	}

	public Pendencia getPendencia() {
		return pendencia;
	}

	/** "ficha - campo: mensagem", leaving out the parts that are empty. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Informacao campo = pendencia.getCampoInformacao();
		if (campo != null) {
			junta(sb, campo.getFicha());
			junta(sb, campo.getNomeCampo());
		}
		String mensagem = pendencia.getMensagem();
		if (mensagem != null && mensagem.length() > 0) {
			sb.append(sb.length() > 0 ? ": " : "").append(mensagem);
		}
		return sb.toString();
	}

	private static void junta(StringBuilder sb, String parte) {
		if (parte != null && parte.trim().length() > 0) {
			sb.append(sb.length() > 0 ? " - " : "").append(parte.trim());
		}
	}
}
