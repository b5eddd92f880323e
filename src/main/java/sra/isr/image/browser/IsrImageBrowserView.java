/*
 * Contract shared by the thumbnail grid views: drawing a cell by image index, mapping a point to
 * an index, and showing the popup menu at a point.
 */
package sra.isr.image.browser;

public interface IsrImageBrowserView extends sra.smalltalk.StView  {
	public void displayImageAt_on_clip_(
		int anInteger, java.awt.Graphics graphicsContext, java.awt.Rectangle aRectangle);
	public void displayOn_imageAt_clippingBox_(
		java.awt.Graphics graphicsContext, int index, java.awt.Rectangle box);
	public IsrImageBrowser getModel();
	public void setModel(IsrImageBrowser aModel);
	public void showPopupMenu(java.awt.Point aPoint);
	public int whichIndex_(java.awt.Point aPoint);
}
