package sra.isr.interfaces.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import sra.smalltalk.DependentEvent;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewCanvas;
import sra.smalltalk.SystemResourceSupport;

/** An IsrDisplayModel allows the view (observer)
* to have its visual characteristics changed so that a minimum
* number of repaint events is triggered.
* 
* Images are stretched to the view's size if resizable and
* centered if not resizable.  Text is centered.
* Displays can change properties selectively.  For example, one display can
* be maximum size while another is fixed size.
*/

public class IsrDisplayViewAwt extends StViewCanvas implements IsrDisplayView {
	private boolean resizable;
/**
  *  Create and initialize a new instance.
  */
public IsrDisplayViewAwt() {
	super();
}
	//========================= Service Support=====================
protected Dimension _getPreferredSizeOf(Object anObject) {
	if (anObject instanceof Image) {
		Image anImage = (Image) anObject;
		// The sizes are -1 while the image is still loading, because no observer is passed.
		return new Dimension(
			anImage.getWidth(null),
			anImage.getHeight(null));
	} else {
		String aString;
		if (anObject instanceof String) {
			aString = (String) anObject;
		} else {
			// Any non-image, non-string visual is shown as its toString text.
			aString = anObject.toString();
		}
		Point extent = 
			SystemResourceSupport._getStringExtentFor_(aString,null);
		return new Dimension(extent.x,extent.y);
	}
}
public void adjustSize() {
	setSize(_getPreferredSizeOf(getModel().visual()));
}

/**
  *	Create and answer this event handler's model.
  *	@return a new IsrDisplayModel
  */
protected StModel defaultModel() {
	return new IsrDisplayModel();
}
public void displayOn_(Graphics aGraphics) {
	Object displayObject = getModel().visual();
	if (displayObject instanceof Image) {
		Image anImage = (Image) displayObject;
		if (isResizable()) {
			aGraphics.drawImage(anImage, 0, 0, getSize().width, getSize().height, null);
		}
		else {
			// When the view is smaller than the image, the offset goes negative and the image is
			// cropped evenly on both sides.
			int x = (getSize().width-anImage.getWidth(null)) / 2;
			int y = (getSize().height-anImage.getHeight(null)) / 2;
			aGraphics.drawImage(anImage, x, y, null);
		}
	} else {
		String aString;
		if (displayObject instanceof String) {
			aString = (String) displayObject;
		} else {
			aString = displayObject.toString();
		}
		FontMetrics fontMetrics = aGraphics.getFontMetrics();
		int x = (getSize().width-fontMetrics.stringWidth(aString))/2;	//left edge
		// Adding the ascent to the height and halving places the baseline so the text sits roughly
		// centered vertically.
		int y = (getSize().height+fontMetrics.getAscent())/2;	//baseline
		aGraphics.setColor(Color.black);
		aGraphics.drawString(aString,x,y);	
	}
}
/**
  *  Answer this event handler's model, casted as an IsrDisplayModel.
  *  @return the cast model
  */
public IsrDisplayModel getModel() {
	return (IsrDisplayModel) model();
}
public Object getVisual() {
	return getModel().visual();
}
public boolean isResizable() {
	return resizable;
}
/**
  *  Set this event handler's model to aModel.
  *  @param aModel the model that will control this handler's state
  */
public void setModel(IsrDisplayModel aModel) {
	model_(aModel);
}
public void setResizable(boolean newValue) {
	boolean oldValue = resizable;
	resizable = newValue;
	repaint();
	// Listeners are notified even when the value does not change, and repaint is requested before
	// they are told.
	firePropertyChange("resizable", new Boolean(oldValue), new Boolean(newValue));
}
public void setVisual(Object anObject) {
	getModel().visual_(anObject);
}
public void update_(DependentEvent evt) {
	// Identity comparison assumes $ answers one shared instance for each name.
	if (evt.getAspect() == $("visual")) {
		repaint();
		// The old value is null, so listeners are always notified even when the visual is the
		// same.
		firePropertyChange("visual", null, getVisual());
	} else {
		super.update_(evt);
	}
}
}
