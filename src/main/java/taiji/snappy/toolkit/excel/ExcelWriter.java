/*
 * Streams row objects into one or more .xls workbooks with Apache POI, one cell per defined
 * column, and can then zip the results. Callers define columns with the add methods, may set a
 * DataPrepareHandler, call write any number of times, and then call close before getFiles, clear
 * or zip. writeRow reads each column's property from the row object, converts the value by the
 * column's type and format, and starts a new sheet when the current one is full. A new sheet means
 * a new workbook file unless multipleSheet is set, in which case every sheet goes into the one
 * file. The counters index and rows, the current wb, sheet and file, and the list of written files
 * are shared by all of these calls.
 */
package taiji.snappy.toolkit.excel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFHyperlink;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import taiji.snappy.toolkit.common.DateUtils;
import taiji.snappy.toolkit.common.FileUtils;
import taiji.snappy.toolkit.common.IPUtils;
import taiji.snappy.toolkit.common.NumberUtils;
import taiji.snappy.toolkit.common.ZipFileItem;
import taiji.snappy.toolkit.common.ZipUtils;
import taiji.snappy.toolkit.key.UUIDGenerator;

@SuppressWarnings("deprecation")
public class ExcelWriter {
	/**
	 * Type codes kept in Column.type: createNewSheet picks a cell style from them, and writeRow
	 * picks how a value is converted.
	 */
	public static final int STRING_VALUE = 0;
	public static final int NUMBER_VALUE = 1;
	public static final int DATE_VALUE = 2;
	public static final int TIME_VALUE = 3;
	public static final int DATETIME_VALUE = 4;
	public static final int URL_LINK_VALUE = 5;
	public static final int EMAIL_LINK_VALUE = 6;

	/**
	 * Runs before a row's properties are read, so it may rewrite values in the row object in
	 * place.
	 */
	private DataPrepareHandler handler = null;
	/**
	 * List order is the column order in every sheet; write refuses to run while this is empty.
	 */
	private List<Column> columns = new ArrayList<Column>();

	private Sheet sheet = null;
	private HSSFWorkbook wb = null;
	private File folder = null;
	private String name = null;
	private boolean multipleSheet = false;
	/**
	 * rows counts the header row too, so each sheet holds sheetSize minus one data rows; 65536 is
	 * the per-sheet row limit of the .xls format.
	 */
	private int sheetSize = 65536;

	/**
	 * Workbook files written so far, in the order close wrote them.
	 */
	private File[] files = null;
	/**
	 * Extra files queued by appendFile; zip adds them after the workbooks.
	 */
	private List<ZipFileItem> fileItems = null;

	private File file = null;
	/**
	 * In single-sheet mode this numbers the files; in multipleSheet mode it numbers the sheets of
	 * the one file.
	 */
	private int index = 0;
	/**
	 * Index of the next row to create in the current sheet; 0 means no sheet exists yet.
	 */
	private int rows = 0;

	/**
	 * Set by close; write then refuses to run, while getFiles, clear and zip require it.
	 */
	private boolean closed = false;

	/**
	 * Uses a new subfolder of the system temp directory, named by UUIDGenerator.
	 */
	public ExcelWriter() {
		this.folder = new File(System.getProperty("java.io.tmpdir"), UUIDGenerator.getId());
	}

	public ExcelWriter(String name) {
		this.folder = new File(System.getProperty("java.io.tmpdir"), UUIDGenerator.getId());
		this.name = name;
	}

	/**
	 * The folder may be null; the first workbook then falls back to a temp subfolder.
	 */
	public ExcelWriter(File folder) {
		this.folder = folder;
	}

	public ExcelWriter(File folder, String name) {
		this.folder = folder;
		this.name = name;
	}

	public ExcelWriter(File folder, String name, boolean multipleSheet) {
		this.folder = folder;
		this.name = name;
		this.multipleSheet = multipleSheet;
	}

