/*
 * A Swing panel on an IsrAreaModel, laid out like the spot view: it takes its preferred size and
 * plate rectangle from IsrSpotViewAwt. It draws the plate through IsrAreaViewAwt, then the xy
 * values through IsrSpotViewAwt, and attaches an IsrAreaController in buildComponent.
 */
package sra.isr.interfaces.area;

import java.awt.Graphics;
import java.awt.Rectangle;

import sra.isr.interfaces.spot.IsrSpotViewAwt;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;

/** The Swing twin of IsrAreaViewAwt, drawing with its static pieces and the spot view's.
*/
public class IsrAreaViewSwing extends StViewJPanel implements IsrAreaView {
	protected IsrAreaController controller;

protected void buildComponent() {
	// Swing layout managers read the preferred size, 120 by 140.
	setPreferredSize(IsrSpotViewAwt._PreferredSize());
	controller = new IsrAreaController();
	controller.view_(this);
}
protected StModel defaultModel() {
	return new IsrAreaModel();
}
public void displayOn_(Graphics aGraphics) {
	this.displayPlateOn_(aGraphics);
	this.displayXYOn_(aGraphics);
}
public void displayPlateOn_(Graphics aGraphics) {
	IsrAreaViewAwt._DisplayPlateOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public void displayXYOn_(Graphics aGraphics) {
	IsrSpotViewAwt._DisplayXYOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public IsrAreaModel getModel() {
	return (IsrAreaModel) model();
}
/**
 * This is the fixed 100-by-100 box at (10, 10) shared with the spot view.
 */
public Rectangle plateArea() {
	return IsrSpotViewAwt._PlateArea();
}
public void setModel(IsrAreaModel aModel) {
	model_(aModel);
}
}
