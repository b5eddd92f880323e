/*
 * Replaces the sra.smalltalk library class StDialog: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal message dialogs.
 */
public class StDialog {

	/**
	 * Shows the message until OK is pressed.
	 */
	public static void Warn_(String message) {
		Choose_among_default_at_(message, new String[] { "OK" }, 0, null);
	}

	/**
	 * Asks a yes or no question; closing the dialog answers the default.
	 */
	public static boolean Confirm_(String question, boolean defaultAnswer, Point where) {
		return Choose_among_default_at_(question, new String[] { "Yes", "No" }, defaultAnswer ? 0 : 1, where) == 0;
	}

	protected static int Choose_among_default_at_(String message, String[] labels, int defaultIndex, Point where) {
		final Dialog dialog = new Dialog((Frame) null, "", true);
		final int[] answer = { defaultIndex };
		dialog.add("Center", new Label(message, Label.CENTER));
		Panel buttons = new Panel(new FlowLayout());
		Button defaultButton = null;
		for (int i = 0; i < labels.length; i++) {
			final int index = i;
			Button aButton = new Button(labels[i]);
			aButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					answer[0] = index;
					dialog.dispose();
				}
			});
			buttons.add(aButton);
			if (i == defaultIndex) defaultButton = aButton;
		}
		dialog.add("South", buttons);
		dialog.pack();
		if (where != null) dialog.setLocation(where);
		else dialog.setLocationRelativeTo(null);
		final Button focused = defaultButton;
		dialog.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				focused.requestFocus();
			}

			public void windowClosing(WindowEvent e) {
				dialog.dispose();
			}
		});
		dialog.setVisible(true);
		return answer[0];
	}
}
