package org.caldevan.ttfmediastation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The YdtMenu class is the menu for the touchscreen. This class fills
 * the entire screen with a logo, a text area and the menu buttons.
 *
 */

public class YdtMenu extends MenuFrame implements ActionListener 
{

   //Size of panel items, based on screen size.
   private int panelX = (int) (screenSize.width * .45);
   private int panelY = screenSize.height;
   private int panelGutter = (int) (screenSize.width *.15);

   /**
    * Fields initialize in declaration order, so panelX and panelY must stay declared above this
    * line. It also relies on screenSize already being set when this subclass's fields initialize.
    */
   private Dimension panelDim = new Dimension(panelX , panelY );
   private Dimension textDim;

   private int textX, textY;

   //Initialize the text for the description
   private String text;
   private File textDir;

   //Text display items.
   private InfoTextArea areaText;
   private JPanel textPanel;

   //Initialize menu buttons and navigation buttons.
   private ImageIcon button;
   private ImageIcon back;
   private int divLoc, divHeight, divGap;
   private JLabel[] btnLabels;

   private ImageIcon button3;
   private ImageIcon button2;

      public YdtMenu() 
      {

      //Set layout of buttons.
       FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
       // This centres the info panel and the buttons in one row.
       setLayout(layout);

       //Set location of the images.
       this.button = new ImageIcon(Global.RESPATH +"button.png");
       this.button2 = new ImageIcon(Global.RESPATH +"ydt_btn2.png");
       this.button3 = new ImageIcon(Global.RESPATH +"ydt_btn3.png");

       //Set up components to add to the panel.
       ButtonPanel myButtons = new ButtonPanel(4, true, panelDim);

       btnLabels = new JLabel[4];

       //Assign action listener and commands to buttons.
       for (int i = 0; i < 4; i++) {
      
           myButtons.getButton(i).addActionListener(this);
           // The strings "0" to "3" are what actionPerformed matches on, so button order and these
           // commands must agree.
           myButtons.getButton(i).setActionCommand(Integer.toString(i));
           myButtons.getButton(i).setBorderPainted(false);
           myButtons.getButton(i).setContentAreaFilled(false);
           myButtons.getButton(i).setOpaque(false);

       }

       myButtons.getButton(0).setIcon(button);
       myButtons.getButton(1).setIcon(button2);
       myButtons.getButton(2).setIcon(button3);

       //Set up back button icon.
       back = new ImageIcon(Global.RESPATH +"back.png");
       myButtons.getButton(3).setIcon(back);

       //Set labels.
       Font f1 = new Font("SansSerif", Font.BOLD, 20);
       btnLabels[0]= new JLabel("Pop-up Exhibitions");
       btnLabels[1]= new JLabel("Heist");
       btnLabels[2]= new JLabel("Whales QR Code");
       btnLabels[3]= new JLabel("");

       for (int i = 0; i < btnLabels.length; i++)
       {
        btnLabels[i].setFont(f1);
        btnLabels[i].setAlignmentX(0.5f);
        btnLabels[i].setAlignmentY(0.45f);
        // The loop runs over all four labels, so ButtonPanel must hold at least four buttons.
        myButtons.getButton(i).add(btnLabels[i]);
       }

     //Set Font for back label.
     Font f2 = new Font("SansSerif", Font.BOLD, 30);
     // The back label's font and alignment are set after the loop so they override the shared
     // values.
     btnLabels[3].setFont(f2);
     btnLabels[3].setAlignmentY(0.48f);

     myButtons.setOpaque(false);

     //Put components in panel for display.
     JPanel info  = new JPanel();
     info.setLayout(new BoxLayout(info, BoxLayout.Y_AXIS));
     info.setPreferredSize(panelDim);

     ImagePanel image = new ImagePanel("YdtMenu" + File.separator + "MenuLogo" + File.separator);
     image.scalePhoto(.4 * Global.SCREEN_SCALE);
     image.setBackground(new Color(255, 201, 0));

     // This must run after scalePhoto, because it reads the scaled logo's preferred height.
     createTextPanel(info, image);

     // Offset buttons in the x direction so they aren't together.
     myButtons.setBorder(new EmptyBorder(35, 100, 100, 35));

     //Set up the display.
     this.add(info);
     this.add(myButtons);

     //Set the backround. 
     getContentPane().setBackground(new Color(217, 255,90));

    //Set opaque
    info.setOpaque(false);

    //Set frame settings.
    this.pack();
    // This replaces the packed size with the full screen size.
    this.setSize(screenSize.width,screenSize.height);
    this.setVisible(true);

    //Initial placement of elements on screen.
     System.out.println("Location for text: " + textPanel.getY() + " " + textPanel.getX());
     // These positions are read only after pack and setVisible, since the layout has not placed
     // textPanel before then.
     divLoc = textPanel.getY();
     divHeight= textPanel.getHeight();
     divGap = info.getX() + 25;

    validate(); // compose the above components on the screen
    repaint(); // make the last known state of the field visible
    System.out.println(myButtons.getButton(0).getSize().toString());

  }

  //Create the text panel and the logo header.
  public void createTextPanel(JPanel info, ImagePanel image)
  {
    textX = panelX ;
    // The text area fills the panel height left after the logo and the gutter. For example, on a
    // 1920x1080 screen with a 200-pixel logo, the result is 1080 - 200 - 288 = 592.
    textY = panelY - image.getPreferredSize().height - panelGutter ;
    textDim = new Dimension(textX, textY);
    textPanel = new JPanel();
    textPanel.setOpaque(false);
    textPanel.setPreferredSize(textDim);

    textDir = new File(Global.HOMEPATH + "YdtMenu" + File.separator + "Description");
    areaText = new InfoTextArea(
      textDir, new Color(127, 255, 0), Color.black);
    areaText.setPreferredSize(textDim);
    textPanel.add(areaText);
    
   int padding = (int) (50 * Global.SCREEN_SCALE);
   textPanel.setBorder(new EmptyBorder(padding, padding, padding, padding));

   JPanel header = new JPanel();
   header.add(image);
   System.out.println(image.getPreferredSize().height);

   header.setPreferredSize(new Dimension(padding, padding));
   System.out.println(header.getPreferredSize().height);

   header.setOpaque(false);

   info.add(header);
   info.add(textPanel);

  }

  //Opens a slide show for buttons 0-2, or hides this frame for the back button.
  @Override
  public void actionPerformed(ActionEvent e) {

      //Button 0 is pressed.

      if (e.getActionCommand().equals("0") ) {

         // Every press builds a new SlideShowFrame, and no frame is reused.
         new SlideShowFrame("YdtMenu" + File.separator + "TeenExhibits");

      }
      
      //Button 1 is pressed.
      if (e.getActionCommand().equals("1") ) {

         new SlideShowFrame("YdtMenu" + File.separator + "HeistQR");

      } 

      //Button 2 is pressed.
      if (e.getActionCommand().equals("2") )
      {

         new SlideShowFrame("YdtMenu" + File.separator + "WhalesQR");

      }

      //Back button hides the frame.
      if (e.getActionCommand().equals("3"))
      {

         // The frame is only hidden, not disposed, so it keeps its state if shown again.
         this.setVisible(false);

      }
  }
                   
   @Override
  public void paint(Graphics g)
  {
    super.paint(g);

    Graphics2D g2 = (Graphics2D) g;
    g2.setColor(new Color(127, 255, 0));

  }

} // class YdtMenu
