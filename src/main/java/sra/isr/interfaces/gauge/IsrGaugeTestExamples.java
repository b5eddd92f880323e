package sra.isr.interfaces.gauge;

import sra.isr.system.support.IsrTestExamples;

/**
 * The gauge widget is not part of this source, so there are no examples here.
 */
public class IsrGaugeTestExamples extends IsrTestExamples {

	public static void main(String[] args) {
		// main ignores its arguments and only creates an instance.
		new IsrGaugeTestExamples();
	}
}
