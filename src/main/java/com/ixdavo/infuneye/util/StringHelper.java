/*
 * Static helpers for small string, number, date and HTML chores. They cover null-to-default
 * conversions, console printing gated by a debug flag, escaping for HTML and SQL LIKE text, regex
 * checks of user input, and formatting through shared DecimalFormat and SimpleDateFormat fields.
 * Most HTML encoders and decoders go through replace, which rewrites each occurrence left to right
 * without rescanning inserted text. splitLabel is a mutable static read by both list/string
 * converters, so changing it changes joining and splitting together.
 */
package com.ixdavo.infuneye.util;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.CharacterIterator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringHelper {

	/**
	 * When true, println(msg, isPrint) prints even if isPrint is false, and the Throwable printers
	 * also dump stack traces.
	 */
	public static boolean showMessageForDebug = true;
	/**
	 * Appended after each element by convertStringListToStr and passed to String.split by
	 * convertStrToList, where it is read as a regex.
	 */
	public static String splitLabel = ",";

	/**
	 * Maps null to ""; any other value, "" included, comes back unchanged.
	 */
	public static String convertNullToStr(String obj) {
		return obj == null || "".equals(obj) ? "" : obj;
	}
	public static String convertNullToZero(String obj) {
		return obj == null || "".equals(obj) ? "0" : obj;
	}
	/**
	 * Whitespace is not empty: " " gives false.
	 */
	public static boolean isEmpty(String obj) {
		return obj==null?true : "".equals(obj) ? true : false;
	}
	/**
	 * Zero counts as empty as well as null; the comparison unboxes obj.
	 */
	public static boolean isEmpty(Integer obj) {
		return obj == null ? true : 0 == obj ? true : false;
	}
	public static boolean isEmpty(Long obj) {
		return obj == null ? true : 0 == obj ? true : false;
	}

	/**
	 * Unboxed comparison, so -0.0 is also empty because -0.0 == 0 is true.
	 */
	public static boolean isEmpty(Double obj) {
		return obj == null ? true : 0 == obj ? true : false;
	}

	public static void println(String msg, boolean isPrint) {

		// Prints when either the caller asks for it or the global debug flag is on.
		if (isPrint || StringHelper.showMessageForDebug) {
			println(msg);
		}
	}

	public static void println(String msg) {

		// A null message prints a fixed placeholder line instead of "null".
		if (msg == null)
			System.out.println("Object is null");
		else
			System.out.println(msg);
	}

	public static void println(Exception e) {

		// The Exception, Throwable and Error overloads behave the same; the compiler picks one by
		// the argument's static type.
		if (e == null) {
			System.out.println("Exception is Null");
			return;
		}

		if (e.getMessage() != null)
			System.out.println(e.getMessage());
		// The message is printed whenever it is non-null, but the stack trace only in debug mode.
		if (StringHelper.showMessageForDebug)
			e.printStackTrace();
	}

	public static void println(Throwable e) {

		if (e == null) {
			System.out.println("Exception is Null");
			return;
		}

		if (e.getMessage() != null)
			System.out.println(e.getMessage());
		if (StringHelper.showMessageForDebug)
			e.printStackTrace();
	}

	public static void println(Error e) {

		if (e == null) {
			System.out.println("Exception is Null");
			return;
		}

		if (e.getMessage() != null)
			System.out.println(e.getMessage());
		if (StringHelper.showMessageForDebug)
			e.printStackTrace();
	}

	public static Double changeIfNull(Double num) {
		return (null == num ? 0.0 : num);
	}

	public static Integer changeIfNull(Integer num) {
		return (null == num ? 0 : num);
	}

	/**
	 * Unparsable text prints a stack trace and yields 0.0, so "abc" and "0" both give 0.0, while
	 * "1.5" gives 1.5.
	 */
	public static Double changeIfNull(String string) {
		if (string == null || "".equals(string)) {
			return 0.0;
		}
		Double d = 0.0;
		try {
			d = Double.valueOf(string);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Only ASCII spaces are removed, not tabs or newlines; null and "" come back unchanged.
	 */
	public static String replacAllSpace(String str) {

		if (isEmpty(str))
			return str;
		return str.replace(" ", "");
	}

	/**
	 * List转换为Map,以list的value为key,value
	 * 
	 * @param list
	 * @return
	 */
	public static Map convertStringListToMap(List<String> list) {
		Map map = new HashMap();
		if (list == null || list.isEmpty()) {
			return map;
		}
		map = new HashMap();
		// Each string is both key and value, so duplicates collapse into one entry: [a, a, b]
		// gives two entries.
		for (int i = 0; i < list.size(); i++) {
			String string = list.get(i);
			map.put(string, string);
		}
		return map;
	}


	public static void sortList(List list, boolean isSort) {

		if (isSort)
			StringHelper.sortList(list);
	}

	@SuppressWarnings("unchecked")
	public static void sortList(List list) {
		// Natural ordering; elements must be mutually Comparable, or ClassCastException is thrown.
		Collections.sort(list);
	}

	@SuppressWarnings("unchecked")
	public static void emptyList(List list) {

		if (null == list)
			return;
		// clear() empties the caller's list in place; a null list is ignored.
		list.clear();
		if (list instanceof ArrayList)
			list = new ArrayList();
		else if (list instanceof Vector)
			list = new Vector();
	}

	@SuppressWarnings("unchecked")
	public static void emptyListOfMap(Map map) {

		if (null == map)
			return;
		// clear() empties the caller's map in place; a null map is ignored.
		map.clear();
		if (map instanceof HashMap)
			map = new HashMap();
		else if (map instanceof LinkedHashMap)
			map = new LinkedHashMap();
	}

	/**
	 * 把空格转换成URl需要的形式
	 * 
	 * @param urlFather
	 * @return
	 */
	public static String covertBlankToSpecial(String urlFather) {
		// Only spaces are percent-encoded; other URL characters pass through, and null throws
		// NullPointerException.
		return urlFather.replace(" ", "%20");
	}

	/**
	 * 去掉特殊字符
	 * 
	 * @param str
	 * @return
	 */
	public static String StringFilter(String str) throws PatternSyntaxException {

		// 清除掉所有特殊字符
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		// The class covers ASCII and full-width punctuation but not '-', '_', '"', backslash or
		// space, so "a-b_c!" becomes "a-b_c"; trim then removes edge whitespace.
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(str);
		return matcher.replaceAll("").trim();
	}

	/**
	 * 判断是否有特殊字符
	 *
	 * @param str 需要判断的字符串
	 */
	public static boolean checkSpecialCharacter(String str) {
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern pattern = Pattern.compile(regEx);
		Matcher matcher = pattern.matcher(str);
		// True if any one character from the class appears anywhere; "" gives false.
		return matcher.find();
	}

	public static String replaceSpecial(String str) {
		if (isEmpty(str))
			return str;
		return str.replace("\uf04c", "");
	}

	public static String replaceSpecialForJson(String str) {
		if (isEmpty(str))
			return str;
		// Removes every colon; null and "" come back unchanged.
		return str.replace(":", "");
	}

	/**
	 * Reads the layout DataOutputStream produces: an int count, then that many writeUTF key/value
	 * pairs.
	 */
	public static Map buildByUTF(DataInputStream in) throws IOException {
		Map map = new HashMap();
		// A zero or negative count yields an empty map; running out of input throws EOFException.
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			String key = in.readUTF();
			String value = in.readUTF();
			// A repeated key overwrites the earlier value.
			map.put(key, value);
		}

		return map;
	}

	public static String dateFormat(Date date) {
		// A null date formats the current date instead.
		if (date == null) {
			return dateFormat.format(new Date());
		}
		return dateFormat.format(date);
	}
	
	public static String dateFormat(Date date, String format) {
		if (date == null) {
			// A new formatter per call; an invalid pattern throws IllegalArgumentException.
			return new SimpleDateFormat(format).format(new Date());
		}
		return new SimpleDateFormat(format).format(date);
	}

	public static Date dateFormat(String date) {
		// null or "" yields the current time, but unparsable text yields null because the
		// exception is swallowed.
		if (date == null || "".equals(date)) {
			return new Date();
		}
		Date date1 = null;
		try {
			// parse is lenient by default and reads from the start, so out-of-range fields roll
			// over and trailing text is ignored.
			date1 = dateFormat.parse(date);
		} catch (Exception e) {

		}
		return date1;
	}

	public static String dateFormat2(Date date) {
		// Unlike dateFormat(Date), a null date gives "" rather than today.
		if (date == null) {
			return "";
		}
		return dateFormat.format(date);
	}

	public static String decimalFormat(double value) {
		// One decimal place with grouping: 1234.56 gives "1,234.6".
		return new DecimalFormat("#,##0.0").format(value);
	}
	
	/**
	 * Trims, then collapses each run of spaces into one: "  a   b " gives "a b".
	 */
	public static String filterSpase(String str) {
        if (str == null) {
            return null;
        } else {
            char[] chars = str.trim().toCharArray();
            StringBuffer buff = new StringBuffer();
                 
            for (int i = 0; i < chars.length; i++){
                   
                if (chars[i] != ' '){
                    buff.append(chars[i]);
                }else{
                    // A space is kept only when the previous character is not a space; the i != 0
                    // check keeps chars[i-1] in bounds.
                    if(i!=0&&chars[i-1] != ' '){
                        buff.append(" ");
                    }
                   
                }
            }
            return buff.toString();
        }
    }
	
	/**
	 * Escapes only '%' as "\%"; "" yields "" because current() is already DONE, and null throws.
	 */
	public static String fixSQLForCriteriaAndPlaceHolder(String str) {
		// make the necessary fixup for the input str
		// for now, it only deal with the % for the like expression
		StringBuffer buff = new StringBuffer();
		StringCharacterIterator ctrItr = new StringCharacterIterator(str);

		char ctr = ctrItr.current();
		while ( ctr != CharacterIterator.DONE ) {
			switch(ctr) {
				case '%':
				buff.append("\\%");
				break;	
				default:
				// simplest case (the char has not other meaning than itself)
				buff.append(ctr);	
			} // switch(ctr)
			
			ctr = ctrItr.next();
		} // while ( ctr != CharacterIterator.DONE )
			
		
		return buff.toString();
	}
	
	/**
	 * Each character is mapped once, so escapes are never escaped again: "50%_off's" becomes
	 * "50\%\_off\'s".
	 */
	public static String fixSQLForQueryString(String str) {
		// make the necessary fixup for the input str
		// for now, it only deal with \' ( turn it into \\') and % (turn it into \%) and _ (turn it into \_)
		StringBuffer buff = new StringBuffer();
		StringCharacterIterator ctrItr = new StringCharacterIterator(str);

		char ctr = ctrItr.current();
		while ( ctr != CharacterIterator.DONE ) {
			switch(ctr) {
				case '\\':
				buff.append("\\\\");
				break;
				case '\'':
				buff.append("\\'");
				break;	
				case '%':
				buff.append("\\%");
				break;	
				case '_':
				buff.append("\\_"); 
				break;	
				default:
				// simplest case (the char has not other meaning than itself)
				buff.append(ctr);	
			} // switch(ctr)
			
			ctr = ctrItr.next();
		} // while ( ctr != CharacterIterator.DONE )
			
		
		return buff.toString();
	}
	
	/**
	 * Index 0 is Sunday, matching Calendar.SUNDAY (1) after subtracting 1.
	 */
	static String[] DAY_OF_WEEK ={"Sunday","Monday","Tuesday","Wednesday",
		"Thursday","Friday","Saturday"};
	
	public static String getDayOfWeek(Date selectedDate) {
		// Uses the default time zone and locale; a null date throws.
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTimeInMillis(selectedDate.getTime());              
		return DAY_OF_WEEK[cal.get(java.util.Calendar.DAY_OF_WEEK)-1];
	}
	//得到某个月按周显示时的第一天 和 最后一天
	public static Date[] getMonthDates(int year,int month) {
		Date monstDate[] = new Date[2];
		// Placeholders only; both are overwritten by setTime below.
		monstDate[0] = new Date();
		monstDate[1] = new Date();
		java.util.Calendar cal = java.util.Calendar.getInstance();
		int index;
		// month is 1-based here, hence month-1. Hour, minute and second keep the current time
		// because set(y, m, d) leaves them.
		cal.set(year, month-1, 1);
		index = cal.get(java.util.Calendar.DAY_OF_WEEK)-1;
		// Offset from the 1st to the nearest Sunday, indexed 0 = Sunday: back for Monday to
		// Wednesday, forward for Thursday to Saturday. A 1st on a Thursday moves by +3 to the 4th.
		int[] dayCount = {0,-1,-2,-3,3,2,1};
		int expectedCount = dayCount[index];
		// Day 0 or below relies on the lenient Calendar rolling back into the previous month.
		cal.set(java.util.Calendar.DAY_OF_MONTH, cal.get(java.util.Calendar.DAY_OF_MONTH)+expectedCount);
		
		monstDate[0].setTime(cal.getTimeInMillis());
		
		// Offset from the last day to the nearest Saturday: a month ending on a Tuesday 31st moves
		// by -3 to the 28th, and one ending on a Wednesday moves forward into the next month.
		int[] dayCount1 = {-1,-2,-3,3,2,1,0};
		// Reset to the 1st first, because getActualMaximum depends on the month the Calendar
		// currently holds, which the step above may have changed.
		cal.set(year,month-1,1);
		cal.set(java.util.Calendar.DAY_OF_MONTH, cal.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
		index = cal.get(java.util.Calendar.DAY_OF_WEEK)-1;
		expectedCount = dayCount1[index];
		
		cal.set(java.util.Calendar.DAY_OF_MONTH, cal.get(java.util.Calendar.DAY_OF_MONTH)+expectedCount);
		
		monstDate[1].setTime(cal.getTimeInMillis());
		
		return monstDate;
	}

	public static Timestamp getNowTime() {
		return new Timestamp((new Date()).getTime());
	}

	public static String htmlDecode(String str) {
		// Only five entities are decoded; "&#039;" and "<br>" stay as they are.
		if (str == null)
			return "";

		str = replace(str, "&gt;", ">");
		str = replace(str, "&lt;", "<");
		str = replace(str, "&quot;", "\"");
		str = replace(str, "&nbsp;", " ");
		// &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
		str = replace(str, "&amp;", "&");

		return str;
	}

	public static String htmlEncode(String str) {
		if (str == null)
			return "";

		// '&' goes first so the entities added later are not escaped again: "<" gives "&lt;", not
		// "&amp;lt;".
		str = replace(str, "&", "&amp;");
		str = replace(str, "\"", "&quot;");
		str = replace(str, "<", "&lt;");
		str = replace(str, ">", "&gt;");
		str = replace(str, " ", "&nbsp;");
		// This runs after '<' and '>' are encoded, so the inserted tag survives: "a<b\n" becomes
		// "a&lt;b<br>".
		str = replace(str, "\n", "<br>");
		str = replace(str, "'", "&#039;");
		// Runs last; none of the earlier replacements insert a backslash.
		str = replace(str, "\\", "\\\\");

		return str;
	}

	public static String htmlEncode1(String str) {
		if (str == null)
			return "";

		// Only newlines and apostrophes change; markup characters pass through.
		str = replace(str, "\n", "<br>");
		str = replace(str, "'", "&#039;");

		return str;
	}
	
	public static String htmlEncode2Category(String str) {
		if (str == null)
			return "";

		// '&' is escaped first, as in htmlEncode.
		str = replace(str, "&", "&amp;");
		str = replace(str, "\"", "&quot;");
		str = replace(str, "<", "&lt;");
		str = replace(str, " ", "&nbsp;");
		str = replace(str, "\n", "<br>");
		str = replace(str, "'", "&#039;");
		str = replace(str, ">", "&gt;");
		return str;
	}
	
	public static String htmlEncode2Opposite(String str) {
		if (str == null)
			return "";

		// '&' and '"' are left as is.
		str = replace(str, "<", "&lt;");
		str = replace(str, ">", "&gt;");
		str = replace(str, "\n", "<br>");
		str = replace(str, "'", "&#039;");
		return str;
	}

	public static String htmlQuot(String str) {
		if (str == null)
			return "";

		str = replace(str, "\"", "&quot;");
		return str;
	}

	public static String moneyFormat(double value) {
		double value1 = value;
		// -0.0 >= 0 is true, so negative zero prints as "0.00".
		if (value1 >= 0)
			return moneyFormat.format(Math.abs(value1));

		else {
			// Negatives are shown in parentheses inside red font markup: -1234.5 gives <font
			// color="red">(1,234.50)</font>.
			return "<font color=\"red\">(" + moneyFormat.format(-value1)
					+ ")</font>";
		}

	}

	public static String moneyFormat(long value) {
		return moneyFormat.format(value);

	}

	public static String moneyFormat(Object value) {
		if (value == null) {
			// null is formatted as 0, giving "0.00".
			return moneyFormat.format(0);
		}
		// DecimalFormat accepts only Number arguments here; any other type throws
		// IllegalArgumentException.
		return moneyFormat.format(value);
	}

	public static String numberFormat(double value) {
		// Same pattern as moneyFormat but keeps the minus sign: -5 gives "-5.00".
		return numberFormat.format(value);
	}

	public static String numberFormat(double value, String patern) {
		return new DecimalFormat(patern).format(value);
	}

	public static String numberFormat(long value) {
		return numberFormat.format(value);
	}

	public static String numberFormat(long value, String patern) {
		return new DecimalFormat(patern).format(value);
	}

	public static String numberFormat(Object value) {
		if (value == null) {
			return numberFormat.format(0);
		}
		return numberFormat.format(value);
	}

	public static String numberFormat(Object value, String patern) {
		if (value == null) {
			return new DecimalFormat(patern).format(0);
		}
		return new DecimalFormat(patern).format(value);
	}

	public static String replace(String input, String oldPattern, String newPattern) {

		// null input gives "", not null.
		if (input == null)
			return "";

		int index = 0;
		while ((index = input.indexOf(oldPattern, index)) != -1) {
			input = input.substring(0, index) + newPattern
					+ input.substring(index + oldPattern.length(), input.length());
			// The search resumes after the inserted text, so it is never rescanned: replace("aaa",
			// "a", "aa") gives "aaaaaa".
			index += newPattern.length();
		}

		return input;
	}

	/**
	 * Shared static formatters used by every caller of the methods above.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd", Locale.getDefault());

	/**
	 * Two decimals with grouping and the default HALF_EVEN rounding: 0.125 gives "0.12".
	 */
	public static final DecimalFormat moneyFormat = new DecimalFormat("#,##0.00");

	public static final DecimalFormat numberFormat = new DecimalFormat("#,##0.00");

	/**
	 * 24-hour time with seconds.
	 */
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    // change null to ""
    public static String stringFormat(Object value) {
        if (value == null) {
            return "";
        }
        return value.toString();
    }

	public static String surHtmlEncode(String str) {
		if (str == null)
			return "";

		// Same characters as htmlEncode, but the newline becomes "<br>" only after '<' and '>' are
		// encoded, so the tag stays intact.
		str = replace(str, "&", "&amp;");
		str = replace(str, "<", "&lt;");
		str = replace(str, ">", "&gt;");
		str = replace(str, "\n", "<br>");
		str = replace(str, "\"", "&quot;");
		str = replace(str, " ", "&nbsp;");
		str = replace(str, "'", "&#039;");
		str = replace(str, "\\", "\\\\");

		return str;
	}

	public static String timeFormat(Date date) {
		// A null date formats the current time.
		if (date == null) {
			return timeFormat.format(new Date());
		}
		return timeFormat.format(date);
	}

	public static String valueToString(Object obj) {
		return (obj == null ? "" : obj.toString());
	}

	public static String eregi_replace(String binding, String replaceWith, String ori) {
		// binding is a regex; the case-insensitive find only decides whether replaceAll runs, and
		// replaceWith follows replaceAll's $-group syntax.
		Pattern p = Pattern.compile("(?i)" + binding);
		if (p.matcher(ori).find()) {
			return ori.replaceAll(binding, replaceWith);
		} else {
			return ori;
		}
	}

	public static String eregi_replaceXml(String binding, String replaceWith, String ori) {
		Pattern p = Pattern.compile("(?i)" + binding);
		String result = "";
		if (p.matcher(ori).find()) {
			result = ori.replaceAll(binding, replaceWith);
			if (result != null || !result.equals("")) {
				// Keeps the text from the first "<?xml" on; if it is absent, indexOf returns -1
				// and substring throws.
				result = result.substring(result.indexOf("<?xml"));
			}
		} else {
			if (ori != null || !ori.equals("")) {
				result = ori.substring(ori.indexOf("<?xml"));
			} else {
				result = ori;
			}
		}
		return result;
	}

	public static String doConvert(Object num) {
		String str = "0";

		try {
			// Two decimals without grouping: 3.14159 gives "3.14". null or a non-Number throws
			// inside the try and yields "0".
			DecimalFormat df = new DecimalFormat("#0.00");
			str = df.format(num);
		} catch (Exception e) {
			str = "0";
		}

		return str;
	}

	public static String doConvertEmpty(String string) {
		String result = "";
		try {
			if (string.equals("") && string == null) {
				result = "";
			} else {
				// Removes every space; null throws at equals and is caught, so the result is "".
				result = string.replaceAll(" ", "");
			}
		} catch (Exception e) {
			return "";
		}
		return result;

	}

	public static String doCutChar(int type, int num, String str) {
		String result = "";

		if (str != null && !str.equals("")) {
			try {
				// type is the start index and num the exclusive end, with 0 meaning to the end:
				// ("abcdef", 2, 4) gives "cd" and (2, 0) gives "cdef". Out-of-range indices give
				// "".
				if (num == 0) {
					result = str.substring(type);
				} else {
					result = str.substring(type, num);
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static Long convertStrToLong(String str) {
		if (isEmpty(str)) {
			return null;
		}
		Long long1 = null;
		try {
			// Empty input and unparsable input both give null; "12.5" or a value past Long's range
			// fails to parse.
			long1 = Long.parseLong(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return long1;
	}
	
	public static Integer convertStrToInteger(String str) {
		if (isEmpty(str)) {
			return null;
		}
		Integer integer = null;
		try {
			// Values past Integer's range, such as "3000000000", fail to parse and give null.
			integer = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return integer;
	}
	
	public static Double convertStrToDouble(String str) {
		if (isEmpty(str)) {
			return null;
		}
		Double double1 = null;
		try {
			double1 = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return double1;
	}
	
	/**
	 * List<String>转换为String,用splitLabel字符隔开
	 * 	
	 * @param list
	 * @return
	 */
	public static String convertStringListToStr(List<String> list) {
		StringBuffer str = new StringBuffer();
		if (list != null) {
			for (String string : list) {
				// Every element is followed by the separator, including the last: [a, b] gives
				// "a,b,". A null element becomes "null,".
				str.append(string).append(splitLabel);
			}
		}
		return str.toString();
	}
	
	/**
	 * String转换为List<String>,用splitLabel字符隔开
	 * 	
	 * @param str
	 * @return
	 */
	public static List convertStrToList(String str) {
		List list = new ArrayList();
		if(!isEmpty(str)) {
			// split drops trailing empty strings, so "a,b," returns [a, b], but a leading
			// separator keeps an empty first element.
			String[] strings = str.split(splitLabel);
			for (String string : strings) {
				list.add(string);
			}
		}
		return list;
	}
	
	public static List cloneObjectList(List list) {
		// Shallow copy: the new list holds the same element references.
		List newList = new ArrayList();		
		if(list != null) {
			for (Object object : list) {
				newList.add(object);
			}
		}
		return newList;
	}
	
	public static boolean isNumOrLetter(String num) {
		// 数字、字母正则表达式验证
		String regex = "^[A-Za-z0-9]+$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(num);
		return m.matches();
	}

	public static boolean isMobileNO(String num) {
		// Eleven digits with prefix 13, 14, 15, 17 or 18; [^4,\D] excludes 4 after 15, so
		// "15412345678" fails.
		String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9])|(14[0-9])|(17[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);

		Matcher m = p.matcher(num);
		return m.matches();
	}
	
	public static boolean isMonthlyNO(String num) {
		// matches() requires the whole input to fit one alternative, so only strings of 8, 9 or 10
		// digits pass.
		String regex = "^(\\d{8})|(\\d{9})|(\\d{10})$";
		Pattern p = Pattern.compile(regex);
		
		Matcher m = p.matcher(num);
		return m.matches();
	}

	public static boolean isPhoneNO(String num) {
		// Checks only that the length is 7 to 12; the characters are not checked.
		if (num.length() < 7 || num.length() > 12) {
			return false;
		}
		return true;
	}

	public static boolean isEmail(String num) {
		// The local part is letters and digits joined by single '-', '|', '_' or '.' characters,
		// and it must end on a letter or digit. The domain labels are followed by a top-level part
		// of two or more letters.
		String regex = "^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern p = Pattern.compile(regex);
		
		Matcher m = p.matcher(num);
		return m.matches();
	}

	public static String subDateString(String str) {
		// Turns 'T' into a space, then drops the last 3 characters, so a trailing "10:20:30" ends
		// as "10:20"; fewer than 3 characters throws.
		str = str.replace("T", " ");
		str = str.substring(0, str.length() - 3);
		return str;
	}
	
	public static String subDateTimeString(String str) {
		str = str.replace("T", " ");
		// Drops the last 8 characters, the length of a trailing "10:20:30" time part.
		str = str.substring(0, str.length() - 8);
		return str;
	}
	
	public static String subDateYearString(String str) {
		// Drops the first 5 characters, the length of a "yyyy-" prefix; shorter input throws.
		str = str.substring(5, str.length());
		return str;
	}

	public static <T> ArrayList<T> ArrayToList(T[] array) {
		// A new, mutable list in array order; a null array throws.
		ArrayList<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length; i++) {
			list.add(array[i]);
		}
		return list;

	}
	public static String getDesc(int mdfType,String bookName,String opinionName,String mdfCreateTime){
		String desc="";
		// Builds font-marked-up text for each mdfType from 0 to 14, with bookName between '#'
		// signs. Types 8 to 10 share one text, 11 and 13 ignore bookName, only 4 uses opinionName,
		// and any other type gives "".
		switch (mdfType) {
		case 0:
			desc = "<font color='#000000'> 发布</font> #"+bookName+"#<font color='#000000'>趣物 </font> ";
			break;
		case 1:
			desc = "#" + bookName + "#<font color='#000000'>趣物被点赞</font>";
			break;
		case 2:
			desc = "#" + bookName + "#<font color='#000000'>趣物被收藏</font>";
			break;
		case 3:
			desc = "#" + bookName + "#<font color='#000000'>趣物被转发</font>";
			break;
		case 4:
			desc = "#" + bookName + "#<font color='#000000'>趣物的评论被</font>" + opinionName + "<font color='#000000'>点赞</font>";
			break;
		case 5:
			desc = "<font color='#000000'>删除趣物</font>#" + bookName + "#，<font color='#000000'>对应获取颜值扣除</font>";
			break;
		case 6:
			desc = "<font color='#000000'>评论的趣物</font>#" + bookName + "#<font color='#000000'>被删除，评论获得的点赞颜值扣除</font>";
			break;
		case 7:
			desc = "#" + bookName + "#<font color='#000000'>趣物被举报成功</font>";
			break;
		case 8:
		case 9:
		case 10:
			desc = "#" + bookName + "#<font color='#000000'>趣物被举报成功后删除，对应获取颜值扣除</font>";
			break;
		case 11:
			desc = "<font color='#000000'>积分兑换获得颜值</font>";
			break;
		case 12:
			desc = "<font color='#000000'>转发</font> #"+bookName+"#<font color='#000000'>趣物</font>";
			break;
		case 13:
			desc = "<font color='#000000'>积分结算获得颜值</font>";
			break;
		case 14:
			desc = "<font color='#000000'>删除对趣物</font>#" + bookName
					+ "#，<font color='#000000'>的评论,该评论获得的点赞颜值扣除</font>";
			break;
		default:
			break;
		}
		return desc;
	}
	
	public static String escape(String inputStr) {
		return null;
	}
}
