/*
 * Replaces the sra.smalltalk library class StAssociation: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.io.IOException;
import java.io.Writer;

/**
 * A key and its value.
 */
public class StAssociation extends StObject {
	protected Object key;
	protected Object value;

	public StAssociation(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object key() {
		return key;
	}

	public Object value() {
		return value;
	}

	public void printOn_(Writer aWriter) throws IOException {
		aWriter.write(key + "->" + value);
	}
}
