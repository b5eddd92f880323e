package sra.isr.image.support;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.IndexColorModel;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import sra.smalltalk.StAssociation;
import sra.smalltalk.StColorValue;
import sra.smalltalk.StImage;
import sra.smalltalk.StObject;

/**
 * Image operations behind the features of an image object: palettes, icons, spectra, histograms,
 * silhouettes, thinning and border tracing. Blank pixels are transparent white (0x00FFFFFF).
 */
public class IsrImageProcessor extends StObject
{

	/**
	 * Alpha 0 is what makes a pixel blank: _Darkness_ counts any such pixel as white, whatever its
	 * colour bits.
	 */
	protected static final int Blank = 0x00FFFFFF;
	protected static final int Black = 0xFF000000;
	protected static final int White = 0xFFFFFFFF;

/**
 * A 6x6x6 colour cube followed by 40 greys that fill the gaps between the cube's six greys, so
 * that near-grey pixels stay grey.
 */
public static IndexColorModel ColorPalette256() {
	byte r[] = new byte [256], g[] = new byte [256], b[] = new byte [256];
	int i = 0;
	for (int red=0; red<6; red++) {
		for (int green=0; green<6; green++) {
			for (int blue=0; blue<6; blue++) {
				// 51 is 255/5, so each channel takes 0, 51, 102, 153, 204 or 255; the cube fills
				// indexes 0..215.
				r[i] = (byte) (red*51); g[i] = (byte) (green*51); b[i] = (byte) (blue*51);
				i++;
	}}};
	for (int gap=0; gap<5; gap++) {
		for (int step=1; step<=8; step++) {
			// Eight greys in each gap, e.g. gap 0 gives 6, 11, 17, 23, 28, 34, 40, 45; five gaps
			// of eight fill indexes 216..255.
			r[i] = g[i] = b[i] = (byte) (gap*51 + Math.round( step*51/9.0f));
			i++;
	}};
	return new IndexColorModel( 8, 256, r, g, b);
}

public static Point[] EightPoints() {
	/** the eight neighbour offsets, clockwise on the screen from north */
	return new Point[] {
		new Point( 0, -1), new Point( 1, -1), new Point( 1, 0), new Point( 1, 1),
		new Point( 0, 1), new Point( -1, 1), new Point( -1, 0), new Point( -1, -1)};
}

public static StImage Fill_rectangle_color_(StImage anImage, Rectangle aRectangle, Color aColor) {
	/** fills the part of the rectangle inside the image, in place */
	Rectangle box = aRectangle.intersection( anImage.bounds());
	int bits[] = anImage.bits();
	for (int y = box.y; y < box.y + box.height; y++) {
		for (int x = box.x; x < box.x + box.width; x++) {
			// Row-major bits: the pixel (x, y) is at y * width + x.
			bits[ y * anImage.width() + x] = aColor.getRGB();
	}};
	return anImage;
}

public static IndexColorModel GrayPalette256() {
	byte grays[] = new byte [256];
	for (int i=0; i<256; i++) {grays[i] = (byte) i;};
	return new IndexColorModel( 8, 256, grays, grays, grays);
}

/**
 * Answers a Vector: first a size x size icon holding the image scaled to fit and centred (blank
 * around it), last the Rectangle the scaled image covers. Each icon pixel is the average of the
 * source pixels under it. No image (or an empty one) gives a blank icon and an empty rectangle.
 */
public static Vector Icon3_size_(StImage anImage, int size) {
	int icon[] = new int [size * size];
	for (int i=0; i<icon.length; i++) {icon[i] = Blank;};
	Rectangle area = new Rectangle( 0, 0, 0, 0);
	if (anImage != null  &&  anImage.width() * anImage.height() > 0) {
		int w = anImage.width(), h = anImage.height();
		// The smaller ratio keeps the aspect: 200x100 into 64 gives scale 0.32, an area of 64x32
		// at (0, 16).
		double scale = Math.min( (double) size / w, (double) size / h);
		// At least one pixel, so a very thin image still shows as a line.
		int width = Math.max( 1, (int) Math.round( w * scale));
		int height = Math.max( 1, (int) Math.round( h * scale));
		area = new Rectangle( (size - width) / 2, (size - height) / 2, width, height);
		for (int y=0; y<height; y++) {
			// Source rows y0 up to y1 lie under icon row y; the max keeps at least one row when
			// enlarging, so _Average_ never gets an empty box.
			int y0 = y * h / height, y1 = Math.max( y0 + 1, (y + 1) * h / height);
			for (int x=0; x<width; x++) {
				int x0 = x * w / width, x1 = Math.max( x0 + 1, (x + 1) * w / width);
				icon[ (area.y + y) * size + area.x + x] = _Average_( anImage, new Rectangle( x0, y0, x1 - x0, y1 - y0));
	}}};
	Vector result = new Vector();
	result.addElement( new StImage( size, size, icon));
	result.addElement( area);
	return result;
}

/**
 * The image where the shape is black, blank elsewhere (both the same size).
 */
public static StImage _MakeImage_Shape_(StImage anImage, StImage aShape) {
	int bits[] = new int [ anImage.width() * anImage.height()];
	for (int i=0; i<bits.length; i++) {
		// Keeps the image's own pixel where the shape is exactly Black and blanks every other; the
		// shape must have at least as many pixels as the image.
		bits[i] = (aShape.bits()[i] == Black) ? anImage.bits()[i] : Blank;
	};
	return new StImage( anImage.width(), anImage.height(), bits);
}

/**
 * One association per distinct colour (in the order first met): the Color and the Double share
 * of the pixels that have it.
 */
public static Object[] ColorHistogram_(StImage anImage) {
	// LinkedHashMap keeps the order in which colours are first met; the one-element arrays let a
	// count grow without putting a new entry in the map.
	Map<Integer, int[]> counts = new LinkedHashMap<Integer, int[]>();
	int bits[] = anImage.bits();
	for (int i=0; i<bits.length; i++) {
		int count[] = counts.get( bits[i]);
		if (count == null) {counts.put( bits[i], count = new int [1]);};
		count[0]++;
	};
	Object histogram[] = new Object [ counts.size()];
	int i = 0;
	for (Map.Entry<Integer, int[]> each : counts.entrySet()) {
		// Color(argb, true) keeps the alpha, so blank stays apart from opaque white; the shares
		// sum to 1, and an empty image gives an empty array.
		histogram[i++] = new StAssociation( new Color( each.getKey(), true), new Double( (double) each.getValue()[0] / bits.length));
	};
	return histogram;
}

/**
 * The silhouette with each black region thinned (Zhang-Suen) until its lines are one pixel wide.
 */
public static StImage MakeThin_(StImage anImage) {
	int w = anImage.width(), h = anImage.height();
	boolean black[] = _Silhouette_( anImage);
	Point eight[] = EightPoints();
	boolean changed = true;
	while (changed) {
		changed = false;
		for (int pass=0; pass<2; pass++) {
			// Deletions are collected and applied only after the scan, so every pixel of a pass is
			// judged on the same image.
			Vector deletes = new Vector();
			for (int y=0; y<h; y++) {
				for (int x=0; x<w; x++) {
					if (! black[ y*w+x]) {continue;};
					// p: N, NE, E, SE, S, SW, W, NW; count = black neighbours, a = white-to-black steps
					boolean p[] = new boolean [8];
					int count = 0, a = 0;
					for (int k=0; k<8; k++) {
						p[k] = _Black_width_height_x_y_( black, w, h, x + eight[k].x, y + eight[k].y);
						if (p[k]) {count++;};
					};
					for (int k=0; k<8; k++) {
						// a == 1 means the black neighbours form a single run, so removing the
						// pixel cannot split its region.
						if (! p[k]  &&  p[ (k+1) % 8]) {a++;};
					};
					// Pass 0 spares a pixel whose N, E and S or E, S and W are black, pass 1 one
					// whose N, E and W or N, S and W are, so the two passes thin from opposite
					// sides.
					boolean keep = (pass == 0)
						? (p[0] && p[2] && p[4])  ||  (p[2] && p[4] && p[6])
						: (p[0] && p[2] && p[6])  ||  (p[0] && p[4] && p[6]);
					// Fewer than 2 neighbours is a line end and more than 6 an inner pixel; both
					// stay.
					if (count >= 2  &&  count <= 6  &&  a == 1  &&  ! keep) {
						deletes.addElement( new Integer( y*w+x));
					};
			}};
			for (int i=0; i<deletes.size(); i++) {
				black[ ((Integer) deletes.elementAt(i)).intValue()] = false;
			};
			// Stops only after a pair of passes deletes nothing.
			changed |= ! deletes.isEmpty();
	}};
	return _Image_width_height_( black, w, h);
}

/**
 * Black where a pixel is opaque and darker than half brightness, white elsewhere.
 */
public static StImage Shape_(StImage anImage) {
	return _Image_width_height_( _Silhouette_( anImage), anImage.width(), anImage.height());
}

/**
 * The outer border of each black region of the silhouette, traced clockwise from its top-left
 * pixel by walking round the neighbours (Moore tracing); a closed polyline ends where it starts.
 */
public static Object[] TraceBorder_(StImage anImage) {
	int w = anImage.width(), h = anImage.height();
	boolean black[] = _Silhouette_( anImage);
	boolean done[] = new boolean [ black.length];
	Point eight[] = EightPoints();
	Vector polylines = new Vector();
	for (int i=0; i<black.length; i++) {
		if (! black[i]  ||  done[i]) {continue;};
		// Scanning row by row, the first black pixel not yet done is its region's top-left, so
		// nothing of the region lies west of it or above it.
		Point start = new Point( i % w, i / w), p = start, second = null;
		Vector points = new Vector();
		points.addElement( start);
		int back = 6;		// the west neighbour is white, as nothing of this region lies before it
		while (true) {
			// Starts at 1 to skip the backtrack itself and go clockwise from it.
			int k = 1;
			Point q = null;
			for (; k<8; k++) {
				Point offset = eight[ (back + k) % 8];
				q = new Point( p.x + offset.x, p.y + offset.y);
				if (_Black_width_height_x_y_( black, w, h, q.x, q.y)) {break;};
			};
			// k == 8 means a lone pixel, a polyline of one point; stopping only on reaching start
			// heading for the second pixel again keeps a start passed twice from ending the trace
			// early.
			if (k == 8  ||  (p.equals( start)  &&  q.equals( second))) {break;};
			if (second == null) {second = q;};
			// the white neighbour looked at last becomes the backtrack of the next pixel
			Point offset = eight[ (back + k - 1) % 8];
			// Consecutive ring neighbours of p are adjacent, so this difference is always one of
			// the eight offsets that _Direction_ looks up.
			back = _Direction_( p.x + offset.x - q.x, p.y + offset.y - q.y);
			p = q;
			points.addElement( p);
		};
		// Marks the whole region, so no other pixel of it starts a trace; only outer borders are
		// traced.
		_Mark_width_height_from_( black, done, w, h, i);
		Point polyline[] = new Point [ points.size()];
		points.copyInto( polyline);
		polylines.addElement( polyline);
	};
	return polylines.toArray();
}

public static IndexColorModel _WhiteBlackPalette() {
	// Index 0 is white and index 1 black, in a 1-bit palette.
	byte levels[] = new byte[] {(byte) 255, 0};
	return new IndexColorModel( 1, 2, levels, levels, levels);
}

public static Object[] XSpectrum_(StImage anImage) {
	return _Spectrum_columns_( anImage, true);
}

public static Object[] YSpectrum_(StImage anImage) {
	return _Spectrum_columns_( anImage, false);
}

//========================================//
//===Support==============================//
//========================================//

protected static int _Average_(StImage anImage, Rectangle box) {
	int sums[] = new int [4];
	for (int y = box.y; y < box.y + box.height; y++) {
		for (int x = box.x; x < box.x + box.width; x++) {
			int argb = anImage.bits()[ y * anImage.width() + x];
			// c = 0..3 takes alpha, red, green and blue, high byte first.
			for (int c=0; c<4; c++) {sums[c] += (argb >>> (24 - 8*c)) & 0xFF;};
	}};
	int n = box.width * box.height, argb = 0;
	// Adding n/2 rounds to the nearest value, e.g. a sum of 3 over 2 pixels gives 2; the box must
	// not be empty, or n is 0.
	for (int c=0; c<4; c++) {argb = (argb << 8) | ((sums[c] + n/2) / n);};
	return argb;
}

protected static boolean _Black_width_height_x_y_(boolean black[], int w, int h, int x, int y) {
	return x >= 0  &&  y >= 0  &&  x < w  &&  y < h  &&  black[ y*w+x];
}

protected static double _Darkness_(int argb) {
	/** 0 white .. 1 black; blank pixels count as white */
	if ((argb >>> 24) == 0) {return 0;};
	return 1.0 - StColorValue._GetBrightness( new Color( argb));
}

protected static int _Direction_(int dx, int dy) {
	Point eight[] = EightPoints();
	int k = 0;
	while (eight[k].x != dx  ||  eight[k].y != dy) {k++;};
	return k;
}

protected static StImage _Image_width_height_(boolean black[], int w, int h) {
	int bits[] = new int [ black.length];
	// Opaque White rather than Blank, so the result has no transparent pixels.
	for (int i=0; i<bits.length; i++) {bits[i] = black[i] ? Black : White;};
	return new StImage( w, h, bits);
}

protected static void _Mark_width_height_from_(boolean black[], boolean done[], int w, int h, int index) {
	/** marks the 8-connected black region holding index as done */
	Point eight[] = EightPoints();
	Vector stack = new Vector();
	stack.addElement( new Integer( index));
	done[ index] = true;
	while (! stack.isEmpty()) {
		// Pixels are marked when pushed, not when popped, so each one enters the stack only once.
		int i = ((Integer) stack.remove( stack.size() - 1)).intValue();
		for (int k=0; k<8; k++) {
			int x = i % w + eight[k].x, y = i / w + eight[k].y;
			if (_Black_width_height_x_y_( black, w, h, x, y)  &&  ! done[ y*w+x]) {
				done[ y*w+x] = true;
				stack.addElement( new Integer( y*w+x));
	}}};
}

protected static boolean[] _Silhouette_(StImage anImage) {
	/** true where a pixel is opaque and darker than half brightness */
	boolean black[] = new boolean [ anImage.bits().length];
	for (int i=0; i<black.length; i++) {
		black[i] = _Darkness_( anImage.bits()[i]) > 0.5;
	};
	return black;
}

protected static Object[] _Spectrum_columns_(StImage anImage, boolean columns) {
	/** one association per column (or row): its index and its average darkness */
	int w = anImage.width(), h = anImage.height();
	// With columns there is one entry per x, averaged over the h pixels of that column; otherwise
	// one per y over w pixels.
	int count = columns ? w : h, length = columns ? h : w;
	Object spectrum[] = new Object [count];
	for (int i=0; i<count; i++) {
		double sum = 0;
		for (int j=0; j<length; j++) {
			sum += _Darkness_( anImage.bits()[ columns ? j*w+i : i*w+j]);
		};
		spectrum[i] = new StAssociation( new Integer( i), new Double( sum / length));
	};
	return spectrum;
}

}
