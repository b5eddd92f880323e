/*
 * Replaces the sra.smalltalk library class StApplicationModel: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

/**
 * A model that opens itself in windows: its default view in a frame, with its menu as the menu
 * bar. Menu items send their action command to it.
 */
public class StApplicationModel extends StModel implements ActionListener, WindowListener {
	/**
	 * 0 AWT, 1 Swing and AWT, 2 Swing only.
	 */
	protected static int DefaultViewMode = 0;
	protected transient Builder builder;

	/**
	 * Keeps the frames that the model has open.
	 */
	public static class Builder {
		protected Vector frames = new Vector();

		public Frame[] frames() {
			Frame[] answer = new Frame[frames.size()];
			frames.copyInto(answer);
			return answer;
		}
	}

	public static int GetDefaultViewMode() {
		return DefaultViewMode;
	}

	/**
	 * Answers false, and stays at AWT, when a Swing mode is asked without Swing.
	 */
	public static boolean SetDefaultViewMode(int aMode) {
		if (aMode != 0 && !IsSwingInstalled()) {
			DefaultViewMode = 0;
			return false;
		}
		DefaultViewMode = aMode;
		return true;
	}

	public static boolean IsSwingInstalled() {
		try {
			Class.forName("javax.swing.JComponent");
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	/**
	 * Makes a view of the named class, which needs a public constructor without arguments.
	 */
	public static StView CreateView(String className) {
		try {
			return (StView) _New(Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw new SmalltalkException(e);
		}
	}

	public Builder builder() {
		if (builder == null) builder = new Builder();
		return builder;
	}

	public StView defaultView() {
		return null;
	}

	protected StMenuModel defaultMenu() {
		return null;
	}

	public StMenuModel menuModel() {
		return null;
	}

	protected String windowTitle() {
		String name = this.getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}

	/**
	 * Opens the default view on this model in a new frame and answers the frame.
	 */
	public Frame open() {
		StView aView = this.defaultView();
		aView.model_(this);
		Frame aFrame = new Frame(this.windowTitle());
		// A window opened from a modal dialog (the freehand request's colour window) must take input.
		aFrame.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		StMenuModel aMenu = this.menuModel();
		if (aMenu != null) aFrame.setMenuBar(StMenuViewForAwt.CreateMenuBar(aMenu));
		aFrame.add((Component) aView);
		aFrame.addWindowListener(this);
		aFrame.pack();
		this.builder().frames.addElement(aFrame);
		aFrame.setVisible(true);
		return aFrame;
	}

	public StMenuItem createMenuItem(String label, String selector) {
		StMenuItem anItem = new StMenuItem(label);
		anItem.setActionCommand(selector);
		anItem.addActionListener(this);
		return anItem;
	}

	public StRadioButtonMenuItem createRadioButtonMenuItem(String label, String selector, StButtonGroup aGroup) {
		StRadioButtonMenuItem anItem = new StRadioButtonMenuItem(label, aGroup);
		anItem.setActionCommand(selector);
		anItem.addActionListener(this);
		return anItem;
	}

	public void actionPerformed(ActionEvent ev) {
		this.perform_(ev.getActionCommand());
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
		this.builder().frames.removeElement(e.getWindow());
	}

	public void windowOpened(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowDeactivated(WindowEvent e) {
	}
}
