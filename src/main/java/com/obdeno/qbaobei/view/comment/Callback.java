/*
 * Single-method listener that EditTextPreIme invokes with a null value.
 */
package com.obdeno.qbaobei.view.comment;

public interface Callback {
    void callback(Object value);
}
