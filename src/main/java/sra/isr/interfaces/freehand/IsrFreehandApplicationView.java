/*
 * View contract for the freehand application window, bound to one IsrFreehandModel.
 */
package sra.isr.interfaces.freehand;

import sra.smalltalk.StView;

public interface IsrFreehandApplicationView extends StView {

	public IsrFreehandModel getModel();
	public void setModel(IsrFreehandModel aModel);


}
