package com.obdeno.qbaobei.db.bean;

import java.io.Serializable;

/**
 * 城市. Serializable, because the chosen city is passed back to the profile page in an Intent.
 */
public class City implements Serializable {
    private Long id;

    private String name;

    /** 所属省 */
    private int fId;

    public City() {
    }

    public City(Long id, String name, int fId) {
        this.id = id;
        this.name = name;
        this.fId = fId;
    }

    public int getFId() {
        return fId;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFId(int fId) {
        this.fId = fId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
