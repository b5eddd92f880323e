/*
 * Presses IsrImageSearcher's search button with synthetic mouse events over four generated JPEGs
 * and checks how the browser reorders them as the colour, spot and area keys are set one at a
 * time. Each image is a filled background with a black block a third of its size. A block placed
 * at the far edge, such as (60,60) in a 60x60 image, falls outside and leaves that image plain.
 * The view is built in AWT mode and bound to the searcher; the button is the fourth child of its
 * first component.
 */
package sra.isr.image.searcher;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.image.objects.IsrImageFolder;
import sra.isr.image.objects.IsrImageObject;
import sra.smalltalk.StApplicationModel;

public class IsrImageSearcherTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	IsrImageSearcher searcher = new IsrImageSearcher();

	void write_(String name, int width, int height, Color back, int blockX, int blockY) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(back);
		g.fillRect(0, 0, width, height);
		g.setColor(Color.black);
		// Graphics clips the fill, so a block starting at the image's width or height draws
		// nothing.
		g.fillRect(blockX, blockY, width / 3, height / 3);
		g.dispose();
		ImageIO.write(image, "jpg", new File(folder.getRoot(), name));
	}

	/**
	 * The first letters of the browser's file names, in its order.
	 */
	String order() {
		IsrImageObject[] images = searcher.imageBrowser().imageObjects();
		String answer = "";
		// For example, images named a, b, c, d in that order give "abcd".
		for (int i = 0; i < images.length; i++) answer += images[i].fileName().charAt(0);
		return answer;
	}

	void press_(Component button) {
		// Press then release at (5,5) with button 1 counts as a press of the button.
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void searchButtonRanksTheImagesByTheKeysThatAreSet() throws Exception {
		write_("a.jpg", 60, 60, Color.white, 40, 40);  // dark block bottom right
		write_("b.jpg", 60, 60, Color.red, 60, 60);    // red, no block
		write_("c.jpg", 60, 60, Color.white, 0, 0);    // dark block top left
		write_("d.jpg", 90, 30, Color.gray, 90, 30);   // wide gray, no block
		searcher.imageBrowser().imageObjects_(new IsrImageFolder(folder.getRoot()).imageObjects());
		StApplicationModel.SetDefaultViewMode(0);
		IsrImageSearcherViewAwt view = (IsrImageSearcherViewAwt) searcher.defaultView();
		view.model_(searcher);
		Component search = ((Container) view.getComponent(0)).getComponent(3);

		// With no key set, the order is expected to stay by name.
		press_(search);
		assertEquals("abcd", order());
		// The keys are set straight on the searcher's fields, not through its choice views.
		searcher.colorKey = Color.red;
		press_(search);
		assertEquals('b', order().charAt(0));
		searcher.colorKey = null;
		// A spot near the top left ranks c, whose block is there, first, and a, whose block is
		// bottom right, last.
		searcher.spotKey = new Isr2dPoint(0.1, 0.1);
		press_(search);
		assertEquals('c', order().charAt(0));
		assertEquals('a', order().charAt(3));
		searcher.spotKey = null;
		// The wide area key ranks d, the only image that is not square, first.
		searcher.areaKey = new Isr2dPoint(1.0, 0.6);
		press_(search);
		assertEquals('d', order().charAt(0));
	}
}
