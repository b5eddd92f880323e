package sra.isr.interfaces.spot;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.MouseEvent;

import org.junit.Test;

import sra.isr.geometry.basic.Isr2dPoint;

public class IsrSpotControllerTest {
	static void mouse(Component view, int id, int x, int y) {
		view.dispatchEvent(new MouseEvent(view, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
	}

	/** The plate is 100 by 100 at (10,10): a press maps the point, a drag past the plate clamps,
	 * and a press outside the plate leaves xy alone, also during its drag. */
	@Test
	public void pressAndDragSetXYOnlyFromThePlate() {
		IsrSpotViewAwt view = new IsrSpotViewAwt();
		IsrSpotModel model = view.getModel();
		mouse(view, MouseEvent.MOUSE_PRESSED, 35, 85);
		// The plate is 100 wide at 10, so (35,85) gives 25/100 and 75/100.
		assertEquals(new Isr2dPoint(0.25, 0.75), model.xy());
		mouse(view, MouseEvent.MOUSE_DRAGGED, 300, -40);
		// Right of and above the plate clamps to (1,0).
		assertEquals(new Isr2dPoint(1.0, 0.0), model.xy());
		// x 115 is past the plate's last column 109, so this press and its drag leave xy as it
		// was.
		mouse(view, MouseEvent.MOUSE_PRESSED, 115, 60);
		mouse(view, MouseEvent.MOUSE_DRAGGED, 60, 60);
		assertEquals(new Isr2dPoint(1.0, 0.0), model.xy());
	}
}
