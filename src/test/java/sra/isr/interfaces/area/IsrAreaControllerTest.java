package sra.isr.interfaces.area;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import sra.isr.geometry.basic.Isr2dPoint;

public class IsrAreaControllerTest {
	static void mouse(IsrAreaViewSwing view, int id, int x, int y) {
		// The button mask is set so drag events count as button 1 drags.
		view.dispatchEvent(new MouseEvent(view, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
	}

	/** The pointer is a corner of the centred area: the plate's centre is (60,60), and a drag past
	 * the plate clamps at 1. */
	@Test
	public void pressAndDragSetTheCornerOfTheArea() {
		IsrAreaViewSwing view = new IsrAreaViewSwing();
		IsrAreaModel model = view.getModel();
		mouse(view, MouseEvent.MOUSE_PRESSED, 80, 25);
		// Centre (60,60): offsets 20 and 35 on a 100-wide plate give 2 x 20/100 = 0.4 and 2 x
		// 35/100 = 0.7.
		assertEquals(new Isr2dPoint(0.4, 0.7), model.xy());
		mouse(view, MouseEvent.MOUSE_DRAGGED, -50, 60);
		// Offsets 110 and 0 give 2.2, clamped to 1, and 0; the sign of an offset does not matter.
		assertEquals(new Isr2dPoint(1.0, 0.0), model.xy());
	}

	/** A 0.4 by 0.2 area is a 40 by 20 rectangle centred in the plate: x 40..79, y 50..69. */
	@Test
	public void plateShowsTheAreaCentred() {
		IsrAreaViewSwing view = new IsrAreaViewSwing();
		view.getModel().xy_(new Isr2dPoint(0.4, 0.2));
		BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
		view.displayPlateOn_(image.getGraphics());
		int gray = Color.gray.getRGB(), white = Color.white.getRGB();
		assertEquals(gray, image.getRGB(40, 50));
		assertEquals(gray, image.getRGB(79, 69));
		// Just outside the area's corners, so the rectangle ends exactly at 79 and 69.
		assertEquals(white, image.getRGB(39, 50));
		assertEquals(white, image.getRGB(80, 70));
	}
}
