/*
 * Wraps a vlcj embedded player component. The constructor first points JNA at the usual Windows
 * VLC folder and loads libvlc, then creates the component and registers a listener that releases
 * it when playback finishes. Callers add getPlayer's component to a window, start media with run,
 * and read its length in milliseconds.
 */
package org.caldevan.ttfmediastation;

import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;

import java.awt.Dimension;

import uk.co.caprica.vlcj.binding.LibVlc;
import uk.co.caprica.vlcj.component.EmbeddedMediaPlayerComponent;
import uk.co.caprica.vlcj.player.MediaPlayerEventAdapter;
import uk.co.caprica.vlcj.player.MediaPlayerFactory;
import uk.co.caprica.vlcj.player.embedded.FullScreenStrategy;
import uk.co.caprica.vlcj.runtime.RuntimeUtil;

public class MediaPlayer {

	EmbeddedMediaPlayerComponent mediaPlayerComponent;
	MediaPlayerFactory mediaPlayerFactory;
	FullScreenStrategy fullScreenStrategy;

    public MediaPlayer () {
    	libSetup();    	
    	mediaPlayerComponent = new EmbeddedMediaPlayerComponent();
    	mediaPlayerComponent.setSize(new Dimension(1200,700));
    	
        mediaPlayerComponent.getMediaPlayer().addMediaPlayerEventListener(new MediaPlayerEventAdapter() {
            public void finished(uk.co.caprica.vlcj.player.MediaPlayer mediaPlayer) {
                System.out.println("It's over!");
                // Release happens on the finished event, so the component cannot play a second
                // file after one ends.
                MediaPlayer.this.destroy();
            }
        });
    }
	
	private void libSetup() 
	{		
		try
		{
			// Load failures are printed but not rethrown, so construction continues and relies on
			// libvlc being found on another search path.
			NativeLibrary.addSearchPath(
					RuntimeUtil.getLibVlcLibraryName(), 
					"C:\\Program Files (x86)\\VideoLAN\\VLC"
					);
			Native.loadLibrary(RuntimeUtil.getLibVlcLibraryName(), LibVlc.class);
			System.err.println("Windows path worked");
		} 
		catch (UnsatisfiedLinkError e) {
			System.err.println("Windows path did not work");
			e.printStackTrace();
		}
		catch (Exception e)
		{
			System.err.println("Windows path did not work");
			e.printStackTrace();
		}
	}
	
	public EmbeddedMediaPlayerComponent getPlayer() 
	{
		return mediaPlayerComponent;
	}
	
	public int getLength()
	{
		// The native length is a long in milliseconds, narrowed here to int.
		return (int) mediaPlayerComponent.getMediaPlayer().getLength();
	}

    public void run(String url) {
        mediaPlayerComponent.getMediaPlayer().playMedia(url);
    }
    
    /**
     * Releases the native player and its factory; the component cannot play afterwards.
     */
    public void destroy() {
    	mediaPlayerComponent.release( true );
        }
}
