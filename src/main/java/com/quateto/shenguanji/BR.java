/*
 * Integer ids for data-binding variable names, one per name, numbered 0 to 24 with no gaps or
 * repeats, so each id identifies exactly one name.
 */
package com.quateto.shenguanji;

/**
 * Ids of this module's binding variables, as DataBinderMapperImpl names them. 0 (_all) stands for
 * every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int callback = 1;

  public static final int click = 2;

  public static final int controller = 3;

  public static final int errorDes = 4;

  public static final int errorDescription = 5;

  public static final int headUrl = 6;

  public static final int index = 7;

  public static final int isAllPass = 8;

  public static final int isNumberOne = 9;

  public static final int isOpen = 10;

  public static final int isOpenBgMusic = 11;

  public static final int isOpenVoice = 12;

  public static final int item = 13;

  public static final int mType = 14;

  public static final int openAD = 15;

  public static final int resource = 16;

  public static final int seeVideo = 17;

  public static final int showRedDot = 18;

  public static final int type = 19;

  public static final int userRankBean = 20;

  public static final int vm = 21;

  /**
   * Ids 1 to 21 run in alphabetical order of their names, but 22 to 24 come after vm, so an id
   * says nothing of a name's place in that order.
   */
  public static final int clickHandler = 22;

  public static final int head = 23;

  public static final int viewModel = 24;
}
