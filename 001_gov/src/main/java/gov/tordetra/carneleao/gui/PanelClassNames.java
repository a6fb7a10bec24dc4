/*
 * Holds the fully qualified class names of the application's main panels as string constants, each
 * taken from Class.getName so it follows the referenced class.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.gui.demonstrativo.PainelAbaDemonstrativo;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.importacao.PainelImportacaoEscrituracao;
import gov.tordetra.carneleao.gui.identificacao.PainelIdentificacao;
import gov.tordetra.carneleao.gui.planocontas.PainelDadosPlanoContas;

/**
 * Any class implementing this interface can use the names unqualified; every field here is
 * implicitly public, static and final.
 */
public interface PanelClassNames {
	
	public static final String welcomeClassName = CarneLeaoBemVindos.class.getName();

	public static final String identificationClassName = PainelIdentificacao.class.getName();
			
	public static final String escrituracaoClassName = PainelDadosEscrituracao.class
			.getName();


	public static final String demonstrativoClassName =  PainelAbaDemonstrativo.class
			.getName();

	public static final String planoContasClassName = PainelDadosPlanoContas.class
			.getName();
	
	public static final String importacaoClassName = PainelImportacaoEscrituracao.class.getName();

}
