package com.obdeno.qbaobei.mvp.m.datasource;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.Cate;
import com.obdeno.qbaobei.mvp.m.data.StoryTagData;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tags above the story grid; at most one is selected.
 */
public class StoryTagDataSource {
    private List<StoryTagData> tags = new ArrayList<>();

    /**
     * Replaces the tags, none selected; a null list leaves no tags.
     */
    public void setTags(List<Cate> cates) {
        tags.clear();
        if (cates != null) {
            for (Cate cate : cates) {
                tags.add(new StoryTagData(cate));
            }
        }
    }

    /**
     * Selects the tag at position and clears the others.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < tags.size(); i++) {
            tags.get(i).setSelect(i == position);
        }
    }

    public StoryTagData getTagData(int position) {
        return tags.get(position);
    }

    public int size() {
        return tags.size();
    }
}
