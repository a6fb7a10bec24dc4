package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.DialogUtils;
import classes.Mensagens;
import classes.ProgressState;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.naming.SizeLimitExceededException;

import serpro.ppgd.infraestrutura.util.ProcessoSwing;

/**
 * Importa o arquivo de escrituração para a aplicação.
 */
public final class ImportadorEscrituracao {

	// Contas válidas do arquivo de escrituração importado.
	ArrayList<Conta> contasValidas;

	// Erros do arquivo de escrituração importado.
	HashMap<Long, String> errosPorLinha;

	// Painel que vai sendo atualizado a medida em que existem evoluções.
	PainelImportacaoEscrituracao painel = null;

	/**
	 * The panel receives progress, error lines and counts from this importer.
	 */
	public ImportadorEscrituracao(PainelImportacaoEscrituracao painel) {
		this.painel = painel;
	}

	/**
	 * Processa o arquivo em background.
	 */
	public final void importarArquivo(final String caminhoArquivo) {

		try {
			// Identifica se o tamanho do arquivo é válido ou não.
			File arquivo = new File(caminhoArquivo);
			// The limit is 10,000,000 bytes, shown to the user as "10MB".
			long tamanho = 10000000;
			if (arquivo.length() > tamanho) {
				DialogUtils.showError(
						"tamanhoArquivoExportacaoEscrituracaoExcedido",
						new String[] { "10MB (dez megabytes)" });
				// This is thrown only to leave the try after the error dialog is shown. It is
				// caught and printed below, so the caller never sees it.
				throw new SizeLimitExceededException(
						Mensagens
								.getMessageWithParams("tamanhoArquivoExportacaoEscrituracaoExcedido",
										new String[] { "10MB (dez megabytes)" }));
			} else {

				// Reading runs in the background through TarefaLeituraEscrituracao, which fills
				// contasValidas and errosPorLinha.
				ProcessoSwing.executa(new TarefaLeituraEscrituracao(this,
						caminhoArquivo));
			}

		} catch (SizeLimitExceededException excecao) {
			excecao.printStackTrace();
		}
	}

	/**
	 * Confirma a importação do arquivo de escrituração.
	 */
	public final void confirmarImportacao() {

		// Caso não haja nenhuma conta escriturável, nenhum procedimento é
		// executado.
		if (this.contasValidas.size() == 0) {
			// With no valid accounts, nothing is imported, even if the user confirmed.
			DialogUtils.showError("importarEscrituracaoTodasContasComErro");
			return;
		} else {
			ProcessoSwing.executa(new ImportacaoTarefa(this));
		}
	}

	/**
	 * Reapresenta duas vezes o valor atual da barra de progresso, com uma
	 * pequena pausa antes de cada atualização.
	 */
	static void atualizarProgressoFinal(ImportadorEscrituracao importador, ProgressState progresso) {
		// Interruptions are ignored, so both pauses and both updates always happen.
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
		}
		progresso.update("Importando...", progresso.getValor());
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
		}
		progresso.update("Importando...", progresso.getValor());
	}

	/**
	 * Exibe no painel as linhas com erro ou pede a confirmação da importação
	 * das contas válidas.
	 */
	static void processarResultado(ImportadorEscrituracao importador,
			ArrayList<Conta> contasValidas, HashMap<Long, String> errosPorLinha) {

		// Entries are copied to a list so they can be sorted. HashMap order is not line order.
		List<Map.Entry<Long, String>> listaErros = new LinkedList<Map.Entry<Long, String>>(
				errosPorLinha.entrySet());
		// The log lists errors in the order set by ComparadorErrosPorLinha.
		Collections.sort(listaErros, new ComparadorErrosPorLinha(importador));

		// Caso exista alguma linha inválida.
		if (listaErros.size() != 0) {
			importador.painel.limparLog();
			importador.painel.mostrarPendente();
			for (Map.Entry<Long, String> e : listaErros) {
				String msgErro = e.getValue();
				// Line numbers are padded to 8 digits, so 42 becomes "00000042". Longer numbers
				// keep only their last 8 digits.
				String numero = "00000000" + e.getKey();
				numero = numero.substring(numero.length() - 8);
				importador.painel.adicionarLinhaLog("Linha: " + numero
						+ " Erro: " + msgErro);

			}
			importador.painel.exibirQuantidadeErros(listaErros.size());
			// The valid count is shown next to the error count so the user can decide whether to
			// confirm.
			importador.painel.exibirQuantidadeValidos(contasValidas
					.size());
			if (contasValidas.size() == 0) {
				DialogUtils.showError("importarEscrituracaoTodasContasComErro");
			} else {
				DialogUtils.showWarning("importarEscrituracaoComErro");
			}
		} else {
			// Mensagem de confirmação do arquivo de importação
			if (contasValidas.size() > 0) {
				boolean msg = DialogUtils.confirmWithOptions("importarEscrituracaoConfirmaQuantidadeRegistrosValidos",
								new String[] { String.valueOf(contasValidas
										.size()) });
				if (msg) {
					// A file without errors imports right after this confirmation, without showing
					// the pending panel.
					importador.confirmarImportacao();
				}
			} else {
				// An empty file ends up here.
				DialogUtils.showWarning("importarEscrituracaoSemContas");
			}
		}
	}
}
