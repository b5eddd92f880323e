/*
 * Opens an IsrDisplayModel window and checks its title, that its view shows this model, and that
 * the builder lists the frame until windowClosing disposes it and removes it.
 */
package sra.isr.interfaces.display;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import org.junit.Test;

public class IsrDisplayModelTest {

	@Test
	public void openShowsTheDefaultViewOnTheModelUntilTheWindowCloses() {
		IsrDisplayModel model = new IsrDisplayModel();
		Frame frame = model.open();
		assertTrue(frame.isShowing());
		assertEquals("IsrDisplayModel", frame.getTitle());
		assertSame(model, ((IsrDisplayViewAwt) frame.getComponent(0)).model());
		assertArrayEquals(new Frame[] { frame }, model.builder().frames());
		model.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(frame.isDisplayable());
		assertEquals(0, model.builder().frames().length);
	}
}
