/*
 * Demonstrations that open a display model showing either a text string or a generated 100 by 100
 * image.
 */
package sra.isr.interfaces.display;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

import sra.isr.system.support.IsrTestExamples;

public class IsrDisplayModelTestExamples extends IsrTestExamples {
public static boolean Example1() {
	IsrDisplayModel model = new IsrDisplayModel();
	model.visual_("Visual");
	model.open();
	return true;
}
public static boolean Example2() {
	IsrDisplayModel model = new IsrDisplayModel();
	model.visual_(Image1());
	model.open();
	return true;
}
protected static Image Image1() {
	int w = 100;
	int h = 100;
	// Red rises down the rows and blue across the columns, with alpha fixed at 255. For example,
	// the row y = 99 and column x = 0 give red 255 and blue 0.
	int pixels[] = new int[w * h];
	int index = 0;
	for (int y = 0; y < h; y++) {
		int red=(y*255)/(h-1);
		for (int x = 0; x < w; x++) {
			int blue=(x*255)/(w-1);
			pixels[index++]=(255<<24)|(red<<16)|blue;
		}
	}
	return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(w,h,pixels,0,w));
}
public static void main(String args[]) {
	// Only constructs an instance, so no example runs from here.
	new IsrDisplayModelTestExamples();
}
}
