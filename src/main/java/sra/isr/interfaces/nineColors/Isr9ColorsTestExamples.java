package sra.isr.interfaces.nineColors;

import sra.isr.system.support.IsrTestExamples;

/**
 * The nine colors widget is not part of this source, so there are no examples here.
 */
public class Isr9ColorsTestExamples extends IsrTestExamples {

	public static void main(String[] args) {
		// main ignores its arguments and only creates an instance.
		new Isr9ColorsTestExamples();
	}
}
