package sra.isr.interfaces.button;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewCanvas;
import sra.smalltalk.SystemResourceSupport;

/** An AWT button: the model's visual (an image, else its text) centred on a raised face
* while the value is false and on a pressed one while it is true.
*/
public class IsrButtonViewAwt extends StViewCanvas implements IsrButtonView {
	// Set in buildComponent, so it takes no initialiser.
	protected IsrButtonController controller;

	//========================= Service Support=====================
/** Pixels between the edge and the visual; the bevel takes two of them.
*/
protected static int _Border() {
	// With a 16 by 16 image the button prefers 24 by 24.
	return 4;
}
/** Draw the face of aView on aGraphics, with the visual one pixel down and right when
* pressed; the Swing view draws itself through this too.
*/
public static void _DisplayOn_view_pressed_(Graphics aGraphics, IsrButtonView aView, boolean pressed) {
	Component component = (Component) aView;
	Dimension size = component.getSize();
	Object visual = ((IsrButtonModel) aView.model()).visual();
	int shift = pressed ? 1 : 0;
	aGraphics.setColor(Color.lightGray);
	// Raised while not pressed; the inner draw3DRect, one pixel in, makes the bevel two pixels
	// deep.
	aGraphics.fill3DRect(0, 0, size.width, size.height, !pressed);
	aGraphics.draw3DRect(1, 1, size.width - 3, size.height - 3, !pressed);
	if (visual instanceof Image) {
		Image anImage = (Image) visual;
		// The one-pixel shift when pressed makes the visual move in with the face.
		int x = (size.width - anImage.getWidth(null)) / 2 + shift;
		int y = (size.height - anImage.getHeight(null)) / 2 + shift;
		aGraphics.drawImage(anImage, x, y, component);
	} else {
		String aString = visual.toString();
		FontMetrics fontMetrics = aGraphics.getFontMetrics();
		int x = (size.width - fontMetrics.stringWidth(aString)) / 2 + shift;	//left edge
		// Half the height plus half the ascent centres the capitals: height 24 and ascent 12 give
		// a baseline of 18.
		int y = (size.height + fontMetrics.getAscent()) / 2 + shift;	//baseline
		aGraphics.setColor(Color.black);
		aGraphics.drawString(aString, x, y);
	}
}
/** Answer the size of aVisual plus the border on each side.
*/
public static Dimension _PreferredSizeOf_(Object aVisual) {
	Dimension size;
	if (aVisual instanceof Image) {
		Image anImage = (Image) aVisual;
		size = new Dimension(anImage.getWidth(null), anImage.getHeight(null));
	} else {
		Point extent = SystemResourceSupport._getStringExtentFor_(aVisual.toString(), null);
		size = new Dimension(extent.x, extent.y);
	}
	size.width += 2 * _Border();
	size.height += 2 * _Border();
	return size;
}
	//========================= Displaying =====================
public void adjustSize() {
	// Only setSize here; the Swing twin must also set the preferred size for its layout.
	setSize(_PreferredSizeOf_(getModel().visual()));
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
	_DisplayOn_view_pressed_(aGraphics, this, false);
}
public void displayOn_(Graphics aGraphics) {
	// The controller sets the value on press and clears it on release, so the face follows the
	// mouse button.
	if (getModel().value()) {
		displayTrueOn_(aGraphics);
	} else {
		displayFalseOn_(aGraphics);
	}
}
public void displayTrueOn_(Graphics aGraphics) {
	_DisplayOn_view_pressed_(aGraphics, this, true);
}
public IsrButtonModel getModel() {
	return (IsrButtonModel) model();
}
public void setModel(IsrButtonModel aModel) {
	model_(aModel);
}
}
