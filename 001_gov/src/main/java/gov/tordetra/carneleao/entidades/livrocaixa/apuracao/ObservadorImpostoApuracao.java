package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import classes.Mensagens;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Observer that recomputes a month's tax values whenever an observed field changes; it holds the
 * month it writes into.
 */
public final class ObservadorImpostoApuracao extends Observador
{
    private MesApuracao mesApuracao;
    
    /**
     * Construtor
     * @param mesApuracao MesApuracao cujo imposto será recalculado
     */
    public ObservadorImpostoApuracao(MesApuracao mesApuracao)
    {
        super();
        this.mesApuracao = mesApuracao;
    }
    
    /**
     * Recalcula o imposto devido e o imposto a pagar do mes
     */
    public final void notifica(Object objeto, String evento, Object antes, Object depois)
    { 
        // Only months numbered above zero are computed; for month zero or less every result field
        // keeps its previous value.
        if (mesApuracao.getNumeroMes().comparacao(">", "0"))
        {
            MesApuracao mes = mesApuracao;
            ObservadorImpostoApuracao obs = this;
            Valor baseCalculoImpostoDevidoRendimentoExterior = new Valor();
            baseCalculoImpostoDevidoRendimentoExterior.setConteudo("0");
            // The base starts at zero, adds the income lines and subtracts the deductions, so it
            // can end up negative; a negative base falls into the first bracket and yields zero
            // tax.
            baseCalculoImpostoDevidoRendimentoExterior.append('+', mes.getTrabalhoNaoAssalariado());
            baseCalculoImpostoDevidoRendimentoExterior.append('+', mes.getAlugueis());
            baseCalculoImpostoDevidoRendimentoExterior.append('+', mes.getOutros());
            baseCalculoImpostoDevidoRendimentoExterior.append('+', mes.getExterior());
            baseCalculoImpostoDevidoRendimentoExterior.append('-', mes.getPrevidenciaOficial());
            baseCalculoImpostoDevidoRendimentoExterior.append('-', mes.getDependentes());
            baseCalculoImpostoDevidoRendimentoExterior.append('-', mes.getPensaoAlimenticia());
            baseCalculoImpostoDevidoRendimentoExterior.append('-', mes.getLivroCaixa());
            
            // Same base without foreign income, so it subtracts getLivroCaixaSemExterior instead
            // of getLivroCaixa.
            Valor baseCalculoImpostoDevidoSemRendimentoExterior = new Valor();
            baseCalculoImpostoDevidoSemRendimentoExterior.setConteudo("0");
            baseCalculoImpostoDevidoSemRendimentoExterior.append('+', mes.getTrabalhoNaoAssalariado());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('+', mes.getAlugueis());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('+', mes.getOutros());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('-', mes.getPrevidenciaOficial());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('-', mes.getDependentes());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('-', mes.getPensaoAlimenticia());
            baseCalculoImpostoDevidoSemRendimentoExterior.append('-', mes.getLivroCaixaSemExterior());
            
            // The bracket count is read per month from the message texts; a missing or non-numeric
            // entry makes Integer.valueOf throw and nothing below is written.
            int qtdFaixas = Integer.valueOf(Mensagens.getMessage("meses." + mes.getNumeroMes().getParteInteira() + ".quantidade.faixas"));
            
            // Imposto devido calculado sobre a base que inclui os rendimentos do exterior
            Valor dsomaDevidoComRendExterior = ObservadorImpostoApuracao.calculaImpostoFaixas(qtdFaixas, mes, baseCalculoImpostoDevidoRendimentoExterior); 
            mes.get_clDevidoCOMRendExterior().setConteudo(dsomaDevidoComRendExterior);
            
            // O imposto de renda devido sem rendimentos do exterior eh calculado sem considerar as receitas recebidas com o exterior                
            Valor dsomaDevidoSemRendExterior = ObservadorImpostoApuracao.calculaImpostoFaixas(qtdFaixas, mes, baseCalculoImpostoDevidoSemRendimentoExterior);
            mes.get_clDevidoSEMRendExterior().setConteudo(dsomaDevidoSemRendExterior);
            
            // Imposto devido com rendimentos do exterior compensado com o imposto pago no exterior
            Valor dsomaDevidoComRendExteriorImpostoCompensado = ObservadorImpostoApuracao.calculaImpostoCompensado(qtdFaixas, mes, baseCalculoImpostoDevidoRendimentoExterior);
            mes.getImpostoAPagar().setConteudo(dsomaDevidoComRendExteriorImpostoCompensado);
        }
    }
    
    
    /**
     * Calcula o imposto de renda devido em um mes no apuracao mensal
     * 
     * @param qtdFaixas Quantidade faixas IRRF para a competencia em questao
     * @param apuracao Apuracao Mensal
     * @param baseImposto A base do imposto de renda antes da compensação do imposto.
     * @return O valor do IRRF devido
     *
     */
    private static Valor calculaImpostoFaixas(int qtdFaixas, MesApuracao apuracao, Valor baseImposto)
    {
        Valor imposto = new Valor();
        imposto.setCasasDecimais(5);
        
        // Every exit path breaks; with qtdFaixas of zero or less the loop never runs and the
        // result stays the Valor default.
        for (int faixa = 1; faixa <= qtdFaixas; faixa++)
        {
            Valor faixaF = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".faixa" + String.valueOf(faixa)));
            
