package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.CalendarUtil;
import classes.DialogUtils;
import classes.ProgressState;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.Alfa;

/**
 * Tarefa em background que processa a leitura do arquivo.
 */
final class TarefaLeituraEscrituracao extends Tarefa {

	private ImportadorEscrituracao importador;
	private final String caminhoArquivo;

	TarefaLeituraEscrituracao(
			ImportadorEscrituracao importadorEscrituracao, String caminhoArquivo) {
		super();
		this.importador = importadorEscrituracao;
		this.caminhoArquivo = caminhoArquivo;
	}

	@Override
	public final Object run() {

		ProgressState progresso = null;
		// The line number is 1-based and is the key in errosPorLinha.
		long linhas = 0;
		long caracteres = 0;

		try {

			// Cria o leitor de arquivo para as linhas do arquivo de
			// escrituracao.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(new File(this.caminhoArquivo))));

			// Determinando o tamanho do arquivo, para ser usado no
			// progressbar.
			long tamanhoArquivo = 0;
			// The file size in bytes is the divisor for the progress percentage. Line breaks are
			// not counted in caracteres, so the bar can end below 100.
			tamanhoArquivo = new File(this.caminhoArquivo).length();

			// Inicializa os objetos
			this.importador.errosPorLinha = new HashMap<Long, String>();
			this.importador.contasValidas = new ArrayList<Conta>();
			String linha;

			// Inicializa o progressbar.
			progresso = CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma()
					.getJanelaPrincipal(), 100, false, 1000, "Importando");
			progresso.start("Processando...");
			// This pause keeps the progress dialog visible before reading starts.
			Thread.sleep(1000);

			// Para cada linha do arquivo, cria uma conta a partir da linha
			// lida.
			while ((linha = reader.readLine()) != null) {

				// Atualiza a quantidade de caracteres lidos, para
				// atualizar a barra de progresso.
				caracteres += linha.length();

				// Atualiza a quantidade de linhas lidas, para atualizar
				// a barra de progresso e identificar as linhas com erros.
				linhas = linhas + 1;

				// Processa cada linha do arquivo de escrituração.
				Alfa msgErro = new Alfa("");
				LinhaEscrituracaoParser parser = new LinhaEscrituracaoParser(
						linha);
				Conta contaLinha = parser.parseConta(msgErro);

				if (contaLinha == null) {
					// A parser failure without a message gets a generic message key, so every bad
					// line has a log entry.
					if (msgErro.toString().equals("")) {
						msgErro.setConteudo("importarEscrituracaoErroIndefinido");
					}
					// Keys are unique line numbers, so each line has at most one error.
					this.importador.errosPorLinha.put(new Long(linhas), msgErro
							.toString());
				} else {
					this.importador.contasValidas.add(contaLinha);
				}

				// For example, 5,000 characters read from a 10,000-byte file gives 50. This only
				// runs after a line was read, so the size is never zero here.
				progresso.update("Processando...", new Long(caracteres * 100
						/ tamanhoArquivo).intValue());
			}
			// The whole file is read: the bar reaches its total, which closes the progress dialog.
			progresso.update("Processando...", progresso.getTotal());
			ImportadorEscrituracao.atualizarProgressoFinal(this.importador, progresso);

			// Results are shown before the reader closes. This call may run a confirmation dialog
			// and start the import.
			ImportadorEscrituracao.processarResultado(this.importador,
					this.importador.contasValidas, this.importador.errosPorLinha);
			reader.close();

		} catch (InterruptedException e) {
			DialogUtils.showError("importarEscrituracaoerroInesperado");
		} catch (IOException e) {
			DialogUtils.showError("importarEscrituracaoerroInesperado");
		} finally {
			// A barra de progresso ainda não existe se a abertura do arquivo falhou.
			if (progresso != null) {
				// This also runs on success, so the final update happens twice in that case.
				ImportadorEscrituracao.atualizarProgressoFinal(this.importador, progresso);
			}
		}
		return null;
	}
}
