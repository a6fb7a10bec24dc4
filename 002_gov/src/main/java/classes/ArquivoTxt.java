package classes;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A TXT file of a given type (ARQ_COPIA_SEG, ARQ_COPIA_SEG_ANO_ANTERIOR, ARQ_EXPORT) held as its
 * lines: read with ler(), written with salvar(), and split into records by their layouts.
 */
public class ArquivoTxt {

	/**
	 * ISO-8859-1 uses one byte per character, so field widths in characters equal widths in bytes
	 * on disk.
	 */
	private static final Charset CHARSET = Charset.forName("ISO-8859-1");

	private final String tipoArquivo;
	private final String caminhoArquivo;
	private final List<String> linhas = new ArrayList<String>();

	public ArquivoTxt(String tipoArquivo, String caminhoArquivo) {
		this.tipoArquivo = tipoArquivo;
		this.caminhoArquivo = caminhoArquivo;
	}

	public String getTipoArquivo() {
		return tipoArquivo;
	}

	/** The lines of the file. */
	public List<String> arquivo() {
		// This is the held list itself, not a copy: lines changed through it are what salvar
		// writes.
		return linhas;
	}

	/** Replaces the held lines with those of the file; blank lines are dropped. */
	public void ler() {
		// Cleared first, so a second ler() does not hold the file twice. If reading fails partway,
		// only the lines read so far remain.
		linhas.clear();
		try {
			BufferedReader leitor = new BufferedReader(new InputStreamReader(
					Files.newInputStream(new File(caminhoArquivo).toPath()), CHARSET));
			try {
				String linha;
				while ((linha = leitor.readLine()) != null) {
					// Lines of only whitespace are skipped, so an index in the list can differ
					// from the line's number in the file.
					if (linha.trim().length() > 0) {
						linhas.add(linha);
					}
				}
			} finally {
				leitor.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the held lines to the file, replacing it. */
	public void salvar() {
		try {
			Writer escritor = new OutputStreamWriter(Files.newOutputStream(new File(caminhoArquivo).toPath()), CHARSET);
			try {
				for (String linha : linhas) {
					escritor.write(linha);
					// Every line ends with CRLF, the last one included, on any platform.
					escritor.write("\r\n");
				}
			} finally {
				escritor.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The records of one type, in file order. */
	public List<RegistroTxt> getRegistrosTxt(String tipoRegistro) {
		List<RegistroTxt> registros = new ArrayList<RegistroTxt>();
		for (String linha : linhas) {
			// A line matches by prefix only: a record type that begins another type's code also
			// takes that type's lines.
			if (linha.startsWith(tipoRegistro)) {
				RegistroTxt registro = new RegistroTxt(tipoArquivo, tipoRegistro);
				registro.parse(linha);
				registros.add(registro);
			}
		}
		return registros;
	}

	/** Appends a record as a new last line. */
	public void adicionarRegistro(RegistroTxt registro) {
		linhas.add(registro.gerarLinha());
	}

	/**
	 * indiceLinha indexes the held list, which has no blank lines. Out of range throws
	 * IndexOutOfBoundsException.
	 */
	protected void atualizarRegistros(int indiceLinha, RegistroTxt registro) {
		linhas.set(indiceLinha, registro.gerarLinha());
	}
}
