/*
 * Serializable category record with a colour string, a numeric id and a name, exposed only through
 * plain getters and setters that keep no checks.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

public class Cate implements Serializable {
    private String Color;
    private int Id;
    private String Name;

    public String getColor() {
        return Color;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        Name = name;
    }
}
