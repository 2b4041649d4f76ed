/*
 * Holds one area row: a nullable Long id, a name, and an int fId that defaults to 0. DaoSession
 * registers this class with AreaDao. The three constructors set no field, only the id, or all
 * three.
 */
package com.obdeno.qbaobei.db.bean;

/**
 * 地区信息
 */
public class Area {
    private Long id;

    private String name;

    /** 所属市 */
    private int fId;

    public Area() {
    }

    public Area(Long id) {
        this.id = id;
    }

    public Area(Long id, String name, int fId) {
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
