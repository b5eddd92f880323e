/*
 * An IsrImageObject that also holds an originalImage StImage, which a setter stores and a getter
 * returns.
 */
package sra.isr.image.objects;

import sra.smalltalk.StImage;

public class IsrImageAuxiliary extends IsrImageObject {

	protected StImage originalImage;


public StImage originalImage() { return originalImage; }; 

/**
 * Builds an instance with the no-argument constructor, then stores anImage through originalImage_
 * before returning it.
 */
static public IsrImageAuxiliary OriginalImage_(StImage anImage) { 
	IsrImageAuxiliary self = new IsrImageAuxiliary();
	self.originalImage_(anImage);
	return self;
};

public void originalImage_(StImage anImage) { originalImage = anImage; }; 


}
