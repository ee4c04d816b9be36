/*
 * Gives each data-binding property name a fixed integer id, which DataBinderMapperImpl's
 * InnerBrLookup turns back into the same names.
 */
package com.fenroLix;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int departureDate = 2;

  public static final int expireCount = 3;

  public static final int expireDate = 4;

  public static final int group = 5;

  public static final int imageQr = 6;

  public static final int loading = 7;

  public static final int street = 8;
}
