/*
 * Checks that the web folders come from the class path root, with WEB-INF above classes, lib
 * inside WEB-INF and the web root above WEB-INF, and that each temp work folder is new.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebUtilsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void foldersFromClassPathAndTemp() {
		File classes = WebUtils.getWebClassesFolder();
		assertTrue(new File(classes, "taiji/snappy/toolkit/common/WebUtilsTest.class").isFile());
		assertEquals(classes.getParentFile(), WebUtils.getWebInfoFolder());
		assertEquals(new File(classes.getParentFile(), "lib"), WebUtils.getLibFolder());
		assertEquals(classes.getParentFile().getParentFile(), WebUtils.getWebRootFolder());

		File work = WebUtils.getTempWorkFolder();
		assertEquals(WebUtils.getTempFolder(), work.getParentFile());
		// Two calls give different folders under the same temp folder.
		assertFalse(work.equals(WebUtils.getTempWorkFolder()));
	}

	@Test
	public void classesFolderWithSpaceInPath() throws Exception {
		// The space in "web app" appears as %20 in the class path URL, so equality shows the path
		// is decoded back.
		File classes = new File(temp.newFolder("web app"), "classes");
		classes.mkdirs();
		Thread thread = Thread.currentThread();
		ClassLoader old = thread.getContextClassLoader();
		// A null parent hides the normal class path, so only the new folder is found; the old
		// loader is put back in finally so later tests see the normal one.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { classes.toURI().toURL() }, null));
		try {
			assertEquals(classes, WebUtils.getWebClassesFolder());
		} finally {
			thread.setContextClassLoader(old);
		}
	}
}
