/*
 * Wraps a pair of strings held behind a handle; first and second are read and written through
 * enginesdkJNI calls.
 */
package com.evrizo.engine;

public class StringPair {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public StringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(StringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the pair through enginesdkJNI only when this wrapper owns it; zeroing the handle turns
   * repeated calls and finalize into no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_StringPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public String getFirst() {
    return enginesdkJNI.StringPair_first_get(swigCPtr, this);
  }

  public String getSecond() {
    return enginesdkJNI.StringPair_second_get(swigCPtr, this);
  }

  public void setFirst(String value) {
    enginesdkJNI.StringPair_first_set(swigCPtr, this, value);
  }

  public void setSecond(String value) {
    enginesdkJNI.StringPair_second_set(swigCPtr, this, value);
  }

  /**
   * All three public constructors create a new pair and own it. The copy constructor passes the
   * source's handle, and getCPtr maps a null source to 0.
   */
  public StringPair() {
    this(enginesdkJNI.new_StringPair__SWIG_0(), true);
  }

  public StringPair(String key, String val) {
    this(enginesdkJNI.new_StringPair__SWIG_1(key, val), true);
  }

  public StringPair(StringPair copy) {
    this(enginesdkJNI.new_StringPair__SWIG_2(StringPair.getCPtr(copy), copy), true);
  }

}
