/*
 * Turns one semicolon-separated line into a Conta, checking date, type code, amount, payer CPF,
 * beneficiary CPF and description in that order. Each check runs only if every earlier one passed,
 * so the first failure writes its message into the given Alfa and the method returns null. Type
 * code 1000 also switches on the CPF checks and the holder and beneficiary flags.
 */
package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.AppInfo;
import classes.CalendarUtil;
import classes.Mensagens;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.RetornoValidacao;

public final class LinhaEscrituracaoParser {

    private String linha;

    public LinhaEscrituracaoParser(String linha) {
        // The added " ;" stops split from dropping trailing empty fields: "a;b;c;d;e;" becomes
        // "a;b;c;d;e; ;", whose sixth field is " " instead of missing.
        this.linha = linha + " ;";
    }

    @SuppressWarnings("unchecked")
    public final Conta parseConta(Alfa erros) {
        final String[] camposConta = linha.split(";");

        // deve ter ao menos 6 colunas: data, tipo categoria (item do plano de contas), valor, cpf's (pagamento = titular, e beneficiario do servico)
        // e histórico
        if (camposConta.length < 6) { // linha invalida
        	erros.setConteudo(Mensagens.getMessage("importarEscrituracaoLinhaInvalida"));
            return null;
        }

        // caso a linha seja mais que a quantidade certa de campos, quer dizer que tem a mais no historico
        for (int i = 6; i < camposConta.length; i++) {
            // Semicolons inside the description split it; the extra fields are rejoined, e.g. a
            // description "pago;ok" arrives as "pago" and "ok " (with the added space) and is
            // rebuilt as "pago;ok ".
            camposConta[5] += ";" + camposConta[i];
        }

        // limita o historico a 250 caracteres ou descarta o espaco acrescentado no construtor
        if (camposConta[5].length() > 250) {
            // The added space is the last character, at index 250 or later here, so truncation
            // always drops it; the else branch strips that one character instead.
            camposConta[5] = camposConta[5].substring(0, 250);
        } else {
            camposConta[5] = camposConta[5].substring(0, camposConta[5].length() - 1);
        }

        final Conta conta = new Conta();
        // The raw WeakReference is what the unchecked suppression on parseConta covers.
        conta.setDeclaracaoCarneLeao(new WeakReference(ScreenNavigator.getDeclaracaoAtual()));

        /**
         * DATA
         */
        boolean valido = true;

        final String concat_barra = "/";
        final String data = camposConta[0].trim();

        // Checagem do formato: DD/MM/AA ou DD/MM/AAAA
        if (data.length() < 8
                ||
                !data.substring(2, 3).equals(concat_barra)
                ||
                !data.substring(5, 6).equals(concat_barra)
                ||
                !(data.length() == 8 || data.length() == 10)) {
            valido = false;
        }

        // Checagem da validade da data e do ano de exercicio
        if (valido) {
            conta.getData().setConteudo(data);

            // The date must be a real calendar day once slashes are removed, pass its own field
            // validation at severity 0, and fall in the exercise year from AppInfo.
            if (!CalendarUtil.validarData(data.replaceAll("/", ""))
                    || conta.getData().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() != 0
                    || !conta.getData().getAno().equals(AppInfo.getExercicio())) {
                valido = false;
            }
        }


        if (!valido) {
            erros.setConteudo(Mensagens.getMessage("importarEscrituracaoDataInvalida"));
        }


        /**
         * CODIGO TIPO DESPESA
         */
        if (valido) {
            final String codigo = camposConta[1].trim();

            // Reset so that only one of the listed codes sets it true again; a code that is not
            // exactly 4 characters fails.
            valido = false;

            // o codigo deve ter 4 digitos
            if (codigo.length() == 4) {
                // origem dos rendimentos da declaracao
                String rendimento = ScreenNavigator.getDeclaracaoAtual().getIdentificacao().getOrigemRendimentos().toString();

                // Codes 1000, 3001 and 3002 are always accepted, 2000 only when the income origin
                // is not "1", and 2501 or 2502 only when it is "1".
                if (codigo.equals("1000")) {
                    valido = true;
                } else if (codigo.equals("2000") && !rendimento.equals("1")) {
                    valido = true;
                } else if ((codigo.equals("2501") || codigo.equals("2502")) && rendimento.equals("1")) {
                    valido = true;
                } else if (codigo.equals("3001") || codigo.equals("3002")) {
                    valido = true;
                } else if (codigo.startsWith("4000".substring(0, 1)) || codigo.startsWith("5000".substring(0, 1))) { // deve existir no plano de contas
                    int indicePlano = ScreenNavigator.getDeclaracaoAtual().getEscrituracao().getColecaoPlanoContas()
                            .obterIndiceItemPlanoContas(codigo);
                    valido = indicePlano != -1;
                }
            }

            if (valido) {
                conta.getCodTipoContaSelecao().setConteudo(codigo);
            } else {
                erros.setConteudo(Mensagens.getMessage("importarEscrituracaoTipoContaInvalido"));
            }
        }

        /**
         * VALOR, R$
         */
        if (valido) {
            String valor = camposConta[2];

            valido = false;

            if (valor != null) {
                valor = valor.trim();

                // Normalizes to two decimals: empty gives "0,00", "150" gives "150,00" and "150,5"
                // gives "150,50".
                if (valor.length() == 0) {
                    valor = "0,00";
                }

                if (valor.lastIndexOf(",") == -1) {
                    valor = valor + ",00";
                }

                if (valor.lastIndexOf(",") == valor.length() - 2) {
                    valor = valor + "0";
                }

                // At most 13 digits once dots and comma are removed, written with dot-grouped
                // thousands or no dots, e.g. "1.234,56" and "1234,56" pass but "12.34,56" fails.
                if (valor.replaceAll("\\.", "").replaceAll("\\,", "").length() <= 13
                        && valor.matches("(\\d{1,3}(\\.\\d{3})*(,\\d{2})?)|(\\d{1,3}(\\d{3})*(,\\d{2})?)")) { // no maximo 13 digitos
                    valido = true;
                    conta.getValor().setConteudo(valor);
                }

            }
            if (!valido) {
                erros.setConteudo(Mensagens.getMessage("importarEscrituracaoValorInvalido"));
            }


        } // fim valor

        /**
         * CPF TITULAR
         */
        if (valido) valido = validarCpf(camposConta[3], true, conta, erros);
        /**
         * CPF BENEFICIARIO
         */
        if (valido) valido = validarCpf(camposConta[4], false, conta, erros);

        /**
         * HISTORICO
         */
        if (valido) {
            conta.getHistorico().setConteudo(camposConta[5]);

            // Only severity 3 rejects the description; lower severities are kept.
            if (conta.getHistorico().getRetornoTodasValidacoes().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() == 3) {
                valido = false;
                erros.setConteudo(Mensagens.getMessage("importarEscrituracaoHistoricoInvalido"));
            }
        }

        if (valido) {
            // For code 1000 the holder-is-beneficiary flag is set when an 11-digit payer CPF
            // equals the beneficiary CPF, and an empty beneficiary CPF marks that the beneficiary
            // has none.
            if (conta.getCodTipoContaSelecao().toString().equals("1000")) {
                if (conta.getCpfTitularPagamento().naoFormatado().length() == 11
                        && conta.getCpfTitularPagamento().toString().equals(conta.getCpfBeneficiarioServico().toString())) {
                    conta.getIndTitularEhBeneficiario().setConteudo("1");
                }

                if (conta.getCpfBeneficiarioServico().naoFormatado().length() == 0) { // não tem CPF
                    conta.getIndBeneficiarioNaoPossuiCPF().setConteudo("1");
                }
                    
            }

        }
        if (valido) return conta;
        else return null;
    }

