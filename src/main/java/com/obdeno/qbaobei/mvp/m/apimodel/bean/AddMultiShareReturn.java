/*
 * Response wrapping a list of AddShareReturn entries in Shares; the getter returns the stored list
 * itself, which is null when unset.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import java.util.List;

public class AddMultiShareReturn extends APIReturn{
    private List<AddShareReturn> Shares;

    public List<AddShareReturn> getShares() {
        return Shares;
    }

    public void setShares(List<AddShareReturn> shares) {
        Shares = shares;
    }
}
