/*
 * Holds a single Num count for the Remind part of GetAllNumReturn, which reads 0 until it is set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class GetAllNumReturn$Remind {
    private int Num;

    public int getNum() {
        return this.Num;
    }

    public void setNum(int value) {
        this.Num = value;
    }
}
