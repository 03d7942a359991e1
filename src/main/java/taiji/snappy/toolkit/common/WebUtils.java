/*
 * Locates web-application folders by walking up parent directories from the classpath root, and
 * temp folders from java.io.tmpdir.
 */
package taiji.snappy.toolkit.common;

import java.io.File;
import java.net.URI;

import taiji.snappy.toolkit.key.UUIDGenerator;

public class WebUtils {
	
	public static File getWebClassesFolder(){
		// Resolves the context class loader's root resource to a directory; the parent chain below
		// treats it as WEB-INF/classes under the web root.
		return new File(URI.create(Thread.currentThread().getContextClassLoader().getResource("").toString()));
	}
	
	public static File getWebInfoFolder(){
		return getWebClassesFolder().getParentFile();
	}
	
	public static File getLibFolder(){
		return new File(getWebInfoFolder(),"lib");
	}
	
	public static File getWebRootFolder(){
		return getWebInfoFolder().getParentFile();
	}
	
	public static File getTempFolder(){
		return new File(System.getProperty("java.io.tmpdir"));
	}
	
	public static File getTempWorkFolder(){
		// Only builds the path under the temp directory; the directory itself is not created.
		return new File(System.getProperty("java.io.tmpdir"),UUIDGenerator.getId());
	}
	
}
