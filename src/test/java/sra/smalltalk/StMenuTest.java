package sra.smalltalk;

import static org.junit.Assert.*;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

import org.junit.Test;

public class StMenuTest {
	String command;

	StMenu menu() {
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				command = e.getActionCommand();
			}
		};
		StMenu menu = new StMenu("Menu");
		StMenuItem open = new StMenuItem("open...");
		open.setActionCommand("openFolder");
		open.addActionListener(listener);
		menu.add(open);
		menu.addSeparator();
		menu.add(new StMenu("Sub"));
		StButtonGroup group = new StButtonGroup();
		for (int i = 0; i < 2; i++) {
			StRadioButtonMenuItem radio = new StRadioButtonMenuItem("mode" + i, group);
			radio.setActionCommand("mode" + i);
			radio.addActionListener(listener);
			radio.setSelected(i == 0);
			menu.add(radio);
		}
		StMenuItem disabled = new StMenuItem("display");
		disabled.setEnabled(false);
		menu.add(disabled);
		return menu;
	}

	@Test
	public void anAwtPopupKeepsTheSeparatorInPlaceAndSendsTheCommand() {
		PopupMenu popup = StMenuViewForAwt.CreatePopupMenu(menu());
		assertEquals(6, popup.getItemCount());
		assertEquals("-", popup.getItem(1).getLabel());
		assertTrue(popup.getItem(2) instanceof Menu);
		assertFalse(popup.getItem(5).isEnabled());
		MenuItem open = popup.getItem(0);
		open.dispatchEvent(new ActionEvent(open, ActionEvent.ACTION_PERFORMED, open.getActionCommand()));
		assertEquals("openFolder", command);
	}

	@Test
	public void aSwingPopupKeepsTheSeparatorInPlaceAndSelectsOneRadioItem() {
		StMenu menu = menu();
		JPopupMenu popup = StMenuViewForSwing.CreateJPopupMenu(menu);
		assertEquals(6, popup.getComponentCount());
		assertTrue(popup.getComponent(1) instanceof JPopupMenu.Separator);
		assertTrue(popup.getComponent(2) instanceof JMenu);
		assertFalse(popup.getComponent(5).isEnabled());
		((JMenuItem) popup.getComponent(0)).doClick(0);
		assertEquals("openFolder", command);
		JRadioButtonMenuItem first = (JRadioButtonMenuItem) popup.getComponent(3);
		assertTrue(first.isSelected());
		((JMenuItem) popup.getComponent(4)).doClick(0);
		assertEquals("mode1", command);
		assertFalse(first.isSelected());
		assertFalse(((StRadioButtonMenuItem) menu.getItem("mode0")).isSelected());
		assertTrue(((StRadioButtonMenuItem) menu.getItem("mode1")).isSelected());
	}
}
