/*
 * Holds a drawing plate image for freehand painting, together with the current line width and
 * colour, and builds the tool buttons and the width menu that change them. The plate is either
 * created on first use at 150x150 and cleared to white, or supplied through setImage. clear and
 * setImage announce their changes under the plate aspect so that dependent views redraw. The
 * colour comes from a colour-choice model that this model watches, and a change there refreshes
 * the colour button swatch. Request_ puts a model and its view in a modal dialog and answers the
 * painted image only when OK closes it.
 */
package sra.isr.interfaces.freehand;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import sra.isr.image.support.IsrImageProcessor;
import sra.isr.interfaces.button.IsrButtonModel;
import sra.isr.interfaces.colors.IsrColorChoiceModel;
import sra.isr.interfaces.colors.IsrColorChoiceSBH;
import sra.isr.interfaces.cursors.IsrCursors;
import sra.smalltalk.DependentEvent;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StDialog;
import sra.smalltalk.StImage;
import sra.smalltalk.StMenu;
import sra.smalltalk.StMenuModel;
import sra.smalltalk.StMenuViewForAwt;
import sra.smalltalk.StSymbol;
import sra.smalltalk.StView;
import sra.smalltalk.SystemResourceSupport;

public class IsrFreehandModel extends StApplicationModel {

	/**
	 * Plate image; null until currentPixmap() or setImage supplies one, and set back to null by
	 * release.
	 */
	protected Image currentPixmap;

	/**
	 * Pen width in pixels, set by the _lineWidthN menu actions; a stored zero reads back as 4
	 * through lineWidth().
	 */
	protected int lineWidth = 4;

   	/**
   	 * Created on first use by colorModel(), which also registers this model as its dependent.
   	 */
   	protected IsrColorChoiceModel colorModel;
	/**
	 * Kept so that update_ can change the swatch on the same button that is already on screen.
	 */
	protected IsrButtonModel colorButton;
	/**
	 * Set only by accept, which the OK button calls; Request_ reads it after the modal dialog
	 * closes to decide whether to answer an image.
	 */
	private boolean accepted = false;

