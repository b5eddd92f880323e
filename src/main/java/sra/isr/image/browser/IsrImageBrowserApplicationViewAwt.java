/*
 * AWT application panel that hosts an IsrImageBrowserViewAwt inside a ScrollPane and keeps that
 * inner view on the same IsrImageBrowser model as the panel itself.
 */
package sra.isr.image.browser;

public class IsrImageBrowserApplicationViewAwt extends sra.smalltalk.StViewPanel implements IsrImageBrowserApplicationView {
	protected IsrImageBrowserViewAwt imageBrowserView;
	
	public IsrImageBrowserApplicationViewAwt() {
		super();
	}
	protected void buildComponent() {
		this.setLayout(new java.awt.BorderLayout());
		// The inner view casts its parent to ScrollPane to measure the viewport, so it has to be
		// added to one.
		java.awt.ScrollPane scrollPane = new java.awt.ScrollPane(java.awt.ScrollPane.SCROLLBARS_AS_NEEDED);
		scrollPane.setSize(335, 230);
		imageBrowserView = new IsrImageBrowserViewAwt();
		imageBrowserView.model_(this.getModel());
		scrollPane.add(imageBrowserView);
		this.add(scrollPane, java.awt.BorderLayout.CENTER);
	}
	protected sra.smalltalk.StModel defaultModel() {
		return new IsrImageBrowser();
	}
	public IsrImageBrowser getModel() {
		return (IsrImageBrowser)this.model();
	}
	protected void rebuildComponent(sra.smalltalk.StModel oldModel, sra.smalltalk.StModel newModel) {
		IsrImageBrowser model = (IsrImageBrowser)this.model();
		// Points the inner view at the newly set model so the panel and the grid stay on the same
		// browser.
		imageBrowserView.model_(model);
	}
	public void setModel(IsrImageBrowser aModel) {
		this.model_(aModel);
	}
}
