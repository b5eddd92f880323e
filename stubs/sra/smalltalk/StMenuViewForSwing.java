/*
 * Replaces the sra.smalltalk library class StMenuViewForSwing: a small stand-in written from its
 * callers.
 */
package sra.smalltalk;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Turns menu descriptions into Swing menus whose items send their action command to the
 * listeners.
 */
public class StMenuViewForSwing {

	public static JPopupMenu CreateJPopupMenu(StMenu aMenu) {
		JPopupMenu popupMenu = new JPopupMenu(aMenu.getLabel());
		Fill_from_groups_(popupMenu, aMenu, new Hashtable());
		return popupMenu;
	}

	protected static void Fill_from_groups_(Container menu, StMenu aMenu, Hashtable groups) {
		Vector items = aMenu.items();
		for (int i = 0; i < items.size(); i++) {
			final StMenuItem anItem = (StMenuItem) items.elementAt(i);
			JMenuItem menuItem;
			if (anItem == null) {
				menu.add(new JPopupMenu.Separator());
				continue;
			} else if (anItem instanceof StMenu) {
				menuItem = new JMenu(anItem.getLabel());
				Fill_from_groups_(menuItem, (StMenu) anItem, groups);
			} else if (anItem instanceof StRadioButtonMenuItem) {
				StRadioButtonMenuItem radioItem = (StRadioButtonMenuItem) anItem;
				menuItem = new JRadioButtonMenuItem(anItem.getLabel(), radioItem.isSelected());
				ButtonGroup group = (ButtonGroup) groups.get(radioItem.getGroup());
				if (group == null) groups.put(radioItem.getGroup(), group = new ButtonGroup());
				group.add(menuItem);
				menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						((StRadioButtonMenuItem) anItem).setSelected(true);
					}
				});
			} else {
				menuItem = new JMenuItem(anItem.getLabel());
			}
			menuItem.setActionCommand(anItem.getActionCommand());
			for (int j = 0; j < anItem.actionListeners.size(); j++)
				menuItem.addActionListener((ActionListener) anItem.actionListeners.elementAt(j));
			menuItem.setEnabled(anItem.isEnabled());
			menu.add(menuItem);
		}
	}
}
