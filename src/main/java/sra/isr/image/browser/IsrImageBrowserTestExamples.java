/*
 * Manual example entry point: Example1 asks IsrImageBrowser.FromUser for a browser and opens it.
 */
package sra.isr.image.browser;

public class IsrImageBrowserTestExamples extends sra.isr.system.support.IsrTestExamples {
	public static boolean Example1() {
		IsrImageBrowser model = IsrImageBrowser.FromUser();
		// A null result from FromUser opens nothing; Example1 returns true either way.
		if (model != null) {
			model.open();
		}
		return true;
	}
	//========================================//
	//===Main and utilities===================//
	//========================================//
	public static void main(String args[]) {
		new IsrImageBrowserTestExamples();
	}
}
