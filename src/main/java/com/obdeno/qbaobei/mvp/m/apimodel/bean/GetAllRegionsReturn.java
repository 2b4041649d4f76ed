/*
 * Holds an Id and a Name together with a List of City objects. The list is stored by reference, so
 * a caller that edits it changes this object's list, and it stays null until setCities runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.mvp.m.apimodel.pojo.City;

import java.util.List;

// 获取全国地区

public class GetAllRegionsReturn extends APIReturn {
    private List<City> Cities;
    private int Id;
    private String Name;

    public List<City> getCities() {
        return this.Cities;
    }

    public int getId() {
        return this.Id;
    }

    public String getName() {
        return this.Name;
    }

    public void setCities(List<City> value) {
        this.Cities = value;
    }

    public void setId(int value) {
        this.Id = value;
    }

    public void setName(String value) {
        this.Name = value;
    }
}
