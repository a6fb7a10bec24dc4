/*
 * Contract for a navigable page: label, title and name, forward and back moves with a check on
 * advancing, refresh and clear, its Swing component and icon, state flags and a status setter.
 */
package gov.tordetra.carneleao.gui;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

public interface Navegavel
{

    String getRotulo();

    String getTitulo();

    void avancar();

    void voltar();

    boolean podeAvancar();

    void atualizar();

    JComponent getComponente();

    void limpar();

    boolean isObrigatorio();

    boolean isAtivo();

    boolean isVisivel();

    boolean isHabilitado();

    String getNome();

    ImageIcon getIcone();

    void setStatus(String s, boolean flag);
}
