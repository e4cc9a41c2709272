/*
 * Static helpers that convert between epoch milliseconds, Date objects and pattern strings with
 * SimpleDateFormat, and build display text from them. They use the default time zone and locale.
 * Many methods pass through parseDate, which never fails: on bad input it returns the current
 * time. The relative-description methods compare the target against today and yesterday, picking a
 * shorter or longer pattern. The second half works on "HH:mm-HH:mm" time-slot strings joined by
 * the full-width comma "，", with three fixed slots keyed 1 to 3 and any other text under key 0.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 日期工具类
 *
 */
public class DateUtils {

    /**
     * 标准日期时间
     */
    public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Fourteen digits with no separators; compactDateTimeFifteenDaysAgo formats with it.
     */
    public static final String COMPACT_DATETIME_FORMAT = "yyyyMMddHHmmss";

    public static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String COMPACT_DATE_FORMAT = "yyyyMMdd";

    /**
     * 标准日期
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 标准时间
     */
    public static final String TIME_FORMAT = "HH:mm:ss";

    /**
     * 小时分钟时间
     */
    public static final String STANDARD_TIME_FORMAT = "HH:mm";
    /**
     * The two month-day patterns are the fallback for same-year dates older than yesterday in the
     * relative descriptions.
     */
    public static final String MONTH_DAY_FORMAT = "MM-dd";
    public static final String MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm";

    public static final String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";

    public static final String DOTTED_DATE_FORMAT = "yyyy.MM.dd";

