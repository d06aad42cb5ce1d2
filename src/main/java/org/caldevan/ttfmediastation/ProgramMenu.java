package org.caldevan.ttfmediastation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sas.swing.plaf.MultiLineShadowUI;

/**
 * Full-screen menu: the left side shows a logo and description, and the right side shows either
 * media buttons or overflow text with a Back button. Panel sizes are derived from the description
 * length.
 */
public class ProgramMenu extends MenuFrame implements ActionListener{
	
	/**
	 * These limits are fixed from the screen size when the class loads. For example, on a
	 * 1920x1080 screen the info width ranges from 960 to 1123 and the image height from 432 to
	 * 702.
	 */
	private static int INFO_PANEL_HEIGHT  = Global.SCREEN_HEIGHT;
	private static int INFO_PANEL_MIN_WIDTH = (int) (Global.SCREEN_WIDTH * .50);
	private static int INFO_PANEL_MAX_WIDTH = (int) (Global.SCREEN_WIDTH * .5854);
	private static int IMAGE_PANEL_MAX_HEIGHT = (int) (Global.SCREEN_HEIGHT * .65);
	private static int IMAGE_PANEL_MIN_HEIGHT = (int) (Global.SCREEN_HEIGHT * .40);
	private static int PANEL_GUTTER = Global.SCREEN_WIDTH * 0;
	private static int TEXT_AREA_GUTTER = 0;
	
	private Dimension infoDim;
	private Dimension imageDim;
	private Dimension textDim;
	private int textX;
	private int textY;
	private String myMenuName;
	private File textDir;
	private InfoTextArea leftTextArea;
	private ImagePanel textPanel;
	private ButtonPanel myButtons;
	private JLabel[] btnLabels;
	private int infoTextLocX;
	private int infoTextWidth;
	private ImageIcon[] buttonImages;
	private String[] myMediaPaths;
	
	/**
	 * Both panels must be built before pack(), because createRightPanel reads infoDim from
	 * createLeftPanel.
	 */
	public ProgramMenu( String menuName ){
		
		myMenuName = menuName;
		
		FlowLayout layout = 
				new FlowLayout( FlowLayout.LEFT, PANEL_GUTTER, PANEL_GUTTER );
		setLayout( layout );
		
		createLeftPanel();
		createRightPanel();
		
		this.pack();
		// pack() lays out the children, and the frame is then forced to the full screen size
		// regardless of their preferred sizes.
		this.setSize( screenSize.width, screenSize.height );
		this.setVisible( true ); //This is when the frame is shown
		
		
		System.out.println( "Menu name is... " + menuName );
		
		//Set darker backgroud for menus with dark backgroud...
		if( menuName.equals( "DpMenu" ) || menuName.equals( "VvMenu" ) ){
			System.out.println( "Dark menu detected." );
			getContentPane().setBackground( Color.BLACK );
		}else{		
			getContentPane().setBackground( Color.WHITE );
		}
		
	}
	
