/*
 * Gender with int codes: FEMALE 0, MALE 1 and OTHER 2.
 */
package com.obdeno.qbaobei.chat;

public enum Gender {
    FEMALE(0),MALE(1),OTHER(2);
    public final int value;
    Gender(int value){
        this.value = value;
    }
}
