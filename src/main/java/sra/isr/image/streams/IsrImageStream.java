/*
 * Abstract reader that decodes images from a wrapped InputStream; next pulls one byte and counts
 * reads in position, while nextWord, nextLong and the magic-number check build big-endian values
 * from it.
 */
package sra.isr.image.streams;

import java.io.InputStream;

import sra.smalltalk.StImage;
import sra.smalltalk.StObject;

public abstract class IsrImageStream extends StObject {

protected InputStream imageStream;
protected int position = 0;

protected boolean hasMagicNumber_(byte[] aByteArray) {
	
	int size = aByteArray.length;
	int read = 0;
	boolean matched = true;
	
	for (int i = 0 ; i < size ; i++) {
		read = next();
		if (read == -1) {
			return (false);
		}
		// Reading continues after a mismatch, so the whole signature length is consumed unless
		// input ends.
		matched &= (read == (aByteArray[i] & 0xFF));
	}
	
	return (matched);
}

public int next() {

	int next = -1;
	
	try {
		next = imageStream.read();
		position++;
	}
	catch (Exception e) {
	}

	return (next);
}
public abstract StImage nextImage();

public long nextLong() {
	
	int x1 = next();
	int x2 = next();
	int x3 = next();
	int x4 = next();
	
	return ((long) x1 << 24) + (x2 << 16) + (x3 << 8) + x4;
}

public int nextWord() {

	int x1 = next();
	int x2 = next();

	return (x1 << 8) + x2;
}

protected void on_(InputStream aStream) {

	imageStream = aStream;

}
}
