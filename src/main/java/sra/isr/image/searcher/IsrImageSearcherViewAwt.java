package sra.isr.image.searcher;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;

import sra.isr.image.browser.IsrImageBrowserApplicationViewAwt;
import sra.isr.interfaces.button.IsrButtonModel;
import sra.smalltalk.StBlockClosure;
import sra.smalltalk.StModel;
import sra.smalltalk.StViewPanel;

/**
 * A row of buttons (color, spot, area, search) above a browser view on the searcher's browser.
 */
public class IsrImageSearcherViewAwt extends StViewPanel implements IsrImageSearcherView {
	protected IsrImageSearcherController controller;
	protected IsrImageBrowserApplicationViewAwt browserView;

	public IsrImageSearcherViewAwt() {
		super();
	}
	protected void buildComponent() {
		this.setLayout(new BorderLayout());
		Panel buttons = new Panel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(this.button_("color"));
		buttons.add(this.button_("spot"));
		buttons.add(this.button_("area"));
		buttons.add(this.button_("search"));
		this.add(buttons, BorderLayout.NORTH);
		browserView = new IsrImageBrowserApplicationViewAwt();
		// The inner view works on the searcher's browser; rebuildComponent moves it when the
		// searcher changes.
		browserView.setModel(this.getModel().imageBrowser());
		this.add(browserView, BorderLayout.CENTER);
		// The controller is tied to this panel through view_.
		controller = this.defaultController();
		controller.view_(this);
	}
	/**
	 * The action sends the selector to the model of the moment, so the button keeps working
	 * after the view changes model.
	 */
	protected Component button_(final String aSelector) {
		final IsrImageSearcherViewAwt self = this;
		// The selector is both the button's label and the message sent, so color, spot, area and
		// search must stay methods of the searcher.
		IsrButtonModel button = IsrButtonModel.Value_visual_action_(false, (Object)aSelector, new StBlockClosure() {
			public Object value_(Object anObject) {
				return self.getModel().perform_(aSelector);
			}
		});
		return (Component)button.defaultView();
	}
	protected IsrImageSearcherController defaultController() {
		return new IsrImageSearcherController();
	}
	protected StModel defaultModel() {
		return new IsrImageSearcher();
	}
	public IsrImageSearcher getModel() {
		return (IsrImageSearcher)this.model();
	}
	/**
	 * Keeps the browser view on the new searcher's browser.
	 */
	protected void rebuildComponent(StModel oldModel, StModel newModel) {
		// Only the inner browser view needs moving; the buttons look up the model on each press.
		browserView.setModel(((IsrImageSearcher)newModel).imageBrowser());
	}
	public void setModel(IsrImageSearcher newModel) {
		this.model_(newModel);
	}
}
