/*
 * Replaces the sra.smalltalk library class StModel: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.util.Vector;

/**
 * A model tells its dependents (StObjects or StViews) of each change.
 */
public class StModel extends StObject {
	protected transient Vector dependents;

	public void addDependent_(Object anObject) {
		if (dependents == null) dependents = new Vector();
		if (!dependents.contains(anObject)) dependents.addElement(anObject);
	}

	public void removeDependent_(Object anObject) {
		if (dependents != null) dependents.removeElement(anObject);
	}

	public void changed() {
		this.changed_(null, null);
	}

	public void changed_(StSymbol aspect) {
		this.changed_(aspect, null);
	}

	/**
	 * Sends each dependent an update_ with this model, the aspect and the parameter.
	 */
	public void changed_(StSymbol aspect, Object parameter) {
		if (dependents == null) return;
		DependentEvent evt = new DependentEvent(this, aspect, parameter);
		Object[] all = dependents.toArray();
		for (int i = 0; i < all.length; i++) {
			if (all[i] instanceof StView) ((StView) all[i]).update_(evt);
			else ((StObject) all[i]).update_(evt);
		}
	}
}
