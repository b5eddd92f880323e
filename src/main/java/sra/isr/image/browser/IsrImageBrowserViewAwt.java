/*
 * AWT canvas that draws the model's image objects as a grid of equal cells inside a ScrollPane.
 * columns and rows set the layout, and loop_ walks the cells in row-major order for full painting,
 * partial redraws and hit testing, so all three share one cell order. Painting goes through an
 * off-screen image cached by size: displayOn_ rebuilds it only when the size changes, while
 * update_ either repaints selected cells into it or clears offScreenSize to force a rebuild.
 * buildComponent creates a controller and gives it this view.
 */
package sra.isr.image.browser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.util.Vector;

import sra.isr.image.objects.IsrImageObject;
import sra.isr.image.support.IsrImageProcessor;
import sra.smalltalk.StViewCanvas;

public class IsrImageBrowserViewAwt extends sra.smalltalk.StViewCanvas implements IsrImageBrowserView {
	protected IsrImageBrowserController controller;
	protected java.awt.PopupMenu popupMenu;
	protected Image offScreenImage;
	protected Graphics offScreenGraphics;
	/**
	 * The size the off-screen image was drawn for; null forces the next displayOn_ to rebuild the
	 * buffer.
	 */
	protected Dimension offScreenSize;

	public IsrImageBrowserViewAwt() {
		super();
	}
	protected void buildComponent() {
		this.controller = this.defaultController();
		controller.view_(this);
	}
	public java.awt.Point cellExtent() {
		int size = IsrImageObject.DefaultSize();
		// Adds one pixel on each side of the default icon size, so an icon size s gives cells of
		// (s + 2) by (s + 2).
		return new java.awt.Point(size + 2, size + 2);
	}
	public int columns() {
		// Fits as many whole cells as the viewport width allows, but never fewer than one, which
		// keeps rows() from dividing by zero: a 335-pixel width with 66-pixel cells gives 5
		// columns.
		return Math.max(this.displayExtent().width / this.cellExtent().x, 1);
	}
	protected IsrImageBrowserController defaultController() {
		return new IsrImageBrowserController();
	}
	protected sra.smalltalk.StModel defaultModel() {
		return new IsrImageBrowser();
	}
	public java.awt.Dimension displayExtent() {
		// Requires the parent to be a java.awt.ScrollPane; any other parent makes this cast throw
		// ClassCastException.
		java.awt.ScrollPane scrollPane = (java.awt.ScrollPane)this.getParent();
		return scrollPane.getViewportSize();
	}
	public void displayImageAt_on_clip_(int anInteger, Graphics graphicsContext, Rectangle aRectangle) {
		sra.smalltalk.StImage image = 
			this.images()[anInteger].iconImage();
		Rectangle box = this.images()[anInteger].iconArea();
		// Centres the icon in the cell: a 66-pixel-wide cell holding a 40-pixel icon gives an x
		// offset of 33 - 20 = 13.
		Point offset =
			new Point((aRectangle.width / 2) - (image.width() / 2), (aRectangle.height / 2) - (image.height() / 2));
		Point origin = new Point(aRectangle.x + offset.x, aRectangle.y + offset.y);
		MediaTracker mt = new MediaTracker(this);
		mt.addImage(image.image(), 0);
		graphicsContext.drawImage(image.image(), origin.x, origin.y, this);
		// Moves the icon area to the icon's origin and shrinks it by one, because drawRect covers
		// width + 1 by height + 1 pixels.
		box = new Rectangle(box.x + origin.x, box.y + origin.y, box.width - 1, box.height - 1);
		graphicsContext.setColor(Color.black);
		graphicsContext.drawRect(box.x, box.y, box.width, box.height);
		if (this.indexFlag()) {
			// Moves the baseline down by the font ascent so the top of the label sits one pixel
			// inside the cell corner.
			origin = new Point(aRectangle.x + 1, aRectangle.y + 1);
			String text = Integer.toString(anInteger);
			FontMetrics fontMetrics = graphicsContext.getFontMetrics();
			int height = fontMetrics.getAscent();
			origin.translate(0, height);
			graphicsContext.setColor(Color.white);
			// Draws the number in white at each offset from EightPoints and then in black on top,
			// giving an outlined label that stays readable over the icon.
			Point[] points = IsrImageProcessor.EightPoints();
			for (int i = 0; i < points.length; i++)
				graphicsContext.drawString(text, origin.x + points[i].x, origin.y + points[i].y);
			graphicsContext.setColor(Color.black);
			graphicsContext.drawString(text, origin.x, origin.y);
		}
	}
	public void displayOn_(java.awt.Graphics aGraphics) {
		java.awt.Dimension size = this.getSize();
		// Dimension.equals is false against a null offScreenSize, so both the first call and any
		// invalidation rebuild the buffer; otherwise the cached image is copied unchanged.
		if (!size.equals(offScreenSize)) {
			// Releases the old buffer before one of the current size replaces it.
			if (offScreenGraphics != null) offScreenGraphics.dispose();
			if (offScreenImage != null) offScreenImage.flush();
			offScreenImage = createImage(size.width, size.height);
			offScreenGraphics = offScreenImage.getGraphics();
			final IsrImageBrowserViewAwt self = this;
			// Paints every cell of the grid, including the empty cells at the end of the last row.
			this.loop_(new sra.smalltalk.StBlockClosure() {
				public Object value_value_(Object boxObject, Object indexObject) {
					Rectangle box = (Rectangle)boxObject;
					int index = ((Integer)indexObject).intValue();
					self.displayOn_imageAt_clippingBox_(offScreenGraphics, index, box);
					return null;
				}
			});
			offScreenSize = size;
		}
		aGraphics.drawImage(offScreenImage, 0, 0, this);
	}
	public void displayOn_imageAt_clippingBox_(Graphics graphicsContext, int index, Rectangle box) {
		// Selected cells get a red background and all others very light gray.
		if (this.selectedIndexes().contains(new Integer(index))) {
			graphicsContext.setColor(Color.red);
			graphicsContext.fillRect(box.x, box.y, box.width, box.height);
		} else {
			graphicsContext.setColor(sra.smalltalk.StColorValue.VeryLightGray);
			graphicsContext.fillRect(box.x, box.y, box.width, box.height);
		}
		// Cells past the last image are padding in the final row and get only the background.
		if (index < this.imagesSize())
			this.displayImageAt_on_clip_(index, graphicsContext, box);
	}
	protected void finalize() throws Throwable {
		// Frees the off-screen buffer's native resources when the view is collected.
		if (offScreenGraphics != null) {
			offScreenGraphics.dispose();
			offScreenGraphics = null;
		}
		if (offScreenImage != null) {
			offScreenImage.flush();
			offScreenImage = null;
		}
	}
	public IsrImageBrowser getModel() {
		return (IsrImageBrowser)this.model();
	}
	public IsrImageObject[] images() {
		return this.getModel().imageObjects();
	}
	public int imagesSize() {
		return this.images().length;
	}
	public boolean indexFlag() {
		return this.getModel().indexFlag();
	}
	// Walks the grid cells row by row, stopping at the first non-null block result.
	private Object loop_(sra.smalltalk.StBlockClosure aBlock) {
		// One Rectangle is moved in place and passed to every block call, so a block must copy it
		// to keep it.
		java.awt.Rectangle cell = new java.awt.Rectangle(0, 0, this.cellExtent().x, this.cellExtent().y);
		// index counts cells in row-major order, index = row * columns + column; rows() and
		// columns() are read again on every pass.
		for (int row = 0, index = 0; row < this.rows(); row++) {
			for (int column = 0; column < this.columns(); column++) {
				Object result = aBlock.value_value_(cell, new Integer(index));
				if (result != null) return result;
				cell.translate(cell.width, 0);
				index++;
			}
			// Moves back to the left edge by one full row of cells and down by one cell height.
			cell.translate(0 - (cell.width * this.columns()), cell.height);
		}
		return null;
	}
	public java.awt.Dimension preferredSize() {
		// Sized to the whole grid; because columns follow the viewport width, more images make the
		// view grow downward.
		return new java.awt.Dimension(this.columns() * this.cellExtent().x, this.rows() * this.cellExtent().y);
	}
	protected void rebuildComponent(sra.smalltalk.StModel oldModel, sra.smalltalk.StModel newModel) {
		if (popupMenu != null) this.remove(popupMenu);
		// Rebuilds the popup from the new model's "ImageBrowserMenu" entry, removing the old popup
		// first so only one stays attached.
		sra.smalltalk.StMenuModel menuModel = ((IsrImageBrowser)newModel).defaultMenu();
		if (menuModel != null) {
			sra.smalltalk.StMenu editMenu =
				(sra.smalltalk.StMenu)menuModel.getItem("ImageBrowserMenu");
			popupMenu = sra.smalltalk.StMenuViewForAwt.CreatePopupMenu(editMenu);
			this.add(popupMenu);
		}
	}
	public int rows() {
		int columns = this.columns();
		// Ceiling division: 7 images in 3 columns give 2 full rows plus 1 for the remainder, so 3
		// rows; no images give 0 rows.
		int rows = this.imagesSize() / columns;
		if (this.imagesSize() % columns != 0) rows = rows + 1;
		return rows;
	}
	public Vector selectedIndexes() {
		return this.getModel().selectedIndexes();
	}
	public void setModel(IsrImageBrowser aModel) {
		this.model_(aModel);
	}
	public void showPopupMenu(Point aPoint) {
		if (popupMenu != null) {
			IsrImageBrowser browser = this.getModel();
			// Items 2 and 3 are enabled only when something is selected, so the menu must hold at
			// least four items.
			if (browser.selectedIndexes().size() == 0) {
				popupMenu.getItem(2).setEnabled(false);
				popupMenu.getItem(3).setEnabled(false);
			} else {
				popupMenu.getItem(2).setEnabled(true);
				popupMenu.getItem(3).setEnabled(true);
			}
			popupMenu.show(this, aPoint.x, aPoint.y);
		} 
	}
	public void update_(final sra.smalltalk.DependentEvent evt) {
		// Updates are ignored while the view is not showing.
		if (!this.isShowing()) return;
		// Aspects are matched by identity against the symbols from StViewCanvas.$.
		if (evt.getAspect() == StViewCanvas.$("selectedIndexes")) {
			// On a selection change only the cells named in the parameter, a Vector of Integer
			// indexes, are repainted into the buffer, which is then copied straight to the screen
			// without a repaint.
			final Vector indexCollection = (Vector)evt.getParameter();
			final IsrImageBrowserViewAwt self = this;
			offScreenGraphics.clipRect(0, 0, this.getBounds().width, this.getBounds().height);
			this.loop_(new sra.smalltalk.StBlockClosure() {
				public Object value_value_(Object boxObject, Object indexObject) {
					Rectangle box = (Rectangle)boxObject;
					Integer index = (Integer)indexObject;
					if (indexCollection.contains(index))
						self.displayOn_imageAt_clippingBox_(offScreenGraphics, index.intValue(), box);
					return null;
				}
			});
			java.awt.Graphics graphics = this.getGraphics();
			graphics.drawImage(offScreenImage, 0, 0, this);									// Draw updated image!
			graphics.dispose();
		} else if (evt.getAspect() == StViewCanvas.$("imageObjects")) {
			// New image objects reset the scroll position to the top and drop the cached buffer,
			// so the whole grid is redrawn.
			java.awt.ScrollPane scrollPane = (ScrollPane)this.getParent();
			scrollPane.setScrollPosition(0, 0);			// Scroll to the top
			offScreenSize = null;
			this.repaint();
		} else {
			// Any other aspect also forces a full rebuild on the next paint.
			offScreenSize = null;
			this.repaint();
		}
	}
	public IsrImageObject whichImage_(java.awt.Point aPoint) {
		int index = this.whichIndex_(aPoint);
		// -1 means the point is not on an image, which is reported as null.
		if (index == -1) return null;
		return this.images()[index];
	}
	public int whichIndex_(final java.awt.Point aPoint) {
		final IsrImageBrowserViewAwt self = this;
		// Hit test in which the first cell containing the point stops the walk. A hit is wrapped
		// in StValueHolder because a null result means keep looking, and a padding cell stops the
		// walk with -1.
		Object result = this.loop_(new sra.smalltalk.StBlockClosure() {
			public Object value_value_(Object boxObject, Object indexObject) {
				Rectangle box = (Rectangle)boxObject;
				int index = ((Integer)indexObject).intValue();
				if (box.contains(aPoint))
					if (index < self.imagesSize())
						return new sra.smalltalk.StValueHolder(index);
					else
						return new sra.smalltalk.StValueHolder(-1);
				else
					return null;
			}
		});
		// Points outside every cell also give -1. Example: 66-pixel cells and 5 columns put (140,
		// 70) in column 2 of row 1, which is index 7.
		if (result != null) return ((sra.smalltalk.StValueHolder)result)._intValue();
		return -1;
	}
}
