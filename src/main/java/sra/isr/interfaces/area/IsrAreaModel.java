package sra.isr.interfaces.area;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.interfaces.spot.IsrSpotModel;
import sra.smalltalk.StView;

/** An AreaModel holds an area xy in the unit square: the width x and the height y of a rectangle
* centred in the plate.  It is chosen the way a spot is.
*/
public class IsrAreaModel extends IsrSpotModel {

/** Answer the area chosen in a modal dialog that starts from aPoint, or null unless OK is pressed.
*/
public static Isr2dPoint Request_(Isr2dPoint aPoint) {
	// Differs from the spot request only in the model, whose defaultView below picks the area
	// view.
	return Request_model_(aPoint, new IsrAreaModel());
}
public StView defaultView() {
	// Any mode other than 0 gets the Swing view, named by its class.
	if (GetDefaultViewMode() == 0) {
		return new IsrAreaViewAwt();
	} else {
		return CreateView("sra.isr.interfaces.area.IsrAreaViewSwing");
	}
}
protected String windowTitle() {
	return "Area";
}
}
