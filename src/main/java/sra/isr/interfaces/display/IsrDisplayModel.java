/*
 * Holds one object to display and notifies dependents with the aspect "visual" when it is
 * replaced. The default view draws images or text, gets this model attached, and is sized to fit
 * the object before it is returned.
 */
package sra.isr.interfaces.display;

import java.awt.Frame;

import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StObject;
import sra.smalltalk.StView;

public class IsrDisplayModel extends StApplicationModel {
	/**
	 * Null until set. visual() turns null into an empty string, so views always get an object.
	 */
	private Object displayObject;
/**
  *  Create and initialize a new instance.
  */
public IsrDisplayModel() {
	super();
}
public StView defaultView() {
	final IsrDisplayView aView;
	if (GetDefaultViewMode() == 0) {
		aView = new IsrDisplayViewAwt();
	} else {
		aView = (IsrDisplayView) CreateView(
			"sra.isr.interfaces.display.IsrDisplayViewSwing");
	}
	aView.model_(this);
	aView.adjustSize();
	return aView;
}
public static IsrDisplayModel OpenVisual_label_(
	Object anObject,String aString) {
	IsrDisplayModel model = new IsrDisplayModel();
	model.visual_(anObject);
	// open() answers the window, whose title is then set to the label.
	Frame window = model.open();
	window.setTitle(aString);
	return model;
}
public Object visual() {
	if (displayObject == null) {
		displayObject = "";
	}
	return displayObject;
}
public static IsrDisplayModel Visual_(Object anObject) {
	IsrDisplayModel model = new IsrDisplayModel();
	model.visual_(anObject);
	return model;
}
public void visual_(Object anObject) {
	// Compares by identity, so setting the same object again sends no notice, but an equal,
	// distinct string does.
	if (displayObject != anObject) {
		displayObject = anObject;
		changed_($("visual"));
	}
}
}
