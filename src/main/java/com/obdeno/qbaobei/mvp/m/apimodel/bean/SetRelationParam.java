/*
 * Parameter holder for the Center/Friend/setRelation service. getApiService names the endpoint,
 * and the fid, rel_name and relation NameHolder fields stay null until their setters are called,
 * so a caller sets each value it wants sent before passing the object on.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class SetRelationParam implements APIParam {
    private NameHolder fid;
    private NameHolder rel_name;
    private NameHolder relation;

    @Override
    public String getApiService() {
        return "Center/Friend/setRelation";
    }

    public NameHolder getFid() {
        return fid;
    }

    public NameHolder getRel_name() {
        return rel_name;
    }

    public NameHolder getRelation() {
        return relation;
    }

    public void setFid(NameHolder fid) {
        this.fid = fid;
    }

    public void setRel_name(NameHolder rel_name) {
        this.rel_name = rel_name;
    }

    public void setRelation(NameHolder relation) {
        this.relation = relation;
    }
}
