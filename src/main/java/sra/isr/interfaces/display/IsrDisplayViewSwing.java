/*
 * Swing panel that draws its model's visual object. An image is stretched to the panel when
 * resizable and centered otherwise. Any other object is drawn as centered black text from its
 * string form. adjustSize sizes the panel to the image or text extent. A "visual" notice from the
 * model triggers a repaint and a property change event.
 */
package sra.isr.interfaces.display;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import sra.smalltalk.DependentEvent;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewJPanel;
import sra.smalltalk.SystemResourceSupport;

public class IsrDisplayViewSwing extends StViewJPanel implements
IsrDisplayView {
	protected boolean resizable;
/**
 * Width and height come from the image itself, which answers -1 while they are still unknown.
 */
protected Dimension _getPreferredSizeOf(Object anObject) {
	if (anObject instanceof Image) {
		Image anImage = (Image) anObject;
		return new Dimension(
			anImage.getWidth(null),
			anImage.getHeight(null));
	} else {
		String aString;
		if (anObject instanceof String) {
			aString = (String) anObject;
		} else {
			aString = anObject.toString();
		}
		Point extent = 
			SystemResourceSupport._getStringExtentFor_(aString,null);	
		return new Dimension(extent.x,extent.y);
	}
}
public void adjustSize() {
	Dimension size = _getPreferredSizeOf(getModel().visual());
	setPreferredSize(size);	// preferred size for the layout manager
	setSize(size);	// sets actual content size
}
	/**
	  *  Create and answer this event handler's model.
	  *  @return a new IsrDisplayModel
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
			// A 200-wide panel and a 100-wide image give x = 50. An image larger than the panel
			// gets a negative offset, so both sides are cut off.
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
		// Adding the ascent before halving centers the text's ascent vertically: height 100 and
		// ascent 12 give baseline 56.
		FontMetrics fontMetrics = aGraphics.getFontMetrics();
		int x = (getSize().width-fontMetrics.stringWidth(aString))/2;	//left edge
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
	// The cast fails if a model of another class was attached.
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
	/**
	 * Old and new values let listeners see the change, and equal values fire no event.
	 */
	public void setResizable(boolean newValue) {
		boolean oldValue = resizable;
		resizable = newValue;
		repaint();
		firePropertyChange("resizable", new Boolean(oldValue), new Boolean(newValue));
	}
	public void setVisual(Object anObject) {
		getModel().visual_(anObject);
	}
	public void update_(DependentEvent evt) {
		// Aspects are compared by identity, which relies on $ answering the same object for the
		// same name. Other aspects go to the superclass.
		if (evt.getAspect() == $("visual")) {
			repaint();
			// A null old value makes the event fire even when the visual is unchanged.
			firePropertyChange("visual", null, getVisual());
		} else {
			super.update_(evt);
		}
	}
}
