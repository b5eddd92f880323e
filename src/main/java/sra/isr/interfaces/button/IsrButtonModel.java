/*
 * Boolean button model holding a value, a display object, an action block and a repeat flag. The
 * setters for value and visual notify dependents through changed_ only when the new value differs,
 * so setting the same value again sends no update. The factories create an instance of a given
 * class reflectively, then set value, visual and action in that order. defaultView picks an AWT or
 * Swing view from the global view mode and sizes it to the model.
 */
package sra.isr.interfaces.button;

import java.awt.Image;

import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StObject;
import sra.smalltalk.StView;

public class IsrButtonModel extends StApplicationModel {

protected boolean buttonValue;
protected Object displayObject;
protected StBlockClosure buttonAction;
protected boolean repeatAction;
protected boolean checkButton;

public StBlockClosure action() {
	
	return (buttonAction);
}

public void action_(StBlockClosure value) {
	
	buttonAction = value;
}

public StView defaultView() {
	
	IsrButtonView newView;
	
	// Mode 0 selects the AWT view; any other mode loads the Swing view by class name.
	if (StApplicationModel.GetDefaultViewMode() == 0) {
		newView = new IsrButtonViewAwt();
	}
	else {
		newView = (IsrButtonView) StApplicationModel.CreateView("sra.isr.interfaces.button.IsrButtonViewSwing");
	}
	
	newView.model_(this);
	newView.adjustSize();

	return (newView);
}

public boolean repeatAction() {
	
	return (repeatAction);
}

public void repeatAction_(boolean value) {
	
	repeatAction = value;
}

public boolean value() {
	
	return (buttonValue);
}

public void value_(boolean value) {

	if (value != buttonValue) {
		buttonValue = value;
		changed_($("value"));
	}
}

public static IsrButtonModel Value_visual_action_(Class aClass, boolean value, Image visual, StBlockClosure action) {

	IsrButtonModel newModel = (IsrButtonModel) StObject._New(aClass);
	
	newModel.value_(value);
	newModel.visual_(visual);
	newModel.action_(action);

	return (newModel);
}

public static IsrButtonModel Value_visual_action_(Class aClass, boolean value, Object visual, StBlockClosure action) {

	IsrButtonModel newModel = (IsrButtonModel) StObject._New(aClass);
	
	newModel.value_(value);
	newModel.visual_(visual);
	newModel.action_(action);

	return (newModel);
}

public static final IsrButtonModel Value_visual_action_(boolean value, Image visual, StBlockClosure action) {

	return (IsrButtonModel.Value_visual_action_(IsrButtonModel.class, value, visual, action));
}

public static final IsrButtonModel Value_visual_action_(boolean value, Object visual, StBlockClosure action) {

	return (IsrButtonModel.Value_visual_action_(IsrButtonModel.class, value, visual, action));
}

public Object visual() {
	
	// A missing visual is replaced by an empty string, which also sends a visual change.
	if (displayObject == null) {
		visual_(new String());
	}
	return (displayObject);
}

public void visual_(Object value) {
	
	// This is an identity comparison, so an equal but distinct object still counts as a change.
	if (value != displayObject) {
		displayObject = value;
		changed_($("visual"));
	}
}
}
