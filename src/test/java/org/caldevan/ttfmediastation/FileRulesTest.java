/*
 * Checks the file-name rules the menus rely on: the label and type FileNameParser derives from a
 * name, and the file Global.searchForFile picks from a folder. Temporary folders are used wherever
 * the answer depends on the file system.
 */
package org.caldevan.ttfmediastation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class FileRulesTest {

	@Test
	public void labelsDropTheExtensionAndUnderscores()
	{
		assertEquals("Design Showcase", FileNameParser.parseMediaFileName("Design_Showcase.mp4"));
		assertEquals("Teen Showcase", FileNameParser.parseMediaFileName("Teen_Showcase"));
		// Only the last dot counts, so "Trip.2019.avi" loses ".avi" but keeps "Trip.2019".
		assertEquals("Trip.2019", FileNameParser.parseMediaFileName("Trip.2019.avi"));
	}

	@Test
	public void typeIsDirForAFolderElseTheLowerCaseExtension() throws Exception
	{
		Path folder = Files.createTempDirectory("media");
		assertEquals("dir", FileNameParser.parseFileType(folder.toString()));
		// Neither "Clip.MOV" nor "notes" exists, so neither is a directory and each falls through
		// to the extension rule.
		assertEquals("mov", FileNameParser.parseFileType(folder.resolve("Clip.MOV").toString()));
		assertEquals("", FileNameParser.parseFileType(folder.resolve("notes").toString()));
	}

	@Test
	public void searchForFilePassesOverHiddenFilesAndFolders() throws Exception
	{
		Path folder = Files.createTempDirectory("content");
		Files.createFile(folder.resolve(".DS_Store"));
		Files.createDirectory(folder.resolve("A"));
		Files.createFile(folder.resolve("c.txt"));
		Files.createFile(folder.resolve("b.txt"));
		// Name order is ".DS_Store", "A", "b.txt", "c.txt". The test expects the first to count as
		// hidden and the second is a folder, so "b.txt" wins even though it was created after
		// "c.txt".
		assertEquals(new File(folder.toFile(), "b.txt"), Global.searchForFile(folder.toFile()));
	}
}
