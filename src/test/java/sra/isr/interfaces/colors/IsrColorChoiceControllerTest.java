/*
 * Drives IsrColorChoiceViewAwt with mouse events at offsets inside its plate, bar and hue areas
 * and checks the colour model. A press on the plate or the bar chooses the colour shown at that
 * point. Drags far beyond an area clamp xy or z at their ends. A press in the hue area starts no
 * drag that changes the colour.
 */
package sra.isr.interfaces.colors;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import org.junit.Test;

import sra.isr.geometry.basic.Isr2dPoint;

public class IsrColorChoiceControllerTest {
	IsrColorChoiceViewAwt view = new IsrColorChoiceViewAwt();
	IsrColorChoiceModel model = view.getModel();

	void mouse_at_(int id, Rectangle area, int x, int y) {
		// Offsets are taken from the area's top-left corner and turned into view coordinates.
		view.dispatchEvent(new MouseEvent(view, id, 0, 0, area.x + x, area.y + y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	public void pressOnThePlateChoosesTheColourShownThereAndDragsClamp() {
		model.color_(Color.cyan);
		Rectangle plate = view.plateArea();
		mouse_at_(MouseEvent.MOUSE_PRESSED, plate, 30, 70);
		assertEquals(model.plate().valueAtPoint_(new Point(30, 70)), model.color());
		// Dragging far right and far up clamps xy to (1,1).
		mouse_at_(MouseEvent.MOUSE_DRAGGED, plate, 500, -500);
		assertEquals(new Isr2dPoint(1.0, 1.0), model.xy());
		assertEquals(0.5, model.z(), 0.0);
	}

	@Test
	public void pressOnTheBarChoosesTheHueShownThereAndDragsClamp() {
		model.color_(Color.red);
		Rectangle bar = view.barArea();
		mouse_at_(MouseEvent.MOUSE_PRESSED, bar, 8, 40);
		assertEquals(model.bar().valueAtPoint_(new Point(8, 40)), model.color());
		// Dragging far below the bar clamps z to 0, while xy stays at (1,1).
		mouse_at_(MouseEvent.MOUSE_DRAGGED, bar, 8, 500);
		assertEquals(0.0, model.z(), 0.0);
		assertEquals(new Isr2dPoint(1.0, 1.0), model.xy());
	}

	@Test
	public void pressOutsideBothAreasLeavesTheLaterDragsAlone() {
		mouse_at_(MouseEvent.MOUSE_PRESSED, view.plateArea(), 5, 5);
		Color chosen = model.color();
		// This press falls outside both the plate and the bar, so the drag that follows is
		// ignored.
		mouse_at_(MouseEvent.MOUSE_PRESSED, view.hueArea(), 5, 5);
		mouse_at_(MouseEvent.MOUSE_DRAGGED, view.plateArea(), 50, 50);
		assertEquals(chosen, model.color());
	}
}
