/*
 * Shows read-only, word-wrapped text loaded from a file or given as a string, and substitutes a
 * fixed notice when loading fails or the string is too short. Each constructor sets the text and
 * colours, then calls init for the font, editing and wrap settings. resizeBorder and setFontSize
 * adjust the padding and point size afterwards.
 */
package org.caldevan.ttfmediastation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class InfoTextArea extends JTextArea {

	InfoTextArea(File textDir, Color bkg, Color fgd)
	{
		String text = readFile(textDir);
		setText(text);
		setBackground(bkg);
		setForeground(fgd);
		init();
	}
	
	InfoTextArea(File textDir)
	{
		String text = readFile(textDir);		
		setText(text);
		setForeground(Color.DARK_GRAY);
		init();		
	}
	
	InfoTextArea(String text)
	{
		// Strings under five characters, including the empty string, are treated as a failed load
		// and replaced with the notice.
		if (text.length()<5)
		{
			System.out.println("Text failed to load");
			text = "Check back later for news on new teen programs";
		}
		setText(text);
		setForeground(Color.DARK_GRAY);
		init();
	}
	
	private void init()
	{
		setEditable(false);
		setHighlighter(null);
		setDragEnabled(false);
		
		// This fallback size is scaled by Global.SCREEN_SCALE, so 1.5 gives 37. It is kept only if
		// the bundled font fails to load, because a loaded font is fixed at 30 points.
		int fontSize = (int)(25.0 * Global.SCREEN_SCALE);
		Font font = new Font("SansSerif", Font.PLAIN, fontSize);

		try {
			File fontFile = new File(Global.RESPATH+"PTSans.ttc");
			font = Font.createFont(Font.TRUETYPE_FONT, fontFile);
			font = font.deriveFont(30f);
		} catch (FontFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		setFont(font);
		
		setLineWrap(true);
		setWrapStyleWord(true);
	}

	public String readFile(File textDir) 
	{
		try
		{
			File f = Global.searchForFile(textDir);
			FileReader fileReader = new FileReader(f);			 
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			String text = "";
			String line = null;
			// Each line gets a trailing newline, so an empty file yields an empty string. Any
			// exception on the way returns the notice instead.
			do{
				line = bufferedReader.readLine();
				if (line!=null)
				{
					text = text+line;
					text = text+"\n";
				}
			} while (line!=null);

			fileReader.close();
			bufferedReader.close();
			return text;
		}
		catch (Exception e)
		{
			System.out.println("Text failed to load");
			e.printStackTrace();
			return "Check back later for news on new teen programs";
		}
	}

	public void resizeBorder(double ratio) 
	{
		Dimension preferredSize = getPreferredSize(); 
		
		// Vertical padding starts at one sixth of the preferred height, is shrunk by ratio, and is
		// raised by half when ratio is below 0.1. For example, height 600 with ratio 0.05 gives
		// 100, then 95, then 142.
		int border = (int)(preferredSize.getHeight()/6);
		System.out.println("InfoTextArea: border: "+border);
		border = (int)(border*(1-ratio));
		if (ratio < .1)
		{
			border = border + (int)(border/2);
		}
		System.out.println("InfoTextArea: border "+border);
		setBorder(new EmptyBorder(border,75,border,50));
		
	}

	public void setFontSize(float size) 
	{
		Font f = this.getFont();
		f = f.deriveFont(size);
		setFont(f);
	}
}
