/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.eventos;

/** An event fired on the BarramentoEventos: its name and an optional payload. */
public class Evento {

	private final String nome;
	private final Object dados;

	public Evento(String nome, Object dados) {
		this.nome = nome;
		this.dados = dados;
	}

	public String getNome() {
		return nome;
	}

	public Object getDados() {
		return dados;
	}
}
