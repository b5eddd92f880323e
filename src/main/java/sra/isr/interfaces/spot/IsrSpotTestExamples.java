/*
 * Static examples for the spot model: one opens a new spot model, and the other calls Request_
 * with the point (0.5, 0.5) and prints the result. Both return true.
 */
package sra.isr.interfaces.spot;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.system.support.IsrTestExamples;
import sra.smalltalk.StApplicationModel;

/**
 * Test examples for IsrSpot.
 */
public class IsrSpotTestExamples extends IsrTestExamples {
	public static boolean Example1() {
		IsrSpotModel spotModel = new IsrSpotModel();
		spotModel.open();
		return true;
	}

	public static boolean Example2() {

		Isr2dPoint areaPoint = IsrSpotModel
				.Request_(new Isr2dPoint(0.5, 0.5));
		System.out.println(areaPoint);
		return true;
	}

	public static void main(String argv[]) {
		new IsrSpotTestExamples();
	}
}
