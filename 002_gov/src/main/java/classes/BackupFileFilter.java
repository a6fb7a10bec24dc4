/*
 * Filters the restore chooser to backup files: directories always pass so the user can browse, and
 * other files pass only when their name matches the pattern.
 */
package classes;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.Validador;

final class BackupFileFilter extends FileFilter {
	
	/**
	 * Case-insensitive match of eleven digits, then LEAO, the exercise constant twice, COPIA-SEG
	 * and the DBK extension.
	 */
	private final String pattern = "^(?i)\\d{11}-LEAO-" + ConstantesGlobais.EXERCICIO + "-" + ConstantesGlobais.EXERCICIO + "-COPIA-SEG.DBK$";
	
	BackupFileFilter(RestoreBackupAction owner) {}

	@Override
	public final boolean accept(File arquivo) {
        if (arquivo.isDirectory()) {
            return true;
        }

        return Validador.validarString(arquivo.getName(), pattern);
    }

	@Override
    public final String getDescription() {
        return "Arquivos LEAO-" + ConstantesGlobais.EXERCICIO + "-" + ConstantesGlobais.EXERCICIO;
    }
}
