package com.obdeno.qbaobei.mvp.m.commitmodel.event;

/**
 * Progress of an upload task's images: percent of the current image, its index and the number of
 * images.
 */
public class UploadEvent {
    private int percent;
    private int index;
    private int number;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
