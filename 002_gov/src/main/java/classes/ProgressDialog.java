/*
 * Shows a ProgressState in a dialog with a status label above a progress bar, and keeps them in
 * step with the state. Both constructors call bindModel, which builds the bar from the state and
 * registers the dialog as its change listener. Each change updates the label and bar on the Swing
 * event thread, and the dialog disposes itself once position equals total.
 */
package classes;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public final class ProgressDialog extends JDialog implements ChangeListener {
    private JLabel statusLabel = new JLabel();
    private JProgressBar progressBar = new JProgressBar();
    private ProgressState model;

    public ProgressDialog(Frame aParent, ProgressState state, boolean modal, String title) {
        super(aParent, title, modal);
        bindModel(state);
    }

    public ProgressDialog(Dialog owner, ProgressState state) {
        super(owner);
        bindModel(state);
    }

    private void bindModel(ProgressState m) {
        this.model = m;
        // The bar runs from 0 to total; with total 10 and position 4 it shows 40%. A cancelable
        // state gets an indeterminate bar whose value is never set.
        progressBar = new JProgressBar(0, model.total);
        if (model.cancelable)
        	progressBar.setIndeterminate(true);
        else
        	progressBar.setValue(model.position);
        statusLabel.setText(model.message);
        Container content = getContentPane();
		((JPanel)content).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(statusLabel, BorderLayout.NORTH);
        content.add(progressBar);
        // The close button does nothing, so the dialog only closes through the dispose in
        // stateChanged.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        model.addListener(this);
    }

    @Override
    public final void stateChanged(final ChangeEvent event) {
        // Changes may arrive from a worker thread, so the work is reposted to the event thread
        // before any Swing component is touched.
        if (!SwingUtilities.isEventDispatchThread())
        	SwingUtilities.invokeLater(new StateChangedTask(this, event));
        else {
            // Only exact equality disposes the dialog; with total 10, a position of 12 leaves it
            // open.
            if (model.position == model.total)
            	ProgressDialog.this.dispose();
            else {
            	statusLabel.setText(model.message);
                if (!model.cancelable)
                	progressBar.setValue(model.position);
            }
        }
	}

}
