/*
 * Wraps a native result by its address and exposes an integer result code and a boolean value
 * through enginesdkJNI; delete frees the native object only when this wrapper owns it.
 */
package com.evrizo.engine;

public class BooleanAsyncResult {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public BooleanAsyncResult(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(BooleanAsyncResult obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        enginesdkJNI.delete_BooleanAsyncResult(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getResultCode() {
    return enginesdkJNI.BooleanAsyncResult_getResultCode(swigCPtr, this);
  }

  /**
   * Reads the value from the native object each time; after delete the pointer passed is 0.
   */
  public boolean getValue() {
    return enginesdkJNI.BooleanAsyncResult_getValue(swigCPtr, this);
  }

}
