/*
 * Contract for the application-level browser panel: typed get and set of its IsrImageBrowser
 * model.
 */
package sra.isr.image.browser;

public interface IsrImageBrowserApplicationView extends sra.smalltalk.StView  {
	public IsrImageBrowser getModel();
	public void setModel(IsrImageBrowser aModel);
}
