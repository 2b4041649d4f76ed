package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

/**
 * Bottom of the Province, City, Area tree, as Geo/Geography/getAllRegions sends it.
 */
public class Area {

  private int Id;
  private String Name;

  public int getId() {
    return Id;
  }

  public String getName() {
    return Name;
  }
}
