package org.caldevan.ttfmediastation;

import javax.swing.SwingUtilities;

public class Main {

	public static void main(final String[] args)
	{
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new MainMenu();
				// Started with the argument YdtMenu, that screen opens over the main menu.
				if (args.length > 0 && args[0].equals("YdtMenu"))
				{
					new YdtMenu();
				}
			}
		});
	}
}