	public void createLeftPanel(){
		
		JPanel info = new JPanel();
        ImagePanel image = new ImagePanel( myMenuName + File.separator + "MenuLogo" + File.separator );
        info.add( image );
        
        //Get the maximum size of the text area
        textX = INFO_PANEL_MAX_WIDTH;
        textY = INFO_PANEL_HEIGHT;
        textDim = new Dimension( textX, textY );
        
        System.out.println( myMenuName + File.separator + "TextBoxBkg" + File.separator );
        textPanel = new ImagePanel( myMenuName + File.separator + "TextBoxBkg" + File.separator );
        FlowLayout layout =
            new FlowLayout( FlowLayout.CENTER, TEXT_AREA_GUTTER, TEXT_AREA_GUTTER );
        textPanel.setLayout( layout );
        
        
        //Create the text that will be in the text area
        textDir = new File( Global.HOMEPATH + myMenuName + File.separator + "Description" );        
        leftTextArea = new InfoTextArea( textDir );
        leftTextArea.setPreferredSize( textDim );
        leftTextArea.setOpaque( false );
        
        // Get number of characters in text area
        int numChars = leftTextArea.getText().length();
        // A ratio of 0 means empty and 1 means full; 470 characters gives 0.5. It stops at 1, so
        // longer text keeps the width at INFO_PANEL_MAX_WIDTH and the image at IMAGE_PANEL_MIN_HEIGHT.
        double ratio = Math.min( numChars / 940.0, 1.0 ); //940 is the number of characters that fill the whole panel
        
        // Resize Information Panel
        		//Calculate how much we may expand from the minimum size limit (to dynamically fit to content).
        		//Use the ratio from the above calculation to fill in the fully expanded size limit
        		//Then add the resized panel to the minimum size limit
        int infoResize = (int)( ( INFO_PANEL_MAX_WIDTH - INFO_PANEL_MIN_WIDTH ) * ( ratio ) );
        // At ratio 0.5 on 1920 wide, 163 * 0.5 = 81, so the width is 960 + 81 = 1041.
        int resizedInfoWidth = infoResize + INFO_PANEL_MIN_WIDTH;
        int resizedInfoHeight = INFO_PANEL_HEIGHT;
        textX = resizedInfoWidth;
        textY = INFO_PANEL_HEIGHT;
        textDim.setSize( textX, textY );
        infoDim = new Dimension( resizedInfoWidth, resizedInfoHeight );
        
        // Resize imagePanel
        		//Calculate how much we may shrink from the maximum size limit (to dynamically fit to content).
        		//Use the ratio from the above calculation to fill in the fully shrunken down size limit
        		//Then add the resized panel to the minimum size limit
        int imageResize = (int)( ( IMAGE_PANEL_MAX_HEIGHT - IMAGE_PANEL_MIN_HEIGHT ) * ( 1.0 - ratio ) );
        // The image shrinks as the text grows. At ratio 0.5 on 1080 high, 270 * 0.5 = 135, so the
        // height is 432 + 135 = 567.
        int resizedImageHeight = IMAGE_PANEL_MIN_HEIGHT + imageResize;
        
        //Resize the image if it is too large
        int imageHeight = image.getPreferredSize().height;
        // Only logos taller than two thirds of the screen (720 px on 1080) are scaled down to the
        // computed height. Smaller logos keep their size.
        if( imageHeight > (int)( Global.SCREEN_HEIGHT / 1.5 ) ) { 
        		double scale = ( (double) resizedImageHeight ) / imageHeight;
        		image.scalePhoto( scale );
        }
        
        System.out.println( "imageResize: " + imageResize );
        System.out.println( "resizedImageHeight: " + resizedImageHeight );
        
        //Resize the text area height
        textX = resizedInfoWidth;
        // The text gets whatever height the image leaves, for example 1080 - 567 = 513.
        textY = INFO_PANEL_HEIGHT - resizedImageHeight;
        textDim.setSize( textX, textY );
       
        //Resize the panel the text area is in
        textPanel.add( leftTextArea );
        textPanel.setOpaque( false );
        textPanel.setPreferredSize( textDim );
        leftTextArea.setPreferredSize( textDim );
        textPanel.setDimension( textDim );
        leftTextArea.resizeBorder( ratio );
        
        info.add( textPanel );        
        info.setOpaque( false );
        info.setPreferredSize( infoDim );
        System.out.println( infoDim );
        add( info );
        
	}
	
	
	
	public void createRightPanel(){
		
		//search for media
		File mediaDir = new File( ( Global.HOMEPATH + File.separator + myMenuName + File.separator + "Media" ) );
		
		//If there are media to display, create buttons
		if( mediaDir.exists() ){			
			// The existence of the Media folder alone decides between the button layout and the
			// overflow-text layout.
			createButtons();			
		}
		else{			
			createRightTextBox();		
		}
	}
	
