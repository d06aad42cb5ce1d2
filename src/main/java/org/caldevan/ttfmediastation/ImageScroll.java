package org.caldevan.ttfmediastation;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * The moving picture in a main menu button: the folder's images in turn.
 */
public class ImageScroll extends ImagePanel {

	private SlideShow slides;
	private Timer timer;
	private int counter = 0;

	public ImageScroll(String folder)
	{
		super(new Dimension(0, 0));
		slides = new SlideShow(Global.HOMEPATH + folder, this);
		slides.setPhoto(counter);

		// Every 3000 ms the next image is shown, back to the first after the last.
		timer = new Timer(3000, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				counter = (counter < slides.getAlbumSize()) ? counter + 1 : 0;
				slides.setPhoto(counter);
			}
		});
		timer.start();
	}

	public void destroy()
	{
		timer.stop();
		slides.destroy();
	}
}
