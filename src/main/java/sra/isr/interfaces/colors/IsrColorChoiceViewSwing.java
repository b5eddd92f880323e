/*
 * A Swing panel on a color choice model that is laid out and drawn exactly like
 * IsrColorChoiceViewAwt. Every area, label string and the drawing itself come from that class's
 * static methods, so both views draw the same geometry and hand it to IsrColorChoiceController.
 * buildComponent attaches the controller and fixes the size at 230 by 125.
 */
package sra.isr.interfaces.colors;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;

/** The Swing twin of IsrColorChoiceViewAwt, drawn by the same code.
*/
public class IsrColorChoiceViewSwing extends StViewJPanel implements IsrColorChoiceView {
	// Set in buildComponent, so it takes no initialiser.
	protected IsrColorChoiceController controller;

/**
 * The controller maps presses and drags through this rectangle, so it must match where
 * _DisplayOn_view_ draws the bar.
 */
public Rectangle barArea() {
	return IsrColorChoiceViewAwt._BarArea();
}
public Rectangle brightnessArea() {
	// Text lines sit at x 140, one every 25 pixels from y 10, so index 2 is the box at y 60.
	return IsrColorChoiceViewAwt._TextArea_(2);
}
public String brightnessString() {
	return IsrColorChoiceViewAwt._String_value_("Bright.", getModel().brightness());
}
protected void buildComponent() {
	controller = this.defaultController();
	controller.view_(this);
	// Swing layout managers read the preferred size.
	setPreferredSize(new Dimension(230, 125));
	setSize(230, 125);
}
protected IsrColorChoiceController defaultController() {
	return new IsrColorChoiceController();
}
protected StModel defaultModel() {
	// A bare view gets a saturation, brightness and hue model.
	return new IsrColorChoiceSBH();
}
public void displayOn_(Graphics aGraphics) {
	IsrColorChoiceViewAwt._DisplayOn_view_(aGraphics, this);
}
public IsrColorChoiceModel getModel() {
	return (IsrColorChoiceModel) model();
}
public Rectangle hueArea() {
	return IsrColorChoiceViewAwt._TextArea_(0);
}
public String hueString() {
	// A hue of 0.5 reads "Hue 0.50".
	return IsrColorChoiceViewAwt._String_value_("Hue", getModel().hue());
}
public Rectangle plateArea() {
	return IsrColorChoiceViewAwt._PlateArea();
}
public Rectangle saturationArea() {
	return IsrColorChoiceViewAwt._TextArea_(1);
}
public String saturationString() {
	return IsrColorChoiceViewAwt._String_value_("Sat.", getModel().saturation());
}
public void setModel(IsrColorChoiceModel aModel) {
	model_(aModel);
}
}
