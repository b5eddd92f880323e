package sra.isr.interfaces.freehand;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import sra.smalltalk.StController;

/**
 * Paints with the mouse: a press inside the plate starts a stroke, and each drag draws a line of
 * the model's lineWidth from the last point on the plate image, in plate coordinates.
 */
public class IsrFreehandController extends StController {

	protected Point lastPoint;

/**
 * Draws from lastPoint to aPoint (both in plate coordinates) in the colour gstate_ sets, then tells
 * the views to redraw the plate.
 */
protected void drawLineTo_(Point aPoint) {
	IsrFreehandModel model = this.getModel();
	Graphics2D gc = (Graphics2D) model.plate().getGraphics();
	try {
		model.gstate_(gc);
		gc.setStroke(new BasicStroke(model.lineWidth(),BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
		gc.drawLine(lastPoint.x,lastPoint.y,aPoint.x,aPoint.y);
	} finally {gc.dispose();}
	// Set after the draw, so the next drag goes on from this point.
	lastPoint = aPoint;
	model.commit();
	model.changed_($("plate"));
}
public IsrFreehandModel getModel() {
	return (IsrFreehandModel) this.model();
}
public void mouseDragged(MouseEvent event) {
	if (lastPoint == null) return;
	// Drags that leave the plate keep painting; parts of the line off the image are not drawn.
	this.drawLineTo_(this.platePoint_(event.getPoint()));
}
public void mouseEntered(MouseEvent event) {
	((Component) view).setCursor(this.getModel().cursor());
}
/**
 * A press in the margin starts no stroke, so the drag that follows paints nothing.
 */
public void mousePressed(MouseEvent event) {
	lastPoint = null;
	if (!((IsrFreehandView) view).plateArea().contains(event.getPoint())) return;
	lastPoint = this.platePoint_(event.getPoint());
	// A zero-length line, so a click alone leaves a round dot the width of the line.
	this.drawLineTo_(lastPoint);
}
public void mouseReleased(MouseEvent event) {
	lastPoint = null;
}
/**
 * The view point less the plate's origin.
 */
protected Point platePoint_(Point aPoint) {
	Rectangle box = ((IsrFreehandView) view).plateArea();
	// With the plate at 10,10, view point 25,40 is plate point 15,30.
	return new Point(aPoint.x - box.x,aPoint.y - box.y);
}
}
