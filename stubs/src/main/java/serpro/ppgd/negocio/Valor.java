/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money value with a fixed number of decimals (2 unless set otherwise), written the pt-BR way
 * ("1.234,56"). The stored text is the formatted amount; arithmetic is exact (BigDecimal) and
 * rounds half-up to the receiver's decimals. Every setter ends in setConteudo(Long), whose argument
 * is the amount scaled by 10^casasDecimais. Zero counts as empty.
 */
public class Valor extends Informacao {

    private static final DecimalFormatSymbols PT_BR = new DecimalFormatSymbols(new Locale("pt", "BR"));

    private int casasDecimais = 2;

    public Valor() {
        super(null, "");
        this.conteudo = formata(BigDecimal.ZERO);
    }

    /** Owner-less value parsed from text; keeps the text's decimals when there are more than 2. */
    public Valor(String conteudo) {
        super(null, "");
        BigDecimal b = interpreta(conteudo);
        this.casasDecimais = Math.max(2, b.scale());
        this.conteudo = formata(b);
    }

    public Valor(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
        this.conteudo = formata(BigDecimal.ZERO);
    }

    /** Value of up to {@code inteiros} integer digits and {@code decimais} decimals. */
    public Valor(ObjetoNegocio dono, String nomeCampo, int inteiros, int decimais) {
        super(dono, nomeCampo);
        this.casasDecimais = decimais;
        this.conteudo = formata(BigDecimal.ZERO);
    }

    // ---- text <-> number -----------------------------------------------------------------

    /** Reads "1.234,56", "1234,56", "0", "-24.80", "0,075"; anything else counts as zero. */
    static BigDecimal interpreta(String texto) {
        if (texto == null) {
            return BigDecimal.ZERO;
        }
        String t = texto.trim();
        boolean negativo = t.startsWith("-");
        t = t.replaceAll("[^0-9,.]", "");
        if (t.indexOf(',') >= 0) {
            t = t.replace(".", "").replace(',', '.');
        } else if (t.matches("\\d{1,3}(\\.\\d{3})+")) {
            t = t.replace(".", "");
        }
        int ultimo = t.lastIndexOf('.');
        if (ultimo >= 0) {
            t = t.substring(0, ultimo).replace(".", "") + t.substring(ultimo);
        }
        if (t.length() == 0 || t.equals(".")) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal b = new BigDecimal(t);
            return negativo ? b.negate() : b;
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private String formata(BigDecimal b) {
        StringBuilder padrao = new StringBuilder("#,##0");
        if (casasDecimais > 0) {
            padrao.append('.');
            for (int i = 0; i < casasDecimais; i++) {
                padrao.append('0');
            }
        }
        DecimalFormat f = new DecimalFormat(padrao.toString(), PT_BR);
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f.format(b.setScale(casasDecimais, RoundingMode.HALF_UP));
    }

    /** The amount at this value's decimals. */
    BigDecimal numero() {
        return interpreta(conteudo).setScale(casasDecimais, RoundingMode.HALF_UP);
    }

    private void setNumero(BigDecimal b) {
        setConteudo(Long.valueOf(b.setScale(casasDecimais, RoundingMode.HALF_UP).unscaledValue().longValue()));
    }

    // ---- content -------------------------------------------------------------------------

    public void setConteudo(Long conteudo) {
        long v = conteudo == null ? 0L : conteudo.longValue();
        alteraConteudo(formata(BigDecimal.valueOf(v, casasDecimais)));
    }

    @Override
    public void setConteudo(String conteudo) {
        setNumero(interpreta(conteudo));
    }

    public void setConteudo(Valor v) {
        setNumero(v == null ? BigDecimal.ZERO : v.numero());
    }

    public Long getConteudo() {
        return Long.valueOf(numero().unscaledValue().longValue());
    }

    @Override
    public String naoFormatado() {
        return numero().toPlainString().replace('.', ',');
    }

    @Override
    public boolean isVazio() {
        return numero().signum() == 0;
    }

    @Override
    public String toString() {
        return getConteudoFormatado();
    }

    public int getCasasDecimais() {
        return casasDecimais;
    }

    /** Changes the working precision, keeping the amount (rounded), without notifying. */
    public void setCasasDecimais(int n) {
        BigDecimal b = numero();
        casasDecimais = n;
        conteudo = formata(b);
    }

    /** Converts the stored amount to {@code n} decimals (rounding half-up); notifies on change. */
    public void converteQtdCasasDecimais(int n) {
        BigDecimal b = numero();
        casasDecimais = n;
        setNumero(b);
    }

    public String getParteInteira() {
        BigDecimal b = numero();
        return (b.signum() < 0 ? "-" : "") + b.abs().toBigInteger().toString();
    }

    public String getParteDecimal() {
        String s = numero().abs().toPlainString();
        int p = s.indexOf('.');
        return p < 0 ? "" : s.substring(p + 1);
    }

    // ---- arithmetic ----------------------------------------------------------------------

    private static BigDecimal aplica(char op, BigDecimal a, BigDecimal b) {
        switch (op) {
            case '+':
                return a.add(b);
            case '-':
                return a.subtract(b);
            case '*':
                return a.multiply(b);
            case '/':
                return b.signum() == 0 ? BigDecimal.ZERO : a.divide(b, a.scale() + 10, RoundingMode.HALF_UP);
            case '%':
                return b.signum() == 0 ? a : a.remainder(b);
            default:
                throw new IllegalArgumentException("Operador desconhecido: " + op);
        }
    }

    private Valor novo(BigDecimal b) {
        Valor r = new Valor();
        r.casasDecimais = casasDecimais;
        r.conteudo = r.formata(BigDecimal.ZERO);
        r.setNumero(b);
        return r;
    }

    /** New value = this op outro (decimals of this value); this value is unchanged. */
    public Valor operacao(char op, Valor outro) {
        return novo(aplica(op, numero(), outro.numero()));
    }

    public Valor operacao(char op, String outro) {
        return novo(aplica(op, numero(), interpreta(outro)));
    }

    public Valor getValorAbsoluto() {
        return novo(numero().abs());
    }

    /** In place: this = this op outro. */
    public void append(char op, Valor outro) {
        setNumero(aplica(op, numero(), outro.numero()));
    }

    public void append(char op, String outro) {
        setNumero(aplica(op, numero(), interpreta(outro)));
    }

    public boolean comparacao(String op, String outro) {
        return compara(op, numero().compareTo(interpreta(outro)));
    }

    public boolean comparacao(String op, Valor outro) {
        return compara(op, numero().compareTo(outro.numero()));
    }

    private static boolean compara(String op, int c) {
        String o = op.trim();
        if (o.equals("<")) {
            return c < 0;
        } else if (o.equals("<=")) {
            return c <= 0;
        } else if (o.equals(">")) {
            return c > 0;
        } else if (o.equals(">=")) {
            return c >= 0;
        } else if (o.equals("=") || o.equals("==")) {
            return c == 0;
        } else if (o.equals("!=") || o.equals("<>")) {
            return c != 0;
        }
        throw new IllegalArgumentException("Operador desconhecido: " + op);
    }
}
