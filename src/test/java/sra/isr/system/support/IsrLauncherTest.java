/*
 * Exercises the IsrLauncher window: the Test menu built from the examples classes, the commands
 * that run named static example methods, the items that switch the default view mode, the About
 * window, and the quit confirmation. Each test makes a fresh launcher and takes its first frame.
 * close resets the view mode to 0, which is static state that one test changes, and disposes the
 * frame. This class also serves as an examples class: its Example1 counts runs in a static
 * counter.
 */
package sra.isr.system.support;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sra.isr.interfaces.display.IsrDisplayModel;
import sra.isr.interfaces.display.IsrDisplayViewAwt;
import sra.isr.interfaces.display.IsrDisplayViewSwing;
import sra.smalltalk.SmalltalkException;
import sra.smalltalk.StApplicationModel;

public class IsrLauncherTest {
	/**
	 * It is static because the launcher runs Example1 as a static method by class and name.
	 */
	static int examplesRun;
	IsrLauncher launcher;
	Frame frame;

	/** The example that the Examples commands run in these tests. */
	public static boolean Example1() {
		examplesRun++;
		return true;
	}

	@Before
	public void open() {
		launcher = new IsrLauncher();
		frame = launcher.builder().frames()[0];
	}

	@After
	public void close() {
		StApplicationModel.SetDefaultViewMode(0);
		frame.dispose();
	}

	/**
	 * Answers the submenu with that label, or null if there is none; a matching item is assumed to
	 * be a Menu.
	 */
	static Menu menuNamed(Menu menu, String label) {
		for (int i = 0; i < menu.getItemCount(); i++)
			if (menu.getItem(i).getLabel().equals(label)) return (Menu) menu.getItem(i);
		return null;
	}

	static String labels(Menu menu) {
		StringBuffer buffer = new StringBuffer();
		// The labels are joined with single spaces, so a separator item shows as "-".
		for (int i = 0; i < menu.getItemCount(); i++) buffer.append(menu.getItem(i).getLabel()).append(' ');
		return buffer.toString().trim();
	}

	@Test
	public void theExamplesMenuHoldsEachClassUnderItsPackageWithItsExamples() {
		MenuBar bar = frame.getMenuBar();
		assertEquals("Tools", bar.getMenu(0).getLabel());
		Menu tests = menuNamed(bar.getMenu(1), "Test");
		Class[] classes = IsrLauncher.TestExamplesClasses();
		// For each of the 14 classes, the class submenu lies under its package submenu and lists
		// All, a separator, then the example names in the sorted order of GetStaticMethodNamesFor.
		assertEquals(14, classes.length);
		for (int i = 0; i < classes.length; i++) {
			Menu packageMenu = menuNamed(tests, classes[i].getPackage().getName());
			Menu classMenu = menuNamed(packageMenu, classes[i].getSimpleName());
			String expected = "All -";
			String[] names = IsrTestExamples.GetStaticMethodNamesFor(classes[i]);
			for (int j = 0; j < names.length; j++) expected += " " + names[j];
			assertEquals(expected, labels(classMenu));
		}
		Menu display = menuNamed(menuNamed(tests, "sra.isr.interfaces.display"), "IsrDisplayModelTestExamples");
		assertEquals("All - Example1 Example2", labels(display));
		// Item 3, after All, the separator and Example1, carries the command as class name, "#",
		// method name.
		assertEquals("sra.isr.interfaces.display.IsrDisplayModelTestExamples#Example2", display.getItem(3).getActionCommand());
	}

	@Test
	public void anExamplesCommandRunsTheNamedStaticMethod() {
		// The counter is static, so it is reset to count only this test's runs.
		examplesRun = 0;
		launcher.actionPerformed(new ActionEvent(this, 0, getClass().getName() + "#Example1"));
		// All runs every example of this class, here only Example1, so the total becomes 2.
		launcher.actionPerformed(new ActionEvent(this, 0, getClass().getName() + "#All"));
		assertEquals(2, examplesRun);
		try {
			// An unknown method name must raise SmalltalkException.
			launcher.actionPerformed(new ActionEvent(this, 0, getClass().getName() + "#Example9"));
			fail();
		} catch (SmalltalkException expected) {
		}
	}

