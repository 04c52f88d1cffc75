/*
 * Maps connection states to the integers used by native code. Each constant gets a swigValue
 * counted up from 0 through SwigNext.next, so ConnectionStateConnected is 0 and
 * ConnectionStateDisconnected is 1. swigToEnum turns an int back into its constant.
 */
package com.evrizo.engine;

public enum ConnectionState {
  ConnectionStateConnected,
  ConnectionStateDisconnected;

  public final int swigValue() {
    return swigValue;
  }

  public static ConnectionState swigToEnum(int swigValue) {
    ConnectionState[] swigValues = ConnectionState.class.getEnumConstants();
    // The fast path indexes the array when a value equals its position; otherwise every constant
    // is scanned, and a value such as 5 matches none and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ConnectionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ConnectionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ConnectionState() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Moves the shared counter to swigValue+1, so any constants declared after it carry on numbering
   * from there.
   */
  @SuppressWarnings("unused")
  private ConnectionState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ConnectionState(ConnectionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
