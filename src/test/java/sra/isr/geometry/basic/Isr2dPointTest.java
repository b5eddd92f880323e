package sra.isr.geometry.basic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Isr2dPointTest {
	/** Truncating (-0.3,0.7) gives (-0.0,0.0), which equals the zero point and so hashes like it. */
	@Test
	public void equalPointsHashAlike() {
		Isr2dPoint truncated = new Isr2dPoint(-0.3, 0.7).truncated();
		assertEquals(Isr2dPoint.Zero(), truncated);
		// 0.0 and -0.0 differ in their bits, so a hash built from raw doubles would differ here.
		assertEquals(Isr2dPoint.Zero().hashCode(), truncated.hashCode());
	}
}
