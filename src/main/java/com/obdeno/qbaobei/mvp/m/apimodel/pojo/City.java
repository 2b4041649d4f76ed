/*
 * City record with an int Id, a Name and a list of Area entries; Province holds a list of these.
 * The list is stored and returned as given, without copying.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.util.List;

public class City  {

  private List<Area> Areas;
  private int Id;
  private String Name;

  public List<Area> getAreas() {
    return Areas;
  }

  public int getId() {
    return Id;
  }

  public String getName() {
    return Name;
  }

  public void setAreas(List<Area> Areas) {
    this.Areas = Areas;
  }

  public void setId(int Id) {
    this.Id = Id;
  }

  public void setName(String Name) {
    this.Name = Name;
  }
}
