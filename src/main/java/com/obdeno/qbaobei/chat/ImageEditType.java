/*
 * Two image edit modes, each carrying an int code: crop is 1 and share is 2.
 */
package com.obdeno.qbaobei.chat;

public enum ImageEditType {
    EDIT_IMAGE_CROP(1), EDIT_IMAGE_SHARE_IMAGE(2);
    public int value;

    ImageEditType(int value) {
        this.value = value;
    }
}
