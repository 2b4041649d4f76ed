/*
 * Request for Center/Friend/addRelation carrying a single rel_name NameHolder, which is null until
 * setRel_name runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddRelationParam implements APIParam {
    private NameHolder rel_name;

    @Override
    public String getApiService() {
        return "Center/Friend/addRelation";
    }

    public NameHolder getRel_name() {
        return rel_name;
    }

    public void setRel_name(NameHolder rel_name) {
        this.rel_name = rel_name;
    }
}
