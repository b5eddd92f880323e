package sra.isr.image.browser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JViewport;

import sra.isr.image.objects.IsrImageObject;
import sra.isr.image.support.IsrImageProcessor;
import sra.smalltalk.DependentEvent;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StColorValue;
import sra.smalltalk.StController;
import sra.smalltalk.StImage;
import sra.smalltalk.StMenu;
import sra.smalltalk.StMenuModel;
import sra.smalltalk.StMenuViewForSwing;
import sra.smalltalk.StModel;
import sra.smalltalk.StValueHolder;
import sra.smalltalk.StViewJPanel;

/**
	IsrImageBrowserViewSwing displays an array of IsrImageObjects as a grid of images.
	The images are displayed in selectable units
	called imageObjects.  Selection is indicated by outlining the selected
	imageObject in red.<br>
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	
*/

public class IsrImageBrowserViewSwing extends StViewJPanel implements IsrImageBrowserView {

	protected IsrImageBrowserController controller;
	protected JPopupMenu popupMenu; 
	protected Image offScreenImage;
	protected Graphics offScreenGraphics;
	protected Dimension offScreenSize;

/** 
	buildComponent() creates the controller and connects it to the view.
	
	@see  StView
	@see  StViewJPanel
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

protected void buildComponent() 
{
	controller = defaultController();
	controller.view_(this);
}

/**
	cellExtent() is the size (in pixels) of each low resolution image
	plus two additional pixels so that unselected images aren't too
	close together
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public Point cellExtent() 
{ 
	int size =  IsrImageObject.DefaultSize();
	return new Point(size + 2, size + 2);				//  account for image boxes
};

/**
	columns() is the number of imageObjects that can be displayed in the view
	horizontally.  It is based on the width of the view and the width of the cells.
	Always return at least 1.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
*/

public int columns() 
{ 
	// Clamped to 1 so rows() never divides by zero in a viewport narrower than one cell, e.g.
	// width 250 with 66-pixel cells gives 3.
	return Math.max(displayExtent().width / cellExtent().x, 1);
};

/** 
	defaultController() allocates and intializes the controller for the view.
	
	@see  StController
	@see  StViewJPanel
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

protected IsrImageBrowserController defaultController() { return new IsrImageBrowserController(); }; 

/** 
	defaultModel() allocates and intializes the model for the view.
	
	@see  StModel
	@see  StViewJPanel
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

protected StModel defaultModel() { return new IsrImageBrowser(); }; 

/**
	displayExtent() is size of the enclosing scrollpane
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public Dimension displayExtent() 
{
	// The panel must sit directly inside a JViewport, otherwise this cast throws.
	JViewport viewport = (JViewport) getParent();
	return viewport.getExtentSize();
};

/**
	displayImageAt_on_clip_() displays one of the images centered in the
	clipping box (aRectClip) with a box drawn around it, and numbers it
	when the index flag is set.
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public void displayImageAt_on_clip_(int anInteger, Graphics graphicsContext, Rectangle aRectClip) { 
	StImage image = images()[anInteger].iconImage();
	Rectangle box = images()[anInteger].iconArea();
	// Centers the image with integer halving, e.g. a 66-pixel clip and a 64-pixel image give an
	// offset of 33 - 32 = 1.
	Point offset = new Point(aRectClip.width / 2 - image.width() / 2, aRectClip.height / 2 - image.height() / 2);
	Point origin = new Point ( aRectClip.x + offset.x,  aRectClip.y + offset.y);
	MediaTracker mt = new MediaTracker(this);

	//  Register the image with the tracker and draw it
	mt.addImage(image.image(), 0);
	graphicsContext.drawImage(image.image(), origin.x, origin.y, this);
	
	//  Now draw the box
	box = new Rectangle(box.x + origin.x, box.y + origin.y, box.width - 1, box.height - 1);
	graphicsContext.setColor(Color.black);		
	graphicsContext.drawRect(box.x, box.y, box.width, box.height);
	
	//  Number it if the index flag is set
	if (indexFlag()) {
		origin = new Point ( aRectClip.x + 1,  aRectClip.y + 1);
			//  set up the font
		String text = Integer.toString(anInteger);
		FontMetrics fontMetrics = graphicsContext.getFontMetrics();
		int height = fontMetrics.getAscent();
		// drawString places text on its baseline, so the origin moves down by the ascent to keep
		// the digits inside the cell.
		origin.translate(0, height);			//  move text origin to the bottom
	
		// White copies are drawn at each offset first, then black on top; reversing the order
		// would hide the black text.
		graphicsContext.setColor(Color.white);	//  gives a border around text so that it can 
		Point[] points = IsrImageProcessor.EightPoints();		//  be easily distingushed
		for (int i = 0; i < points.length; i++) {
			graphicsContext.drawString(text, origin.x + points[i].x, origin.y + points[i].y);
		};
		graphicsContext.setColor(Color.black);
		graphicsContext.drawString(text, origin.x, origin.y);

	};
	
	
}

/**
	displayOn_() caches the off sreen image - only recaches it if
	the size of the display has changed ie. only if the buffered
	image is the wrong size.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public void displayOn_(Graphics aGraphics) {
	Dimension size = getSize();
	// Buffer is rebuilt only when the panel size differs from the cached size; since equals(null)
	// is false, the first call and any call after update_ clears offScreenSize always rebuild and
	// redraw every cell.
	if (!size.equals(offScreenSize)) {
		if (offScreenGraphics != null) offScreenGraphics.dispose();
		if (offScreenImage != null) offScreenImage.flush();
		offScreenImage = createImage(size.width, size.height);
		offScreenGraphics = offScreenImage.getGraphics();
		IsrImageBrowserViewSwing self = this;
		loop_(new StBlockClosure() { 
			public Object value_value_(Object boxObject, Object indexObject)  {
				final Rectangle box = (Rectangle) boxObject;
				final int index = (Integer) indexObject;
				self.displayOn_imageAt_clippingBox_(self.offScreenGraphics, index, box);
				return null;
			};
		});
		// Recorded only after all cells are drawn, so the cached size always describes a fully
		// painted buffer.
		offScreenSize = size;
	};
	aGraphics.drawImage(offScreenImage, 0, 0, this);
}

/**
	displayOn_imageAt_clippingBox_ draws a single imageObject into the
	corresponding box.  Outlines the selected imageObjects in red.
	Generally uses displayImageAt_on_clip_ to do the drawing.  If the
	index is past the last image, then clear the box.
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public void displayOn_imageAt_clippingBox_(Graphics graphicsContext, int i, Rectangle box) {
	// Vector.contains compares with equals, so a boxed index matches any equal Integer in the
	// selection.
	if (selectedIndexes().contains(new Integer(i))) {
		graphicsContext.setColor(Color.red);
		graphicsContext.fillRect(box.x, box.y, box.width, box.height);
	} else {
		graphicsContext.setColor(StColorValue.VeryLightGray);
		graphicsContext.fillRect(box.x, box.y, box.width, box.height);
	};
	// Cells past the last image are only filled, gray or red, with no picture.
	if (i < imagesSize()) displayImageAt_on_clip_(i, graphicsContext, box); 
}

/**
	finalize() releases the off screen graphics and image.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

protected void finalize() throws Throwable { 
	if (offScreenGraphics != null) { 
		offScreenGraphics.dispose(); 
		offScreenGraphics = null; 
	};
	if (offScreenImage != null) { 
		offScreenImage.flush(); 
		offScreenImage = null; 
	};
}

/**
	getModel() casts the model to an IsrImageBrowser and returns it.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public IsrImageBrowser getModel() { return (IsrImageBrowser) model(); }; 

/**
	images() is all of the imageObjects.
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public IsrImageObject[] images() { return getModel().imageObjects(); }; 

/**
	imagesSize() is the number of imageObjects.
	
	@see  IsrImageObject
	@see  IsrImageBrowser
*/

public int imagesSize() { return images().length; }; 

/**
	indexFlag() the index flag indicates that the index of the 
	image should be shown on the image.
	
	@see  IsrImageBrowser
*/

public boolean indexFlag() { return getModel().indexFlag(); }; 

//  Walks the grid cells row by row, passing each cell box and its index to aBlock;
//  answers the first non-null result of the block.
private Object loop_(StBlockClosure aBlock) { 
	Rectangle cell = new Rectangle(0, 0, cellExtent().x, cellExtent().y); 
	int index =  0;
	for (int row = 0; row < rows(); row++) {
		for (int column = 0; column < columns(); column++) {
			// The same Rectangle is moved and reused for every cell, so a block must copy it if it
			// keeps it past the call.
			Object result = aBlock.value_value_(cell, new Integer(index));
			// The first non-null answer stops the walk; callers that must visit every cell return
			// null.
			if (result != null) return result;	//  short circuit
			cell.translate(cell.width, 0);
			index++;
		};
		// Steps back to column 0 and down one row, e.g. 3 columns of 66 pixels moves x back by
		// 198.
		cell.translate( 0 - cell.width * columns(), cell.height);
	};
	return null;	//  default answer
}; 

/**
	preferredSize() is simply == columns() * cellExtent().x, rows() * cellExtent().y.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public Dimension preferredSize() { 
	// Width follows the viewport through columns(), so only the height grows with the number of
	// images.
	return new Dimension(columns() * cellExtent().x, rows() * cellExtent().y); 
};

/** 
	rebuildComponent() is used to build the view after the model
	has changed.
	
	@see  StView
	@see  StViewJPanel
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

protected void rebuildComponent(StModel oldModel, StModel newModel) 
{
	StMenuModel menuModel = ((IsrImageBrowser) newModel).defaultMenu();
	if (menuModel != null) {
		// The popup is built from the submenu named "ImageBrowserMenu"; without a default menu
		// popupMenu stays as it was.
		StMenu editMenu = (StMenu) menuModel.getItem("ImageBrowserMenu");
		popupMenu = StMenuViewForSwing.CreateJPopupMenu(editMenu);
	};
}

/**
	rows() is the number of rows in the display.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public int rows() { 
	int columns = columns();
	// Ceiling division, e.g. 10 images in 4 columns gives 2 full rows plus 1 partial row = 3; no
	// images gives 0 rows, so nothing is drawn.
	int rows = imagesSize() / columns;
	if (imagesSize() % columns != 0) { rows = rows + 1; };
	return rows;
};

/**
	selectedIndexes is collection of the indexes of the selected 
	imageObjects.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public Vector selectedIndexes() { return getModel().selectedIndexes(); }; 

/**
	setModel() sets the model to the given IsrImageBrowser.
	
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public void setModel(IsrImageBrowser aModel) { model_(aModel); };

/**
	showPopupMenu() shows the popup menu at aPoint.  The third and
	fourth menu items are enabled only when some imageObjects
	are selected.
	
	@see  StController
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public void showPopupMenu(Point aPoint) {
	if (popupMenu != null) {
		IsrImageBrowser browser = getModel();
		if (browser.selectedIndexes().size() == 0) {
			// Items are addressed by position, so the menu must keep the selection-dependent
			// entries at positions 2 and 3.
			popupMenu.getComponent(2).setEnabled(false);
			popupMenu.getComponent(3).setEnabled(false);
		} else {
			popupMenu.getComponent(2).setEnabled(true);
			popupMenu.getComponent(3).setEnabled(true);
		};
		popupMenu.show(this, aPoint.x, aPoint.y);
	};
};

/**
	update_() determines the type of notification and directs it
	appropriately.  If the notification is only about selection
	then simply redisplay the selected items with the selection 
	outline.  If new imageObjects then readjust the location back 
	to the origin.
	
	@see  DependentEvent
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
	@see  JScrollPane
*/

public void update_(DependentEvent evt) { 

								//  return if there is nothing to do
	if (!isShowing()) return;
	if (evt.getAspect() == $("selectedIndexes")) {
			final Vector indexCollection = (Vector) evt.getParameter();
			final IsrImageBrowserViewSwing self = this;
				 //  need to clip so don't draw to much
			offScreenGraphics.clipRect(0, 0, getBounds().width, getBounds().height);
			loop_(new StBlockClosure() { 
				public Object value_value_(Object boxObject, Object indexObject)  {
					final Rectangle box = (Rectangle) boxObject;
					final Integer index = (Integer) indexObject;
					// Only the listed indexes are repainted into the buffer; other cells keep
					// their previous pixels.
					if (indexCollection.contains(index)) self.displayOn_imageAt_clippingBox_(self.offScreenGraphics, index, box);
					return null;
				};
			});
			Graphics graphics = getGraphics();
			graphics.drawImage(offScreenImage, 0, 0, this);
			graphics.dispose();
		return;
	};

	// Only a new set of image objects scrolls back to the top; any other aspect just forces a full
	// rebuild.
	if (evt.getAspect() == $("imageObjects")) ((JViewport) getParent()).setViewPosition(new Point(0, 0));		//  reset position
	// Clearing the cached size makes the next displayOn_ rebuild the whole buffer.
	offScreenSize = null;
	repaint();
	return;
};

/**
	whichImage_() returns the image that corresponds to the
	aPoint.  It uses whichIndex to find the corresponding
	imageObject.
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public IsrImageObject whichImage_(Point aPoint) { 
	int index = whichIndex_(aPoint);
	// -1 covers both a point outside the grid and an empty cell.
	if (index == -1) return null;
	return images()[index];
};

/**
	whichIndex_() takes the point and determines the corresponding range in 
	images() (actually imageObjects).
	
	@see  IsrImageObject
	@see  IsrImageBrowser
	@see  IsrImageBrowserController
	@see  IsrImageBrowserViewSwing
*/

public int whichIndex_(final Point aPoint) { 
	final IsrImageBrowserViewSwing self = this;
	Object result = loop_( new StBlockClosure() { 
		public Object value_value_(Object boxObject, Object indexObject) {
			final Rectangle box = (Rectangle) boxObject;
			final int index = ((Integer) indexObject).intValue();
			if (box.contains(aPoint)) {
				// A found cell without an image still answers a non-null holder with -1, so the
				// walk stops instead of checking later cells.
				if (index < self.imagesSize()) return new StValueHolder(index);
				return new StValueHolder(-1);		//  if clicked outside an image
			};
			return null;
		};
	});
	// Null means the point lies outside every cell of the grid.
	if (result == null) return -1; else return ((StValueHolder) result)._intValue();
}


}
