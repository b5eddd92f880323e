package sra.isr.interfaces.spot;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StController;

/** A press in the plate, and the drag that follows it, set the model's xy.
*/
public class IsrSpotController extends StController {
	protected boolean tracking;

public void mouseDragged(MouseEvent evt) {
	if (tracking) {
		((IsrSpotModel) model()).xy_(this.xyAt_(evt.getPoint()));
	}
}
public void mousePressed(MouseEvent evt) {
	// A press outside the plate turns tracking off, so the drags after it leave xy alone.
	tracking = ((IsrSpotView) view).plateArea().contains(evt.getPoint());
	this.mouseDragged(evt);
}
/** Answer the unit-square point under aPoint, clamped to 0..1 when outside the plate.
*/
public Isr2dPoint xyAt_(Point aPoint) {
	Rectangle box = ((IsrSpotView) view).plateArea();
	double x = (aPoint.x - box.x) / (double) box.width;
	// The full size is the divisor and y is not flipped: on plate 10,10,100,100 the point 60,35
	// gives 0.5, 0.25.
	double y = (aPoint.y - box.y) / (double) box.height;
	return new Isr2dPoint(Math.max(0.0, Math.min(1.0, x)), Math.max(0.0, Math.min(1.0, y)));
}
}
