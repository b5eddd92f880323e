/*
 * Contract for a component that draws a freehand model's plate and reports where the plate sits.
 */
package sra.isr.interfaces.freehand;

import java.awt.Graphics;
import java.awt.Rectangle;

import sra.smalltalk.StView;

public interface IsrFreehandView extends StView
{
	public void displayPlateOn_(Graphics aGraphics);
	public IsrFreehandModel getModel();
	public Rectangle plateArea();
	public void setModel(IsrFreehandModel aModel);
}
