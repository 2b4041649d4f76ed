/*
 * Adds no fields of its own, so all it carries comes from APIReturn.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class DelFriendReturn extends APIReturn {
}
