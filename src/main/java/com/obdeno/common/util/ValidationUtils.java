/*
 * Null-safe checks that a string has non-whitespace text and that a list has elements.
 */
package com.obdeno.common.util;

import java.util.List;

public class ValidationUtils {

    public static boolean isNotBlank(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && list.size() > 0;
    }
}
