/*
 * Response carrying one integer, HappinessNum, which reads 0 if it was never set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class AddPraiseReturn extends APIReturn {
    private int HappinessNum;

    public int getHappinessNum() {
        return HappinessNum;
    }

    public void setHappinessNum(int happinessNum) {
        HappinessNum = happinessNum;
    }
}
