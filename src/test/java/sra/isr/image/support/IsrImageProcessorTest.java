/*
 * Unit tests for the static image routines of IsrImageProcessor on small in-memory StImages:
 * fitting a picture centred in a square icon, filling a rectangle clipped to the image, colour
 * histograms, thinning and border tracing. The helper image builds a white picture with one black
 * rectangle, which the histogram, thinning and tracing tests use as input.
 */
package sra.isr.image.support;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.Test;

import sra.smalltalk.StAssociation;
import sra.smalltalk.StImage;

public class IsrImageProcessorTest {
	private static StImage image(int w, int h, Rectangle black) {
		StImage image = new StImage(w, h);
		IsrImageProcessor.Fill_rectangle_color_(image, image.bounds(), Color.white);
		// Fill answers the image it painted, so the second fill's result is the finished picture.
		return IsrImageProcessor.Fill_rectangle_color_(image, black, Color.black);
	}

	@Test
	public void iconFitsWideTallAndSmallPicturesCentred() {
		// Icon3_size_ answers a Vector whose last element is the picture's area in the icon:
		// 200x100 becomes 50x25 at y 12, and 100x200 becomes 25x50 at x 12.
		assertEquals(new Rectangle(0, 12, 50, 25), IsrImageProcessor.Icon3_size_(new StImage(200, 100), 50).lastElement());
		assertEquals(new Rectangle(12, 0, 25, 50), IsrImageProcessor.Icon3_size_(new StImage(100, 200), 50).lastElement());
		// a 3x2 picture is enlarged to 50x33; its corner pixels land in the icon's area corners
		Vector icon = IsrImageProcessor.Icon3_size_(new StImage(3, 2, new int[] { 0xFF0000FF, 2, 3, 4, 5, 0xFFFF0000 }), 50);
		// 2*50/3 truncates to 33, and (50-33)/2 = 8 gives the top offset.
		assertEquals(new Rectangle(0, 8, 50, 33), icon.lastElement());
		int[] bits = ((StImage) icon.firstElement()).bits();
		// Pixel (0,0) is outside the area, so it stays white with alpha 0.
		assertEquals(0x00FFFFFF, bits[0]);
		// Index 8*50 is the area's top-left pixel, which holds the source's first pixel.
		assertEquals(0xFF0000FF, bits[8 * 50]);
		// Row 8+33-1 = 40, column 49 is the area's bottom-right pixel, which holds the source's
		// last pixel.
		assertEquals(0xFFFF0000, bits[40 * 50 + 49]);
	}

	@Test
	public void fillClipsToTheImage() {
		StImage image = new StImage(4, 4);
		// Clipped to the 4x4 image, the rectangle (2,-3,10,5) covers x 2..3 and y 0..1, four
		// pixels; index 1*4+3 is (3,1).
		assertSame(image, IsrImageProcessor.Fill_rectangle_color_(image, new Rectangle(2, -3, 10, 5), Color.black));
		int filled = 0;
		for (int i = 0; i < 16; i++) {
			if (image.bits()[i] == 0xFF000000) filled++;
		}
		assertEquals(4, filled);
		assertEquals(0xFF000000, image.bits()[1 * 4 + 3]);
	}

	@Test
	public void histogramSharesSumToOne() {
		// A 5x3 image with a 2x2 black block has two colours, white with 11/15 and black with
		// 4/15, so the shares add up to 1.
		Object[] histogram = IsrImageProcessor.ColorHistogram_(image(5, 3, new Rectangle(0, 0, 2, 2)));
		assertEquals(2, histogram.length);
		double sum = 0;
		for (int i = 0; i < histogram.length; i++) {
			sum += ((Double) ((StAssociation) histogram[i]).value()).doubleValue();
		}
		assertEquals(1.0, sum, 1e-9);
		// An empty image gives an empty histogram, not an error.
		assertEquals(0, IsrImageProcessor.ColorHistogram_(new StImage(0, 0)).length);
	}

	@Test
	public void thinningLeavesOnePixelLines() {
		int[] bits = IsrImageProcessor.MakeThin_(image(30, 16, new Rectangle(4, 4, 20, 8))).bits();
		int black = 0;
		for (int y = 0; y < 15; y++) {
			for (int x = 0; x < 29; x++) {
				int i = y * 30 + x;
				if (bits[i] == 0xFF000000) black++;
				// No 2x2 square may stay all black; the loops stop one short of the edges so that
				// i+1, i+30 and i+31 stay in range.
				assertFalse(bits[i] == 0xFF000000 && bits[i + 1] == 0xFF000000 && bits[i + 30] == 0xFF000000 && bits[i + 31] == 0xFF000000);
			}
		}
		// More than 5 black pixels must survive, so the block thins to a line rather than
		// vanishing.
		assertTrue(black > 5);
	}

	/** A transparent black pixel is not part of the silhouette, so only the square is traced; a walk that misses its start would never end. */
	@Test(timeout = 10000)
	public void traceFollowsASquaresBorderOnce() {
		StImage image = image(20, 20, new Rectangle(5, 5, 10, 10));
		// Zero is black with alpha 0, which lies outside the silhouette.
		image.bits()[0] = 0;
		Object[] polylines = IsrImageProcessor.TraceBorder_(image);
		assertEquals(1, polylines.length);
		Point[] border = (Point[]) polylines[0];
		// The border of a 10x10 square has 4*10-4 = 36 pixels, and the polyline repeats its start
		// at the end, which gives 37.
		assertEquals(37, border.length);
		assertEquals(new Point(5, 5), border[0]);
		assertEquals(border[0], border[36]);
		for (int i = 0; i < border.length; i++) {
			Point p = border[i];
			// Every point lies on row or column 5 or 14, the square's edges.
			assertTrue(p.toString(), p.x == 5 || p.x == 14 || p.y == 5 || p.y == 14);
			// Consecutive points are 8-neighbours: the larger of the x and y steps is exactly 1.
			if (i > 0) assertEquals(1, Math.max(Math.abs(p.x - border[i - 1].x), Math.abs(p.y - border[i - 1].y)));
		}
	}
}
