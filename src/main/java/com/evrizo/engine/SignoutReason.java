/*
 * Maps sign-out reasons to int values and back; all five constants take the next counter value,
 * which gives 0 to 4 in order.
 */
package com.evrizo.engine;

public enum SignoutReason {
  SignoutReasonUnknown,
  SignoutReasonConnectionFailed,
  SignoutReasonAuthenticationFailed,
  SignoutReasonUserDisabled,
  SignoutReasonPasswordExpired;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index check resolves values that equal their position, such as 4 for
   * SignoutReasonPasswordExpired. Other values fall back to a scan, and unknown ones throw.
   */
  public static SignoutReason swigToEnum(int swigValue) {
    SignoutReason[] swigValues = SignoutReason.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (SignoutReason swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + SignoutReason.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private SignoutReason() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * An explicit value also moves the counter to value + 1, so later constants continue numbering
   * after it.
   */
  @SuppressWarnings("unused")
  private SignoutReason(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private SignoutReason(SignoutReason swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
