/*
 * Launcher window that shows the logo image and carries a Tools, Examples and Help menu bar. The
 * Examples menu is built from TestExamplesClasses, with one submenu per package and one item per
 * static method. Each item's action command has the form "className#method", which actionPerformed
 * splits and runs by reflection through executeMethod while every frame shows a wait cursor.
 * Commands without '#' name a method on the launcher itself. When _closeToExit is set, as main
 * sets it, closing the window asks for confirmation and then exits the JVM.
 */
package sra.isr.system.support;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;
import java.util.Hashtable;

import sra.isr.image.browser.IsrImageBrowser;
import sra.isr.image.browser.IsrImageBrowserTestExamples;
import sra.isr.image.objects.IsrImageFolderTestExamples;
import sra.isr.image.objects.IsrImageObjectTestExamples;
import sra.isr.image.searcher.IsrImageSearcher;
import sra.isr.image.searcher.IsrImageSearcherTestExamples;
import sra.isr.image.support.IsrImageProcessorTestExamples;
import sra.isr.interfaces.area.IsrAreaTestExamples;
import sra.isr.interfaces.button.IsrButtonModelTestExamples;
import sra.isr.interfaces.colors.IsrColorChoiceTestExamples;
import sra.isr.interfaces.display.IsrDisplayModel;
import sra.isr.interfaces.display.IsrDisplayModelTestExamples;
import sra.isr.interfaces.display.IsrDisplayViewAwt;
import sra.isr.interfaces.freehand.IsrFreehandTestExamples;
import sra.isr.interfaces.gauge.IsrGaugeTestExamples;
import sra.isr.interfaces.nineColors.Isr9ColorsTestExamples;
import sra.isr.interfaces.progress.IsrProgressTestExamples;
import sra.isr.interfaces.spot.IsrSpotTestExamples;
import sra.smalltalk.SmalltalkException;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StButtonGroup;
import sra.smalltalk.StDialog;
import sra.smalltalk.StMenu;
import sra.smalltalk.StMenuItem;
import sra.smalltalk.StMenuModel;
import sra.smalltalk.StObject;
import sra.smalltalk.StRadioButtonMenuItem;
import sra.smalltalk.StView;
import sra.smalltalk.StViewCanvas;

/**
 * A utility for IsrTestExamples activator.
 */
public class IsrLauncher extends IsrDisplayModel {
	/**
	 * Set only when the reflective popup call in main succeeds; otherwise it stays null.
	 */
	private static Object swingAnchor; // holds the swing popup menu class
	/**
	 * Chooses windowClosing's behaviour: true asks and exits the JVM, false defers to the
	 * superclass. Only main sets it.
	 */
	protected static boolean _closeToExit;

	/**
	 * Built lazily by menuModel() on first request.
	 */
	protected StMenuModel menuModel;

	public IsrLauncher() {
		super();
		this.visual_(IsrSystem.LogoImage());
		this.open();
	}

	protected StMenu _allTestMenu() {
		// Package submenus are created the first time a package appears and reused afterwards, so
		// classes of one package share a submenu in order of first appearance; for example
		// sra.isr.interfaces.spot.IsrSpotTestExamples falls under "sra.isr.interfaces.spot".
		Hashtable testPackageMenus = new Hashtable(); // Hash table of <package
														// name, menu>
		StMenu testMenu = new StMenu("Test");
		Class testClasses[] = TestExamplesClasses();
		for (int i = 0; i < testClasses.length; i++) {
			String aName = testClasses[i].getName();
			String packageName = aName.substring(0, aName.lastIndexOf('.'));
			StMenu packageMenu = (StMenu) testPackageMenus.get(packageName);
			if (packageMenu == null) {
				packageMenu = new StMenu(packageName);
				testMenu.add(packageMenu);
				testPackageMenus.put(packageName, packageMenu);
			}
			packageMenu.add(_testMenuFor(testClasses[i]));
		}
		return testMenu;
	}

