/*
 * Callback that ExcelWriter runs on each row object before reading its cells.
 */
package taiji.snappy.toolkit.excel;

public interface DataPrepareHandler {
	public void prepare(Object data);
}
