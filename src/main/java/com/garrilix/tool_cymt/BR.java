package com.garrilix.tool_cymt;

/**
 * Ids of binding variables. 0 (_all) stands for every variable at once, as used for whole-object
 * change notification.
 */
public class BR {
  public static final int _all = 0;

  public static final int xiaomiMain = 13;

  public static final int dictionaryIdiom = 16;

  public static final int oneIdiomXiaomi = 21;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int errorDes = 4;

  public static final int headUrl = 6;

  public static final int item = 8;
}
