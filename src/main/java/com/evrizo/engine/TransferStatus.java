/*
 * Maps the two transfer outcomes to int values, TransferSucceeded 0 and TransferFailed 1, and
 * back.
 */
package com.evrizo.engine;

public enum TransferStatus {
  TransferSucceeded,
  TransferFailed;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values 0 and 1 resolve by direct index; any other value, such as -1, misses both lookups and
   * throws IllegalArgumentException.
   */
  public static TransferStatus swigToEnum(int swigValue) {
    TransferStatus[] swigValues = TransferStatus.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (TransferStatus swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + TransferStatus.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private TransferStatus() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private TransferStatus(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's value, and numbering for later constants continues after it.
   */
  @SuppressWarnings("unused")
  private TransferStatus(TransferStatus swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
