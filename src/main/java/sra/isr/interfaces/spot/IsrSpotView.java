/*
 * View contract for the spot model: drawing the XY display and the plate, giving the plate's
 * rectangle, and getting or setting the model.
 */
package sra.isr.interfaces.spot;

import java.awt.Graphics;
import java.awt.Rectangle;

import sra.smalltalk.StView;

public interface IsrSpotView extends StView {
	public void displayXYOn_(java.awt.Graphics g);

	public void displayPlateOn_(Graphics g);

	public Rectangle plateArea();

	public IsrSpotModel getModel();

	public void setModel(IsrSpotModel model);

}
