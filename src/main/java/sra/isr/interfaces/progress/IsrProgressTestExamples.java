package sra.isr.interfaces.progress;

import sra.isr.system.support.IsrTestExamples;

/**
 * The progress widget is not part of this source, so there are no examples here.
 */
public class IsrProgressTestExamples extends IsrTestExamples {

	public static void main(String[] args) {
		// main ignores its arguments and only creates an instance.
		new IsrProgressTestExamples();
	}
}
