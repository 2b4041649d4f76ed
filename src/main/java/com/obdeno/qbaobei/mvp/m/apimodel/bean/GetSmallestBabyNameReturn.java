/*
 * Response model that adds a single Name string to APIReturn; Name is null until setName runs.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetSmallestBabyNameReturn extends APIReturn {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
