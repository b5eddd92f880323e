/*
 * Demonstrations that open an area model and print the point returned by a request seeded with
 * (0.5, 0.5).
 */
package sra.isr.interfaces.area;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.system.support.IsrTestExamples;

public class IsrAreaTestExamples extends IsrTestExamples {

public static boolean Example1() {
	
	IsrAreaModel model = new IsrAreaModel();
	
	model.open();
	
	return true;
}

public static boolean Example2() {
	
	Isr2dPoint point = IsrAreaModel.Request_(new Isr2dPoint(0.5, 0.5));
	
	System.out.println(point);
	
	return true;
}

public static void main(String[] args) {

	new IsrAreaTestExamples();
}
}
