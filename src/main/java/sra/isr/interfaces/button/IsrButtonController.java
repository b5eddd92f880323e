package sra.isr.interfaces.button;

import java.awt.Component;
import java.awt.event.MouseEvent;

import sra.smalltalk.StController;

/** A press sets the button's value true; the release sets it false and, when the mouse is
* still over the button, evaluates the action with the model and the release event.
*/
public class IsrButtonController extends StController {

public IsrButtonModel getModel() {
	return (IsrButtonModel) model();
}
public void mousePressed(MouseEvent e) {
	getModel().value_(true);
}
public void mouseReleased(MouseEvent e) {
	IsrButtonModel model = getModel();
	// The value goes false on every release, so dragging off the button pops it up without firing
	// the action.
	model.value_(false);
	// The event point and contains both use the view's own coordinates.
	if (((Component) view).contains(e.getPoint())) {
		// Blocks that want only the model override value_, which value_value_ hands on to.
		model.action().value_value_(model, e);
	}
}
}
