/*
 * Swing panel that draws the freehand model's plate at a 10-pixel offset inside a one-pixel black
 * frame, the same way the AWT canvas does. It links a new controller to itself when built, and it
 * repaints only the plate area directly whenever the model announces the plate aspect. Releasing
 * it frees the model's plate and restores the default cursor.
 */
package sra.isr.interfaces.freehand;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import sra.smalltalk.DependentEvent;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;

public class IsrFreehandViewSwing extends StViewJPanel implements IsrFreehandView {

	protected IsrFreehandController controller;

protected void buildComponent() {
	controller = this.defaultController();
	controller.view_(this);
}
protected IsrFreehandController defaultController() {
	return new IsrFreehandController();
}
protected StModel defaultModel() {
	return new IsrFreehandModel();
}
public void displayOn_(Graphics aGraphics) {
	this.displayPlateOn_(aGraphics);
}
public void displayPlateOn_(Graphics aGraphics) {
	// Draw the plate image with a black border around it.
	if (!this.isShowing()) return;
	Rectangle box = this.plateArea();
	// The clip is widened by one pixel on every side so the border fits; for a 150x150 plate the
	// clip is (9,9,152,152) and the frame runs from 9 to 160 in each direction.
	aGraphics.clipRect(box.x-1,box.y - 1,box.width+2,box.height+2);
	aGraphics.drawImage(this.plate(),box.x,box.y,this);
	aGraphics.setColor(Color.black);
	aGraphics.drawRect(box.x-1,box.y-1,box.width+1,box.height+1);
}
public IsrFreehandModel getModel() {
	return (IsrFreehandModel) super.model();
}
public Image plate() {
	// Answer the actual image of the model.
	return this.getModel().plate();
}
public Rectangle plateArea() {
	Rectangle imageRect = new Rectangle(0,0,this.plate().getWidth(this),this.plate().getHeight(this));
	imageRect.translate(10,10);
	return imageRect;
}

public void release() {
	this.getModel().release();
	this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
public void setModel(IsrFreehandModel aModel) {
	super.model_(aModel);
}
public void update_(DependentEvent evt) {
	// A panel that is not displayable has no graphics context, so the update is skipped until the
	// panel is showing.
	if (!this.isShowing()) return;
	if (evt.getAspect() == $("plate")) {
		Graphics gc = this.getGraphics();
		try {this.displayPlateOn_(gc);}
		finally {gc.dispose();}
		}
	}
}
