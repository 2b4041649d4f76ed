/*
 * Declares an empty public class with no fields or methods.
 */
package com.obdeno.qbaobei.chat;

public class ChatPlaceholder {
}
