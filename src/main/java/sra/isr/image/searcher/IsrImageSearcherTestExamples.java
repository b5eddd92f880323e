/*
 * Demonstrations that open an image searcher, either built directly or obtained from the user,
 * each returning true.
 */
package sra.isr.image.searcher;

import sra.isr.system.support.IsrTestExamples;
import sra.smalltalk.StApplicationModel;

public class IsrImageSearcherTestExamples extends IsrTestExamples {

public static boolean Example1() {
	
	StApplicationModel model;
	
	model = new IsrImageSearcher();
	
	model.open();
	
	return true;
}

public static boolean Example2() {
	
	StApplicationModel model;
	
	model = IsrImageSearcher.FromUser();
	
	// FromUser may return null, so a searcher is opened only when one is supplied.
	if (model != null) {
		model.open();
	}

	return true;
}

public static void main(String[] args) {

	new IsrImageSearcherTestExamples();
}
}