	/**
	 * The submenu is titled with the simple class name and lists "All", a separator, then one item
	 * per static method name from GetStaticMethodNamesFor. Every item reports back to this
	 * launcher's actionPerformed.
	 */
	protected StMenu _testMenuFor(Class aClass) {
		String[] methodNames = IsrTestExamples.GetStaticMethodNamesFor(aClass);
		String className = aClass.getName();
		StMenu aMenu = new StMenu(
				className.substring(className.lastIndexOf('.') + 1));
		StMenuItem anItem = new StMenuItem("All");
		// A per-class "All" is encoded as "className#All" so actionPerformed can tell it apart
		// from the bare "All" command.
		anItem.setActionCommand(className + "#All");
		anItem.addActionListener(this);
		aMenu.add(anItem);
		aMenu.addSeparator();
		for (int i = 0; i < methodNames.length; i++) {
			String methodName = methodNames[i];
			anItem = new StMenuItem(methodName);
			anItem.setActionCommand(className + "#" + methodName);
			anItem.addActionListener(this);
			aMenu.add(anItem);
		}
		return aMenu;
	}

	public void actionPerformed(ActionEvent ev) {
		String command = ev.getActionCommand();
		// A bare "All" runs every listed example class in array order.
		if (command.equals("All")) {
			Class testClasses[] = TestExamplesClasses();
			for (int i = 0; i < testClasses.length; i++) {
				IsrTestExamples.ExecuteMethods(testClasses[i]);
			}
			return;
		}
		int index = command.indexOf("#");
		if (index < 0) {
			// With no '#', the command is taken as a method name on the launcher, such as
			// openAbout.
			this.executeMethod(this, command);
		} else {
			String className = command.substring(0, index);
			// For example, "sra.isr.interfaces.spot.IsrSpotTestExamples#Example2" splits at the
			// first '#' into that class name and "Example2".
			String methodName = command.substring(index + 1, command.length());
			try {
				Class aClass = Class.forName(className);
				if (methodName.equals("All")) {
					IsrTestExamples.ExecuteMethods(aClass);
				} else {
					this.executeMethod(aClass, methodName);
				}
			} catch (Exception e) {
				// Any failure here, including an unknown class or an exception from the example
				// itself, is rethrown wrapped in SmalltalkException.
				throw new SmalltalkException(e);
			}
		}
	}

	/**
	 * Awt starts selected in the radio group, and the Swing choice is enabled only when
	 * IsSwingInstalled reports Swing as present.
	 */
	protected StMenu defaultHelpMenu() {
		StMenu helpMenu = new StMenu("Help");
		helpMenu.add(createMenuItem("About...", "openAbout"));
		helpMenu.addSeparator();
		StMenu viewMenu = new StMenu("Default View Mode");
		StButtonGroup viewGroup = new StButtonGroup();
		StRadioButtonMenuItem awt = createRadioButtonMenuItem("Awt", "viewAwt",
				viewGroup);
		awt.setSelected(true);
		viewMenu.add(awt);
		StRadioButtonMenuItem swing = createRadioButtonMenuItem(
				"Swing and Awt", "viewSwing", viewGroup);
		swing.setEnabled(StApplicationModel.IsSwingInstalled());
		viewMenu.add(swing);
		helpMenu.add(viewMenu);
		return helpMenu;
	}

	/**
	 * Menu bar order is Tools, Examples, Help; Examples holds the single "Test" submenu built by
	 * _allTestMenu.
	 */
	protected StMenuModel defaultMenu() {
		StMenuModel rootMenu = new StMenuModel();
		StMenu toolsMenu = new StMenu("Tools");
		toolsMenu.add(createMenuItem("Image Searcher", "imageSearcher"));
		toolsMenu.add(createMenuItem("Image Browser", "imageBrowser"));
		rootMenu.add(toolsMenu);
		StMenu examplesMenu = new StMenu("Examples");
		examplesMenu.add(this._allTestMenu());
		rootMenu.add(examplesMenu);
		rootMenu.add(this.defaultHelpMenu());
		return rootMenu;
	}

