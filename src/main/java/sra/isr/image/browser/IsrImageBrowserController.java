package sra.isr.image.browser;

import java.awt.event.MouseEvent;
import java.util.Vector;

import sra.smalltalk.StController;

/**
 * Selects images in a browser view: a click selects one image alone, a click with Shift adds or
 * removes it, a click beside the images clears the selection. The popup trigger shows the view's
 * popup menu.
 */
public class IsrImageBrowserController extends StController {

	public IsrImageBrowserView getView() {
		return (IsrImageBrowserView)view;
	}
	/**
	 * The popup trigger comes with the press on some platforms and with the release on others.
	 */
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger()) this.getView().showPopupMenu(e.getPoint());
		else this.select_shift_(this.getView().whichIndex_(e.getPoint()), e.isShiftDown());
	}
	public void mouseReleased(MouseEvent e) {
		if (e.isPopupTrigger()) this.getView().showPopupMenu(e.getPoint());
	}
	/**
	 * Index -1 (beside the images) clears the selection even with Shift.
	 */
	protected void select_shift_(int index, boolean shiftDown) {
		IsrImageBrowser browser = this.getView().getModel();
		Vector indexes = new Vector();
		if (index != -1) {
			// contains and removeElement compare by equals, so this new Integer matches the one
			// stored for the same index.
			Integer anInteger = new Integer(index);
			if (shiftDown) {
				// A copy, so the browser's current Vector stays unchanged while selectedIndexes_
				// compares it against the new one.
				indexes = (Vector)browser.selectedIndexes().clone();
				if (indexes.contains(anInteger)) indexes.removeElement(anInteger);
				else indexes.addElement(anInteger);
			} else {
				indexes.addElement(anInteger);
			}
		}
		browser.selectedIndexes_(indexes);
	}
}
