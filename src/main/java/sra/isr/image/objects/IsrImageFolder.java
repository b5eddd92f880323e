package sra.isr.image.objects;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

import sra.smalltalk.StObject;

/** a directory of image (.jpg) files */
public class IsrImageFolder extends StObject implements Serializable
{

	protected File			directory;		// the directory holding the images

public IsrImageFolder(File aDirectory) {
	super();
	directory = aDirectory;
}

public File asFilenameWith_(String aString) {
	return new File( directory, aString);
}

/**
 * Asks the user to pick an image and answers the folder holding it, or null when cancelled.
 */
public static IsrImageFolder FromUser() {
	File file = _FileFromUser_( "Select an image in the folder");
	if (file == null) {return null;};
	// Only the folder of the picked file is kept; the picked file itself plays no further part.
	return new IsrImageFolder( file.getParentFile());
}

/**
 * Asks the user to pick a .jpg file with a file dialog; null when cancelled.
 */
public static File _FileFromUser_(String aTitle) {
	Frame frame = new Frame();
	FileDialog dialog = new FileDialog( frame, aTitle, FileDialog.LOAD);
	// Only the initial file name of the dialog; the user may still answer a file of any name.
	dialog.setFile( "*.jpg");
	dialog.setVisible( true);
	String directory = dialog.getDirectory();
	String file = dialog.getFile();
	// The hidden frame only parents the dialog and is disposed once the dialog has answered.
	frame.dispose();
	if (file == null) {return null;};
	return new File( directory, file);
}

public IsrImageObject[] imageObjects() {
	/** one image object for each file ending in ".jpg" (in any case), sorted by name */
	String names[] = directory.list();
	// Sorted before filtering, so the images follow String order of their names, upper case before
	// lower.
	Arrays.sort( names);
	Vector objects = new Vector();
	for (int i=0; i<names.length; i++) {
		if (names[i].toLowerCase().endsWith( ".jpg")) {
			objects.addElement( IsrImageObject.FileName_imageFolder_( names[i], this));
	}};
	// An empty array when no name ends in .jpg.
	IsrImageObject result[] = new IsrImageObject [ objects.size()];
	objects.copyInto( result);
	return result;
}

}
