/*
 * Drives the menu frames on the event thread through Screens and checks what they show: the three
 * main menu buttons and the program menu the second one opens, a media menu's button labels and
 * its Back, and the split text of a menu without media. After each test every frame is closed.
 */
package org.caldevan.ttfmediastation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Test;

public class MenuTest {

	@After
	public void close() throws Exception
	{
		Screens.closeAll();
	}

	@Test
	public void mainMenuButtonOpensItsProgramMenu() throws Exception
	{
		MainMenu main = Screens.onEdt(() -> new MainMenu());
		List<JButton> buttons = Screens.find(main, JButton.class);
		// Screens.find searches nested containers too, so this counts every JButton anywhere in
		// the frame.
		assertEquals(3, buttons.size());

		Screens.onEdt(() -> { buttons.get(1).doClick(); return null; });
		ProgramMenu menu = Screens.frame(ProgramMenu.class);
		assertTrue(menu.isVisible());
		assertEquals(Color.BLACK, menu.getContentPane().getBackground());
		String text = Screens.find(menu, InfoTextArea.class).get(0).getText();
		// The expected text is the description file's lines, each ending in a newline.
		assertEquals(String.join("\n", Screens.description("DpMenu")) + "\n", text);
	}

	@Test
	public void mediaMenuLabelsOneButtonPerEntryAndBackDisposesIt() throws Exception
	{
		ProgramMenu menu = Screens.onEdt(() -> new ProgramMenu("DpMenu"));
		List<String> labels = new ArrayList<String>();
		// The menu's one button image serves both buttons.
		for (JButton b : Screens.find(menu, JButton.class))
		{
			assertNotNull(b.getIcon());
			// The label is read from a JLabel inside the button, not from the button's own text.
			labels.add(Screens.find(b, JLabel.class).get(0).getText());
		}
		assertEquals(List.of("Planet Photos", "Back"), labels);

		Screens.onEdt(() -> { Screens.button(menu, "Back").doClick(); return null; });
		// Not displayable means the frame was disposed, not just hidden.
		assertFalse(menu.isDisplayable());
	}

	@Test
	public void menuWithoutMediaMovesAllButTheFirstParagraphRight() throws Exception
	{
		ProgramMenu menu = Screens.onEdt(() -> new ProgramMenu("VvMenu"));
		List<InfoTextArea> areas = Screens.find(menu, InfoTextArea.class);
		// Sorting by screen x puts the left column first.
		areas.sort(Comparator.comparingInt(a -> a.getLocationOnScreen().x));
		List<String> lines = Screens.description("VvMenu");
		assertEquals(lines.get(0), areas.get(0).getText());
		// The first area holds only the first line, with no newline; the second holds the rest,
		// each line newline-ended.
		assertEquals(lines.get(1) + "\n" + lines.get(2) + "\n", areas.get(1).getText());
		// Back stands below the overflow text.
		Screens.button(menu, "Back");
	}
}
