/*
 * Ten page constants; reordering them changes their ordinal values.
 */
package com.obdeno.qbaobei.state;

public enum  PageType {

    Home,
    UploadShareData,
    BabyHome,
    BabyHomeHead,
    BabyHomeFinish,
    FindFragment,
    FamilyFeed,
    MyFamily,
    CommentMsg,
    PhoneContact;
}
