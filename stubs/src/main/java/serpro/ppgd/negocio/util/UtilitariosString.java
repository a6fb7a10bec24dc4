/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.text.Normalizer;

/** Text helpers. */
public class UtilitariosString {

    /** 11 digits to "999.999.999-99"; other input is returned unchanged. */
    public static String formataCPF(String cpf) {
        if (cpf == null) {
            return "";
        }
        String d = cpf.replaceAll("[^0-9]", "");
        if (d.length() != 11) {
            return cpf;
        }
        return d.substring(0, 3) + "." + d.substring(3, 6) + "." + d.substring(6, 9) + "-" + d.substring(9);
    }

    /**
     * Breaks {@code texto} with {@code quebra} so no line exceeds {@code largura} characters,
     * breaking at spaces where possible; existing line breaks are kept.
     */
    public static String insereQuebraDeLinha(String texto, int largura, String quebra) {
        if (texto == null || largura <= 0) {
            return texto;
        }
        StringBuilder sb = new StringBuilder();
        String[] linhas = texto.split("\n", -1);
        for (int l = 0; l < linhas.length; l++) {
            if (l > 0) {
                sb.append(quebra);
            }
            String resto = linhas[l];
            while (resto.length() > largura) {
                int corte = resto.lastIndexOf(' ', largura);
                if (corte <= 0) {
                    corte = largura;
                }
                sb.append(resto.substring(0, corte)).append(quebra);
                resto = resto.substring(corte).replaceFirst("^ ", "");
            }
            sb.append(resto);
        }
        return sb.toString();
    }

    public static String removeAcentos(String s) {
        if (s == null) {
            return null;
        }
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
