/*
 * Device kinds sent to the native layer as ints through swigValue, with swigToEnum mapping an int
 * back. All four constants use the no-arg constructor, so they take 0 to 3 from SwigNext.next in
 * declaration order.
 */
package com.evrizo.engine;

/**
 * Some label to indicate the user device type
 */
public enum DeviceType {
  DeviceTypeMobileIpad,
  DeviceTypeMobileIphone,
  DeviceTypeMobileAndroid,
  DeviceTypeSoftphone;

  @SuppressWarnings("unused")
  public final int swigValue() {
    return swigValue;
  }

  public static DeviceType swigToEnum(int swigValue) {
    DeviceType[] swigValues = DeviceType.class.getEnumConstants();
    // Fast path: if the value is a valid index whose constant carries that same value, that
    // constant is returned, so 2 gives DeviceTypeMobileAndroid. Otherwise all constants are
    // scanned, and a value such as -1 or 4 throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (DeviceType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + DeviceType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private DeviceType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private DeviceType(int swigValue) {
    this.swigValue = swigValue;
    // Resets the shared counter so any later no-arg constant continues from the explicit value
    // plus one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private DeviceType(DeviceType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter in a nested class because Java forbids enum constructors from reading the
   * enum's own static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
