/*
 * Base for response objects, whose toString renders every subclass's fields as JSON through Gson.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class APIReturn implements Serializable{
    @Override
    public String toString() {
        // A new Gson with default settings omits null fields and uses each field's exact name as
        // its key.
        return new Gson().toJson(this);
    }
}
