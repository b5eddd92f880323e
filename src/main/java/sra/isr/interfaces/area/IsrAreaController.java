package sra.isr.interfaces.area;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StController;

/** A press in the plate, and the drag that follows it, set the model's xy: the pointer is a corner of
* the area.
*/
public class IsrAreaController extends StController {
	protected boolean tracking;

public void mouseDragged(MouseEvent evt) {
	if (tracking) {
		((IsrAreaModel) model()).xy_(this.xyAt_(evt.getPoint()));
	}
}
public void mousePressed(MouseEvent evt) {
	// Only a press inside the plate starts tracking; a drag after a press outside changes nothing.
	tracking = ((IsrAreaView) view).plateArea().contains(evt.getPoint());
	// The press itself sets the value, so a click without a drag works too.
	this.mouseDragged(evt);
}
/** Answer the size of the centred rectangle that has a corner at aPoint, clamped to 1 outside the plate.
*/
public Isr2dPoint xyAt_(Point aPoint) {
	Rectangle box = ((IsrAreaView) view).plateArea();
	// Twice the distance from the centre over the width: 0 at the centre, 1 at an edge, e.g. 30
	// pixels off centre in a plate 120 wide gives 0.5.
	double x = Math.abs(aPoint.x - box.getCenterX()) * 2 / box.width;
	double y = Math.abs(aPoint.y - box.getCenterY()) * 2 / box.height;
	// Never below 0 because of abs, and clamped to 1 when the pointer leaves the plate.
	return new Isr2dPoint(Math.min(1.0, x), Math.min(1.0, y));
}
}
