/*
 * Gender codes 0, 1 and 2 as an enum that exposes its int through HasValue. byValue is an
 * Integer-keyed map built once by EnumUtils from all constants, and toString gives the bare
 * number, so MALE prints as "1".
 */
package com.obdeno.qbaobei.chat;

import java.util.Map;

import com.obdeno.common.util.EnumUtils;
import com.obdeno.common.util.HasValue;

public enum Gender2 implements HasValue<Integer> {
    FAMALE(0), MALE(1), NONE(2);

    public static final Map<Integer, Gender2> byValue = EnumUtils.buildValueMap(values());

    public final int value;

    Gender2(int value) {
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
