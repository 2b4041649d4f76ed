/*
 * Request for Center/Baby/addBaby describing a new baby by name, avatar, birthday, gender and
 * usertype, each held as a NameHolder.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.obdeno.qbaobei.download.info.NameHolder;

public class AddBabyParam implements APIParam {
    /**
     * None of the five fields has a default, so unset ones stay null, unlike the share requests
     * that start every field as an empty NameHolder.
     */
    private NameHolder name;
    private NameHolder avatar;
    private NameHolder birthday;
    private NameHolder gender;
    private NameHolder usertype;

    @Override
    public String getApiService() {
        return "Center/Baby/addBaby";
    }

    public NameHolder getAvatar() {
        return avatar;
    }

    public NameHolder getBirthday() {
        return birthday;
    }

    public NameHolder getGender() {
        return gender;
    }

    public NameHolder getName() {
        return name;
    }

    public NameHolder getUsertype() {
        return usertype;
    }

    public void setAvatar(NameHolder avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(NameHolder birthday) {
        this.birthday = birthday;
    }

    public void setGender(NameHolder gender) {
        this.gender = gender;
    }

    public void setName(NameHolder name) {
        this.name = name;
    }

    public void setUsertype(NameHolder usertype) {
        this.usertype = usertype;
    }
}
