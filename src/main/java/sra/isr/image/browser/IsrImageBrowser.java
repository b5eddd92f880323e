package sra.isr.image.browser;

import java.util.Vector;

import sra.isr.image.objects.IsrImageFolder;
import sra.isr.image.objects.IsrImageObject;
import sra.isr.interfaces.display.IsrDisplayModel;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StMenu;
import sra.smalltalk.StMenuModel;
import sra.smalltalk.StView;

/**
 * The model of the image grid: the image objects, the selected indexes (a Vector of Integer) and
 * the flag that makes the views number the cells.
 */
public class IsrImageBrowser extends StApplicationModel {
	protected IsrImageObject[] imageObjects = new IsrImageObject[0];
	/**
	 * Replaced as a whole and never edited in place here; the controller clones it before a Shift
	 * edit, so the old set stays intact for the difference in selectedIndexes_.
	 */
	protected Vector selectedIndexes = new Vector();
	protected boolean indexFlag = false;

	public IsrImageBrowser() {
		super();
	}
	/**
	 * Answers null when the folder dialog is cancelled.
	 */
	public static IsrImageBrowser FromUser() {
		IsrImageFolder imageFolder = IsrImageFolder.FromUser();
		if (imageFolder == null) return null;
		IsrImageBrowser browser = new IsrImageBrowser();
		browser.imageObjects_(imageFolder.imageObjects());
		return browser;
	}
	/**
	 * Opens the attribute image of each selected image in its own window.
	 */
	public void attributes() {
		for (int i = 0; i < selectedIndexes.size(); i++) {
			// Indexes refer to the current imageObjects only; imageObjects_ clears them, so none
			// outlives the array it indexes.
			IsrImageObject imageObject = imageObjects[((Integer)selectedIndexes.elementAt(i)).intValue()];
			IsrDisplayModel.OpenVisual_label_(imageObject.imageAttributes().image(), imageObject.fileName());
		}
	}
	/**
	 * The views build their popup from the "ImageBrowserMenu" child and address its items by
	 * position: 2 and 3 need a selection.
	 */
	public StMenuModel defaultMenu() {
		StMenuModel rootMenu = new StMenuModel();
		StMenu browserMenu = new StMenu("ImageBrowserMenu");
		browserMenu.add(this.createMenuItem("open...", "openFolder"));
		browserMenu.add(this.createMenuItem("index", "index"));
		browserMenu.add(this.createMenuItem("display", "display"));
		browserMenu.add(this.createMenuItem("attributes", "attributes"));
		rootMenu.add(browserMenu);
		return rootMenu;
	}
	public StView defaultView() {
		if (GetDefaultViewMode() == 0) return new IsrImageBrowserApplicationViewAwt();
		// Any mode other than 0 gets the Swing view, named by its class.
		return CreateView("sra.isr.image.browser.IsrImageBrowserApplicationViewSwing");
	}
	/**
	 * Opens the original image of each selected image in its own window, titled with the file name.
	 */
	public void display() {
		for (int i = 0; i < selectedIndexes.size(); i++) {
			IsrImageObject imageObject = imageObjects[((Integer)selectedIndexes.elementAt(i)).intValue()];
			IsrDisplayModel.OpenVisual_label_(imageObject.originalImage().image(), imageObject.fileName());
		}
	}
	public IsrImageObject[] imageObjects() {
		return imageObjects;
	}
	/**
	 * New images drop the selection; the views redraw fully and scroll to the top.
	 */
	public void imageObjects_(IsrImageObject[] anArray) {
		imageObjects = anArray;
		// Cleared before the change is announced, so views redrawing the new images see no index
		// into the old array.
		selectedIndexes = new Vector();
		this.changed_($("imageObjects"));
	}
	/**
	 * Toggles the numbering of the cells.
	 */
	public void index() {
		indexFlag = !indexFlag;
		this.changed_($("indexFlag"));
	}
	public boolean indexFlag() {
		return indexFlag;
	}
	/**
	 * Asks for a folder and shows its images; a cancelled dialog changes nothing.
	 */
	public void openFolder() {
		IsrImageFolder imageFolder = IsrImageFolder.FromUser();
		if (imageFolder != null) this.imageObjects_(imageFolder.imageObjects());
	}
	public Vector selectedIndexes() {
		return selectedIndexes;
	}
	/**
	 * The event carries the indexes that were selected before or after but not both, e.g. {0,1}
	 * to {1,2} gives {0,2}; the views repaint only those cells.
	 */
	public void selectedIndexes_(Vector aVector) {
		Vector changedIndexes = new Vector();
		for (int i = 0; i < selectedIndexes.size(); i++)
			if (!aVector.contains(selectedIndexes.elementAt(i))) changedIndexes.addElement(selectedIndexes.elementAt(i));
		for (int i = 0; i < aVector.size(); i++)
			if (!selectedIndexes.contains(aVector.elementAt(i))) changedIndexes.addElement(aVector.elementAt(i));
		// The given Vector is kept as it is, and is stored before the event so dependents reading
		// selectedIndexes() see the new selection.
		selectedIndexes = aVector;
		this.changed_($("selectedIndexes"), changedIndexes);
	}
	protected String windowTitle() {
		return "Image Browser";
	}
}
