/*
 * AWT launcher view that is resizable and starts at 176 by 64 pixels.
 */
package sra.isr.system.support;

import java.awt.Component;
import java.awt.Dimension;

import sra.isr.interfaces.display.IsrDisplayViewAwt;

public class IsrLauncherViewAwt extends IsrDisplayViewAwt {

	protected void buildComponent() {
		this.setResizable(true);
		this.setSize(new Dimension(176, 64));
	}
}
