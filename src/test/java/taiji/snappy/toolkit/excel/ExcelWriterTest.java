/*
 * Checks a writer that turns maps or bean objects into .xls workbooks: column kinds and
 * conversions, rolling over to new files or new sheets at a row limit, refusals on misuse, and
 * zipping the workbooks with extra files before clearing them. Each test writes, closes, then
 * reads the result back with HSSF.
 */
package taiji.snappy.toolkit.excel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import taiji.snappy.toolkit.common.DateUtils;

/**
 * Suppresses warnings for POI's deprecated cell-type constant and date helper used in the
 * assertions.
 */
@SuppressWarnings("deprecation")
public class ExcelWriterTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * A plain bean read through its getName getter, showing that objects as well as maps can be
	 * written.
	 */
	public static class Person {
		private String name;

		public Person(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	private static HSSFWorkbook read(File file) throws Exception {
		FileInputStream in = new FileInputStream(file);
		try {
			return new HSSFWorkbook(in);
		} finally {
			in.close();
		}
	}

	private static ExcelWriter personWriter(File folder, String name, boolean multipleSheet) {
		// The limit of 3 counts the header row: each file or sheet takes the header plus two data
		// rows, as the rollover tests show.
		ExcelWriter writer = new ExcelWriter(folder, name, multipleSheet, 3);
		writer.addColumn("name", "姓名");
		return writer;
	}

	@Test
	public void writesMapsWithEachColumnKind() throws Exception {
		ExcelWriter writer = new ExcelWriter(temp.getRoot(), "all");
		writer.addColumn("name", "姓名");
		writer.addColumn("ip", "IP", "longtoip");
		writer.addColumn("hex", "HEX", "hextoip");
		writer.addNumberColumn("score", "分数", "0.00");
		// The "yyyy-MM-dd HH:mm:ss" text is parsed into a real date cell, while the text column on
		// the same key below keeps the source string as given.
		writer.addDateTimeColumn("day", "日期");
		writer.addColumn("day", "日期文本", "yyyy/MM/dd");
		// Link columns take the key of the shown text, then of the address, and for mail also of
		// the subject, which becomes "mailto:address?subject=…".
		writer.addUrlLinkColumn("site", "siteUrl", "网站");
		writer.addEmailLinkColumn("mail", "mailAddr", "mailSubject", "邮件");
		// A key absent from the record gives an empty string cell.
		writer.addColumn("missing", "空");
		writer.addNumberColumn("amount", "金额");
		// The handler runs on each record before its cells are filled, so changes it makes in
		// place, here the angle brackets, reach the sheet.
		writer.setDataHandler(new DataPrepareHandler() {
			@SuppressWarnings("unchecked")
			public void prepare(Object data) {
				Map<String, Object> values = (Map<String, Object>) data;
				values.put("name", "<" + values.get("name") + ">");
			}
		});
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("name", "张三");
		data.put("ip", 3232235777L);
		data.put("hex", "0a000001");
		data.put("score", "12345678.5");
		data.put("amount", 123456789L);
		data.put("day", "2020-01-02 03:04:05");
		data.put("site", "站点");
		data.put("siteUrl", "http://example.com/");
		data.put("mail", "信");
		data.put("mailAddr", "u@example.com");
		data.put("mailSubject", "hi");
		writer.write(Arrays.asList(data));
		// close saves the workbook, and only then can getFiles be called.
		writer.close();

		File[] files = writer.getFiles();
		// Even a single file gets the _001 suffix when sheets are not used.
		assertArrayEquals(new File[] { new File(temp.getRoot(), "all_001.xls") }, files);
		HSSFWorkbook wb = read(files[0]);
		Row head = wb.getSheetAt(0).getRow(0);
		assertEquals("姓名", head.getCell(0).getStringCellValue());
		assertEquals("邮件", head.getCell(7).getStringCellValue());
		Row row = wb.getSheetAt(0).getRow(1);
		assertEquals("<张三>", row.getCell(0).getStringCellValue());
		assertEquals("192.168.1.1", row.getCell(1).getStringCellValue());
		assertEquals("10.0.0.1", row.getCell(2).getStringCellValue());
		assertEquals(Cell.CELL_TYPE_NUMERIC, row.getCell(3).getCellType());
		assertEquals(12345678.5, row.getCell(3).getNumericCellValue(), 0);
		assertTrue(HSSFDateUtil.isCellDateFormatted(row.getCell(4)));
		assertEquals(DateUtils.parseDate("2020-01-02 03:04:05"), row.getCell(4).getDateCellValue());
		assertEquals("2020-01-02 03:04:05", row.getCell(5).getStringCellValue());
		assertEquals("站点", row.getCell(6).getStringCellValue());
		assertEquals("http://example.com/", row.getCell(6).getHyperlink().getAddress());
		assertEquals("mailto:u@example.com?subject=hi", row.getCell(7).getHyperlink().getAddress());
		assertEquals("", row.getCell(8).getStringCellValue());
		assertEquals(123456789, row.getCell(9).getNumericCellValue(), 0);
		assertEquals(1, wb.getSheetAt(0).getLastRowNum());
	}

	@Test
	public void rollsOverToNewFilesOneWriteAtATime() throws Exception {
		// Five records at two per file make three files with 2, 2 and 1 data rows, and file i
		// starts with record 2i.
		ExcelWriter writer = personWriter(temp.getRoot(), "r", false);
		for (int i = 0; i < 5; i++) {
			writer.write(new Person("p" + i));
		}
		writer.close();

		File[] files = writer.getFiles();
		assertEquals(3, files.length);
		int[] rows = { 2, 2, 1 };
		for (int i = 0; i < files.length; i++) {
			assertEquals("r_00" + (i + 1) + ".xls", files[i].getName());
			HSSFWorkbook wb = read(files[i]);
			assertEquals(1, wb.getNumberOfSheets());
			assertEquals(rows[i], wb.getSheetAt(0).getLastRowNum());
			assertEquals("姓名", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
			assertEquals("p" + (2 * i), wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
		}
	}

	@Test
	public void rollsOverToNewSheetsInMultipleSheetMode() throws Exception {
		ExcelWriter writer = personWriter(temp.getRoot(), "m", true);
		List<Person> persons = new ArrayList<Person>();
		for (int i = 0; i < 5; i++) {
			persons.add(new Person("p" + i));
		}
		// write also takes an Iterator.
		writer.write(persons.iterator());
		writer.close();

		File[] files = writer.getFiles();
		// In multiple-sheet mode the file has no suffix and the sheets are named 001, 002 and 003,
		// with p4 alone on the third.
		assertArrayEquals(new File[] { new File(temp.getRoot(), "m.xls") }, files);
		HSSFWorkbook wb = read(files[0]);
		assertEquals(3, wb.getNumberOfSheets());
		assertEquals("003", wb.getSheetName(2));
		assertEquals("p4", wb.getSheetAt(2).getRow(1).getCell(0).getStringCellValue());
	}

	@Test
	public void refusals() throws Exception {
		ExcelWriter writer = new ExcelWriter(temp.getRoot());
		try {
			// There are no columns yet, so writing is refused.
			writer.write(new Person("p"));
			fail("write before any column");
		} catch (RuntimeException e) {
		}
		writer.addDateColumn("name", "日期");
		try {
			// A date column checks its value when the row is written, not at close.
			writer.write(new Person("not a date"));
			fail("a string that is no date in a date column");
		} catch (RuntimeException e) {
		}
		try {
			writer.getFiles();
			fail("getFiles before close");
		} catch (RuntimeException e) {
		}
		writer.close();
		try {
			writer.write(new Person("2020-01-02 03:04:05"));
			fail("write after close");
		} catch (RuntimeException e) {
		}
		// The folder argument is a plain file, so writing rows still succeeds but saving at close
		// fails.
		ExcelWriter blocked = personWriter(temp.newFile("plain"), "b", false);
		blocked.write(new Person("p"));
		try {
			blocked.close();
			fail("a workbook that cannot be written");
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void zipsWorkbooksWithAppendedFilesThenClears() throws Exception {
		File folder = new File(temp.getRoot(), "out");
		ExcelWriter writer = personWriter(folder, "z", false);
		// Three records at two per file give z_001 and z_002.
		writer.write(Arrays.asList(new Person("a"), new Person("b"), new Person("c")));
		writer.close();
		File attach = temp.newFile("note.txt");
		FileOutputStream out = new FileOutputStream(attach);
		out.write("附件".getBytes("UTF-8"));
		out.close();
		// With a path the entry goes under it; without one, the file name is used.
		writer.appendFile(attach, "attach/note.txt");
		writer.appendFile(attach);

		// The zip takes the base name in the output folder, and its entries list the workbooks
		// first, then the appended files in the order added.
		File zip = writer.zip();
		assertEquals(new File(folder, "z.zip"), zip);
		List<String> names = new ArrayList<String>();
		ZipInputStream in = new ZipInputStream(new FileInputStream(zip));
		ZipEntry entry;
		while ((entry = in.getNextEntry()) != null) {
			names.add(entry.getName());
			if (entry.getName().equals("attach/note.txt")) {
				byte[] buffer = new byte[64];
				// The six UTF-8 bytes are expected in a single read of the 64-byte buffer.
				assertEquals("附件", new String(buffer, 0, in.read(buffer), "UTF-8"));
			}
		}
		in.close();
		assertEquals(Arrays.asList("z_001.xls", "z_002.xls", "attach/note.txt", "note.txt"), names);

		// clear removes the whole output folder with its workbooks and zip, but leaves appended
		// files outside it alone.
		writer.clear();
		assertFalse(folder.exists());
		assertTrue(attach.exists());
	}
}