	//Creates the text box on the right panel
	public void createRightTextBox(){
		
		// Create panel to work with
        JPanel rightInfo = new JPanel();
        
        String[] textArray = leftTextArea.getText().split("\n");
        String text = "";
        
        
        // Move all but first paragraph to the right side. Reassign left text box
        for(int i = 1; i < textArray.length; i++){
        		text = text + textArray[i] + "\n";
        }
        leftTextArea.setText( textArray[0] );
        int leftNumChars = leftTextArea.getText().length();
        double leftRatio = leftNumChars / 940.0;
        leftTextArea.resizeBorder( leftRatio );
        // The font shrinks as the first paragraph grows: 188 characters gives ratio 0.2 and 48 *
        // 0.8 = 38.4 pt.
        leftTextArea.setFontSize( (float) ( 48.0 * (1.0 - leftRatio) ) );
        leftTextArea.setForeground( Color.white );
        
		int rightPanelWidth = Global.SCREEN_WIDTH - infoDim.width;
		int rightPanelHeight = Global.SCREEN_HEIGHT;
		int rightTextWidth = Global.SCREEN_WIDTH - infoDim.width;
		int rightTextHeight = (int)(Global.SCREEN_HEIGHT * .70);
		Dimension rightPanelDim = new Dimension( rightPanelWidth, rightPanelHeight );
		Dimension rightTextDim = new Dimension( rightTextWidth, rightTextHeight );
		
	    
	     // Take in the remaining text of the menu item and make a new text area to hold it
	        InfoTextArea rightTextArea = new InfoTextArea( text );
	        
	        rightTextArea.setPreferredSize(rightTextDim); 
	        rightTextArea.setForeground(Color.WHITE);         
	        rightTextArea.setOpaque(false);
	        
	        int rightTextLength = rightTextArea.getText().length();
	        double rightRatio = rightTextLength / 940.0; //940 Is the number of characters needed to fill the whole panel
	        System.out.println("rightInfo percent filled: " + rightRatio);
	        
	        rightTextArea.resizeBorder( rightRatio );

			File buttonDir = new File( ( Global.HOMEPATH + File.separator + myMenuName + File.separator + "ButtonBkg" ) );
			File f = Global.searchForFile(buttonDir); 
			ImageIcon buttonBkg =	new ImageIcon( f.getAbsolutePath() );
			
	        
	    //determine number of buttons returning to the menu
		//create buttons
	        int buttonPanelWidth = (rightPanelWidth);
	        // The button area is what remains below the 70% text box, less 125 px. On 1080 high
	        // that is 1080 - 756 - 125 = 199.
	        int buttonPanelHeight = Global.SCREEN_HEIGHT - rightTextHeight - 125; 
        		
        Dimension d = new Dimension( buttonPanelWidth, buttonPanelHeight );
        
        // The single button is index 0, so it is also the last index, and actionPerformed treats
        // it as Back.
        myButtons = new ButtonPanel( 1, true, d );
        myButtons.getButton( 0 ).addActionListener( this );
        myButtons.getButton( 0 ).setActionCommand( "0" );
        myButtons.getButton( 0 ).setIcon( buttonBkg );
        myButtons.getButton( 0 ).setBorderPainted( true );
        myButtons.getButton( 0 ).setContentAreaFilled( false );
        myButtons.getButton( 0 ).setOpaque( false );
        myButtons.setOpaque( false );
        
        //create button label
        JLabel btnLabel = new JLabel();
        btnLabel.setForeground( Color.DARK_GRAY );
        Font font = loadFont();
        font = font.deriveFont( 40f );
        btnLabel.setFont( font );
        btnLabel.setText( "Back" );
        btnLabel.setAlignmentX( .46f);
        btnLabel.setAlignmentY( .4f );
        
        myButtons.getButton( 0 ).add( btnLabel ); 
            
            
        ImagePanel rightTextPanel = new ImagePanel( myMenuName + File.separator + "TextBoxBkg" + File.separator );
        FlowLayout layout =
            new FlowLayout( FlowLayout.CENTER, TEXT_AREA_GUTTER, TEXT_AREA_GUTTER );
        rightTextPanel.setLayout( layout );
        rightTextPanel.add( rightTextArea );
        rightTextPanel.setOpaque( false );
        rightTextPanel.setDimension( rightTextDim );
        
        
        
        rightInfo.setPreferredSize( rightPanelDim );
        rightInfo.setOpaque( false );
        rightInfo.add( rightTextPanel );
        rightInfo.add( myButtons );
        add( rightInfo );   
	                 
   
	}
	
