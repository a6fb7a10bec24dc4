package classes;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Checksum of one line (its first tamanho characters), chained with the accumulator's state.
 */
public final class ChecksumCalculator {

	public long compute(String linha, int tamanho, ChecksumAccumulator acumulador) {
		CRC32 crc = new CRC32();
		// tamanho must not exceed the line's length or substring throws. The bytes are taken as
		// UTF-8.
		crc.update(linha.substring(0, tamanho).getBytes(StandardCharsets.UTF_8));
		return acumulador.getTotal() * 1000003L + crc.getValue();
	}
}
