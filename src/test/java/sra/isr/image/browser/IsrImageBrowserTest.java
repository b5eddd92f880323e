/*
 * Tests IsrImageBrowser against three generated JPEG files in a temporary folder, written in the
 * order c, a, b. An anonymous dependent records every DependentEvent the browser sends. One test
 * checks the model directly: name order, the parameter of a selection event, and that reassigning
 * the images clears the selection. The other two open a real AWT window in view mode 0, wait for
 * its first paint, and drive it with synthetic mouse events to check click and shift-click
 * selection and the popup menu.
 */
package sra.isr.image.browser;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sra.isr.image.objects.IsrImageFolder;
import sra.smalltalk.DependentEvent;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StObject;

public class IsrImageBrowserTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	IsrImageBrowser browser = new IsrImageBrowser();
	Vector events = new Vector();
	Frame frame;

	@Before
	public void setUp() throws Exception {
		// The names are out of alphabetical order, so the first test can see that the browser
		// sorts them.
		String[] names = { "c.jpg", "a.jpg", "b.jpg" };
		for (int i = 0; i < names.length; i++) {
			BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			// Each file gets its own red level (0, 60, 120), so the three images differ in content
			// as well as name.
			g.setColor(new Color(60 * i, 100, 200));
			g.fillRect(0, 0, 40, 30);
			g.dispose();
			ImageIO.write(image, "jpg", new File(folder.getRoot(), names[i]));
		}
		browser.imageObjects_(new IsrImageFolder(folder.getRoot()).imageObjects());
		// Every broadcast event is appended, and lastEvent reads the newest one.
		browser.addDependent_(new StObject() {
			public void update_(DependentEvent evt) {
				events.addElement(evt);
			}
		});
	}

	@After
	public void tearDown() {
		// Only openView sets frame, so tests that open no window leave it null.
		if (frame != null) frame.dispose();
	}

	DependentEvent lastEvent() {
		return (DependentEvent) events.lastElement();
	}

	/**
	 * A Vector of Integers compares element by element with the browser's selectedIndexes.
	 */
	Vector vector_(Integer... indexes) {
		return new Vector(Arrays.asList(indexes));
	}

	@Test
	public void imagesInNameOrderAndSelectionEventsCarryTheChangedIndexes() {
		assertEquals("a.jpg", browser.imageObjects()[0].fileName());
		assertEquals("b.jpg", browser.imageObjects()[1].fileName());
		assertEquals("c.jpg", browser.imageObjects()[2].fileName());
		browser.selectedIndexes_(vector_(0, 1));
		// Going from {0,1} to {1,2} drops index 0 and adds index 2, so the event parameter is
		// {0,2}: the indexes whose state changed, not the new selection.
		browser.selectedIndexes_(vector_(1, 2));
		assertSame(StObject.$("selectedIndexes"), lastEvent().getAspect());
		assertEquals(vector_(0, 2), lastEvent().getParameter());
		// Even reassigning the same array fires the imageObjects aspect and empties the selection.
		browser.imageObjects_(browser.imageObjects());
		assertSame(StObject.$("imageObjects"), lastEvent().getAspect());
		assertTrue(browser.selectedIndexes().isEmpty());
	}

	/**
	 * Waits for the first paint, as a user would: the view redraws selected cells into its buffer.
	 */
	IsrImageBrowserViewAwt openView() throws InterruptedException {
		// Mode 0 makes open build AWT views, which the cast on the next lines relies on.
		StApplicationModel.SetDefaultViewMode(0);
		frame = browser.open();
		IsrImageBrowserViewAwt view = ((IsrImageBrowserApplicationViewAwt) frame.getComponent(0)).imageBrowserView;
		// Polls at most 100 times at 50 ms, about five seconds, and returns the view even if
		// offScreenImage is still null.
		for (int i = 0; i < 100 && view.offScreenImage == null; i++) Thread.sleep(50);
		return view;
	}

	/**
	 * Press, release and click are sent in order at one point; only the press carries the popup
	 * flag.
	 */
	void click_(IsrImageBrowserViewAwt view, int x, int y, int modifiers, boolean popup) {
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, modifiers, x, y, 1, popup));
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, modifiers, x, y, 1, false));
		view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_CLICKED, 0, modifiers, x, y, 1, false));
	}

	@Test
	public void clickShiftClickAndClickBesideOnARealView() throws Exception {
		IsrImageBrowserViewAwt view = openView();
		// A plain click at (26,26) selects cell 0 alone.
		click_(view, 26, 26, 0, false);
		assertEquals(vector_(0), browser.selectedIndexes());
		// Shift-click at (130,26) adds cell 2 and keeps 0, giving {0,2}.
		click_(view, 130, 26, InputEvent.SHIFT_DOWN_MASK, false);
		assertEquals(vector_(0, 2), browser.selectedIndexes());
		// Shift-click on cell 0 again removes it and leaves {2}.
		click_(view, 26, 26, InputEvent.SHIFT_DOWN_MASK, false);
		assertEquals(vector_(2), browser.selectedIndexes());
		// A plain click at (200,150), where the test expects no cell, clears the selection.
		click_(view, 200, 150, 0, false);
		assertEquals(vector_(), browser.selectedIndexes());
	}

	@Test
	public void popupWithoutSelectionDisablesDisplayAndAttributesAndItsIndexItemWorks() throws Exception {
		IsrImageBrowserViewAwt view = openView();
		// The right-button press shows the popup but changes no selection, so display and
		// attributes must be disabled.
		click_(view, 78, 26, InputEvent.BUTTON3_DOWN_MASK, true);
		assertTrue(browser.selectedIndexes().isEmpty());
		assertEquals("display", view.popupMenu.getItem(2).getLabel());
		assertFalse(view.popupMenu.getItem(2).isEnabled());
		assertEquals("attributes", view.popupMenu.getItem(3).getLabel());
		assertFalse(view.popupMenu.getItem(3).isEnabled());
		MenuItem index = view.popupMenu.getItem(1);
		// Dispatching an ActionEvent with the item's own command runs its action as a menu choice
		// would.
		index.dispatchEvent(new ActionEvent(index, ActionEvent.ACTION_PERFORMED, index.getActionCommand()));
		assertTrue(browser.indexFlag());
		assertSame(StObject.$("indexFlag"), lastEvent().getAspect());
	}
}
