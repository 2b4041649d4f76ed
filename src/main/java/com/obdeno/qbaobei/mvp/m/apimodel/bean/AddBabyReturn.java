/*
 * Response carrying the new BabyId as a string, null until set.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

public class AddBabyReturn extends APIReturn {
    private String BabyId;

    public String getBabyId() {
        return BabyId;
    }

    public void setBabyId(String babyId) {
        BabyId = babyId;
    }
}
