/*
 * Top of a Province, City and Area tree. Each Province holds a list of City objects, and each City
 * holds a list of Area objects. All lists are stored and returned by reference.
 */
package com.obdeno.qbaobei.mvp.m.apimodel.pojo;

import java.util.List;

public class Province  {

  private List<City> Cities;
  private int Id;
  private String Name;

  public List<City> getCities() {
    return Cities;
  }

  public int getId() {
    return Id;
  }

  public String getName() {
    return Name;
  }

  public void setCities(List<City> Cities) {
    this.Cities = Cities;
  }

  public void setId(int Id) {
    this.Id = Id;
  }

  public void setName(String Name) {
    this.Name = Name;
  }
}
