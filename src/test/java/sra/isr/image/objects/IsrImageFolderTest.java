/*
 * Checks that IsrImageFolder keeps only names ending in .jpg in any letter case, sorted by name:
 * of five empty files, only a.jpg and b.JPG count.
 */
package sra.isr.image.objects;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IsrImageFolderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void imageObjectsAreTheJpgFilesSortedByName() throws Exception {
		// c.png, notes.txt and d.jpg.txt are decoys; d.jpg.txt contains .jpg but does not end with
		// it.
		String[] names = { "c.png", "b.JPG", "notes.txt", "a.jpg", "d.jpg.txt" };
		for (int i = 0; i < names.length; i++) {
			folder.newFile(names[i]);
		}
		IsrImageFolder imageFolder = new IsrImageFolder(folder.getRoot());
		IsrImageObject[] objects = imageFolder.imageObjects();
		assertEquals(2, objects.length);
		assertEquals("a.jpg", objects[0].fileName());
		assertEquals("b.JPG", objects[1].fileName());
		// An object's file path equals the folder's path joined with the same name.
		assertEquals(imageFolder.asFilenameWith_("b.JPG"), objects[1].asFilename());
	}
}
