/*
 * Request for Center/Share/addShares with the same thirteen fields as AddShareParam, differing
 * only in its service path. Every field starts as its own NameHolder built from an empty string,
 * so each getter returns a non-null holder unless a setter was given null. Callers fill only the
 * fields that apply and leave the rest at that empty default.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddMultiShareParam implements APIParam {
    /**
     * Field initializers run once per instance, so two params never share a default holder object.
     */
    private NameHolder content = new NameHolder("");
    private NameHolder type = new NameHolder("");
    private NameHolder sync = new NameHolder("");
    private NameHolder images = new NameHolder("");
    private NameHolder tags = new NameHolder("");
    private NameHolder babyid = new NameHolder("");
    /**
     * Height, weight, lat and lng use the same NameHolder type as the text fields, not numeric
     * types.
     */
    private NameHolder height = new NameHolder("");
    private NameHolder weight = new NameHolder("");
    private NameHolder date = new NameHolder("");
    private NameHolder geoaddr = new NameHolder("");
    private NameHolder lat = new NameHolder("");
    private NameHolder lng = new NameHolder("");
    private NameHolder sharetime = new NameHolder("");

    @Override
    public String getApiService() {
        // This path ends in addShares, while AddShareParam's path ends in addShare.
        return "Center/Share/addShares";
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
     * Setters replace the holder object instead of changing its contents, so passing null
     * overrides the empty default and the matching getter then returns null.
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
