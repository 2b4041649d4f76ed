/*
 * Empty class with no fields, so instances differ only by their type.
 */
package com.obdeno.qbaobei.state;

public class BlankEvent {
}
