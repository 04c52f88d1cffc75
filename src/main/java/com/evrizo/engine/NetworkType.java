/*
 * Java mirror of a native enumeration of network kinds, mapping its constants to and from the
 * integers passed across JNI.
 */
package com.evrizo.engine;

public enum NetworkType {
  NetworkTypeNone,
  NetworkTypeWifi,
  NetworkTypeMobile,
  NetworkTypeOther;

  public final int swigValue() {
    return swigValue;
  }

  public static NetworkType swigToEnum(int swigValue) {
    NetworkType[] swigValues = NetworkType.class.getEnumConstants();
    // Each constant takes the next counter value, so they run 0 to 3 and this lookup succeeds: 1
    // gives NetworkTypeWifi; any other value falls to the scan and then throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (NetworkType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + NetworkType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private NetworkType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private NetworkType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private NetworkType(NetworkType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
