/*
 * Swing launcher view that is resizable and prefers 176 by 64 pixels, the size the AWT view sets
 * directly.
 */
package sra.isr.system.support;

import java.awt.Dimension;

import javax.swing.JComponent;

import sra.isr.interfaces.display.IsrDisplayViewSwing;

public class IsrLauncherViewSwing extends IsrDisplayViewSwing {

	protected void buildComponent() {
		this.setResizable(true);
		this.setPreferredSize(new Dimension(176, 64));
	}
}
