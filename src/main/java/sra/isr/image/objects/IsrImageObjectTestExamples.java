package sra.isr.image.objects;

import java.io.File;

import sra.isr.interfaces.display.IsrDisplayModel;
import sra.isr.system.support.IsrTestExamples;

public class IsrImageObjectTestExamples extends IsrTestExamples {
/**
 * Asks for a .jpg and opens the 4x3 sheet of its features; nothing happens when cancelled.
 */
public static boolean Example1() {
	IsrImageObject imageObject = ImageObjectFromUser();
	if (imageObject != null) {
		IsrDisplayModel.OpenVisual_label_( imageObject.imageAttributes().image(), imageObject.fileName());
	}
	// Answers true whether or not a file was chosen.
	return true;
}
/**
 * Asks the user for a .jpg file with a file dialog; null when cancelled.
 */
public static IsrImageObject ImageObjectFromUser() {
	File file = IsrImageFolder._FileFromUser_( "Select a jpeg image");
	if (file == null) {return null;};
	// The image is named by its file name alone, within a folder built on its parent directory,
	// just as a folder names its own images.
	return IsrImageObject.FileName_imageFolder_( file.getName(), new IsrImageFolder( file.getParentFile()));
}
public static void main(String args[]) {
	new IsrImageObjectTestExamples();
}
}
