/*
 * Replaces the sra.smalltalk library class SmalltalkException: a small stand-in written from its
 * callers. It is unchecked.
 */
package sra.smalltalk;

public class SmalltalkException extends RuntimeException {
	public SmalltalkException(String message) {
		super(message);
	}

	public SmalltalkException(Throwable cause) {
		super(cause);
	}

	public static SmalltalkException SubclassResponsibility() {
		return new SmalltalkException("My subclass should have overridden this message.");
	}
}
