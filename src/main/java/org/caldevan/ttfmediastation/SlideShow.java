package org.caldevan.ttfmediastation;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class SlideShow {

	
	private BufferedImage photo;
	private  String[] paths;
	private String path;
	private File dir;
	private int albumSize;
	private ImagePanel myPanel;
	
	
	public SlideShow( String dirPath ){
		
		path = dirPath;
		
		//Create array of strings that contain photo file path info
		loadPath();
		
	}
	
	public SlideShow( String dirPath, ImagePanel panel ){
		
		path = dirPath;
		
		//Create array of strings that contain photo file path info
		loadPath();
		
		myPanel = panel;
		
	}
	
	
	public void loadPath(){
		
		dir = new File( path );
		// Hidden files such as .DS_Store are left out of the album. albumSize is the last valid
		// index (count - 1), not the count.
		paths = dir.list( ( folder, name ) -> !new File( folder, name ).isHidden() );
		albumSize = paths.length - 1;
		
		System.out.println( path + File.separator + paths[0] );
		
	}
	
	/**
	 * The previous photo is released before the next one is read. Index i refers to the i-th photo
	 * of the album loadPath listed. A photo that cannot be read leaves null.
	 */
	public void loadPhoto( int index ){

		destroy();
		
		try {
		    photo = 
		        ImageIO.read( new File( dir, paths[ index ] ) );			
		} catch ( IOException e ) {
		    System.out.println( "File failed to load" );
		}
		
	}
	
	/**
	 * Returns whichever photo loadPhoto read last.
	 */
	public BufferedImage getPhoto( int index ){
		
		return photo;
		
	}
	
	public void destroy() {
      photo = null;
      System.out.println( "Destroy! Destroy! \n" );
      System.gc();
	}
	
	/**
	 * Requires the constructor that takes a panel.
	 */
	public void setPhoto( int index ) {
		loadPhoto( index );
		myPanel.setPhoto( photo );
	}

	public int getAlbumSize() {
		return albumSize;
	}

}
