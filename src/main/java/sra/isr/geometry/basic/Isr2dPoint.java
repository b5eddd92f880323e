/*
 * A two-dimensional point or vector of doubles. No method here changes x or y after construction;
 * results come back as new points, arrays or numbers. Scalar overloads apply one number to both
 * coordinates, point overloads work component by component, and length, distance and normalisation
 * all derive from dotProduct_ through rho.
 */
package sra.isr.geometry.basic;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

public class Isr2dPoint extends IsrPoint implements Serializable {
	protected double x;
	protected double y;

	public Isr2dPoint(double x, double y) {
		super();
		this.x = x;
		this.y = y;
	}
	public IsrPoint abs() {
		return new Isr2dPoint(Math.abs(x), Math.abs(y));
	}
	public double[] asArray() {
		return new double[]{ x, y };
	}
	public double distance_(Isr2dPoint aPoint) {
		// Euclidean distance taken from the difference vector: (1,1) to (4,5) differs by (3,4),
		// giving 5.
		return this.minus_(aPoint).rho();
	}
	public Isr2dPoint dividedBy_(double delta) {
		// Division by zero follows IEEE rules and gives infinity or NaN rather than an exception.
		return new Isr2dPoint(x / delta, y / delta);
	}
	public Isr2dPoint dividedBy_(Isr2dPoint aPoint) {
		return new Isr2dPoint(x / aPoint.x, y / aPoint.y);
	}
	public double dotProduct_(Isr2dPoint aPoint) {
		// Multiplies component by component and sums the parts: (1,2) with (3,4) gives 3 + 8 = 11.
		Isr2dPoint newPoint = this.multipliedBy_(aPoint);
		return newPoint.x + newPoint.y;
	}
	public boolean equals(Object anObject) {
		if (!(anObject instanceof Isr2dPoint))
			return false;
		Isr2dPoint aPoint = (Isr2dPoint)anObject;
		// Exact comparison with no ACCURACY tolerance; since -0.0 == 0.0, those two coordinates
		// compare equal.
		if (x == aPoint.x && y == aPoint.y)
			return true;
		return false;
	}
	public static Isr2dPoint FromArray_(double[] anArray) {
		// Reads only the first two elements; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		return new Isr2dPoint(anArray[0], anArray[1]);
	}
	public static Isr2dPoint FromPoint_(Isr2dPoint aPoint) {
		return new Isr2dPoint(aPoint.x, aPoint.y);
	}
	public int generality() {
		return 200;
	}
	/**
	 * Equal points give equal hashes because both fields hash through their bit patterns, with
	 * adding 0.0 turning -0.0 into 0.0 as equals does; the OR combination is lossy but still
	 * consistent with equals.
	 */
	public int hashCode() {
		long bitsX = Double.doubleToLongBits(x + 0.0);
		int xHash = (int)(bitsX ^ (bitsX >> 32));

		long bitsY = Double.doubleToLongBits(y + 0.0);
		int yHash = (int)(bitsY ^ (bitsY >> 32));

		return (xHash >> 2) | yHash;
	}
	public double innerProduct_(Isr2dPoint aPoint) {
		return this.dotProduct_(aPoint);
	}
	public boolean is2d() {
		return true;
	}
	public boolean isLessThan_(Isr2dPoint aPoint) {
		// Both coordinates must be strictly smaller, so some pairs are in neither order: neither
		// (1,5) nor (2,3) is less than the other.
		if (x < aPoint.x && y < aPoint.y)
			return true;
		return false;
	}
	public boolean isLessThanOrEqualTo_(Isr2dPoint aPoint) {
		if (x <= aPoint.x && y <= aPoint.y)
			return true;
		return false;
	}
	public boolean isZero() {
		if (x == 0.0 && y == 0.0)
			return true;
		return false;
	}
	public Isr2dPoint length_(double aNumber) {
		double length = this.length();
		// Vectors no longer than ACCURACY come back unchanged rather than being divided by a
		// near-zero length. Example: (3,4).length_(10) divides 10 by the length 5 and scales by 2,
		// giving (6,8).
		if (length <= ACCURACY) return this;
		return this.multipliedBy_(aNumber / length);
	}
	public Isr2dPoint max_(Isr2dPoint aPoint) {
		return new Isr2dPoint(Math.max(x, aPoint.x), Math.max(y, aPoint.y));
	}
	public Isr2dPoint min_(Isr2dPoint aPoint) {
		return new Isr2dPoint(Math.min(x, aPoint.x), Math.min(y, aPoint.y));
	}
	public Isr2dPoint minus_(double delta) {
		return new Isr2dPoint(x - delta, y - delta);
	}
	public Isr2dPoint minus_(Isr2dPoint aPoint) {
		return new Isr2dPoint(x - aPoint.x, y - aPoint.y);
	}
	public Isr2dPoint multipliedBy_(double delta) {
		return new Isr2dPoint(x * delta, y * delta);
	}
	public Isr2dPoint multipliedBy_(Isr2dPoint aPoint) {
		return new Isr2dPoint(x * aPoint.x, y * aPoint.y);
	}
	public Isr2dPoint negated() {
		// Subtracting from zero yields (-x, -y); negating (0,0) gives +0.0 coordinates, not -0.0.
		return Zero().minus_(this);
	}
	public Isr2dPoint plus_(double delta) {
		return new Isr2dPoint(x + delta, y + delta);
	}
	public Isr2dPoint plus_(Isr2dPoint aPoint) {
		return new Isr2dPoint(x + aPoint.x, y + aPoint.y);
	}
	public void printOn_(Writer aWriter) throws IOException {
		aWriter.write("(");
		aWriter.write(String.valueOf(x));
		aWriter.write(" , ");
		aWriter.write(String.valueOf(y));
		aWriter.write(")");
	}
	public double product_(Isr2dPoint aPoint) {
		// The z component of the cross product: (1,0) with (0,1) gives 1, which is positive when
		// aPoint lies counterclockwise of the receiver.
		return (x * aPoint.y) - (y * aPoint.x);
	}
	public double rho() {
		// Square root of the point dotted with itself: (3,4) gives sqrt(25) = 5.
		return Math.sqrt(this.dotProduct_(this));
	}
	public static Isr2dPoint Rho_theta_(double rho, double theta) {
		// theta is in radians, as Math.cos and Math.sin expect: Rho_theta_(2, pi/2) gives about
		// (0, 2).
		return new Isr2dPoint(rho * Math.cos(theta), rho * Math.sin(theta));
	}
	public Isr2dPoint rounded() {
		// Math.round rounds halves upward, so -2.5 becomes -2.0 and 2.5 becomes 3.0.
		return new Isr2dPoint(Math.round(x), Math.round(y));
	}
	public Isr2dPoint truncated() {
		double newX;
		// Floor for non-negative values and ceiling for negative ones truncate toward zero: 2.7
		// becomes 2.0 and -2.7 becomes -2.0.
		if (x >= 0.0)
			newX = Math.floor(x);
		else
			newX = Math.ceil(x);
		double newY;
		if (y >= 0.0)
			newY = Math.floor(y);
		else
			newY = Math.ceil(y);
		return new Isr2dPoint(newX, newY);
	}
	public Isr2dPoint unitVector() {
		// Near-zero vectors come back as they are, so the result does not always have length 1.
		return this.length_(1.0);
	}
	public static Isr2dPoint Unity() {
		return new Isr2dPoint(1.0, 1.0);
	}
	public double x() {
		return x;
	}
	public double y() {
		return y;
	}
	public static Isr2dPoint Zero() {
		return new Isr2dPoint(0.0, 0.0);
	}
}
