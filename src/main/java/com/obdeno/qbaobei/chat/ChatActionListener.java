/*
 * Declares an empty public interface with no methods.
 */
package com.obdeno.qbaobei.chat;

public interface ChatActionListener {

}
