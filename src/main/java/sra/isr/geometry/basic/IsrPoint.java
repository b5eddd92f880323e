/*
 * Abstract point layer over IsrGeometry: subclasses supply abs, asArray, generality, rho and
 * hashCode, and length is answered from rho.
 */
package sra.isr.geometry.basic;

import sra.isr.geometry.abstracts.IsrGeometry;
import sra.smalltalk.SmalltalkException;

public abstract class IsrPoint extends IsrGeometry {
	public IsrPoint() {
		super();
	}
	public abstract IsrPoint abs();
	public abstract double[] asArray();
	public abstract int generality();
	public int hashCode() {
		// Throws unless overridden; Isr2dPoint supplies a hash that agrees with its equals.
		throw SmalltalkException.SubclassResponsibility();
	}
	public double length() {
		return this.rho();
	}
	public abstract double rho();
}
