/*
 * Null-tolerant string helpers: parsing falls back to 0 instead of throwing, e.g.
 * parseIntSafe("12a") or parseIntSafe(null) gives 0, and isBlank treats whitespace-only text as
 * empty.
 */
package com.obdeno.common.util;

public class StringUtils {
    public static String nullToEmpty(String str)
    {
        return str == null ? "" : str;
    }
    public static int parseIntSafe(String str)
    {
        int i = 0;
        try
        {
            // Values outside int range also throw and so give 0, e.g. "3000000000".
            i = Integer.parseInt(str);
        }
        catch (Exception localException)
        {
        }
        return i;
    }
    public static long parseLongSafe(String str)
    {
        long l = 0L;
        try
        {
            l = Long.parseLong(str);
        }
        catch (Exception localException)
        {
        }
        return l;
    }

    /**
     * An image address for Uri.parse: a missing one becomes empty.
     */
    public static String formatUrl(String url) {
        // Trims surrounding whitespace so that an address padded with spaces still parses.
        return url == null ? "" : url.trim();
    }

    public  static boolean isBlank(String str){
        return str == null || str.trim().length() == 0;
    }
    
    public  static boolean isNullOrBlank(String str){
    	boolean isEmpty = str == null || str.length()==0;
        return isEmpty &&isBlank(str) ;
    }
}