    public void createButtons(){
    		
    		File buttonDir = new File( ( Global.HOMEPATH + File.separator + myMenuName + File.separator + "ButtonBkg" ) );
    		File mediaDir = new File( ( Global.HOMEPATH + File.separator + myMenuName + File.separator + "Media" ) );
    		File[] btnImageFiles = buttonDir.listFiles( f -> !f.isHidden() ); //grab image files, not hidden ones such as .DS_Store
    		File[] mediaFiles = mediaDir.listFiles(); //grab media files
    	        //convert to expandable arraylist to remove unwanted files
    	        ArrayList<File> mediaFilesList = new ArrayList<File>( Arrays.asList( mediaFiles ) );
    	        //Remove unwanted files
    	        	for( int i=0; i < mediaFilesList.size(); i++ ){
    	        		
    	        		File f = mediaFilesList.get(i);
    	        		String name = f.getName();
    	        		
    	        		if( name.contains( ".DS_Store") ){    	        			
    	        			mediaFilesList.remove( i );
    	        			i--;
    	        		}    	        		
    	        	}        	
    	        	
    	        	
    	int numImageFiles = btnImageFiles.length;
    	int numMediaDir = mediaFilesList.size();
    	// Button i maps to mediaFilesList entry i, and the extra last button is Back.
    	int numButtons = numMediaDir + 1; //one extra button for back button
        
        
		//Recalculate buttonPanelWidth. Should respond dynamically for menu item recalculation of the menu size
      int buttonPanelWidth = Global.SCREEN_WIDTH - infoDim.width;
      int buttonPanelHeight = Global.SCREEN_HEIGHT;
        
        //create button panel
        Dimension d = new Dimension( buttonPanelWidth, buttonPanelHeight );
        myButtons = new ButtonPanel( numButtons, true, d );
        
        //Create button labels
        btnLabels = new JLabel[numButtons];
        
        if( numMediaDir < btnLabels.length ){
        		for( int i = 0; i < numMediaDir; i++ ){

        			File f = mediaFilesList.get( i );
        		
        			String label = f.getName();
        			label = FileNameParser.parseMediaFileName( label );
            
        			btnLabels[i] = new JLabel();
        			btnLabels[i].setText( label );
        		}
        }
        
        int lastButtonIndex = btnLabels.length - 1;
        btnLabels[lastButtonIndex] = new JLabel();
        btnLabels[lastButtonIndex].setText( "Back" );
        
        
        //Add button icons
        buttonImages = new ImageIcon[numImageFiles];
        
        // Every button is assumed to share button 0's preferred size.
        JButton b = myButtons.getButton( 0 ); //assuming all buttons same size
        Dimension buttonSize = b.getPreferredSize();

			for( int i = 0; i < numImageFiles; i++ ){
				
				try{					
					
				    /* Scale images dynamically */
			        BufferedImage img = ImageIO.read( btnImageFiles[i] );
			        //Initialize variables that will be used for scaling
			        double xRatio = buttonSize.getWidth() / img.getWidth();
			        double yRatio = buttonSize.getHeight() / img.getHeight();
			        int imgScaledWidth = (int)( img.getWidth() * xRatio );
			        int imgScaledHeight = (int)( img.getHeight() * yRatio );
			        BufferedImage scaledImg = 
			        	new BufferedImage( imgScaledWidth, imgScaledHeight, BufferedImage.TYPE_INT_ARGB );
			        //Scale to the ratio's
			        AffineTransform at = new AffineTransform();
			        at.scale( xRatio, yRatio );
			        AffineTransformOp scaleOp = new AffineTransformOp( at, AffineTransformOp.TYPE_BILINEAR);
			      //Draw the image at the scale given
			        scaleOp.filter( img, scaledImg );
			        
					// If reading fails, this slot stays null and that button gets no icon.
					buttonImages[i] = new ImageIcon( scaledImg );
					
				} catch (IOException e) {
					e.printStackTrace();
				}			
				
			}
        
        //Format label fonts
        Font f = loadFont();
        f = f.deriveFont( 30f );
    	for( int i = 0; i < btnLabels.length; i++ ) {
    	    btnLabels[i].setFont( f );
            
         // Change color of font
      	if( myMenuName.equals( "YdtMenu" ) ){
      	    btnLabels[i].setForeground( Color.WHITE );
      	    btnLabels[i].setUI( MultiLineShadowUI.labelUI );
      	    btnLabels[i].setHorizontalAlignment(SwingConstants.CENTER);        	    
      	}else{	    		
      		btnLabels[i].setForeground( Color.DARK_GRAY );	    		
      	}
      	    btnLabels[i].setAlignmentX( .46f );
      	    btnLabels[i].setAlignmentY( .4f );
      	    myButtons.getButton( i ).add( btnLabels[i] );
        }      
        

		//Assign listeners and icons to buttons. The icons repeat in turn when there are fewer than buttons.
		for( int i = 0; i < numButtons; i++ ){
			
			myButtons.getButton( i ).addActionListener( this );
			myButtons.getButton( i ).setActionCommand( Integer.toString( i ) );
			
			myButtons.getButton( i ).setIcon( buttonImages[i % buttonImages.length] );
			myButtons.getButton( i ).setBorderPainted( false );
			myButtons.getButton( i ).setContentAreaFilled( false );
			myButtons.getButton( i ).setOpaque( false );
			
		}        
        
        //Get the absolute file paths
        myMediaPaths = new String[mediaFilesList.size()];
        for( int i = 0; i < mediaFilesList.size(); i++ ){
            
            File f2 = mediaFilesList.get( i );
            myMediaPaths[i] = f2.getAbsolutePath();
            
        }
        
        myButtons.setOpaque( false );
        add( myButtons );
    }