    /**
     * Stores the CPF in the payer or beneficiary field and accepts it when the field is empty or
     * its most severe validation is below 3; otherwise that validation message goes into erros.
     */
    private static boolean validarCpf(String linha, boolean titular, Conta conta, Alfa erros) {
        boolean valido = false;

        if (!conta.getCodTipoContaSelecao().toString().equals("1000")) {
            valido = true;
        } else {
            final String cpf = linha;
            String cpfOficialMente;

            String cpfClassificado = "00000000000" + cpf; // completa com zeros a esquerda

            if (cpf.length() > 0) {
                // Left-pads to 11 characters, e.g. "12345678" becomes "00012345678"; an empty
                // field stays empty instead of becoming all zeros.
                cpfOficialMente = cpfClassificado.substring(cpfClassificado.length() - 11);
            } else {
                cpfOficialMente = "";
            }

            CPF cpfValidar = null;
            RetornoValidacao validacao = null;

            if (titular) {
                conta.getCpfTitularPagamento().setConteudo(cpfOficialMente);
                cpfValidar = conta.getCpfTitularPagamento();
                validacao = conta.getCpfTitularPagamento().validar().getPrimeiroRetornoValidacaoMaisSevero();
            } else {
                if (cpfOficialMente.equals("")) { // não tem CPF
                    conta.getIndBeneficiarioNaoPossuiCPF().setConteudo("1");
                }

                conta.getCpfBeneficiarioServico().setConteudo(cpfOficialMente);
                cpfValidar = conta.getCpfBeneficiarioServico();
                validacao = conta.getCpfBeneficiarioServico().validar().getPrimeiroRetornoValidacaoMaisSevero();
            }

            // An empty CPF passes whatever its validation says.
            if (cpfValidar.isVazio() || validacao.getSeveridade() != 3) {
                valido = true;
            } else {
                erros.setConteudo(validacao.getMensagemValidacao());
            }
        }

        return valido;
    }
    
    
}
