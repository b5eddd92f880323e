package sra.isr.interfaces.colors;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DecimalFormat;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewCanvas;

/** An AWT view of 230 by 125 on a color choice: the plate for the current hue with a mark at xy,
* the bar for the current saturation beside it with a mark at z, and the three values as text.
*/
public class IsrColorChoiceViewAwt extends StViewCanvas implements IsrColorChoiceView {
	// Set in buildComponent, so it takes no initialiser.
	protected IsrColorChoiceController controller;

	//========================= Service Support=====================
/** Draw aView on aGraphics; the Swing view draws itself through this too.
*/
public static void _DisplayOn_view_(Graphics aGraphics, IsrColorChoiceView aView) {
	IsrColorChoiceModel model = aView.getModel();
	Rectangle box = aView.plateArea();
	aGraphics.drawImage(model.plate().image(), box.x, box.y, (Component) aView);
	// The mark may stick out to the right; the bar drawn next covers that part.
	int x = box.x + (int) Math.round(model.saturation() * (box.width - 1));
	// This scales by the size less one, as the controller does, so the mark centres on the clicked
	// pixel; brightness 1 is the top row.
	int y = box.y + (int) Math.round((1.0 - model.brightness()) * (box.height - 1));
	aGraphics.setColor(Color.black);
	// A black ring outside a white one keeps the mark visible on both light and dark parts of the
	// plate.
	aGraphics.drawOval(x - 4, y - 4, 8, 8);
	aGraphics.setColor(Color.white);
	aGraphics.drawOval(x - 3, y - 3, 6, 6);
	box = aView.barArea();
	aGraphics.drawImage(model.bar().image(), box.x, box.y, (Component) aView);
	// A line across the bar and an arrow beside it point at the hue.
	x = box.x + box.width;
	// Hue 1 sits on the top row and 0 on the bottom; the arrow points left from just right of the
	// bar.
	y = box.y + (int) Math.round((1.0 - model.hue()) * (box.height - 1));
	aGraphics.setColor(Color.black);
	aGraphics.drawLine(box.x, y, x - 1, y);
	aGraphics.fillPolygon(new int[] {x + 1, x + 6, x + 6}, new int[] {y, y - 4, y + 4}, 3);
	_DrawString_in_on_(aView.hueString(), aView.hueArea(), aGraphics);
	_DrawString_in_on_(aView.saturationString(), aView.saturationArea(), aGraphics);
	_DrawString_in_on_(aView.brightnessString(), aView.brightnessArea(), aGraphics);
}
protected static void _DrawString_in_on_(String aString, Rectangle box, Graphics aGraphics) {
	int ascent = aGraphics.getFontMetrics().getAscent();
	// This baseline centres the text: a box at y 35, 20 high, with ascent 12 gives 51.
	aGraphics.drawString(aString, box.x, box.y + (box.height + ascent) / 2);
}
/** Answer aLabel with aDouble in two decimals, as "Hue 0.50".
*/
public static String _String_value_(String aLabel, double aDouble) {
	// DecimalFormat rounds half-even with the default locale's symbols, so 0.125 gives "0.12" and
	// some locales print a comma.
	return aLabel + " " + new DecimalFormat("0.00").format(aDouble);
}
	//========================= Accessing =====================
/** The bar stands _Gap() to the right of the plate; the Swing view lays itself out the same.
*/
public static Rectangle _BarArea() {
	Rectangle plate = _PlateArea();
	Rectangle box = IsrColorChoiceModel._barArea();
	box.translate(plate.x + plate.width + IsrColorChoiceModel._Gap(), plate.y);
	return box;
}
public static Rectangle _PlateArea() {
	Rectangle box = IsrColorChoiceModel._plateArea();
	box.translate(10, 10);
	return box;
}
/** Answer the area of the text line at index (0 hue, 1 saturation, 2 brightness).
*/
public static Rectangle _TextArea_(int index) {
	// Lines at y 10, 35 and 60, each 20 high, ending at x 226 inside the 230 width.
	return new Rectangle(140, 10 + 25 * index, 86, 20);
}
public Rectangle barArea() {
	return _BarArea();
}
public Rectangle brightnessArea() {
	return _TextArea_(2);
}
public String brightnessString() {
	return _String_value_("Bright.", getModel().brightness());
}
protected void buildComponent() {
	controller = this.defaultController();
	controller.view_(this);
	setSize(230, 125);
}
protected IsrColorChoiceController defaultController() {
	return new IsrColorChoiceController();
}
protected StModel defaultModel() {
	return new IsrColorChoiceSBH();
}
public void displayOn_(Graphics aGraphics) {
	_DisplayOn_view_(aGraphics, this);
}
public IsrColorChoiceModel getModel() {
	return (IsrColorChoiceModel) model();
}
public Rectangle hueArea() {
	return _TextArea_(0);
}
public String hueString() {
	return _String_value_("Hue", getModel().hue());
}
public Rectangle plateArea() {
	return _PlateArea();
}
public Rectangle saturationArea() {
	return _TextArea_(1);
}
public String saturationString() {
	return _String_value_("Sat.", getModel().saturation());
}
public void setModel(IsrColorChoiceModel aModel) {
	model_(aModel);
}
}
