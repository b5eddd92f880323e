/*
 * Replaces the sra.smalltalk library class StMenuViewForAwt: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Turns menu descriptions into AWT menus whose items send their action command to the listeners.
 */
public class StMenuViewForAwt {

	public static PopupMenu CreatePopupMenu(StMenu aMenu) {
		PopupMenu popupMenu = new PopupMenu(aMenu.getLabel());
		Fill_from_(popupMenu, aMenu);
		return popupMenu;
	}

	/**
	 * Each child of the root is a menu of the bar.
	 */
	public static MenuBar CreateMenuBar(StMenuModel aMenuModel) {
		MenuBar menuBar = new MenuBar();
		Vector items = aMenuModel.items();
		for (int i = 0; i < items.size(); i++) {
			StMenu aMenu = (StMenu) items.elementAt(i);
			Menu menu = new Menu(aMenu.getLabel());
			Fill_from_(menu, aMenu);
			menuBar.add(menu);
		}
		return menuBar;
	}

	protected static void Fill_from_(Menu menu, StMenu aMenu) {
		final Hashtable radioItems = new Hashtable(); // CheckboxMenuItem -> StRadioButtonMenuItem
		Vector items = aMenu.items();
		for (int i = 0; i < items.size(); i++) {
			final StMenuItem anItem = (StMenuItem) items.elementAt(i);
			MenuItem menuItem;
			if (anItem == null) {
				menu.addSeparator();
				continue;
			} else if (anItem instanceof StMenu) {
				menuItem = new Menu(anItem.getLabel());
				Fill_from_((Menu) menuItem, (StMenu) anItem);
			} else if (anItem instanceof StRadioButtonMenuItem) {
				final CheckboxMenuItem checkbox = new CheckboxMenuItem(anItem.getLabel(), ((StRadioButtonMenuItem) anItem).isSelected());
				radioItems.put(checkbox, anItem);
				checkbox.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent e) {
						((StRadioButtonMenuItem) anItem).setSelected(true);
						for (java.util.Enumeration keys = radioItems.keys(); keys.hasMoreElements();) {
							CheckboxMenuItem each = (CheckboxMenuItem) keys.nextElement();
							each.setState(((StRadioButtonMenuItem) radioItems.get(each)).isSelected());
						}
						ActionEvent ev = new ActionEvent(checkbox, ActionEvent.ACTION_PERFORMED, anItem.getActionCommand());
						for (int j = 0; j < anItem.actionListeners.size(); j++)
							((ActionListener) anItem.actionListeners.elementAt(j)).actionPerformed(ev);
					}
				});
				menuItem = checkbox;
			} else {
				menuItem = new MenuItem(anItem.getLabel());
				menuItem.setActionCommand(anItem.getActionCommand());
				for (int j = 0; j < anItem.actionListeners.size(); j++)
					menuItem.addActionListener((ActionListener) anItem.actionListeners.elementAt(j));
			}
			menuItem.setEnabled(anItem.isEnabled());
			menu.add(menuItem);
		}
	}
}
