package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class WebUtilsTest {

	@Test
	public void foldersFromClassPathAndTemp() {
		File classes = WebUtils.getWebClassesFolder();
		assertTrue(new File(classes, "taiji/snappy/toolkit/common/WebUtilsTest.class").isFile());
		assertEquals(classes.getParentFile(), WebUtils.getWebInfoFolder());
		assertEquals(new File(classes.getParentFile(), "lib"), WebUtils.getLibFolder());
		assertEquals(classes.getParentFile().getParentFile(), WebUtils.getWebRootFolder());

		File work = WebUtils.getTempWorkFolder();
		assertEquals(WebUtils.getTempFolder(), work.getParentFile());
		assertFalse(work.equals(WebUtils.getTempWorkFolder()));
	}
}
