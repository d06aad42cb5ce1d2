/*
 * Base frame for menus: an undecorated window sized to the whole screen and shown during
 * construction; closing it exits the application.
 */
package org.caldevan.ttfmediastation;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class MenuFrame extends JFrame{
   
    public Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    public MenuFrame()
    {
   		// Swing allows this only before the frame becomes displayable, so it must come before
   		// startFrame.
   		setUndecorated(true);
      	startFrame();
    }
    
    public void startFrame()
    {
    	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        pack();
        setSize(screenSize.width, screenSize.height);
    	setVisible(true);
    }

}
