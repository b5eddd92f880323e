/*
 * View interface giving get and set access to its image searcher model.
 */
package sra.isr.image.searcher;

import sra.smalltalk.StView;

public interface IsrImageSearcherView extends StView {

public IsrImageSearcher getModel();
public void setModel(IsrImageSearcher newModel);
}
