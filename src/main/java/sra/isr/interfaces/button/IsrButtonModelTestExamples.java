package sra.isr.interfaces.button;

import sra.isr.system.support.IsrTestExamples;
import sra.smalltalk.StBlockClosure;

/**
 * Example1 opens a button showing "Button"; each click on it prints a line.
 */
public class IsrButtonModelTestExamples extends IsrTestExamples {
	public static boolean Example1() {
		IsrButtonModel model = IsrButtonModel.Value_visual_action_(false, "Button", new StBlockClosure() {
			// Only value_ is overridden, so the release event the controller passes along is not
			// used here.
			public Object value_(Object aModel) {
				System.out.println("Button pressed");
				return null;
			}
		});
		model.open();
		return true;
	}

	public static void main(String argv[]) {
		new IsrButtonModelTestExamples();
	}
}
