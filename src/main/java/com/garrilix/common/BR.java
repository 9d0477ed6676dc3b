package com.garrilix.common;

/**
 * Ids of binding variables, the same numbers as in the app's other BR tables. 0 (_all) stands for
 * every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int errorDes = 4;

  public static final int resource = 9;
}
