/*
 * Replaces the sra.smalltalk library interface StView: a small stand-in written from its callers.
 */
package sra.smalltalk;

/**
 * A view shows a model and is one of its dependents.
 */
public interface StView {
	public StModel model();
	public void model_(StModel aModel);
	public void update_(DependentEvent evt);
}
