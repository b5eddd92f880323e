/*
 * Replaces the sra.smalltalk library class StRadioButtonMenuItem: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

public class StRadioButtonMenuItem extends StMenuItem {
	protected StButtonGroup group;
	protected boolean selected;

	public StRadioButtonMenuItem(String label, StButtonGroup aGroup) {
		super(label);
		group = aGroup;
		group.add(this);
	}

	public StButtonGroup getGroup() {
		return group;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Selecting an item deselects the others of its group.
	 */
	public void setSelected(boolean aBoolean) {
		if (aBoolean) group.select(this);
		else selected = false;
	}
}
