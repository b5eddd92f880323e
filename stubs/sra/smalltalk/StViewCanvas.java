/*
 * Replaces the sra.smalltalk library class StViewCanvas: a small stand-in written from its callers.
 */
package sra.smalltalk;

import java.awt.Graphics;
import java.awt.Canvas;

/**
 * A view on a java.awt.Canvas: the constructor builds the component, painting displays the model.
 */
public class StViewCanvas extends Canvas implements StView {
	protected StModel model;

	public StViewCanvas() {
		super();
		this.buildComponent();
	}

	public static StSymbol $(String aString) {
		return StObject.$(aString);
	}

	protected void buildComponent() {
	}

	protected void rebuildComponent(StModel oldModel, StModel newModel) {
	}

	protected StModel defaultModel() {
		return null;
	}

	/**
	 * The first call without a model takes the default one.
	 */
	public StModel model() {
		if (model == null) {
			model = this.defaultModel();
			if (model != null) model.addDependent_(this);
		}
		return model;
	}

	public void model_(StModel aModel) {
		StModel oldModel = model;
		if (oldModel != null) oldModel.removeDependent_(this);
		model = aModel;
		if (aModel != null) aModel.addDependent_(this);
		this.rebuildComponent(oldModel, aModel);
	}

	public void displayOn_(Graphics aGraphics) {
	}

	public void paint(Graphics aGraphics) {
		super.paint(aGraphics);
		this.displayOn_(aGraphics);
	}

	public void update_(DependentEvent evt) {
		this.repaint();
	}
}
