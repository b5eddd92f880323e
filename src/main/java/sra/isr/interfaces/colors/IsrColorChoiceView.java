/*
 * Contract for a color choice view: the drawing areas for the bar, plate and three component
 * readouts, the text shown for each component, and access to the IsrColorChoiceModel that
 * _Request_ attaches through setModel.
 */
package sra.isr.interfaces.colors;

import java.awt.Rectangle;

import sra.smalltalk.StView;

public interface IsrColorChoiceView extends StView {
Rectangle barArea();
Rectangle brightnessArea();
String brightnessString();
IsrColorChoiceModel getModel();
Rectangle hueArea();
String hueString();
Rectangle plateArea();
Rectangle saturationArea();
String saturationString();
void setModel(IsrColorChoiceModel aModel);
}
