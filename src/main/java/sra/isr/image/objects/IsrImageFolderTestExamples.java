package sra.isr.image.objects;

import sra.isr.system.support.IsrTestExamples;

public class IsrImageFolderTestExamples extends IsrTestExamples {
/**
 * Asks for a folder (by one of its images) and prints the file name of each of its images.
 */
public static boolean Example1() {
	// Null when the dialog is cancelled; then nothing is printed.
	IsrImageFolder folder = IsrImageFolder.FromUser();
	if (folder != null) {
		IsrImageObject imageObjects[] = folder.imageObjects();
		for (int i = 0; i < imageObjects.length; i++) {
			System.out.println( imageObjects[i].fileName());
		}
	}
	// Answers true whether or not a folder was chosen.
	return true;
}
public static void main(String args[]) {
	new IsrImageFolderTestExamples();
}
}
