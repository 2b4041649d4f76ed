/*
 * Request for Center/Report/AddAdvice with two NameHolder fields, contact and contents, each null
 * until its setter runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddAdviceParam implements APIParam {
    private NameHolder contact;
    private NameHolder contents;

    @Override
    public String getApiService() {
        // The path keeps a capital A in AddAdvice, unlike most other paths here.
        return "Center/Report/AddAdvice";
    }

    public NameHolder getContact() {
        return contact;
    }

    public NameHolder getContents() {
        return contents;
    }

    public void setContact(NameHolder contact) {
        this.contact = contact;
    }

    public void setContents(NameHolder contents) {
        this.contents = contents;
    }
}
