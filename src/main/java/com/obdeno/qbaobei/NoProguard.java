/*
 * Marker interface with no members; WebSchemeRedirect implements it.
 */
package com.obdeno.qbaobei;

public interface NoProguard {
}
