/*
 * Formats chat timestamps and builds local image paths. formatTime first splits the gap to the
 * previous message with getTimeSpan and uses isNow to decide whether to suppress the label. It
 * then asks compareDay which calendar bucket the message falls in and picks a pattern through
 * formatDate and getWeekday. TimeSpan carries both the split fields and the bucket codes.
 * getImagePath and getThumbnailPath map a URL's last path segment into PathUtil's local image
 * directory, and hideKeyboard closes the soft keyboard for an activity.
 */
package com.obdeno.qbaobei.chat;

import android.app.Activity;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.easemob.util.PathUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatTimeUtil {
    public static String getImagePath(String remoteUrl) {
        // Only the text after the last '/' is kept, so "a/b/c.jpg" gives "c.jpg" joined under the
        // image directory. A string without '/' is used whole because lastIndexOf returns -1, and
        // a null URL throws.
        String imageName = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1, remoteUrl.length());
        return  PathUtil.getInstance().getImagePath() + "/" + imageName;

    }


    /**
     * 根据消息时间与上一条消息时间，返回相应的显示字符串。
     * <p>
     * 若 isCommand 为真、上一条消息时间不为0且两者相隔5分钟以内，返回 null；
     * </p>
     * <p>
     * 否则：当天显示时间，昨天显示“昨天”加时间，6天以内显示星期加时间，更早显示日期加时间。
     * </p>
     */
    public static String formatTime(long msgTime, long prevTime, boolean isCommand) {
        String timeStr = null;
        // The gap is only read by isNow below. With prevTime 0 it is the whole epoch time, but the
        // suppression branch is never taken then because it requires a non-zero prevTime.
        TimeSpan timeSpan = getTimeSpan(msgTime, prevTime);
        // 与上一条消息相隔5分钟以内：不显示时间
        if (isCommand && prevTime != 0 && isNow(timeSpan)) {
        } else {
            int compareDay;
            try {
                // If parsing fails, the message falls back to OTHER and goes to the weekday or
                // full-date branch.
                compareDay = ChatTimeUtil.compareDay(msgTime, Locale.CHINA);
            } catch (ParseException e) {
                compareDay = TimeSpan.OTHER;
                e.printStackTrace();
            }

            switch (compareDay) {
                case TimeSpan.TODAY:
                    /* 当前天 */
                    timeStr = ChatTimeUtil.formatDate(new Date(msgTime), "HH:mm", Locale.CHINA);
                    break;
                case TimeSpan.YESTERDAY:
                    /* 昨天 */
                    timeStr = ChatTimeUtil.formatDate(new Date(msgTime), "\u6628\u5929 HH:mm", Locale.CHINA);
                    break;
                // For OTHER, the distance from now decides the form. Under 6 whole days gets the
                // weekday form; otherwise, or if getWeekday throws, control falls through to the
                // full-date pattern.
                default:
                    // This compares against the current time, so a message 6 or more days old
                    // gets the full date.
                    if (isWithinDays(getTimeSpan(System.currentTimeMillis(), msgTime))) {
                        /* 一周以内，星期几 */
                        try {
                            // The break sits inside the try, so a ParseException from getWeekday
                            // leaves timeStr unset and reaches the full-date assignment instead.
                            timeStr = "\u661f\u671f" + getWeekday(msgTime) + ChatTimeUtil.formatDate(new Date(msgTime), " HH:mm", Locale.CHINA);
                            break;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    /* 当前天之前，显示日期 */
                    timeStr = ChatTimeUtil.formatDate(new Date(msgTime), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm", Locale.CHINA);
                    break;
            }
        }

        return timeStr;
    }

    /**
     * 格式化日期
     * @param date 提供的日期
     * @param format 要格式化的格式
     */
    private static String formatDate(Date date, String format, Locale locale) {
        // A new SimpleDateFormat is built on each call and applies the pattern in the given locale
        // and the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
        return sdf.format(date);
    }

    private static TimeSpan getTimeSpan(long msgTime, long prevTime) {
        TimeSpan timeSpan = new TimeSpan();
        // Splits the signed difference into whole days, hours, minutes and seconds, each the
        // remainder after the larger units. For example, 3,725,000 ms gives 0 d, 1 h, 2 min, 5 s.
        // Division truncates toward zero, so a negative difference gives non-positive fields,
        // which is why the callers compare absolute values.
        long time = msgTime - prevTime;
        long day = time / (24 * 60 * 60 * 1000);
        long hour = (time / (60 * 60 * 1000) - day * 24);
        long min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
        long sec = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min
                * 60);
        timeSpan.days = day;
        timeSpan.hours = hour;
        timeSpan.minutes = min;
        timeSpan.seconds = sec;
        return timeSpan;
    }

    /**
     * 判断时差是否在5分钟以内，主要为判断消息的发送时间
     * @param timeSpan 时差
     * @return is now true false
     */
    private static boolean isNow(TimeSpan timeSpan) {
        // True when the gap is under 5 minutes in either direction, ignoring seconds. For example,
        // 4 min 59 s passes and 5 min 0 s fails.
        return Math.abs(timeSpan.days) == 0 && Math.abs(timeSpan.hours) == 0
                && Math.abs(timeSpan.minutes) < 5;
    }

    /**
     * 是否在一周以内
     */
    private static boolean isWithinDays(TimeSpan timeSpan) {
        // Under 6 whole days in either direction, so 5 days 23 hours still counts but 6 days does
        // not.
        return Math.abs(timeSpan.days) < 6;
    }


    private static int compareDay(long targetTime, Locale locale)
            throws ParseException {
        Date targetDateTime = new Date(targetTime);
        Date nowDateTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", locale);
        String nowDateStr = sdf.format(nowDateTime);
        // Formatting and then parsing "yyyy-MM-dd" truncates now to local midnight at the start of
        // today.
        nowDateTime = sdf.parse(nowDateStr);
        // Let d be midnight minus the target time. If 0 < d <= 86,400,000 the result is YESTERDAY,
        // including exactly midnight a day earlier. If d <= 0 (today or any later time) the result
        // is TODAY, and anything older is OTHER. For example, 23:30 the previous evening gives d =
        // 1,800,000, so YESTERDAY.
        if (nowDateTime.getTime() - targetDateTime.getTime() > 0
                && nowDateTime.getTime() - targetDateTime.getTime() <= 24 * 3600 * 1000) {
            return TimeSpan.YESTERDAY;
        } else if (nowDateTime.getTime() - targetDateTime.getTime() <= 0) {
            return TimeSpan.TODAY;
        } else {
            return TimeSpan.OTHER;
        }
    }

    public static String getWeekday(long msgTime) throws ParseException {
        //星期几的日期，这里我用的是SimpleDateFormat类提供的一个方法
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = format.format(new Date(msgTime));
        Calendar cal = Calendar.getInstance();
        cal.setTime(format.parse(dateTime));
        // Calendar numbers Sunday 1 through Saturday 7; this shifts to Monday 1 through Sunday 7,
        // so Sunday gives 7 and Tuesday (3) gives 2. The switch then maps each index to one
        // escaped character, and any other value would leave "".
        int data = cal.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1;
        String week = "";
        switch (data) {
            case 1:
                week = "\u4e00";
                break;
            case 2:
                week = "\u4e8c";
                break;
            case 3:
                week = "\u4e09";
                break;
            case 4:
                week = "\u56db";
                break;
            case 5:
                week = "\u4e94";
                break;
            case 6:
                week = "\u516d";
                break;
            case 7:
                week = "\u65e5";
                break;
        }
        return week;
    }


    public static String getThumbnailPath(String remotePath) {
        String imageName = remotePath.substring(remotePath.lastIndexOf("/") + 1, remotePath.length());
        // Uses the same last-segment rule as getImagePath but prefixes "th", so "a/b/c.jpg"
        // becomes "thc.jpg" in the image directory.
        return PathUtil.getInstance().getImagePath() + "/" + "th" + imageName;
    }

    public static void hideKeyboard(Activity context){
        // The keyboard is hidden only when the window's soft input mode isn't
        // SOFT_INPUT_STATE_HIDDEN and some view has focus, because the focused view supplies the
        // window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                context.INPUT_METHOD_SERVICE);
        if (context.getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (context.getCurrentFocus()!=null)
                imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }
}
