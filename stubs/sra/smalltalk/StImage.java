/*
 * Replaces the sra.smalltalk library class StImage: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelGrabber;
import java.awt.image.Raster;

/**
 * An image of ARGB pixels, row by row. bits() is the live array; image() shows it.
 */
public class StImage extends StObject {
	protected int width;
	protected int height;
	protected int[] bits;
	protected transient BufferedImage image;

	public StImage(int width, int height) {
		this(width, height, new int[width * height]);
	}

	public StImage(int width, int height, int[] bits) {
		this.width = width;
		this.height = height;
		this.bits = bits;
	}

	/**
	 * Copies the pixels of a loaded image at once, so the image may be flushed afterwards.
	 */
	public StImage(Image anImage) {
		PixelGrabber grabber = new PixelGrabber(anImage, 0, 0, -1, -1, true);
		try {
			grabber.grabPixels();
		} catch (InterruptedException e) {
			throw new SmalltalkException(e);
		}
		width = grabber.getWidth();
		height = grabber.getHeight();
		bits = (int[]) grabber.getPixels();
	}

	public int width() {
		return width;
	}

	public int height() {
		return height;
	}

	public int[] bits() {
		return bits;
	}

	public Rectangle bounds() {
		return new Rectangle(0, 0, width, height);
	}

	/**
	 * An image over the bits themselves, so later changes to bits() show in it.
	 */
	public Image image() {
		if (image == null) {
			DataBufferInt buffer = new DataBufferInt(bits, bits.length);
			int[] masks = { 0xFF0000, 0xFF00, 0xFF, 0xFF000000 };
			image = new BufferedImage(ColorModel.getRGBdefault(),
					Raster.createPackedRaster(buffer, width, height, width, masks, null), false, null);
		}
		return image;
	}

	public Color valueAtPoint_(Point aPoint) {
		return new Color(bits[aPoint.y * width + aPoint.x], true);
	}

	public Object copy() {
		return new StImage(width, height, (int[]) bits.clone());
	}

	/**
	 * Copies the pixels of aSource from sourceOrigin into the destination rectangle of the
	 * receiver, clipped to both images. Only rule 3 (over: the source replaces the pixels) is known.
	 */
	public StImage copy_from_in_rule_(Rectangle destination, Point sourceOrigin, StImage aSource, int rule) {
		if (rule != 3) throw new SmalltalkException("unknown combination rule " + rule);
		Rectangle area = destination.intersection(this.bounds());
		int dx = sourceOrigin.x - destination.x;
		int dy = sourceOrigin.y - destination.y;
		area = area.intersection(new Rectangle(-dx, -dy, aSource.width, aSource.height));
		if (area.isEmpty()) return this;
		for (int y = area.y; y < area.y + area.height; y++)
			System.arraycopy(aSource.bits, (y + dy) * aSource.width + area.x + dx, bits, y * width + area.x, area.width);
		return this;
	}

	/**
	 * Each pixel takes the nearest colour of the palette and keeps its alpha.
	 */
	public StImage convertToPalette_(IndexColorModel palette) {
		int[] newBits = new int[bits.length];
		for (int i = 0; i < bits.length; i++)
			newBits[i] = (bits[i] & 0xFF000000) | (_NearestIn_(palette, bits[i]) & 0xFFFFFF);
		return new StImage(width, height, newBits);
	}

	/**
	 * The same with Floyd-Steinberg error diffusion: each pixel's error is spread over its
	 * neighbours to the right and below, which gives a halftone.
	 */
	public StImage _convertToPalette_RenderedByErrorDiffusion(IndexColorModel palette) {
		float[][] error = new float[3][bits.length];
		int[] newBits = new int[bits.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = y * width + x;
				int[] wanted = new int[3];
				for (int c = 0; c < 3; c++)
					wanted[c] = Math.max(0, Math.min(255, Math.round(((bits[i] >> (16 - 8 * c)) & 0xFF) + error[c][i])));
				int rgb = _NearestIn_(palette, (wanted[0] << 16) | (wanted[1] << 8) | wanted[2]);
				newBits[i] = (bits[i] & 0xFF000000) | (rgb & 0xFFFFFF);
				for (int c = 0; c < 3; c++) {
					float e = wanted[c] - ((rgb >> (16 - 8 * c)) & 0xFF);
					if (x + 1 < width) error[c][i + 1] += e * 7 / 16;
					if (y + 1 < height) {
						if (x > 0) error[c][i + width - 1] += e * 3 / 16;
						error[c][i + width] += e * 5 / 16;
						if (x + 1 < width) error[c][i + width + 1] += e / 16;
					}
				}
			}
		}
		return new StImage(width, height, newBits);
	}

	protected static int _NearestIn_(IndexColorModel palette, int rgb) {
		int best = 0;
		long bestDistance = Long.MAX_VALUE;
		for (int i = 0; i < palette.getMapSize(); i++) {
			int r = palette.getRed(i) - ((rgb >> 16) & 0xFF);
			int g = palette.getGreen(i) - ((rgb >> 8) & 0xFF);
			int b = palette.getBlue(i) - (rgb & 0xFF);
			long distance = r * r + g * g + b * b;
			if (distance < bestDistance) {
				bestDistance = distance;
				best = palette.getRGB(i);
			}
		}
		return best;
	}

	public void displayOn_at_(Graphics aGraphics, Point aPoint) {
		aGraphics.drawImage(this.image(), aPoint.x, aPoint.y, null);
	}

	/**
	 * Opens a window that shows the image.
	 */
	public void _display() {
		final StImage self = this;
		Frame aFrame = new Frame("Image");
		Canvas aCanvas = new Canvas() {
			public void paint(Graphics aGraphics) {
				self.displayOn_at_(aGraphics, new Point(0, 0));
			}
		};
		aCanvas.setSize(Math.max(width, 1), Math.max(height, 1));
		aFrame.add(aCanvas);
		aFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				e.getWindow().dispose();
			}
		});
		aFrame.pack();
		aFrame.setVisible(true);
	}
}
