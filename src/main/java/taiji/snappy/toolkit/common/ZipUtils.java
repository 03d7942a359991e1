package taiji.snappy.toolkit.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具
 */
public class ZipUtils {

	/**
	 * Writes the items into zipFile in list order, each under its relative path, or under its file
	 * name where none was given.
	 * @param items
	 * @param zipFile
	 * @throws IOException
	 */
	public static void zipFile(List<ZipFileItem> items, File zipFile) throws IOException {
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile));
		try {
			byte[] buffer = new byte[8192];
			for (ZipFileItem item : items) {
				String path = item.getRelativePath();
				if (path == null) {
					path = item.getFile().getName();
				}
				zos.putNextEntry(new ZipEntry(path));
				InputStream in = new FileInputStream(item.getFile());
				try {
					int length;
					while ((length = in.read(buffer)) != -1) {
						zos.write(buffer, 0, length);
					}
				} finally {
					in.close();
				}
				zos.closeEntry();
			}
		} finally {
			zos.close();
		}
	}

}
