/*
 * Computes a chained checksum over every line except the last, which is the type "99" trailer.
 * updateChecksum stores it in the trailer's HASHCODE field, and verifyChecksum recomputes it from
 * plain lines and throws TxtFormatException on a mismatch; both loops must stay identical.
 */
package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.ArquivoTxt;
import classes.ChecksumAccumulator;
import classes.ChecksumCalculator;
import classes.RegistroTxt;
import classes.TxtFormatException;

import java.util.List;

public final class ChecksumTxtFile extends ArquivoTxt {

	public ChecksumTxtFile(String tipoArquivo, String nomeDoArquivo) {
		super(tipoArquivo, nomeDoArquivo);
	}
	
	public final void updateChecksum() {
		ChecksumAccumulator ca = new ChecksumAccumulator();
		ChecksumCalculator cc = new ChecksumCalculator();
		String linha;
		long checksum = 0;
		for (int i=0; i<this.arquivo().size()-1; i++ ) {
			linha = (String) this.arquivo().get(i);
			// Each nonzero result is added to the accumulator before the next line, so each value
			// depends on the lines before it. With lines A, B and the trailer, A's value is added
			// and then B's becomes the checksum.
			if ( checksum != 0 ) {
				ca.add(checksum);
			}
			checksum = cc.compute(linha, linha.length(), ca);
		}
		
		String sChecksum = String.valueOf(checksum);
		
		RegistroTxt txt = new RegistroTxt(this.getTipoArquivo(), "99");
		// The last line must be present and parse as a "99" record.
		txt.parse((String) this.arquivo().get(this.arquivo().size()-1));
		txt.getField("HASHCODE").setValue(sChecksum);
		
		atualizarRegistros(this.arquivo().size()-1, txt);
	}
	
	public static void verifyChecksum(List<String> cursor, String sChecksum) {
		ChecksumAccumulator ca = new ChecksumAccumulator();
		ChecksumCalculator cc = new ChecksumCalculator();
		String linha;
		long checksum = 0;
		for (int i=0; i<cursor.size()-1; i++ ) {
			linha = cursor.get(i);
			if ( checksum != 0 ) {
				ca.add(checksum);
			}
			checksum = cc.compute(linha, linha.length(), ca);
		}
		
		String actualChecksum = String.valueOf(checksum);
		
		if (!sChecksum.equals(actualChecksum)) {
			throw new TxtFormatException("Arquivo corrompido");
		}

	}
}
