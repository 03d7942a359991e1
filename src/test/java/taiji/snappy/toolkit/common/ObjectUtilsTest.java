/*
 * Serialises a list to a file and to bytes, then reads it back from each and from a stream,
 * checking that every copy equals the original.
 */
package taiji.snappy.toolkit.common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ObjectUtilsTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void roundTripThroughFileBytesAndStream() throws Exception {
		List<String> object = new ArrayList<String>(Arrays.asList("a", "中"));
		// The sub folder does not exist yet, so serialising must create it.
		File file = new File(temp.getRoot(), "sub/object.ser");
		ObjectUtils.serializeToFile(file, object);
		// ArrayList equality compares elements, so a read-back list with the same contents passes.
		assertEquals(object, ObjectUtils.unSerializeFromFile(file));

		byte[] bytes = ObjectUtils.serializeToBytes(object);
		assertEquals(object, ObjectUtils.unSerializeFromBytes(bytes));
		assertEquals(object, ObjectUtils.unSerializeFromInputStream(new ByteArrayInputStream(bytes)));
	}
}
