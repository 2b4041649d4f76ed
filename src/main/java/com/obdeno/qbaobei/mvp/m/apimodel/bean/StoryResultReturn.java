/*
 * Response for a story search: one page of Story items in List, plus Total, which is stored
 * separately from that list's size.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;

import java.util.List;

public class StoryResultReturn extends APIReturn {

    private List<Story> List;
    private int Total;

    public List<Story> getList() {
        return List;
    }

    public int getTotal() {
        return Total;
    }

    public void setList(List<Story> list) {
        List = list;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
