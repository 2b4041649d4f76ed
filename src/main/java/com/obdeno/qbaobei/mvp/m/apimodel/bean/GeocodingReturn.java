/*
 * Holds Addr, Name, Lat and Lng as strings on top of APIReturn. Lat and Lng are kept as text
 * rather than numbers, so callers must parse them and handle values that do not parse.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GeocodingReturn extends APIReturn {
    private String Addr;
    private String Lat;
    private String Lng;
    private String Name;

    public String getAddr() {
        return this.Addr;
    }

    public String getLat() {
        return this.Lat;
    }

    public String getLng() {
        return this.Lng;
    }

    public String getName() {
        return this.Name;
    }

    public void setAddr(String value) {
        this.Addr = value;
    }

    public void setLat(String value) {
        this.Lat = value;
    }

    public void setLng(String value) {
        this.Lng = value;
    }

    public void setName(String value) {
        this.Name = value;
    }
}
