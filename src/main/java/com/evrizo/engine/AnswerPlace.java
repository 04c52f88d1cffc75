/*
 * Enumerates eight constants, each paired with an integer code, and converts codes back to
 * constants; codes are handed out in declaration order through a shared counter held in SwigNext.
 */
package com.evrizo.engine;

public enum AnswerPlace {
  AnswerPlaceAll,
  AnswerPlaceMobile,
  AnswerPlaceSoftphone,
  AnswerPlaceDesktop,
  AnswerPlaceFxs,
  AnswerPlaceExternalPbx,
  AnswerPlaceUnknown,
  AnswerPlaceFax;

  public final int swigValue() {
    return swigValue;
  }

  public static AnswerPlace swigToEnum(int swigValue) {
    AnswerPlace[] swigValues = AnswerPlace.class.getEnumConstants();
    // Fast path: when a code equals its constant's position, as it does for every constant here,
    // it is used directly as the array index, so 4 yields AnswerPlaceFxs.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Falls back to a linear scan for codes that differ from their position; an unmatched code
    // such as -1 or 8 throws.
    for (AnswerPlace swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AnswerPlace.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AnswerPlace() {
    // A constant declared without an argument takes the counter's current value and advances it,
    // so AnswerPlaceAll gets 0 and AnswerPlaceFax gets 7.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AnswerPlace(int swigValue) {
    this.swigValue = swigValue;
    // An explicit code resets the counter, so any argument-less constants after it continue
    // numbering from that code plus one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AnswerPlace(AnswerPlace swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
