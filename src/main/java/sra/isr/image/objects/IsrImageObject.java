/*
 * Loads a JPEG named by a file name and an optional folder, and derives from it a 50-pixel icon
 * and a set of visual features: a non-blank bounding area, an average color, nine per-region
 * colors and their mean, and a spectrum-median center point. Each feature is built lazily on first
 * request and kept in a field, and every derived feature pulls the icon first, which in turn
 * reloads the original file. Several methods render the features as small images, and
 * imageAttributes tiles twelve of them into one overview picture. Only the cached fields depend on
 * each other; the original image itself is never cached.
 */
package sra.isr.image.objects;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.io.Serializable;
import java.util.Vector;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.image.support.IsrImageProcessor;
import sra.smalltalk.StAssociation;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StColorValue;
import sra.smalltalk.StImage;
import sra.smalltalk.StObject;
import sra.smalltalk.SystemResourceSupport;

/** a wrapper for an image file */
/**
Caches:
iconImage                   <- originalImage
iconArea                   <- iconImage
nineColors                <- iconImage
averageColor                <- iconArea & iconImage
typicalColor                <- nineColors
centerSpectra                <- iconImage
*/
public class IsrImageObject extends StObject implements Serializable
{
	
	protected String 			fileName; 		  // the file name
	protected IsrImageFolder				imageFolder; 	// the holding folder
	protected long 				modifiedDate; 	// last modified time of the file
	protected StImage		iconImage;					// icon			<= originalImage
	protected Rectangle		iconArea;					// the non-blank area of icon <= iconImage
	protected Color			nineColors[];			// typical color in nine areas
	protected Color			averageColor;				// average color in iconArea
	protected Color			typicalColor;				// (average of the nine area colors)
	/**
	 * Median position of the icon's x and y spectra, as a fraction of each spectrum's length;
	 * falls back to 0.5 on an axis whose cumulative sum never passes half its total.
	 */
	protected Isr2dPoint	centerSpectra;
	/**
	 * Bar-chart rendering of the x spectrum; filled either by xSpectrum() or as a side effect of
	 * centerSpectra(), whichever runs first.
	 */
	protected StImage		xSpectrum;
	protected StImage		ySpectrum;
	protected StImage		renderingImage;			// halftone rendered image
	
/**
 * With no folder the name is resolved as a plain path, so a relative name depends on the process
 * working directory.
 */
public File asFilename() {
	if (imageFolder() == null) {
		return new File( fileName());
	}
	else {
		return imageFolder().asFilenameWith_ (fileName());
	}
}

private Object assert_do_ensure_(StBlockClosure assertBlock, StBlockClosure doBlock, StBlockClosure ensureBlock) {
	return null;
}

/**
 * Averages red, green and blue separately over every pixel of iconArea, including pixels the mask
 * may have altered, and rounds each channel. Example: two pixels (10,20,30) and (11,20,30) sum to
 * red 21, and 21/2 = 10.5 rounds to 11. Int sums stay far from overflow at the 50x50 icon size (at
 * most 2500 × 255).
 */
public Color averageColor() {
	if (averageColor == null) {
		StImage image = iconImage();
		Rectangle area = iconArea();
		Color color  = null;
		int red=0, green=0, blue=0;
		for (int y = area.y; y < area.y + area.height; y++) {
			for (int x = area.x; x < area.x + area.width; x++) {
				color = image.valueAtPoint_( new Point (x, y));
				red += color.getRed();
				green += color.getGreen();
				blue += color.getBlue();
		}};
		int areaSize = area.width * area.height;
		// An empty icon area would divide by zero, so white is used instead.
		if (areaSize == 0) {
			color = Color.white;
		}
		else {
			red = Math.round( ((float) red) / areaSize);
			green = Math.round( ((float) green) / areaSize);
			blue = Math.round( ((float) blue) / areaSize);
			color = new Color (red, green, blue);
		};
		averageColor = color;
	};
	return averageColor;
}

/**
 * Reduces the average color to its brightness and rebuilds a gray of that brightness.
 */
public Color averageGray() {
	return StColorValue.Brightness_( StColorValue._GetBrightness (averageColor()));
}

public StImage binaryImage() {
	return iconImage().convertToPalette_ (IsrImageProcessor._WhiteBlackPalette());
}

/**
 * Computes both spectra of the icon, stores their bar-chart images if not yet cached, then takes
 * on each axis the first entry where the running sum exceeds half the total. Its key divided by
 * the spectrum length gives the coordinate. Example: values 0.1, 0.3, 0.4, 0.2 have total 1.0 and
 * running sums 0.1, 0.4, 0.8; the third entry, key 2, is the first above 0.5, giving 2/4 = 0.5.
 */
public Isr2dPoint centerSpectra() {
	if (centerSpectra == null) {
		// x Spectrum
		Object xs[] = IsrImageProcessor.XSpectrum_( iconImage());
		if (xSpectrum == null) {
			xSpectrum = xSpectrum_height_( xs, iconImage().height());
		};
		// y Spectrum
		Object ys[] = IsrImageProcessor.YSpectrum_( iconImage());
		if (ySpectrum == null) {
			ySpectrum = ySpectrum_width_( ys, iconImage().width());
		};

		// find center by sum
		double xTotal = 0;
		for (int i=0; i<xs.length; i++) {xTotal += ((Double) ((StAssociation) xs[i]).value()).doubleValue();};
		double yTotal = 0;
		for (int i=0; i<ys.length; i++) {yTotal += ((Double) ((StAssociation) ys[i]).value()).doubleValue();};
		double count = 0;
		double x = -1;
		for (int i=0; i<xs.length; i++) {
			count += ((Double) ((StAssociation) xs[i]).value()).doubleValue();
			if (count > 0.5*xTotal  &&  x == -1) {
				x = ((Integer) ((StAssociation) xs[i]).key()).doubleValue() / xs.length;
		}};
		// If every value is zero the strict comparison never succeeds, so the center defaults to
		// the middle.
		if (x == -1) {x = 0.5;};
		count = 0;
		double y = -1;
		for (int i=0; i<xs.length; i++) {
			count += ((Double) ((StAssociation) ys[i]).value()).doubleValue();
			if (count > 0.5*yTotal  &&  y == -1) {
				y = ((Integer) ((StAssociation) ys[i]).key()).doubleValue() / ys.length;
		}};
		if (y == -1) {y = 0.5;};
		centerSpectra = new Isr2dPoint( x, y);
	};
	return centerSpectra;
}

public int defaultSize() {
	return IsrImageObject.DefaultSize();
}

/**
 * Side length in pixels of the square icon and of each tile in imageAttributes.
 */
public static int DefaultSize() {
	return 50;
}

public String fileName() { 
	return fileName;
}

/**
 * Factory; construction also stamps modifiedDate from the file at that moment, which is 0 if the
 * file does not exist.
 */
public static IsrImageObject FileName_imageFolder_(String aString, IsrImageFolder anImageFolder) {
	IsrImageObject self = new IsrImageObject();
	self.setFileName_imageFolder_( aString, anImageFolder);
	return self;
}

/**
 * Clears every derived field, so the next accessor call reloads the file and recomputes.
 */
private void flushCaches() {
	iconImage = null;
	iconArea = null;
	nineColors = null;
	averageColor = null;
	typicalColor = null;
	centerSpectra = null;
	xSpectrum = null;
	ySpectrum = null;
	renderingImage = null;
}

public StImage grayImage() {
	return iconImage().convertToPalette_ (IsrImageProcessor.GrayPalette256());
}

/**
 * The area is only ever assigned inside iconImage(), so the icon is built just for that side
 * effect.
 */
public Rectangle iconArea() {
	/** the rect that bounds the non-blank area in iconImage */
	if (iconArea == null) {iconImage();};
	return iconArea;
}

/**
 * Icon3_size_ returns a vector whose first element is the scaled icon and whose last is the
 * bounding rectangle of its non-blank content. The icon is mapped to a 256-color palette, then
 * combined with a mask that is white everywhere except a black fill over iconArea.
 */
public StImage iconImage() {
	if (iconImage == null) {
		Vector array = IsrImageProcessor.Icon3_size_( originalImage(), defaultSize());
		   iconImage = ((StImage) array.firstElement()).convertToPalette_ (IsrImageProcessor.ColorPalette256());
		iconArea = (Rectangle) array.lastElement();
		// white shape with iconArea filled black, used as mask
		int bits[] = new int [ defaultSize() * defaultSize()];
		for (int i=0; i<bits.length; i++) {
			bits[i] = 0x00FFFFFF;
		};
		StImage shape = new StImage( defaultSize(), defaultSize(), bits);
		IsrImageProcessor.Fill_rectangle_color_( shape, iconArea, Color.black);
		
		iconImage = IsrImageProcessor._MakeImage_Shape_( iconImage , shape);
	};
	return iconImage;
}

/**
 * Draws twelve feature images in a 4 × 3 grid on a gray AWT canvas of size*4+5 by size*3+4, which
 * is 205 × 154 at size 50. The tile in column c and row r is placed at (c*size + c + 1, r*size + r
 * + 1), leaving 1-pixel gray gutters between tiles.
 */
public StImage imageAttributes() {
	/**
	iconImage           grayImage          ySpectrum             binaryImage
	imageNineColors     xSpectrum          imageCenterSpectra    renderingImage
	imageTypicalColor   imageTypicalGray   imageAverageColor     imageAverageGray
	*/
	StImage anImage = null;
	Graphics gc = null;
	Rectangle box = null;
	int size = defaultSize();
	// ! Image(AWT), not StImage
	Image image = SystemResourceSupport.createImage( size*4+5, size*3+4);
	try {
		gc = image.getGraphics();
		// fill background
		gc.setColor( Color.gray);
		gc.fillRect( 0, 0, size*4+5, size*3+4);
		
		// row 0
		box = iconImage().bounds();
		// Each translate moves the box origin to (size*c, size*r) whatever its current origin,
		// because it subtracts box.x and box.y.
		box.translate( size*0-box.x, size*0-box.y);
		iconImage().displayOn_at_( gc, new Point (box.x+1, box.y+1));
		
		box.translate( size*1-box.x, size*0-box.y);
		grayImage().displayOn_at_( gc, new Point (box.x+2, box.y+1));
		
		box.translate( size*2-box.x, size*0-box.y);
		ySpectrum().displayOn_at_( gc, new Point (box.x+3, box.y+1));
		
		box.translate( size*3-box.x, size*0-box.y);
		binaryImage().displayOn_at_( gc, new Point (box.x+4, box.y+1));
		
		
		// row 1
		box.translate( size*0-box.x, size*1-box.y);
		imageNineColors().displayOn_at_( gc, new Point (box.x+1, box.y+2));
		
		box.translate( size*1-box.x, size*1-box.y);
		xSpectrum().displayOn_at_( gc, new Point (box.x+2, box.y+2));
		
		box.translate( size*2-box.x, size*1-box.y);
		imageCenterSpectra().displayOn_at_( gc, new Point (box.x+3, box.y+2));
		
		box.translate( size*3-box.x, size*1-box.y);
		renderingImage().displayOn_at_( gc, new Point (box.x+4, box.y+2));
	
		// row 2
		box.translate( size*0-box.x, size*2-box.y);
		imageTypicalColor().displayOn_at_( gc, new Point (box.x+1, box.y+3));
	
		box.translate( size*1-box.x, size*2-box.y);
		imageTypicalGray().displayOn_at_( gc, new Point (box.x+2, box.y+3));
		
		box.translate( size*2-box.x, size*2-box.y);
		imageAverageColor().displayOn_at_( gc, new Point (box.x+3, box.y+3));
		
		box.translate( size*3-box.x, size*2-box.y);
		imageAverageGray().displayOn_at_( gc, new Point (box.x+4, box.y+3));
		
		// Wraps the drawn AWT image into an StImage before the finally block disposes the graphics
		// and flushes the AWT image.
		anImage = new StImage( image);
	}
	finally {
		gc.dispose();
		image.flush();
	};
	return anImage;
}

/**
 * White canvas of icon size, with only iconArea painted in the average color; the other
 * imageAverage/Typical methods follow the same pattern.
 */
public StImage imageAverageColor() {
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	IsrImageProcessor.Fill_rectangle_color_( image, iconArea(), averageColor());
	return image;
}

public StImage imageAverageGray() {
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	IsrImageProcessor.Fill_rectangle_color_( image, iconArea(), averageGray());
	return image;
}

/**
 * Scales the center fractions by the icon bounds' right and bottom edges to get a pixel point. It
 * then draws a 4 × 4 black square around that point with a 2 × 2 white interior, leaving a hollow
 * marker. Example: center (0.5, 0.5) on 50 × 50 bounds gives point (25,25), a black box at
 * (23,23,4,4) and white at (24,24,2,2).
 */
public StImage imageCenterSpectra() {
	Rectangle box = new Rectangle (
		Math.round((float) centerSpectra().x() * (float) (iconImage().bounds().x + iconImage().bounds().width)),
		Math.round((float) centerSpectra().y() * (float) (iconImage().bounds().y + iconImage().bounds().height)),
		0,0);
	box = new Rectangle( box.x-2, box.y-2, box.width+4, box.height+4);
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	IsrImageProcessor.Fill_rectangle_color_( image, box, Color.black);
	box = new Rectangle( box.x+1, box.y+1, box.width-2, box.height-2);
	IsrImageProcessor.Fill_rectangle_color_( image, box, Color.white);
	return image;
}

public IsrImageFolder imageFolder() {
	return imageFolder;
}

/**
 * Recomputes nineAreas() on each loop pass; the areas come out the same each time, so index i
 * pairs each rectangle with its cached color.
 */
public StImage imageNineColors() {
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	int i;
	for (i = 0; i < nineAreas().length; i++) {
		Rectangle area = nineAreas()[i];
		Color color = nineColors()[i];
		IsrImageProcessor.Fill_rectangle_color_( image, area, color);
	};
	return image;
}

/**
 * Traces the icon's borders and draws each polyline onto a new AWT image of icon size, using the
 * graphics context's default drawing color.
 */
public StImage imageTracePolylines()
{
	Graphics pixmap = null;
	StImage anImage= null;
	Object polylines[] = tracePolylines();
	Image image = SystemResourceSupport.createImage( iconImage().width(), iconImage().height());
	try {
		pixmap = image.getGraphics();
		for (int i=0; i<polylines.length; i++) {
			Point points[] = (Point[]) polylines[i];
			int xPoints[] = new int [ points.length];
			int yPoints[] = new int [ points.length];
			for (int j=0; j<points.length; j++) {
				xPoints[j] = points[j].x;
				yPoints[j] = points[j].y;
			};
			pixmap.drawPolyline( xPoints, yPoints, xPoints.length);
		};
		anImage = new StImage( image);
	}
	finally {
		pixmap.dispose();
		image.flush();
	};
	return anImage;
}

public StImage imageTypicalColor() {
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	IsrImageProcessor.Fill_rectangle_color_( image, iconArea(), typicalColor());
	return image;
}

public StImage imageTypicalGray() {
	StImage image = new StImage( iconImage().width(), iconImage().height());
	IsrImageProcessor.Fill_rectangle_color_( image, image.bounds(), Color.white);
	IsrImageProcessor.Fill_rectangle_color_( image, iconArea(), typicalGray());
	return image;
}

/**
 * The order is not required, since each accessor pulls its own dependencies. Because
 * centerSpectra() runs before xSpectrum() and ySpectrum(), those two calls just return the images
 * it already stored.
 */
public void makeCaches() {
/** Creates and assigns the value of cached variables for icon , iconArea , nineColors , averageColor , typicalColor , centerSpectra , xSpectrum , ySpectrum , renderingImage to the receiver.	*/
	iconImage();
	iconArea();
	nineColors();
	averageColor();
	typicalColor();
	centerSpectra();
	xSpectrum();
	ySpectrum();
	renderingImage();
}

/**
 * Captured once at construction; setImageFolder_ does not refresh it.
 */
public long modifiedDate() {
	return modifiedDate;
}

/**
 * Cut points on each axis are round(k × extent / 3) for k = 0..3, clamped to the extent. Example:
 * width 10 gives 0, 3, 7, 10, so column widths are 3, 4, 3. Rectangles are stored row-major at
 * index row*3+column and shifted by the iconArea origin. An empty iconArea yields nine zero-size
 * rectangles.
 */
public Rectangle[] nineAreas() {
	/** fixed division. the same size rectangle */
	Isr2dPoint size = new Isr2dPoint (iconArea().width / 3.0, iconArea().height / 3.0);
	Point area[] = new Point [4];
	area[0] = new Point( Math.round((float) size.x() * 0.0f), Math.round((float) size.y() * 0.0f));
	area[1] = new Point( Math.round((float) size.x() * 1.0f), Math.round((float) size.y() * 1.0f));
	area[2] = new Point( Math.round((float) size.x() * 2.0f), Math.round((float) size.y() * 2.0f));
	area[3] = new Point( Math.round((float) size.x() * 3.0f), Math.round((float) size.y() * 3.0f));
	// bound to area extent
	for (int i=0; i<area.length; i++) {
		area[i] = new Point ( Math.min( area[i].x, iconArea().width), Math.min( area[i].y, iconArea().height));
	};
	// build rect array
	Rectangle rect[] = new Rectangle [9];
	for (int yPoint=0; yPoint<area.length-1; yPoint++) {
		for (int xPoint=0; xPoint<area.length-1; xPoint++) {
			Point rectPoint  =  new Point( area[xPoint].x, area[yPoint].y);
			Point rectExtent = new Point( area[xPoint+1].x, area[yPoint+1].y);
			Rectangle oneRect = new Rectangle( rectPoint.x, rectPoint.y, rectExtent.x-rectPoint.x, rectExtent.y-rectPoint.y);
			oneRect.translate( iconArea().x, iconArea().y);
			rect[ yPoint*3+xPoint] = oneRect;
		};
	};
	return rect;
}

/**
 * For each of the nine areas, copies that region of the icon into its own image and takes its
 * color histogram of color-to-ratio pairs.
 */
public Color[] nineColors() {
	if (nineColors == null) {
		StImage figure = iconImage();
		Color colors[] = new Color [9];
		Rectangle areas[] = nineAreas();
		for (int i=0; i<areas.length; i++) {
			Rectangle area = areas[i];
			StImage image = new StImage( area.width, area.height);
			// Zero-size areas skip the copy and are left to the histogram and white fallbacks
			// below.
			if (image.bounds().width * image.bounds().height > 0) {
				image.copy_from_in_rule_( image.bounds(), new Point (area.x, area.y), figure, 3);
			};
			Object histogram[] = IsrImageProcessor.ColorHistogram_( image);
			// select the most frequent color which is not gray scale
			double maxRatio = 0;
			Color maxColor = null;
			Color color = null;
			double ratio;
			for (int j=0; j<histogram.length; j++) {
				StAssociation assoc = ((StAssociation) histogram[j]);
				ratio = ((Double) assoc.value()).doubleValue();
				color = (Color) assoc.key();
				// Strict greater-than keeps the first color in histogram order when ratios tie.
				if (ratio > maxRatio  &&  (! StColorValue._IsGray( color))) {
					maxColor = color;
					maxRatio = ratio;
				};
			};
			if (maxColor == null) {
				// so select mode color
				maxRatio = 0;
				maxColor = null;
				for (int j=0; j<histogram.length; j++) {
					StAssociation assoc = ((StAssociation) histogram[j]);
					ratio = ((Double) assoc.value()).doubleValue();
					color = (Color) assoc.key();
					if (ratio > maxRatio) {
						maxColor = color;
						maxRatio = ratio;
					};
				};
			};
			// Reached only when the histogram has no entry with a positive ratio.
			if (maxColor == null) {maxColor = Color.white;};
			colors[i] = maxColor;
		};
		nineColors = colors;
	};
	return nineColors;
}

/**
 * Only names ending in .jpg, in any letter case, are read; any other name, an interrupted wait, or
 * an errored or aborted load prints a message and returns null. The MediaTracker blocks until the
 * Toolkit has fully loaded the image; the Frame only serves as the component the tracker needs.
 * The result is not cached, so each call reads the file again.
 */
public StImage originalImage() {
	StImage anImage = null;
	String string = this.asFilename().getAbsolutePath();
	if (string.toLowerCase().endsWith(".jpg")) {
		Frame frame = new Frame();
		Toolkit toolKit = frame.getToolkit();
		Image image = toolKit.getImage( string);
		MediaTracker mt = new MediaTracker( frame);
		mt.addImage( image, 0);
		try {
			mt.waitForAll();
		}
		catch (InterruptedException e) {
			System.err.println("image load interrupted.");
			return null;
		};
		int status = mt.statusAll( false);
		if ((status & MediaTracker.ERRORED) != 0  ||  (status & MediaTracker.ABORTED) != 0) {
			System.err.println( "could not load image.");
			return null;
		};
		anImage = new StImage( image);
		image = null;
	}
	else {
		System.err.println( "unknown image format");
		return null;
	};
	return anImage;
}

/**
 * Halftones the icon to the white-black palette by error diffusion, and caches the result.
 */
public StImage renderingImage() {
	// convert into halftone image
	if (renderingImage == null) {
		renderingImage = iconImage()._convertToPalette_RenderedByErrorDiffusion (IsrImageProcessor._WhiteBlackPalette());
	};
	return renderingImage;
}

/**
 * Always returns null.
 */
private IsrImageObject setFileName_imageFolder_(String aString, IsrImageFolder anImageFolder) {
	fileName = aString;
	imageFolder = anImageFolder;
	modifiedDate = this.asFilename().lastModified();
	return null;
}

/**
 * Replaces the folder only; modifiedDate and the cached features stay as they were.
 */
public void setImageFolder_( IsrImageFolder anImageFolder) {
	imageFolder = anImageFolder;
}

public StImage shapeImage() {
	return IsrImageProcessor.Shape_( iconImage());
}

public StImage thinImage() {
	return IsrImageProcessor.MakeThin_( iconImage());
}

/**
 * Borders of four points or fewer are dropped, so every polyline returned has at least five
 * points.
 */
public Object[] tracePolylines() {
	Object collection[] = IsrImageProcessor.TraceBorder_( iconImage());
	Vector polylines = new Vector();
	for (int i=0; i<collection.length; i++) {
		// drop short polylines
		Point polyline[] = (Point[]) collection[i];
		if (polyline.length > 4) {
			polylines.addElement( polyline);
	}};
	Object result[] = new Object [ polylines.size()];
	polylines.copyInto( result);
	return result;
}

/**
 * Plain mean of the nine region colors per channel, rounded. Example: reds of 90 across three
 * regions and 0 in the other six sum to 270, and 270/9 = 30.
 */
public Color typicalColor() {
	if (typicalColor == null) {
		int red=0, green=0, blue=0;
		Color colors[] = nineColors();
		for (int i=0; i<colors.length; i++) {
			Color color = colors[i];
			red += color.getRed();
			green += color.getGreen();
			blue += color.getBlue();
		};
		typicalColor = new Color( Math.round( (float)red/9f), Math.round((float)green/9f), Math.round((float)blue/9f));						
	};
	return typicalColor;
}

public Color typicalGray() {
	return StColorValue.Brightness_( StColorValue._GetBrightness (typicalColor()));
}

public StImage xSpectrum() {
	if (xSpectrum == null) {
		Object spectrum[] = IsrImageProcessor.XSpectrum_( iconImage());
		xSpectrum = xSpectrum_height_( spectrum, iconImage().height());
	};
	return xSpectrum;
}

/**
 * Builds an image spectrum.length wide and height tall. For each entry it draws a 1-pixel-wide
 * black bar at column key, starting at the top and value × height pixels long. Example: value 0.5
 * with height 50 gives a bar 25 pixels long.
 */
private StImage xSpectrum_height_(Object spectrum[], int height) {
	Graphics gc = null;
	StImage image = null;
	Image pixmap = SystemResourceSupport.createImage( spectrum.length, height);
	try {
		gc = pixmap.getGraphics();
		for (int i=0; i<spectrum.length; i++) {
			StAssociation assoc = (StAssociation) spectrum[i];
			int x = ((Integer) assoc.key()).intValue();
			int value = Math.round( ((Double) assoc.value()).floatValue() * height);
			gc.setColor( Color.black);
			gc.fillRect( x, 0, 1, value);
		};
		image = new StImage( pixmap);
	}
	finally {
		gc.dispose();
		pixmap.flush();
	};
	return image;
}

public StImage ySpectrum() {
	if (ySpectrum == null) {
		Object spectrum[] = IsrImageProcessor.YSpectrum_( iconImage());
		ySpectrum = ySpectrum_width_( spectrum, iconImage().width());
	};
	return ySpectrum;
}

/**
 * Mirror of xSpectrum_height_ on the other axis: the image is width × spectrum.length, and each
 * entry draws a 1-pixel-high black bar at row key, starting at the left and value × width pixels
 * long.
 */
private StImage ySpectrum_width_( Object spectrum[], int width) {
	Graphics gc = null;
	StImage image = null;
	Image pixmap = SystemResourceSupport.createImage( width, spectrum.length);
	try {
		gc = pixmap.getGraphics();
		for (int i=0; i<spectrum.length; i++) {
			StAssociation assoc = (StAssociation) spectrum[i];
			int y = ((Integer) assoc.key()).intValue();
			int value = Math.round( ((Double) assoc.value()).floatValue() * width);
			gc.setColor(Color.black);
			gc.fillRect( 0, y, value, 1);
		};
		image = new StImage( pixmap);
	}
	finally {
		gc.dispose();
		pixmap.flush();
	};
	return image;
	
 }

}
