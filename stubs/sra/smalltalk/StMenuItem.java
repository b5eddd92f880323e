/*
 * Replaces the sra.smalltalk library class StMenuItem: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.util.Vector;

/**
 * A description of a menu item; StMenuViewForAwt and StMenuViewForSwing make the real items.
 */
public class StMenuItem extends StObject {
	protected String label;
	protected String actionCommand;
	protected Vector actionListeners = new Vector();
	protected boolean enabled = true;

	public StMenuItem(String label) {
		this.label = label;
		this.actionCommand = label;
	}

	public String getLabel() {
		return label;
	}

	public String getActionCommand() {
		return actionCommand;
	}

	public void setActionCommand(String aString) {
		actionCommand = aString;
	}

	public void addActionListener(java.awt.event.ActionListener aListener) {
		actionListeners.addElement(aListener);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean aBoolean) {
		enabled = aBoolean;
	}
}
