/*
 * Plays one media file full screen in an undecorated frame, or one file picked by index from a
 * folder. Construction does all the work: init sets Global.ISPLAYING, embeds a MediaPlayer's
 * component, and calls startPlayer. startPlayer sleeps through the clip and then tears everything
 * down, so the constructor returns only after playback ends.
 */
package org.caldevan.ttfmediastation;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.Timer;

public class MediaFrame extends JFrame {

	private MediaPlayer myPlayer;
	private String myFilePath;
	private Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	private double width = screenSize.getWidth();
	private double height = screenSize.getHeight();
	private File myDir;
	private int myIndex;
	private boolean isLooped = false;
	private Timer play;
	
	public MediaFrame(String filePath)
	{
		myFilePath = filePath;
		init();
	}
	
	/**
	 * index chooses an entry from a folder's listing; the single-argument constructor leaves it at
	 * 0.
	 */
	public MediaFrame(String fileName, int index)
	{
		myFilePath = fileName;
		myIndex = index;
		init();
	}

	/**
	 * Waits one second before asking the player, which gives playback time to report a length in
	 * milliseconds.
	 */
	public int getLength()
	{
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return myPlayer.getLength();
	}
	
	public void setLoop(boolean loop)
	{
	}
	
	private void init()
	{
		System.out.println("About to play the file located at: "+myFilePath);
		Global.ISPLAYING = true;
		// Closing this window ends the whole application.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    	setUndecorated(true);
    	myPlayer = new MediaPlayer();
		setContentPane(myPlayer.getPlayer());
		setSize(screenSize);
		setVisible(true);
		pack();		
		myDir = new File(myFilePath);
       	startPlayer();
	}

	/**
	 * Blocks the calling thread for the whole clip, then tears the frame down. A file plays
	 * itself. For a folder, without an index the first listed file plays; listFiles() gives no
	 * guaranteed order.
	 */
	private void startPlayer()
	{
		
		File media = myDir.isDirectory() ? myDir.listFiles()[myIndex] : myDir;
		myPlayer.run(media.getAbsolutePath());
		try {
			Thread.sleep(1000);
			setPreferredSize(new Dimension(1024,720));
			// The player's length is in milliseconds, so the thread sleeps roughly until the clip
			// ends.
			Thread.sleep(myPlayer.getLength());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		stopPlayer();
	}
	
	private void stopPlayer()
	{
		myPlayer.destroy();
		destroy();
	}
	
	public void destroy() {
		if(myPlayer!=null)
		{
			myPlayer.getPlayer().setEnabled(false);
			myPlayer.destroy();
		}
		removeAll();
		dispose();
		setVisible(false);
		new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
		// The flag is cleared only after the frame has been disposed.
		Global.ISPLAYING = false;
		System.out.println("Video Over");
	}	
	
}
