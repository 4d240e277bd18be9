/*
 * Integer ids that name each bindable variable and property, so binding classes can match them in
 * setVariable and in change notifications by number rather than by string.
 */
package com.lorravan.daikinonehome;

public class BR {
  /**
   * Zero is the catch-all id: the onChangeViewModel methods treat a notification carrying it as
   * every property of the view model having changed.
   */
  public static final int _all = 0;

  public static final int action = 1;

  public static final int actionName = 2;

  public static final int blankFields = 3;

  public static final int confirmPassword = 4;

  public static final int confirmationCode = 5;

  public static final int confirmationCodeValid = 6;

  public static final int dayName = 7;

  public static final int email = 8;

  public static final int emailBlank = 9;

  public static final int emailError = 10;

  public static final int eventName = 11;

  public static final int formattedTemp = 12;

  public static final int formattedTime = 13;

  public static final int newPassword = 14;

  public static final int passwordBlank = 15;

  public static final int passwordError = 16;

  public static final int pinCode = 17;

  public static final int pinCodeValid = 18;

  public static final int resendCodeEnabled = 19;

  public static final int resendCodeText = 20;

  public static final int scheduleOverride = 21;

  public static final int scheduleTemplate = 22;

  public static final int valid = 23;

  public static final int viewModel = 24;
}
