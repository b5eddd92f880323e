package sra.isr.interfaces.display;

import sra.smalltalk.StView;

/** An IsrDisplayModel allows the view (observer)
* to have its visual characteristics changed so that a minimum
* number of repaint events is triggered.
*/
public interface IsrDisplayView extends StView {
	/**
	 * Sizes the view to fit its model's current visual.
	 */
	void adjustSize();
	boolean isResizable();
	void setResizable(boolean newValue);
}