    /**
     * 格式化毫秒
     *
     * @param longValue
     * @param format
     * @return
     */
    public static String formatMillis(long longValue, String format) {
        // A null or empty pattern falls back to the full date-time pattern, so callers may pass
        // null to get "yyyy-MM-dd HH:mm:ss".
        if (format == null || format.length() <= 0) {
            format = DATETIME_FORMAT;
        }

        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(longValue));
    }

    /**
     * 按照 yyyy-MM-dd HH:mm:ss 格式返回当前时间
     *
     * @return
     */
    public static String currentDateTime() {
        SimpleDateFormat format = new SimpleDateFormat(DATETIME_FORMAT);

        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 将日期解析为按指定格式的字符串
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {

        if (format == null || format.length() <= 0) {
            format = DATETIME_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(date);
    }

    /**
     * Never returns null: a parse error, or a null or unmatched string, is caught and replaced by
     * the current time, so callers cannot tell bad input from "now".
     */
    public static Date parseDate(String date, String format) {
        Date resultDate = null;
        try {
            if (format == null || format.length() <= 0) {
                format = DATETIME_FORMAT;
            }

            SimpleDateFormat sdf = new SimpleDateFormat(format);

            resultDate = sdf.parse(date);
        } catch (Exception e) {
            resultDate = new Date();
        }
        return resultDate;
    }

    /**
     * 15 天前日期，日期按照 COMPACT_DATETIME_FORMAT 格式
     *
     * @return
     */
    public static String compactDateTimeFifteenDaysAgo() {
        Date date = new Date();

        // Subtracts 15 calendar days from the current instant through addDays, keeping the time of
        // day; the result is 14 digits of year through second.
        return formatDate(addDays(date, -15), COMPACT_DATETIME_FORMAT);
    }

    /**
     * 返回转换java日期格式后的日期
     *
     * @param fromFormat 原来的格式
     * @param dateString 已经按原来格式的日期字符串
     * @param toFormat   要转换的一个格式
     * @return 已经转换后的时间格式的字符串
     * @throws java.text.ParseException
     */
    static public String convertDateFormat(String fromFormat, String dateString, String toFormat) throws java.text.ParseException {
        // 解析date日期字符串
        Date date = parseDate(dateString, fromFormat);
        // parseDate swallows parse errors, so an unparseable dateString comes out as the current
        // time in toFormat.
        return formatDate(date, toFormat);
    }

    public static String formatNow(String formatType) {
        // Blank-only patterns also fall back to the default here because the check trims; a
        // non-blank pattern is used untrimmed.
        if (formatType == null || formatType.trim().length() <= 0) {
            formatType = DATETIME_FORMAT;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(formatType);

        return sdf.format(new Date());
    }

    /**
     * 根据日期返回 “时:分”，“昨天 时:分”，“月-日”，“年-月-日”
     *
     * @param dateTime
     * @return
     */
    public static String describeRelativeDate(String dateTime) {
        // Null input gives an empty string; any other unparseable text is treated as the current
        // time by parseDate and so prints as today's "HH:mm".
        String desc = "";

        if (dateTime == null) {
            return desc;
        }

        // 取当前时间
        Calendar now = Calendar.getInstance();
        // The input must match "yyyy-MM-dd HH:mm:ss"; the branches below parse it again with the
        // same pattern and get the same instant.
        Date d = parseDate(dateTime, DATETIME_FORMAT);
        Calendar cldLastActionTime = Calendar.getInstance();
        cldLastActionTime.setTime(d);
        // 如果日期在今年
        if (now.get(Calendar.YEAR) == cldLastActionTime.get(Calendar.YEAR)) {
            // 如果日期和今天相同，则返回 “时:分”
            if (now.get(Calendar.MONTH) == cldLastActionTime.get(Calendar.MONTH)
                    && now.get(Calendar.DATE) == cldLastActionTime.get(Calendar.DATE)) {

                desc = formatDate(parseDate(dateTime, DATETIME_FORMAT), STANDARD_TIME_FORMAT);

            } else {
                // 在今天的前一天
                now.add(Calendar.DATE, -1);

                // After rolling now back one day, DAY_OF_YEAR equality means yesterday, e.g. now
                // on the 5th of a month and input on the 4th of that month gives "昨天 HH:mm". This
                // branch runs only inside the same-year check, so an input on the last day of the
                // previous year, seen on January 1, takes the "yyyy-MM-dd" branch instead.
                // Same-year dates after today also fall to "MM-dd".
                if (now.get(Calendar.DAY_OF_YEAR) == cldLastActionTime.get(Calendar.DAY_OF_YEAR)) {
                    // 如果日期就是昨天，返回 “昨天 时:分”
                    desc = "昨天" + " " + formatDate(parseDate(dateTime, DATETIME_FORMAT), STANDARD_TIME_FORMAT);
                } else {
                    // 否则返回 “月-日”
                    desc = formatDate(parseDate(dateTime, DATETIME_FORMAT), MONTH_DAY_FORMAT);
                }

            }

        } else {
            // 返回 “年-月-日”
            desc = formatDate(parseDate(dateTime, DATETIME_FORMAT), DATE_FORMAT);
        }

        return desc;
    }

    /**
     * 获取一天开始时间
     *
     * @param milli
     * @return
     */
    public static long startOfDayMillis(long milli) {
        // Zero is returned only if the round trip below throws ParseException.
        long longMillis = 0;

        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT);

        try {
            // Formatting to "yyyy-MM-dd" drops the time, and parsing that text back gives local
            // midnight of the same day in the default time zone.
            Date startDate = startSimpleDateFormat.parse(startSimpleDateFormat.format(new Date(milli)));
            longMillis = startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return longMillis;
    }

    /**
     * 获取一天开始时间
     *
     * @return
     */
    public static long startOfDayMillis(Date date) {
        long longMillis = 0;

        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat(DATE_FORMAT);

        try {
            // Same round trip as the millisecond overload, so both return the same midnight for
            // the same instant.
            Date startDate = startSimpleDateFormat.parse(startSimpleDateFormat.format(date));
            longMillis = startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return longMillis;
    }

    /**
     * 根据日期返回 “时:分”，“昨天 时:分”，“月-日 时:分”，“年-月-日 时:分:秒”
     *
     * @param dateTime
     * @return
     */
    public static String describeRelativeDateTime(String dateTime) {
        // Follows the same branches as describeRelativeDate, but older dates keep their time:
        // "MM-dd HH:mm" for this year and the full pattern for other years.
        String desc = "";

        if (dateTime == null) {
            return desc;
        }

        // 取当前时间
        Calendar now = Calendar.getInstance();
        Date d = parseDate(dateTime, DATETIME_FORMAT);
        Calendar cldLastActionTime = Calendar.getInstance();
        cldLastActionTime.setTime(d);
        // 如果日期在今年
        if (now.get(Calendar.YEAR) == cldLastActionTime.get(Calendar.YEAR)) {
            // 如果日期和今天相同，则返回 “时:分”
            if (now.get(Calendar.MONTH) == cldLastActionTime.get(Calendar.MONTH)
                    && now.get(Calendar.DATE) == cldLastActionTime.get(Calendar.DATE)) {
                Date targetTime = parseDate(dateTime, DATETIME_FORMAT);

                desc = formatDate(targetTime, STANDARD_TIME_FORMAT);

            } else {
                // 在今天的前一天
                now.add(Calendar.DATE, -1);

                if (now.get(Calendar.DAY_OF_YEAR) == cldLastActionTime.get(Calendar.DAY_OF_YEAR)) {
                    // 如果日期就是昨天，返回 “昨天 时:分”
                    desc = "昨天" + " " + formatDate(parseDate(dateTime, DATETIME_FORMAT), STANDARD_TIME_FORMAT);
                } else {
                    // 否则返回 “月-日 时:分”
                    desc = formatDate(parseDate(dateTime, DATETIME_FORMAT), MONTH_DAY_TIME_FORMAT);
                }

            }

        } else {
            // 返回 “年-月-日 时:分:秒”
            desc = formatDate(parseDate(dateTime, DATETIME_FORMAT), DATETIME_FORMAT);
        }

        return desc;
    }

    /**
     * 根据日期返回 “时:分”，“昨天 时:分”，“月-日 时:分”，“年-月-日 时:分:秒”
     *
     * @param dateTime
     * @return
     */
    public static String describeRelativeDateTime(long dateTime) {
        // Takes epoch milliseconds, so there is no parsing step and no null case; the branches
        // match the String overload.
        String desc = "";


        // 取当前时间
        Calendar now = Calendar.getInstance();
        Calendar cldLastActionTime = Calendar.getInstance();
        cldLastActionTime.setTimeInMillis(dateTime);
        Date cldDate = cldLastActionTime.getTime();

        // 如果日期在今年
        if (now.get(Calendar.YEAR) == cldLastActionTime.get(Calendar.YEAR)) {
            // 如果日期和今天相同，则返回 “时:分”
            if (now.get(Calendar.MONTH) == cldLastActionTime.get(Calendar.MONTH)
                    && now.get(Calendar.DATE) == cldLastActionTime.get(Calendar.DATE)) {

                desc = formatDate(cldDate, STANDARD_TIME_FORMAT);

            } else {
                // 在今天的前一天
                now.add(Calendar.DATE, -1);

                // now was moved back one day just above; matching day-of-year within the same year
                // means the instant fell on yesterday.
                if (now.get(Calendar.DAY_OF_YEAR) == cldLastActionTime.get(Calendar.DAY_OF_YEAR)) {
                    // 如果日期就是昨天，返回 “昨天 时:分”
                    desc = "昨天" + " " + formatDate(cldDate, STANDARD_TIME_FORMAT);
                } else {
                    // 否则返回 “月-日 时:分”
                    desc = formatDate(cldDate, MONTH_DAY_TIME_FORMAT);
                }

            }

        } else {
            // 返回 “年-月-日 时:分:秒”
            desc = formatDate(cldDate, DATETIME_FORMAT);
        }

        return desc;
    }

    /**
     * A null date means the current time. The input Date is not changed; a new one is returned.
     */
    public static Date addDays(Date date, int diff) {
        if (date == null) {
            date = new Date();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into month and year, so adding -15 days on the 10th of January
        // lands in December of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, diff);
        return calendar.getTime();
    }

    /**
     * Prints the current time and its relative description, which for "now" is the "HH:mm" form.
     */
    public static void main(String[] args) {

        System.out.println("---------------");

        System.out.println(DateUtils.currentDateTime());

        System.out.println(DateUtils.describeRelativeDate(DateUtils.currentDateTime()));

    }

    /**
     * 将紧凑的时间转化为标准的时间
     *
     * @param compactDateTime
     * @param format
     * @return
     */
    public static String normalizeCompactDateTime(String compactDateTime, String format) {
        // The format argument describes the input; the output is always "yyyy-MM-dd HH:mm:ss".
        String normalizedDateTime = null;

        SimpleDateFormat destinationFormat = new SimpleDateFormat(DATETIME_FORMAT);

        try {
            // parseDate does not throw, so unparseable input yields the current time here, and the
            // catch below only guards the formatting step.
            Date date = parseDate(compactDateTime, format);
            normalizedDateTime = formatDate(date, DATETIME_FORMAT);
        } catch (Exception e) {
            normalizedDateTime = destinationFormat.format(new Date(System.currentTimeMillis()));
        }

        return normalizedDateTime;
    }

    /**
     * 是否是同一天
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameDay(String time1, String time2) {
        // False when either string is null or empty; otherwise both are parsed with the full
        // date-time pattern. parseDate maps unparseable text to now, so such text counts as today.
        boolean belongToSameDay = false;
        if (!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
            Date date1 = parseDate(time1, DATETIME_FORMAT);

            if (date1 == null) {
                return false;
            } else {
                Date date2 = parseDate(time2, DATETIME_FORMAT);
                if (date2 == null) {
                    return false;
                } else {
                    long duration1 = startOfDayMillis(date1);
                    long duration2 = startOfDayMillis(date2);
                    // Both timestamps are reduced to local midnight in the default time zone and
                    // compared.
                    if (duration1 == duration2) {
                        belongToSameDay = true;
                    }
                }
            }
        }

        return belongToSameDay;
    }

    /**
     * The ParsePosition overload returns null on failure instead of throwing, and text after the
     * matched pattern is ignored.
     */
    public static Date parseDateTime(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.parse(dateTime, new ParsePosition(0));
    }

    /**
     * Reads only the leading "yyyy-MM-dd", so a full date-time string gives local midnight of its
     * date; unmatched input gives null.
     */
    public static Date parseDateOnly(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.parse(dateTime, new ParsePosition(0));
    }

    /**
     * 按 EEEE 格式返回星期
     *
     * @param dateTime
     * @return
     */
    public static String englishWeekday(String dateTime) {
        String englishWeekday = "";

        Date date = parseDateOnly(dateTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // "EEEE" is the full weekday name in the default locale, so the text depends on the device
        // language.
        SimpleDateFormat format = new SimpleDateFormat("EEEE");

        englishWeekday = format.format(calendar.getTime());

        return englishWeekday;
    }

    /**
     * 按 EEEE 格式返回星期
     *
     * @param dateTime
     * @return
     */
    public static String englishWeekday(long dateTime) {
        // Same formatting as the String overload, but the instant comes straight from epoch
        // milliseconds.
        String englishWeekday = "";

        Date date = new Date(dateTime);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        SimpleDateFormat format = new SimpleDateFormat("EEEE");

        englishWeekday = format.format(calendar.getTime());

        return englishWeekday;
    }

    /**
     * 中文 星期，1-7 代表 周日~周六
     *
     * @param dateTime
     * @return
     */
    public static String chineseWeekday(String dateTime) {

        String chineseWeekday = englishWeekday(dateTime);

        // Maps the digit strings "1" to "7" to 周日 through 周六, counting Sunday as 1. Any other
        // text, such as a weekday name, is returned unchanged.
        if ("1".equals(chineseWeekday)) {
            chineseWeekday = "周日";
        } else if ("2".equals(chineseWeekday)) {
            chineseWeekday = "周一";
        } else if ("3".equals(chineseWeekday)) {
            chineseWeekday = "周二";
        } else if ("4".equals(chineseWeekday)) {
            chineseWeekday = "周三";
        } else if ("5".equals(chineseWeekday)) {
            chineseWeekday = "周四";
        } else if ("6".equals(chineseWeekday)) {
            chineseWeekday = "周五";
        } else if ("7".equals(chineseWeekday)) {
            chineseWeekday = "周六";
        }

        return chineseWeekday;
    }

    /**
     * 中文 星期，1-7 代表 周日~周六
     *
     * @param dateTime
     * @return
     */
    public static String chineseWeekday(long dateTime) {

        // Same mapping as the String overload, applied to the weekday text for an
        // epoch-millisecond instant.
        String chineseWeekday = englishWeekday(dateTime);

        if ("1".equals(chineseWeekday)) {
            chineseWeekday = "周日";
        } else if ("2".equals(chineseWeekday)) {
            chineseWeekday = "周一";
        } else if ("3".equals(chineseWeekday)) {
            chineseWeekday = "周二";
        } else if ("4".equals(chineseWeekday)) {
            chineseWeekday = "周三";
        } else if ("5".equals(chineseWeekday)) {
            chineseWeekday = "周四";
        } else if ("6".equals(chineseWeekday)) {
            chineseWeekday = "周五";
        } else if ("7".equals(chineseWeekday)) {
            chineseWeekday = "周六";
        }

        return chineseWeekday;
    }

    /**
     * 将周几的数字转化为中文几
     *
     * @param digitWeekday
     * @return
     */
    public static String weekdayDigitToChinese(String digitWeekday) {

        // Uses a different numbering from chineseWeekday: here "1" is Monday and "7" is Sunday,
        // and only the bare character (一 … 日) is returned. Unknown input, including null, is
        // returned as given.
        if ("7".equals(digitWeekday)) {
            digitWeekday = "日";
        } else if ("1".equals(digitWeekday)) {
            digitWeekday = "一";
        } else if ("2".equals(digitWeekday)) {
            digitWeekday = "二";
        } else if ("3".equals(digitWeekday)) {
            digitWeekday = "三";
        } else if ("4".equals(digitWeekday)) {
            digitWeekday = "四";
        } else if ("5".equals(digitWeekday)) {
            digitWeekday = "五";
        } else if ("6".equals(digitWeekday)) {
            digitWeekday = "六";
        }
        return digitWeekday;
    }

    /**
     * 将 日期 yyyy-MM-dd 格式化为中文月-日
     *
     * @param date
     * @return
     */
    public static String formatChineseMonthDay(String date) {
        String result = null;

        // The input must start with "yyyy-MM-dd"; the result is zero-padded, for example "05月12日".
        Date date2 = parseDateOnly(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        SimpleDateFormat sf = new SimpleDateFormat(CHINESE_MONTH_DAY_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    /**
     * 将毫秒时间格式化为中文月-日
     *
     * @param date
     * @return
     */
    public static String formatChineseMonthDay(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        SimpleDateFormat sf = new SimpleDateFormat(CHINESE_MONTH_DAY_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    /**
     * 例如 5月12日
     *
     * @param date
     * @return
     */
    public static String formatShortChineseMonthDay(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // No padding, so month 5 day 3 prints "5月3日", unlike the "MM月dd日" methods.
        SimpleDateFormat sf = new SimpleDateFormat("M月d日");

        result = sf.format(c.getTime());

        return result;
    }


    /**
     * 例如 2014.5.12
     *
     * @param date
     * @return
     */
    public static String formatDottedShortDate(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // Unpadded month and day with dot separators, for example year 2014 month 5 day 12 prints
        // "2014.5.12".
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.M.d");

        result = sf.format(c.getTime());

        return result;
    }

    /**
     * 以逗号隔开成数组
     *
     * @param stringWithComma
     * @return
     */
    public static String[] splitCommaList(String stringWithComma) {
        String[] stringArrays = null;

        // Null gives null rather than an empty array. String.split drops trailing empty strings,
        // so "a,b," yields two items. This splits on the ASCII comma, while the slot helpers use
        // "，".
        if (stringWithComma != null) {
            stringArrays = stringWithComma.split(",");
        }
        return stringArrays;
    }

    /**
     * 标准的日期时间
     *
     * @param date
     * @return
     */
    public static String formatDateTime(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // Same output as formatMillis with the default pattern; the Calendar step does not change
        // the instant.
        SimpleDateFormat sf = new SimpleDateFormat(DATETIME_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    /**
     * Produces the same text as formatChineseMonthDay(long).
     */
    public static String formatChineseMonthDayFromMillis(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        SimpleDateFormat sf = new SimpleDateFormat(CHINESE_MONTH_DAY_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    public static String formatChineseMonthDayTime(long date) {
        String result = null;

        Date date2 = new Date(date);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // Zero-padded month and day followed by 24-hour time, for example "05月12日 09:30".
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日 HH:mm");

        result = sf.format(c.getTime());

        return result;
    }

    public static String formatDateMinuteCalendar(long dateLong) {
        String result = null;

        Date date2 = new Date(dateLong);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // Minute precision, for example "yyyy-MM-dd HH:mm"; same output as formatDateMinute.
        SimpleDateFormat sf = new SimpleDateFormat(DateUtils.MINUTE_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    public static String formatDateOnly(long dateLong) {
        String result = null;

        Date date2 = new Date(dateLong);
        Calendar c = Calendar.getInstance();
        c.setTime(date2);

        // Date only, in the default time zone, so the same instant can give a different day on a
        // device in another zone.
        SimpleDateFormat sf = new SimpleDateFormat(DateUtils.DATE_FORMAT);

        result = sf.format(c.getTime());

        return result;
    }

    public static String formatRelativeDay(long millis) {
        String day = null;

        // One Calendar is reused: it first records today's year, month and day, then is moved back
        // a day to read yesterday's day-of-month, and only then is set to the target instant.
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        today.add(Calendar.DAY_OF_MONTH, -1);
        int yesterdayDay = today.get(Calendar.DAY_OF_MONTH);

        Date date2 = new Date(millis);
        today.setTime(date2);

        SimpleDateFormat sf = null;

        // Yesterday counts only inside the current month: on the 1st, yesterdayDay is 30 or 31,
        // but the month check fails first, so the previous day prints as "MM月dd日" rather than
        // "昨天". Today prints as "HH:mm", and "昨天" carries no time.
        if ((today.get(Calendar.YEAR) == todayYear) && (today.get(Calendar.MONTH) == todayMonth)) {
            if (today.get(Calendar.DAY_OF_MONTH) == todayDay) {
                sf = new SimpleDateFormat(STANDARD_TIME_FORMAT);

                day = sf.format(today.getTime());
            } else if (today.get(Calendar.DAY_OF_MONTH) == yesterdayDay) {
                day = "昨天";
            } else {
                sf = new SimpleDateFormat(CHINESE_MONTH_DAY_FORMAT);

                day = sf.format(today.getTime());
            }
        } else {
            sf = new SimpleDateFormat(CHINESE_MONTH_DAY_FORMAT);

            day = sf.format(today.getTime());
        }

        return day;
    }

    /**
     * 展示 x天x小时x分钟x秒
     *
     * @param diff
     * @return
     */
    public static String formatDuration(long diff) {
        String res = "";
        try {

            // Integer division splits the milliseconds into units. For example 90061000 ms gives 1
            // day, remainder 3661000 gives 1 hour, 61000 gives 1 minute and 1 second, so the
            // result is "1天1小时1分钟1秒". Milliseconds below a second are dropped.
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long sec = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000;

            // Zero units are left out, so 0 gives an empty string and 3600000 gives just "1小时". A
            // negative diff gives negative parts because Java's % keeps the sign.
            if (day != 0) {
                res += (day + "天");
            }
            if (hour != 0) {
                res += (hour + "小时");
            }
            if (min != 0) {
                res += (min + "分钟");
            }
            if (sec != 0) {
                res += (sec + "秒");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 展示 分秒
     *
     * @param diff
     * @return
     */
    public static String formatMinutesSeconds(long diff) {
        String res = "";
        try {

            // Minutes are not capped at 60: 3725000 ms gives 62 minutes and 5 seconds, which
            // prints "62分钟5秒".
            long min = (diff / (60 * 1000));
            long sec = (diff % (60 * 1000)) / 1000;

            if (min != 0) {
                res += (min + "分钟");
            } else {
                res = "";
            }
            if (sec != 0) {
                res += (sec + "秒");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 00：00：00
     *
     * @param diff
     * @return
     */
    public static String formatClock(long diff) {
        String res = "";
        try {

            // Same unit split as formatDuration; hours, minutes and seconds are zero-padded to two
            // digits and joined with the full-width colon "：".
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long sec = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000;

            // A day count is added only when non-zero and is not padded. For example 3725000 ms
            // prints "01：02：05", and 90061000 ms prints "1：01：01：01".
            if (day != 0) {
                res += (day + "：");
            }
            if (hour != 0) {
                if (hour >= 10) {
                    res += (hour + "：");
                } else {
                    res += ("0" + hour + "：");
                }
            } else {
                res += ("00：");
            }
            if (min != 0) {
                if (min >= 10) {
                    res += (min + "：");
                } else {
                    res += ("0" + min + "：");
                }
            } else {
                res += ("00：");
            }
            if (sec != 0) {
                if (sec >= 10) {
                    res += (sec);
                } else {
                    res += ("0" + sec);
                }
            } else {
                res += ("00");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public static String formatDurationHtml(long diff) {
        String res = "";
        try {

            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
            long min = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000));
            long sec = ((diff % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000;

            // Same units as formatDuration, but each number and unit is wrapped in font markup,
            // with numbers in one colour and unit text in another; zero units are left out.
            if (day != 0) {
                res += ("<font color=#c95330>" + String.valueOf(day) + "</font><font color=#656870>天</font>");
            }
            if (hour != 0) {
                res += ("<font color=#c95330>" + String.valueOf(hour) + "</font><font color=#656870>小时</font>");
            }
            if (min != 0) {
                res += ("<font color=#c95330>" + String.valueOf(min) + "</font><font color=#656870>分钟</font>");
            }
            if (sec != 0) {
                res += ("<font color=#c95330>" + String.valueOf(sec) + "</font><font color=#656870>秒</font>");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * 展示何时可重发</br>
     * 例如 (3小时2分钟后可重发)
     *
     * @param diff
     * @return
     */
    public static String formatRetryDelay(long diff) {
        StringBuffer buffer = new StringBuffer();
        try {
            // Only whole hours and minutes are shown, and hours are not folded into days, so 25
            // hours prints "25小时". Seconds are dropped.
            long hour = diff / (60 * 60 * 1000);
            long min = (diff % (60 * 60 * 1000) / (60 * 1000));

            // The parentheses and suffix are always added: 3 h 2 min gives " (3小时2分钟后可重发)", and
            // under a minute gives " (后可重发)".
            buffer.append(" (");
            if (hour > 0) {
                buffer.append(hour + "小时");
            }
            if (min > 0) {
                buffer.append(min + "分钟");
            }
            buffer.append("后可重发)");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return buffer.toString();
    }

    public static String formatDateMinute(long milliseconds) {
        SimpleDateFormat format = new SimpleDateFormat(MINUTE_FORMAT);
        String date = format.format(new Date(milliseconds));

        return date;
    }

    public static String formatHourMinute(long milliseconds) {
        String time = "暂无";

        if (milliseconds > 0) {
            // "H" leaves single-digit hours unpadded, for example "9:05". Zero or negative input
            // prints "暂无" instead.
            SimpleDateFormat format = new SimpleDateFormat("H:mm");
            time = format.format(new Date(milliseconds));
        }

        return time;
    }

    public static String describeTimeRange(String strStartTime, String strEndTime) {
        String desc = null;

        // Cuts "HH:mm:ss" to "HH:mm" before the length check, so both inputs compare on hour and
        // minute text.
        strStartTime = trimToMinute(strStartTime);
        strEndTime = trimToMinute(strEndTime);

        // Null, empty or very short inputs are joined as given; a null prints as "null" through
        // string concatenation.
        if (TextUtils.isEmpty(strStartTime) || TextUtils.isEmpty(strEndTime) || strStartTime.length() <= 3 || strEndTime.length() <= 3) {
            desc = strStartTime + "-" + strEndTime;
        } else {
            // Only the hour is read, so minutes do not count: an end of "12:30" has hour 12 and is
            // treated as ending by noon. A non-numeric hour makes Integer.parseInt throw
            // NumberFormatException.
            int startTime = Integer.parseInt(strStartTime.split(":")[0]);
            int endTime = Integer.parseInt(strEndTime.split(":")[0]);

            // Maps the range onto three fixed slots: morning (09–12), afternoon (14–18) and
            // evening (18–21). For example start 10:30 and end 19:00 give hour 10 below 12 and
            // hour 19 above 18, so all three slots are listed with "，".
            if (startTime < 12) {
                if (endTime <= 12) {
                    desc = "09:00-12:00";
                } else {
                    if (endTime > 18) {
                        desc = "09:00-12:00，14:00-18:00，18:00-21:00";
                    } else {
                        desc = "09:00-12:00，14:00-18:00";
                    }
                }
            } else {
                // A start at 12 or later skips the morning slot; a start at 18 or later gives only
                // the evening slot.
                if (startTime >= 18) {
                    desc = "18:00-21:00";
                } else {
                    if (endTime > 18) {
                        desc = "14:00-18:00，18:00-21:00";
                    } else {
                        desc = "14:00-18:00";
                    }
                }
            }
        }
        return desc;
    }

    /**
     * Uses the same hour rules as describeTimeRange, but returns a map keyed 1 = morning, 2 =
     * afternoon and 3 = evening, with 0 for raw text that cannot be classified.
     */
    public static Map<Integer, String> timeSlotsByRange(String strStartTime, String strEndTime) {
        Map<Integer, String> timeSlots = new HashMap<Integer, String>();

        strStartTime = trimToMinute(strStartTime);
        strEndTime = trimToMinute(strEndTime);

        if (TextUtils.isEmpty(strStartTime) || TextUtils.isEmpty(strEndTime) || strStartTime.length() <= 3 || strEndTime.length() <= 3) {
            timeSlots.put(0, strStartTime + "-" + strEndTime);
        } else {
            int startTime = Integer.parseInt(strStartTime.split(":")[0]);
            int endTime = Integer.parseInt(strEndTime.split(":")[0]);

            if (startTime < 12) {
                if (endTime <= 12) {
                    // When the whole range ends by noon, the caller's own trimmed times are kept
                    // under key 1 instead of the fixed "09:00-12:00".
                    timeSlots.put(1, strStartTime + "-" + strEndTime);
                } else {
                    if (endTime > 18) {
                        timeSlots.put(1, "09:00-12:00");
                        timeSlots.put(2, "14:00-18:00");
                        timeSlots.put(3, "18:00-21:00");
                    } else {
                        timeSlots.put(1, "09:00-12:00");
                        timeSlots.put(2, "14:00-18:00");
                    }
                }
            } else {
                if (startTime >= 18) {
                    timeSlots.put(3, "18:00-21:00");
                } else {
                    if (endTime > 18) {
                        timeSlots.put(2, "14:00-18:00");
                        timeSlots.put(3, "18:00-21:00");
                    } else {
                        timeSlots.put(2, "14:00-18:00");
                    }
                }
            }
        }
        return timeSlots;
    }


    public static Map<Integer, String> parseTimeSlots(String timeSlots) {
        Map<Integer, String> separateTimeSlots = new HashMap<Integer, String>();
        if (!TextUtils.isEmpty(timeSlots)) {
            // Splits on the full-width comma "，", the same separator that describeTimeRange and
            // mergeTimeSlots use.
            String[] slots = timeSlots.split("，");
            for (int i = 0; i < slots.length; i++) {
                if ("09:00-12:00".equals(slots[i])) {
                    separateTimeSlots.put(1, "09:00-12:00");
                } else if ("14:00-18:00".equals(slots[i])) {
                    separateTimeSlots.put(2, "14:00-18:00");
                } else if ("18:00-21:00".equals(slots[i])) {
                    separateTimeSlots.put(3, "18:00-21:00");
                } else {
                    // Any text that is not one of the three fixed slots goes under key 0; if there
                    // are several, each overwrites the last, so only the final one is kept.
                    separateTimeSlots.put(0, slots[i]);
                }
            }
        }
        return separateTimeSlots;
    }

    public static String trimToMinute(String time) {
        String result = time;
        if (time != null) {
            // Keeps the first two colon-separated parts, so "09:30:00" becomes "09:30". Text with
            // no colon, and null, are returned as given.
            String[] timeSlots = time.split(":");

            if (timeSlots.length > 1) {
                result = timeSlots[0] + ":" + timeSlots[1];
            }
        }

        return result;
    }

    public static String mergeTimeSlots(String strTimeSlots1, String strTimeSlots2) {
        // The TreeSet removes duplicate slots and sorts the rest as strings; for zero-padded
        // "HH:mm-HH:mm" slots that order is also time order. For example merging "14:00-18:00"
        // with "09:00-12:00，14:00-18:00" gives "09:00-12:00，14:00-18:00".
        Set<String> timeSlots = new TreeSet<String>();

        if (!TextUtils.isEmpty(strTimeSlots1)) {
            String[] slots1 = strTimeSlots1.split("，");
            if (slots1 != null) {
                for (int i = 0; i < slots1.length; i++) {
                    timeSlots.add(slots1[i]);
                }
            }
        }

        if (!TextUtils.isEmpty(strTimeSlots2)) {
            String[] slots2 = strTimeSlots2.split("，");
            if (slots2 != null) {
                for (int i = 0; i < slots2.length; i++) {
                    timeSlots.add(slots2[i]);
                }
            }
        }

        // The separator goes in before every item except the first, so there is no leading or
        // trailing "，". With both inputs empty, the result is "".
        StringBuffer buffer = new StringBuffer();
        Iterator<String> iterator = timeSlots.iterator();
        while (iterator.hasNext()) {
            if (buffer.length() > 0) {
                buffer.append("，");
            }

            buffer.append(iterator.next());

        }
        return buffer.toString();
    }

    /**
     * 将以时间段结束时间结尾的字符串补全为对应的时间段
     *
     * @param timeSlot
     * @return
     */
    public static String normalizeTimeSlot(String timeSlot) {
        if (!TextUtils.isEmpty(timeSlot)) {
            // Expects the text to end with a bare slot end time and replaces those last five
            // characters with the whole slot, for example "周一 18:00" becomes "周一 14:00-18:00".
            // Text ending in anything else is returned unchanged.
            if (timeSlot.endsWith("12:00")) {
                timeSlot = timeSlot.substring(0, timeSlot.length() - 5) + "09:00-12:00";
            } else if (timeSlot.endsWith("18:00")) {
                timeSlot = timeSlot.substring(0, timeSlot.length() - 5) + "14:00-18:00";
            } else if (timeSlot.endsWith("21:00")) {
                timeSlot = timeSlot.substring(0, timeSlot.length() - 5) + "18:00-21:00";
            }
        }
        return timeSlot;
    }


    /**
     * 展示 xx'xx"
     *
     * @param duration 单位为毫秒
     * @return xx'xx"
     */
    public static String formatMinutesSecondsQuoted(long duration) {
        String res = "";
        try {

            // For example 125000 ms gives 2 minutes and 5 seconds, which prints 2'5"; minutes are
            // not folded into hours. Zero or sub-second input gives an empty string.
            long min = (duration / (60 * 1000));
            long sec = (duration % (60 * 1000)) / 1000;

            if (min != 0) {
                res += (min + "'");

            }
            if (sec != 0) {
                res += (sec + "\"");
            }

        } catch (Exception e) {
            // If an exception is caught, the result is set to zero seconds.
            res = "0\"";
            e.printStackTrace();
        }

        return res;
    }


}
