/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.pendencia;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Pendencia;

/**
 * One row per pendency: the text column ({@code colunaPendencia}) holds a {@link LinhaPendencia},
 * the other columns an icon for error (severity 3 or more) or warning.
 */
public class TableModelPendencia extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	public static final ImageIcon ICONE_ERRO = icone("/icones/erro.png", Color.RED);
	public static final ImageIcon ICONE_AVISO = icone("/icones/atencao.png", Color.ORANGE);

	private final String[] colunas;
	private final int colunaPendencia;
	private final int[] larguras;
	private final List<Pendencia> pendencias = new ArrayList<Pendencia>();
	private int totalErros;
	private int totalAvisos;

	public TableModelPendencia() {
		this(new String[] { "Tipo", "Campo" }, 1, new int[] { 15, 430 }, null);
	}

	/**
	 * @param colunas column titles
	 * @param colunaPendencia index of the column holding the pendency text
	 * @param larguras preferred column widths (used by TablePendencia.configuraLayout)
	 * @param pendencias initial rows (may be null)
	 */
	public TableModelPendencia(String[] colunas, int colunaPendencia, int[] larguras, List<Pendencia> pendencias) {
		this.colunas = colunas;
		this.colunaPendencia = colunaPendencia;
		this.larguras = larguras;
		if (pendencias != null) {
			atualizaPendencias(pendencias);
		}
	}

	/** Replaces the rows and recounts errors and warnings. */
	public void atualizaPendencias(List<Pendencia> novas) {
		pendencias.clear();
		totalErros = 0;
		totalAvisos = 0;
		if (novas != null) {
			for (Pendencia p : novas) {
				pendencias.add(p);
				if (isErro(p)) {
					totalErros++;
				} else {
					totalAvisos++;
				}
			}
		}
		fireTableDataChanged();
	}

	public int getTotalErros() {
		return totalErros;
	}

	public int getTotalAvisos() {
		return totalAvisos;
	}

	public Pendencia getPendencia(int linha) {
		return pendencias.get(linha);
	}

	public int[] getLarguras() {
		return larguras;
	}

	public int getColunaPendencia() {
		return colunaPendencia;
	}

	public int getRowCount() {
		return pendencias.size();
	}

	public int getColumnCount() {
		return colunas.length;
	}

	@Override
	public String getColumnName(int coluna) {
		return colunas[coluna];
	}

	@Override
	public Class<?> getColumnClass(int coluna) {
		return coluna == colunaPendencia ? LinhaPendencia.class : ImageIcon.class;
	}

	public Object getValueAt(int linha, int coluna) {
		Pendencia p = pendencias.get(linha);
		if (coluna == colunaPendencia) {
			return new LinhaPendencia(p);
		}
		return isErro(p) ? ICONE_ERRO : ICONE_AVISO;
	}

	private static boolean isErro(Pendencia p) {
		return p.getSeveridade() >= 3;
	}

	/** The icon resource, or a small coloured dot when it is not on the class path. */
	private static ImageIcon icone(String recurso, Color cor) {
		URL url = TableModelPendencia.class.getResource(recurso);
		if (url != null) {
			return new ImageIcon(url);
		}
		BufferedImage img = new BufferedImage(14, 14, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(cor);
		g.fillOval(1, 1, 12, 12);
		g.dispose();
		return new ImageIcon(img);
	}
}
