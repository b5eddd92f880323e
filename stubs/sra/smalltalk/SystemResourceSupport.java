/*
 * Replaces the sra.smalltalk library class SystemResourceSupport: a small stand-in written from
 * its callers.
 */
package sra.smalltalk;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;

public class SystemResourceSupport {

	/**
	 * An off-screen image, made without any window, cleared to white; its graphics draw black
	 * until told otherwise.
	 */
	public static Image createImage(int width, int height) {
		BufferedImage anImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB) {
			public Graphics2D createGraphics() {
				Graphics2D aGraphics = super.createGraphics();
				aGraphics.setColor(Color.black);
				return aGraphics;
			}
		};
		Graphics aGraphics = anImage.getGraphics();
		aGraphics.setColor(Color.white);
		aGraphics.fillRect(0, 0, width, height);
		aGraphics.dispose();
		return anImage;
	}

	/**
	 * The width and height of the text in the font, or in the default font for null.
	 */
	public static Point _getStringExtentFor_(String aString, Font aFont) {
		Graphics aGraphics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
		FontMetrics metrics = aGraphics.getFontMetrics(aFont == null ? new Font("Dialog", Font.PLAIN, 12) : aFont);
		aGraphics.dispose();
		return new Point(metrics.stringWidth(aString), metrics.getHeight());
	}
}
