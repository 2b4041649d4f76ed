/*
 * Request objects implement this to name their service path and to be Java-serializable.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.io.Serializable;

public interface APIParam extends Serializable{
    String getApiService();
}
