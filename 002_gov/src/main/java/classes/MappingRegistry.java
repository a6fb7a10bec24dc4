package classes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The record layouts of the TXT files, read once from the resource /txt/layouts.txt: for each
 * file type its records (sections) in file order, the collection each record fills and its
 * fields.
 */
public final class MappingRegistry {

	private static final String RECURSO = "/txt/layouts.txt";

	/**
	 * Built on first use, under the class lock in getInstance.
	 */
	private static MappingRegistry instance;

	/** file type -> record type -> collection path ("" = the object itself) */
	private final Map<String, Map<String, String>> colecoes = new LinkedHashMap<String, Map<String, String>>();

	/** file type + "/" + record type -> fields */
	private final Map<String, List<FieldMapping>> campos = new LinkedHashMap<String, List<FieldMapping>>();

	private MappingRegistry() {
		InputStream in = MappingRegistry.class.getResourceAsStream(RECURSO);
		if (in == null) {
			// A missing resource fails this getInstance call. instance stays null, so the next
			// call tries again.
			throw new TxtFormatException("Layouts dos arquivos TXT não encontrados: " + RECURSO);
		}
		try {
			BufferedReader leitor = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String arquivo = null;
			List<FieldMapping> registro = null;
			String linha;
			while ((linha = leitor.readLine()) != null) {
				linha = linha.trim();
				// Blank lines and lines starting with '#' are comments.
				if (linha.length() == 0 || linha.startsWith("#")) {
					continue;
				}
				// Tokens split on whitespace, so names and paths cannot contain spaces.
				String[] p = linha.split("\\s+");
				if (linha.startsWith("[")) {
					// "[TIPO]" opens a file type, and the REG and field lines after it belong to
					// it. A REG line before any header throws NullPointerException.
					arquivo = linha.substring(1, linha.length() - 1);
					colecoes.put(arquivo, new LinkedHashMap<String, String>());
				} else if (p[0].equals("REG")) {
					// "REG tipo colecao", where '-' means no collection. A repeated type replaces
					// the earlier fields but keeps the first position in the order.
					colecoes.get(arquivo).put(p[1], p[2].equals("-") ? "" : p[2]);
					registro = new ArrayList<FieldMapping>();
					campos.put(arquivo + "/" + p[1], registro);
				} else {
					// Field line: name, type, size, decimals, path, importable. Path '-' means
					// unmapped, and 'S' means importable. Fewer than six tokens throws.
					registro.add(new FieldMapping(
							new FieldDefinition(p[0], p[1], Integer.parseInt(p[2]), Integer.parseInt(p[3])),
							p[4].equals("-") ? "" : p[4], p[5].equals("S")));
				}
			}
			leitor.close();
		} catch (IOException e) {
			throw new TxtFormatException("Erro ao ler " + RECURSO + ": " + e.getMessage());
		}
	}

	public static synchronized MappingRegistry getInstance() {
		if (instance == null) {
			instance = new MappingRegistry();
		}
		return instance;
	}

	/** The record types of a file type, in the order they are written. */
	public List<String> getSections(String tipoArquivo) {
		// A copy in layout order, so changes to it do not reach the registry.
		return new ArrayList<String>(secoes(tipoArquivo).keySet());
	}

	public String getCollectionName(String tipoArquivo, String secao) {
		String colecao = secoes(tipoArquivo).get(secao);
		// An unknown record type also gives "", the same as a record with no collection.
		return colecao == null ? "" : colecao;
	}

	/** Fresh copies of the fields of one record type. */
	List<FieldMapping> getFields(String tipoArquivo, String tipoRegistro) {
		List<FieldMapping> modelo = campos.get(tipoArquivo + "/" + tipoRegistro);
		if (modelo == null) {
			throw new TxtFormatException("Registro " + tipoRegistro + " não existe no layout " + tipoArquivo);
		}
		List<FieldMapping> copia = new ArrayList<FieldMapping>(modelo.size());
		for (FieldMapping campo : modelo) {
			// Copies, so values parsed into one record never reach another record or the template.
			copia.add(campo.copy());
		}
		return copia;
	}

	private Map<String, String> secoes(String tipoArquivo) {
		Map<String, String> secoes = colecoes.get(tipoArquivo);
		if (secoes == null) {
			throw new TxtFormatException("Layout de arquivo desconhecido: " + tipoArquivo);
		}
		return secoes;
	}
}
