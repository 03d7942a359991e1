/*
 * Defines a result type usable both as an Iterator and as a List of the same elements.
 */
package taiji.snappy.toolkit.util;

import java.util.Iterator;
import java.util.List;

public interface Result<T> extends Iterator<T>, List<T> {
	public boolean isIterator();
}
