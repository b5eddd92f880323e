package sra.isr.interfaces.area;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StView;

/** An AreaModel holds an area xy in the unit square: the width x and the height y of a rectangle
* centred in the plate.
*/
public class IsrAreaModel extends StApplicationModel {
	private Isr2dPoint xy = new Isr2dPoint(0.5, 0.5);
	private boolean accepted;

public Panel _okCancelButtons(final Dialog target) {
	Panel panel = new Panel();
	panel.add(new Button("OK"){
		public boolean action(Event evt, Object arg){
			// accepted is set before dispose, so it holds when the modal show returns.
			accepted = true;
			target.dispose();
			return true;}}
	);
	panel.add(new Button("Cancel"){
		public boolean action(Event evt, Object arg){
			target.dispose();
			return true;}}
	);
	return panel;
}
/** Answer the area chosen in a modal dialog that starts from aPoint, or null unless OK is pressed.
*/
public static Isr2dPoint Request_(Isr2dPoint aPoint) {
	IsrAreaModel model = new IsrAreaModel();
	model.xy_(aPoint);
	StView view = model.defaultView();
	view.model_(model);
	Dialog dialog = new Dialog((Frame) null, model.windowTitle(), true);
	dialog.setResizable(false);
	dialog.add("Center",(Component) view);
	dialog.add("South",model._okCancelButtons(dialog));
	// Closing the window disposes it without accepting.
	dialog.addWindowListener(model);
	dialog.pack();
	dialog.setVisible(true);
	return model.accepted ? model.xy() : null;
}
public StView defaultView() {
	if (GetDefaultViewMode() == 0) {
		return new IsrAreaViewAwt();
	} else {
		return CreateView("sra.isr.interfaces.area.IsrAreaViewSwing");
	}
}
protected String windowTitle() {
	return "Area";
}
public Isr2dPoint xy() {
	return xy;
}
public void xy_(Isr2dPoint aPoint) {
	xy = aPoint;
	changed_($("xy"));
}
}
