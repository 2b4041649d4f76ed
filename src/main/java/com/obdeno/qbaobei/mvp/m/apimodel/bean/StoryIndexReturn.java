/*
 * Story index response with a list of stories, a list of categories, a total count and a Recommend
 * string.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Cate;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Story;

import java.util.List;

public class StoryIndexReturn extends APIReturn {
    private List<Story> Story;
    private List<Cate> Cate;
    /**
     * Stored as given, not computed from the Story list size; 0 until set.
     */
    private int Total;
	/**
	 * Kept as a plain String; no parsing is done here.
	 */
	private String Recommend;

    public List<Cate> getCate() {
        return Cate;
    }

    public List<Story> getStory() {
        return Story;
    }

    public int getTotal() {
        return Total;
    }

    public void setCate(List<Cate> Cate) {
        this.Cate = Cate;
    }

    public void setStory(List<Story> Story) {
        this.Story = Story;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String Recommend) {
        this.Recommend = Recommend;
    }
}
