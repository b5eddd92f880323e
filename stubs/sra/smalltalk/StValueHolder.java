/*
 * Replaces the sra.smalltalk library class StValueHolder: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

public class StValueHolder extends StModel {
	protected Object value;

	public StValueHolder(Object value) {
		this.value = value;
	}

	public Object value() {
		return value;
	}

	public int _intValue() {
		return ((Number) value).intValue();
	}
}
