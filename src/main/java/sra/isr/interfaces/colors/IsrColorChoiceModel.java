/*
 * Holds a color as hue, saturation and brightness that each subclass stores its own way, plus a
 * point xy and a scalar z that pick one precomputed bar image and one plate image for a view to
 * draw. _Request_ puts the model's default view in a modal dialog with OK and Cancel buttons and
 * waits until the dialog closes. It returns the color only if OK set the accepted flag. Setting xy
 * or z notifies dependents with the aspect "xy" or "z". Subclasses supply the HSB accessors,
 * color_, and the bar and plate arrays.
 */
package sra.isr.interfaces.colors;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Rectangle;
import java.util.Vector;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StBlockValue;
import sra.smalltalk.StImage;
import sra.smalltalk.StObject;
import sra.smalltalk.StView;

/** A ColorChoiceModel generalizes the doubles, hue, saturation, and brightness alone
for convenience of specialized instances.  The array of images eliminates the need for
computation to be invoked by the view in either AWT or Swing.
*/
public abstract class IsrColorChoiceModel extends StApplicationModel {
	/**
	 * Only xy.x() is read here: scaled by the bars array length to pick a bar image, so it must
	 * lie in 0..1.
	 */
	private Isr2dPoint xy = new Isr2dPoint(0.0, 0.0);
	/**
	 * Fraction in 0..1 that plate() scales into an index of the plates array.
	 */
	private double z = 0.0;
	/**
	 * Set true only by accept(); cancel() leaves it as is, and _Request_ reads it after the dialog
	 * closes.
	 */
	private boolean accepted = false;

	//========================= Instance Creation =====================
public IsrColorChoiceModel() {
	// Runs the subclass's color_ during construction, so each model starts at white.
	color_(Color.white);
}
	//========================= Service Support=====================
public static Rectangle _barArea() {
	int width = 16;
	// Bar height is one pixel per interval, giving a 16 by 100 rectangle.
	int height = _Intervals();
	return new Rectangle(0, 0, width, height);
}
protected static int _Gap() {
	return 2;
}
protected static int _Intervals() {
	return 100;
}
/**
 * Both buttons dispose the dialog, which lets the blocking show() in _Request_ return. Only OK
 * marks the model accepted first.
 */
public Panel _okCancelButtons(final Dialog target) {
    Panel panel = new Panel();
    final IsrColorChoiceModel model = this;
    panel.add("West",new Button("OK"){
        public boolean action(Event evt, Object arg){
            model.accept();
            target.dispose();
            return true;}}
    );
    panel.add("East",new Button("Cancel"){
        public boolean action(Event evt, Object arg){
            model.cancel();
            target.dispose();
            return true;}}
    );
    return panel;
}
public static Rectangle _plateArea() {
	int width = _Intervals();
	int height = _Intervals();
	return new Rectangle(0, 0, width, height);
}
public static Color _Request_(Color colorValue,IsrColorChoiceModel model) {
	Frame parent = new Frame();
	// The cast needs both defaultView branches to produce an IsrColorChoiceView. The model is
	// attached here because defaultView does not attach it.
	final IsrColorChoiceView view = (IsrColorChoiceView) model.defaultView();
	view.setModel(model);
    model.color_(colorValue);
    Color result = null;
	// Modal dialog, so show() below blocks until a button disposes it.
	Dialog dialog = new Dialog(parent, "Color Choice",true);
    dialog.setResizable(false);
    ((Component) view).setBounds(0,0,230,125);
    dialog.add("Center",(Component) view);
    dialog.add("South",model._okCancelButtons(dialog));
    dialog.pack();
    try {
    	Thread.sleep(0);
    } catch (Exception e) {}
    dialog.pack();
    // Notifies dependents before showing so the view draws the color that was just set.
    model.changed();
    dialog.show();
    // The frame exists only to own the dialog and is dropped once the dialog has closed.
    parent.dispose();
    // Cancel or closing the window leaves accepted false, so the caller gets null.
    if (model.accepted) {
    	result = model.color();
   	}
	return result;
}
public void accept() {
	accepted = true;
}
public StImage bar() {
	StImage[] thisBars = bars();
	// With 101 bars and x = 0.5 the index is (int)(0.5 * 100) = 50, and x = 1.0 gives the last
	// bar, 100.
	int index = (int) (xy.x() * (thisBars.length-1));
	return thisBars[index];
}
protected abstract StImage[] bars();
public abstract double brightness();
public abstract void brightness_(double aBrightness);
public void cancel() {
}
public Color color() {
	// getHSBColor uses only the fractional part of hue, so subclasses should express hue on a 0..1
	// scale.
	return Color.getHSBColor(
			(float) hue(), 
			(float) saturation(), 
			(float) brightness());
	}
/** Abstract because each subclass sets its own color components
* from aColor.
*/
public abstract void color_(Color aColor);
/** Evaluate aBlock with this model as its argument.
*/
public StBlockValue compute_(StBlockClosure aBlock) {
	// The model itself is the block's only argument.
	StObject[] aArray={this};
	return StBlockValue.Block_arguments_(aBlock,aArray);
}
public static Vector ConstantNames() {
	// Builds a new Vector of 31 symbols on each call.
	Vector colorNames = new Vector();
	colorNames.addElement($("black"));
	colorNames.addElement($("blue"));
	colorNames.addElement($("brown"));
	colorNames.addElement($("chartreuse"));
	colorNames.addElement($("cyan"));
	colorNames.addElement($("darkCyan"));
	colorNames.addElement($("darkGray"));
	colorNames.addElement($("darkGreen"));
	colorNames.addElement($("darkMagenta"));
	colorNames.addElement($("darkRed"));
	colorNames.addElement($("olive"));
	colorNames.addElement($("gray"));
	colorNames.addElement($("green"));
	colorNames.addElement($("lightYellow"));
	colorNames.addElement($("lightGray"));
	colorNames.addElement($("magenta"));
	colorNames.addElement($("navy"));
	colorNames.addElement($("orange"));
	colorNames.addElement($("orchid"));
	colorNames.addElement($("paleGreen"));
	colorNames.addElement($("pink"));
	colorNames.addElement($("purple"));
	colorNames.addElement($("red"));
	colorNames.addElement($("royalBlue"));
	colorNames.addElement($("salmon"));
	colorNames.addElement($("lightCyan"));
	colorNames.addElement($("springGreen"));
	colorNames.addElement($("veryDarkGray"));
	colorNames.addElement($("veryLightGray"));
	colorNames.addElement($("white"));
	colorNames.addElement($("yellow"));
	return colorNames;
}
public StView defaultView() {
	// Mode 0 selects the AWT view. Any other mode creates the Swing view from its class name.
	if (StApplicationModel.GetDefaultViewMode() == 0) {
		return new IsrColorChoiceViewAwt();
	} else {
		return StApplicationModel.CreateView(
			"sra.isr.interfaces.colors.IsrColorChoiceViewSwing");
	}
}
public abstract double hue();
public abstract void hue_(double aHue);
public StImage plate() {
	StImage[] thisPlates = plates();
	int index = (int) (z * (thisPlates.length-1));
	return thisPlates[index];
}
public abstract StImage[] plates();
public abstract double saturation();
public abstract void saturation_(double aSaturation);
public Isr2dPoint xy() {
	return xy;
}
public void xy_(Isr2dPoint aPoint) {
	xy = aPoint;
	// The point is stored as passed, then dependents are told so they read the new value.
	changed_($("xy"));
}
public double z() {
	return z;
}
public void z_(double aDouble) {
	z = aDouble;
	changed_($("z"));
}
}