	public StView defaultView() {
		StView aView;
		// Mode 0 builds the AWT view directly; any other mode creates the Swing view by class name
		// through CreateView.
		int defaultViewMode = StApplicationModel.GetDefaultViewMode();
		if (defaultViewMode == 0)
			aView = new IsrLauncherViewAwt();
		else
			aView = StApplicationModel
					.CreateView("sra.isr.system.support.IsrLauncherViewSwing");
		return aView;
	}

	/**
	 * Query the receiver with a message.
	 */
	public Object executeMethod(Class aClass, String methodName) {
		// Each of the builder's frames shows a wait cursor while the named method of the class
		// runs through StObject._Perform. The finally block puts each frame's own cursor back,
		// even if the call throws, and the method's result is returned.
		Object answer;
		Frame myFrames[] = builder().frames();
		// Cursors are stored by frame index so each frame gets back exactly the cursor it had.
		Cursor rememberedCursors[] = new Cursor[myFrames.length];
		for (int i = 0; i < myFrames.length; i++) {
			rememberedCursors[i] = myFrames[i].getCursor();
			myFrames[i].setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		try {
			answer = StObject._Perform(aClass, methodName);
		} finally {
			for (int i = 0; i < myFrames.length; i++) {
				myFrames[i].setCursor(rememberedCursors[i]);
			}
		}
		return answer;
	}

	/**
	 * Query the receiver with a message.
	 */
	public Object executeMethod(StObject anObject, String methodName) {
		// Same wait-cursor handling as the Class variant, but the method runs on the given object
		// through perform_.
		Object answer;
		Frame myFrames[] = builder().frames();
		Cursor rememberedCursors[] = new Cursor[myFrames.length];
		for (int i = 0; i < myFrames.length; i++) {
			rememberedCursors[i] = myFrames[i].getCursor();
			myFrames[i].setCursor(Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		try {
			answer = anObject.perform_(methodName);
		} finally {
			for (int i = 0; i < myFrames.length; i++) {
				myFrames[i].setCursor(rememberedCursors[i]);
			}
		}
		return answer;
	}

	public void imageBrowser() {
		IsrImageBrowser imageBrowser = IsrImageBrowser.FromUser();
		// When FromUser returns null, nothing is opened.
		if (imageBrowser == null)
			return;
		imageBrowser.open();
	}

	public void imageSearcher() {
		IsrImageSearcher imageSearcher = IsrImageSearcher.FromUser();
		// When FromUser returns null, nothing is opened.
		if (imageSearcher == null)
			return;
		imageSearcher.open();
	}

	public static void main(String argv[]) {
		// Turn off lightweight popup menus if Swing is available
		Class parameterTypes[] = { Boolean.TYPE };
		Object parameters[] = { Boolean.FALSE };
		try {
			Class swingPopup = Class.forName("javax.swing.JPopupMenu");
			Method aMethod = swingPopup.getMethod("setDefaultLightWeightPopupEnabled", parameterTypes);
			// setDefaultLightWeightPopupEnabled is static, so Method.invoke ignores the receiver
			// passed here.
			aMethod.invoke(swingPopup, parameters);
			IsrLauncher.swingAnchor = swingPopup;
		} catch (Exception e) {
		}
		// Only a launcher started from main quits the JVM when its window is closed.
		IsrLauncher._closeToExit = true;
		// Start an ISR Launcher
		new IsrLauncher();
	}

	public StMenuModel menuModel() {
		if (menuModel == null)
			menuModel = defaultMenu();
		return menuModel;
	}

	/**
	 * Builds a standalone About frame: version label on top, logo view in the centre, project
	 * label at the bottom right and 20-pixel spacers on both sides. Closing it disposes only that
	 * frame.
	 */
	public void openAbout() {
		IsrDisplayModel aModel = new IsrDisplayModel();
		aModel.visual_(IsrSystem.LogoImage());
		IsrDisplayViewAwt aView = new IsrDisplayViewAwt();
		aView.model_(aModel);
		aView.adjustSize();
		Panel aCenter = new Panel(new BorderLayout());
		Label ver = new Label("Isr4Java" + IsrSystem.Version());
		ver.setFont(new Font("dialog", Font.BOLD, 12));
		aCenter.add("North", ver);
		aCenter.add("Center", aView);
		Panel proj = new Panel(new BorderLayout());
		proj.add("East", new Label("SRA Isr4Java Project"));
		aCenter.add("South", proj);
		Panel aPanel = new Panel(new BorderLayout());
		aPanel.add("Center", aCenter);
		Canvas leftSpacer = new Canvas();
		leftSpacer.setSize(20, 1);
		aPanel.add("West", leftSpacer);
		Canvas rightSpacer = new Canvas();
		rightSpacer.setSize(20, 1);
		aPanel.add("East", rightSpacer);
		Frame aFrame = new Frame("Java");
		aFrame.setBackground(Color.white);
		aFrame.add(aPanel);
		aFrame.pack();
		aFrame.setResizable(false);
		aFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				e.getWindow().dispose();
			}
		});
		Rectangle bounds = aFrame.getBounds();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Point centerPoint = new Point(screenSize.width / 2, screenSize.height / 2);
		// The frame is centred, then clamped to stay on screen. For a 1920x1080 screen and a
		// 300x200 frame, originX = max(0, min(960-150, 1620)) = 810 and originY = max(0,
		// min(540-100, 880)) = 440. A frame larger than the screen is placed at 0.
		int originX = Math.max(0, Math.min(centerPoint.x - bounds.width / 2, screenSize.width - bounds.width));
		int originY = Math.max(0, Math.min(centerPoint.y - bounds.height / 2, screenSize.height - bounds.height));
		aFrame.setBounds(originX, originY, bounds.width, bounds.height);
		aFrame.show();
	}

