package sra.isr.interfaces.spot;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StView;

/** A SpotModel holds a spot xy in the unit square, x to the right and y downward as in an image.
*/
public class IsrSpotModel extends StApplicationModel {
	/**
	 * Starts at the centre of the unit square.
	 */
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
/** Answer the spot chosen in a modal dialog that starts from aPoint, or null unless OK is pressed.
*/
public static Isr2dPoint Request_(Isr2dPoint aPoint) {
	return Request_model_(aPoint, new IsrSpotModel());
}
/** Show the default view of aModel, starting from aPoint, in a modal dialog titled with the window
* title; answer its xy on OK, null otherwise.
*/
protected static Isr2dPoint Request_model_(Isr2dPoint aPoint, IsrSpotModel model) {
	model.xy_(aPoint);
	StView view = model.defaultView();
	// Puts the view on the model being edited, so its changes reach this xy.
	view.model_(model);
	// Modal, so setVisible below blocks until OK, Cancel or closing the window disposes the
	// dialog.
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
	// Mode 0 builds the AWT view directly; any other mode loads the Swing view by its class name.
	if (GetDefaultViewMode() == 0) {
		return new IsrSpotViewAwt();
	} else {
		return CreateView("sra.isr.interfaces.spot.IsrSpotViewSwing");
	}
}
protected String windowTitle() {
	return "Spot";
}
public Isr2dPoint xy() {
	return xy;
}
public void xy_(Isr2dPoint aPoint) {
	xy = aPoint;
	// Listeners on "xy" are told on every set, even when the point is unchanged.
	changed_($("xy"));
}
}
