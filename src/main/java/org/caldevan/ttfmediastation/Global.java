package org.caldevan.ttfmediastation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.Arrays;

public class Global {

	public static Dimension SCREEN_DIM = Toolkit.getDefaultToolkit().getScreenSize();
	public static int SCREEN_WIDTH = SCREEN_DIM.width;
	public static int SCREEN_HEIGHT = SCREEN_DIM.height;
	// Sizes in the code are reckoned on a 1080-pixel high screen, which gives 1.0.
	public static double SCREEN_SCALE = SCREEN_HEIGHT / 1080.0;

	// The content folder is the working directory the program starts in.
	public static String HOMEPATH = System.getProperty("user.dir") + File.separator;
	public static String RESPATH = HOMEPATH + "Resources" + File.separator;

	public static boolean ISPLAYING = false;

	/**
	 * The first regular, non-hidden file of the folder in name order, so a .DS_Store is never
	 * taken. Null if there is none.
	 */
	public static File searchForFile(File folder)
	{
		File[] files = folder.listFiles();
		Arrays.sort(files);
		for (File f : files)
		{
			if (f.isFile() && !f.isHidden())
			{
				return f;
			}
		}
		return null;
	}
}
