/*
 * Replaces the sra.smalltalk library class StSymbol: a small stand-in written from its callers.
 * Symbols are made only by StObject.$, which keeps one per name.
 */
package sra.smalltalk;

public class StSymbol extends StObject {
	protected String name;

	StSymbol(String aString) {
		name = aString;
	}

	public String toString() {
		return name;
	}
}
