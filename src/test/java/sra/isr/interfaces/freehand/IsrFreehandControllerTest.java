/*
 * Tests the freehand model and its AWT views. The first test paints two red strokes with mouse
 * events and checks the 150x150 plate pixel by pixel: only the second stroke shows, in the model's
 * width and colour, moved from view to plate coordinates. The second test checks that a colour
 * change replaces the colour button's swatch image. The third checks that setModel passes the
 * model on to the plate view and the button panel.
 */
package sra.isr.interfaces.freehand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

import sra.isr.interfaces.button.IsrButtonModel;
import sra.smalltalk.DependentEvent;
import sra.smalltalk.StImage;
import sra.smalltalk.StObject;
import sra.smalltalk.StView;

public class IsrFreehandControllerTest {

	/**
	 * These are full-alpha ARGB ints, comparable with the plate's pixels.
	 */
	static final int RED = Color.red.getRGB();
	static final int WHITE = Color.white.getRGB();

	static void mouse(Component view, int id, int x, int y) {
		// The button-1 down mask makes the drag events count as button-1 drags.
		view.dispatchEvent(new MouseEvent(view, id, 0L, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/** Presses at view (x,y), drags to (x2,y) and releases. */
	static void stroke(Component view, int x, int x2, int y) {
		mouse(view, MouseEvent.MOUSE_PRESSED, x, y);
		// The midpoint drag gives the stroke an intermediate point before it reaches x2.
		mouse(view, MouseEvent.MOUSE_DRAGGED, (x + x2) / 2, y);
		mouse(view, MouseEvent.MOUSE_DRAGGED, x2, y);
		mouse(view, MouseEvent.MOUSE_RELEASED, x2, y);
	}

	/** The plate is redrawn on $("plate"); a stroke begun in the margin paints nothing. */
	@Test
	public void dragPaintsLineOfModelWidthAndColourInPlateCoordinates() {
		IsrFreehandModel model = new IsrFreehandModel();
		// Sets width 6, which the column count of 6 below checks.
		model._lineWidth6();
		model.colorModel().color_(Color.red);
		IsrFreehandViewAwt view = new IsrFreehandViewAwt();
		view.setModel(model);
		final Vector aspects = new Vector();
		model.addDependent_(new StObject() {
			public void update_(DependentEvent evt) {
				aspects.addElement(evt.getAspect());
			}
		});
		// This stroke starts in the margin and is expected to paint nothing.
		stroke(view, 5, 60, 100);
		// Only events from the second stroke are kept.
		aspects.clear();
		// View (30..90, 60) maps to plate (20..80, 50), a 10-pixel offset on each axis.
		stroke(view, 30, 90, 60);
		assertTrue(aspects.contains(StObject.$("plate")));
		int[] bits = new StImage(model.plate()).bits();
		int column = 0;
		for (int y = 0; y < 150; y++) {
			for (int x = 0; x < 150; x++) {
				int pixel = bits[y * 150 + x];
				// The allowed box reaches 3 pixels past the ends and above and below the line,
				// room for a width-6 pen.
				boolean inStroke = x >= 17 && x <= 83 && y >= 47 && y <= 53;
				assertTrue("pixel " + x + "," + y, pixel == WHITE || (pixel == RED && inStroke));
				if (x == 50 && pixel == RED) column++;
			}
		}
		// Column 50 crosses the line once, so it holds exactly 6 red pixels, the line width.
		assertEquals(6, column);
		assertEquals(RED, bits[50 * 150 + 20]);
		assertEquals(RED, bits[50 * 150 + 80]);
	}

	@Test
	public void colourChangeRepaintsColourButtonSwatch() {
		IsrFreehandModel model = new IsrFreehandModel();
		IsrButtonModel button = model.colorButton();
		Object before = button.visual();
		model.colorModel().color_(Color.red);
		assertNotSame(before, button.visual());
		// Taking the swatch as 16 pixels wide, (0,0) is its white edge and (8,8) its red centre.
		int[] bits = new StImage((Image) button.visual()).bits();
		assertEquals(WHITE, bits[0]);
		assertEquals(RED, bits[8 * 16 + 8]);
	}

	@Test
	public void newModelReachesPlateViewAndButtons() {
		IsrFreehandApplicationViewAwt view = new IsrFreehandApplicationViewAwt();
		IsrFreehandModel model = new IsrFreehandModel();
		model.setImage(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB));
		view.setModel(model);
		assertSame(model, view.freehandView.getModel());
		// The 40x30 image gives a 60x50 preferred size, the same 10-pixel margin on each side that
		// the stroke test relies on.
		assertEquals(new Dimension(60, 50), view.freehandView.getPreferredSize());
		// Five buttons, and the second one is bound to the colour button model.
		assertEquals(5, view.buttonPanel.getComponentCount());
		assertSame(model.colorButton(), ((StView) view.buttonPanel.getComponent(1)).model());
	}
}
