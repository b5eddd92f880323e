package sra.smalltalk;

import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;

import org.junit.Test;

public class StImageTest {
	static IndexColorModel palette(int[] rgbs) {
		return new IndexColorModel(8, rgbs.length, rgbs, 0, false, -1, 0);
	}

	@Test
	public void eachPixelTakesTheNearestPaletteColourAndKeepsItsAlpha() {
		StImage image = new StImage(3, 1, new int[] { 0xFFC81E1E, 0x80F0F0F0, 0xFF101010 });
		StImage converted = image.convertToPalette_(palette(new int[] { 0x000000, 0xFFFFFF, 0xFF0000 }));
		assertArrayEquals(new int[] { 0xFFFF0000, 0x80FFFFFF, 0xFF000000 }, converted.bits());
	}

	@Test
	public void errorDiffusionRendersAMiddleGreyAsAHalftone() {
		int[] bits = new int[16 * 16];
		java.util.Arrays.fill(bits, 0xFF808080);
		IndexColorModel whiteBlack = palette(new int[] { 0xFFFFFF, 0x000000 });
		StImage halftone = new StImage(16, 16, bits)._convertToPalette_RenderedByErrorDiffusion(whiteBlack);
		int white = 0;
		for (int i = 0; i < bits.length; i++) {
			assertTrue(halftone.bits()[i] == 0xFFFFFFFF || halftone.bits()[i] == 0xFF000000);
			if (halftone.bits()[i] == 0xFFFFFFFF) white++;
		}
		assertEquals(128, white, 8);
	}

	@Test
	public void copyOverReplacesTheClippedAreaAndTheImageShowsIt() {
		StImage target = new StImage(4, 4);
		BufferedImage shown = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		target.image();
		StImage source = new StImage(3, 3, new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 });
		target.copy_from_in_rule_(new Rectangle(2, 2, 3, 3), new Point(1, 0), source, 3);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 3, 0, 0, 5, 6 }, target.bits());
		target.bits()[0] = 0xFF00FF00;
		shown.getGraphics().drawImage(target.image(), 0, 0, null);
		assertEquals(0xFF00FF00, shown.getRGB(0, 0));
	}
}
