/*
 * Replaces the sra.smalltalk library class StColorValue: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.awt.Color;

public class StColorValue extends StObject {
	public static final Color VeryLightGray = new Color(224, 224, 224);

	/**
	 * A grey of that brightness, 0 black to 1 white.
	 */
	public static Color Brightness_(double brightness) {
		float value = (float) Math.max(0.0, Math.min(1.0, brightness));
		return new Color(value, value, value);
	}

	/**
	 * How bright the colour looks, 0 to 1 (the luminance of its red, green and blue).
	 */
	public static double _GetBrightness(Color aColor) {
		return (0.299 * aColor.getRed() + 0.587 * aColor.getGreen() + 0.114 * aColor.getBlue()) / 255.0;
	}

	public static boolean _IsGray(Color aColor) {
		return aColor.getRed() == aColor.getGreen() && aColor.getGreen() == aColor.getBlue();
	}
}
