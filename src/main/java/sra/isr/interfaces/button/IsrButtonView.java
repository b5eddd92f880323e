/*
 * Button view contract for sizing itself and drawing its true and false states.
 */
package sra.isr.interfaces.button;

import java.awt.Graphics;

import sra.smalltalk.StView;

public interface IsrButtonView extends StView {

public void adjustSize();
public void displayFalseOn_(Graphics g);
public void displayTrueOn_(Graphics g);
}
