/*
 * Integer ids for data-binding variables, with _all as 0.
 */
package com.zalvitro.databinding;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;

  public static final int vm = 3;
}
