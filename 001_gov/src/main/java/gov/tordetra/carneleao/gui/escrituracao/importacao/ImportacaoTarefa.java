/*
 * Adds every account the importer already accepted to the bookkeeping month named by its date,
 * advancing a progress bar sized to that account count. It then closes the progress, refreshes the
 * panel and screen, and reports imported, rejected and total line counts in an info dialog.
 */
package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.CalendarUtil;
import classes.DialogUtils;
import classes.ProgressState;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;

final  class ImportacaoTarefa extends Tarefa {

    /**
     * Read only inside run, so its contasValidas, errosPorLinha and painel must already be filled
     * when the task runs.
     */
    private ImportadorEscrituracao importacao;

    ImportacaoTarefa(ImportadorEscrituracao importacao) {
        this.importacao = importacao;
    }

    public final Object run() {
        ProgressState progresso = CalendarUtil.criarProgresso(
        		PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                importacao.contasValidas.size(),
                false,
                1000,
                "Importando");
        progresso.start("Importando...");

        int cont = 0;
        for (Conta conta : importacao.contasValidas) {
            cont++;
            progresso.update("Importando...", cont);
            // The month string is parsed as an integer, so "03" selects month 3; a non-numeric
            // month throws out of run.
            ScreenNavigator.getDeclaracaoAtual()
                    .getEscrituracao()
                    .obterMesEscrituracaoPorNumeroMes(
                            Integer.parseInt(conta.getData().getMes())).add(
                                conta);
        }

        // The progress is shown complete once all accounts are added; then the panel is cleared
        // for a new import.
        ImportadorEscrituracao.atualizarProgressoFinal(importacao, progresso);

        importacao.painel.atualizar();

        try {
            ScreenNavigator.refresh();
        } catch (Exception f) {

        }

        String imp = String.valueOf(importacao.contasValidas.size());
        String err = String.valueOf(importacao.errosPorLinha.size());

        // Total is accepted plus rejected lines, e.g. 40 and 2 give 42; the three strings go to
        // the message in that order.
        String sss = String.valueOf(importacao.contasValidas.size() + importacao.errosPorLinha.size());

        DialogUtils.showInfo("importarEscrituracaoConcluida", new String[] { imp, err, sss });

        return null;

    }
}
