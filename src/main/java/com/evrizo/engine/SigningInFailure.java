/*
 * Maps sign-in failure constants to int values and back. Each constant uses the no-argument
 * constructor, so the values run from 0 to 4 in declaration order.
 */
package com.evrizo.engine;

public enum SigningInFailure {
  SigningInFailureUnknown,
  SigningInFailureConnectionFailed,
  SigningInFailureAuthenticationFailed,
  SigningInFailureUserDisabled,
  SigningInFailurePasswordExpired;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the array slot first, then a linear scan. For example, 2 returns
   * SigningInFailureAuthenticationFailed directly, while 7 matches nothing and throws
   * IllegalArgumentException.
   */
  public static SigningInFailure swigToEnum(int swigValue) {
    SigningInFailure[] swigValues = SigningInFailure.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SigningInFailure swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SigningInFailure.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SigningInFailure() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private SigningInFailure(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SigningInFailure(SigningInFailure swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because an enum constructor may not read the enum's own
   * static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
