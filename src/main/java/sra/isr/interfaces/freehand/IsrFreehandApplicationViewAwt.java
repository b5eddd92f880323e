package sra.isr.interfaces.freehand;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;

import sra.smalltalk.StModel;
import sra.smalltalk.StViewPanel;

/**
 * AWT panel: a column of the model's buttons at the left of the plate view, both on this panel's
 * model.
 */
public class IsrFreehandApplicationViewAwt extends StViewPanel implements IsrFreehandApplicationView {

	protected IsrFreehandViewAwt freehandView;
	protected Panel buttonPanel;

public IsrFreehandApplicationViewAwt() {
	super();
}
/**
 * The plate view and the buttons get this panel's model at once, so a bare panel is already an
 * editor.
 */
protected void buildComponent() {
	this.setLayout(new BorderLayout());
	// One column with as many rows as there are buttons.
	buttonPanel = new Panel(new GridLayout(0,1));
	Panel column = new Panel(new BorderLayout());
	// In the north of a border layout the buttons keep their own height and do not stretch down
	// the window.
	column.add(buttonPanel,BorderLayout.NORTH);
	this.add(column,BorderLayout.WEST);
	freehandView = new IsrFreehandViewAwt();
	this.add(freehandView,BorderLayout.CENTER);
	this.rebuildComponent(null,this.getModel());
}
protected StModel defaultModel() {
	return new IsrFreehandModel();
}
public IsrFreehandModel getModel() {
	return (IsrFreehandModel) this.model();
}
/**
 * Hands the model on to the plate view, sizes it to the plate with its 10-pixel margin, and puts
 * in the model's own buttons in place of the old ones.
 */
protected void rebuildComponent(StModel oldModel, StModel newModel) {
	// Reads the model from the panel, not from the arguments.
	IsrFreehandModel model = this.getModel();
	freehandView.setModel(model);
	Image plate = model.plate();
	// Ten pixels on each side: a 200 by 150 plate asks for 220 by 170.
	freehandView.setPreferredSize(new Dimension(plate.getWidth(null) + 20,plate.getHeight(null) + 20));
	// Emptied first so a new model's buttons replace the old ones rather than being added to them.
	buttonPanel.removeAll();
	buttonPanel.add((Component) model.brushButton().defaultView());
	buttonPanel.add((Component) model.colorButton().defaultView());
	buttonPanel.add((Component) model.eraserButton().defaultView());
	buttonPanel.add((Component) model.scissorsButton().defaultView());
	buttonPanel.add((Component) model.spuitButton().defaultView());
	this.validate();
}
public void setModel(IsrFreehandModel aModel) {
	this.model_(aModel);
}
}
