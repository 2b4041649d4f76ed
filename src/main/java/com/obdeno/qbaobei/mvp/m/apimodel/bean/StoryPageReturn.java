/*
 * One page of stories with a total count that is stored as given and not taken from the list size.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;

import java.util.ArrayList;
import java.util.List;

public class StoryPageReturn extends APIReturn {
    /**
     * Starts empty, so getList returns null only after setList is given null.
     */
    private List<Story> List = new ArrayList<Story>();
    private int Total;

    public List<Story> getList() {
        return List;
    }

    public int getTotal() {
        return Total;
    }

    public void setList(List<Story> List) {
        this.List = List;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }
}
