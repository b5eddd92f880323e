package sra.isr.interfaces.area;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.interfaces.spot.IsrSpotViewAwt;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewCanvas;

/** Shows the plate with a rectangle of width x and height y centred in it, and the two values under it.
* The Swing view draws with the same static pieces; the values, the plate and the size are the spot view's.
*/
public class IsrAreaViewAwt extends StViewCanvas implements IsrAreaView {
	protected IsrAreaController controller;

	//========================= Service Support=====================
public static void _DisplayPlateOn_(Graphics aGraphics, Rectangle box, Isr2dPoint xy) {
	aGraphics.setColor(Color.white);
	aGraphics.fillRect(box.x, box.y, box.width, box.height);
	aGraphics.setColor(Color.black);
	// The frame lies one pixel outside the fill on every side: drawRect with width + 1 spans width
	// + 2 pixels.
	aGraphics.drawRect(box.x - 1, box.y - 1, box.width + 1, box.height + 1);
	int width = (int) Math.round(xy.x() * box.width);
	// The values scale with the plate: (0.5, 0.25) in a 100x100 plate gives a 50x25 rectangle at
	// offset (25, 37).
	int height = (int) Math.round(xy.y() * box.height);
	aGraphics.setColor(Color.gray);
	// Centred, to match the controller, which reads the pointer as a corner at half the width and
	// half the height from the centre.
	aGraphics.fillRect(box.x + (box.width - width) / 2, box.y + (box.height - height) / 2, width, height);
}
protected void buildComponent() {
	// Size and plate come from the spot view, so both dialogs share one layout.
	setPreferredSize(IsrSpotViewAwt._PreferredSize());
	controller = new IsrAreaController();
	controller.view_(this);
}
protected StModel defaultModel() {
	return new IsrAreaModel();
}
public void displayOn_(Graphics aGraphics) {
	// The plate is drawn first, so its fill cannot cover the values.
	this.displayPlateOn_(aGraphics);
	this.displayXYOn_(aGraphics);
}
public void displayPlateOn_(Graphics aGraphics) {
	_DisplayPlateOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public void displayXYOn_(Graphics aGraphics) {
	IsrSpotViewAwt._DisplayXYOn_(aGraphics, this.plateArea(), this.getModel().xy());
}
public IsrAreaModel getModel() {
	return (IsrAreaModel) model();
}
public Rectangle plateArea() {
	return IsrSpotViewAwt._PlateArea();
}
public void setModel(IsrAreaModel aModel) {
	model_(aModel);
}
}
