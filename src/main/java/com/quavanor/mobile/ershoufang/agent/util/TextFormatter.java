/*
 * String and date formatting helpers for the agent app. Every method is static and no state is
 * kept between calls. Most methods return plain strings built with StringBuilder. formatPriceWan
 * returns a SpannableStringBuilder so the currency sign and unit can be drawn smaller than the
 * figure. formatDecimal is the shared number step used by formatPriceWan, formatArea and
 * formatUnitPrice, and trimTrailingZeros repeats its zero stripping on ready text. splitToArray
 * and splitToTrimmedList both go through tokenize, while splitToList scans with indexOf and
 * follows its own rules for empty parts.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.quavanor.mobile.ershoufang.agent.AgentApplication;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

public class TextFormatter {
	/**
	 * Character pool for randomString; each draw picks one position uniformly over the full length
	 * of this string.
	 */
	public static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz`1234567890-=~!@#$%^&*()_+,./;'[]\\<>?:\"{}|";
	
	public static String join(Collection<?> varList){
		return join(varList, ",");
	}
	
	public static String join(Collection<?> varList, String delim){
		return join(varList, delim, "", "");
	}
	
	/**
	 * Each element is wrapped in prefix and subfix, and the delimiter goes only between elements:
	 * [1, 2] with ",", "'", "'" gives "'1','2'". A null element is appended as "null".
	 */
	public static String join(Collection<?> varList, String delim, String prefix, String subfix){
		// Whatever CollectionUtils.isEmpty treats as empty gives an empty string, not a bare
		// prefix and subfix.
		if (CollectionUtils.isEmpty(varList)) {
			return "";
		}
		StringBuilder buf = new StringBuilder();
		Iterator<?> iter = varList.iterator();
		while(iter.hasNext()) {
			Object var = iter.next();
			buf.append(prefix).append(var).append(subfix);
			if (iter.hasNext()) {
				buf.append(delim);
			}
		}
		return buf.toString();
	}
	
    public static byte[] getBytes(String string, String charsetName) {
        try {
            // A null string passes through as null. Only a charset name the platform lacks reaches
            // the catch, which rethrows it unchecked through encodingError.
            return string == null ? null : string.getBytes(charsetName);
          } catch (UnsupportedEncodingException e) {
            throw encodingError(charsetName, e);
          }
    }
    
    public static byte[] getBytes(String string) {
        return getBytes(string, "UTF-8");
    }
    
    public static String randomString(int length) {
    	StringBuffer sb = new StringBuffer();
    	for (int i = 0; i < length; i++) {
    		// Each character is drawn independently from RANDOM_CHARS; a length of zero or less
    		// returns an empty string.
    		sb.append(RANDOM_CHARS.charAt(new Random().nextInt(RANDOM_CHARS.length())));
    	}
    	return sb.toString();
    }
    
    public static boolean isNotEmpty(CharSequence string){
        if(string == null || string.length() <= 0)
            return false;
        return true;
    }
    
    /**
     * Returns true as soon as one character is not whitespace, so "" and "  " give false while "
     * a" gives true.
     */
    public static boolean isNotBlank(CharSequence string){
        if(isNotEmpty(string)){
            int length = string.length();
            for(int i = 0; i < length; i ++){
                if(!Character.isWhitespace(string.charAt(i))){
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public static boolean isEqual(String a, String b){
        // Two nulls count as equal; a null a with a non-null b gives false.
        return (a == null && b == null) || (a != null && a.equals(b));
    }
    
    /**
     * For a List<String> argument this overload is chosen over join(Collection<?>, String) because
     * it is more specific. Here a delimiter follows every element, the last one included: ["a",
     * "b"] with ";" gives "a;b;". The for-each loop needs a non-null list.
     */
    public static String join(List<String> list, String delimiter) {
        StringBuffer sb = new StringBuffer();
        for (String s : list) {
            sb.append(s);
            sb.append(delimiter);
        }
        
        return sb.toString();
    }
    
    private static IllegalStateException encodingError(String charsetName, UnsupportedEncodingException cause) {
        return new IllegalStateException(charsetName + ": " + cause);
    }
    
    /**
     * Splits a string into a list at each occurrence of the delimiter. Splitting stops at the first
     * empty part, and the text after the last delimiter is not included. For example,
     * splitToList("1.2.3", ".") would return the list [1,2].
     *
     * @param	input		the input string we want to split, e.g. 1.2.3
     * @param	delimiter	the character(s) to break the input string into parts. This would be .
     *
     * @return	List<String> the list of items found before each delimiter, e.g. [1, 2]; null if input is null
     */
    public static List<String> splitToList(String input, String delimiter) {
        List<String> list = null;

        if (input != null) {
            list = new ArrayList<String>();
            int from = 0;

            int to = input.indexOf(delimiter);
            int length = delimiter.length();

            // The loop ends when indexOf returns -1 or finds the delimiter right at from. For
            // "a..b" with ".", "a" is added and from becomes 2; the next match is also at 2, so
            // the result is ["a"]. A leading delimiter, or an empty delimiter, makes the first
            // indexOf return 0 and yields an empty list.
            while (to > from) {
                String item = input.substring(from, to);
                list.add(item);
                from = to + length;
                to = input.indexOf(delimiter, from);
            }
        }

        return list;
    }
    	
	/**
	 * Trims every token and drops the empty ones; see tokenize for how the delimiter characters
	 * are read.
	 */
	public static String[] splitToArray(String input, String delimiter){
		return splitToArray(input, delimiter, true, true);
	}
	
	public static String[] splitToArray(String input, String delimiter, boolean trimTokens, boolean ignoreEmptyTokens) {
	    return toStringArray(tokenize(input, delimiter, trimTokens, ignoreEmptyTokens));
	}
	
	/**
	 * Same trimming and dropping as splitToArray, but returns the ArrayList itself; null input
	 * gives null.
	 */
	public static ArrayList<String> splitToTrimmedList(String input, String delimiters) {
	    return tokenize(input, delimiters, true, true);
	}
	
    /**
     * 格式化户型
     * @param roomCount
     * @param livingCount
     * @param kitchenCount
     * @return
     */
    public static String formatLayout(int roomCount, int livingCount, int kitchenCount) {
        // Each count is written only when it is positive, so (3, 2, 0) gives "3室2厅" and all zeros
        // give "".
        StringBuilder sb = new StringBuilder();
        if (roomCount > 0) {
            sb.append(String.valueOf(roomCount)).append("室");
        }
        if (livingCount > 0) {
            sb.append(String.valueOf(livingCount)).append("厅");
        }
        if (kitchenCount > 0) {
            sb.append(String.valueOf(kitchenCount)).append("卫");
        }
        return sb.toString();
    }
    
    /**
     * 格式化为无效位数的小数
     * @param value
     * @return
     */
    public static String formatDecimal(double value) {
    	// Rounds to at most two decimals, then the two replaceAll calls strip trailing zeros and
    	// then a dangling point. For example, 2.5 becomes "2.50" and then "2.5", and 5.0 becomes
    	// "5.00", then "5.", then "5".
    	String ret = new DecimalFormat("0.00").format(value);
    	if(ret.indexOf(".")>0){
    		ret = ret.replaceAll("0+?$", "");//去掉后面无用的零
	    	ret = ret.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
	    }
    	return ret;
    }
    
    /**
     * 格式化总价
     * @param price
     * @return
     */
    public static SpannableStringBuilder formatPriceWan(float price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only negative prices give the negotiable label; zero still renders as a price.
        if (price < 0) {
            builder.append("面议");
        } else {
            builder.append("￥");
            int priceSizeSpanStart = builder.length();
            // The span covers only the character just appended, the currency sign, and sizes it to
            // 12dp through AndroidUtils.dpToPx. The digits appended next stay outside it because
            // the span is exclusive at both ends.
            builder.setSpan(new AbsoluteSizeSpan(AndroidUtils.dpToPx(AgentApplication.getInstance(), 12)), priceSizeSpanStart - 1, priceSizeSpanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            builder.append(formatDecimal(price));
            builder.append("万");
            priceSizeSpanStart = builder.length();
            // The same 12dp size goes on the final character, the unit. So 120 renders as "￥120万",
            // and only "120" keeps the view's own text size.
            builder.setSpan(new AbsoluteSizeSpan(AndroidUtils.dpToPx(AgentApplication.getInstance(), 12)), priceSizeSpanStart - 1, priceSizeSpanStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            
        }
        return builder;
    }
    
    /**
     * 格式化面积
     * @param area
     * @return
     */
    public static String formatArea(float area) {
        StringBuilder sb = new StringBuilder();
        // Negative areas give the placeholder; otherwise 89.5, for example, gives "89.5平米".
        if (area < 0) {
            sb.append("暂无");
        } else {
            sb.append(formatDecimal(area));
            sb.append("平米");
        }
        
        return sb.toString();
    }
    
    /**
     * 格式化单价
     * @param totalPrice 万
     * @param area 米
     * @return 元/平米
     */
    public static String formatUnitPrice(float totalPrice, float area) {
    	if(area!=0){
	        // The total price is in 万, hence the factor of 10000, and the long cast truncates the
	        // result. For example, 150 over 89 gives 1500000 / 89 = 16853.9…, which is kept as
	        // 16853 and returned as "16853". An area of zero returns null instead of dividing.
	        long unitPrice = (long) (10000 * totalPrice / area);
	        return formatDecimal(unitPrice);
    	}else{
    		return null;
    	}
    }
    
    public static String formatDate(long time) {
        Date curDate = new Date(time);
        // Calendar.getInstance uses the default time zone, so the same millisecond value can print
        // a different day under another device setting.
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(cal.getTime());
    }
    
    public static String formatDateWithPeriod(long time) {
        Date curDate = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        // The suffix comes from Calendar.AM_PM, so hours 0 to 11 give 上午 and hours 12 to 23 give
        // 下午.
        return format.format(cal.getTime()) + (cal.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午");
    }
    
    public static String formatVisitTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        String date = new SimpleDateFormat("MM月dd日").format(calendar.getTime());

        // The hour of day picks the slot. Before 11 gives 9:00-12:00, 11 to 16 gives 12:00-18:00,
        // and 17 or later gives 18:00-22:00. So 10:30 falls in the first slot and 11:00 in the
        // second.
        if (hour < 11) {
            return date + "9:00-12:00";//9:00-12:00
        } else if (hour < 17) {
            return date + "12:00-18:00";
        } else {
            return date + "18:00-22:00";//18:00-22:00
        }
    }
    
    public static String formatYear(long time){
    	if(time>0){
    		// The year is the first four characters of formatDate's yyyy-MM-dd text; zero or
    		// negative times give the placeholder.
    		return formatDate(time).substring(0, 4)+"年";
    	}else{
    		return "暂无";
    	}
    }
    
    /**
     * Joins only the parts that are present: ("Block", 3, 2, 1, 89.6) gives "Block | 3室2厅1卫 |
     * 89平". The " | " separator is written only before the room count and before the area, so with
     * zero rooms the living-room count follows the block name directly. The int cast truncates the
     * area.
     */
    public static String buildHouseSummary(String blockName, int roomCount,
            int livingCount, int kitchenCount, double area) {
        StringBuilder buf = new StringBuilder();
        if (!TextUtils.isEmpty(blockName)) {
            buf.append(blockName);
        }
        if (roomCount > 0) {
            buf.append(" | ").append(roomCount).append("室");
        }
        if (livingCount > 0) {
            buf.append(livingCount).append("厅");
        }
        if (kitchenCount > 0) {
            buf.append(kitchenCount).append("卫");
        }
        if (area > 0) {
            buf.append(" | ").append((int) area).append("平");
        }
        return buf.toString();
    }
    
    public static String formatOwnerName(String name, int gender) {
        String ownerName = "未知";
        if (!TextUtils.isEmpty(name)) {
            // Keeps only the first UTF-16 character of the name and adds 女士 for gender 2 or 先生 for
            // gender 1; any other gender leaves the single character. Null or empty names give 未知.
            ownerName = name.substring(0, 1);
            if (gender == 2) {
                ownerName += "女士";
            } else if (gender == 1){
                ownerName += "先生";
            }
        }
        return ownerName;
    }
    
    // helper methods
	public static ArrayList<String> tokenize(String input, String delimiters, boolean trimTokens, boolean ignoreEmptyTokens) {
		if(input == null){
			return null;
		}
	    // StringTokenizer treats each character of delimiters as a separate delimiter and returns
	    // no empty tokens between adjacent ones, so empty tokens arise only from trimming. For
	    // example, " a , ,b" with "," yields " a ", " ", "b", which trim to "a", "", "b"; when
	    // empties are ignored, the result is [a, b].
	    StringTokenizer st = new StringTokenizer(input, delimiters);
	    ArrayList<String> tokens = new ArrayList<String>();
	    while (st.hasMoreTokens()) {
	        String token = st.nextToken();
	        if (trimTokens) {
	            token = token.trim();
	        }
	        if (!ignoreEmptyTokens || token.length() > 0) {
	            tokens.add(token);
	        }
	    }
	
	    return tokens;
	}
	
	/**
	* Copy the given Collection into a String array.
	* The Collection must contain String elements only.
	* @param collection the Collection to copy
	* @return the String array (<code>null</code> if the passed-in
	* Collection was <code>null</code>)
	*/
	public static String[] toStringArray(Collection<String> collection) {
		return (collection == null) ? null : collection.toArray(new String[collection.size()]);
	}
	
	/**
	* 对符合关键字的字符进行颜色高亮，关键字前后都需要与该文字内容保持不同颜色，以下是合格的格式 a. 文字1+关键字+文字2
	* b. 文字+关键字 c. 关键字+文字
	*
	* @param text
	*            文字
	* @param keyword
	*            关键字
	* @param color
	*            字体颜色
	* @return
	*/
	public static String highlight(String text, String keyword, String color) {
		String str = text;
		// Replaces every occurrence of keyword with the keyword wrapped in a font tag, using
		// #49c6d8 when color is empty: "abc" with "b" gives "a<font color='#49c6d8'>b</font>c". A
		// null or empty keyword returns text unchanged.
		if (keyword != null && !keyword.equals("") && text.indexOf(keyword) >= 0) {
			str = text.replace(keyword,
					"<font color='" + (TextUtils.isEmpty(color) ? "#49c6d8" : color) + "'>" + keyword + "</font>");
		}
		return str;
	}
	
    public static boolean hasIllegalChars(String value) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            // Returns true at the first char outside the ranges accepted by isValidXmlChar; an
            // empty string gives false.
            if (!isValidXmlChar(c)) {
                return true;
            }
        }
        return false;
    }
    
    private static boolean isValidXmlChar(char c) {
        return c == 0x00 || c == 0x09 || c == 0x0A || c == 0x0D || c >= 0x20 && c <= 0xD7FF || c >= 0xE000
                && c <= 0xFFFD || c >= 0x10000 && c <= 0x10FFFF;
    }
    
    /**
     * s 去掉后面无用的零
     * @param text
     * @return
     */
    public static String trimTrailingZeros(String text){
	    	String ret=text;
		// Same stripping as in formatDecimal but without rounding, and only when the point is
		// after index 0. So "12.500" gives "12.5" and "3.000" gives "3", while "100" and ".50"
		// come back unchanged.
		if(text.indexOf(".")>0){
			ret = ret.replaceAll("0+?$", "");//去掉后面无用的零
			ret = ret.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
		}
		return ret;
    }
}
