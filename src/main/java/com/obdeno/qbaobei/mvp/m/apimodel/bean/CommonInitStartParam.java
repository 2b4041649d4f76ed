/*
 * Carries the values for the Common/Init/start service. Channel, deviceid, height and width each
 * sit in a single UrlHolder, while test and test2 each take a NameHolder array. Each setter stores
 * the given reference as is, and each getter hands the same reference back. Nothing is copied or
 * checked, and any field left unset stays null.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.UrlHolder;

public class CommonInitStartParam implements APIParam {
    private UrlHolder channel;
    private UrlHolder deviceid;
    private UrlHolder height;
    /**
     * Unlike the other fields, test and test2 hold arrays. A null array and an empty one stay
     * distinct, since neither the setters nor the getters convert between them.
     */
    private com.obdeno.qbaobei.download.info.NameHolder[] test;
    private com.obdeno.qbaobei.download.info.NameHolder[] test2;
    private UrlHolder width;
    @Override
    public String getApiService() {
        return "Common/Init/start";
    }

    public UrlHolder getChannel() {
        return this.channel;
    }

    public UrlHolder getDeviceid() {
        return this.deviceid;
    }

    public UrlHolder getHeight() {
        return this.height;
    }

    public com.obdeno.qbaobei.download.info.NameHolder[] getTest() {
        return this.test;
    }

    public com.obdeno.qbaobei.download.info.NameHolder[] getTest2() {
        return this.test2;
    }

    public UrlHolder getWidth() {
        return this.width;
    }

    public void setChannel(UrlHolder urlHolder) {
        this.channel = urlHolder;
    }

    public void setDeviceid(UrlHolder urlHolder) {
        this.deviceid = urlHolder;
    }

    public void setHeight(UrlHolder urlHolder) {
        this.height = urlHolder;
    }

    public void setTest(com.obdeno.qbaobei.download.info.NameHolder[] nameHolderArr) {
        this.test = nameHolderArr;
    }

    public void setTest2(com.obdeno.qbaobei.download.info.NameHolder[] nameHolderArr) {
        this.test2 = nameHolderArr;
    }

    public void setWidth(UrlHolder urlHolder) {
        this.width = urlHolder;
    }
}
