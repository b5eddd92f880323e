package sra.smalltalk;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import org.junit.Test;

import sra.isr.interfaces.display.IsrDisplayModel;
import sra.isr.interfaces.display.IsrDisplayViewAwt;

public class StModelTest {

	static class Recorder extends StObject {
		Vector events = new Vector();

		public void update_(DependentEvent evt) {
			events.addElement(evt);
		}
	}

	static class RecordingView extends StViewCanvas {
		Vector rebuilds;
		int updates;

		protected StModel defaultModel() {
			return new StModel();
		}

		protected void rebuildComponent(StModel oldModel, StModel newModel) {
			rebuilds = new Vector();
			rebuilds.addElement(oldModel);
			rebuilds.addElement(newModel);
		}

		public void update_(DependentEvent evt) {
			updates++;
		}
	}

	@Test
	public void aChangeReachesEachDependentWithItsAspectAndParameter() {
		StModel model = new StModel();
		Recorder recorder = new Recorder();
		model.addDependent_(recorder);
		model.addDependent_(recorder);
		Vector parameter = new Vector();
		model.changed_(StObject.$("selectedIndexes"), parameter);
		assertEquals(1, recorder.events.size());
		DependentEvent evt = (DependentEvent) recorder.events.firstElement();
		assertSame(model, evt.getSource());
		assertSame(StViewCanvas.$("selectedIndexes"), evt.getAspect());
		assertSame(StViewJPanel.$("selectedIndexes"), evt.getAspect());
		assertSame(parameter, evt.getParameter());
		model.removeDependent_(recorder);
		model.changed();
		assertEquals(1, recorder.events.size());
	}

	@Test
	public void aNewModelTakesTheViewFromTheOldOneAndRebuildsIt() {
		RecordingView view = new RecordingView();
		StModel first = view.model();
		first.changed();
		assertEquals(1, view.updates);
		assertNull(view.rebuilds);
		StModel second = new StModel();
		view.model_(second);
		assertSame(first, view.rebuilds.elementAt(0));
		assertSame(second, view.rebuilds.elementAt(1));
		first.changed();
		second.changed();
		assertEquals(2, view.updates);
	}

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

	@Test
	public void createViewMakesTheNamedViewOrFails() {
		assertTrue(StApplicationModel.CreateView("sra.isr.interfaces.display.IsrDisplayViewSwing") instanceof StViewJPanel);
		try {
			StApplicationModel.CreateView("sra.isr.interfaces.display.NoSuchView");
			fail();
		} catch (SmalltalkException expected) {
		}
	}
}
