/*
 * Holds the fully qualified class names of the navigable screens. Code can recognize the current
 * panel by comparing its getClass().getName() with these names, as the book-keeping activation
 * handlers do for the identification screen.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.gui.demonstrativo.PainelAbaDemonstrativo;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.importacao.PainelImportacaoEscrituracao;
import gov.tordetra.carneleao.gui.identificacao.PainelIdentificacao;
import gov.tordetra.carneleao.gui.planocontas.PainelDadosPlanoContas;

public interface PainelClassNames {
    String CLASSE_BEM_VINDOS = CarneLeaoBemVindos.class.getName();
    String CLASSE_IDENTIFICACAO = PainelIdentificacao.class.getName();
    String CLASSE_ESCRITURACAO = PainelDadosEscrituracao.class.getName();
    String CLASSE_DEMONSTRATIVO = PainelAbaDemonstrativo.class.getName();
    String CLASSE_PLANO_CONTAS = PainelDadosPlanoContas.class.getName();
    String CLASSE_IMPORTACAO = PainelImportacaoEscrituracao.class.getName();
    /** The panel shown first when a declaration is opened. */
    String CLASSE_INICIAL_DECLARACAO = CLASSE_IDENTIFICACAO;
}
