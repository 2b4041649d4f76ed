package com.obdeno.qbaobei.mvp.m.entity;

/**
 * One row of the happiness ranking: a ranked baby, the cover baby or a divider, told apart by
 * mViewType. tvScoreNum is the rank, scoreCount the happiness value and scorePercent its share
 * as display text such as "12%".
 */
public class BabyRankData {
    private int mViewType;
    private int babyId;
    private String babyName;
    private int gender;
    private String babyUrl;
    private String babyCoverUrl;
    private int tvScoreNum;
    private int scoreCount;
    private String scorePercent;

    public int getmViewType() {
        return mViewType;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public int getGender() {
        return gender;
    }

    public String getBabyUrl() {
        return babyUrl;
    }

    public String getBabyCoverUrl() {
        return babyCoverUrl;
    }

    public int getTvScoreNum() {
        return tvScoreNum;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public String getScorePercent() {
        return scorePercent;
    }
}
