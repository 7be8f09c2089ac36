package com.galvifen.foxshop;

/**
 * Ids of the layout variables; _all stands for every variable at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int phone = 1;
}
