/*
 * Controller subclass whose listener hook casts the new view to an AWT Component.
 */
package sra.isr.image.searcher;

import java.awt.Component;

import sra.smalltalk.StController;
import sra.smalltalk.StView;

public class IsrImageSearcherController extends StController {

protected void buildListener(StView newView) {

	Component component = (Component) newView;
}
}
