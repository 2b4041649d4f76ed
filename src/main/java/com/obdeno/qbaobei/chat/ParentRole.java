/*
 * Parent roles with int values: FATHER 1, MOTHER 2, and FAMILY at 100.
 */
package com.obdeno.qbaobei.chat;

public enum ParentRole {

    /**
     * 父亲角色
     */
    FATHER(1),

    /**
     * 母亲角色
     */
   MOTHER(2),


    /**
     * 家庭角色
     */
    FAMILY(100);

   public final int value;
    ParentRole(int value){
        this.value = value;
    }
}
