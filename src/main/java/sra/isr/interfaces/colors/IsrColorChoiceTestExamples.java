package sra.isr.interfaces.colors;

import java.awt.Color;

import sra.isr.system.support.IsrTestExamples;

/**
 * Example1 opens a color choice window; Example2 asks for a color in a modal dialog.
 */
public class IsrColorChoiceTestExamples extends IsrTestExamples {
	public static boolean Example1() {
		// No color is given, so the model starts from whatever its constructor sets.
		IsrColorChoiceSBH model = new IsrColorChoiceSBH();
		model.open();
		return true;
	}

	/**
	 * Red is hue 0, saturation 1 and brightness 1 in HSB.
	 */
	public static boolean Example2() {
		// Prints the chosen color, or null when cancelled.
		System.out.println(IsrColorChoiceModel._Request_(Color.red, new IsrColorChoiceSBH()));
		return true;
	}

	public static void main(String argv[]) {
		new IsrColorChoiceTestExamples();
	}
}
