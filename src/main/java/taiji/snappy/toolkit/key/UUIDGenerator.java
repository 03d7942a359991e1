package taiji.snappy.toolkit.key;

import java.util.UUID;

/**
 * 唯一标识生成工具
 */
public class UUIDGenerator {

	/**
	 * A new random UUID at each call, 32 hex digits without dashes, usable as a file or folder name.
	 * @return
	 */
	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

}
