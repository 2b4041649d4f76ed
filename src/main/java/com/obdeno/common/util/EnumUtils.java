package com.obdeno.common.util;

import java.util.HashMap;
import java.util.Map;

public class EnumUtils {

    /**
     * Maps each constant's value to the constant, for looking constants up by value.
     */
    public static <K, E extends HasValue<K>> Map<K, E> buildValueMap(E[] values) {
        Map<K, E> map = new HashMap<K, E>();
        for (E e : values) {
            map.put(e.getValue(), e);
        }
        return map;
    }
}
