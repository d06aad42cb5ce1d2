/*
 * Stand-in for MultiLineShadowUI from a small Swing look library that no package registry serves.
 * Only what this program calls is here: the shared labelUI, which paints a label's text line by
 * line at '\n', each line over a dark shadow.
 */
package sas.swing.plaf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.LabelUI;
import javax.swing.plaf.basic.BasicLabelUI;

public class MultiLineShadowUI extends BasicLabelUI {

	public static LabelUI labelUI = new MultiLineShadowUI();

	private static final int SHADOW = 2;
	private static final Color SHADOW_COLOR = new Color(0, 0, 0, 160);

	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		JLabel label = (JLabel) c;
		FontMetrics fm = label.getFontMetrics(label.getFont());
		String[] lines = lines(label);
		int width = 0;
		for (String line : lines)
		{
			width = Math.max(width, fm.stringWidth(line));
		}
		Insets insets = label.getInsets();
		return new Dimension(width + SHADOW + insets.left + insets.right,
				fm.getHeight() * lines.length + SHADOW + insets.top + insets.bottom);
	}

	/**
	 * Lines are placed by the label's horizontal alignment and centred as a block vertically.
	 */
	@Override
	public void paint(Graphics g, JComponent c)
	{
		JLabel label = (JLabel) c;
		g.setFont(label.getFont());
		FontMetrics fm = g.getFontMetrics();
		String[] lines = lines(label);
		Insets insets = label.getInsets();
		int width = label.getWidth() - insets.left - insets.right - SHADOW;
		int y = insets.top + (label.getHeight() - insets.top - insets.bottom - SHADOW
				- fm.getHeight() * lines.length) / 2 + fm.getAscent();
		for (String line : lines)
		{
			int x = insets.left;
			int align = label.getHorizontalAlignment();
			if (align == SwingConstants.CENTER)
			{
				x += (width - fm.stringWidth(line)) / 2;
			}
			else if (align == SwingConstants.RIGHT || align == SwingConstants.TRAILING)
			{
				x += width - fm.stringWidth(line);
			}
			g.setColor(SHADOW_COLOR);
			g.drawString(line, x + SHADOW, y + SHADOW);
			g.setColor(label.getForeground());
			g.drawString(line, x, y);
			y += fm.getHeight();
		}
	}

	private static String[] lines(JLabel label)
	{
		return label.getText() == null ? new String[0] : label.getText().split("\n", -1);
	}
}