	/**
	 * Array order is the Examples menu order.
	 */
	public static Class[] TestExamplesClasses() {
		// Array order sets both the Examples menu order and the order the bare "All" command runs
		// them in.
		return new Class[] {
				IsrImageBrowserTestExamples.class,
				IsrImageObjectTestExamples.class,
				IsrImageFolderTestExamples.class,
				IsrImageSearcherTestExamples.class,
				IsrImageProcessorTestExamples.class,
				IsrAreaTestExamples.class,
				IsrButtonModelTestExamples.class,
				IsrColorChoiceTestExamples.class,
				IsrDisplayModelTestExamples.class,
				IsrFreehandTestExamples.class,
				IsrGaugeTestExamples.class,
				Isr9ColorsTestExamples.class,
				IsrProgressTestExamples.class,
				IsrSpotTestExamples.class
		};
	}

	public void viewAwt() {
		// Mode 0 is the plain AWT view that defaultView builds directly.
		StApplicationModel.SetDefaultViewMode(0);
	}

	public void viewSwing() {
		// SetDefaultViewMode returns false when it refuses mode 1, and the user is then warned.
		if (!StApplicationModel.SetDefaultViewMode(1))
			StDialog.Warn_("Can't find a swing package, the view mode is changed to AWT.");
	}

	public void viewSwingOnly() {
		StApplicationModel.SetDefaultViewMode(2);
	}

	public void windowClosing(WindowEvent e) {
		if (_closeToExit) {
			Window aWindow = e.getWindow();
			Point location = aWindow.getLocationOnScreen();
			Dimension size = aWindow.getSize();
			location = new Point(location.x + size.width, location.y);
			// The confirmation dialog is placed at the window's top-right corner. If the user
			// declines, the window is made visible again.
			if (StDialog.Confirm_("Really quit?", false, location))
				System.exit(0);
			else
				aWindow.setVisible(true);
		} else {
			super.windowClosing(e);
		}
	}

	protected String windowTitle() {
		return "Isr Launcher";
	}
}
