/*
 * Shows a full-screen slide show of the photos in one directory. A SlideShow loads each photo into
 * an ImagePanel, which this frame scales and places beside a column of quit, back and forward
 * buttons. A Swing Timer steps forward every three seconds, and the arrow buttons step either way;
 * both go through advanceSlides, which wraps counter between 0 and albumSize. Global.ISPLAYING is
 * set true during construction and false again in destroy, which also stops the timer.
 */
package org.caldevan.ttfmediastation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

public class SlideShowFrame extends MenuFrame implements ActionListener {

	private Timer timer;
	private int slideDelay;
	/**
	 * Index of the photo on screen, kept between 0 and albumSize by advanceSlides.
	 */
	private int counter;
	/**
	 * Last valid photo index from SlideShow, one less than the photo count.
	 */
	private int albumSize;
	private int myX;
	private int myY;
    public Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	private Dimension buttonDim;
	double aspectRatio;
	double scaleRatio;
	private ImagePanel imagePanel;
	private JButton quit;
	private ImageIcon arrow;
	private JPanel myPanel;
	private SlideShow slides;
	private Dimension filler;
	private int gap;

	public SlideShowFrame( String file ) {
	
		this.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		
	    this.getContentPane().setBackground( Color.black );
	    
	    this.setPreferredSize( screenSize );
	    
	    Global.ISPLAYING = true;
	    
	    // Five percent of the screen height, used as the flow layout's vertical gap; a 1080 px
	    // screen gives 54 px.
	    gap = (int)( screenSize.getHeight() * 0.05 );
	    
	    LayoutManager layout = 
	    		new FlowLayout( FlowLayout.CENTER, 0, gap );
		this.setLayout( layout );
		
		imagePanel = new ImagePanel( screenSize );
		imagePanel.setAlignmentY( 0.5f );
		
		slides = new SlideShow( file, imagePanel );
		
		counter = 0;
		albumSize = slides.getAlbumSize();		
		slideDelay = 3000;
		
		// Loads photo 0 into the panel; scalePanel reads this loaded photo, so the load must come
		// first.
		slides.setPhoto( 0 );
		
		scalePanel();
		
		// Creates quit and the button column; adjustScale aligns quit, so this call must precede
		// it.
		addButtons();

		adjustScale();
		
		this.setVisible( true );
		
		playSlides( slides );
	
	}
	
	public void adjustScale(){
		
		myX = (int) imagePanel.getPreferredSize().getWidth();
		myY = (int) imagePanel.getPreferredSize().getHeight();
	    System.out.println("Scaled resolution of image..." + myX + " " + myY );
	    
		quit.setAlignmentX( 0.5f );
	    pack();
		
	}
	
	public void addButtons(){
			
		// Load the arrow image
		arrow = new ImageIcon( Global.RESPATH + "back.png" );
		System.out.println( "Quit icon filepath..." + arrow.toString() );
	    
	    quit = new JButton();
		quit.addActionListener( this );
        quit.setActionCommand( "quit" );         
        quit.setContentAreaFilled( false );
        quit.setBorderPainted( false );
	    
        buildPanel();
	    
	}
	
	public void buildPanel(){
		
	    filler = new Dimension( (int)( this.screenSize.width * 0.10 ), 10 ); 
	    add( new Box.Filler( filler, filler, filler ) );
	    add( imagePanel );
	    myPanel = new JPanel();
	    LayoutManager box = 
	    		new BoxLayout( myPanel, BoxLayout.Y_AXIS );
	    myPanel.setLayout ( box );
	    myPanel.setOpaque( false );
	    myPanel.setPreferredSize( new Dimension( (int)( Global.SCREEN_WIDTH / 10.0 ), Global.SCREEN_HEIGHT ) );

	    buttonDim = new Dimension(80, 80);
	    
	  	quit.setMaximumSize( buttonDim );
	  	quit.setIcon( arrow );
	    
	    myPanel.add( quit );
	    
	    // The arrows send the commands actionPerformed steps the slides by, styled as quit is.
	    String[][] steps = { { "bck", "<" }, { "fwd", ">" } };
	    for( String[] step : steps ){
	    	JButton arrowButton = new JButton( step[1] );
	    	arrowButton.addActionListener( this );
	    	arrowButton.setActionCommand( step[0] );
	    	arrowButton.setContentAreaFilled( false );
	    	arrowButton.setBorderPainted( false );
	    	arrowButton.setMaximumSize( buttonDim );
	    	arrowButton.setAlignmentX( 0.5f );
	    	arrowButton.setForeground( Color.WHITE );
	    	arrowButton.setFont( arrowButton.getFont().deriveFont( 40f ) );
	    	myPanel.add( arrowButton );
	    }
	    add( myPanel );
		
	}
	
	private void playSlides( final SlideShow slides ){
	
	    // Fires on the Swing event thread every slideDelay milliseconds, stepping forward as the >
	    // button does and then calling offset on the panel.
	    timer = new Timer( slideDelay,
	      new ActionListener( ) {
	        @Override
	        public void actionPerformed( ActionEvent evt ) {
	          advanceSlides( 1 );
	          imagePanel.offset();
	        }
	      }
	    );
	    this.setVisible( true );
	    timer.start( );
	}
	
	private void advanceSlides( int step ) {
	    
		// With five photos albumSize is 4: stepping forward from 4 gives 5, which wraps to 0, and
		// stepping back from 0 gives -1, which wraps to 4.
		counter += step;
		
		if( counter > albumSize ){
	      counter = 0;
	    }else if( counter < 0 ){
	      counter = albumSize;
	    }
	    slides.setPhoto( counter );
	    
	    // Rescales for the newly loaded photo before pack sizes the frame around it.
	    scalePanel();
	    System.out.println( "Desired dim..." + buttonDim );
	    System.out.println( "Actual dim" + quit.getSize() );
        
	    pack();
	  }
	
	private void scalePanel(){

		// The photo is scaled to two thirds of the screen height. A 1440 px photo on a 1080 screen
		// gets 1080 / 2160 = 0.5. A photo that could not be read leaves the scale as it was.
		if( slides.getPhoto( counter ) == null ){
			return;
		}
		scaleRatio = ( this.screenSize.getHeight() ) / ( 1.5 * slides.getPhoto( counter ).getHeight() );
	    imagePanel.scalePhoto( scaleRatio );
	    
	}
	
	
	@Override
	public void actionPerformed( ActionEvent e ) {
		
	    // The commands are the ones set on quit and the arrow buttons in addButtons and
	    // buildPanel; any other command does nothing.
	    if( e.getActionCommand() == "fwd" ){
	      advanceSlides( 1 );
	    }	else if( e.getActionCommand() == "bck" ){
	    	  advanceSlides( -1 );
	    }	else if( e.getActionCommand() == "quit" ){
	    		destroy();
	    }
			
	}
	
	public void destroy(){
		System.out.println( "Destroy! Destroy!" );
		// Stopping the timer first keeps it from stepping again once slides is cleared.
		timer.stop();
		slides = null;
		Global.ISPLAYING = false;
		dispose();	
		setVisible( false );
	}
	
	public void setQrCode(){
		imagePanel.setBlackOut( false );
	}
	
	public void createOffset(){
		System.out.println( "Creating offset" );
	    // Height over width of the current photo, so a 1920 by 1080 photo gives 0.5625.
	    aspectRatio = (double) slides.getPhoto( counter ).getHeight() 
	    		/ slides.getPhoto( counter ).getWidth();
	}
	
}
