package classes;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Writes a declaration into a TXT file as records, following the layout of the file's type: the
 * same sections, collections and paths that TxtRecordImporter reads back. Blank collection items
 * are left out. The caller then computes the checksum and saves the file.
 */
public final class EscritorDeclaracao {

	public final void gravar(ObjetoNegocio declaracao, ArquivoTxt arquivo) {
		MappingRegistry layouts = MappingRegistry.getInstance();
		String tipoArquivo = arquivo.getTipoArquivo();
		for (String secao : layouts.getSections(tipoArquivo)) {
			String pathLista = layouts.getCollectionName(tipoArquivo, secao).trim();
			// With no collection, the record is written once, from the declaration itself.
			if (pathLista.length() == 0) {
				arquivo.adicionarRegistro(montarRegistro(tipoArquivo, secao, declaracao));
				continue;
			}
			// "THIS" makes the declaration itself the collection. Any other path must reach a
			// Colecao, or the cast throws.
			Colecao<?> colecao = pathLista.equalsIgnoreCase("THIS") ? (Colecao<?>) declaracao
					: (Colecao<?>) FabricaUtilitarios.obtemAtributo(declaracao, pathLista);
			for (Object item : colecao.recuperarLista()) {
				// Blank items are left out, so the file holds only filled entries.
				if (!((ObjetoNegocio) item).isVazio()) {
					arquivo.adicionarRegistro(montarRegistro(tipoArquivo, secao, (ObjetoNegocio) item));
				}
			}
		}
	}

	private static RegistroTxt montarRegistro(String tipoArquivo, String secao, ObjetoNegocio origem) {
		RegistroTxt registro = new RegistroTxt(tipoArquivo, secao);
		for (FieldMapping campo : registro.fields) {
			String xpath = campo.getPath().trim();
			// An unmapped field keeps its empty value and is written as fill only: zeros if
			// numeric, spaces otherwise.
			if (xpath.length() == 0) {
				continue;
			}
			int indicadorPosicao = xpath.indexOf('#');
			if (indicadorPosicao == -1) {
				campo.getDefinition().setInformation((Informacao) FabricaUtilitarios.obtemAtributo(origem, xpath));
			} else {
				// "#metodo" calls the method on the source object itself; "a#metodo" first reaches
				// a, then calls it there.
				ObjetoNegocio alvo = indicadorPosicao == 0 ? origem
						: (ObjetoNegocio) FabricaUtilitarios.obtemAtributo(origem, xpath.substring(0, indicadorPosicao));
				// A null String argument asks the method for the text to write. A null result
				// becomes an empty field.
				Object texto = FabricaUtilitarios.invocaMetodo(xpath.substring(indicadorPosicao + 1), alvo,
						new Class<?>[] { String.class }, new Object[] { null });
				campo.getDefinition().setValue(texto == null ? "" : texto.toString());
			}
		}
		return registro;
	}
}
