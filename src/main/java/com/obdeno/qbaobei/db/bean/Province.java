package com.obdeno.qbaobei.db.bean;

/**
 * 省份. Provinces are the top level, so fId is 0.
 */
public class Province {
    private Long id;

    private String name;

    private int fId;

    public Province() {
    }

    public Province(Long id, String name, int fId) {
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
