/*
 * Shows a clock label with the time the current declaration was last saved, refreshed only through
 * the onSave callback; the other declaration events are ignored.
 */
package gov.tordetra.carneleao.gui;

import classes.CalendarUtil;
import classes.DeclarationListener;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;

import java.awt.Font;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import serpro.ppgd.negocio.DataHora;

/**
 * Displays the last saving timestamp recorded in the 'Declaracao' object
 * 
 */
public class HoraSalvamentoPanel extends JPanel implements DeclarationListener {

	private JLabel timeLabel = new JLabel();

	public HoraSalvamentoPanel() {
		super();

		setLayout(new GridLayout(1, 0));
		timeLabel.setFont(new Font("Arial", Font.PLAIN, 11));
		timeLabel.setIcon(new ImageIcon(getClass().getResource(
				"/icones/png20px/relogio.png")));
		timeLabel.setText("Ainda não foi salvo");
		add(timeLabel);
		// The label starts hidden and only appears after onSave finds a stored timestamp.
		timeLabel.setVisible(false);
	}

	@Override
	public final void onOpening() {
		// implementação vazia
	}

	@Override
	public final void onClosing() {
		// implementação vazia
	}

	@Override
	public final void onRefresh() {
		// implementação vazia
	}

	/**
	 * Updates the display of the last saving timestamp, or hides it if it has
	 * not yet been saved.
	 */
	@Override
	public final void onSave() {
		DeclaracaoCarneLeao declaracao = null;
		// Without a current declaration the label is left as it was.
		if ((declaracao = ScreenNavigator.getDeclaracaoAtual()) != null) {
			
			final DataHora lastSave = declaracao.getDataHoraSalvamento();
			
			String text = null;
			// A missing timestamp, or one without a date, hides the label.
			if (lastSave == null || lastSave.asDate() == null) {
				timeLabel.setVisible(false);
			} else {
			
				final Object[] args = new Object[1];
				args[0] = lastSave.asDate(); 
				final Date lastSaveDate = lastSave.asDate();
				final Calendar today = Calendar.getInstance();
				CalendarUtil.truncateTime(today);
				final Calendar lastSaveCalendar = Calendar.getInstance();
				lastSaveCalendar.setTime(lastSaveDate);
				CalendarUtil.truncateTime(lastSaveCalendar);
				
				// Both calendars pass through CalendarUtil.truncateTime before the comparison;
				// when they match only the time is shown, e.g. Informações salvas às 14:05:09.,
				// otherwise day, month and four-digit year come before it.
				if (today.equals(lastSaveCalendar)) {
					text = String.format("Informações salvas às %1$tT.", args);
				} else {
					text = String.format(
							"Informações salvas %1$td/%1$tm/%1$tY às %1$tT.", args);
				}
				timeLabel.setText(text);
				timeLabel.setToolTipText(text);
				timeLabel.setVisible(true);
			}
		}
	}
}
