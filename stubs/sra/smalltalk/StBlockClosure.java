/*
 * Replaces the sra.smalltalk library class StBlockClosure: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

/**
 * A block of code. A block overrides the form it needs; each form it does not override hands on
 * to the shorter one, dropping the last argument, so value_value_ reaches any block.
 */
public class StBlockClosure extends StObject {

	public Object value() {
		throw SmalltalkException.SubclassResponsibility();
	}

	public Object value_(Object anObject) {
		return this.value();
	}

	public Object value_value_(Object anObject, Object anotherObject) {
		return this.value_(anObject);
	}
}
