package com.obdeno.qbaobei;

/**
 * What a screen changed, marked in RefreshFlags so that the screens showing it reload on return.
 */
public enum RefreshType {
    HOME,
    ADD_BABY,
    CHANGE_BABY_INFO,
    CHANGE_BABY_INFO_FROM_BABYHOME,
    REFRESH_BABY_INFO,
    DELETE_BABY,
    DELETE_BABY_FROM_BABYHOME,
    SPECIAL_CONCERN,
    TOP,
    CHANGE_BABY_SHARE_INFO,
    ADD_FRIEND,
    CHANGE_FRIEND_INFO,
    DELETE_FRIEND
}
