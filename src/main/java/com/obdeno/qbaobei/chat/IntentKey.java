/*
 * Names of Intent extras as enum constants. Each constant's key field holds the lowercase string
 * that is actually used; for example, BABY_ID gives "baby_id".
 */
package com.obdeno.qbaobei.chat;

public enum IntentKey {
    IS_EDIT("is_edit"), SOURCE_TYPE("source_type"),
    BABY_ID("baby_id"), USER_ID("user_id"),
    BABY("baby"), SHARE("share"),
    POSITION("position"), KEY("key"),
    LOCATION_ADDRESS("location_address"),
    SHARE_ID("share_id"), IS_NEW_SHARE("is_new_share"),
    RELATIONSHIP_ID("relationship_id"), RELATIONSHIP("relationship"),
    IS_PUSH("is_push")
    ;

    public String key;

    IntentKey(String key) {
        this.key = key;
    }
}
