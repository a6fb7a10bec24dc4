/*
 * Filters a file chooser so it shows folders, for browsing, and files named as previous-year
 * backup copies.
 */
package classes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

final class FiltroCopiaSegAnoAnterior extends FileFilter {

	private final String padraoNome;
		
	FiltroCopiaSegAnoAnterior(ImportarDadosAction acao) {
		// Case-insensitive pattern: eleven digits, then -LEAO-, then the previous exercise twice
		// joined by a hyphen, and -COPIA-SEG.DBK at the end.
		padraoNome = "^(?i)\\d{11}-LEAO-"+ConstantesGlobais.EXERCICIO_ANTERIOR+"-"+ConstantesGlobais.EXERCICIO_ANTERIOR+"-COPIA-SEG.DBK$";
	}
	
    @Override
	public final boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }

        return Validador.validarString(f.getName(), padraoNome);
    }

    @Override
	public final String getDescription() {
        return "Arquivos Carn\u00ea-Le\u00e3o "+ConstantesGlobais.EXERCICIO_ANTERIOR+"-"+ConstantesGlobais.EXERCICIO_ANTERIOR;
    }
}
