package sra.isr.interfaces.colors;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StController;

/** A press on the plate or the bar picks that area; the press and the drags that follow set xy
* (plate) or z (bar) from the point, clamped to 0..1.  Values grow to the right and upwards.
*/
public class IsrColorChoiceController extends StController {
	// The area picked by the last press: 1 plate, 2 bar, 0 none.
	protected int pressedArea;

protected static double _Clamp_(double aDouble) {
	return Math.max(0.0, Math.min(1.0, aDouble));
}
public IsrColorChoiceModel getModel() {
	return (IsrColorChoiceModel) model();
}
public void mouseDragged(MouseEvent e) {
	IsrColorChoiceView aView = (IsrColorChoiceView) view;
	Point point = e.getPoint();
	Rectangle box = (pressedArea == 1) ? aView.plateArea() : aView.barArea();
	// Dividing by the size less one maps the first and last pixel to exactly 0 and 1: in a box 101
	// high at y 10, a point at y 35 gives 1 - 25/100 = 0.75.
	double x = _Clamp_((point.x - box.x) / (double) (box.width - 1));
	double y = _Clamp_(1.0 - (point.y - box.y) / (double) (box.height - 1));
	if (pressedArea == 1) getModel().xy_(new Isr2dPoint(x, y));
	if (pressedArea == 2) getModel().z_(y);
}
public void mousePressed(MouseEvent e) {
	IsrColorChoiceView aView = (IsrColorChoiceView) view;
	pressedArea = 0;
	if (aView.plateArea().contains(e.getPoint())) pressedArea = 1;
	// The bar is tested last, so it wins where both areas hold the point; a press in neither
	// leaves 0, and its drags set nothing.
	if (aView.barArea().contains(e.getPoint())) pressedArea = 2;
	mouseDragged(e);
}
}
