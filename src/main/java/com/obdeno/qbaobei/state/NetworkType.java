/*
 * The constants _2g, _3g and _4g start with an underscore because Java identifiers cannot begin
 * with a digit.
 */
package com.obdeno.qbaobei.state;

public enum NetworkType {
	wifi, mobile, unnetwork, _2g, _3g, _4g, unknown;
}
