/*
 * Shows a spot model in a Swing panel: it paints a plate, then the model's xy point. Both drawing
 * steps, the plate's rectangle and the preferred size come from static methods of IsrSpotViewAwt,
 * so this view and the AWT one draw alike. buildComponent makes a controller and hands it this
 * view. getModel casts the generic model to IsrSpotModel.
 */
package sra.isr.interfaces.spot;

import java.awt.Graphics;
import java.awt.Rectangle;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;

/** The Swing twin of IsrSpotViewAwt, drawing with its static pieces.
*/
public class IsrSpotViewSwing extends StViewJPanel implements IsrSpotView {
	protected IsrSpotController controller;

protected void buildComponent() {
	setPreferredSize(IsrSpotViewAwt._PreferredSize());
	// The controller is created here and given this view, so input handling is wired when the
	// panel is built.
	controller = new IsrSpotController();
	controller.view_(this);
}
protected StModel defaultModel() {
	return new IsrSpotModel();
}
public void displayOn_(Graphics aGraphics) {
	// The plate is painted first so that the xy mark drawn after it lands on top.
	this.displayPlateOn_(aGraphics);
	this.displayXYOn_(aGraphics);
}
public void displayPlateOn_(Graphics aGraphics) {
	IsrSpotViewAwt._DisplayPlateOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public void displayXYOn_(Graphics aGraphics) {
	IsrSpotViewAwt._DisplayXYOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public IsrSpotModel getModel() {
	return (IsrSpotModel) model();
}
public Rectangle plateArea() {
	return IsrSpotViewAwt._PlateArea();
}
public void setModel(IsrSpotModel aModel) {
	model_(aModel);
}
}