	/**
	 * Built on the first brush button click and reused for every later click.
	 */
	protected PopupMenu brushMenu;
public IsrFreehandModel () {
	super();
}
/**
 * Stores the width without any range check; each menu action below passes the number shown on its
 * label, for example 16 for the entry labelled 16.
 */
public void _lineWidth_ (int number) {
	lineWidth = number;
}
public void _lineWidth1 () {
	this._lineWidth_(1);
}
public void _lineWidth10 () {
	this._lineWidth_(10);
}
public void _lineWidth16 () {
	this._lineWidth_(16);
}
public void _lineWidth2 () {
	this._lineWidth_(2);
}
public void _lineWidth24 () {
	this._lineWidth_(24);
}
public void _lineWidth3 () {
	this._lineWidth_(3);
}
public void _lineWidth32 () {
	this._lineWidth_(32);
}
public void _lineWidth4 () {
	this._lineWidth_(4);
}
public void _lineWidth5 () {
	this._lineWidth_(5);
}
public void _lineWidth6 () {
	this._lineWidth_(6);
}
public void _lineWidth7 () {
	this._lineWidth_(7);
}
public void _lineWidth8 () {
	this._lineWidth_(8);
}
public void _lineWidth9 () {
	this._lineWidth_(9);
}
/**
 * Builds the OK and Cancel row for Request_'s dialog. Each button records the outcome on the model
 * and then disposes the dialog, which ends the blocking show() call in Request_. Returning true
 * marks the old-style AWT action event as handled.
 */
public Panel _okCancelButtons (final Dialog target) {
	Panel panel = new Panel();
	final IsrFreehandModel model = this;
	panel.add("West",new Button("OK") {
		public boolean action(Event ev,Object what) {
			model.accept();
			target.dispose();
			return true;
		}
	});
	panel.add("East",new Button("Cancel") {
		public boolean action(Event ev,Object what) {
			model.cancel();
			target.dispose();
			return true;
		}
	});
	return panel;
}
public void accept () {
	accepted = true;
}
/**
 * Makes a fresh button model on each call; its two-argument block receives the mouse event, so the
 * width menu can pop up at the pointer.
 */
public IsrButtonModel brushButton () {
	IsrFreehandModel self = this;
	StBlockClosure block = new StBlockClosure()	{
		public Object value_value_(Object button, Object mouseEvent)	{
			MouseEvent event = (MouseEvent) mouseEvent;
			self.brushButtonAction( event);
			return null;
		}
	};
	return IsrButtonModel.Value_visual_action_(false,IsrCursors.BrushCursor() ,block);
}
/**
 * Shows the width menu at the click position, relative to the clicked component; the menu is added
 * to a component only on the first click.
 */
public void brushButtonAction (MouseEvent event) {
	Point point = event.getPoint();
	Component component = event.getComponent();
	if (brushMenu == null) {
		brushMenu = this.brushMenu();
		component.add(brushMenu);
		}
	brushMenu.show(component,point.x,point.y);
}
/**
 * Each entry pairs a width label with the name of the _lineWidthN method it selects. The submenu
 * is placed under a root model and fetched back by its name before it is converted to an AWT
 * popup.
 */
protected PopupMenu brushMenu () {
	StMenuModel rootMenu = new StMenuModel();
	StMenu lineWidthMenu = new StMenu("LineWidthMenu");
	lineWidthMenu.add(this.createMenuItem("1","_lineWidth1"));
	lineWidthMenu.add(this.createMenuItem("2","_lineWidth2"));
	lineWidthMenu.add(this.createMenuItem("3","_lineWidth3"));
	lineWidthMenu.add(this.createMenuItem("4","_lineWidth4"));
	lineWidthMenu.add(this.createMenuItem("5","_lineWidth5"));
	lineWidthMenu.add(this.createMenuItem("6","_lineWidth6"));
	lineWidthMenu.add(this.createMenuItem("7","_lineWidth7"));
	lineWidthMenu.add(this.createMenuItem("8","_lineWidth8"));
	lineWidthMenu.add(this.createMenuItem("9","_lineWidth9"));
	lineWidthMenu.add(this.createMenuItem("10","_lineWidth10"));
	lineWidthMenu.add(this.createMenuItem("16","_lineWidth16"));
	lineWidthMenu.add(this.createMenuItem("24","_lineWidth24"));
	lineWidthMenu.add(this.createMenuItem("32","_lineWidth32"));
	rootMenu.add(lineWidthMenu);
	StMenu menu = (StMenu) rootMenu.getItem("LineWidthMenu");
	return StMenuViewForAwt.CreatePopupMenu(menu);
}
public void cancel () {
	// nothing to do
}
/**
 * Paints a square of defaultSize, 150x150, white, then commits and announces the plate aspect; the
 * graphics context is disposed even if drawing fails. currentPixmap must already be set.
 */
public void clear () {
	Graphics gc = currentPixmap.getGraphics();
	try {
		gc.setColor(Color.white);
		gc.fillRect(0,0,this.defaultSize(),this.defaultSize());
		this.commit();
		this.changed_($("plate"));
	} finally {gc.dispose();}
}
public Color color () {
	return this.colorModel().color();
}
/**
 * Created once and cached, so that update_ replaces the visual of the button already shown.
 */
public IsrButtonModel colorButton () {
	if (colorButton == null) {
		IsrFreehandModel self = this;
		StBlockClosure block = new StBlockClosure()	{
			public Object value_(Object value)	{
				self.colorButtonAction();
				return null;
			}
		};
		colorButton = IsrButtonModel.Value_visual_action_(false,this.colorImage(),block);
		}
	return colorButton;
}
/**
 * Brings each window of the colour chooser to the front and shows the hidden ones; the chooser is
 * opened only when it has no windows yet.
 */
public void colorButtonAction () {
	IsrColorChoiceModel model = this.colorModel();
	int index = 0;
	Frame[] views = model.builder().frames();
	for (int count = views.length; index < count; index++)
			if (views[index].isShowing()) views[index].toFront();
			else views[index].show();
	if (views.length == 0) model.open();
}
/**
 * Swatch for the colour button: a 16x16 white image whose inner 14x14 area, starting at (1,1), is
 * filled with the current colour, leaving a one-pixel white rim.
 */
public Image colorImage() {
 StImage image = new StImage(16,16);
 Rectangle bounds = image.bounds();
 image = IsrImageProcessor.Fill_rectangle_color_(image,bounds,Color.white);
 bounds = new Rectangle(1,1,bounds.width-2,bounds.height-2);
 image = IsrImageProcessor.Fill_rectangle_color_(image,bounds,this.color());
 return image.image();
}
/**
 * Builds the chooser on first use, starting at black, and registers this model so that chooser
 * changes reach update_.
 */
public IsrColorChoiceModel colorModel () {
	if (colorModel == null) {
		colorModel = new IsrColorChoiceSBH();
		colorModel.color_(Color.black);
		colorModel.addDependent_(this);
		}
	return colorModel;
}
public void commit () {
	// Commit the added image to the plate.
}
/**
 * The field is assigned before clear() runs because clear draws on currentPixmap directly; a new
 * plate therefore starts white at 150x150.
 */
public Image currentPixmap () {
	if (currentPixmap == null) {
		currentPixmap = SystemResourceSupport.createImage(this.defaultSize(),this.defaultSize());
		this.clear();
		}
	return currentPixmap;
}
public Cursor cursor () {
	return Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
}
public int defaultSize () {
	//answer default size for pixmaps
	return 150;
}
/**
 * View mode 0 gives the AWT view; any other mode loads the Swing view class by name.
 */
public StView defaultView () {
	if (GetDefaultViewMode() == 0) return new IsrFreehandApplicationViewAwt();
	return CreateView("sra.isr.interfaces.freehand.IsrFreehandApplicationViewSwing");
}
/**
 * The eraser clears the whole plate at once rather than selecting an erasing tool.
 */
public IsrButtonModel eraserButton () {
	IsrFreehandModel self = this;
	StBlockClosure block = new StBlockClosure()	{
		public Object value_(Object value) {
			self.eraserButtonAction();
			return null;
		}
	};
	return IsrButtonModel.Value_visual_action_(false,IsrCursors.EraserCursor(),block);
}
public void eraserButtonAction () {
	this.clear();
}
/**
 * Goes through currentPixmap(), so asking before any image exists yields a new white 150x150
 * plate.
 */
public StImage getImage () {
	this.commit();
	return new StImage(this.currentPixmap());
}
/**
 * Paint mode makes strokes overwrite pixels in the current colour instead of XOR-combining with
 * them.
 */
public void gstate_ (Graphics gc) {
// Set the gc for drawing on the plate.
	gc.setColor(this.color());
	gc.setPaintMode();
}
public int lineWidth () {
	if (lineWidth == 0) lineWidth = 4;
	return lineWidth;
}
public Image plate () {
	// Answer the actual image of the model.
	return this.currentPixmap();
}

/**
 * Frees the plate's resources and drops it, so a later currentPixmap() builds a fresh white plate;
 * does nothing when no plate exists.
 */
public void release () {
	if (currentPixmap != null) {
		this.commit();
		currentPixmap.flush();
		currentPixmap = null;
		}
	}
/**
 * Starts the dialog on a blank 16x16 image.
 */
public static StImage Request () {
	return Request_(SystemResourceSupport.createImage(16,16));
}
public static StImage Request_ (Image anImage) {
	//	answer a StImage from the IsrFreehand application.
	// Allow the user to use a dialog to paint an image,
	// which can then be answered by this image.
	StImage result = null;
	IsrFreehandModel freehandModel = new IsrFreehandModel();
	if (anImage == null) freehandModel.setImage(SystemResourceSupport.createImage(16,16));
	else freehandModel.setImage(anImage);
	// The hidden frame serves only as owner of the modal dialog and is disposed once the dialog
	// returns.
	Frame parent = new Frame();
	// The cast holds because defaultView answers one of the application view classes; the dialog
	// also needs the view as a Component.
	IsrFreehandApplicationView view = (IsrFreehandApplicationView) freehandModel.defaultView();
	view.setModel(freehandModel);
	Dialog dialog = new Dialog(parent,"Gauge",true);
	dialog.setResizable(false);
	dialog.add("Center",(Component) view);
	dialog.add("South",freehandModel._okCancelButtons(dialog));
	dialog.pack();
	try {Thread.sleep(0);}
	catch (Exception exception) {}
	freehandModel.changed();
	// Blocks, because the dialog is modal, until OK or Cancel disposes it.
	dialog.show();
	parent.dispose();
	// Only OK sets accepted; on Cancel the method answers null.
	if (freehandModel.accepted) result = (StImage) freehandModel.getImage().copy();
	return result;
}
public IsrButtonModel scissorsButton () {
	IsrFreehandModel self = this;
	StBlockClosure block = new StBlockClosure()	{
		public Object value_(Object value) {
			self.scissorsButtonAction();
			return null;
		}
	};
	// Create the visual for the scissors button:
	// the cursor image placed in a 23x23 blank image,
	// with black pixels mapped to grey.
	int[] pixels = new int[529];
	// One zero entry for each pixel of the 23x23 image, since 23 x 23 = 529.
	for (int i = 0; i < pixels.length; i++) {pixels[i] = 0;}
	StImage anImage = new StImage(23,23,pixels);
	anImage.copy_from_in_rule_(new Rectangle(4,4,16,16),new Point(0,0),new StImage(IsrCursors.ScissorsCursor()),3);
	int black = Color.black.getRGB();
	int color = (new Color(0.7f,0.7f,0.7f)).getRGB();
	for (int i = 0; i<anImage.bits().length; i++) {
		if (anImage.bits()[i] == black) anImage.bits()[i] = color;
	}
	return IsrButtonModel.Value_visual_action_(false,anImage.image(), block);
	}
public void scissorsButtonAction () {
	StDialog.Warn_("ShouldNotImpliment");
}
/**
 * Takes the given image as the plate by reference, so later drawing changes the caller's image;
 * then commits and announces the plate aspect.
 */
public void setImage (Image anImage) {
	currentPixmap = anImage;
	this.commit();
	this.changed_($("plate"));
}
/**
 * Same construction as scissorsButton, but using the spuit cursor.
 */
public IsrButtonModel spuitButton () {
	IsrFreehandModel self = this;
	StBlockClosure block = new StBlockClosure()	{
		public Object value_(Object value)	{
			self.spuitButtonAction();
			return null;
		}
	};
	// Create the visual for the spuit button:
	// the cursor image placed in a 23x23 blank image,
	// with black pixels mapped to grey.
	int[] pixels = new int[529];
	for (int i = 0; i < pixels.length; i++) {pixels[i] = 0;}
	StImage anImage = new StImage(23,23,pixels);
	anImage.copy_from_in_rule_(new Rectangle(4,4,16,16),new Point(0,0),new StImage(IsrCursors.SpuitCursor()),3);
	int black = Color.black.getRGB();
	int color = (new Color(0.7f,0.7f,0.7f)).getRGB();
	for (int i = 0; i<anImage.bits().length; i++) {
		if (anImage.bits()[i] == black) anImage.bits()[i] = color;
	}
	return IsrButtonModel.Value_visual_action_(false,anImage.image(), block);
}
public void spuitButtonAction () {
	StDialog.Warn_("ShouldNotImpliment");
}
/**
 * Only the colour-related aspects refresh the swatch; any other aspect is ignored.
 */
public void update_ (DependentEvent evt) {
	StSymbol aSymbol = evt.getAspect();
	if (aSymbol == $("xy") || aSymbol == $("z") || aSymbol == $("color")) {
		this.colorButton().visual_(this.colorImage());
		}
	}
protected String windowTitle () {
//Answer the name to use as the window label.
	return "Freehand";
}
}
