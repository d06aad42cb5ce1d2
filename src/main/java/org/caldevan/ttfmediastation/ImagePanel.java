package org.caldevan.ttfmediastation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class ImagePanel extends JPanel {

	private BufferedImage photo;
	private double scale = 1.0;
	private int offsetX;
	private int offsetY;
	private boolean fill = false;
	private boolean blackOut = false;

	/**
	 * Shows the image Global.searchForFile finds in the folder, which is relative to HOMEPATH.
	 */
	public ImagePanel(String folder)
	{
		try {
			setPhoto(ImageIO.read(Global.searchForFile(new File(Global.HOMEPATH + folder))));
		} catch (IOException e) {
			System.out.println("Image failed to load");
			e.printStackTrace();
		}
	}

	/**
	 * Empty at the given size until setPhoto gives it a photo.
	 */
	public ImagePanel(Dimension dim)
	{
		setPreferredSize(dim);
	}

	public void setPhoto(BufferedImage image)
	{
		photo = image;
		resize();
	}

	/**
	 * The scale is against the photo's own size, not the last scale, and it is kept for the next
	 * photos.
	 */
	public void scalePhoto(double ratio)
	{
		scale = ratio;
		resize();
	}

	/**
	 * The panel takes this size and its image is stretched to fill it.
	 */
	public void setDimension(Dimension dim)
	{
		fill = true;
		setPreferredSize(dim);
	}

	/**
	 * Centres the photo in the panel's current size.
	 */
	public void offset()
	{
		offsetX = (getWidth() - getPreferredSize().width) / 2;
		offsetY = (getHeight() - getPreferredSize().height) / 2;
		repaint();
	}

	public void setBlackOut(boolean black)
	{
		blackOut = black;
		repaint();
	}

	private void resize()
	{
		if (photo != null && !fill)
		{
			Dimension dim = new Dimension((int)(photo.getWidth() * scale), (int)(photo.getHeight() * scale));
			setPreferredSize(dim);
			// Inside a button the panel keeps the photo's size instead of stretching.
			setMaximumSize(dim);
		}
		revalidate();
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (blackOut)
		{
			g.setColor(Color.BLACK);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		else if (photo != null && fill)
		{
			g.drawImage(photo, 0, 0, getWidth(), getHeight(), null);
		}
		else if (photo != null)
		{
			g.drawImage(photo, offsetX, offsetY, getPreferredSize().width, getPreferredSize().height, null);
		}
	}
}
