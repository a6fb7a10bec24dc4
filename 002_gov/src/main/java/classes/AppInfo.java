package classes;

import java.util.Properties;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Expõe propriedades parametrizáveis sobre aplicação, como versão, titulo da aplicação etc.
 */
public final class AppInfo {
	/**
	 * Loaded once when the class is first used, so later changes to the properties object are only
	 * seen by the getters that read it on each call.
	 */
	private static Properties properties = FabricaUtilitarios.getProperties();
	/**
	 * Built on the first call to getFullTitle and never rebuilt afterwards.
	 */
	private static String cachedTitle;

	/**
	 * Recupera o número de build da aplicação a partir de um arquivo de propriedades.
	 *
	 * @return o número do build ou, se ausente do arquivo de propriedades, o número 000.
	 */
	public static String getBuildTeste() {
		// Unlike getFullTitle, this falls back to "000" when the build property is absent.
		return properties.getProperty("build_teste", "000");
	}

	/**
	 * Devolve o titulo completo da aplicação.
	 *
	 * O título completo inclui: o título da aplicação, o exercício, a versão da aplicação (ou 'Beta')
	 * e, para versões beta ou de testes, a menção correspondente seguida do número do build.
	 *
	 * @return O título da aplicação.
	 */
	public static String getFullTitle() {
		// The title is built once and then reused, so properties changed later do not alter it.
		if (cachedTitle == null) {
			StringBuilder sb = new StringBuilder(10);
			sb.append(getTitulo());
			sb.append(" ");
			sb.append(getExercicio());
			sb.append(" - Versão ");

			// With versao_beta true, the word Beta replaces the version number.
			if (!isBeta()) {
				sb.append(getVersao());
			} else {
				sb.append("Beta");
			}

			// For example, titulo=T, exercicio=E, versao=1.0, versao_testes=true and build_teste=7
			// give "T E - Versão 1.0 Testes  7". The tag ends in a space, which yields the double
			// space.
			if (getVersionTag() != null) {
				sb.append(" ");
				sb.append(getVersionTag());
				sb.append(" ");
				sb.append(properties.getProperty("build_teste"));
			}

			cachedTitle = sb.toString();
		}

		return cachedTitle;
	}

	/**
	 * Devolve como uma string o exercício da aplicação.
	 *
	 * @return Uma string com o exercício.
	 */
	public static String getExercicio() {
		return properties.getProperty("exercicio");
	}

	/**
	 * Devolve o número do exercício da aplicação.
	 *
	 * @return Um inteiro com o exercício.
	 */
	public static int getExercicioNumber() {
		// Throws NumberFormatException if the property is missing or not an integer.
		return Integer.parseInt(properties.getProperty("exercicio"));
	}

	/**
	 * Devolve o nome da aplicação.
	 *
	 * @return Uma string com o título da aplicação.
	 */
	public static String getTitulo() {
		return properties.getProperty("titulo");
	}

	/**
	 * Devolve o número da versão da aplicação.
	 *
	 * @return Uma string com a versão da aplicação.
	 */
	public static String getVersao() {
		return properties.getProperty("versao");
	}

	/**
	 * Devolve a versão da aplicação formatada para ser exibida em arquivos de texto.
	 *
	 * @return Uma string que representa a versão da aplicação.
	 */
	public static String getVersaoReleaseTxt() {
		return properties.getProperty("versao_release_txt");
	}

	/**
	 * Provê uma identificação sobre o nível oficial da versão (lançamento oficial, teste interno ou testes beta).
	 *
	 * @return 'Testes ' se a versão se encontra em testes internos; 'Beta ' se a versão for Beta; null se a versão for oficial.
	 */
	private static String getVersionTag() {
		// Boolean.valueOf is true only for "true", ignoring case; a missing property counts as
		// false. Test status is checked before beta status.
		if (Boolean.valueOf(properties.getProperty("versao_testes"))) {
			return "Testes ";
		} else if (isBeta()) {
			return "Beta ";
		}

		return null;
	}

	/**
	 * Identifica se a versão é beta ou não.
	 *
	 * @return Um boolean cujo valor é verdadeiro se a versão for beta ou falso caso contrário.
	 */
	private static boolean isBeta() {
		return Boolean.valueOf(properties.getProperty("versao_beta"));
	}

	/**
	 * Devolve o endereço do site configurado na propriedade "aplicacao.site.correios".
	 *
	 * @return a URL do site como uma string.
	 */
	public static String getCorreiosSite() {
		return properties.getProperty("aplicacao.site.correios");
	}

	/**
	 * Devolve a quantidade máxima de dígitos para um valor.
	 *
	 * @return Um inteiro cujo valor é a quantidade máxima de dígitos para um valor.
	 */
	public static int getMaxTotalDigits() {
		// Throws NumberFormatException if the property is missing or not an integer.
		return Integer.parseInt(properties.getProperty("informacao.valor.maxTotalDigitos"));
	}

	/**
	 * Devolve a quantidade de casas decimais após a vírgula para um valor.
	 *
	 * @return Um inteiro cujo valor é a quantidade de casas decimais após a vírgula para um valor.
	 */
	public static int getDecimalPlaces() {
		// Throws NumberFormatException if the property is missing or not an integer.
		return Integer.parseInt(properties.getProperty("informacao.valor.casasDecimais"));
	}

	/**
	 * Devolve o ano em que a declaração é preenchida (o ano corrente).
	 *
	 * @return Uma string com o ano de preenchimento.
	 */
	public static String getAnoPreenchimento() {
		return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
	}
}
