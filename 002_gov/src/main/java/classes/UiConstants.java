package classes;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Classe de utilidades para a interface gráfica.
 */
public final class UiConstants {
	/**
	 * Indica se esta é uma versão de testes.
	 */
	public static final boolean testVersion = Boolean.valueOf(FabricaUtilitarios.getProperties().getProperty("versao_testes"));

	/**
	 * Five pixels of space on the left and right, none on top or bottom.
	 */
	public static final Border emptyBorder = BorderFactory.createEmptyBorder(0,5,0,5);
}
