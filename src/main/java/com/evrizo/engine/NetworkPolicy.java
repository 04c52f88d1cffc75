/*
 * Java mirror of a native enumeration of network-use policies, converting between its constants
 * and the integers exchanged with native code through swigValue and swigToEnum.
 */
package com.evrizo.engine;

public enum NetworkPolicy {
  NetworkPolicyNone,
  NetworkPolicyMobileOnly,
  NetworkPolicyWifiOnly,
  NetworkPolicyWifiAndMobile;

  public final int swigValue() {
    return swigValue;
  }

  public static NetworkPolicy swigToEnum(int swigValue) {
    NetworkPolicy[] swigValues = NetworkPolicy.class.getEnumConstants();
    // Fast path when the integer equals the array position, as it does for all four constants (0
    // to 3): 2 returns NetworkPolicyWifiOnly. Otherwise a linear scan runs, and an unmatched value
    // such as 7 throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NetworkPolicy swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NetworkPolicy.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private NetworkPolicy() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private NetworkPolicy(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private NetworkPolicy(NetworkPolicy swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
