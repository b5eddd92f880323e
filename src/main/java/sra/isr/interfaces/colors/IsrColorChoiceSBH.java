package sra.isr.interfaces.colors;

import java.awt.Color;
import java.awt.Rectangle;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StImage;

/** A color choice in saturation, brightness and hue: z is the hue, and xy holds the saturation (x)
* and the brightness (y), all in 0..1.  The plates show saturation and brightness for 11 hues,
* the bars show the hues for 11 saturations.
*/
public class IsrColorChoiceSBH extends IsrColorChoiceModel {
	// No initialisers: the super constructor calls color_ before they would run.
	protected StImage[] plates;
	protected StImage[] bars;

	//========================= Service Support=====================
/** Answer an image of the area's size in the colour hsb, whose component xIndex runs from 0 to 1
* across the columns and yIndex from 0 to 1 up the rows (-1 names no component).
*/
protected static StImage _Image_hsb_(Rectangle area, float[] hsb, int xIndex, int yIndex) {
	int w = area.width;
	int h = area.height;
	// Row-major with one ARGB int per pixel: with w 100, column 3 of row 2 is bits[203].
	int[] bits = new int[w * h];
	for (int j = 0; j < h; j++) {
		// Row 0 gets 1, so values grow upwards as the controller reads them; hsb is changed in
		// place, which is why callers pass a fresh array.
		if (yIndex >= 0) hsb[yIndex] = 1.0f - (float) j / (h - 1);
		for (int i = 0; i < w; i++) {
			if (xIndex >= 0) hsb[xIndex] = (float) i / (w - 1);
			bits[j * w + i] = Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]);
		}
	}
	return new StImage(w, h, bits);
}
	//========================= Accessing =====================
/** Bar k shows the hues along its height at saturation k/10 and full brightness.
*/
protected StImage[] bars() {
	if (bars == null) {
		bars = new StImage[11];
		for (int k = 0; k < bars.length; k++) {
			// Saturations 0.0, 0.1 up to 1.0, with the hue (index 0) running up the bar.
			bars[k] = _Image_hsb_(_barArea(), new float[] {0.0f, k / 10.0f, 1.0f}, -1, 0);
		}
	}
	return bars;
}
public double brightness() {
	return xy().y();
}
public void brightness_(double aBrightness) {
	xy_(new Isr2dPoint(saturation(), aBrightness));
}
public void color_(Color aColor) {
	// RGBtoHSB answers hue, saturation and brightness, each in 0..1, which is the range z and xy
	// hold.
	float[] hsb = Color.RGBtoHSB(aColor.getRed(), aColor.getGreen(), aColor.getBlue(), null);
	z_(hsb[0]);
	xy_(new Isr2dPoint(hsb[1], hsb[2]));
}
public double hue() {
	return z();
}
public void hue_(double aHue) {
	z_(aHue);
}
/** Plate k shows the saturation (across) and brightness (upwards) at hue k/10.
*/
public StImage[] plates() {
	if (plates == null) {
		plates = new StImage[11];
		for (int k = 0; k < plates.length; k++) {
			plates[k] = _Image_hsb_(_plateArea(), new float[] {k / 10.0f, 0.0f, 0.0f}, 1, 2);
		}
	}
	return plates;
}
public double saturation() {
	return xy().x();
}
public void saturation_(double aSaturation) {
	xy_(new Isr2dPoint(aSaturation, brightness()));
}
}
