/*
 * Checks that the AWT view of an IsrButtonModel keeps the model's value true only while the button
 * is pressed, and runs the action block with the model and the mouse event only when the release
 * lands over the button. The block records its two arguments in arguments, so each run adds two
 * entries.
 */
package sra.isr.interfaces.button;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StBlockClosure;

public class IsrButtonControllerTest {
	final Vector arguments = new Vector();
	/**
	 * The action block only records what it receives and answers null.
	 */
	final IsrButtonModel model = IsrButtonModel.Value_visual_action_(false, "Button", new StBlockClosure() {
		public Object value_value_(Object aModel, Object anEvent) {
			arguments.addElement(aModel);
			arguments.addElement(anEvent);
			return null;
		}
	});

	/**
	 * Presses at (5,5) and releases at (x,y); the value must be true between the two events and
	 * false after them.
	 */
	Component press_release_(int x, int y) {
		StApplicationModel.SetDefaultViewMode(0);
		Component view = (Component) model.defaultView();
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		assertTrue(model.value());
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
		assertFalse(model.value());
		return view;
	}

	@Test
	public void releaseOverTheButtonRunsTheActionOnceWithModelAndEvent() {
		Component view = press_release_(5, 5);
		assertEquals(2, arguments.size());
		assertSame(model, arguments.elementAt(0));
		assertSame(view, ((MouseEvent) arguments.elementAt(1)).getComponent());
	}

	@Test
	public void releaseOutsideTheButtonRunsNothing() {
		// x -3 lies left of the view, so the release is outside the button.
		press_release_(-3, 5);
		assertEquals(0, arguments.size());
	}
}
