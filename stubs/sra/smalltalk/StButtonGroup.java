/*
 * Replaces the sra.smalltalk library class StButtonGroup: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.util.Vector;

/**
 * Radio items of one group: selecting one deselects the others.
 */
public class StButtonGroup extends StObject {
	protected Vector items = new Vector();

	public void add(StRadioButtonMenuItem anItem) {
		items.addElement(anItem);
	}

	void select(StRadioButtonMenuItem anItem) {
		for (int i = 0; i < items.size(); i++) {
			StRadioButtonMenuItem each = (StRadioButtonMenuItem) items.elementAt(i);
			each.selected = each == anItem;
		}
	}
}
