/*
 * Empty class with no members, fields or methods.
 */
package com.obdeno.qbaobei;

public class PlaceholderStub {

}
