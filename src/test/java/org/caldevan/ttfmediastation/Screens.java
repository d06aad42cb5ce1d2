/*
 * onEdt runs work on the event thread and hands back its result, while find and button walk a
 * frame's component tree. frame polls until another thread has opened a frame of a given type,
 * centre paints a component off screen to read its middle colour, and closeAll tears down every
 * frame between tests.
 */
package org.caldevan.ttfmediastation;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread and finds the program's frames and components.
 */
class Screens {

	static <T> T onEdt(Callable<T> call) throws Exception
	{
		// A list carries the result out of the lambda. invokeAndWait blocks until the call has
		// run, so get(0) finds it.
		List<T> result = new ArrayList<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.add(call.call());
			} catch (Exception e) {
				// Checked exceptions are wrapped. invokeAndWait then rethrows them inside an
				// InvocationTargetException, so the test fails.
				throw new RuntimeException(e);
			}
		});
		return result.get(0);
	}

	static <T extends Component> List<T> find(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
			{
				// A match is still searched into, giving a depth-first list in component order.
				found.add(type.cast(c));
			}
			if (c instanceof Container)
			{
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}

	/**
	 * The open frame of this type, waited for while another thread may still be building it.
	 */
	static <T extends Frame> T frame(Class<T> type) throws InterruptedException
	{
		// Up to 100 tries, 100 ms apart, which is about 10 s before the test fails.
		for (int tries = 0; tries < 100; tries++)
		{
			for (Frame f : Frame.getFrames())
			{
				// getFrames can still list disposed frames, so only displayable ones count.
				if (type.isInstance(f) && f.isDisplayable())
				{
					return type.cast(f);
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no open " + type.getSimpleName());
	}

	/**
	 * The button whose label or action command is this text.
	 */
	static JButton button(Container root, String text)
	{
		for (JButton b : find(root, JButton.class))
		{
			for (JLabel label : find(b, JLabel.class))
			{
				if (text.equals(label.getText()))
				{
					return b;
				}
			}
			// When no label matches, the action command is tried; a JButton with no command set
			// reports its text here.
			if (text.equals(b.getActionCommand()))
			{
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static List<String> description(String menu) throws Exception
	{
		return Files.readAllLines(new File(Global.HOMEPATH + menu + "/Description/description.txt").toPath());
	}

	/**
	 * The colour at the centre of what the component paints.
	 */
	static int centre(Component c)
	{
		// TYPE_INT_RGB pixels always read back with alpha 0xff.
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		return image.getRGB(c.getWidth() / 2, c.getHeight() / 2);
	}

	static void closeAll() throws Exception
	{
		onEdt(() -> {
			for (Frame f : Frame.getFrames())
			{
				// destroy is called only on frames still displayable; every listed frame is then
				// disposed.
				if (f instanceof MainMenu && f.isDisplayable())
				{
					((MainMenu) f).destroy();
				}
				if (f instanceof SlideShowFrame && f.isDisplayable())
				{
					((SlideShowFrame) f).destroy();
				}
				f.dispose();
			}
			return null;
		});
		// The flag is reset so the next test starts with it false, whatever this one left.
		Global.ISPLAYING = false;
	}
}