	@Test
	public void theViewModeItemsSwitchTheViewsThatModelsMake() {
		// The third menu's Default View Mode submenu holds the AWT and Swing checkbox items, and
		// choosing one unchecks the other.
		Menu viewMenu = menuNamed(frame.getMenuBar().getMenu(2), "Default View Mode");
		CheckboxMenuItem awt = (CheckboxMenuItem) viewMenu.getItem(0);
		CheckboxMenuItem swing = (CheckboxMenuItem) viewMenu.getItem(1);
		assertTrue(awt.getState());
		select(swing);
		assertEquals(1, StApplicationModel.GetDefaultViewMode());
		assertTrue(new IsrDisplayModel().defaultView() instanceof IsrDisplayViewSwing);
		assertFalse(awt.getState());
		select(awt);
		assertEquals(0, StApplicationModel.GetDefaultViewMode());
		assertTrue(new IsrDisplayModel().defaultView() instanceof IsrDisplayViewAwt);
		assertFalse(swing.getState());
	}

	static void select(CheckboxMenuItem item) {
		// setState alone fires no ItemEvent, so the event is dispatched by hand to reach the
		// launcher's listener.
		item.setState(true);
		item.dispatchEvent(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	/** The Label or Button that shows the text, at any depth in the container; null if none. */
	static Component find_(Container container, String text) {
		// Searches depth first and answers the first match in component order.
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component each = container.getComponent(i);
			if (each instanceof Label && text.equals(((Label) each).getText())
					|| each instanceof Button && text.equals(((Button) each).getLabel())) return each;
			if (each instanceof Container) {
				Component found = find_((Container) each, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void aboutShowsTheVersion() {
		launcher.openAbout();
		// The About window is found among the showing frames by its title, "Java".
		Frame[] frames = Frame.getFrames();
		Frame about = null;
		for (int i = 0; i < frames.length; i++)
			if (frames[i].isShowing() && frames[i].getTitle().equals("Java")) about = frames[i];
		try {
			// The expected text is "Isr4Java" followed by IsrSystem.Version().
			assertTrue(find_(about, "Isr4Java Version 1.0") instanceof Label);
		} finally {
			// Disposing in finally closes the window even when the assertion fails.
			about.dispose();
		}
	}

	@Test(timeout = 30000)
	public void answeringNoToReallyQuitKeepsTheLauncherOpen() {
		// The one-element array lets the anonymous thread set the flag that the test reads
		// afterwards.
		final boolean[] pressed = { false };
		new Thread() {
			public void run() {
				// The modal dialog blocks the test's thread, so this one presses its No button.
				while (!pressed[0]) {
					// Every 50 ms it scans all windows for the "Really quit?" dialog, then posts
					// an ActionEvent for its No button through the system event queue.
					Window[] windows = Window.getWindows();
					for (int i = 0; i < windows.length; i++)
						if (windows[i].isShowing() && find_(windows[i], "Really quit?") != null) {
							Component no = find_(windows[i], "No");
							Toolkit.getDefaultToolkit().getSystemEventQueue()
									.postEvent(new ActionEvent(no, ActionEvent.ACTION_PERFORMED, "No"));
							pressed[0] = true;
						}
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}.start();
		boolean closeToExit = IsrLauncher._closeToExit;
		// With _closeToExit true, windowClosing asks before quitting; the static value is restored
		// in finally for later tests.
		IsrLauncher._closeToExit = true;
		try {
			launcher.windowClosing(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		} finally {
			IsrLauncher._closeToExit = closeToExit;
		}
		// The dialog was answered, and because the answer was No the launcher frame is still
		// showing.
		assertTrue(pressed[0]);
		assertTrue(frame.isShowing());
	}
}
