package classes;

import java.util.HashMap;

import serpro.ppgd.negocio.exception.MensagemNaoEncontradaException;
import serpro.ppgd.negocio.util.TabelaMensagens;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Apoia o uso de mensagens de negócio, que podem existir nas camadas da aplicação.
 */
public final class Mensagens {
	/**
	 * The cache grows with every distinct key and parameter set and is never cleared.
	 */
	private static HashMap<CacheKey, String> cache = new HashMap<CacheKey, String>();
	private static TabelaMensagens messageTable = TabelaMensagens.getTabelaMensagens();

	/**
	 * Devolve uma mensagem da tabela de mensagens, guardando-a em cache.
	 *
	 * @param key
	 * 			chave da mensagem na tabela de mensagens (arquivo de mensagens).
	 *
	 * @return mensagem conforme a chave, ou a própria chave se a mensagem não for encontrada.
	 */
	public static String getMessage(String key) {
		CacheKey cacheKey = new CacheKey(key);
		// A null params array builds the same CacheKey as getMessage, so the two methods share
		// entries for that key.
		String msg = cache.get(cacheKey);

		// A null result counts as a miss, so only non-null messages stop later lookups of the
		// table.
		if (msg == null) {
			try {
				msg = messageTable.msg(key);
			 } catch (MensagemNaoEncontradaException e) {
				 // A missing message is cached as its own key, so the table is not queried again
				 // for it.
				 msg = key;
			 }

			cache.put(cacheKey, msg);
		}

		return msg;
	}

	/**
	 * Devolve uma mensagem da tabela de mensagens com parâmetros, guardando-a em cache.
	 *
	 * @param key
	 * 			chave da mensagem na tabela de mensagens (arquivo de mensagens).
	 * @param params
	 *          Parâmetros que serão usados na mensagem.
	 *
	 * @return mensagem conforme a chave, ou a própria chave se a mensagem não for encontrada.
	 */
	public static String getMessageWithParams(String key, String[] params) {
		// Equal parameter contents hit the same entry even when the arrays are different objects.
		CacheKey cacheKey = new CacheKey(key, params);
		String msg = cache.get(cacheKey);

		if (msg == null) {
			try {
				msg = messageTable.msg(key, params);
			 } catch (MensagemNaoEncontradaException e) {
				 msg = key;
			 }

			cache.put(cacheKey, msg);
		}

		return msg;
	}

	/**
	 * Devolve uma mensagem com quebras de linha a cada 100 caracteres.
	 *
	 * @param key
	 *            Chave da mensagem na tabela de mensagens
	 *
	 * @return Mensagem conforme a chave
	 */
	public static String getWrappedMessage(String key) {
		return UtilitariosString.insereQuebraDeLinha(getMessage(key), 100, "\n");

	}

	/**
	 * Devolve uma mensagem com parâmetros e quebras de linha a cada 100 caracteres.
	 *
	 * @param key
	 *            Chave da mensagem na tabela de mensagens
	 * @param parms
	 *            Parâmetros que serão usados na mensagem.
	 *
	 * @return Mensagem conforme a chave
	 */
	public static String getWrappedMessageWithParams(String key, String[] parms) {
		return UtilitariosString.insereQuebraDeLinha(getMessageWithParams(key, parms), 100, "\n");
	}

}
