package sra.isr.interfaces.button;

import java.awt.Dimension;
import java.awt.Graphics;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;

/** The Swing twin of IsrButtonViewAwt, drawn by the same code.
*/
public class IsrButtonViewSwing extends StViewJPanel implements IsrButtonView {
	// Set in buildComponent, so it takes no initialiser.
	protected IsrButtonController controller;

/**
 * Sizes to the visual plus a 4-pixel border on each side, as the AWT view does.
 */
public void adjustSize() {
	Dimension size = IsrButtonViewAwt._PreferredSizeOf_(getModel().visual());
	// Swing layout managers read the preferred size, so setSize alone would be overridden.
	setPreferredSize(size);
	setSize(size);
}
protected void buildComponent() {
	controller = this.defaultController();
	controller.view_(this);
}
protected IsrButtonController defaultController() {
	return new IsrButtonController();
}
protected StModel defaultModel() {
	return new IsrButtonModel();
}
public void displayFalseOn_(Graphics aGraphics) {
	IsrButtonViewAwt._DisplayOn_view_pressed_(aGraphics, this, false);
}
public void displayOn_(Graphics aGraphics) {
	// True draws the sunken face, false the raised one.
	if (getModel().value()) {
		displayTrueOn_(aGraphics);
	} else {
		displayFalseOn_(aGraphics);
	}
}
public void displayTrueOn_(Graphics aGraphics) {
	IsrButtonViewAwt._DisplayOn_view_pressed_(aGraphics, this, true);
}
public IsrButtonModel getModel() {
	return (IsrButtonModel) model();
}
public void setModel(IsrButtonModel aModel) {
	model_(aModel);
}
}
