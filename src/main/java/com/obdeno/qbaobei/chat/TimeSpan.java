/*
 * Holds a time difference split into fields by ChatTimeUtil.getTimeSpan, plus the day codes that
 * compareDay returns.
 */
package com.obdeno.qbaobei.chat;

/**
 * 与时间相关的一些实体类等
 */
class TimeSpan {
    long days;
    long hours;
    long minutes;
    long seconds;
    /**
     * The three codes must stay distinct because formatTime uses them as switch labels.
     */
    public static final int TODAY = -1;
    public static final int YESTERDAY = 0;
    public static final int OTHER = 1;
}
