/*
 * Replaces the sra.smalltalk library class StMenu: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.util.Vector;

/**
 * A menu description: items, sub-menus and separators (null entries), in order.
 */
public class StMenu extends StMenuItem {
	protected Vector items = new Vector();

	public StMenu(String label) {
		super(label);
	}

	public void add(StMenuItem anItem) {
		items.addElement(anItem);
	}

	public void addSeparator() {
		items.addElement(null);
	}

	public Vector items() {
		return items;
	}

	/**
	 * Answers the child with that label, or null.
	 */
	public StMenuItem getItem(String label) {
		for (int i = 0; i < items.size(); i++) {
			StMenuItem anItem = (StMenuItem) items.elementAt(i);
			if (anItem != null && anItem.getLabel().equals(label)) return anItem;
		}
		return null;
	}
}
