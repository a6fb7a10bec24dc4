package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.CalendarUtil;
import classes.IconLoader;
import classes.Progresso;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;

final  class ImportacaoTarefa extends Tarefa {

    private ImportadorEscrituracao importacao;

    ImportacaoTarefa(ImportadorEscrituracao importacao) {
        this.importacao = importacao;
    }

    public final Object run() {
        Progresso progresso = CalendarUtil.criarProgresso(
        		PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                importacao.contasValidas.size(),
                false,
                1000,
                "Importando");
        progresso.definirTitulo("Importando...");

        int cont = 0;
        // Each account goes into the month of its date; the parser guarantees a valid date in the
        // exercise year, so parseInt gets a real month.
        for (Conta conta : importacao.contasValidas) {
            cont++;
            progresso.atualizar("Importando...", cont);
            ScreenNavigator.getDeclaracaoAtual()
                    .getEscrituracao()
                    .obterMesEscrituracaoPorNumeroMes(
                            Integer.parseInt(conta.getData().getMes())).add(
                                conta);
        }

        // Confirmation runs after all accounts are added and before the panel refresh, so the
        // panel shows the imported entries.
        importacao.confirmarImportacao(progresso);

        importacao.painel.atualizar();

        // A failure refreshing the bookkeeping is swallowed, so the completion message is still
        // shown.
        try {
            ScreenNavigator.refresh();
        } catch (Exception f) {

        }

        String imp = String.valueOf(importacao.contasValidas.size());
        String err = String.valueOf(importacao.errosPorLinha.size());

        // The total is valid accounts plus lines with errors, the third value in the message.
        String sss = String.valueOf(importacao.contasValidas.size() + importacao.errosPorLinha.size());

        IconLoader.exibirMensagemFormatada("importarEscrituracaoConcluida", new String[] { imp, err, sss });

        return null;

    }
}
