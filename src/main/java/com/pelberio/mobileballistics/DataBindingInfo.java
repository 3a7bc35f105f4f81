/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.pelberio.mobileballistics;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
