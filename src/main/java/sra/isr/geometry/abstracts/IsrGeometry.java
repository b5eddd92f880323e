/*
 * Base for geometry objects. It supplies the shared numeric tolerance and a set of type-test
 * predicates that answer false by default, except isGeometry and isGlobalGeometry, which answer
 * true; asGlobalGeometry answers the receiver, and subclasses override whichever of these apply.
 */
package sra.isr.geometry.abstracts;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.SmalltalkException;
import sra.smalltalk.StObject;

public abstract class IsrGeometry extends StObject {
	
	/**
	 * Tolerance below which Isr2dPoint.length_ treats a vector as having no length.
	 */
	public static final double ACCURACY = 1.0e-12;
	public static final double Accuracy() {
		return ACCURACY;
	}
	public IsrGeometry() {
		super();
	}
	public IsrGeometry asGlobalGeometry() {
		return this;
	}
	public double distanceFromPoint_(Isr2dPoint aPoint) {
		// Throws the exception from SmalltalkException.SubclassResponsibility unless a subclass
		// overrides this method.
		throw SmalltalkException.SubclassResponsibility();
	}
	public boolean is2d() {
		return false;
	}
	public boolean is3d() {
		return false;
	}
	public boolean isCurve() {
		return false;
	}
	public boolean isGeometry() {
		return true;
	}
	public boolean isGlobalGeometry() {
		return true;
	}
	public boolean isSurface() {
		return false;
	}
	public boolean isTopology() {
		return false;
	}
}
