package org.caldevan.ttfmediastation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class MediaTest {

	@After
	public void close() throws Exception
	{
		Screens.closeAll();
	}

	@Test
	public void clipButtonPlaysTheClipThroughVlcThenTearsDown() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		ProgramMenu menu = Screens.onEdt(() -> new ProgramMenu("YdtMenu"));
		// The frame holds the event thread for the whole clip, so the press is not waited for.
		SwingUtilities.invokeLater(() -> Screens.button(menu, "Design Showcase").doClick());

		MediaFrame frame = Screens.frame(MediaFrame.class);
		assertTrue(frame.getLength() > 0);
		assertTrue(Global.ISPLAYING);

		Screens.onEdt(() -> null);
		System.setOut(out);
		// The player's end-of-clip listener has run before the frame tears down.
		assertTrue(printed.toString().contains("It's over!"));
		assertFalse(frame.isDisplayable());
		assertFalse(Global.ISPLAYING);
	}
}
