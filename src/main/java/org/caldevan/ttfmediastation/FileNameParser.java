package org.caldevan.ttfmediastation;

import java.io.File;

public class FileNameParser {

	/**
	 * A button label: the name without its extension, underscores as spaces.
	 */
	public static String parseMediaFileName(String fileName)
	{
		int dot = fileName.lastIndexOf('.');
		if (dot > 0)
		{
			fileName = fileName.substring(0, dot);
		}
		return fileName.replace('_', ' ');
	}

	/**
	 * "dir" for a folder, else the extension in lower case ("" when there is none).
	 */
	public static String parseFileType(String path)
	{
		File f = new File(path);
		if (f.isDirectory())
		{
			return "dir";
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
	}
}
