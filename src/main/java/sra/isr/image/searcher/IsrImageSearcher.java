package sra.isr.image.searcher;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Comparator;

import sra.isr.geometry.basic.Isr2dPoint;
import sra.isr.image.browser.IsrImageBrowser;
import sra.isr.image.objects.IsrImageObject;
import sra.isr.interfaces.area.IsrAreaModel;
import sra.isr.interfaces.colors.IsrColorChoiceModel;
import sra.isr.interfaces.colors.IsrColorChoiceSBH;
import sra.isr.interfaces.spot.IsrSpotModel;
import sra.smalltalk.StApplicationModel;
import sra.smalltalk.StView;

/**
 * Ranks the images of its browser against up to three keys: a colour, a spot (where the picture
 * weighs most, in the unit square) and an area (the icon's width and height as fractions of the
 * icon size). A key stays unset (null) until it is chosen.
 */
public class IsrImageSearcher extends StApplicationModel {
	/**
	 * An empty browser until FromUser puts in the one holding the chosen folder.
	 */
	protected IsrImageBrowser imageBrowser = new IsrImageBrowser();
	protected Color colorKey;
	protected Isr2dPoint spotKey;
	protected Isr2dPoint areaKey;

	public IsrImageSearcher() {
		super();
	}
	/**
	 * Answers null when the folder dialog is cancelled.
	 */
	public static IsrImageSearcher FromUser() {
		IsrImageBrowser browser = IsrImageBrowser.FromUser();
		if (browser == null) return null;
		IsrImageSearcher searcher = new IsrImageSearcher();
		// Set directly, so no change is announced; the new searcher has no views yet.
		searcher.imageBrowser = browser;
		return searcher;
	}
	/**
	 * Asks the area key; a cancelled dialog leaves it as it was.
	 */
	public void area() {
		// The dialog starts from the centre when no area key is set yet.
		Isr2dPoint aPoint = IsrAreaModel.Request_(areaKey == null ? new Isr2dPoint(0.5, 0.5) : areaKey);
		if (aPoint != null) areaKey = aPoint;
	}
	/**
	 * Asks the colour key; a cancelled dialog leaves it as it was.
	 */
	public void color() {
		Color aColor = IsrColorChoiceModel._Request_(colorKey == null ? Color.white : colorKey, new IsrColorChoiceSBH());
		if (aColor != null) colorKey = aColor;
	}
	public StView defaultView() {
		if (GetDefaultViewMode() == 0) return new IsrImageSearcherViewAwt();
		return CreateView("sra.isr.image.searcher.IsrImageSearcherViewSwing");
	}
	/**
	 * The sum of the distances to the keys that are set, each about 0..1 (the spot and area
	 * distances up to the unit square's diagonal); 0 with no key.
	 */
	public double distance_(IsrImageObject anImage) {
		double distance = 0.0;
		if (colorKey != null) {
			Color aColor = anImage.typicalColor();
			double red = aColor.getRed() - colorKey.getRed();
			double green = aColor.getGreen() - colorKey.getGreen();
			double blue = aColor.getBlue() - colorKey.getBlue();
			// Divided by the largest RGB distance, sqrt(3*255*255) ≈ 441.7, so black against white
			// adds 1.0 and equal colours add 0.
			distance += Math.sqrt(red * red + green * green + blue * blue) / Math.sqrt(3 * 255 * 255);
		}
		if (spotKey != null) distance += spotKey.distance_(anImage.centerSpectra());
		if (areaKey != null) {
			Rectangle area = anImage.iconArea();
			double size = IsrImageObject.DefaultSize();
			// The icon's extent as fractions of the icon size, e.g. a 64x48 area with DefaultSize
			// 64 gives (1.0, 0.75).
			distance += areaKey.distance_(new Isr2dPoint(area.width / size, area.height / size));
		}
		return distance;
	}
	public IsrImageBrowser imageBrowser() {
		return imageBrowser;
	}
	/**
	 * Gives the browser its images nearest first. The sort is stable, so equal distances (all of
	 * them with no key) keep their order.
	 */
	public void search() {
		// Sorted on a copy; imageObjects_ then installs it, which clears the selection and makes
		// the views redraw.
		IsrImageObject[] images = (IsrImageObject[])imageBrowser.imageObjects().clone();
		final IsrImageSearcher self = this;
		Arrays.sort(images, new Comparator<IsrImageObject>() {
			public int compare(IsrImageObject image1, IsrImageObject image2) {
				// Each comparison computes both distances again.
				return Double.compare(self.distance_(image1), self.distance_(image2));
			}
		});
		imageBrowser.imageObjects_(images);
	}
	/**
	 * Asks the spot key; a cancelled dialog leaves it as it was.
	 */
	public void spot() {
		Isr2dPoint aPoint = IsrSpotModel.Request_(spotKey == null ? new Isr2dPoint(0.5, 0.5) : spotKey);
		if (aPoint != null) spotKey = aPoint;
	}
	protected String windowTitle() {
		return "Image Searcher";
	}
}
