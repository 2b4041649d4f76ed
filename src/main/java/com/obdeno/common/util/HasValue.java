package com.obdeno.common.util;

/**
 * An enum constant that stands for a value, e.g. the number the server sends for it.
 */
public interface HasValue<T> {
    T getValue();
}
