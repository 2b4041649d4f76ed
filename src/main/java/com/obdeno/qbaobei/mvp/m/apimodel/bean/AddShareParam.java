/*
 * Request for Center/Share/addShare describing one share: its content, type, sync, images and
 * tags, the babyid with height and weight, a date, a geoaddr with lat and lng, and a sharetime.
 * All thirteen fields start as separate NameHolder objects built from an empty string. A caller
 * therefore sets only what applies, and every getter still returns a non-null holder. It matches
 * AddMultiShareParam field for field, and the two differ only in the service path.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddShareParam implements APIParam {
    private NameHolder content = new NameHolder("");
    private NameHolder type = new NameHolder("");
    private NameHolder sync = new NameHolder("");
    private NameHolder images = new NameHolder("");
    private NameHolder tags = new NameHolder("");
    private NameHolder babyid = new NameHolder("");
    private NameHolder height = new NameHolder("");
    private NameHolder weight = new NameHolder("");
    /**
     * Date and sharetime are separate fields, so setting one leaves the other at its empty
     * default.
     */
    private NameHolder date = new NameHolder("");//发生日期
    private NameHolder geoaddr = new NameHolder("");
    private NameHolder lat = new NameHolder("");
    private NameHolder lng = new NameHolder("");
    private NameHolder sharetime = new NameHolder("");

    @Override
    public String getApiService() {
        return "Center/Share/addShare";
    }

    public NameHolder getBabyid() {
        return babyid;
    }

    public NameHolder getContent() {
        return content;
    }

    public NameHolder getDate() {
        return date;
    }

    public NameHolder getGeoaddr() {
        return geoaddr;
    }

    public NameHolder getHeight() {
        return height;
    }

    public NameHolder getImages() {
        return images;
    }

    public NameHolder getLat() {
        return lat;
    }

    public NameHolder getLng() {
        return lng;
    }

    public NameHolder getSharetime() {
        return sharetime;
    }

    public NameHolder getSync() {
        return sync;
    }

    public NameHolder getTags() {
        return tags;
    }

    public NameHolder getType() {
        return type;
    }

    public NameHolder getWeight() {
        return weight;
    }

    /**
     * Setters swap in the caller's holder, so the getter returns that same object, and a null
     * argument replaces the empty default.
     */
    public void setBabyid(NameHolder babyid) {
        this.babyid = babyid;
    }

    public void setContent(NameHolder content) {
        this.content = content;
    }

    public void setDate(NameHolder date) {
        this.date = date;
    }

    public void setGeoaddr(NameHolder geoaddr) {
        this.geoaddr = geoaddr;
    }

    public void setHeight(NameHolder height) {
        this.height = height;
    }

    public void setImages(NameHolder images) {
        this.images = images;
    }

    public void setLat(NameHolder lat) {
        this.lat = lat;
    }

    public void setLng(NameHolder lng) {
        this.lng = lng;
    }

    public void setSharetime(NameHolder sharetime) {
        this.sharetime = sharetime;
    }

    public void setSync(NameHolder sync) {
        this.sync = sync;
    }

    public void setTags(NameHolder tags) {
        this.tags = tags;
    }

    public void setType(NameHolder type) {
        this.type = type;
    }

    public void setWeight(NameHolder weight) {
        this.weight = weight;
    }
}
