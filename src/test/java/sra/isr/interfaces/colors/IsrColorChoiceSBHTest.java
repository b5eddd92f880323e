/*
 * Checks IsrColorChoiceSBH: five sample colours, including black and white, read back unchanged
 * after being set. The chosen plate follows the hue and the chosen bar follows the saturation,
 * both drawn from arrays that stay the same objects across calls.
 */
package sra.isr.interfaces.colors;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

public class IsrColorChoiceSBHTest {
	IsrColorChoiceSBH model = new IsrColorChoiceSBH();

	@Test
	public void colorRoundTrip() {
		Color[] colors = {Color.red, Color.white, Color.black, new Color(30, 120, 200), new Color(200, 80, 40)};
		for (int i = 0; i < colors.length; i++) {
			model.color_(colors[i]);
			assertEquals(colors[i], model.color());
		}
	}

	@Test
	public void plateFollowsTheHueAndBarTheSaturation() {
		model.color_(Color.getHSBColor(0.35f, 0.55f, 0.9f));
		assertSame(model.plates()[3], model.plate());
		assertSame(model.bars()[5], model.bar());
		// hue 0 and saturation 1 pick the first plate and the last bar
		model.color_(Color.red);
		assertSame(model.plates()[0], model.plate());
		assertSame(model.bars()[10], model.bar());
		// plates() answers the same array on every call.
		assertSame(model.plates(), model.plates());
	}
}
