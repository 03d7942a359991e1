package taiji.snappy.toolkit.common;

import java.io.File;

/**
 * A file to put into a zip, and its path inside the zip. Without a relative path the file's own
 * name is used.
 */
public class ZipFileItem {
	private File file;
	private String relativePath;

	public ZipFileItem(File file) {
		this.file = file;
	}

	public ZipFileItem(File file, String relativePath) {
		this.file = file;
		this.relativePath = relativePath;
	}

	public File getFile() {
		return file;
	}

	public String getRelativePath() {
		return relativePath;
	}
}
