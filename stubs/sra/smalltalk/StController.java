/*
 * Replaces the sra.smalltalk library class StController: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * A controller handles the mouse for its view; subclasses override the events they need.
 */
public class StController extends StObject implements MouseListener, MouseMotionListener {
	protected StView view;

	public StView view() {
		return view;
	}

	public void view_(StView aView) {
		view = aView;
		this.buildListener(aView);
	}

	public StModel model() {
		return view.model();
	}

	protected void buildListener(StView aView) {
		Component aComponent = (Component) aView;
		aComponent.addMouseListener(this);
		aComponent.addMouseMotionListener(this);
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}
}
