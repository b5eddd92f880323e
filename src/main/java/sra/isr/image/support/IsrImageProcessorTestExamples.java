package sra.isr.image.support;

import sra.isr.image.objects.IsrImageObject;
import sra.isr.image.objects.IsrImageObjectTestExamples;
import sra.isr.interfaces.display.IsrDisplayModel;
import sra.isr.system.support.IsrTestExamples;

public class IsrImageProcessorTestExamples extends IsrTestExamples {
/**
 * Asks for a .jpg and opens the silhouette, the thinned silhouette and the traced borders of its
 * icon in three windows; nothing happens when cancelled.
 */
public static boolean Example1() {
	// Null when the dialog is cancelled.
	IsrImageObject imageObject = IsrImageObjectTestExamples.ImageObjectFromUser();
	if (imageObject != null) {
		// The windows are labelled by feature, not by file name.
		IsrDisplayModel.OpenVisual_label_( imageObject.shapeImage().image(), "Shape");
		IsrDisplayModel.OpenVisual_label_( imageObject.thinImage().image(), "Thin");
		IsrDisplayModel.OpenVisual_label_( imageObject.imageTracePolylines().image(), "Trace");
	}
	// Answers true whether or not a file was chosen.
	return true;
}
public static void main(String args[]) {
	new IsrImageProcessorTestExamples();
}
}
