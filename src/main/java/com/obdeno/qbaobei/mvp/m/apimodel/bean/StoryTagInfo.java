package com.obdeno.qbaobei.mvp.m.apimodel.bean;

/**
 * The story category a tag in the story list stands for. Cate is the category id sent as cate in
 * StoryPageParam; it reads 0 until set.
 */
public class StoryTagInfo extends APIReturn {
    private int Cate;

    public int getCate() {
        return Cate;
    }

    public void setCate(int cate) {
        Cate = cate;
    }
}
