/*
 * Replaces the sra.smalltalk library class StMenuModel: a small stand-in written from its callers.
 */
package sra.smalltalk;

/**
 * The root of a menu bar or of a set of popup menus; its children are StMenus.
 */
public class StMenuModel extends StMenu {
	public StMenuModel() {
		super("");
	}
}
