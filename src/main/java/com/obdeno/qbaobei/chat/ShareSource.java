/*
 * Share origins with string codes: the SOURCE_ constants use "100" to "105", and the rest use "1"
 * to "4".
 */
package com.obdeno.qbaobei.chat;

public enum ShareSource {
    SOURCE_FAMILY_FEED("100"),
    SOURCE_PHOTO("101"),
    SOURCE_FIRST("102"),
    SOURCE_BABY_FEED("103"),
    SOURCE_BABY_SHARE_DETAIL("104"),
    SOURCE_RECORD_HEIGHT_WEIGHT("105"),
    SHARE("1"),
    RECORD_HW("2"),
    FIRST("3"),
    PHOTO_INPUT("4");

    public String code;
    ShareSource(String code) {
        this.code = code;
    }

}
