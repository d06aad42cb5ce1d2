package org.caldevan.ttfmediastation;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonPanel extends JPanel {

	private JButton[] buttons;

	/**
	 * Vertical: a column within size, each button's preferred size its share of the height. Not
	 * vertical: buttons sized so that count of them fit side by side across size with 50-pixel gaps
	 * between and around them and 150 pixels above and below, as MainMenu lays them out.
	 */
	public ButtonPanel(int count, boolean vertical, Dimension size)
	{
		buttons = new JButton[count];
		Dimension share;
		if (vertical)
		{
			setLayout(new GridLayout(count, 1));
			share = new Dimension(size.width, size.height / count);
		}
		else
		{
			share = new Dimension((size.width - 50 * (count + 1)) / count, size.height - 2 * 150);
		}

		for (int i = 0; i < count; i++)
		{
			buttons[i] = new JButton();
			buttons[i].setPreferredSize(share);
			add(buttons[i]);
		}
	}

	public JButton getButton(int index)
	{
		return buttons[index];
	}

	public int getNumButtons()
	{
		return buttons.length;
	}
}
