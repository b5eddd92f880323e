package sra.isr.interfaces.cursors;

/*
 * The cursor art is missing: each cursor below is a blank placeholder, a 16x16 image whose pixels
 * are all transparent.
 */

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The freehand editor's cursor images, used as button visuals. Each call answers a new image.
 */
public class IsrCursors {

/**
 * Each of the four answers its own new image, so a caller may draw into one without touching the
 * others.
 */
public static Image BrushCursor() {
	return Blank();
}
public static Image EraserCursor() {
	return Blank();
}
public static Image ScissorsCursor() {
	return Blank();
}
public static Image SpuitCursor() {
	return Blank();
}
/**
 * The placeholder for the missing art.
 */
protected static Image Blank() {
	// A new image starts with all pixels zero, which in TYPE_INT_ARGB is fully transparent.
	return new BufferedImage(16,16,BufferedImage.TYPE_INT_ARGB);
}
}
