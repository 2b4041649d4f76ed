/*
 * Serializable pair of an int RelationId and a RelationName string, which read as 0 and null until
 * set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.io.Serializable;

public class Relation implements Serializable{

    private int RelationId;
    private String RelationName;

    public int getRelationId() {
        return RelationId;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationId(int RelationId) {
        this.RelationId = RelationId;
    }

    public void setRelationName(String RelationName) {
        this.RelationName = RelationName;
    }
}
