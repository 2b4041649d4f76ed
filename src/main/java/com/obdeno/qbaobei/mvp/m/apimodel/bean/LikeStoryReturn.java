/*
 * Like response wrapping one Data object with a story id and its like count.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class LikeStoryReturn extends APIReturn {
    private Data Data;

    public Data getData() {
        return Data;
    }

    public void setData(Data Data) {
        this.Data = Data;
    }

    /**
     * Inner class, so creating it needs an enclosing LikeStoryReturn; its package-private fields
     * default to 0.
     */
    public class Data {
        int LikeCount;
        int StoryId;

        public int getLikeCount() {
            return LikeCount;
        }

        public int getStoryId() {
            return StoryId;
        }

        public void setLikeCount(int LikeCount) {
            this.LikeCount = LikeCount;
        }

        public void setStoryId(int StoryId) {
            this.StoryId = StoryId;
        }
    }
}