            Valor base = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".base" + String.valueOf(faixa)));
            Valor diferenca = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".diferenca" + String.valueOf(faixa)));
            
            if(faixa == 1)
            {
                // Base at or below the first bracket limit owes nothing; limits compare with >=,
                // so a base equal to a limit belongs to the lower bracket.
                if(faixaF.comparacao(">=", baseImposto))
                {
                    imposto.setConteudo("0");
                    break;
                }
            }
            else
            {
                // The last bracket has no upper limit, so any base reaching it is taxed at its
                // rate without a bound check. Reached only after every lower bracket missed.
                if(faixa == qtdFaixas)
                {
                    imposto.append('+', baseImposto);
                    imposto.append('*', base);
                    imposto.append('-', diferenca);
                    break;
                }
            }
            
            Valor fxSuperiorF = null;
            // Reads the texts for bracket faixa+1; on the last bracket this is never reached
            // because of the break above.
            fxSuperiorF = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".faixa" + String.valueOf(faixa+1)));
            
            // Fetched but not used in the formula; the rate and deduction of the current bracket
            // are applied.
            Valor baseSuperior = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".base" + String.valueOf(faixa+1)));
            Valor diferSuperior = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".diferenca" +String.valueOf(faixa+1)));
            
            // base dentro da faixa atual: faixa atual < base <= faixa superior
            if (faixaF.comparacao("<", baseImposto) && fxSuperiorF.comparacao(">=", baseImposto))
            {
                imposto.append('+', baseImposto);
                imposto.append('*', base);
                imposto.append('-', diferenca);
                break;
            }
        }
        // Rounding happens once, after the whole formula, so intermediate products keep five
        // decimals.
        imposto.converteQtdCasasDecimais(2);
        return imposto;
    }
    
    
    /**
     * Calcula o imposto de renda devido em um mes no apuracao mensal depois de compensado com o imposto pago no exterior
     * 
     * @param qtdFaixas Quantidade faixas IRRF para a competencia em questao
     * @param apuracao Apuracao Mensal
     * @param baseImposto A base do imposto de renda antes da compensação do imposto.
     * @return O valor do IRRF devido
     *
     */
    private static Valor calculaImpostoCompensado(int qtdFaixas, MesApuracao apuracao, Valor baseImposto)
    {
        Valor imposto = new Valor();
        imposto.setCasasDecimais(5);
        
        for (int faixa = 1; faixa <= qtdFaixas; faixa++)
        {
            Valor faixaF = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".faixa" + String.valueOf(faixa)));
            
            Valor base = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".base" + String.valueOf(faixa)));
            Valor diferenca = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".diferenca" + String.valueOf(faixa)));
            
            if(faixa == 1)
            {
                if(faixaF.comparacao(">=", baseImposto))
                {
                    imposto.setConteudo("0");
                    break;
                }
            }
            else
            {
                if(faixa == qtdFaixas)
                {
                    imposto.append('+', baseImposto);
                    imposto.append('*', base);
                    imposto.append('-', diferenca);
                    // The credit is subtracted after the bracket deduction, e.g. 95.20 - 120.00
                    // gives -24.80, which the check below turns into 0.
                    imposto.append('-', apuracao.get_impostoPagoExteriorAserCompensado());
                    
                    // como há cálculo de compensação pode apurar um valor negativo para imposto a pagar, que nesse caso seria 0
                    if (imposto.comparacao("<", "0"))
                    {
                        imposto.setConteudo("0");
                    }
                    
                    break;
                }
            }
            
            Valor fxSuperiorF = null;
            fxSuperiorF = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".faixa" + String.valueOf(faixa+1)));
            
            Valor baseSuperior = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".base" + String.valueOf(faixa+1)));
            Valor diferSuperior = new Valor(Mensagens.getMessage("meses." + apuracao.getNumeroMes().getParteInteira() + ".diferenca" +String.valueOf(faixa+1)));
            
            // base dentro da faixa atual: faixa atual < base <= faixa superior
            if (faixaF.comparacao("<", baseImposto) && fxSuperiorF.comparacao(">=", baseImposto))
            {
                imposto.append('+', baseImposto);
                imposto.append('*', base);
                imposto.append('-', diferenca);
                imposto.append('-', apuracao.get_impostoPagoExteriorAserCompensado());
                
                // como há cálculo de compensação pode apurar um valor negativo para imposto a pagar, que nesse caso seria 0
                if (imposto.comparacao("<", "0"))
                {
                    imposto.setConteudo("0");
                }
                
                break;
            }
        }
        imposto.converteQtdCasasDecimais(2);
        return imposto;
    }
}
