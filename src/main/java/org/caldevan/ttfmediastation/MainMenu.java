/*
 * Fills the screen with three transparent buttons, each carrying an ImageScroll of one program's
 * pictures, and opens the matching ProgramMenu when one is touched. Each button's index doubles as
 * its action command, which actionPerformed maps back to a menu name. paint draws a translucent
 * heading over the frame on every repaint, and destroy stops the three scrolls before disposing
 * the window.
 */
package org.caldevan.ttfmediastation;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

public class MainMenu extends MenuFrame implements ActionListener{
	private ImageScroll scroll1;
	private ImageScroll scroll2;
	private ImageScroll scroll3;
	private int counter;
	private Graphics2D g2;

	public MainMenu()
	{
		super();

		ButtonPanel myPanel = new ButtonPanel(3,false,Global.SCREEN_DIM);
		myPanel.setBackground(Color.BLACK);

		scroll1 = new ImageScroll("MainMenu"+File.separator+"YdtImage"+File.separator);
		scroll2 = new ImageScroll("MainMenu"+File.separator+"DpImage"+File.separator);
		scroll3 = new ImageScroll("MainMenu"+File.separator+"IdtImage"+File.separator);
		
		// The MenuFrame constructor has already sized the frame to the screen, so this scales from
		// a 600-pixel design height; a 1080-pixel screen gives 1.8.
		double photoScale = this.getHeight()/600.0;
		
		scroll1.scalePhoto(photoScale);
		scroll2.scalePhoto(photoScale);
		scroll3.scalePhoto(photoScale);
		
		myPanel.getButton(0).setText("Youth Design Team");
		myPanel.getButton(1).setText("Digital Planet");
		myPanel.getButton(2).setText("I Dig Science");
		LayoutManager layout = new FlowLayout(FlowLayout.CENTER,50,150);
		myPanel.setLayout(layout);

		myPanel.getButton(0).add(scroll1);
		myPanel.getButton(1).add(scroll2);
		myPanel.getButton(2).add(scroll3);
		
		// The action command is the button index, and removing the borders and fill leaves only
		// the scroll images visible.
		for (int i=0; i<3;i++)
		{
			myPanel.getButton(i).addActionListener(this);
			myPanel.getButton(i).setActionCommand(Integer.toString(i));
			myPanel.getButton(i).setBorderPainted(false); 
			myPanel.getButton(i).setContentAreaFilled(false);
		}
		
		add(myPanel);
		
		setVisible(true);
		repaint();
	}

	public void destroy() {
		scroll1.destroy();
		scroll2.destroy();
		scroll3.destroy();
		this.dispose();
		setVisible(false);
		new WindowEvent(this, WindowEvent.WINDOW_CLOSING);
		System.gc();
	}	

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		// Commands 0, 1 and 2 open YdtMenu, DpMenu and VvMenu, and each press builds a new
		// ProgramMenu.
		if(e.getActionCommand().equals("0"))
		{
			new ProgramMenu("YdtMenu");
		}
		if(e.getActionCommand().equals("1"))
		{
			new ProgramMenu("DpMenu");
		}
		if(e.getActionCommand().equals("2"))
		{
			new ProgramMenu("VvMenu");
		}
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		g2 = (Graphics2D)g;
		g2.setColor( Color.GRAY);

		// The heading is drawn gray at 30% opacity, 13% of the way down the screen, which is 140
		// pixels on a 1080-pixel screen.
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.3f));

		Font f = new Font("SansSerif",Font.BOLD,50);
		g2.setFont(f);
		scrollText();

		g2.drawString("TOUCH TO LEARN ABOUT A PROGRAM",25,(int)(screenSize.height*.13));

		g2.dispose(); 
		
	}

	private void scrollText() {
		// The counter climbs to 11 and then wraps back to 7, so it cycles through 7 to 11 on each
		// paint.
		if(counter>10)
		{
			counter = 7;
		}
		else
		{
			counter++;
		}
	}
	
}
