package com.obdeno.qbaobei.mvp.m.data;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Cate;

/**
 * One category tag of the story list and whether it is the selected one.
 */
public class StoryTagData {
    private Cate cate;
    private boolean select;

    public StoryTagData(Cate cate) {
        this.cate = cate;
    }

    public Cate getCate() {
        return cate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
