/*
 * View interface for an area model that draws a plate and XY display within plateArea.
 */
package sra.isr.interfaces.area;

import java.awt.Graphics;
import java.awt.Rectangle;

import sra.smalltalk.StView;

public interface IsrAreaView extends StView {

public void displayPlateOn_(Graphics g);
public void displayXYOn_(Graphics g);
public IsrAreaModel getModel();
public Rectangle plateArea();
public void setModel(IsrAreaModel newModel);
}
