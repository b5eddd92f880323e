/*
 * Swing counterpart of the AWT application panel: it wraps an IsrImageBrowserViewSwing in a
 * JScrollPane and hands the panel's model to that view both when building and whenever the model
 * changes.
 */
package sra.isr.image.browser;

public class IsrImageBrowserApplicationViewSwing extends sra.smalltalk.StViewJPanel implements IsrImageBrowserApplicationView {
	protected IsrImageBrowserViewSwing imageBrowserView;
	
	public IsrImageBrowserApplicationViewSwing() {
		super();
	}
	protected void buildComponent() {
		this.setLayout(new java.awt.BorderLayout());
		imageBrowserView = new IsrImageBrowserViewSwing();
		imageBrowserView.model_(this.getModel());
		// Only vertical scrolling is offered; the horizontal scroll bar is never shown.
		javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(
			javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// Sets a preferred size rather than a fixed one, so the layout manager can still resize
		// the scroll pane.
		scrollPane.setPreferredSize(new java.awt.Dimension(335,230));
		scrollPane.setViewportView(imageBrowserView);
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
		// Keeps the inner view on the model just set on this panel.
		imageBrowserView.model_(model);
	}
	public void setModel(IsrImageBrowser aModel) {
		this.model_(aModel);
	}
}
