/*
 * Enumerates conference request kinds by integer codes exchanged with native code. The no-argument
 * constructor assigns them in declaration order: Add is 0, Remove is 1, Leave is 2.
 */
package com.evrizo.engine;

public enum CallConferenceRequest {
  CallConferenceRequestAdd,
  CallConferenceRequestRemove,
  CallConferenceRequestLeave;

  public final int swigValue() {
    return swigValue;
  }

  public static CallConferenceRequest swigToEnum(int swigValue) {
    CallConferenceRequest[] swigValues = CallConferenceRequest.class.getEnumConstants();
    // Fast path: values usually match the declaration order.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for codes that do not match their position. For example, a code of 5 or -1
    // matches nothing and reaches the exception below.
    for (CallConferenceRequest swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CallConferenceRequest.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CallConferenceRequest() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CallConferenceRequest(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CallConferenceRequest(CallConferenceRequest swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Enum constructors cannot read the enum's own non-constant static fields, so the running
   * counter lives in this nested class.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
