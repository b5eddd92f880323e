package sra.isr.system.support;

import java.awt.Image;

import sra.smalltalk.SystemResourceSupport;

/**
 * Facts about the system: its logo and version.
 */
public class IsrSystem {

	/**
	 * The logo art is missing, so this is a blank placeholder: a white image, loaded at once.
	 */
	public static Image LogoImage() {
		return SystemResourceSupport.createImage(160, 48);
	}

	public static String Version() {
		// The leading space lets this follow the product name directly, as in the about label
		// "Isr4Java Version 1.0".
		return " Version 1.0";
	}
}
