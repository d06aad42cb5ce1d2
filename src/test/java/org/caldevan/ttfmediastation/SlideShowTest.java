/*
 * Runs the slide show and Ydt screens against the real content folders: stepping, the timer's wrap
 * and quitting, an unreadable photo, and the Ydt menu launched through Main. A shown photo is
 * identified by the centre colour of the frame's ImagePanel. That colour is compared with each
 * photo's first pixel, so the photos must each be a single colour.
 */
package org.caldevan.ttfmediastation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;

public class SlideShowTest {

	// Hidden files, as a Mac leaves them, beside the button images and the photos.
	private static final File[] HIDDEN = {
		new File(Global.HOMEPATH + "DpMenu/ButtonBkg/.DS_Store"),
		new File(Global.HOMEPATH + "DpMenu/Media/Planet_Photos/.DS_Store") };

	@After
	public void close() throws Exception
	{
		Screens.closeAll();
		for (File f : HIDDEN)
		{
			// delete just returns false for a file that was never written.
			f.delete();
		}
	}

	// The colours of the folder's single-colour photos, in the order the slide show takes them.
	private static List<Integer> photos(String folder) throws Exception
	{
		List<Integer> colours = new ArrayList<Integer>();
		// Hidden files are skipped so the planted .DS_Store is never read as an image.
		for (File f : new File(Global.HOMEPATH + folder).listFiles(f -> !f.isHidden()))
		{
			// Forcing alpha to 0xff matches the TYPE_INT_RGB reading in Screens.centre.
			colours.add(ImageIO.read(f).getRGB(0, 0) | 0xff000000);
		}
		return colours;
	}

	private static int shown(SlideShowFrame show)
	{
		return Screens.centre(Screens.find(show, ImagePanel.class).get(0));
	}

	@Test
	public void slideShowStepsBothWaysWrapsAndQuits() throws Exception
	{
		for (File f : HIDDEN)
		{
			// Four bytes that are no image; the show must pass over them.
			Files.write(f.toPath(), new byte[] { 0, 0, 0, 1 });
		}
		List<Integer> photos = photos("DpMenu/Media/Planet_Photos");
		ProgramMenu menu = Screens.onEdt(() -> new ProgramMenu("DpMenu"));
		Screens.onEdt(() -> { Screens.button(menu, "Planet Photos").doClick(); return null; });
		SlideShowFrame show = Screens.frame(SlideShowFrame.class);
		assertTrue(Global.ISPLAYING);

		// One event-thread turn, so the 3 s timer cannot step in between.
		List<Integer> seen = Screens.onEdt(() -> {
			List<Integer> colours = new ArrayList<Integer>();
			colours.add(shown(show));
			for (String command : new String[] { "fwd", "fwd", "bck" })
			{
				Screens.button(show, command).doClick();
				colours.add(shown(show));
			}
			return colours;
		});
		// From photo 0, fwd gives 1, a second fwd wraps to 0, and bck wraps back to 1, so the
		// album is expected to hold two photos.
		assertEquals(List.of(photos.get(0), photos.get(1), photos.get(0), photos.get(1)), seen);

		// The timer then advances it, round to the first again.
		Thread.sleep(4500);
		// 4.5 s leaves room for one 3 s tick but not two; two ticks would land back on photo 1.
		assertEquals(photos.get(0), Screens.onEdt(() -> shown(show)));

		Screens.onEdt(() -> { Screens.button(show, "quit").doClick(); return null; });
		assertFalse(show.isDisplayable());
		assertFalse(Global.ISPLAYING);
		// Quitting the show leaves the program menu open.
		assertTrue(menu.isDisplayable());
	}

	@Test
	public void photoThatCannotBeReadLeavesTheShowRunning() throws Exception
	{
		Path album = Files.createTempDirectory("album");
		File photo = album.resolve("a.png").toFile();
		Files.copy(new File(Global.HOMEPATH + "DpMenu/Media/Planet_Photos/planet1.png").toPath(), photo.toPath());
		// ImageIO cannot decode this text, so one of the two files has no picture.
		Files.write(album.resolve("b.png"), "not a picture".getBytes());

		SlideShowFrame show = Screens.onEdt(() -> new SlideShowFrame(album.toString()));
		List<Integer> seen = Screens.onEdt(() -> {
			List<Integer> colours = new ArrayList<Integer>();
			for (int i = 0; i < 2; i++)
			{
				Screens.button(show, "fwd").doClick();
				colours.add(shown(show));
			}
			return colours;
		});
		// Two fwd presses visit both files whatever their order. onEdt returning shows nothing was
		// thrown, and the readable photo's colour must be among those seen.
		assertTrue(seen.contains(ImageIO.read(photo).getRGB(0, 0) | 0xff000000));
	}

	@Test
	public void ydtMenuShowsItsDescriptionOpensTeenExhibitsAndBackHidesIt() throws Exception
	{
		// main only queues the menus with invokeLater; the empty onEdt below waits until they are
		// built.
		Main.main(new String[] { "YdtMenu" });
		Screens.onEdt(() -> null);
		YdtMenu ydt = Screens.frame(YdtMenu.class);
		String text = Screens.find(ydt, InfoTextArea.class).get(0).getText();
		assertEquals(String.join("\n", Screens.description("YdtMenu")) + "\n", text);

		Screens.onEdt(() -> { Screens.button(ydt, "Pop-up Exhibitions").doClick(); return null; });
		SlideShowFrame show = Screens.frame(SlideShowFrame.class);
		assertEquals(photos("YdtMenu/TeenExhibits").get(0), Screens.onEdt(() -> shown(show)));
		Screens.onEdt(() -> { show.destroy(); return null; });

		Screens.onEdt(() -> { Screens.button(ydt, "3").doClick(); return null; });
		// Back is expected to hide the Ydt menu rather than dispose it, leaving the main menu
		// visible.
		assertFalse(ydt.isVisible());
		assertTrue(Screens.frame(MainMenu.class).isVisible());
	}
}
