/*
 * List paging states with codes 0 to 3, built the same way as Gender2. byValue is an Integer-keyed
 * map built by EnumUtils, getValue returns the code, and toString returns the number, so ALL
 * prints "3".
 */
package com.obdeno.qbaobei.chat;

import java.util.Map;

import com.obdeno.common.util.EnumUtils;
import com.obdeno.common.util.HasValue;

public enum LoadMoreState implements HasValue<Integer> {
    INIT(0), GONE(1), MORE(2), ALL(3);

    public static final Map<Integer, LoadMoreState> byValue = EnumUtils.buildValueMap(values());

    public final int value;

    LoadMoreState(int value) {
        this.value = value;
    }

    public Integer getCode() {
        return (Integer) value;
    }

    @Override
    public Integer getValue() {
        return getCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
