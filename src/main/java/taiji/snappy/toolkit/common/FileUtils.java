/*
 * Deletes a file or a directory tree children first, and writes a string to a file in a given
 * encoding, creating any missing parent folders.
 */
package taiji.snappy.toolkit.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件操作工具
 */
public class FileUtils {

	/**
	 * 删除文件，或删除目录及其下所有内容
	 * @param file
	 */
	public static void delete(File file) {
		File[] children = file.listFiles();
		// listFiles gives null for a plain file, so the loop is skipped and only the file itself
		// is removed.
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	/**
	 * 按指定编码将内容写入文件，不存在的上级目录会被创建
	 * @param file
	 * @param content
	 * @param encoding
	 * @throws IOException
	 */
	public static void writeFile(File file, String content, String encoding) throws IOException {
		// getAbsoluteFile comes first because a bare name such as "a.txt" has no parent, which
		// would give null here.
		file.getAbsoluteFile().getParentFile().mkdirs();
		Writer writer = null;
		try {
			writer = new OutputStreamWriter(new FileOutputStream(file), encoding);
			writer.write(content);
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

}
