package sra.isr.interfaces.freehand;

import sra.isr.system.support.IsrTestExamples;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StImage;
import sra.smalltalk.SystemResourceSupport;

/**
 * Manual demos: Example1 opens the editor window; Example2 runs the modal request on a 150 by 150
 * image and shows it if accepted.
 */
public class IsrFreehandTestExamples extends IsrTestExamples {
	public static boolean Example1 () {
 	// Open the freehand application.
	IsrFreehandModel model = new IsrFreehandModel();
	model.open();
	return true;
	}
	public static boolean Example2 () {
 	// Allow the user to use a dialog to paint an image,
	// which is then displayed.
	StImage anImage = IsrFreehandModel.Request_(SystemResourceSupport.createImage(150,150));
	if (anImage != null) anImage._display();
	return true;
	}
	public static void main (String[] args) {
		new IsrFreehandTestExamples();
		}

}
