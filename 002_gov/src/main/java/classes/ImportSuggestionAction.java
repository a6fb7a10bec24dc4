/*
 * Menu action that is always enabled and opens a modal panel suggesting an import, with the
 * previous exercise inserted into the dialog title.
 */
package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelSugereImportacao;

/**
 * Represent menu entry for import suggestion action.
 */
public final class ImportSuggestionAction extends GuardedAction {

  /** The class version identifier. */
  private static final long serialVersionUID = 1L;

  /**
   * Default Constructor.
   */
  public ImportSuggestionAction() {
    super();
  }

  @Override
  public final void executar() {
    // The previous exercise is the current exercise number minus one, turned into text for the
    // message parameter.
    String exercicioAnterior = new Integer(AppInfo.getExercicioNumber() - 1).toString();
    DialogUtils.showPanelDialog(new PainelSugereImportacao(), true,
      Mensagens.getMessageWithParams("titulo_sugere_importacao_texto", new String[] {exercicioAnterior}), false);
  }

  @Override
  public final boolean isHabilitado() {
    return true;
  }

}
