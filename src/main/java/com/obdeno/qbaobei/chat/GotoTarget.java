/*
 * Navigation targets with int codes; there is no code 5. typeMap is a map from Integer to target
 * that EnumUtils builds from all the constants once, when the class loads.
 */
package com.obdeno.qbaobei.chat;

import com.obdeno.common.util.EnumUtils;
import com.obdeno.common.util.HasValue;

import java.util.Map;

public enum GotoTarget implements HasValue<Integer> {
    NONE(1),
    GOTO_WEB(2),
    GOTO_FAMILY_CIRCLE(3),
    GOTO_BABYHOME(4),
    GOTO_ACCEPT_INVITE(6),
    GOTO_HAPPINESS_TABLE_TAB(7),
    GOTO_HEIGHT_WEIGHT(8),
    GOTO_USER_INFO(9),
    ;

    public int value;
    GotoTarget(int value){
        this.value = value;
    }

    @Override
    public Integer getValue() {
        return value;
    }
    public static final Map<Integer, GotoTarget> typeMap = EnumUtils.buildValueMap(values());
}