	/**
	 * Falls back to SansSerif at 25 * SCREEN_SCALE if the font file cannot be loaded. The loaded
	 * font is fixed at 25 pt, and YdtMenu always gets bold SansSerif at 35 pt.
	 */
	public Font loadFont(){
		
		int fontSize = (int)( 25 * Global.SCREEN_SCALE );
		Font font = new Font( "SansSerif", Font.PLAIN, fontSize );
		
		try{
		  
	        File f = new File( Global.RESPATH + "PTSans.ttc" );
	        font = Font.createFont( Font.TRUETYPE_FONT, f );
	        font = font.deriveFont( 25f );
	        if( "YdtMenu".equals( myMenuName ) ){
	        		font = new Font( "SansSerif", Font.PLAIN, fontSize );
	        		font = font.deriveFont( Font.BOLD );
	        		font = font.deriveFont( 35f );
	        }

	    } catch ( final FontFormatException e ) {
	        e.printStackTrace();
	    } catch ( final IOException e ) {
	        e.printStackTrace();
	    }
		
		return font;
		
	}
	
	@Override
	public void actionPerformed( ActionEvent e ) {
		
		//Handle update of active buttons
		for (int i = 0; i < myButtons.getNumButtons() - 1; i++) {
			
			if (e.getActionCommand().equals(Integer.toString(i))){
				openMedia(i);			
			}
		}
		
		int closeButtonIndex = myButtons.getNumButtons() - 1;
		String closeCommand = Integer.toString( closeButtonIndex );
		if( e.getActionCommand().equals( closeCommand ) ){
			destroy();
		}
		
	}
	
	public void destroy(){
		System.out.println( "Destroy! Destroy!" );
		dispose();
		setVisible( false );
	}
    
    /**
     * Only mov, mp4 and avi files and folders ("dir") open. Any other type is ignored.
     */
    public void openMedia( int index ) {
    	
    		String type = FileNameParser.parseFileType( myMediaPaths[index] );
        
    		if( type.equals( "mov" ) || type.equals( "mp4" ) || type.equals( "avi" ) ){
    			new MediaFrame( myMediaPaths[index] );
    		}
        
    		if( type.equals( "dir" ) ){
    			new SlideShowFrame( myMediaPaths[index] );
    		}
        
    }

}
