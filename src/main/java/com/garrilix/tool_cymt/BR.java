/*
 * Gives each binding variable name a fixed integer id, and each id must match the name stored
 * under it in the mapper's id-to-name table.
 */
package com.garrilix.tool_cymt;

/**
 * Ids of binding variables. 0 (_all) stands for every variable at once, as used for whole-object
 * change notification. The upper-case names are the same ids under the names some bindings use.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Ids 25, 26, 15 and 19 are declared out of numeric order, which has no effect because only the
   * values matter; the others run 1 to 24.
   */
  public static final int xiaomiMain = 25;

  public static final int pageState = 26;

  public static final int dictionaryIdiom = 15;

  public static final int oneIdiomXiaomi = 19;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int errorDes = 4;

  public static final int errorDescription = 5;

  public static final int headUrl = 6;

  public static final int isAllPass = 7;

  public static final int item = 8;

  public static final int resource = 9;

  public static final int vm = 10;

  public static final int aboutList = 11;

  public static final int answer = 12;

  public static final int clickHandler = 13;

  public static final int clickProxy = 14;

  public static final int fragment = 16;

  public static final int idiomItem = 17;

  public static final int loadState = 18;

  public static final int result = 20;

  public static final int retry = 21;

  public static final int user = 22;

  public static final int viewModel = 23;

  public static final int wordInfo = 24;

  /**
   * Each alias copies the value of its lower-case constant, so notifying either name refers to the
   * same variable.
   */
  public static final int ALL = _all;

  public static final int CALLBACK = callback;

  public static final int CONTROLLER = controller;

  public static final int HEAD_URL = headUrl;

  public static final int ITEM = item;

  public static final int RESOURCE = resource;

  public static final int VIEW_MODEL = viewModel;
}
