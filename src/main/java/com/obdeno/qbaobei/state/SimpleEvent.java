/*
 * Class without fields, so instances carry no data beyond their type.
 */
package com.obdeno.qbaobei.state;

public class SimpleEvent {
}