	public ExcelWriter(File folder, String name, boolean multipleSheet, int sheetSize) {
		this.folder = folder;
		this.name = name;
		this.multipleSheet = multipleSheet;
		// A size above 65536 changes only the parameter, so the field keeps its 65536 default; any
		// other value is stored as given.
		if (sheetSize > 65536) {
			sheetSize = 65536;
		} else {
			this.sheetSize = sheetSize;
		}
	}

	/**
	 * Closes the current workbook first, so its file is written and listed in files before a new
	 * one starts. A rollover is no close by the caller, so the writer stays open for writing.
	 */
	private void createNewExcelFile() {
		try {
			if (wb != null) {
				close();
				closed = false;
			}
			// In multipleSheet mode this first increment makes the first sheet "001".
			index++;
			if (this.folder == null) {
				this.folder = new File(System.getProperty("java.io.tmpdir"), UUIDGenerator.getId());
			}
			String fileName = null;
			// Without a name, single-sheet files are 001.xls, 002.xls and so on; with a name they
			// are name_001.xls and so on. multipleSheet mode uses one fixed name, 000.xls or
			// name.xls, because it only ever creates one workbook.
			if (this.name == null) {
				if (multipleSheet) {
					fileName = "000.xls";
				} else {
					fileName = NumberUtils.format(index, "000") + ".xls";
				}
			} else {
				if (multipleSheet) {
					fileName = name + ".xls";
				} else {
					fileName = name + "_" + NumberUtils.format(index, "000") + ".xls";
				}
			}
			this.file = new File(folder, fileName);
			// Creates the output folder on first use, so a nonexistent folder given to a
			// constructor works.
			if (!this.file.getParentFile().exists()) {
				this.file.getParentFile().mkdirs();
			}
			wb = new HSSFWorkbook();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void createNewSheet() {
		try {
			// The first call starts a workbook. Later calls add a sheet to that workbook in
			// multipleSheet mode, or close the current file and start the next one otherwise.
			if (wb == null) {
				createNewExcelFile();
				if (multipleSheet) {
					this.sheet = wb.createSheet(NumberUtils.format(index, "000"));
				} else {
					this.sheet = wb.createSheet();
				}
			} else {
				if (multipleSheet) {
					index++;
					this.sheet = wb.createSheet(NumberUtils.format(index, "000"));
				} else {
					createNewExcelFile();
					this.sheet = wb.createSheet();
				}
			}

			// The header row is row 0 and holds the column names, so data rows start at index 1.
			Row row = sheet.createRow(0);
			Cell cell = null;
			CellStyle headStyle = wb.createCellStyle();
			Font font = wb.createFont();
			font.setBoldweight(Font.BOLDWEIGHT_BOLD);
			font.setFontHeightInPoints((short) 12);
			headStyle.setFont(font);
			headStyle.setBorderBottom(CellStyle.BORDER_THIN);
			headStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
			headStyle.setBorderTop(CellStyle.BORDER_THIN);
			headStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
			headStyle.setBorderLeft(CellStyle.BORDER_THIN);
			headStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
			headStyle.setBorderRight(CellStyle.BORDER_THIN);
			headStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
			headStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
			headStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
			headStyle.setWrapText(false);

			CellStyle bodyStyle = null;
			Font bodyFont = wb.createFont();
			Font linkFont = null;
			bodyFont.setFontHeightInPoints((short) 9);

			// Body styles are rebuilt for every new sheet, because a CellStyle belongs to the
			// workbook that made it, and a single-sheet rollover starts a new workbook.
			for (int i = 0; i < columns.size(); i++) {
				Column column = columns.get(i);
				cell = row.createCell(i);
				cell.setCellStyle(headStyle);
				cell.setCellValue(column.name);

				bodyStyle = wb.createCellStyle();
				bodyStyle.setFont(bodyFont);
				bodyStyle.setBorderBottom(CellStyle.BORDER_THIN);
				bodyStyle.setBottomBorderColor(IndexedColors.BLACK.getIndex());
				bodyStyle.setBorderTop(CellStyle.BORDER_THIN);
				bodyStyle.setTopBorderColor(IndexedColors.BLACK.getIndex());
				bodyStyle.setBorderLeft(CellStyle.BORDER_THIN);
				bodyStyle.setLeftBorderColor(IndexedColors.BLACK.getIndex());
				bodyStyle.setBorderRight(CellStyle.BORDER_THIN);
				bodyStyle.setRightBorderColor(IndexedColors.BLACK.getIndex());
				bodyStyle.setWrapText(false);

				// Date, time and date-time columns get fixed display formats; Date cells are
				// stored as numbers and only shown through these formats.
				if (column.type == DATE_VALUE) {
					HSSFDataFormat format = wb.createDataFormat();
					bodyStyle.setDataFormat(format.getFormat("yyyy-mm-dd"));
				} else if (column.type == TIME_VALUE) {
					HSSFDataFormat format = wb.createDataFormat();
					bodyStyle.setDataFormat(format.getFormat("hh:mm:ss"));
				} else if (column.type == DATETIME_VALUE) {
					HSSFDataFormat format = wb.createDataFormat();
					bodyStyle.setDataFormat(format.getFormat("yyyy-mm-dd hh:mm:ss"));
				} else if (column.type == NUMBER_VALUE) {
					HSSFDataFormat format = wb.createDataFormat();
					if (column.format != null) {
						bodyStyle.setDataFormat(format.getFormat(column.format));
					}
				} else if (column.type == URL_LINK_VALUE || column.type == EMAIL_LINK_VALUE) {
					// One underlined blue font is shared by all link columns of this sheet.
					if (linkFont == null) {
						linkFont = wb.createFont();
						linkFont.setUnderline(Font.U_SINGLE);
						linkFont.setColor(IndexedColors.BLUE.getIndex());
					}
					bodyStyle.setFont(linkFont);
				}

				// writeRow applies this style to every body cell of the column until the next
				// sheet replaces it.
				column.style = bodyStyle;
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void addColumn(String id, String name) {
		columns.add(new Column(id, name, STRING_VALUE));
	}

	public void addColumn(String id, String name, String format) {
		columns.add(new Column(id, name, STRING_VALUE, format));
	}

	public void addDateColumn(String id, String name) {
		columns.add(new Column(id, name, DATE_VALUE));
	}

	public void addTimeColumn(String id, String name) {
		columns.add(new Column(id, name, TIME_VALUE));
	}

	public void addDateTimeColumn(String id, String name) {
		columns.add(new Column(id, name, DATETIME_VALUE));
	}

	public void addNumberColumn(String id, String name) {
		columns.add(new Column(id, name, NUMBER_VALUE));
	}

	public void addNumberColumn(String id, String name, String format) {
		columns.add(new Column(id, name, NUMBER_VALUE, format));
	}

	public void addUrlLinkColumn(String id, String urlId, String name) {
		Column column = new Column(id, name, URL_LINK_VALUE);
		column.urlId = urlId;
		columns.add(column);
	}

	public void addEmailLinkColumn(String id, String emailId, String subjectId, String name) {
		Column column = new Column(id, name, EMAIL_LINK_VALUE);
		column.urlId = emailId;
		column.subjectId = subjectId;
		columns.add(column);
	}

	private void checkExportEnvironment() {
		if (closed) {
			throw new RuntimeException("已经调用了关闭方法，不可以再导出");
		}
		if (this.columns.size() == 0) {
			throw new RuntimeException("请先使用addColumn方法定义导出的列信息");
		}
	}

	public void write(Object data) {
		checkExportEnvironment();
		writeRow(data);
	}

	/**
	 * A null array, list or iterator writes nothing, but the closed and column checks still run.
	 */
	public void write(Object[] datas) {
		checkExportEnvironment();
		if (datas != null) {
			for (Object data : datas) {
				writeRow(data);
			}
		}
	}

	public void write(List<?> dataList) {
		checkExportEnvironment();
		if (dataList != null) {
			for (Object data : dataList) {
				writeRow(data);
			}
		}
	}

	public void write(Iterator<?> iterator) {
		checkExportEnvironment();
		if (iterator != null) {
			while (iterator.hasNext()) {
				Object data = iterator.next();
				writeRow(data);
			}
		}
	}

	/**
	 * Writes one data row at index rows, rolling over to a new sheet first when needed, then reads
	 * and converts one property per column.
	 */
	private void writeRow(Object data) {
		if (handler != null) {
			handler.prepare(data);
		}
		// With sheetSize 5000, rows 1 to 4999 are written; after the 4999th, rows is 5000, so the
		// next row starts a new sheet at row 1.
		if (rows == 0 || rows == sheetSize) {
			createNewSheet();
			rows = 1;
		}
		Row row = sheet.createRow(rows);
		for (int i = 0; i < columns.size(); i++) {
			Column column = columns.get(i);
			// A missing property or a failed read gives null, so that cell stays empty.
			Object value = getValue(data, column.id);
			Cell cell = row.createCell(i);
			cell.setCellStyle(column.style);

			if (value == null) {
				// The typed null selects the String overload of setCellValue.
				String str=null;
				cell.setCellValue(str);
			} else if (value instanceof Date) {
				if (column.type == DATE_VALUE || column.type == TIME_VALUE || column.type == DATETIME_VALUE) {
					cell.setCellValue((Date) value);
				} else if (column.type == NUMBER_VALUE) {
					cell.setCellValue(((Date) value).getTime());
				} else {
					if (column.format == null) {
						cell.setCellValue(DateUtils.formatDate((Date) value, "yyyy-MM-dd HH:mm:ss"));
					} else {
						cell.setCellValue(DateUtils.formatDate((Date) value, column.format));
					}
				}
			} else if (value instanceof Number) {
				Number numValue = (Number) value;
				if (column.type == DATE_VALUE || column.type == TIME_VALUE || column.type == DATETIME_VALUE) {
					cell.setCellValue(new Date(numValue.longValue()));
				} else if (column.type == NUMBER_VALUE) {
					cell.setCellValue(numValue.doubleValue());
				} else {
					if (column.format == null) {
						cell.setCellValue(String.valueOf(numValue));
					} else if ("longtoip".equals(column.format)) {
						cell.setCellValue(IPUtils.longToIP(numValue.longValue()));
					} else {
						cell.setCellValue(NumberUtils.format(numValue, column.format));
					}
				}
			} else {
				// Other values go through toString. A date column parses the text, a number column
				// uses Double.parseDouble, whose NumberFormatException on non-numeric text is not
				// caught and leaves write.
				String strValue = value.toString();
				if (column.type == DATE_VALUE || column.type == TIME_VALUE || column.type == DATETIME_VALUE) {
					if (column.format == null) {
						cell.setCellValue(DateUtils.parseDate(strValue));
					} else {
						cell.setCellValue(DateUtils.parseDate(strValue, column.format));
					}
					cell.setCellType(Cell.CELL_TYPE_NUMERIC);
				} else if (column.type == NUMBER_VALUE) {
					cell.setCellValue(Double.parseDouble(strValue));
				} else {
					if (column.format == null) {
						cell.setCellValue(strValue);
					} else if ("longtoip".equals(column.format)) {
						// "hextoip" is honoured only for text values, and "longtoip" here needs
						// text that Long.parseLong accepts.
						cell.setCellValue(IPUtils.longToIP(Long.parseLong(strValue)));
					} else if ("hextoip".equals(column.format)) {
						cell.setCellValue(IPUtils.hexToIp(strValue));
					} else {
						cell.setCellValue(strValue);
					}
				}
			}

			// The cell text comes from the id property and the link address from the urlId
			// property; with no urlId or a null address the cell stays plain text.
			if (column.type == URL_LINK_VALUE) {
				Hyperlink link = new HSSFHyperlink(Hyperlink.LINK_URL);
				if (column.urlId != null) {
					Object url = getValue(data, column.urlId);
					if (url != null) {
						link.setAddress(url.toString());
						cell.setHyperlink(link);
					}
				}
			} else if (column.type == EMAIL_LINK_VALUE) {
				Hyperlink link = new HSSFHyperlink(Hyperlink.LINK_EMAIL);
				String url = null;
				if (column.urlId != null) {
					Object email = getValue(data, column.urlId);
					if (email != null) {
						// An email value e and a subject s give the address mailto:e?subject=s;
						// the subject is added only when an email value exists.
						url = "mailto:" + email.toString();
					}
				}
				if (url != null && column.subjectId != null) {
					Object subject = getValue(data, column.subjectId);
					if (subject != null) {
						url += "?subject=" + subject.toString();
					}
				}
				if (url != null) {
					link.setAddress(url);
					cell.setHyperlink(link);
				}
			}
		}
		// Advances after the row is written, so rows is always the index of the next row.
		rows++;
	}

	/**
	 * PropertyUtils reads bean getters, and for a Map it reads the entry whose key is the name,
	 * which the demo in main relies on.
	 */
	private Object getValue(Object object, String name) {
		try {
			return PropertyUtils.getProperty(object, name);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The handler takes effect for rows written after this call.
	 */
	public void setDataHandler(DataPrepareHandler dataHandler) {
		this.handler = dataHandler;
	}

	/**
	 * Auto-sizes columns on the current sheet only, then writes the workbook. The file is added to
	 * files only after wb.write has run without an exception; a failure is thrown as a
	 * RuntimeException and leaves the writer open. closed becomes true only if a workbook exists.
	 */
	public void close() {
		if (wb != null) {
			FileOutputStream fos = null;
			try {
				for (int i = 0; columns != null && i < columns.size(); i++) {
					sheet.autoSizeColumn(i);
				}
				fos = new FileOutputStream(file);
				wb.write(fos);
				// ArrayUtils.add returns a new, longer array, and starts a one-element array when
				// files is still null.
				files = (File[]) ArrayUtils.add(files, file);
			} catch (Exception e) {
				throw new RuntimeException(e);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
			closed = true;
		}
	}

	public File getFolder() {
		return folder;
	}

	public String getName() {
		return name;
	}

	public boolean isMultipleSheet() {
		return multipleSheet;
	}

	public int getSheetSize() {
		return sheetSize;
	}

	/**
	 * If no row was ever written, close found no workbook and left closed false, so this throws.
	 */
	public File[] getFiles() {
		if (!closed) {
			throw new RuntimeException("你必须先调用close()方法完成导出后才可以得到文件清单");
		}
		return files;
	}

	/**
	 * Hands the whole output folder, which holds the workbooks and any zip written there by
	 * default, to FileUtils.delete.
	 */
	public void clear() {
		if (!closed) {
			throw new RuntimeException("你必须先调用close()方法完成导出后才可以得到文件清单");
		}
		if (this.folder != null) {
			FileUtils.delete(this.folder);
		}
	}

	/**
	 * Queued files go only into a later zip, after the workbooks; this may be called before or
	 * after close.
	 */
	public void appendFile(File file) {
		if (fileItems == null) {
			fileItems = new ArrayList<ZipFileItem>();
		}
		fileItems.add(new ZipFileItem(file));
	}

	public void appendFile(File file, String relativePath) {
		if (fileItems == null) {
			fileItems = new ArrayList<ZipFileItem>();
		}
		fileItems.add(new ZipFileItem(file, relativePath));
	}

	/**
	 * Names the archive data.zip, or name.zip, in the same folder as the workbooks.
	 */
	public File zip() {
		File file = null;
		if (this.name == null) {
			file = new File(folder, "data.zip");
		} else {
			file = new File(folder, name + ".zip");
		}
		return zip(file);
	}

	/**
	 * getFiles makes this throw unless close has written a workbook; the archive lists the
	 * workbooks first and then the appended items, and an IOException is rethrown as a
	 * RuntimeException.
	 */
	public File zip(File zipFile) {
		try {
			List<ZipFileItem> fileList = new ArrayList<ZipFileItem>();
			File[] files = getFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				fileList.add(new ZipFileItem(files[i]));
			}
			if (fileItems != null && fileItems.size() > 0) {
				fileList.addAll(fileItems);
			}
			ZipUtils.zipFile(fileList, zipFile);
			return zipFile;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Settings of one output column, shared by header creation and every row.
	 */
	private class Column {
		/**
		 * Property read from each row object for the cell value.
		 */
		String id;
		String name;
		int type;
		String format;
		/**
		 * Properties for the link address and, for email links, the subject.
		 */
		String urlId = null;
		String subjectId = null;
		/**
		 * Null until the first sheet exists; replaced on every new sheet.
		 */
		CellStyle style;

		public Column(String id, String name, int type) {
			this.id = id;
			this.name = name;
			this.type = type;
		}

		public Column(String id, String name, int type, String format) {
			this.id = id;
			this.name = name;
			this.type = type;
			this.format = format;
		}
	}

	/**
	 * Shows the whole cycle: define columns, set a handler, write 10000 map rows, close, list the
	 * files, then zip them with one extra file.
	 */
	public static void main(String[] args) {
		File folder = new File("c:/excel");
		String name = "test";
		boolean multipleSheet = false;
		// 10000 rows at 4999 data rows per sheet give three files: test_001.xls, test_002.xls and
		// test_003.xls.
		int sheetSize = 5000;
		// 初始化文件名和目录
		ExcelWriter writer = new ExcelWriter(folder, name, multipleSheet, sheetSize);
		try {
			// 定义列信息
			writer.addColumn("u1", "文本列");
			// An Integer in a text column with "longtoip" is written as address text.
			writer.addColumn("u2", "IP地址列", "longtoip");
			writer.addColumn("u3", "数字字符串", "0.00");
			writer.addNumberColumn("u4", "百分比", "0.00%");
			writer.addColumn("u5", "日期字符串", "yyyy-MM-dd HH:mm:ss");
			// One Date property feeds four columns, showing it as formatted text, a date, a time
			// and a date-time.
			writer.addDateColumn("u5", "日期");
			writer.addTimeColumn("u5", "时间");
			writer.addDateTimeColumn("u5", "日期时间");
			writer.addUrlLinkColumn("u6", "u6Link", "超级链接");
			writer.addUrlLinkColumn("u7", "u7Link", "文件链接");
			writer.addEmailLinkColumn("u8", "u8Email", "u8Subject", "邮件链接");
			writer.addColumn("u9", "性别");
			// 定义数据处理方法，用来将性别从数字转换成文字
			writer.setDataHandler(new DataPrepareHandler() {
				public void prepare(Object value) {
					@SuppressWarnings("unchecked")
					Map<String, Object> values = (Map<String, Object>) value;
					String sex = (String) values.get("u9");
					if ("0".equals(sex)) {
						values.put("u9", "男性");
					} else {
						values.put("u9", "女性");
					}
				}
			});

			List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < 10000; i++) {
				Map<String, Object> data = new HashMap<String, Object>();
				data.put("u1", "文本内容" + i);
				data.put("u2", i);
				data.put("u3", i);
				data.put("u4", (i % 100) / 100.0);
				data.put("u5", new Date());
				data.put("u6", "超级链接" + i);
				data.put("u6Link", "http://www.sina.com/" + i);
				data.put("u7", "test.txt");
				data.put("u7Link", "attach/test.txt");
				data.put("u8", "邮件链接" + i);
				data.put("u8Email", "user@mail.example");
				data.put("u8Subject", "邮件主题" + i);
				data.put("u9", String.valueOf(i % 2));
				dataList.add(data);
			}
			writer.write(dataList);
		} finally {
			// 执行关闭方法，完成导出
			writer.close();
		}

		File[] files = writer.getFiles();
		if (files != null) {
			// 成功后会返回生成的所有文件
			for (File file : files) {
				System.out.println(file);
			}
			// 演示压缩功能
			// 增加一个附件
			File attachFile = new File("c:/excel/test.txt");
			try {
				// A failed write of the attachment is ignored, and the zip step still runs.
				FileUtils.writeFile(attachFile, "写一些测试内容到文件", "utf-8");
			} catch (IOException e) {
			}
			// 指定附件在文件中的目录
			writer.appendFile(attachFile, "attach/test.txt");
			// Writes test.zip in the same folder with the three workbooks and the appended file.
			File zipFile = writer.zip();
			System.out.println(zipFile);
		}
	}
}
