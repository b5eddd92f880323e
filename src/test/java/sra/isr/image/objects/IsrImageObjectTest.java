/*
 * Writes one 200x100 JPEG, white with a dark blue block in its bottom right corner, reads it back
 * through IsrImageFolder, and checks the features IsrImageObject derives from its 50-pixel icon.
 * The checks cover the icon area and pixels, the nine area colours, the average and typical
 * colours, the centre of spectra, and the size of the attribute sheet. assertColor allows 4 levels
 * per channel because JPEG compression is lossy.
 */
package sra.isr.image.objects;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sra.smalltalk.StImage;

public class IsrImageObjectTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A white 200x100 picture with a dark blue block over the bottom right ninth of its icon. */
	@Test
	public void featuresOfAPictureWithADarkCorner() throws Exception {
		BufferedImage picture = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = picture.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 200, 100);
		g.setColor(new Color(0, 0, 96));
		// The block covers x 132..199 and y 68..99; scaled by a quarter into the icon it becomes
		// 17 by 8, the 136 pixels counted below.
		g.fillRect(132, 68, 68, 32);
		g.dispose();
		ImageIO.write(picture, "jpg", folder.newFile("corner.jpg"));
		IsrImageObject object = new IsrImageFolder(folder.getRoot()).imageObjects()[0];

		// 200x100 scaled to a width of 50 is 50x25, centred vertically at y (50-25)/2 = 12.
		assertEquals(new Rectangle(0, 12, 50, 25), object.iconArea());
		StImage icon = object.iconImage();
		assertEquals(50, icon.width());
		// Row 0 of the icon lies above the 12-pixel offset, so its alpha is 0.
		assertEquals(0, icon.bits()[0] >>> 24);	// blank above the picture
		Color[] nine = object.nineColors();
		assertEquals(Color.white, nine[0]);
		assertEquals(Color.white, nine[4]);
		// The last of the nine areas holds the block; JPEG blur is why the bounds are loose.
		assertTrue(nine[8].getBlue() > 80 && nine[8].getRed() < 30 && nine[8].getGreen() < 30);
		// 136 of the 1250 icon pixels are dark blue: (227,227,238)
		assertColor(new Color(227, 227, 238), object.averageColor());
		// eight white areas and one (0,0,102)
		assertColor(new Color(227, 227, 238), object.typicalColor());
		assertEquals(0.82, object.centerSpectra().x(), 0.04);
		assertEquals(0.64, object.centerSpectra().y(), 0.04);
		StImage sheet = object.imageAttributes();
		// The expected sizes fit 4 by 3 cells of 50 pixels with a one-pixel line before, between
		// and after each cell.
		assertEquals(4 * 50 + 5, sheet.width());
		assertEquals(3 * 50 + 4, sheet.height());
	}

	/**
	 * Each channel may differ by up to 4.
	 */
	private static void assertColor(Color expected, Color actual) {
		assertEquals(expected.getRed(), actual.getRed(), 4);
		assertEquals(expected.getGreen(), actual.getGreen(), 4);
		assertEquals(expected.getBlue(), actual.getBlue(), 4);
	}
}
