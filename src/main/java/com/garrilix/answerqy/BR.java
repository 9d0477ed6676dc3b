/*
 * The numbers run from 1 in alphabetical order of the variable names, and this package's
 * DataBinderMapperImpl holds the same pairs in InnerBrLookup to turn a number back into its name.
 */
package com.garrilix.answerqy;

/** Ids of this module's binding variables; 0 (_all) stands for all of them at once. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clickHandler = 2;

  public static final int clickListener = 3;

  public static final int dialog = 4;

  public static final int isZhuangyuan = 5;

  public static final int item = 6;

  public static final int musicOn = 7;

  public static final int rank = 8;

  public static final int redSwitch = 9;

  public static final int resource = 10;

  public static final int retryListener = 11;

  public static final int showRedDot = 12;

  public static final int type = 13;

  public static final int userRank = 14;

  public static final int viewModel = 15;

  public static final int voiceOn = 16;

}
